package in.norvodor.trafficsahayakapp.ui.login;

/**
 * BaseLoginActivity.inject casts its component to this type, so the component must implement it.
 */
public interface LoginActivityInjector {
  void inject(LoginActivity activity);
}
