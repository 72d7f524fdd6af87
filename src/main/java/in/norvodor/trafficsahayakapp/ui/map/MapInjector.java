package in.norvodor.trafficsahayakapp.ui.map;

/**
 * Type that d() must return; MapBaseFragment casts to it.
 */
public interface MapInjector {
  void inject(MapFragment fragment);
}
