/*
 * Walks the app screen by screen. Each activity is built with the intent the previous one started,
 * and the main looper is idled until it starts another activity or about 10 s pass. Then its
 * fragments, visible texts and a PNG of its window are reported. The walk stops after the
 * configured number of screens or at an activity that starts nothing.
 */
package in.norvodor.trafficsahayakapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric plays the phone. It starts the stand-in backend,
 * points the app at it, then does what the launcher does: creates the app and starts the launcher
 * activity, and each activity the app starts after it, printing what is on screen and saving a
 * screenshot of each screen under target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startBackend() {
        // The port comes from -Dstandin.port; when that is unset, 0 lets the server pick a free
        // one.
        server = StandInServer.start(Integer.getInteger("standin.port", 0));
        System.setProperty("trafficsahayak.api.url", server.url());
        System.out.println("stand-in backend: " + server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The limit on screens comes from -Dstart.screens, and is 5 when that is unset.
        int screens = Integer.getInteger("start.screens", 5);
        for (int n = 1; intent != null && n <= screens; n++) {
            // The class comes from the intent's component name and must be an Activity; otherwise
            // asSubclass throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so it is on screen
            // before the looper is idled.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            // 100 rounds with 100 ms sleeps; the sleep is skipped once an intent shows up, which
            // also ends the loop.
            for (int i = 0; i < 100 && next == null; i++) { // up to ~10 s for the backend
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(100);
                }
            }
            // The screen is reported after the wait, so it includes what arrived from the backend;
            // when next is null, the outer loop ends after this.
            show(n, activity);
            intent = next;
        }
    }

    private static void show(int n, Activity activity) throws Exception {
        System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("   fragment: " + f.getClass().getSimpleName());
            }
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // A dialog draws in its own window, so the texts of the latest dialog, if it is showing,
        // are gathered from its decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("   texts: " + texts);
        // A window that was never laid out has zero size, which createBitmap rejects, so such
        // screens get texts but no screenshot.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Named by step and activity, for example 1-SplashActivity.png; a later run overwrites
            // a file of the same name.
            File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
            // The path is relative to the working directory; mkdirs creates the folders when they
            // are missing.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; buttons and edit fields are TextViews, so their texts are
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
