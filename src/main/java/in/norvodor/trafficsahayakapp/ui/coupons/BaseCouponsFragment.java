/*
 * Hooks a data-binding fragment into Hilt. Attaching creates a context wrapper over the host
 * context and, the first time only, injects via a lazily built FragmentComponentManager whose
 * component is cast to CouponsComponent. The non-null wrapper both marks injection as finished and
 * is what getContext returns, inflaters are re-wrapped per call, and Hilt's fragment ViewModel
 * factory is preferred when present.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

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

public abstract class BaseCouponsFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the lock-free null check in getComponentManager only ever sees a completely
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // Fails through checkState when an earlier wrapper resolves to a different activity than
        // the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureInjected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Calling ensureInjected from both overloads is harmless, because only a null wrapper
        // leads to injection.
        ensureInjected();
    }

    private void ensureInjected() {
        if (hiltContextWrapper == null) {
            // super.getContext() supplies the base context, since getContext() here would return the still-null
            // wrapper.
            hiltContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Null before attach and set exactly once afterwards; getContext hands this field back
     * directly.
     */
    private ContextWrapper hiltContextWrapper;

    public final FragmentComponentManager getComponentManager() {
        // The check runs again inside the lock so that concurrent first calls still create only
        // one manager.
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
        CouponsComponent couponsInjector =
                (CouponsComponent) generatedComponent();
        UnsafeCasts.unsafeCast(
                this);
        // Requires the concrete subclass to be CouponsFragment, or this cast throws
        // ClassCastException during attach.
        couponsInjector.inject((CouponsFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the superclass's inflater together with this fragment, building a new wrapper each
        // time this method runs.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // A null from Hilt means the superclass's default factory is returned.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
