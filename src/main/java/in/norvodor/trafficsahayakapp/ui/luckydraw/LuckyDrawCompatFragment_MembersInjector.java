/*
 * Assigns the given AnalyticsHelper reference straight to a LuckyDrawCompatFragment's
 * analyticsHelper field, with no null check.
 */
package in.norvodor.trafficsahayakapp.ui.luckydraw;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class LuckyDrawCompatFragment_MembersInjector {
  public static void injectAnalyticsHelper(LuckyDrawCompatFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
