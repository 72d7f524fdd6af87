package in.norvodor.trafficsahayakapp.ui.splash;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

/**
 * This is the public route to the package-private constructor. None of the three holders is read
 * here.
 */
public final class SplashViewModelFactory_Factory implements h.c.c<SplashViewModelFactory> {
  public static SplashViewModelFactory newInstance(
      j.a.a<UserRepository> preferencesDataSourceProvider,
      j.a.a<NetworkChecker> appRepositoryProvider,
      j.a.a<FirebaseRepository> configDataSourceProvider) {
    return new SplashViewModelFactory(preferencesDataSourceProvider, appRepositoryProvider, configDataSourceProvider);
  }
}
