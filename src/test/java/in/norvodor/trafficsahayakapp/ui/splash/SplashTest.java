/*
 * Checks where the splash screen sends the user after its version check against the backend. Each
 * test builds the launcher intent, starts the splash activity and reads the next activity it
 * started. Without a stored token that is the login screen, and with one it is the main screen.
 * When the server demands a newer version it is a store page, and when the backend can't be
 * reached while offline it is the connectivity settings panel.
 */
package in.norvodor.trafficsahayakapp.ui.splash;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.launcher;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.nextStarted;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.shows;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.start;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import in.norvodor.trafficsahayakapp.data.prefs.AppPreferences;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.MainActivity;
import in.norvodor.trafficsahayakapp.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

/** Issue 5, job 1: where the splash screen sends the user after the version check. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private LoggedInApp app;

    @Before
    public void startBackend() throws Exception {
        app = new LoggedInApp();
    }

    @After
    public void stopBackend() {
        app.stop();
    }

    @Test
    public void withoutStoredLoginTheLoginScreenOpens() throws Exception {
        Activity splash = start(launcher());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The splash finishes once it has handed over.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredLoginTheMainScreenOpensAndKeepsTheRecordingFlag() throws Exception {
        // A stored token counts as a stored login here.
        new AppPreferences(RuntimeEnvironment.getApplication()).setToken(app.token);
        Intent main = nextStarted(start(launcher().putExtra("should_start_recording", true)));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The recording flag from the launch intent is carried onto the main screen's intent.
        assertTrue(main.getBooleanExtra("should_start_recording", false));
    }

    @Test
    public void anOldVersionAsksForTheUpdate() throws Exception {
        // Raising the server's minimum version code makes the installed build too old, so the
        // update dialog shows.
        app.server.setMinimumVersionCode(59);
        Activity splash = start(launcher());
        // The dialog appears only after the backend has answered the version check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "New version available"));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The update button opens the app's store page as a view intent.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=in.norvodor.trafficsahayakapp",
                store.getDataString());
        // The other button closes the splash.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheErrorOffersTheConnectivitySettings() throws Exception {
        // Port 0 asks for any free loopback port, with a backlog of one. The 10 s accept timeout
        // keeps the test from hanging if no connection comes.
        ServerSocket backend = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        backend.setSoTimeout(10_000);
        // Points the app's API at this socket.
        System.setProperty("trafficsahayak.api.url", "http://127.0.0.1:" + backend.getLocalPort() + "/");
        Activity splash = start(launcher());
        // The phone loses its network while the app waits for the backend (set once the activity
        // stands: each new ConnectivityManager resets Robolectric's network state)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setDefaultNetworkActive(false);
        // Accepting the connection and closing it at once makes the app's request fail. With no
        // active network, that failure shows the offline snackbar.
        backend.accept().close();
        backend.close();
        View screen = splash.getWindow().getDecorView();
        waitFor(() -> shows(screen, "No Internet connection"));
        // The snackbar's action opens the internet connectivity settings panel.
        tap(screen.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(splash).getNextStartedActivity().getAction());
    }
}
