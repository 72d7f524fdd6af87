package in.norvodor.trafficsahayakapp.ui.violationhistory;

/**
 * Type that ViolationDetailBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface ViolationHistoryFragmentCompatInjector {
  void inject(ViolationDetailFragment fragment);
}
