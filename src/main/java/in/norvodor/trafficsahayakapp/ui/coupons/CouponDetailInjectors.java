package in.norvodor.trafficsahayakapp.ui.coupons;

import com.google.android.play.core.review.ReviewManager;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class CouponDetailInjectors {

    /**
     * setSession writes analyticsHelper and setDataSource writes reviewManager. Both are unchecked
     * field writes.
     */
    public static void setSession(CouponDetailFragment instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void setDataSource(CouponDetailFragment instance, ReviewManager manager) {
        instance.reviewManager = manager;
    }
}
