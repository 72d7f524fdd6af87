/*
 * Connects a data-binding fragment to Hilt. On attach it wraps the host context, and that first
 * wrap triggers injection through a FragmentComponentManager built on demand, whose component must
 * be a CouponHistoryComponent. The wrapper field then acts both as the done flag and as
 * getContext's return value, and Hilt's fragment ViewModel factory replaces the default whenever
 * it returns one.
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

public abstract class BaseCouponHistoryFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Set on first use by getComponentManager. Being volatile lets the unlocked null check see a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; if it does not,
        // checkState fails, so this fragment cannot be moved to a new host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureInjected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach(Activity) also calls ensureInjected, but only the first call finds the wrapper
        // null and injects.
        ensureInjected();
    }

    private void ensureInjected() {
        if (hiltContextWrapper == null) {
            // Uses super.getContext() because this class's getContext() returns the wrapper being built, which is
            // still null.
            hiltContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Stays null until attach, so getContext returns null for a fragment that is not attached yet.
     */
    private ContextWrapper hiltContextWrapper;

    public final FragmentComponentManager getComponentManager() {
        // The second null check under componentLock keeps two racing threads from each creating a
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
        CouponHistoryComponent couponHistoryInjector =
                (CouponHistoryComponent) generatedComponent();
        UnsafeCasts.unsafeCast(
                this);
        // Passes itself as CouponHistoryFragment; any other subclass makes this cast throw at
        // attach time.
        couponHistoryInjector.inject((CouponHistoryFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is made on every call, built from the superclass's inflater and this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // When Hilt supplies no fragment factory, the superclass's default is used instead.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
