/*
 * One static setter that writes an AnalyticsHelper into a CouponsFragment's analyticsHelper field,
 * replacing any earlier value.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class CouponsInjectors {

    public static void injectAnalyticsHelper(CouponsFragment instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }
}
