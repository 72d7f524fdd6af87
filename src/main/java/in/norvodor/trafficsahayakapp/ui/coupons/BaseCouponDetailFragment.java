/*
 * Wires Hilt into a data-binding fragment. Attaching builds a context wrapper around the host
 * context and then injects through a FragmentComponentManager created on first use, whose
 * component is cast to CouponDetailComponent. Once the wrapper is non-null, injection is treated
 * as done. getContext returns that wrapper, inflaters get a wrapper of their own, and ViewModels
 * use Hilt's fragment factory when one exists.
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

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

/**
 * Base class of CouponDetailFragment that sets up its Hilt injection.
 */
public abstract class BaseCouponDetailFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach. It serves as the injected-once flag and is what getContext
     * returns, so getContext yields null before attach.
     */
    private ContextWrapper hiltContextWrapper;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // Rejects a re-attach to another activity: a wrapper left from an earlier attach must
        // resolve to this same activity, otherwise checkState fails with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureInjected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads end in ensureInjected; its null check turns every call after the
        // first into a no-op, so one attach never injects twice.
        ensureInjected();
    }

    private void ensureInjected() {
        if (hiltContextWrapper == null) {
            // Built from super.getContext(), not getContext(), because the override below returns this wrapper,
            // which is still null here.
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field, so each fragment creates at most one
        // manager.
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
        CouponDetailComponent couponDetailInjector =
                (CouponDetailComponent) generatedComponent();
        // The cast needs the concrete subclass to be CouponDetailFragment, otherwise the first
        // attach throws ClassCastException.
        couponDetailInjector.inject((CouponDetailFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call builds a new wrapper around the superclass's inflater and this fragment, so
        // views inflated through it get a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // A null fragment factory falls back to the superclass's default.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
