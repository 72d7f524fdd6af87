package in.norvodor.trafficsahayakapp.ui;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The UI tests' steps beyond LoggedInApp's: activities started from intents, and taps. */
public final class UiSteps {
    private UiSteps() {
    }

    /** The intent the launcher starts the app with. */
    public static Intent launcher() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A phone has an ANDROID_ID (the app sends it as its device id); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    /** The activity the given one starts next, once it has started it. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A user's tap: the click, then what it posts to the main looper. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a visible text under the view reads exactly so. */
    public static boolean shows(View view, String text) {
        return LoggedInApp.texts(view).contains(text);
    }
}
