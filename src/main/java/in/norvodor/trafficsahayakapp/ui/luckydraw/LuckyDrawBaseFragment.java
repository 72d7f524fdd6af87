package in.norvodor.trafficsahayakapp.ui.luckydraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.v0;

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

/**
 * Only LuckyDrawFragment may extend this: inject() casts this to it, so any other subclass throws
 * ClassCastException on first attach.
 */
public abstract class LuckyDrawBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements h.b.c.b {
  private ContextWrapper componentContext;

  private volatile h.b.b.c.d.g_2 componentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and runs member injection on first attach.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // Set before inject() runs, so an inject that throws is never retried on a later attach.
      componentContext = h.b.b.c.d.g_2.b(super.x(), this);

      inject();
    }
  }
  @Override
  public LayoutInflater A0(Bundle bundle) {
    return LayoutInflater.from(
        h.b.b.c.d.g_2.c(super.A0(bundle), this));
  }
  public final h.b.b.c.d.g_2 getComponentManager() {
    // The volatile field plus the second check under the lock give one manager per instance, fully
    // built when read.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected h.b.b.c.d.g_2 createComponentManager() {
    return new h.b.b.c.d.g_2(this);
  }
  protected void inject() {
    LuckyDrawInjector injector = (LuckyDrawInjector) d();
    h.b.c.d.a(this);
    injector.inject((LuckyDrawFragment) this);
  }
  @Override
  public final Object d() {
    return getComponentManager().d();
  }
  @Override
  public void n0(Activity activity) {
    super.n0(activity);

    ContextWrapper wrappedContext = componentContext;

    // Passes on the first attach while the context is still null; any later attach must resolve to
    // the same activity.
    h.b.c.c.d(wrappedContext == null || h.b.b.c.d.g_2.e(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNeeded();
  }
  @Override
  public void o0(Context context) {
    super.o0(context);
    injectIfNeeded();
  }
  @Override
  public Context x() {
    // Null until the first attach.
    return componentContext;
  }
  @Override
  public v0.b y() {
    v0.b defaultViewModelFactory = h.b.b.c.c.a.c(this);
    return defaultViewModelFactory != null ? defaultViewModelFactory : super.y();
  }
}
