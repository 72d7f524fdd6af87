/*
 * Contract that the activity component is cast to so it can inject a SettingsActivity.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

public interface SettingsActivityInjector {
  void inject(SettingsActivity activity);
}
