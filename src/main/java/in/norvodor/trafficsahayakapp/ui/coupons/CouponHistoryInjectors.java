/*
 * Sets CouponHistoryFragment's dependency fields from outside the class by assigning them
 * directly, so analyticsHelper and mapper must stay visible to this package.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import in.norvodor.trafficsahayakapp.data.mappers.CouponEntityMapper;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class CouponHistoryInjectors {

    /**
     * injectAnalyticsHelper writes analyticsHelper and injectMapper writes mapper. Neither checks for
     * null.
     */
    public static void injectAnalyticsHelper(CouponHistoryFragment instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void injectMapper(CouponHistoryFragment instance, CouponEntityMapper mapper) {
        instance.mapper = mapper;
    }
}
