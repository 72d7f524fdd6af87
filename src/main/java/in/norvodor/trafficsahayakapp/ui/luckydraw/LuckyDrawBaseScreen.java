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
 * Only LuckyDrawCompatFragment may extend this, and d() must return a
 * LuckyDrawFragmentCompatInjector; otherwise the casts in inject() throw on first attach.
 */
public abstract class LuckyDrawBaseScreen<V extends ViewDataBinding> extends BaseBindingFragment<V> implements h.b.c.b {
  private ContextWrapper componentContext;

  private volatile h.b.b.c.d.g_2 componentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and runs member injection on first attach.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // Set before inject(), so an inject that throws is not retried.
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
    // Volatile field and recheck under the lock ensure a single manager per instance.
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
    LuckyDrawFragmentCompatInjector injector = (LuckyDrawFragmentCompatInjector) d();
    h.b.c.d.a(this);
    injector.inject((LuckyDrawCompatFragment) this);
  }
  @Override
  public final Object d() {
    return getComponentManager().d();
  }
  @Override
  public void n0(Activity activity) {
    super.n0(activity);

    ContextWrapper wrappedContext = componentContext;

    // The first attach passes; a later one must resolve to the same activity.
    h.b.c.c.d(wrappedContext == null || h.b.b.c.d.g_2.e(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNeeded();
  }
  @Override
  public void o0(Context context) {
    super.o0(context);
    // Both attach paths call this; the null guard turns the second call into a no-op.
    injectIfNeeded();
  }
  @Override
  public Context x() {
    return componentContext;
  }
  @Override
  public v0.b y() {
    v0.b defaultViewModelFactory = h.b.b.c.c.a.c(this);
    return defaultViewModelFactory != null ? defaultViewModelFactory : super.y();
  }
}
