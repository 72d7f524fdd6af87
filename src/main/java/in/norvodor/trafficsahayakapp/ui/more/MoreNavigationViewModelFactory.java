package in.norvodor.trafficsahayakapp.ui.more;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;

public final class MoreNavigationViewModelFactory implements f.o.a.b<MoreNavigationViewModel> {
  private final j.a.a<FirebaseRepository> settingsRepositoryProvider;

  /**
   * Package-private; MoreNavigationViewModelFactory_Factory.newInstance builds it from outside
   * this package.
   */
  MoreNavigationViewModelFactory(j.a.a<FirebaseRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }
  /**
   * Reads the provider on every call; savedStateHandle is unused.
   */
  @Override
  public MoreNavigationViewModel a(o0 savedStateHandle) {
    return new MoreNavigationViewModel(settingsRepositoryProvider.get());
  }
}
