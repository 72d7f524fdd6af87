/*
 * Dagger Factory for MapViewModelFactory. It stores the providers for the violation repository and
 * the network checker and passes those providers on unresolved, so no dependency is fetched while
 * the factory is built.
 */
package in.norvodor.trafficsahayakapp.ui.map;

import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

import javax.inject.Provider;

public final class MapViewModelFactory_Factory implements Factory<MapViewModelFactory> {
  private final Provider<ViolationRepository> violationRepositoryProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  public MapViewModelFactory_Factory(Provider<ViolationRepository> violationRepositoryProvider, Provider<NetworkChecker> networkCheckerProvider) {
    this.violationRepositoryProvider = violationRepositoryProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public MapViewModelFactory get() {
    // Each get builds a separate MapViewModelFactory around the same two providers.
    return newInstance(violationRepositoryProvider, networkCheckerProvider);
  }

  /**
   * A caller holding its own providers can build the factory here without an instance of this
   * class.
   */
  public static MapViewModelFactory newInstance(Provider<ViolationRepository> violationRepositoryProvider, Provider<NetworkChecker> networkCheckerProvider) {
    return new MapViewModelFactory(violationRepositoryProvider, networkCheckerProvider);
  }
}
