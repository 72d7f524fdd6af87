package in.norvodor.trafficsahayakapp.ui.violationhistory;

/**
 * Type that ViolationDetailBaseFragment.generatedComponent() must return; FragmentComponent implements it.
 */
public interface ViolationDetailInjector {
  void inject(ViolationDetailFragment fragment);
}
