package in.norvodor.trafficsahayakapp.ui.settings;

import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.CreditHistoryRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.q.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.q.DeviceIdProvider;
import in.norvodor.trafficsahayakapp.q.ThemeManager;

/**
 * Passes the nine holders through unchanged and in the same order. None of them is read until the
 * built factory creates a view model.
 */
public final class SettingsViewModelFactory_Factory implements h.c.c<SettingsViewModelFactory> {
  public static SettingsViewModelFactory newInstance(
      j.a.a<UserRepository> preferencesDataSourceProvider,
      j.a.a<CreditHistoryRepository> apiDataSourceProvider,
      j.a.a<PollRepository> reportDataSourceProvider,
      j.a.a<CouponRepository> analyticsDataSourceProvider,
      j.a.a<ViolationRepository> profileDataSourceProvider,
      j.a.a<com.google.android.gms.auth.api.signin.b> googleSignInClientProvider,
      j.a.a<ThemeManager> accountRepositoryProvider,
      j.a.a<AnalyticsHelper> sessionManagerProvider,
      j.a.a<DeviceIdProvider> settingsRepositoryProvider) {
    return new SettingsViewModelFactory(preferencesDataSourceProvider, apiDataSourceProvider, reportDataSourceProvider, analyticsDataSourceProvider, profileDataSourceProvider, googleSignInClientProvider, accountRepositoryProvider, sessionManagerProvider, settingsRepositoryProvider);
  }
}
