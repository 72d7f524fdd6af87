/*
 * Dagger Factory whose get passes its two held providers to the static create. Each call produces
 * a fresh CouponHistoryViewModelFactory that shares the same provider objects, and nothing is
 * resolved until that factory creates a view model.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;
import dagger.internal.Factory;

import in.norvodor.trafficsahayakapp.data.mappers.UnlockedCouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

public final class CouponHistoryViewModelFactoryProvider implements Factory<CouponHistoryViewModelFactory> {
    private final Provider<CouponRepository> couponRepositoryProvider;
    private final Provider<UnlockedCouponMapper> unlockedCouponMapperProvider;

    /**
     * The order is repository then mapper, matching create and the factory constructor.
     */
    public CouponHistoryViewModelFactoryProvider(Provider<CouponRepository> couponRepositoryProvider, Provider<UnlockedCouponMapper> unlockedCouponMapperProvider) {
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.unlockedCouponMapperProvider = unlockedCouponMapperProvider;
    }

    @Override
    public CouponHistoryViewModelFactory get() {
        return create(couponRepositoryProvider, unlockedCouponMapperProvider);
    }

    public static CouponHistoryViewModelFactory create(Provider<CouponRepository> couponRepositoryProvider, Provider<UnlockedCouponMapper> unlockedCouponMapperProvider) {
        // Builds the factory from providers without needing an instance of this class, and calls
        // none of the providers.
        return new CouponHistoryViewModelFactory(couponRepositoryProvider, unlockedCouponMapperProvider);
    }
}
