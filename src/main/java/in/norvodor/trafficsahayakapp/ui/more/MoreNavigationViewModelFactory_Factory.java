package in.norvodor.trafficsahayakapp.ui.more;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;

public final class MoreNavigationViewModelFactory_Factory implements Factory<MoreNavigationViewModelFactory> {
  private final Provider<FirebaseRepository> settingsRepositoryProvider;

  public MoreNavigationViewModelFactory_Factory(Provider<FirebaseRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public MoreNavigationViewModelFactory get() {
    return newInstance(settingsRepositoryProvider);
  }

  /**
   * Passes the provider unchanged to the package-private constructor.
   */
  public static MoreNavigationViewModelFactory newInstance(Provider<FirebaseRepository> settingsRepositoryProvider) {
    return new MoreNavigationViewModelFactory(settingsRepositoryProvider);
  }
}
