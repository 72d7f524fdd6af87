/*
 * Builds MoreNavigationViewModel instances for Hilt. It holds a FirebaseRepository provider and
 * asks it for an instance only inside create.
 */
package in.norvodor.trafficsahayakapp.ui.more;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository;

public final class MoreNavigationViewModelFactory implements ViewModelAssistedFactory<MoreNavigationViewModel> {
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  /**
   * The constructor is package-private, so outside this package it is built through
   * MoreNavigationViewModelFactory_Factory.
   */
  MoreNavigationViewModelFactory(Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }
  @Override
  public MoreNavigationViewModel create(SavedStateHandle savedStateHandle) {
    // Each call creates a new ViewModel, fetching the repository from the provider at that moment.
    return new MoreNavigationViewModel(firebaseRepositoryProvider.get());
  }
}
