package in.norvodor.trafficsahayakapp.ui.luckydraw;

import javax.inject.Provider;
import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository;

public final class LuckyDrawViewModelFactory_Factory implements Factory<LuckyDrawViewModelFactory> {
  private final Provider<LuckyDrawRepository> trafficRepositoryProvider;
  private final Provider<FirebaseRepository> settingsRepositoryProvider;

  public LuckyDrawViewModelFactory_Factory(Provider<LuckyDrawRepository> trafficRepositoryProvider, Provider<FirebaseRepository> settingsRepositoryProvider) {
    this.trafficRepositoryProvider = trafficRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public LuckyDrawViewModelFactory get() {
    return newInstance(trafficRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Passes both providers through unchanged and in order to the package-private constructor.
   */
  public static LuckyDrawViewModelFactory newInstance(Provider<LuckyDrawRepository> trafficRepositoryProvider, Provider<FirebaseRepository> settingsRepositoryProvider) {
    return new LuckyDrawViewModelFactory(trafficRepositoryProvider, settingsRepositoryProvider);
  }
}
