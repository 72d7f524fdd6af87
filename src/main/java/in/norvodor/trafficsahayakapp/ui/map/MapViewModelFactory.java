/*
 * Creates MapViewModel instances for Hilt. It keeps providers for the violation repository and the
 * network checker and pulls one of each only inside create.
 */
package in.norvodor.trafficsahayakapp.ui.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

import javax.inject.Provider;

public final class MapViewModelFactory implements ViewModelAssistedFactory<MapViewModel> {
  private final Provider<ViolationRepository> violationRepositoryProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  /**
   * The constructor is package-private, so outside this package it is reached through
   * MapViewModelFactory_Factory.
   */
  MapViewModelFactory(Provider<ViolationRepository> violationRepositoryProvider, Provider<NetworkChecker> networkCheckerProvider) {
    this.violationRepositoryProvider = violationRepositoryProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }
  @Override
  public MapViewModel create(SavedStateHandle savedStateHandle) {
    // Each call returns a new MapViewModel. Whether its dependencies are shared depends on how the
    // providers are bound.
    return new MapViewModel(violationRepositoryProvider.get(), networkCheckerProvider.get());
  }
}
