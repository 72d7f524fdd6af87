package in.norvodor.trafficsahayakapp.ui;

import in.norvodor.trafficsahayakapp.m.c.PollToPollMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;

public final class MainViewModelFactoryProvider implements h.c.c<MainViewModelFactory> {

    /**
     * Only stores the providers without calling them. Nothing is resolved until the factory's a()
     * builds a view model.
     */
    public static MainViewModelFactory create(j.a.a<UserRepository> repositoryProvider,
            j.a.a<PollRepository> dataSourceProvider,
            j.a.a<PollToPollMapper> useCaseProvider) {
        return new MainViewModelFactory(repositoryProvider, dataSourceProvider, useCaseProvider);
    }
}
