/*
 * Writes the analytics helper straight into a SettingsActivity field; a null argument is stored as
 * is.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class SettingsActivityMembersInjector {
  public static void injectDependency(SettingsActivity instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
