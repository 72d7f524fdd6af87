package in.norvodor.trafficsahayakapp.ui.savedvideos;

/**
 * Type that SavedVideosBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface SavedVideosInjector {
  void inject(SavedVideosFragment fragment);
}
