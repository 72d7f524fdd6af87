package in.norvodor.trafficsahayakapp.ui.coupons;

import in.norvodor.trafficsahayakapp.m.c.UnlockedCouponMapper;
import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;

public final class CouponHistoryViewModelFactoryProvider implements h.c.c<CouponHistoryViewModelFactory> {

    /**
     * Stores the two providers without calling them. Resolution waits until the factory creates a
     * view model.
     */
    public static CouponHistoryViewModelFactory create(j.a.a<CouponRepository> appRepositoryProvider, j.a.a<UnlockedCouponMapper> historyRepositoryProvider) {
        return new CouponHistoryViewModelFactory(appRepositoryProvider, historyRepositoryProvider);
    }
}
