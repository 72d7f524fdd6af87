/*
 * Gives the fragment a Hilt component and injects it on its first attach. The onAttach overloads
 * call injectIfNeeded, which wraps the host context and casts the result of generatedComponent to
 * the injector. generatedComponent builds its manager lazily, once, under a lock. After that,
 * getContext returns the wrapper, and the layout inflater is built on a wrapped context as well,
 * so views and view models of this fragment get the component's bindings.
 */
package in.norvodor.trafficsahayakapp.ui.violationhistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

/**
 * Hilt base of ViolationDetailFragment (what Hilt generates for an @AndroidEntryPoint fragment): wraps the context,
 * injects ViolationDetailFragment through ViolationDetailInjector on first attach and supplies the Hilt view-model factory.
 */
public abstract class ViolationDetailBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; while it is null the fragment counts as not injected, and
   * getContext returns this value.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
   * manager from another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A private lock object, so the lazy build never locks on the fragment instance.
   */
  private final Object componentLock = new Object();

  /**
   * Injects only while componentContext is null, so the fields are injected once however often the
   * fragment attaches.
   */
  private void injectIfNeeded() {
    if (componentContext == null) {
      // Reads super.getContext(), since the override below returns this field, which is not yet
      // set.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ((ViolationDetailInjector) generatedComponent()).inject(UnsafeCasts.<ViolationDetailFragment>unsafeCast(this));
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // The wrapped context lets views inflated for this fragment reach the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips locking once built, and the inner check keeps
    // two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach has to come from the first attach's activity, because the stored wrapper
    // and the injected fields stay bound to it.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }
  @Override
  public Context getContext() {
    // Null before the first attach, the wrapper after it; the field is not reset by this class.
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the Hilt factory and uses the default factory when getFragmentFactory returns null.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
