/*
 * Dagger Factory that turns three held providers into a MainViewModelFactory: get passes them
 * unchanged to the static create, which only wraps them. Each get call builds a new
 * MainViewModelFactory, but all of them share the same provider objects, so whether dependencies
 * repeat across view models depends on those providers.
 */
package in.norvodor.trafficsahayakapp.ui;

import dagger.internal.Factory;
import javax.inject.Provider;
import in.norvodor.trafficsahayakapp.data.mappers.PollToPollMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.PollRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;

public final class MainViewModelFactoryProvider implements Factory<MainViewModelFactory> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PollRepository> pollRepositoryProvider;

    private final Provider<PollToPollMapper> pollMapperProvider;

    /**
     * Stores the providers in the order that create and the MainViewModelFactory constructor
     * expect: user repository, poll repository, mapper.
     */
    public MainViewModelFactoryProvider(Provider<UserRepository> userRepositoryProvider,
        Provider<PollRepository> pollRepositoryProvider,
        Provider<PollToPollMapper> pollMapperProvider) {
      this.userRepositoryProvider = userRepositoryProvider;
      this.pollRepositoryProvider = pollRepositoryProvider;
      this.pollMapperProvider = pollMapperProvider;
    }

    @Override
    public MainViewModelFactory get() {
      // No caching here: two get calls return two distinct factory objects.
      return create(userRepositoryProvider, pollRepositoryProvider, pollMapperProvider);
    }


    /**
     * Only stores the providers without calling them. Nothing is resolved until the factory's create()
     * builds a view model.
     */
    public static MainViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
            Provider<PollRepository> pollRepositoryProvider,
            Provider<PollToPollMapper> pollMapperProvider) {
        return new MainViewModelFactory(userRepositoryProvider, pollRepositoryProvider, pollMapperProvider);
    }
}
