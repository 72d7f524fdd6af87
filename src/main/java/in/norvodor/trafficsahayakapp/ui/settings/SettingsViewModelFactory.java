package in.norvodor.trafficsahayakapp.ui.settings;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.CreditHistoryRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository;
import in.norvodor.trafficsahayakapp.q.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.q.DeviceIdProvider;
import in.norvodor.trafficsahayakapp.q.ThemeManager;

/**
 * Builds a SettingsViewModel from nine holders. Field names do not match their types; for example,
 * sessionManager holds AnalyticsHelper and settingsRepository holds DeviceIdProvider.
 */
public final class SettingsViewModelFactory implements f.o.a.b<SettingsViewModel> {
  private final j.a.a<UserRepository> preferencesDataSource;

  private final j.a.a<CreditHistoryRepository> apiDataSource;

  private final j.a.a<PollRepository> reportDataSource;

  private final j.a.a<CouponRepository> analyticsDataSource;

  private final j.a.a<ViolationRepository> profileDataSource;

  private final j.a.a<com.google.android.gms.auth.api.signin.b> googleSignInClient;

  private final j.a.a<ThemeManager> accountRepository;

  private final j.a.a<AnalyticsHelper> sessionManager;

  private final j.a.a<DeviceIdProvider> settingsRepository;

  /**
   * This constructor is package-private. It is reached through
   * SettingsViewModelFactory_Factory.newInstance, whose parameters come in this same order.
   */
  SettingsViewModelFactory(j.a.a<UserRepository> preferencesDataSource,
      j.a.a<CreditHistoryRepository> apiDataSource,
      j.a.a<PollRepository> reportDataSource,
      j.a.a<CouponRepository> analyticsDataSource,
      j.a.a<ViolationRepository> profileDataSource,
      j.a.a<com.google.android.gms.auth.api.signin.b> googleSignInClient,
      j.a.a<ThemeManager> accountRepository, j.a.a<AnalyticsHelper> sessionManager,
      j.a.a<DeviceIdProvider> settingsRepository) {
    this.preferencesDataSource = preferencesDataSource;
    this.apiDataSource = apiDataSource;
    this.reportDataSource = reportDataSource;
    this.analyticsDataSource = analyticsDataSource;
    this.profileDataSource = profileDataSource;
    this.googleSignInClient = googleSignInClient;
    this.accountRepository = accountRepository;
    this.sessionManager = sessionManager;
    this.settingsRepository = settingsRepository;
  }

  @Override
  public SettingsViewModel a(o0 handle) {
    // Every call reads all nine holders again and ignores the handle. The arguments are
    // positional, so their order must follow the SettingsViewModel constructor.
    return new SettingsViewModel(preferencesDataSource.get(), apiDataSource.get(), reportDataSource.get(), analyticsDataSource.get(), profileDataSource.get(), googleSignInClient.get(), accountRepository.get(), sessionManager.get(), settingsRepository.get());
  }
}
