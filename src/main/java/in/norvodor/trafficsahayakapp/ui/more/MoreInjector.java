package in.norvodor.trafficsahayakapp.ui.more;

/**
 * Type that generatedComponent() must return; MoreBaseBottomSheet casts to it.
 */
public interface MoreInjector {
  void inject(MoreNavigationFragment fragment);
}
