/*
 * Assigns the given AnalyticsHelper reference directly to a MapFragment's analyticsHelper field,
 * with no null check.
 */
package in.norvodor.trafficsahayakapp.ui.map;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class MapFragment_MembersInjector {
  public static void injectAnalyticsHelper(MapFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
