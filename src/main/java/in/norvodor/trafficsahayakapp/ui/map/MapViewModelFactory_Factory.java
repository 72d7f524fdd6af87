package in.norvodor.trafficsahayakapp.ui.map;

import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

public final class MapViewModelFactory_Factory implements h.c.c<MapViewModelFactory> {
  /**
   * Forwards both providers unchanged to the package-private constructor.
   */
  public static MapViewModelFactory newInstance(j.a.a<ViolationRepository> pollRepositoryProvider, j.a.a<NetworkChecker> configRepositoryProvider) {
    return new MapViewModelFactory(pollRepositoryProvider, configRepositoryProvider);
  }
}
