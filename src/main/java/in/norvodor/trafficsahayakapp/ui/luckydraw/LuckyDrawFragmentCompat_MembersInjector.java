package in.norvodor.trafficsahayakapp.ui.luckydraw;

import in.norvodor.trafficsahayakapp.common.AnalyticsHelper;

public final class LuckyDrawFragmentCompat_MembersInjector {
  /**
   * Writes analyticsHelper directly, so that field cannot be private.
   */
  public static void injectPreferences(LuckyDrawCompatFragment instance, AnalyticsHelper preferences) {
    instance.analyticsHelper = preferences;
  }
}
