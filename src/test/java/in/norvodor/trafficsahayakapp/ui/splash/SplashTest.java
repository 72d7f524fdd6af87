package in.norvodor.trafficsahayakapp.ui.splash;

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

import in.norvodor.trafficsahayakapp.ui.MainActivity;
import in.norvodor.trafficsahayakapp.ui.UiTestBase;
import in.norvodor.trafficsahayakapp.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 5, job 1: where the splash screen sends the user after the version check. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends UiTestBase {

    @After
    public void noUpdateNeeded() {
        server.setMinimumVersionCode(58);
    }

    @Test
    public void withoutStoredLoginTheLoginScreenOpens() {
        Activity splash = startApp();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredLoginTheMainScreenOpensAndKeepsTheRecordingFlag() throws Exception {
        storeLogin();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())
                .putExtra("should_start_recording", true);
        Intent main = nextStarted(start(launch));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("should_start_recording", false));
    }

    @Test
    public void anOldVersionAsksForTheUpdate() {
        server.setMinimumVersionCode(59);
        Activity splash = startApp();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "New version available"));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=in.norvodor.trafficsahayakapp",
                store.getDataString());
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheErrorOffersTheConnectivitySettings() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        System.setProperty("trafficsahayak.api.url", "http://127.0.0.1:9/"); // nothing answers there
        try {
            Activity splash = startApp();
            View bar = splash.getWindow().getDecorView();
            waitUntil(() -> shows(bar, "No Internet connection"));
            tap(bar.findViewById(com.google.android.material.R.id.snackbar_action));
            assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY,
                    shadowOf(splash).getNextStartedActivity().getAction());
        } finally {
            System.setProperty("trafficsahayak.api.url", server.url());
        }
    }
}
