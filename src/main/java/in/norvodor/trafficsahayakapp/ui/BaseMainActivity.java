/*
 * Activity base that wires Hilt into MainActivity: onCreate injects first, using a component
 * obtained from an ActivityComponentManager that is built on first use and cast to
 * MainActivityComponent. It also replaces the default ViewModel factory with Hilt's activity
 * factory when one is returned, so ViewModels requested without an explicit factory go through
 * Hilt.
 */
package in.norvodor.trafficsahayakapp.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMainActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    BaseMainActivity() {}

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so the injected fields are set before any of the
        // superclass's onCreate work runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponent() {
        // Double-checked locking on the volatile field, so only one manager is created per
        // activity instance even under concurrent first calls.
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
                (MainActivityComponent) generatedComponent();
        mainActivityGeneratedInjector.inject((MainActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // A null result from Hilt falls back to the superclass's default factory.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
