package in.norvodor.trafficsahayakapp;

import in.norvodor.trafficsahayakapp.q.ThemeManager;

public final class AppFieldInjector {
    public static void setCrashlytics(App instance, com.google.firebase.crashlytics.c crashlytics) {
        instance.crashlytics = crashlytics;
    }

    public static void setRemoteConfig(App instance,
            in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void setAnalytics(App instance,
            in.norvodor.trafficsahayakapp.m.d.h.ReferralManager referralManager) {
        instance.referralManager = referralManager;
    }

    public static void setSessionStore(App instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void setImageLoader(App instance, f.o.b.a workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
