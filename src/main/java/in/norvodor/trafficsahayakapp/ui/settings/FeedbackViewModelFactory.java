package in.norvodor.trafficsahayakapp.ui.settings;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

/**
 * Builds a FeedbackViewModel. The field names do not match their types: preferencesDataSource
 * holds the UserRepository and appRepository holds the NetworkChecker.
 */
public final class FeedbackViewModelFactory implements f.o.a.b<FeedbackViewModel> {
  private final j.a.a<UserRepository> preferencesDataSource;

  private final j.a.a<NetworkChecker> appRepository;

  FeedbackViewModelFactory(j.a.a<UserRepository> preferencesDataSource,
      j.a.a<NetworkChecker> appRepository) {
    this.preferencesDataSource = preferencesDataSource;
    this.appRepository = appRepository;
  }

  /**
   * Every call builds a new view model, reads both holders again and ignores the handle.
   */
  @Override
  public FeedbackViewModel a(o0 handle) {
    return new FeedbackViewModel(preferencesDataSource.get(), appRepository.get());
  }
}
