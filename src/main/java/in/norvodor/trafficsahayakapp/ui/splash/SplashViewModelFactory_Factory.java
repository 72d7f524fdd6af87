package in.norvodor.trafficsahayakapp.ui.splash;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * This is the public route to the package-private constructor. None of the three holders is read
 * here.
 */
public final class SplashViewModelFactory_Factory implements Factory<SplashViewModelFactory> {
  private final Provider<UserRepository> preferencesDataSourceProvider;

  private final Provider<NetworkChecker> appRepositoryProvider;

  private final Provider<FirebaseRepository> configDataSourceProvider;

  public SplashViewModelFactory_Factory(Provider<UserRepository> preferencesDataSourceProvider,
      Provider<NetworkChecker> appRepositoryProvider,
      Provider<FirebaseRepository> configDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.configDataSourceProvider = configDataSourceProvider;
  }

  @Override
  public SplashViewModelFactory get() {
    return newInstance(preferencesDataSourceProvider, appRepositoryProvider, configDataSourceProvider);
  }

  public static SplashViewModelFactory newInstance(
      Provider<UserRepository> preferencesDataSourceProvider,
      Provider<NetworkChecker> appRepositoryProvider,
      Provider<FirebaseRepository> configDataSourceProvider) {
    return new SplashViewModelFactory(preferencesDataSourceProvider, appRepositoryProvider, configDataSourceProvider);
  }
}
