package in.norvodor.trafficsahayakapp.ui.videorecording;

/**
 * Type that VideoRecordingBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface VideoRecordingInjector {
  void inject(VideoRecordingFragment fragment);
}
