package in.norvodor.trafficsahayakapp.ui.map;

import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

import javax.inject.Provider;

public final class MapViewModelFactory_Factory implements Factory<MapViewModelFactory> {
  private final Provider<ViolationRepository> pollRepositoryProvider;

  private final Provider<NetworkChecker> configRepositoryProvider;

  public MapViewModelFactory_Factory(Provider<ViolationRepository> pollRepositoryProvider, Provider<NetworkChecker> configRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MapViewModelFactory get() {
    return newInstance(pollRepositoryProvider, configRepositoryProvider);
  }

  /**
   * Forwards both providers unchanged to the package-private constructor.
   */
  public static MapViewModelFactory newInstance(Provider<ViolationRepository> pollRepositoryProvider, Provider<NetworkChecker> configRepositoryProvider) {
    return new MapViewModelFactory(pollRepositoryProvider, configRepositoryProvider);
  }
}
