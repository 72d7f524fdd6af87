/*
 * Writes the analytics helper straight into a SplashActivity field; a null argument is stored as
 * is.
 */
package in.norvodor.trafficsahayakapp.ui.splash;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class SplashActivityMembersInjector {
  public static void injectDependency(SplashActivity instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
