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
 * Field names do not match their types. couponRepositoryProvider supplies a UserRepository,
 * userProvider a NetworkChecker, and sessionProvider an AnalyticsHelper. Keep positions aligned
 * with the CouponDetailViewModel constructor when reordering.
 */
public final class CouponDetailViewModelFactory implements ViewModelAssistedFactory<CouponDetailViewModel> {

    private final Provider<CouponRepository> appRepositoryProvider;
    private final Provider<UserRepository> couponRepositoryProvider;
    private final Provider<ReviewManager> couponDataSourceProvider;
    private final Provider<NetworkChecker> userProvider;
    private final Provider<AnalyticsHelper> sessionProvider;

    CouponDetailViewModelFactory(Provider<CouponRepository> appRepositoryProvider,
            Provider<UserRepository> couponRepositoryProvider,
            Provider<ReviewManager> couponDataSourceProvider,
            Provider<NetworkChecker> userProvider,
            Provider<AnalyticsHelper> sessionProvider) {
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
    public CouponDetailViewModel create(SavedStateHandle  store) {
        return new CouponDetailViewModel(appRepositoryProvider.get(),
                couponRepositoryProvider.get(),
                couponDataSourceProvider.get(),
                userProvider.get(),
                sessionProvider.get());
    }
}
