package in.norvodor.trafficsahayakapp.ui.coupons;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.v0;

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

public abstract class BaseCouponsFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements h.b.c.b {

    private volatile h.b.b.c.d.g_2 componentManager;

    private final Object componentLock = new Object();

    @Override
    public void n0(Activity activity) {
        super.n0(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // Rejects a later attach whose activity differs from the one behind the existing wrapper.
        h.b.c.c.d(
                contextWrapper == null || h.b.b.c.d.g_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Called from both attach paths. The null check keeps injection to a single run.
        ensureInjected();
    }

    @Override
    public void o0(Context context) {
        super.o0(context);
        ensureInjected();
    }

    private void ensureInjected() {
        if (hiltContextWrapper == null) {
            // super.x() supplies the base context, since x() here would return the still-null
            // wrapper.
            hiltContextWrapper =
                    h.b.b.c.d.g_2.b(super.x(), this);
            inject();
        }
    }

    /**
     * Stays null until injection. Its null state gates ensureInjected.
     */
    private ContextWrapper hiltContextWrapper;

    /**
     * Double-checked locking on a volatile field creates the manager only once.
     */
    public final h.b.b.c.d.g_2 getComponentManager() {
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
        CouponsComponent couponsInjector =
                (CouponsComponent) d();
        h.b.c.d.a(
                this);
        // Casts itself to CouponsFragment, so any other concrete subclass would throw here.
        couponsInjector.inject((CouponsFragment) this);
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public LayoutInflater A0(Bundle savedInstanceState) {
        return LayoutInflater.from(h.b.b.c.d.g_2.c(super.A0(savedInstanceState), this));
    }

    @Override
    public Context x() {
        // Null until the first attach has injected.
        return hiltContextWrapper;
    }

    @Override
    public v0.b y() {
        // Falls back to the superclass factory only when none is found for this fragment.
        v0.b factory = h.b.b.c.c.a.c(this);
        if (factory != null) {
            return factory;
        }
        return super.y();
    }
}
