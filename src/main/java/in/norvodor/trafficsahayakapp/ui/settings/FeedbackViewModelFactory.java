/*
 * Creates FeedbackViewModel instances for the ViewModel machinery and fetches each dependency from
 * its provider only when a ViewModel is built.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * Builds a FeedbackViewModel from the holders of its UserRepository and NetworkChecker.
 */
public final class FeedbackViewModelFactory implements ViewModelAssistedFactory<FeedbackViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<NetworkChecker> networkChecker;

  /**
   * Package-private, so instances come from FeedbackViewModelFactory_Factory in this package.
   */
  FeedbackViewModelFactory(Provider<UserRepository> userRepository,
      Provider<NetworkChecker> networkChecker) {
    this.userRepository = userRepository;
    this.networkChecker = networkChecker;
  }

  @Override
  public FeedbackViewModel create(SavedStateHandle handle) {
    // Asks each provider afresh on every call, so each new ViewModel gets whatever the providers
    // return at that moment.
    return new FeedbackViewModel(userRepository.get(), networkChecker.get());
  }
}
