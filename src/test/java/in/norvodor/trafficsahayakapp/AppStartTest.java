package in.norvodor.trafficsahayakapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import in.norvodor.trafficsahayakapp.ui.login.LoginActivity;
import in.norvodor.trafficsahayakapp.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startBackend() {
        // Port 0 lets the server pick a free port; the actual address is read back through url().
        server = StandInServer.start(0);
        System.setProperty("trafficsahayak.api.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @After
    public void resetMinimumVersion() {
        // Restores 58 after each test. The first test reaches login at 58 and the second sees the
        // dialog at 59, so together they rely on the app's version code being at least 58 and
        // below 59.
        server.setMinimumVersionCode(58);
    }

    @Test
    public void startsFromTheLauncherIntentIntoLoginWhenNoLoginIsStored() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Non-null fields show that App and then SplashActivity were injected when they were
        // created.
        assertNotNull(app.themeManager);
        assertNotNull(app.workerFactory);
        SplashActivity splash = launch();
        assertNotNull(splash.analyticsHelper);

        // Polls until the splash starts something, since it only moves on after the backend
        // answers.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aVersionBelowTheServersMinimumShowsTheUpdateDialog() {
        server.setMinimumVersionCode(59);
        SplashActivity splash = launch();

        Dialog dialog = await(ShadowDialog::getLatestDialog);
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("New version available", title.getText().toString());
        // While the update dialog is up, the splash has started no activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static SplashActivity launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest's launcher entry is the splash before building it with that same
        // intent.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its start-up work has
        // been queued by the time this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Idles the main looper until the answer, which waits on the backend, arrives (10 s at most). */
    private static <T> T await(Supplier<T> answer) {
        // 200 rounds with 50 ms sleeps make about 10 s; each round first runs the tasks queued on
        // the main looper, such as callbacks posted from the reply, then checks.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = answer.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer within 10 s");
    }
}
