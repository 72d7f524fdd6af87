/*
 * Adds Hilt injection to a bottom sheet dialog fragment. The first attach wraps the host context
 * and injects members through a component that componentManager builds lazily. getContext, the
 * layout inflater and the default ViewModel factory all go through that wrapper or component, so
 * code that runs before the first attach sees a null context.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the feedback bottom sheet. It wraps its context the first time it is attached and
 * injects members at that point.
 */
public abstract class FeedbackBottomSheetBase extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first attach, which makes it both the context holder and the flag that
   * injection has already run.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private void initializeContext() {
    // Either onAttach overload can reach this more than once, and the null check limits inject to
    // a single run per instance.
    if (this.contextWrapper == null) {
      this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked: once the manager is set, the unlocked read skips the lock, and the second
    // read under the lock stops two racing threads from each building a manager.
    if (this.componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater's context is wrapped too, so views inflated for this sheet are tied to this
    // fragment rather than only to the activity.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an earlier attach wrapped a different activity, which means this instance was
    // carried over to a new host. The first attach always passes because the wrapper is still
    // null.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  @Override
  public Context getContext() {
    // Returns the wrapper, not the base context, so the result stays null until the first attach.
    return contextWrapper;
  }

  /**
   * Prefers the factory supplied by the component, falling back to the default one.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (hiltFactory != null) {
      return hiltFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Injects this fragment's members through the generated component.
   */
  protected void inject() {
    ((in.norvodor.trafficsahayakapp.ui.settings.FeedbackFragmentInjector) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
