package in.norvodor.trafficsahayakapp.ui.luckydraw;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository;

public final class LuckyDrawViewModelFactory_Factory implements h.c.c<LuckyDrawViewModelFactory> {
  /**
   * Passes both providers through unchanged and in order to the package-private constructor.
   */
  public static LuckyDrawViewModelFactory newInstance(j.a.a<LuckyDrawRepository> trafficRepositoryProvider, j.a.a<FirebaseRepository> settingsRepositoryProvider) {
    return new LuckyDrawViewModelFactory(trafficRepositoryProvider, settingsRepositoryProvider);
  }
}
