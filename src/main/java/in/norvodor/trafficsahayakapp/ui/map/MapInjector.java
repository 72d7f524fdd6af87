package in.norvodor.trafficsahayakapp.ui.map;

/**
 * Type that generatedComponent() must return; MapBaseFragment casts to it.
 */
public interface MapInjector {
  void inject(MapFragment fragment);
}
