/*
 * Dagger Factory for MoreNavigationViewModelFactory. It keeps one FirebaseRepository provider and
 * passes the provider itself on, so no repository is fetched until a ViewModel is created.
 */
package in.norvodor.trafficsahayakapp.ui.more;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;

public final class MoreNavigationViewModelFactory_Factory implements Factory<MoreNavigationViewModelFactory> {
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public MoreNavigationViewModelFactory_Factory(Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public MoreNavigationViewModelFactory get() {
    // Each get returns a new MoreNavigationViewModelFactory that wraps the same provider.
    return newInstance(firebaseRepositoryProvider);
  }

  public static MoreNavigationViewModelFactory newInstance(Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new MoreNavigationViewModelFactory(firebaseRepositoryProvider);
  }
}
