package in.norvodor.trafficsahayakapp.ui.more;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;

public final class MoreNavigationViewModelFactory_Factory implements h.c.c<MoreNavigationViewModelFactory> {
  /**
   * Passes the provider unchanged to the package-private constructor.
   */
  public static MoreNavigationViewModelFactory newInstance(j.a.a<FirebaseRepository> settingsRepositoryProvider) {
    return new MoreNavigationViewModelFactory(settingsRepositoryProvider);
  }
}
