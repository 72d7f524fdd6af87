package in.norvodor.trafficsahayakapp.ui.splash;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

/**
 * Builds a SplashViewModel. preferencesDataSource holds the UserRepository, appRepository the
 * NetworkChecker and configDataSource the FirebaseRepository.
 */
public final class SplashViewModelFactory implements f.o.a.b<SplashViewModel> {
  private final j.a.a<UserRepository> preferencesDataSource;

  private final j.a.a<NetworkChecker> appRepository;

  private final j.a.a<FirebaseRepository> configDataSource;

  SplashViewModelFactory(j.a.a<UserRepository> preferencesDataSource,
      j.a.a<NetworkChecker> appRepository,
      j.a.a<FirebaseRepository> configDataSource) {
    this.preferencesDataSource = preferencesDataSource;
    this.appRepository = appRepository;
    this.configDataSource = configDataSource;
  }

  /**
   * Every call reads all three holders again and ignores the handle.
   */
  @Override
  public SplashViewModel a(o0 handle) {
    return new SplashViewModel(preferencesDataSource.get(), appRepository.get(), configDataSource.get());
  }
}
