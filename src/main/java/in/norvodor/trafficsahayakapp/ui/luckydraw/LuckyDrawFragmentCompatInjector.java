package in.norvodor.trafficsahayakapp.ui.luckydraw;

/**
 * Type that generatedComponent() must return; LuckyDrawCompatBaseFragment casts to it.
 */
public interface LuckyDrawFragmentCompatInjector {
  void inject(LuckyDrawCompatFragment fragment);
}
