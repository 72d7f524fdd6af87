package in.norvodor.trafficsahayakapp.ui.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

import javax.inject.Provider;

public final class MapViewModelFactory implements ViewModelAssistedFactory<MapViewModel> {
  private final Provider<ViolationRepository> pollRepositoryProvider;

  private final Provider<NetworkChecker> configRepositoryProvider;

  /**
   * Package-private; built through MapViewModelFactory_Factory.newInstance from outside this
   * package.
   */
  MapViewModelFactory(Provider<ViolationRepository> pollRepositoryProvider, Provider<NetworkChecker> configRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }
  /**
   * Reads both providers on each call; savedStateHandle is ignored.
   */
  @Override
  public MapViewModel create(SavedStateHandle savedStateHandle) {
    return new MapViewModel(pollRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
