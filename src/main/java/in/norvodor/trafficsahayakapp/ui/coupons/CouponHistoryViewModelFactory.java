/*
 * Builds CouponHistoryViewModel instances for Hilt's ViewModel factory from a coupon repository
 * provider and an unlocked coupon mapper provider fixed at construction.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.mappers.UnlockedCouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

/**
 * create() ignores store and resolves both providers on every call, in constructor order.
 */
public final class CouponHistoryViewModelFactory implements ViewModelAssistedFactory<CouponHistoryViewModel> {

    CouponHistoryViewModelFactory(Provider<CouponRepository> couponRepositoryProvider,
            Provider<UnlockedCouponMapper> unlockedCouponMapperProvider) {
        // Stores both providers without calling them; in the code shown,
        // CouponHistoryViewModelFactoryProvider.create is the caller.
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.unlockedCouponMapperProvider = unlockedCouponMapperProvider;
    }

    private final Provider<CouponRepository> couponRepositoryProvider;

    private final Provider<UnlockedCouponMapper> unlockedCouponMapperProvider;

    @Override
    public CouponHistoryViewModel create(SavedStateHandle store) {
        // The repository is resolved before the mapper; if either provider throws, no view model
        // is returned.
        return new CouponHistoryViewModel(couponRepositoryProvider.get(), unlockedCouponMapperProvider.get());
    }
}
