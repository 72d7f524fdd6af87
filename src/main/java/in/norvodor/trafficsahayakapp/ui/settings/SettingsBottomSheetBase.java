package in.norvodor.trafficsahayakapp.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0;

/**
 * Base for the settings bottom sheet. It wraps its context the first time it is attached and
 * injects members at that point.
 */
public abstract class SettingsBottomSheetBase extends com.google.android.material.bottomsheet.b implements h.b.c.b {
  private ContextWrapper contextWrapper;

  private volatile h.b.b.c.d.g_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both attach overrides call this. The null check means the wrapper is built and inject() runs
   * only once per instance.
   */
  private void initializeContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = h.b.b.c.d.g_2.b(super.x(), this);
      inject();
    }
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  /**
   * Double-checked locking: the volatile field makes the unlocked read see a fully built manager,
   * and the lock limits creation to at most once.
   */
  public final h.b.b.c.d.g_2 componentManager() {
    if (this.componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected h.b.b.c.d.g_2 createComponentManager() {
    return new h.b.b.c.d.g_2(this);
  }

  @Override
  public LayoutInflater A0(Bundle savedInstanceState) {
    return LayoutInflater.from(h.b.b.c.d.g_2.c(super.A0(savedInstanceState), this));
  }

  @Override
  public void n0(Activity activity) {
    super.n0(activity);
    ContextWrapper wrapper = contextWrapper;
    // A later attach must be to the same activity the existing wrapper was built on. The first
    // attach always passes because the wrapper is still null.
    h.b.c.c.d(
        wrapper == null || h.b.b.c.d.g_2.e(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
  }

  @Override
  public void o0(Context context) {
    super.o0(context);
    initializeContext();
  }

  /**
   * This is null until the first attach has run initializeContext.
   */
  @Override
  public Context x() {
    return contextWrapper;
  }

  /**
   * Prefers the factory supplied by the component, falling back to the default one.
   */
  @Override
  public v0.b y() {
    v0.b hiltFactory = h.b.b.c.c.a.c(this);
    if (hiltFactory != null) {
      return hiltFactory;
    }
    return super.y();
  }

  /**
   * Injects this fragment's members through the generated component.
   */
  protected void inject() {
    ((in.norvodor.trafficsahayakapp.ui.settings.SettingsFragmentInjector) d()).injectFragment(h.b.c.d.a(this));
  }
}
