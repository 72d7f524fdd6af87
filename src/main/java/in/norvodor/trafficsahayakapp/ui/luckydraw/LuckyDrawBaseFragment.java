/*
 * Lets a data-binding fragment take part in Hilt injection. On the first attach it wraps the host
 * context, gets the fragment's component from a FragmentComponentManager that is created lazily,
 * and hands itself to that component's inject method. After that, getContext returns the wrapped
 * context and inflated views get a wrapped inflater. ViewModels come from Hilt's fragment factory
 * when one exists.
 */
package in.norvodor.trafficsahayakapp.ui.luckydraw;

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

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

public abstract class LuckyDrawBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * This is null until the first attach, and the null check on it is what limits inject to one run
   * per instance. No code in this class clears it.
   */
  private ContextWrapper componentContext;

  /**
   * It is volatile so that a thread seeing a non-null value also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and runs member injection on first attach.
  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      inject();
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }
  public final FragmentComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two racing
    // threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  protected void inject() {
    // This throws ClassCastException unless this object is a LuckyDrawFragment and the component
    // implements LuckyDrawInjector.
    LuckyDrawInjector injector = (LuckyDrawInjector) generatedComponent();
    injector.inject((LuckyDrawFragment) this);
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    // Re-attaching to a different activity throws IllegalStateException here, because the wrapper
    // from the first attach would still resolve to the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNeeded();
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }
  @Override
  public Context getContext() {
    // Before the first attach this returns null, not the host context.
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return defaultViewModelFactory != null ? defaultViewModelFactory : super.getDefaultViewModelProviderFactory();
  }
}
