package in.norvodor.trafficsahayakapp.ui.luckydraw;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository;

public final class LuckyDrawViewModelFactory implements f.o.a.b<LuckyDrawViewModel> {
  private final j.a.a<LuckyDrawRepository> trafficRepositoryProvider;

  private final j.a.a<FirebaseRepository> settingsRepositoryProvider;

  /**
   * Package-private; outside this package instances come from
   * LuckyDrawViewModelFactory_Factory.newInstance.
   */
  LuckyDrawViewModelFactory(j.a.a<LuckyDrawRepository> trafficRepositoryProvider, j.a.a<FirebaseRepository> settingsRepositoryProvider) {
    this.trafficRepositoryProvider = trafficRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }
  /**
   * Providers are read on every call, so each view model gets fresh values; savedStateHandle is
   * unused.
   */
  @Override
  public LuckyDrawViewModel a(o0 savedStateHandle) {
    return new LuckyDrawViewModel(trafficRepositoryProvider.get(), settingsRepositoryProvider.get());
  }
}
