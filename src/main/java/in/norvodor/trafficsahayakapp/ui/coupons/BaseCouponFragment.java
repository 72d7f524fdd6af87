package in.norvodor.trafficsahayakapp.ui.coupons;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.v0;

import in.norvodor.trafficsahayakapp.ui.BaseBindingFragment;

public abstract class BaseCouponFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements h.b.c.b {

    private volatile h.b.b.c.d.g_2 componentManager;

    private final Object componentLock = new Object();

    @Override
    public void n0(Activity activity) {
        super.n0(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // A second attach must match the activity behind the existing wrapper. Attaching to a
        // different activity fails this check instead of reusing stale injection.
        h.b.c.c.d(
                contextWrapper == null || h.b.b.c.d.g_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Shared with the other attach path. Only the first call injects.
        ensureInjected();
    }

    @Override
    public void o0(Context context) {
        super.o0(context);
        ensureInjected();
    }

    private void ensureInjected() {
        if (hiltContextWrapper == null) {
            // Uses super.x() because this class's x() returns the wrapper being built, which is
            // still null.
            hiltContextWrapper =
                    h.b.b.c.d.g_2.b(super.x(), this);
            inject();
        }
    }

    /**
     * Null until the first injection. It also serves as the "already injected" marker.
     */
    private ContextWrapper hiltContextWrapper;

    /**
     * Double-checked locking: createComponentManager runs at most once per fragment.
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

    /**
     * Casts itself to CouponHistoryFragment, so the concrete subclass must be that type or this
     * throws.
     */
    protected void inject() {
        CouponFragmentComponent couponHistoryInjector =
                (CouponFragmentComponent) d();
        h.b.c.d.a(
                this);
        couponHistoryInjector.inject((CouponHistoryFragment) this);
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
        // Null before the first attach has injected.
        return hiltContextWrapper;
    }

    @Override
    public v0.b y() {
        // A non-null factory found for this fragment wins. Otherwise the superclass default
        // applies.
        v0.b factory = h.b.b.c.c.a.c(this);
        if (factory != null) {
            return factory;
        }
        return super.y();
    }
}
