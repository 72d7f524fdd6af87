/*
 * Dagger factory that builds a SplashViewModelFactory. It passes the three provider objects
 * through unchanged, so nothing they supply is fetched until a ViewModel is created. get and
 * newInstance must keep the same argument order as the SplashViewModelFactory constructor.
 */
package in.norvodor.trafficsahayakapp.ui.splash;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

public final class SplashViewModelFactory_Factory implements Factory<SplashViewModelFactory> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks; a null one only fails once the built
   * factory calls get on it.
   */
  public SplashViewModelFactory_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public SplashViewModelFactory get() {
    // Returns a new SplashViewModelFactory on every call, with each instance sharing these
    // provider objects.
    return newInstance(userRepositoryProvider, networkCheckerProvider, firebaseRepositoryProvider);
  }

  /**
   * Static route for callers that already hold all three providers and need no instance of this
   * class.
   */
  public static SplashViewModelFactory newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new SplashViewModelFactory(userRepositoryProvider, networkCheckerProvider, firebaseRepositoryProvider);
  }
}
