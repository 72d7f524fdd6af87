/*
 * Creates SplashViewModel instances. Each call fetches the user repository, network checker and
 * Firebase repository from their providers, so no dependency is resolved when the factory itself
 * is built.
 */
package in.norvodor.trafficsahayakapp.ui.splash;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * Builds a SplashViewModel from the holders of its UserRepository, NetworkChecker and
 * FirebaseRepository.
 */
public final class SplashViewModelFactory implements ViewModelAssistedFactory<SplashViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<NetworkChecker> networkChecker;

  private final Provider<FirebaseRepository> firebaseRepository;

  /**
   * Package-private; SplashViewModelFactory_Factory in this package calls it with the providers in
   * this same order.
   */
  SplashViewModelFactory(Provider<UserRepository> userRepository,
      Provider<NetworkChecker> networkChecker,
      Provider<FirebaseRepository> firebaseRepository) {
    this.userRepository = userRepository;
    this.networkChecker = networkChecker;
    this.firebaseRepository = firebaseRepository;
  }

  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    // Calls get on all three providers for each new ViewModel, in the SplashViewModel
    // constructor's argument order.
    return new SplashViewModel(userRepository.get(), networkChecker.get(), firebaseRepository.get());
  }
}
