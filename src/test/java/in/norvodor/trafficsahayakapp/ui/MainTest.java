/*
 * Drives MainActivity under Robolectric against a backend that LoggedInApp starts for each test,
 * and checks tab navigation and its back stack, the record button, volume-key broadcasts, shortcut
 * and launch intents, coach marks, the More tab's poll badge and the More sheet. Each test gets a
 * new LoggedInApp in the @Before method, so a signed-in user and a running server exist before any
 * activity starts, and @After stops that server. The static helpers idle the main looper before
 * reading the main container, because clicks and fragment transactions post their work there.
 * Checks that depend on server replies use waitFor instead, because those replies arrive on other
 * threads.
 */
package in.norvodor.trafficsahayakapp.ui;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.launcher;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.nextStarted;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.shows;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.start;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.prefs.AppPreferences;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponsFragment;
import in.norvodor.trafficsahayakapp.ui.curation.CurationFragment;
import in.norvodor.trafficsahayakapp.ui.login.LoginActivity;
import in.norvodor.trafficsahayakapp.ui.more.MoreNavigationFragment;
import in.norvodor.trafficsahayakapp.ui.poll.PollFragment;
import in.norvodor.trafficsahayakapp.ui.profile.ProfileFragment;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingFragment;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Issue 6: the main screen a signed-in user reaches from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Built anew for every test, so server state such as poll votes never carries over between
     * tests.
     */
    private LoggedInApp app;

    @Before
    public void startBackend() throws Exception {
        app = new LoggedInApp();
    }

    @After
    public void stopBackend() {
        app.stop();
    }

    /**
     * Goes through the launcher activity as a phone does and opens whatever activity it starts
     * next; the cast throws ClassCastException if that activity is not MainActivity.
     */
    MainActivity openMain() throws Exception {
        return (MainActivity) app.launch();
    }

    /**
     * Idling first lets pending fragment transactions commit, so findFragmentById returns the
     * fragment now on top of container_main, or null if it is empty.
     */
    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /**
     * Looks up the menu item's view by its id inside the bottom navigation; tap asserts that
     * performClick returned true, so the item must have a click handler.
     */
    static void tapTab(MainActivity main, int item) {
        tap(main.findViewById(R.id.navigation).findViewById(item));
    }

    /**
     * Returns the first MoreNavigationFragment that is still added, or null once it has been
     * dismissed; the tests rely on that null to show the sheet closed.
     */
    static MoreNavigationFragment moreSheet(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreNavigationFragment && f.isAdded()) {
                return (MoreNavigationFragment) f;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsScreenAndBackRechecksTheTab() throws Exception {
        MainActivity main = openMain();
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        assertTrue(shown(main) instanceof CurationFragment);
        tapTab(main, R.id.menu_coupons);
        Fragment coupons = shown(main);
        assertTrue(coupons instanceof CouponsFragment);
        // Recorded so the test can show that reselecting the current tab pushes no back-stack
        // entry.
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        tapTab(main, R.id.menu_coupons);
        assertSame(coupons, shown(main));
        assertEquals(depth, main.getSupportFragmentManager().getBackStackEntryCount());
        tapTab(main, R.id.menu_profile);
        assertTrue(shown(main) instanceof ProfileFragment);
        main.onBackPressed();
        assertTrue(shown(main) instanceof CouponsFragment);
        assertEquals(R.id.menu_coupons, tabs.getSelectedItemId());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        main.onBackPressed();
        assertTrue(shown(main) instanceof CurationFragment);
        assertEquals(R.id.menu_home, tabs.getSelectedItemId());
    }

    @Test
    public void theRecordButtonAndTabOpenTheRecordingScreenWithoutTheBar() throws Exception {
        MainActivity main = openMain();
        View fab = main.findViewById(R.id.fab);
        assertTrue(fab.isShown());
        tap(fab);
        Fragment recording = shown(main);
        assertTrue(recording instanceof VideoRecordingFragment);
        // The floating button passes should_start_recording as true to the recording screen.
        assertTrue(recording.requireArguments().getBoolean("should_start_recording"));
        assertEquals(View.GONE, main.findViewById(R.id.navigation).getVisibility());
        assertFalse(fab.isShown());
        // Leaves the recording screen before the Record tab opens it again without the button's
        // argument.
        main.onBackPressed();
        tapTab(main, R.id.menu_record);
        // The default of true means this can return false only if the argument is present and set
        // to false, so it tells an explicit false apart from a missing argument.
        assertFalse(shown(main).requireArguments().getBoolean("should_start_recording", true));
    }

    @Test
    public void volumeDownIsBroadcastToTheRecordingScreen() throws Exception {
        MainActivity main = openMain();
        List<Integer> keys = new ArrayList<>();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                keys.add(intent.getIntExtra("key_event_extra", 0));
            }
        }, new IntentFilter("key_event_action"));
        // False means the activity does not consume the key. LocalBroadcastManager delivers on the
        // main looper, so the receiver runs only after the idle that follows.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(KeyEvent.KEYCODE_VOLUME_DOWN), keys);
    }

    @Test
    public void shortcutsOpenTheirScreenOrTheLoginScreen() throws Exception {
        // The shortcut intent is read from the manifest's shortcut resource. The LoggedInApp
        // constructor signs in on the server but stores no token, so this first start finds no
        // login and starts LoginActivity.
        Intent shortcut = MoreSheet.declaredShortcut("violationhistory");
        MainActivity signedOut = start(shortcut);
        assertEquals(LoginActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
        // With the token now stored, the same shortcut intent opens the violation history screen.
        new AppPreferences(signedOut).setToken(app.token);
        assertTrue(shown(start(shortcut)) instanceof ViolationHistoryFragment);
        MainActivity recording = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName())
                .putExtra("should_start_recording", true));
        assertTrue(shown(recording) instanceof VideoRecordingFragment);
        // An intent with the launcher's main action opens the start screen
        MainActivity launched = start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName()));
        assertTrue(shown(launched) instanceof CurationFragment);
    }

    @Test
    public void theLoginStateIsWhatWasLastSetApartFromTheCoachMarks() throws Exception {
        MainActivity main = openMain();
        // The view model is scoped to the activity, so this is the instance the activity itself
        // uses.
        MainViewModel viewModel = new ViewModelProvider(main).get(MainViewModel.class);
        viewModel.setUserLoggedIn(true);
        assertTrue(viewModel.isUserLoggedIn());
        viewModel.setUserLoggedIn(false);
        assertFalse(viewModel.isUserLoggedIn());
        // launch() stored the coach-marks flag as true, and toggling the login state leaves it
        // unchanged.
        assertTrue(new AppPreferences(main).getHasShownHomeCoachMarks());
    }

    @Test
    public void coachMarksShowUntilTheUserHasBeenThroughThem() throws Exception {
        // The token is written directly and the coach-marks flag is left unset, unlike launch().
        // launcher() also gives the device an ANDROID_ID before the splash starts.
        new AppPreferences(RuntimeEnvironment.getApplication()).setToken(app.token);
        MainActivity main = start(nextStarted(start(launcher())));
        // Advances the looper clock by two seconds, so any task posted with a delay of up to two
        // seconds runs before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TapTargetView mark = tapTarget(main.getWindow().getDecorView());
        // The user presses back on the first mark
        mark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        mark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A single back press on the first mark is enough to store the flag as true.
        assertTrue(new AppPreferences(main).getHasShownHomeCoachMarks());
        // A fresh MainActivity reads the stored flag, so after the same two-second wait no mark is
        // attached.
        MainActivity again = start(new Intent().setClassName(main, MainActivity.class.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(tapTarget(again.getWindow().getDecorView()));
    }

    /**
     * Depth-first search in child order that returns the first TapTargetView under the view, or
     * null if there is none.
     */
    static TapTargetView tapTarget(View view) {
        if (view instanceof TapTargetView) {
            return (TapTargetView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TapTargetView found = tapTarget(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMoreTabShowsABadgeWhileAPollIsNotVotedOn() throws Exception {
        MainActivity main = openMain();
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        // Polls arrive from the server on another thread, so the test polls the badge; if it never
        // becomes visible, waitFor fails after about 30 seconds.
        waitFor(() -> tabs.getBadge(R.id.menu_more).isVisible());
    }

    @Test
    public void withEveryPollVotedOnTheMoreTabHasNoBadge() throws Exception {
        // Votes through the API before launch, as another device would, so every poll the app then
        // fetches has already been answered.
        app.call("POST", "poll/vote/", app.token, "{\"question_id\":1,\"option_id\":1}");
        app.call("POST", "poll/vote/", app.token, "{\"question_id\":2,\"option_id\":3}");
        MainActivity main = openMain();
        // openDatabase without a create flag fails on a missing file, so the test waits until the
        // app has created tsa.db.
        waitFor(() -> main.getDatabasePath("tsa.db").exists());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("tsa.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Two saved rows match the two questions voted on above.
        waitFor(() -> DatabaseUtils.queryNumEntries(db, "poll") == 2);
        Thread.sleep(100); // the view model's events follow the saved polls
        // Runs the badge updates that the view model posted after the save.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((BottomNavigationView) main.findViewById(R.id.navigation)).getBadge(R.id.menu_more).isVisible());
    }

    @Test
    public void theMoreSheetOpensItsEntriesAndCloses() throws Exception {
        MainActivity main = openMain();
        tapTab(main, R.id.menu_more);
        View sheet = moreSheet(main).requireView();
        // The sheet lists these entries and has no Lucky Draw entry.
        assertTrue(shows(sheet, "Violation History") && shows(sheet, "Saved Videos"));
        assertFalse(shows(sheet, "Lucky Draw"));
        // Tapping the Polls row opens PollFragment in the main container and dismisses the sheet.
        tap(findRow(sheet, "Polls"));
        assertTrue(shown(main) instanceof PollFragment);
        assertNull(moreSheet(main));
        tapTab(main, R.id.menu_more);
        // The sheet's close button dismisses it as well.
        tap(moreSheet(main).requireView().findViewById(R.id.ib_close));
        assertNull(moreSheet(main));
    }

    /** The row of the sheet's list that shows this text. */
    static View findRow(View sheet, String text) {
        // Only rows that are laid out as children are searched, so a row scrolled out of view is
        // not found and ends in the AssertionError below.
        ViewGroup rows = sheet.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
