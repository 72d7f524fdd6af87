package in.norvodor.trafficsahayakapp.ui.violationhistory;

/**
 * Type that ViolationHistoryBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface ViolationHistoryInjector {
  void inject(ViolationHistoryFragment fragment);
}
