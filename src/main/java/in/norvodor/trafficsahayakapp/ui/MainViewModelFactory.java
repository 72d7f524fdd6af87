package in.norvodor.trafficsahayakapp.ui;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.m.c.PollToPollMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;

/**
 * Every a() call ignores store and resolves all three providers again. Their order must match the
 * MainViewModel constructor, and whether instances repeat depends on the providers.
 */
public final class MainViewModelFactory implements f.o.a.b<MainViewModel> {

    private final j.a.a<UserRepository> repositoryProvider;
    private final j.a.a<PollRepository> dataSourceProvider;
    private final j.a.a<PollToPollMapper> useCaseProvider;

    MainViewModelFactory(j.a.a<UserRepository> repositoryProvider, j.a.a<PollRepository> dataSourceProvider, j.a.a<PollToPollMapper> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public MainViewModel a(o0 store) {
        return new MainViewModel(repositoryProvider.get(), dataSourceProvider.get(), useCaseProvider.get());
    }
}
