package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.data.mappers.UnlockedCouponMapper;
import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;

/**
 * historyRepositoryProvider supplies an UnlockedCouponMapper, not a repository. create() ignores store
 * and resolves both providers on every call, in constructor order.
 */
public final class CouponHistoryViewModelFactory implements ViewModelAssistedFactory<CouponHistoryViewModel> {

    CouponHistoryViewModelFactory(Provider<CouponRepository> appRepositoryProvider,
            Provider<UnlockedCouponMapper> historyRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    private final Provider<CouponRepository> appRepositoryProvider;

    private final Provider<UnlockedCouponMapper> historyRepositoryProvider;

    @Override
    public CouponHistoryViewModel create(SavedStateHandle store) {
        return new CouponHistoryViewModel(appRepositoryProvider.get(), historyRepositoryProvider.get());
    }
}
