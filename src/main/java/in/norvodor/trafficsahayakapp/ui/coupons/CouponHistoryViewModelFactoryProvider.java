package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;
import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.mappers.UnlockedCouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

public final class CouponHistoryViewModelFactoryProvider implements Factory<CouponHistoryViewModelFactory> {
    private final Provider<CouponRepository> appRepositoryProvider;
    private final Provider<UnlockedCouponMapper> historyRepositoryProvider;

    public CouponHistoryViewModelFactoryProvider(Provider<CouponRepository> appRepositoryProvider, Provider<UnlockedCouponMapper> historyRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    @Override
    public CouponHistoryViewModelFactory get() {
        return create(appRepositoryProvider, historyRepositoryProvider);
    }

    /**
     * Stores the two providers without calling them. Resolution waits until the factory creates a
     * view model.
     */
    public static CouponHistoryViewModelFactory create(Provider<CouponRepository> appRepositoryProvider, Provider<UnlockedCouponMapper> historyRepositoryProvider) {
        return new CouponHistoryViewModelFactory(appRepositoryProvider, historyRepositoryProvider);
    }
}
