package in.norvodor.trafficsahayakapp.ui.coupons;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.m.c.UnlockedCouponMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;

/**
 * historyRepositoryProvider supplies an UnlockedCouponMapper, not a repository. a() ignores store
 * and resolves both providers on every call, in constructor order.
 */
public final class CouponHistoryViewModelFactory implements f.o.a.b<CouponHistoryViewModel> {

    CouponHistoryViewModelFactory(j.a.a<CouponRepository> appRepositoryProvider,
            j.a.a<UnlockedCouponMapper> historyRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    private final j.a.a<CouponRepository> appRepositoryProvider;

    private final j.a.a<UnlockedCouponMapper> historyRepositoryProvider;

    @Override
    public CouponHistoryViewModel a(o0 store) {
        return new CouponHistoryViewModel(appRepositoryProvider.get(), historyRepositoryProvider.get());
    }
}
