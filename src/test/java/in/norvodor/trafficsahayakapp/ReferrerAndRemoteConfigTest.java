/*
 * Checks App's first-start work by reading the shared preferences file "traffic_sahayak". The
 * referrer tests install a fake Play Store service that returns a chosen referrer, then either
 * wait for the stored flag or let the looper run for a while. The config test waits until a
 * default value can be read.
 */
package in.norvodor.trafficsahayakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.norvodor.trafficsahayakapp.ui.LoggedInApp;

/** What App starts at first start: referrer tracking and Remote Config. */
@RunWith(RobolectricTestRunner.class)
public class ReferrerAndRemoteConfigTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("traffic_sahayak", 0);
    }

    @Test
    public void firstStartStoresThePlayStoreReferrer() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        PlayInstallReferrerStandIn.install(app, "utm_source=whatsapp&utm_campaign=TS1001");

        // Waits for has_set_referrer to turn true, then expects the referrer string stored exactly
        // as the service returned it.
        LoggedInApp.waitFor(() -> prefs().getBoolean("has_set_referrer", false));
        assertEquals("utm_source=whatsapp&utm_campaign=TS1001", prefs().getString("referral_code", null));
    }

    @Test
    public void aReferrerSetEarlierIsKept() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preset values are in place before the idling below
        // lets App's start-up work run.
        prefs().edit().putBoolean("has_set_referrer", true).putString("referral_code", "TS1001").commit();
        PlayInstallReferrerStandIn.install(app, "utm_source=another");

        // 25 rounds of 20 ms, about half a second, give start-up work the chance to overwrite the
        // stored code; the test passes only if it does not.
        for (int i = 0; i < 25; i++) { // App's start-up work runs on the main looper
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("TS1001", prefs().getString("referral_code", null));
        // No connection is left bound to the referrer service once the flag was already set.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void remoteConfigDefaultsAnswerTheFlags() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();

        // Waiting on one default first ensures the defaults are loaded before the other two are
        // read.
        LoggedInApp.waitFor(() -> "Refer a friend".equals(app.getFirebaseRepository().getString("referral_title")));
        assertEquals("10", app.getFirebaseRepository().getString("referral_credits"));
        assertFalse(app.getFirebaseRepository().getBoolean("show_winner_dialog"));
    }
}
