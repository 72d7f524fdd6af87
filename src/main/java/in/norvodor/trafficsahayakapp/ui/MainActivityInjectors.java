/*
 * One static setter that stores a PreferenceStorage in a MainActivity's preferenceStorage field,
 * with no check.
 */
package in.norvodor.trafficsahayakapp.ui;

import in.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage;

public final class MainActivityInjectors {

    public static void setActivityDependency(MainActivity instance, PreferenceStorage storage) {
        instance.preferenceStorage = storage;
    }
}
