/*
 * Dagger Factory for CouponDetailViewModelFactory. It holds five providers, and get hands them,
 * unchanged and in order, to the static create, which wraps them in a new view model factory.
 * Nothing is resolved here; each provider is first called only when the built factory creates a
 * view model.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.google.android.play.core.review.ReviewManager;

import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

public final class CouponDetailViewModelFactoryProvider implements Factory<CouponDetailViewModelFactory> {
    private final Provider<CouponRepository> couponRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ReviewManager> reviewManagerProvider;
    private final Provider<NetworkChecker> networkCheckerProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Stores the providers only. Their order matches both create and the view model factory's
     * constructor.
     */
    public CouponDetailViewModelFactoryProvider(Provider<CouponRepository> couponRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReviewManager> reviewManagerProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.networkCheckerProvider = networkCheckerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public CouponDetailViewModelFactory get() {
        // Every get returns a new factory, though all of them share these same provider objects.
        return create(couponRepositoryProvider, userRepositoryProvider, reviewManagerProvider, networkCheckerProvider, analyticsHelperProvider);
    }

    public static CouponDetailViewModelFactory create(
            Provider<CouponRepository> couponRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ReviewManager> reviewManagerProvider,
            Provider<NetworkChecker> networkCheckerProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        // Static path that builds the view model factory directly from providers, for callers that
        // have no CouponDetailViewModelFactoryProvider instance.
        return new CouponDetailViewModelFactory(couponRepositoryProvider, userRepositoryProvider, reviewManagerProvider, networkCheckerProvider, analyticsHelperProvider);
    }
}
