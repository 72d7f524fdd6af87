package in.norvodor.trafficsahayakapp.ui.coupons;

import in.norvodor.trafficsahayakapp.m.c.CouponMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;

public final class CouponsViewModelFactoryProvider implements h.c.c<CouponsViewModelFactory> {

    /**
     * Only wraps the providers. Nothing is resolved until the factory's a() runs.
     */
    public static CouponsViewModelFactory create(j.a.a<CouponRepository> appRepositoryProvider, j.a.a<CouponMapper> couponsRepositoryProvider) {
        return new CouponsViewModelFactory(appRepositoryProvider, couponsRepositoryProvider);
    }
}
