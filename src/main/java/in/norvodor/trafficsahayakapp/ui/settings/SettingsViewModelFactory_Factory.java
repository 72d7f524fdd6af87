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

/**
 * Passes the nine holders through unchanged and in the same order. None of them is read until the
 * built factory creates a view model.
 */
public final class SettingsViewModelFactory_Factory implements Factory<SettingsViewModelFactory> {
  private final Provider<UserRepository> preferencesDataSourceProvider;

  private final Provider<CreditHistoryRepository> apiDataSourceProvider;

  private final Provider<PollRepository> reportDataSourceProvider;

  private final Provider<CouponRepository> analyticsDataSourceProvider;

  private final Provider<ViolationRepository> profileDataSourceProvider;

  private final Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider;

  private final Provider<ThemeManager> accountRepositoryProvider;

  private final Provider<AnalyticsHelper> sessionManagerProvider;

  private final Provider<DeviceIdProvider> settingsRepositoryProvider;

  public SettingsViewModelFactory_Factory(Provider<UserRepository> preferencesDataSourceProvider,
      Provider<CreditHistoryRepository> apiDataSourceProvider,
      Provider<PollRepository> reportDataSourceProvider,
      Provider<CouponRepository> analyticsDataSourceProvider,
      Provider<ViolationRepository> profileDataSourceProvider,
      Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider,
      Provider<ThemeManager> accountRepositoryProvider,
      Provider<AnalyticsHelper> sessionManagerProvider,
      Provider<DeviceIdProvider> settingsRepositoryProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.reportDataSourceProvider = reportDataSourceProvider;
    this.analyticsDataSourceProvider = analyticsDataSourceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsViewModelFactory get() {
    return newInstance(preferencesDataSourceProvider, apiDataSourceProvider, reportDataSourceProvider, analyticsDataSourceProvider, profileDataSourceProvider, googleSignInClientProvider, accountRepositoryProvider, sessionManagerProvider, settingsRepositoryProvider);
  }

  public static SettingsViewModelFactory newInstance(
      Provider<UserRepository> preferencesDataSourceProvider,
      Provider<CreditHistoryRepository> apiDataSourceProvider,
      Provider<PollRepository> reportDataSourceProvider,
      Provider<CouponRepository> analyticsDataSourceProvider,
      Provider<ViolationRepository> profileDataSourceProvider,
      Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClientProvider,
      Provider<ThemeManager> accountRepositoryProvider,
      Provider<AnalyticsHelper> sessionManagerProvider,
      Provider<DeviceIdProvider> settingsRepositoryProvider) {
    return new SettingsViewModelFactory(preferencesDataSourceProvider, apiDataSourceProvider, reportDataSourceProvider, analyticsDataSourceProvider, profileDataSourceProvider, googleSignInClientProvider, accountRepositoryProvider, sessionManagerProvider, settingsRepositoryProvider);
  }
}
