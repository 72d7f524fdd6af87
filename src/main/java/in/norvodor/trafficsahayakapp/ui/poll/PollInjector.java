package in.norvodor.trafficsahayakapp.ui.poll;

/**
 * Type that PollBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface PollInjector {
  void inject(PollFragment fragment);
}
