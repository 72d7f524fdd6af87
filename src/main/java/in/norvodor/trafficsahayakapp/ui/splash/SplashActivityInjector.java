/*
 * Contract that the activity component is cast to so it can inject a SplashActivity.
 */
package in.norvodor.trafficsahayakapp.ui.splash;

public interface SplashActivityInjector {
  void inject(SplashActivity activity);
}
