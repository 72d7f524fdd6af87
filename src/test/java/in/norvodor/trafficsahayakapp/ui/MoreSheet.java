package in.norvodor.trafficsahayakapp.ui;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.more.MoreNavigationFragment;

/** Test helper: opens a screen from the More sheet, or through an app shortcut, the way the user does. */
public final class MoreSheet {
    /** Starts the app from the record tile (splash with should_start_recording), the user signed in. */
    public static FragmentActivity recordTile(LoggedInApp app) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("traffic_sahayak", Context.MODE_PRIVATE).edit()
                .putString("token", app.token).putBoolean("has_shown_home_coach_marks", true).commit();
        android.app.Activity splash = Robolectric.buildActivity(in.norvodor.trafficsahayakapp.ui.splash.SplashActivity.class,
                new Intent().putExtra("should_start_recording", true)).setup().get();
        Intent[] next = new Intent[1];
        LoggedInApp.waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Starts MainActivity from the launcher shortcut with this action, the user signed in. */
    public static FragmentActivity shortcut(LoggedInApp app, String action) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("traffic_sahayak", Context.MODE_PRIVATE).edit()
                .putString("token", app.token).putBoolean("has_shown_home_coach_marks", true).commit();
        return Robolectric.buildActivity(MainActivity.class, new Intent(action).setClass(context, MainActivity.class))
                .setup().get();
    }

    public static <T extends Fragment> T open(FragmentActivity main, String entry, Class<T> screen) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_more);
        RecyclerView list = LoggedInApp.find(shown(main, MoreNavigationFragment.class).requireView(), RecyclerView.class);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(entry)) list.getChildAt(i).performClick();
        }
        return shown(main, screen);
    }
}
