package in.norvodor.trafficsahayakapp.ui.settings;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * Builds a FeedbackViewModel. The field names do not match their types: preferencesDataSource
 * holds the UserRepository and appRepository holds the NetworkChecker.
 */
public final class FeedbackViewModelFactory implements ViewModelAssistedFactory<FeedbackViewModel> {
  private final Provider<UserRepository> preferencesDataSource;

  private final Provider<NetworkChecker> appRepository;

  FeedbackViewModelFactory(Provider<UserRepository> preferencesDataSource,
      Provider<NetworkChecker> appRepository) {
    this.preferencesDataSource = preferencesDataSource;
    this.appRepository = appRepository;
  }

  /**
   * Every call builds a new view model, reads both holders again and ignores the handle.
   */
  @Override
  public FeedbackViewModel create(SavedStateHandle handle) {
    return new FeedbackViewModel(preferencesDataSource.get(), appRepository.get());
  }
}
