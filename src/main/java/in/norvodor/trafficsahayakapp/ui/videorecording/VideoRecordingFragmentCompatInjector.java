package in.norvodor.trafficsahayakapp.ui.videorecording;

/**
 * Type that VideoSubmitBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface VideoRecordingFragmentCompatInjector {
  void inject(VideoSubmitFragment fragment);
}
