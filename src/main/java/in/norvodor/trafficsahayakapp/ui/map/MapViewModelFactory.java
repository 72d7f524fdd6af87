package in.norvodor.trafficsahayakapp.ui.map;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

public final class MapViewModelFactory implements f.o.a.b<MapViewModel> {
  private final j.a.a<ViolationRepository> pollRepositoryProvider;

  private final j.a.a<NetworkChecker> configRepositoryProvider;

  /**
   * Package-private; built through MapViewModelFactory_Factory.newInstance from outside this
   * package.
   */
  MapViewModelFactory(j.a.a<ViolationRepository> pollRepositoryProvider, j.a.a<NetworkChecker> configRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }
  /**
   * Reads both providers on each call; savedStateHandle is ignored.
   */
  @Override
  public MapViewModel a(o0 savedStateHandle) {
    return new MapViewModel(pollRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
