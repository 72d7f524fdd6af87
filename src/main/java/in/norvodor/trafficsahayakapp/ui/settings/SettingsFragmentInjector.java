package in.norvodor.trafficsahayakapp.ui.settings;

/**
 * SettingsBottomSheetBase.inject casts its component to this type, so the component must implement
 * it.
 */
public interface SettingsFragmentInjector {
  void injectFragment(SettingsFragment fragment);
}
