package in.norvodor.trafficsahayakapp.ui.splash;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * Builds a SplashViewModel. preferencesDataSource holds the UserRepository, appRepository the
 * NetworkChecker and configDataSource the FirebaseRepository.
 */
public final class SplashViewModelFactory implements ViewModelAssistedFactory<SplashViewModel> {
  private final Provider<UserRepository> preferencesDataSource;

  private final Provider<NetworkChecker> appRepository;

  private final Provider<FirebaseRepository> configDataSource;

  SplashViewModelFactory(Provider<UserRepository> preferencesDataSource,
      Provider<NetworkChecker> appRepository,
      Provider<FirebaseRepository> configDataSource) {
    this.preferencesDataSource = preferencesDataSource;
    this.appRepository = appRepository;
    this.configDataSource = configDataSource;
  }

  /**
   * Every call reads all three holders again and ignores the handle.
   */
  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    return new SplashViewModel(preferencesDataSource.get(), appRepository.get(), configDataSource.get());
  }
}
