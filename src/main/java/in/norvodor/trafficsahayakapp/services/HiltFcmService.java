/*
 * Gives the Firebase messaging service Hilt injection: onCreate injects members first and only
 * then lets the superclass start. injectMembers gets the component from a ServiceComponentManager
 * that getComponent builds once, casts it to FcmServiceInjector and passes itself as FcmService,
 * so any subclass that is not FcmService fails with ClassCastException. The package-private
 * constructor keeps subclasses in this package.
 */
package in.norvodor.trafficsahayakapp.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFcmService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    private volatile ServiceComponentManager component;

    private final Object componentLock = new Object();

    HiltFcmService() {}

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means the fields are already set when the superclass's
        // start-up code runs.
        injectMembers();
        super.onCreate();
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    public final ServiceComponentManager getComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // under componentLock stops two threads each creating a manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected void injectMembers() {
        FcmServiceInjector fcmServiceGeneratedInjector = (FcmServiceInjector) generatedComponent();
        fcmServiceGeneratedInjector.injectService((FcmService) this);
    }
}
