/*
 * Supplies LoginViewModel instances to the Hilt view-model machinery. Dagger fills the constructor
 * with one Provider per view-model dependency, and create resolves all seven of them at the moment
 * a view model is requested. The factory keeps no other state, so the only order it needs is that
 * injection builds it before create is called.
 */
package in.norvodor.trafficsahayakapp.ui.login;

import javax.inject.Inject;
import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.common.DeviceIdProvider;
import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.VideoRepository;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * Builds the LoginViewModel that LoginActivity gets through viewModels(), from the providers of its
 * constructor arguments, in the same order.
 */
public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
  /**
   * Providers are stored rather than resolved objects, so nothing is looked up when the factory is
   * built, and each create call asks every provider again.
   */
  private final Provider<UserRepository> repository;
  private final Provider<FirebaseRepository> firebaseRepository;
  private final Provider<VideoRepository> videoRepository;
  private final Provider<GoogleSignInClient> googleSignInClient;
  private final Provider<DeviceIdProvider> deviceUtil;
  private final Provider<NetworkChecker> networkUtils;
  private final Provider<AnalyticsHelper> analyticsHelper;

  /**
   * Package-private, so only code in this package can call it, such as the injection code Dagger
   * generates.
   */
  @Inject
  LoginViewModelFactory(Provider<UserRepository> repository,
      Provider<FirebaseRepository> firebaseRepository, Provider<VideoRepository> videoRepository,
      Provider<GoogleSignInClient> googleSignInClient, Provider<DeviceIdProvider> deviceUtil,
      Provider<NetworkChecker> networkUtils, Provider<AnalyticsHelper> analyticsHelper) {
    this.repository = repository;
    this.firebaseRepository = firebaseRepository;
    this.videoRepository = videoRepository;
    this.googleSignInClient = googleSignInClient;
    this.deviceUtil = deviceUtil;
    this.networkUtils = networkUtils;
    this.analyticsHelper = analyticsHelper;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    // The arguments follow the order of LoginViewModel's constructor parameters, and each get()
    // runs once per create call.
    return new LoginViewModel(repository.get(), firebaseRepository.get(), videoRepository.get(),
        googleSignInClient.get(), deviceUtil.get(), networkUtils.get(), analyticsHelper.get());
  }
}
