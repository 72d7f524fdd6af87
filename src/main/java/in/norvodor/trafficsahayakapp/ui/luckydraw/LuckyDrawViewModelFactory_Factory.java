/*
 * Dagger Factory for LuckyDrawViewModelFactory. It keeps the two repository providers and passes
 * the providers themselves, not their instances, so no repository is fetched while the factory is
 * built.
 */
package in.norvodor.trafficsahayakapp.ui.luckydraw;

import javax.inject.Provider;
import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.LuckyDrawRepository;

public final class LuckyDrawViewModelFactory_Factory implements Factory<LuckyDrawViewModelFactory> {
  private final Provider<LuckyDrawRepository> luckyDrawRepositoryProvider;
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public LuckyDrawViewModelFactory_Factory(Provider<LuckyDrawRepository> luckyDrawRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.luckyDrawRepositoryProvider = luckyDrawRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public LuckyDrawViewModelFactory get() {
    // Each get returns a new LuckyDrawViewModelFactory that wraps the same two providers.
    return newInstance(luckyDrawRepositoryProvider, firebaseRepositoryProvider);
  }

  /**
   * This static path lets a caller that already holds providers build the factory without creating
   * this object.
   */
  public static LuckyDrawViewModelFactory newInstance(Provider<LuckyDrawRepository> luckyDrawRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new LuckyDrawViewModelFactory(luckyDrawRepositoryProvider, firebaseRepositoryProvider);
  }
}
