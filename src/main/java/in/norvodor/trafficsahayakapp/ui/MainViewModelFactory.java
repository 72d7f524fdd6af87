package in.norvodor.trafficsahayakapp.ui;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.mappers.PollToPollMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;

/**
 * Every a() call ignores store and resolves all three providers again. Their order must match the
 * MainViewModel constructor, and whether instances repeat depends on the providers.
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory<MainViewModel> {

    private final Provider<UserRepository> repositoryProvider;
    private final Provider<PollRepository> dataSourceProvider;
    private final Provider<PollToPollMapper> useCaseProvider;

    MainViewModelFactory(Provider<UserRepository> repositoryProvider, Provider<PollRepository> dataSourceProvider, Provider<PollToPollMapper> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public MainViewModel create(SavedStateHandle store) {
        return new MainViewModel(repositoryProvider.get(), dataSourceProvider.get(), useCaseProvider.get());
    }
}
