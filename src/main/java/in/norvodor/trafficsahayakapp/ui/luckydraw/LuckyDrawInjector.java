package in.norvodor.trafficsahayakapp.ui.luckydraw;

/**
 * Type that generatedComponent() must return; LuckyDrawBaseFragment casts to it.
 */
public interface LuckyDrawInjector {
  void inject(LuckyDrawFragment fragment);
}
