package in.norvodor.trafficsahayakapp.ui.coupons;

import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.q.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

public final class CouponDetailViewModelFactoryProvider implements h.c.c<CouponDetailViewModelFactory> {

    /**
     * Passes the providers straight through in constructor order. Every provider has a distinct
     * type, so a swap fails to compile. No provider is called here.
     */
    public static CouponDetailViewModelFactory create(
            j.a.a<CouponRepository> appRepositoryProvider,
            j.a.a<UserRepository> couponRepositoryProvider,
            j.a.a<g.d.b.g.a.d.b> couponDataSourceProvider,
            j.a.a<NetworkChecker> userProvider,
            j.a.a<AnalyticsHelper> sessionProvider) {
        return new CouponDetailViewModelFactory(appRepositoryProvider, couponRepositoryProvider, couponDataSourceProvider, userProvider, sessionProvider);
    }
}
