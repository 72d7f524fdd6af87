/*
 * Reaches screens the way a user does: by building MainActivity from a shortcut intent read out of
 * the app's shortcut resource, or by tapping an entry in the More sheet's list. declaredShortcut
 * parses the XML that the splash activity's android.app.shortcuts meta-data points to. shortcut
 * first writes the token and the coach-marks flag to preferences, so the activity starts signed in
 * and without coach marks.
 */
package in.norvodor.trafficsahayakapp.ui;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.more.MoreNavigationFragment;
import in.norvodor.trafficsahayakapp.ui.splash.SplashActivity;

/** Test helper: opens a screen from the More sheet, or through an app shortcut, the way the user does. */
public final class MoreSheet {
    /** Starts MainActivity from the launcher shortcut with this id, the user signed in. */
    public static FragmentActivity shortcut(LoggedInApp app, String id) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preferences hold the token before the activity is
        // built and reads them.
        context.getSharedPreferences("traffic_sahayak", Context.MODE_PRIVATE).edit()
                .putString("token", app.token).putBoolean("has_shown_home_coach_marks", true).commit();
        return Robolectric.buildActivity(MainActivity.class, declaredShortcut(id)).setup().get();
    }

    /** The intent of the launcher's shortcut with this id, as the manifest declares it. */
    public static Intent declaredShortcut(String id) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Without GET_META_DATA the returned metaData is null and the resource id cannot be read.
        ActivityInfo splash = context.getPackageManager().getActivityInfo(
                new ComponentName(context, SplashActivity.class), PackageManager.GET_META_DATA);
        XmlResourceParser xml = context.getResources().getXml(splash.metaData.getInt("android.app.shortcuts"));
        String android = "http://schemas.android.com/apk/res/android";
        // True only while the most recent shortcut tag had the wanted id, because each shortcut
        // tag resets it. For example, if ids a and b are present and b is wanted, the intent under
        // a is skipped.
        boolean found = false;
        for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
            if (event != XmlResourceParser.START_TAG) {
                continue;
            }
            if (xml.getName().equals("shortcut")) {
                found = id.equals(xml.getAttributeValue(android, "shortcutId"));
            } else if (found && xml.getName().equals("intent")) {
                // Takes the first intent tag after the matching shortcut and builds an explicit
                // intent from its action, package and class.
                return new Intent(xml.getAttributeValue(android, "action")).setClassName(
                        xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"));
            }
        }
        // Reached when no shortcut has this id, or when the matching one has no intent tag.
        throw new AssertionError("no shortcut " + id);
    }

    public static <T extends Fragment> T open(FragmentActivity main, String entry, Class<T> screen) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_more);
        RecyclerView list = LoggedInApp.find(shown(main, MoreNavigationFragment.class).requireView(), RecyclerView.class);
        // The sheet's rows are bound after layout, so the test waits until at least one exists.
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks every laid-out row with a visible text equal to entry, not only the first
            // one.
            if (texts(list.getChildAt(i)).contains(entry)) list.getChildAt(i).performClick();
        }
        // Waits until a fragment of the requested type is resumed, and returns the newest such
        // fragment.
        return shown(main, screen);
    }
}
