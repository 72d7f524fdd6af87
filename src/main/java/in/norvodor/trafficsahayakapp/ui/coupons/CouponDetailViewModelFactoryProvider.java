package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.google.android.play.core.review.ReviewManager;

import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

public final class CouponDetailViewModelFactoryProvider implements Factory<CouponDetailViewModelFactory> {
    private final Provider<CouponRepository> appRepositoryProvider;
    private final Provider<UserRepository> couponRepositoryProvider;
    private final Provider<ReviewManager> couponDataSourceProvider;
    private final Provider<NetworkChecker> userProvider;
    private final Provider<AnalyticsHelper> sessionProvider;

    public CouponDetailViewModelFactoryProvider(Provider<CouponRepository> appRepositoryProvider, Provider<UserRepository> couponRepositoryProvider, Provider<ReviewManager> couponDataSourceProvider, Provider<NetworkChecker> userProvider, Provider<AnalyticsHelper> sessionProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.couponDataSourceProvider = couponDataSourceProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CouponDetailViewModelFactory get() {
        return create(appRepositoryProvider, couponRepositoryProvider, couponDataSourceProvider, userProvider, sessionProvider);
    }

    /**
     * Passes the providers straight through in constructor order. Every provider has a distinct
     * type, so a swap fails to compile. No provider is called here.
     */
    public static CouponDetailViewModelFactory create(
            Provider<CouponRepository> appRepositoryProvider,
            Provider<UserRepository> couponRepositoryProvider,
            Provider<ReviewManager> couponDataSourceProvider,
            Provider<NetworkChecker> userProvider,
            Provider<AnalyticsHelper> sessionProvider) {
        return new CouponDetailViewModelFactory(appRepositoryProvider, couponRepositoryProvider, couponDataSourceProvider, userProvider, sessionProvider);
    }
}
