package in.norvodor.trafficsahayakapp.ui.coupons;

import in.norvodor.trafficsahayakapp.q.AnalyticsHelper;

public final class CouponDetailInjectors {

    /**
     * setSession writes analyticsHelper and setDataSource writes reviewManager. Both are unchecked
     * field writes.
     */
    public static void setSession(CouponDetailFragment instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void setDataSource(CouponDetailFragment instance, g.d.b.g.a.d.b manager) {
        instance.reviewManager = manager;
    }
}
