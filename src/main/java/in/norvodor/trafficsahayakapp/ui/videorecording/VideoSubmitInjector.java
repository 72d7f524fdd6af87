package in.norvodor.trafficsahayakapp.ui.videorecording;

/**
 * Type that VideoSubmitBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface VideoSubmitInjector {
  void inject(VideoSubmitFragment fragment);
}
