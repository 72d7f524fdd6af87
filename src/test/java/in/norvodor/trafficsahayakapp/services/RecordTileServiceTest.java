package in.norvodor.trafficsahayakapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.norvodor.trafficsahayakapp.ui.splash.SplashActivity;

/** The user taps the app's quick-settings tile. */
@RunWith(RobolectricTestRunner.class)
public class RecordTileServiceTest {

    @Test
    public void tapOpensTheAppIntoRecording() {
        Robolectric.setupService(RecordTileService.class).onClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("should_start_recording", false));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
