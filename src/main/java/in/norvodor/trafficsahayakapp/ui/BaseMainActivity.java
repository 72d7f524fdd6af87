package in.norvodor.trafficsahayakapp.ui;

import android.os.Bundle;

import androidx.lifecycle.v0;

public abstract class BaseMainActivity extends androidx.appcompat.app.c implements h.b.c.b {

    private volatile h.b.b.c.d.a componentManager;

    private final Object componentLock = new Object();

    BaseMainActivity() {}

    @Override
    public final Object d() {
        return getComponent().d();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the injected fields are set before the superclass onCreate
        // runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    protected h.b.b.c.d.a createComponent() {
        return new h.b.b.c.d.a(this);
    }

    /**
     * Double-checked locking: createComponent runs at most once, and later calls read the volatile
     * field without taking the lock.
     */
    public final h.b.b.c.d.a getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponent();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        MainActivityComponent mainActivityGeneratedInjector =
                (MainActivityComponent) d();
        h.b.c.d.a(this);
        mainActivityGeneratedInjector.inject((MainActivity) this);
    }

    @Override
    public v0.b m() {
        v0.b factory = h.b.b.c.c.a.a(this);
        if (factory != null) {
            return factory;
        }
        return super.m();
    }
}
