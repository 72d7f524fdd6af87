/*
 * Builds CouponDetailViewModel instances for Hilt's ViewModel factory from five providers fixed at
 * construction: coupon repository, user repository, review manager, network checker and analytics
 * helper. create ignores the SavedStateHandle and calls every provider on each invocation, so
 * whether two view models share a dependency depends on how each provider is scoped.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import javax.inject.Provider;
import com.google.android.play.core.review.ReviewManager;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository;
import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;
import in.norvodor.trafficsahayakapp.util.NetworkChecker;

/**
 * Keep the providers' positions aligned with the CouponDetailViewModel constructor when
 * reordering.
 */
public final class CouponDetailViewModelFactory implements ViewModelAssistedFactory<CouponDetailViewModel> {

    private final Provider<CouponRepository> couponRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ReviewManager> reviewManagerProvider;
    private final Provider<NetworkChecker> networkCheckerProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Called by CouponDetailViewModelFactoryProvider.create; the providers are stored as given and
     * none of them is called here.
     */
    CouponDetailViewModelFactory(Provider<CouponRepository> couponRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ReviewManager> reviewManagerProvider,
            Provider<NetworkChecker> networkCheckerProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.networkCheckerProvider = networkCheckerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public CouponDetailViewModel create(SavedStateHandle  store) {
        // Providers are resolved in argument order, so one that throws leaves the later ones
        // uncalled and no view model is built.
        return new CouponDetailViewModel(couponRepositoryProvider.get(),
                userRepositoryProvider.get(),
                reviewManagerProvider.get(),
                networkCheckerProvider.get(),
                analyticsHelperProvider.get());
    }
}
