package in.norvodor.trafficsahayakapp.ui.splash;

import android.os.Bundle;

import androidx.lifecycle.v0;

/**
 * Base for the splash activity. Members are injected at the start of onCreate.
 */
public abstract class SplashActivityBase extends androidx.appcompat.app.c implements h.b.c.b {
  private volatile h.b.b.c.d.a componentManager;

  private final Object componentManagerLock = new Object();

  SplashActivityBase() {
    super();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the fields are already set while the superclass's
    // creation logic runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  /**
   * Double-checked locking: a volatile read without the lock, and at most one creation per
   * instance.
   */
  public final h.b.b.c.d.a componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected h.b.b.c.d.a createComponentManager() {
    return new h.b.b.c.d.a(this);
  }

  /**
   * Prefers the factory supplied by the component, falling back to the default one.
   */
  @Override
  public v0.b m() {
    v0.b hiltFactory = h.b.b.c.c.a.a(this);
    if (hiltFactory != null) {
      return hiltFactory;
    }
    return super.m();
  }

  /**
   * Injects this activity's members through the generated component.
   */
  protected void inject() {
    ((in.norvodor.trafficsahayakapp.ui.splash.SplashActivityInjector) d()).inject(
        h.b.c.d.a(this));
  }
}
