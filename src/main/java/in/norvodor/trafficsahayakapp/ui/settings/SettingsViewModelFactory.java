/*
 * Creates SettingsViewModel instances from providers for several repositories: user, credit
 * history, poll, coupon and violation. It also holds providers for the Google sign-in client,
 * theme handling, analytics and the device id. The providers are stored untouched and only asked
 * for values in create, so this factory can exist before any of those dependencies do.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CreditHistoryRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.common.DeviceIdProvider;
import in.norvodor.trafficsahayakapp.util.ThemeManager;

/**
 * Builds a SettingsViewModel from nine holders, one for each constructor argument.
 */
public final class SettingsViewModelFactory implements ViewModelAssistedFactory<SettingsViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<CreditHistoryRepository> creditRepository;

  private final Provider<PollRepository> pollRepository;

  private final Provider<CouponRepository> couponRepository;

  private final Provider<ViolationRepository> violationRepository;

  /**
   * Held as a provider like the rest, so the sign-in client is obtained only when a ViewModel is
   * created.
   */
  private final Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClient;

  private final Provider<ThemeManager> themeManager;

  private final Provider<AnalyticsHelper> analyticsHelper;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Package-private; SettingsViewModelFactory_Factory in this package calls it, and its argument
   * order must match this one.
   */
  SettingsViewModelFactory(Provider<UserRepository> userRepository,
      Provider<CreditHistoryRepository> creditRepository,
      Provider<PollRepository> pollRepository,
      Provider<CouponRepository> couponRepository,
      Provider<ViolationRepository> violationRepository,
      Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClient,
      Provider<ThemeManager> themeManager, Provider<AnalyticsHelper> analyticsHelper,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.userRepository = userRepository;
    this.creditRepository = creditRepository;
    this.pollRepository = pollRepository;
    this.couponRepository = couponRepository;
    this.violationRepository = violationRepository;
    this.googleSignInClient = googleSignInClient;
    this.themeManager = themeManager;
    this.analyticsHelper = analyticsHelper;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public SettingsViewModel create(SavedStateHandle handle) {
    // Arguments follow the SettingsViewModel constructor's order. Each provider has a distinct
    // type, so a mismatch fails to compile instead of swapping values. Every call asks all nine
    // providers again.
    return new SettingsViewModel(userRepository.get(), creditRepository.get(), pollRepository.get(), couponRepository.get(), violationRepository.get(), googleSignInClient.get(), themeManager.get(), analyticsHelper.get(), deviceIdProvider.get());
  }
}
