package in.norvodor.trafficsahayakapp.ui.coupons;

import in.norvodor.trafficsahayakapp.data.mappers.CouponEntityMapper;
import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class CouponHistoryInjectors {

    /**
     * setSession writes analyticsHelper and setDataSource writes mapper. Neither checks for null.
     */
    public static void setSession(CouponHistoryFragment instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void setDataSource(CouponHistoryFragment instance, CouponEntityMapper mapper) {
        instance.mapper = mapper;
    }
}
