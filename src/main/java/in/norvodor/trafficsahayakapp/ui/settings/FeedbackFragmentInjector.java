package in.norvodor.trafficsahayakapp.ui.settings;

/**
 * FeedbackBottomSheetBase.inject casts its component to this type, so the component must implement
 * it.
 */
public interface FeedbackFragmentInjector {
  void injectFragment(FeedbackFragment fragment);
}
