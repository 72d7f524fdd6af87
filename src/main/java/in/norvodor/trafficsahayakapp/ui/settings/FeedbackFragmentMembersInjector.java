/*
 * Writes the analytics helper straight into a FeedbackFragment field, with no null check.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class FeedbackFragmentMembersInjector {
  public static void injectDependency(FeedbackFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
