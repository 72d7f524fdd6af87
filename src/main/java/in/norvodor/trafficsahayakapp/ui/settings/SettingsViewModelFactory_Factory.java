/*
 * Dagger factory that builds a SettingsViewModelFactory. Both get and newInstance forward the
 * provider objects unchanged and in one fixed order, so no repository, client or helper is
 * resolved here; that waits until the built factory creates a ViewModel. Adding a dependency means
 * adding a field, a constructor parameter and an argument in get and newInstance, all in matching
 * order.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CreditHistoryRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.common.DeviceIdProvider;
import in.norvodor.trafficsahayakapp.util.ThemeManager;

public final class SettingsViewModelFactory_Factory implements Factory<SettingsViewModelFactory> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CreditHistoryRepository> creditRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<ViolationRepository> violationRepositoryProvider;

  private final Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  /**
   * Each provider is stored as given, with no null check. A null provider only fails later, when
   * the built factory calls get on it.
   */
  public SettingsViewModelFactory_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CreditHistoryRepository> creditRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<ViolationRepository> violationRepositoryProvider,
      Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.violationRepositoryProvider = violationRepositoryProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
  }

  @Override
  public SettingsViewModelFactory get() {
    // Returns a new SettingsViewModelFactory on each call, and all of them share these same
    // provider objects.
    return newInstance(userRepositoryProvider, creditRepositoryProvider, pollRepositoryProvider, couponRepositoryProvider, violationRepositoryProvider, googleSignInClientProvider, themeManagerProvider, analyticsHelperProvider, deviceIdProviderProvider);
  }

  /**
   * Static route for callers that already hold the providers; the parameter order must match the
   * SettingsViewModelFactory constructor.
   */
  public static SettingsViewModelFactory newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CreditHistoryRepository> creditRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<ViolationRepository> violationRepositoryProvider,
      Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider) {
    return new SettingsViewModelFactory(userRepositoryProvider, creditRepositoryProvider, pollRepositoryProvider, couponRepositoryProvider, violationRepositoryProvider, googleSignInClientProvider, themeManagerProvider, analyticsHelperProvider, deviceIdProviderProvider);
  }
}
