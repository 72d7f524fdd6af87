/*
 * Adds Hilt injection to a material bottom-sheet dialog fragment used by MoreNavigationFragment.
 * The first attach wraps the host context, gets the component from a FragmentComponentManager
 * created lazily under a lock, and calls inject. That wrapped context is then what getContext
 * returns, and onGetLayoutInflater wraps the inflater the same way. A later attach to another
 * activity is rejected, and ViewModels use Hilt's fragment factory whenever it returns one.
 */
package in.norvodor.trafficsahayakapp.ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only MoreNavigationFragment may extend this: inject() casts this to it and generatedComponent() to MoreInjector,
 * so anything else throws on first attach.
 */
public abstract class MoreBaseBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * This stays null until the first attach. Its being set is the only signal that injection has
   * already run.
   */
  private ContextWrapper componentContext;

  /**
   * It is volatile so that the unlocked read in getComponentManager never sees a half-built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and runs member injection on first attach.
  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);

      inject();
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Each call wraps whatever inflater the dialog superclass returns, so views inflated here get
    // a context bound to this fragment.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops a racing thread from replacing a manager that
      // another thread has just created.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }
  protected void inject() {
    MoreInjector injector = (MoreInjector) generatedComponent();
    injector.inject((MoreNavigationFragment) this);
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    // The check is skipped when no wrapper exists yet. Otherwise the activity behind the wrapper
    // must be the exact new activity, or IllegalStateException is thrown.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNeeded();
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Whichever overload runs second finds componentContext set, so inject runs at most once per
    // instance.
    injectIfNeeded();
  }
  @Override
  public Context getContext() {
    // This returns null before the first attach, instead of the host context.
    return componentContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    // The superclass factory is used only when Hilt's lookup returns null.
    return defaultViewModelFactory != null ? defaultViewModelFactory : super.getDefaultViewModelProviderFactory();
  }
}
