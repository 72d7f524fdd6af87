/*
 * Static hooks for a CouponDetailFragment's analytics helper and review manager fields. Each one
 * is independent and overwrites whatever value the field held before.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import com.google.android.play.core.review.ReviewManager;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class CouponDetailInjectors {

    /**
     * injectAnalyticsHelper writes analyticsHelper and injectReviewManager writes reviewManager. Both
     * are unchecked field writes.
     */
    public static void injectAnalyticsHelper(CouponDetailFragment instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void injectReviewManager(CouponDetailFragment instance, ReviewManager manager) {
        instance.reviewManager = manager;
    }
}
