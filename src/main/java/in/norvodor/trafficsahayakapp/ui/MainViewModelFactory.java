/*
 * Builds MainViewModel instances for Hilt's ViewModel factory from three providers fixed at
 * construction: user repository, poll repository and poll mapper.
 */
package in.norvodor.trafficsahayakapp.ui;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.mappers.PollToPollMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;

/**
 * Every create() call ignores store and resolves all three providers again. Their order must match the
 * MainViewModel constructor, and whether instances repeat depends on the providers.
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory<MainViewModel> {

    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PollRepository> pollRepositoryProvider;
    private final Provider<PollToPollMapper> pollMapperProvider;

    /**
     * MainViewModelFactoryProvider.create calls this with its three providers unchanged; none of
     * them is called here.
     */
    MainViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<PollRepository> pollRepositoryProvider, Provider<PollToPollMapper> pollMapperProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.pollRepositoryProvider = pollRepositoryProvider;
        this.pollMapperProvider = pollMapperProvider;
    }

    @Override
    public MainViewModel create(SavedStateHandle store) {
        // Providers are called left to right: user repository, then poll repository, then mapper.
        // If one throws, the later ones are never called and no view model is returned.
        return new MainViewModel(userRepositoryProvider.get(), pollRepositoryProvider.get(), pollMapperProvider.get());
    }
}
