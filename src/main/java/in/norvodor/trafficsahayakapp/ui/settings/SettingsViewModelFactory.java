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
 * Builds a SettingsViewModel from nine holders. Field names do not match their types; for example,
 * sessionManager holds AnalyticsHelper and settingsRepository holds DeviceIdProvider.
 */
public final class SettingsViewModelFactory implements ViewModelAssistedFactory<SettingsViewModel> {
  private final Provider<UserRepository> preferencesDataSource;

  private final Provider<CreditHistoryRepository> apiDataSource;

  private final Provider<PollRepository> reportDataSource;

  private final Provider<CouponRepository> analyticsDataSource;

  private final Provider<ViolationRepository> profileDataSource;

  private final Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClient;

  private final Provider<ThemeManager> accountRepository;

  private final Provider<AnalyticsHelper> sessionManager;

  private final Provider<DeviceIdProvider> settingsRepository;

  /**
   * This constructor is package-private. It is reached through
   * SettingsViewModelFactory_Factory.newInstance, whose parameters come in this same order.
   */
  SettingsViewModelFactory(Provider<UserRepository> preferencesDataSource,
      Provider<CreditHistoryRepository> apiDataSource,
      Provider<PollRepository> reportDataSource,
      Provider<CouponRepository> analyticsDataSource,
      Provider<ViolationRepository> profileDataSource,
      Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> googleSignInClient,
      Provider<ThemeManager> accountRepository, Provider<AnalyticsHelper> sessionManager,
      Provider<DeviceIdProvider> settingsRepository) {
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
  public SettingsViewModel create(SavedStateHandle handle) {
    // Every call reads all nine holders again and ignores the handle. The arguments are
    // positional, so their order must follow the SettingsViewModel constructor.
    return new SettingsViewModel(preferencesDataSource.get(), apiDataSource.get(), reportDataSource.get(), analyticsDataSource.get(), profileDataSource.get(), googleSignInClient.get(), accountRepository.get(), sessionManager.get(), settingsRepository.get());
  }
}
