package in.norvodor.trafficsahayakapp.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import h.b.b.c.d.h_2;

public abstract class HiltFcmService extends FirebaseMessagingService implements h.b.c.b {

    private volatile h_2 component;

    private final Object componentLock = new Object();

    HiltFcmService() {}

    @Override
    public final Object d() {
        return getComponent().d();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // superclass onCreate runs.
        injectMembers();
        super.onCreate();
    }

    protected h_2 createComponent() {
        return new h.b.b.c.d.h_2(this);
    }

    /**
     * Double-checked locking on a volatile field means createComponent runs at most once, even
     * when first calls race.
     */
    public final h_2 getComponent() {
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
        FcmServiceInjector fcmServiceGeneratedInjector = (FcmServiceInjector) d();
        h.b.c.d.a(this);
        fcmServiceGeneratedInjector.injectService((FcmService) this);
    }
}
