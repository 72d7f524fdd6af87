/*
 * Drives the curation feed under Robolectric against the backend that LoggedInApp runs. Setup logs
 * in a second user, who posts one video report with two violations. open() then launches the app,
 * binds the CurationFragment's views and waits until that report's page shows both violation
 * chips. Tests act on the page through its data bindings, and vote outcomes are read back over the
 * API as a third user sees them. open() assigns main and feed, so each test calls it before
 * page(), feed or snackbarShows is used.
 */
package in.norvodor.trafficsahayakapp.ui.curation;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.choosePopupItem;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.find;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import in.norvodor.trafficsahayakapp.databinding.ItemCurationFeedBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentCurationFeedBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;

@RunWith(RobolectricTestRunner.class)
public class CurationTest {
    private LoggedInApp app;
    /**
     * Token of the second user, used only to post the report in start().
     */
    private String reporter;
    private FragmentActivity main;
    /**
     * Null until open() runs.
     */
    private FragmentCurationFeedBinding feed;

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
        // A user other than the app's own posts the report, so it reaches the feed that the app's
        // user curates.
        reporter = app.login("user-2", "Ravi");
        // Both violations name the same vehicle, so the page lists two chips, which the voting
        // tests address as positions 0 and 1.
        app.call("POST", "violation/", reporter, "{\"video_url\":\"file:///videos/1.mp4\",\"latitude\":18.5,"
                + "\"longitude\":73.8,\"city\":\"Pune\",\"state\":\"MH\",\"locality\":\"Kothrud\",\"violations\":["
                + "{\"violation_type_name\":\"No helmet\",\"vehicle_number\":\"MH12AB1234\"},"
                + "{\"violation_type_name\":\"Triple riding\",\"vehicle_number\":\"MH12AB1234\"}]}");
    }

    private void open() throws Exception {
        main = app.launch();
        feed = DataBindingUtil.getBinding(shown(main, CurationFragment.class).requireView());
        // page(0) is null until ViewPager2 has laid out and bound its first page, so the null test
        // must come first inside the wait.
        waitFor(() -> page(0) != null && page(0).recyclerView.getChildCount() == 2);
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, found here through find. The holder at
     * the adapter position yields the item binding, or null when that page is not laid out.
     */
    private ItemCurationFeedBinding page(int position) {
        RecyclerView pages = find(feed.feedPager, RecyclerView.class);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
    }

    /** The votes the backend counted on the reported video, as a third user sees them. */
    private JSONArray violationsSeenByOthers() throws Exception {
        // Reading as a third user keeps the counts apart from both the reporter and the voter. The
        // first item of the first page is taken to be the video posted in start().
        String other = app.login("user-3", "Meera");
        return new JSONObject(app.call("GET", "curation/?page=1&limit=5", other, null))
                .getJSONArray("data").getJSONObject(0).getJSONArray("violations");
    }

    private void snackbarShows(String text) throws InterruptedException {
        // The whole window's decor view is searched because the snackbar is not inside the
        // fragment's view.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void feedShowsTheOtherUsersReport() throws Exception {
        open();
        ItemCurationFeedBinding video = page(0);
        assertEquals(View.GONE, feed.shimmerLayout.getVisibility());
        // The title joins the report's locality and city, so "Kothrud" and "Pune" give "Kothrud,
        // Pune".
        assertEquals("Kothrud, Pune", video.titleView.getText().toString());
        assertEquals("MH12AB1234", video.descriptionView.getText().toString());
        assertEquals("0", video.tvViewCount.getText().toString());
        assertTrue(texts(video.recyclerView).containsAll(java.util.List.of("No helmet", "Triple riding")));

        // The visible video plays; a tap pauses it and flashes the pause icon, the next tap resumes it
        video.viewGradientBottom.performClick();
        assertEquals(View.VISIBLE, video.btnPause.getVisibility());
        // The pause icon shows right after the tap and is hidden again once 300 ms of main-looper
        // time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, video.btnPause.getVisibility());
        video.viewGradientBottom.performClick();
        assertEquals(View.VISIBLE, video.btnPlay.getVisibility());
    }

    @Test
    public void votingSendsTheCheckedChips() throws Exception {
        open();
        RecyclerView chips = page(0).recyclerView;
        ((Chip) chips.getChildAt(0)).setChecked(true);
        // The holder of the checked first chip, bound to the second violation as when recycled,
        // shows that violation's selection and adds nothing to the vote
        CurationViolationViewHolder holder = (CurationViolationViewHolder) chips.findViewHolderForAdapterPosition(0);
        ((CurationViolationAdapter) chips.getAdapter()).onBindViewHolder(holder, 1);
        // The rebind to position 1 unchecks the view, so a chip's checked state comes from that
        // position's data and not from the recycled view.
        assertFalse(((Chip) holder.itemView).isChecked());
        // Moving to the next page submits the vote for the page left behind, and the thanks
        // snackbar confirms it.
        feed.feedPager.setCurrentItem(1);
        snackbarShows("Thanks for your vote!");
        JSONArray violations = violationsSeenByOthers();
        // Only the first violation, "No helmet", counts a vote; the second stays at 0 even though
        // the checked view was rebound to it.
        assertEquals(1, violations.getJSONObject(0).getInt("vote_count"));
        assertEquals(0, violations.getJSONObject(1).getInt("vote_count"));
    }

    @Test
    public void reportingAVideoSendsItWithoutVotes() throws Exception {
        open();
        page(0).ibMore.performClick();
        // The first entry of the more menu reports the video.
        choosePopupItem(0);
        // Reporting moves the pager on to the next page by itself.
        waitFor(() -> feed.feedPager.getCurrentItem() == 1);
        snackbarShows("Thanks for your vote!");
        JSONArray violations = violationsSeenByOthers();
        assertEquals(0, violations.getJSONObject(0).getInt("vote_count"));
        // The app's own profile counts the curation as done although no vote was cast. The check
        // matches the raw response text, so it depends on the exact JSON spacing.
        assertTrue(app.call("GET", "profile/", app.token, null).contains("\"curation_completed\":1"));
    }

    @Test
    public void shareSendsTheAppLinkWithTheReferral() throws Exception {
        open();
        page(0).shareButton.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The app's referral code rides on the shared link as its referrer parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("&referrer=TS1001"));
    }

    @Test
    public void winnerDialogShowsOnceADayWhenSwitchedOn() throws Exception {
        // Set before open() so the flag is already in place when the feed screen starts.
        LoggedInApp.remoteConfig(Map.of("show_winner_dialog", "true"));
        open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Lucky draw winners are out!"));
        // The negative button dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        shown(app.launch(), CurationFragment.class);
        // A second launch shows no further dialog, so one dialog in total has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void thePlaceholderAfterAPageShowsAsAnAd() throws Exception {
        open();
        RecyclerView pages = find(feed.feedPager, RecyclerView.class);
        feed.feedPager.setCurrentItem(1);
        // Page 1 holds an ad holder even though only one report was posted.
        waitFor(() -> pages.findViewHolderForAdapterPosition(1) instanceof CurationAdViewHolder);
    }
}
