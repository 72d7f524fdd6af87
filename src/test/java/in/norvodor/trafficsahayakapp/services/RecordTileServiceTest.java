/*
 * Simulates a tap on the quick-settings tile while signed in to a LoggedInApp backend. The test
 * then follows the started intents by hand: the tile's intent launches SplashActivity, and
 * Splash's next intent launches MainActivity, which must end up showing VideoRecordingFragment.
 */
package in.norvodor.trafficsahayakapp.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.MainActivity;
import in.norvodor.trafficsahayakapp.ui.splash.SplashActivity;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingFragment;

/** The user taps the app's quick-settings tile. */
@RunWith(RobolectricTestRunner.class)
public class RecordTileServiceTest {

    @Test
    public void tapOpensTheAppIntoRecording() throws Exception {
        LoggedInApp backend = new LoggedInApp();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("traffic_sahayak", 0).edit()
                .putString("token", backend.token).putBoolean("has_shown_home_coach_marks", true).commit();
        try {
            Robolectric.setupService(RecordTileService.class).onClick();

            Intent tapped = shadowOf(app).getNextStartedActivity();
            // A service has no task of its own, so starting an activity from it needs NEW_TASK.
            assertTrue((tapped.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
            Intent[] next = new Intent[1];
            // Splash may start MainActivity only after background work, so the test polls. The
            // one-element array lets the lambda hand the intent out.
            LoggedInApp.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            LoggedInApp.shown(main, VideoRecordingFragment.class);
        } finally {
            backend.stop();
        }
    }
}
