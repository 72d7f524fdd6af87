package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.mappers.CouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

/**
 * couponsRepositoryProvider supplies a CouponMapper. create() ignores store and builds a new
 * CouponsViewModel from both providers on each call.
 */
public final class CouponsViewModelFactory implements ViewModelAssistedFactory<CouponsViewModel> {

    CouponsViewModelFactory(Provider<CouponRepository> appRepositoryProvider, Provider<CouponMapper> couponsRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.couponsRepositoryProvider = couponsRepositoryProvider;
    }

    private final Provider<CouponRepository> appRepositoryProvider;

    private final Provider<CouponMapper> couponsRepositoryProvider;

    @Override
    public CouponsViewModel create(SavedStateHandle store) {

        return new CouponsViewModel(appRepositoryProvider.get(), couponsRepositoryProvider.get());
    }
}
