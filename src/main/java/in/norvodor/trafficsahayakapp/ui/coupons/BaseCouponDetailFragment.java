package in.norvodor.trafficsahayakapp.ui.coupons;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.v0;

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

/**
 * Base class of CouponDetailFragment that sets up its Hilt injection.
 */
public abstract class BaseCouponDetailFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements h.b.c.b {

    /**
     * Null until the first injection. Its null state is what limits inject() to one run per
     * instance.
     */
    private ContextWrapper hiltContextWrapper;

    private volatile h.b.b.c.d.g_2 componentManager;
    private final Object componentLock = new Object();

    @Override
    public void n0(Activity activity) {
        super.n0(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // If a wrapper already exists, the value derived from it must be this same activity
        // object. A different one means the fragment outlived its first host, which fails the
        // check.
        h.b.c.c.d(
                contextWrapper == null || h.b.b.c.d.g_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both attach paths call this, so the null check turns the second call into a no-op.
        ensureInjected();
    }

    @Override
    public void o0(Context context) {
        super.o0(context);
        ensureInjected();
    }

    private void ensureInjected() {
        if (hiltContextWrapper == null) {
            // Built from super.x(), not x(), because the override below returns this wrapper,
            // which is still null here.
            hiltContextWrapper = h.b.b.c.d.g_2.b(super.x(), this);
            inject();
        }
    }

    /**
     * Double-checked locking on the volatile field creates the manager at most once.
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
        CouponDetailComponent couponDetailInjector =
                (CouponDetailComponent) d();
        h.b.c.d.a(this);
        couponDetailInjector.inject((CouponDetailFragment) this);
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
        // Returns null until ensureInjected has run.
        return hiltContextWrapper;
    }

    @Override
    public v0.b y() {
        // Prefers the factory found for this fragment. A null result falls back to the superclass
        // default.
        v0.b factory = h.b.b.c.c.a.c(this);
        if (factory != null) {
            return factory;
        }
        return super.y();
    }
}
