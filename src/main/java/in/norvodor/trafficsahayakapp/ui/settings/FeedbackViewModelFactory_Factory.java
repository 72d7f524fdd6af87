package in.norvodor.trafficsahayakapp.ui.settings;

import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

/**
 * The factory's constructor is package-private, so this is the public way to build one; neither
 * holder is read here.
 */
public final class FeedbackViewModelFactory_Factory implements h.c.c<FeedbackViewModelFactory> {
  public static FeedbackViewModelFactory newInstance(
      j.a.a<UserRepository> preferencesDataSourceProvider,
      j.a.a<NetworkChecker> appRepositoryProvider) {
    return new FeedbackViewModelFactory(preferencesDataSourceProvider, appRepositoryProvider);
  }
}
