package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;
import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.mappers.CouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

public final class CouponsViewModelFactoryProvider implements Factory<CouponsViewModelFactory> {
    private final Provider<CouponRepository> appRepositoryProvider;
    private final Provider<CouponMapper> couponsRepositoryProvider;

    public CouponsViewModelFactoryProvider(Provider<CouponRepository> appRepositoryProvider, Provider<CouponMapper> couponsRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.couponsRepositoryProvider = couponsRepositoryProvider;
    }

    @Override
    public CouponsViewModelFactory get() {
        return create(appRepositoryProvider, couponsRepositoryProvider);
    }

    /**
     * Only wraps the providers. Nothing is resolved until the factory's create() runs.
     */
    public static CouponsViewModelFactory create(Provider<CouponRepository> appRepositoryProvider, Provider<CouponMapper> couponsRepositoryProvider) {
        return new CouponsViewModelFactory(appRepositoryProvider, couponsRepositoryProvider);
    }
}
