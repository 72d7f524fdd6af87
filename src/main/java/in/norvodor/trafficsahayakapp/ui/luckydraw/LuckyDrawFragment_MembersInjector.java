/*
 * Assigns the given AnalyticsHelper reference straight to a LuckyDrawFragment's analyticsHelper
 * field, with no null check.
 */
package in.norvodor.trafficsahayakapp.ui.luckydraw;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class LuckyDrawFragment_MembersInjector {
  public static void injectAnalyticsHelper(LuckyDrawFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
