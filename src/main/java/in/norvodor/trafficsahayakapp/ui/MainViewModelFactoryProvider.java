package in.norvodor.trafficsahayakapp.ui;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.mappers.PollToPollMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;

public final class MainViewModelFactoryProvider implements Factory<MainViewModelFactory> {
    private final Provider<UserRepository> repositoryProvider;

    private final Provider<PollRepository> dataSourceProvider;

    private final Provider<PollToPollMapper> useCaseProvider;

    public MainViewModelFactoryProvider(Provider<UserRepository> repositoryProvider,
        Provider<PollRepository> dataSourceProvider,
        Provider<PollToPollMapper> useCaseProvider) {
      this.repositoryProvider = repositoryProvider;
      this.dataSourceProvider = dataSourceProvider;
      this.useCaseProvider = useCaseProvider;
    }

    @Override
    public MainViewModelFactory get() {
      return create(repositoryProvider, dataSourceProvider, useCaseProvider);
    }


    /**
     * Only stores the providers without calling them. Nothing is resolved until the factory's create()
     * builds a view model.
     */
    public static MainViewModelFactory create(Provider<UserRepository> repositoryProvider,
            Provider<PollRepository> dataSourceProvider,
            Provider<PollToPollMapper> useCaseProvider) {
        return new MainViewModelFactory(repositoryProvider, dataSourceProvider, useCaseProvider);
    }
}
