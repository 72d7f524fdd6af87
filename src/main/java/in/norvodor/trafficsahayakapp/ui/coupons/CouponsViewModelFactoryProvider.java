/*
 * Dagger Factory that holds a coupon repository provider and a coupon mapper provider. On each get
 * it hands them to the static create, which returns a new CouponsViewModelFactory sharing the same
 * provider objects.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;
import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.mappers.CouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

public final class CouponsViewModelFactoryProvider implements Factory<CouponsViewModelFactory> {
    private final Provider<CouponRepository> couponRepositoryProvider;
    private final Provider<CouponMapper> couponMapperProvider;

    public CouponsViewModelFactoryProvider(Provider<CouponRepository> couponRepositoryProvider, Provider<CouponMapper> couponMapperProvider) {
        // Stores both providers only; their order matches create and the factory constructor.
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.couponMapperProvider = couponMapperProvider;
    }

    @Override
    public CouponsViewModelFactory get() {
        // No caching here: two get calls give two distinct factories built over the same
        // providers.
        return create(couponRepositoryProvider, couponMapperProvider);
    }

    /**
     * Only wraps the providers. Nothing is resolved until the factory's create() runs.
     */
    public static CouponsViewModelFactory create(Provider<CouponRepository> couponRepositoryProvider, Provider<CouponMapper> couponMapperProvider) {
        return new CouponsViewModelFactory(couponRepositoryProvider, couponMapperProvider);
    }
}
