package in.norvodor.trafficsahayakapp.ui.coupons;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.m.c.CouponMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;

/**
 * couponsRepositoryProvider supplies a CouponMapper. a() ignores store and builds a new
 * CouponsViewModel from both providers on each call.
 */
public final class CouponsViewModelFactory implements f.o.a.b<CouponsViewModel> {

    CouponsViewModelFactory(j.a.a<CouponRepository> appRepositoryProvider, j.a.a<CouponMapper> couponsRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.couponsRepositoryProvider = couponsRepositoryProvider;
    }

    private final j.a.a<CouponRepository> appRepositoryProvider;

    private final j.a.a<CouponMapper> couponsRepositoryProvider;

    @Override
    public CouponsViewModel a(o0 store) {

        return new CouponsViewModel(appRepositoryProvider.get(), couponsRepositoryProvider.get());
    }
}
