package in.norvodor.trafficsahayakapp.ui.coupons;

import androidx.lifecycle.o0;

import in.norvodor.trafficsahayakapp.data.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.q.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.q.NetworkChecker;

/**
 * Field names do not match their types. couponRepositoryProvider supplies a UserRepository,
 * userProvider a NetworkChecker, and sessionProvider an AnalyticsHelper. Keep positions aligned
 * with the CouponDetailViewModel constructor when reordering.
 */
public final class CouponDetailViewModelFactory implements f.o.a.b<CouponDetailViewModel> {

    private final j.a.a<CouponRepository> appRepositoryProvider;
    private final j.a.a<UserRepository> couponRepositoryProvider;
    private final j.a.a<g.d.b.g.a.d.b> couponDataSourceProvider;
    private final j.a.a<NetworkChecker> userProvider;
    private final j.a.a<AnalyticsHelper> sessionProvider;

    CouponDetailViewModelFactory(j.a.a<CouponRepository> appRepositoryProvider,
            j.a.a<UserRepository> couponRepositoryProvider,
            j.a.a<g.d.b.g.a.d.b> couponDataSourceProvider,
            j.a.a<NetworkChecker> userProvider,
            j.a.a<AnalyticsHelper> sessionProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.couponDataSourceProvider = couponDataSourceProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * store is unused. Each call builds a new view model from the current provider values.
     */
    @Override
    public CouponDetailViewModel a(o0  store) {
        return new CouponDetailViewModel(appRepositoryProvider.get(),
                couponRepositoryProvider.get(),
                couponDataSourceProvider.get(),
                userProvider.get(),
                sessionProvider.get());
    }
}
