/*
 * Base Application that owns the app-wide component and injects App's fields at startup. The
 * ComponentSupplier builds a DaggerAppComponent with this application as its context,
 * ApplicationComponentManager holds it, and generatedComponent returns it. onCreate casts that
 * component to AppInitializer and runs initialize before Application.onCreate.
 */
package in.norvodor.trafficsahayakapp;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager calls get to create the component, which receives this application through
     * ApplicationContextModule.
     */
    private final ApplicationComponentManager component =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
                    componentBuilder.applicationContextModule(new ApplicationContextModule(BaseApplication.this));
                    return componentBuilder.build();
                }
            });

    public final ApplicationComponentManager getComponent() {
        return component;
    }


    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application's fields before the rest of startup runs.
        AppInitializer initializer = (AppInitializer) generatedComponent();
        // The cast works only when the running subclass is App; any other subclass fails here with
        // ClassCastException.
        initializer.initialize((App) this);
        super.onCreate();
    }
}
