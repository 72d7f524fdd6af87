package in.norvodor.trafficsahayakapp.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.v0;

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

/**
 * Only MapFragment may extend this: inject() casts this to it and d() to MapInjector, so anything
 * else throws on first attach.
 */
public abstract class MapBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements h.b.c.b {
  private ContextWrapper componentContext;

  private volatile h.b.b.c.d.g_2 componentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and runs member injection on first attach.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // Assigned before inject(), so an inject that throws is never repeated.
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
    // Double-checked with a volatile field, so only one manager is created per instance.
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
    MapInjector injector = (MapInjector) d();
    h.b.c.d.a(this);
    injector.inject((MapFragment) this);
  }
  @Override
  public final Object d() {
    return getComponentManager().d();
  }
  @Override
  public void n0(Activity activity) {
    super.n0(activity);

    ContextWrapper wrappedContext = componentContext;

    // The first attach passes; later attaches must resolve to the same activity.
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
    // Null before the first attach.
    return componentContext;
  }
  @Override
  public v0.b y() {
    v0.b defaultViewModelFactory = h.b.b.c.c.a.c(this);
    return defaultViewModelFactory != null ? defaultViewModelFactory : super.y();
  }
}
