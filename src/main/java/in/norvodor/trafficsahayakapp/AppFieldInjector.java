/*
 * Static setters that store each dependency straight into the matching field of an App instance;
 * AppComponent.initialize calls all five at startup. They check nothing, so a null argument is
 * stored as null and a repeated call replaces the earlier value.
 */
package in.norvodor.trafficsahayakapp;

import in.norvodor.trafficsahayakapp.util.ThemeManager;

public final class AppFieldInjector {
    public static void setCrashlytics(App instance, com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
        instance.crashlytics = crashlytics;
    }

    public static void setFirebaseRepository(App instance,
            in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void setReferralManager(App instance,
            in.norvodor.trafficsahayakapp.datalayer.network.manager.ReferralManager referralManager) {
        instance.referralManager = referralManager;
    }

    public static void setThemeManager(App instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void setWorkerFactory(App instance, androidx.hilt.work.HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
