/*
 * Dagger factory that builds a FeedbackViewModelFactory from the provider objects themselves. No
 * UserRepository or NetworkChecker is fetched until that factory creates a ViewModel.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

public final class FeedbackViewModelFactory_Factory implements Factory<FeedbackViewModelFactory> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  public FeedbackViewModelFactory_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public FeedbackViewModelFactory get() {
    // Builds a new FeedbackViewModelFactory on every call; nothing is cached.
    return newInstance(userRepositoryProvider, networkCheckerProvider);
  }

  /**
   * Static route for callers that already hold both providers and need no instance of this class.
   */
  public static FeedbackViewModelFactory newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    return new FeedbackViewModelFactory(userRepositoryProvider, networkCheckerProvider);
  }
}
