/*
 * Exercises the settings screen reached from the profile menu: its listed entries, theme choice,
 * feedback sending and logout. openSettings launches the main screen, opens the profile tab's menu
 * and picks its first item. It then starts the activity that this step requested, because
 * Robolectric only records started activities. feedbackSheet opens the feedback sheet as a child
 * fragment tagged feedback and waits until its view is resumed and bound. Night mode is static,
 * process-wide state, so teardown sets it back to following the system.
 */
package in.norvodor.trafficsahayakapp.ui.settings;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.choosePopupItem;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.find;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.nextStarted;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.shows;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.start;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.norvodor.trafficsahayakapp.App;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.prefs.AppPreferences;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.UiSteps;
import in.norvodor.trafficsahayakapp.ui.profile.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 12: the settings screen, opened from the profile's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private LoggedInApp app;

    @Before
    public void startBackend() throws Exception {
        app = new LoggedInApp();
        UiSteps.launcher(); // the phone's ANDROID_ID, sent at logout
    }

    @After
    public void stopBackend() {
        app.stop();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private SettingsActivity openSettings() throws Exception {
        FragmentActivity main = app.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_profile);
        tap(shown(main, ProfileFragment.class).requireView().findViewById(R.id.ib_menu));
        choosePopupItem(0);
        // nextStarted reads the intent the popup item fired, and start builds that activity.
        return start(nextStarted(main));
    }

    private static View feedbackSheet(SettingsActivity settings) throws Exception {
        tap(settings.findViewById(R.id.tv_feedback));
        // The sheet is a child of the settings list fragment and is found by its tag.
        Fragment feedback = shown(settings, SettingsListFragment.class).getChildFragmentManager()
                .findFragmentByTag("feedback");
        // The sheet's view reaches RESUMED only once it is shown. Reading its views earlier could
        // find them unbound.
        waitFor(() -> feedback.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        DataBindingUtil.getBinding(feedback.requireView()).executePendingBindings(); // the sheet's first frame
        return feedback.requireView();
    }

    @Test
    public void settingsOpenFromTheProfileMenuWithTheirEntries() throws Exception {
        View screen = openSettings().getWindow().getDecorView();
        // Each title is also the assertion message, so a failure names the missing entry.
        for (String text : new String[] {"Settings", "Theme", "Send feedback", "Logout"}) {
            assertTrue(text, shows(screen, text));
        }
    }

    @Test
    public void theChosenThemeAppliesNowAndAgainAtTheNextStart() throws Exception {
        SettingsActivity settings = openSettings();
        tap(settings.findViewById(R.id.tv_theme));
        ListView themes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 of the theme list is Dark.
        themes.performItemClick(null, 2, 2); // Dark
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", new AppPreferences(settings).getTheme());
        // What the next start does: the app applies the stored theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((App) settings.getApplication()).getThemeManager().applyTheme();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void feedbackIsSentWhileTheButtonWaitsThenTheSheetCloses() throws Exception {
        SettingsActivity settings = openSettings();
        View sheet = feedbackSheet(settings);
        Fragment feedback = shown(settings, SettingsListFragment.class).getChildFragmentManager().findFragmentByTag("feedback");
        ViewDataBinding binding = DataBindingUtil.getBinding(sheet);
        Button send = find(sheet, Button.class);
        // The button as the screen shows it at each step of sending (the backend may answer at once)
        List<String> steps = new ArrayList<>();
        // observeForever needs no lifecycle, so every posted result is captured. Flushing the
        // bindings first makes send.isEnabled reflect that result rather than the previous frame.
        new ViewModelProvider(feedback).get(FeedbackViewModel.class).getFeedbackResult().observeForever(result -> {
            binding.executePendingBindings();
            steps.add(result.getStatus() + (send.isEnabled() ? " enabled" : " disabled"));
        });
        find(sheet, TextInputEditText.class).setText("Please show fines on the map");
        // performClick returns true only when a click listener ran.
        assertTrue(send.performClick());
        waitFor(() -> "Feedback submitted".equals(ShadowToast.getTextOfLatestToast()));
        // The first posted status must be LOADING with the button disabled.
        assertEquals("LOADING disabled", steps.get(0));
        // A successful send removes the sheet from the child fragment manager.
        assertNull(shown(settings, SettingsListFragment.class).getChildFragmentManager().findFragmentByTag("feedback"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        View sheet = feedbackSheet(openSettings());
        tap(find(sheet, Button.class));
        // With an empty field the layout shows an error and no toast appears.
        assertEquals("Please write your feedback", find(sheet, TextInputLayout.class).getError().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFeedbackTheServerRefusesShowsItsMessage() throws Exception {
        SettingsActivity settings = openSettings();
        // Logging out with a different device id invalidates the token this app holds, so its next
        // request is refused.
        app.call("PUT", "logout/", app.token, "{\"device_id\":\"elsewhere\"}"); // the session ends meanwhile
        View sheet = feedbackSheet(settings);
        find(sheet, TextInputEditText.class).setText("Hello");
        tap(find(sheet, Button.class));
        // The server's refusal message reaches the user unchanged, as a toast.
        waitFor(() -> "Invalid token".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutEndsTheSessionAndClearsWhatTheAppStored() throws Exception {
        SettingsActivity settings = openSettings();
        // A read-only handle on the app's own database file lets the test count rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(settings.getDatabasePath("tsa.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Waits until the app has cached poll and profile rows. The later zero counts then show
        // that logout cleared them, not that they were never filled.
        waitFor(() -> DatabaseUtils.queryNumEntries(db, "poll") > 0 && DatabaseUtils.queryNumEntries(db, "profile_entity") > 0);
        AppPreferences stored = new AppPreferences(settings);
        stored.setLoggedIn(true); // as the login screen stores it
        tap(settings.findViewById(R.id.tv_logout));
        // The token is awaited first; once it is gone, the remaining preferences are expected to
        // be cleared as well.
        waitFor(() -> stored.getToken() == null);
        assertFalse(stored.getLoggedIn());
        assertNull(stored.getReferralCode());
        assertNull(stored.getFolderName());
        waitFor(() -> DatabaseUtils.queryNumEntries(db, "poll") == 0 && DatabaseUtils.queryNumEntries(db, "profile_entity") == 0
                && DatabaseUtils.queryNumEntries(db, "coupon") == 0 && DatabaseUtils.queryNumEntries(db, "credit_history") == 0);
        // The backend now rejects the old token, so the session ended on the server and not only
        // on the phone.
        assertTrue(app.call("GET", "profile/", app.token, null).contains("Invalid token"));
        db.close();
    }
}
