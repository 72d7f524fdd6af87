/*
 * Builds LuckyDrawViewModel instances for Hilt's ViewModel machinery. It holds providers for the
 * lucky-draw and Firebase repositories and asks each one for an instance only when a ViewModel is
 * created.
 */
package in.norvodor.trafficsahayakapp.ui.luckydraw;

import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository;

public final class LuckyDrawViewModelFactory implements ViewModelAssistedFactory<LuckyDrawViewModel> {
  private final Provider<LuckyDrawRepository> luckyDrawRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  /**
   * The constructor is package-private, so outside this package it is built only through
   * LuckyDrawViewModelFactory_Factory.
   */
  LuckyDrawViewModelFactory(Provider<LuckyDrawRepository> luckyDrawRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.luckyDrawRepositoryProvider = luckyDrawRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }
  @Override
  public LuckyDrawViewModel create(SavedStateHandle savedStateHandle) {
    // Every call produces a new ViewModel. Whether the two repositories are new or shared depends
    // on how each provider is bound.
    return new LuckyDrawViewModel(luckyDrawRepositoryProvider.get(), firebaseRepositoryProvider.get());
  }
}
