/*
 * Builds CouponsViewModel instances for Hilt's ViewModel factory from a coupon repository provider
 * and a coupon mapper provider, both fixed at construction.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.mappers.CouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

/**
 * create() ignores store and builds a new CouponsViewModel from both providers on each call.
 */
public final class CouponsViewModelFactory implements ViewModelAssistedFactory<CouponsViewModel> {

    CouponsViewModelFactory(Provider<CouponRepository> couponRepositoryProvider, Provider<CouponMapper> couponMapperProvider) {
        // Stores the providers without calling them; CouponsViewModelFactoryProvider.create passes
        // them in this order.
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.couponMapperProvider = couponMapperProvider;
    }

    private final Provider<CouponRepository> couponRepositoryProvider;

    private final Provider<CouponMapper> couponMapperProvider;

    @Override
    public CouponsViewModel create(SavedStateHandle store) {

        // The repository is resolved first, then the mapper. Whether view models share these
        // objects depends on each provider.
        return new CouponsViewModel(couponRepositoryProvider.get(), couponMapperProvider.get());
    }
}
