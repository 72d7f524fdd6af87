package in.norvodor.trafficsahayakapp.ui.settings;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * The factory's constructor is package-private, so this is the public way to build one; neither
 * holder is read here.
 */
public final class FeedbackViewModelFactory_Factory implements Factory<FeedbackViewModelFactory> {
  private final Provider<UserRepository> preferencesDataSourceProvider;

  private final Provider<NetworkChecker> appRepositoryProvider;

  public FeedbackViewModelFactory_Factory(Provider<UserRepository> preferencesDataSourceProvider,
      Provider<NetworkChecker> appRepositoryProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public FeedbackViewModelFactory get() {
    return newInstance(preferencesDataSourceProvider, appRepositoryProvider);
  }

  public static FeedbackViewModelFactory newInstance(
      Provider<UserRepository> preferencesDataSourceProvider,
      Provider<NetworkChecker> appRepositoryProvider) {
    return new FeedbackViewModelFactory(preferencesDataSourceProvider, appRepositoryProvider);
  }
}
