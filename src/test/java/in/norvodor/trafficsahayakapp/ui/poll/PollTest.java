/*
 * Tests the polls screen opened from the "Polls" entry of MoreSheet. The screen has a ViewPager2
 * of current polls, each a card showing options or a bar chart of results, above a RecyclerView of
 * past polls drawn with ProgressView bars. open() waits until the pager holds two polls and the
 * past list has one row. voteFromAnotherDevice() votes through the API with the app's own token,
 * so the same user has already voted when the screen next loads or tries to vote. Tests cover
 * display, refresh, voting, a refused vote and sharing.
 */
package in.norvodor.trafficsahayakapp.ui.poll;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.data.BarData;
import com.skydoves.progressview.ProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.databinding.FragmentPollBinding;
import in.norvodor.trafficsahayakapp.databinding.ItemPollBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.MoreSheet;

@RunWith(RobolectricTestRunner.class)
public class PollTest {
    private LoggedInApp app;
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private FragmentPollBinding open() throws Exception {
        main = app.launch();
        FragmentPollBinding polls = DataBindingUtil.getBinding(MoreSheet.open(main, "Polls", PollFragment.class).requireView());
        // Both lists load asynchronously, and the tests need two current polls plus one laid-out
        // past-poll row.
        waitFor(() -> polls.pager.getAdapter().getItemCount() == 2 && polls.recyclerView.getChildCount() == 1);
        return polls;
    }

    /** The card of the poll on the pager's current page. */
    private static ItemPollBinding card(FragmentPollBinding polls) {
        // ViewPager2's child 0 is its inner RecyclerView, and the view at the current item's
        // position holds the card binding. The binding is null while that page is not laid out,
        // which the refresh test guards against.
        RecyclerView pages = (RecyclerView) polls.pager.getChildAt(0);
        return DataBindingUtil.getBinding(pages.getLayoutManager().findViewByPosition(polls.pager.getCurrentItem()));
    }

    private void voteFromAnotherDevice() throws Exception {
        // Question 1, option 1, sent with the same user's token that the screen uses.
        app.call("POST", "poll/vote/", app.token, "{\"question_id\":1,\"option_id\":1}");
    }

    @Test
    public void showsTheCurrentAndPastPollsAndPullToRefreshFetchesThemAgain() throws Exception {
        FragmentPollBinding polls = open();
        assertEquals("Should helmets be checked at every signal?", card(polls).textView.getText().toString());
        assertEquals(List.of("Yes", "No"), texts(card(polls).recyclerViewOptions));
        ProgressView always = LoggedInApp.find(polls.recyclerView.getChildAt(0), ProgressView.class);
        assertEquals("Always", always.getLabelText().toString());
        // The past poll's "Always" bar fills 30 of a maximum of 48.
        assertEquals(30f, always.getProgress(), 0f);
        assertEquals(48f, always.getMax(), 0f);
        assertTrue(texts(polls.recyclerView).contains("Do you follow lane discipline?"));

        voteFromAnotherDevice();
        SwipeRefreshLayout swipe = LoggedInApp.find(polls.getRoot(), SwipeRefreshLayout.class);
        // SwipeRefreshLayout offers no public way to fire its listener. The private mListener is
        // read by reflection and its onRefresh is called as a pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> card(polls) != null && card(polls).barChart.getVisibility() == View.VISIBLE); // the pager rebinds the card after the refresh
    }

    @Test
    public void votingShowsTheResultsWithTheUsersOptionMarked() throws Exception {
        FragmentPollBinding polls = open();
        ((ViewGroup) card(polls).recyclerViewOptions).getChildAt(1).performClick();
        // The chart replaces the options once the backend confirms the vote.
        waitFor(() -> card(polls).barChart.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card(polls).recyclerViewOptions.getVisibility());
        BarData bars = (BarData) card(polls).barChart.getData();
        // Tapping option 1 makes it bar index 1 in the chart, with a height of 6.
        assertEquals(6f, bars.getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        // The user's own option is drawn in the primary colour, and the other option in dark grey.
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), (int) bars.getDataSets().get(0).getColor(1));
        assertEquals(ContextCompat.getColor(main, android.R.color.darker_gray), (int) bars.getDataSets().get(0).getColor(0));
    }

    @Test
    public void aRefusedVoteShowsTheServersMessage() throws Exception {
        FragmentPollBinding polls = open();
        // Voting first through the API makes the screen's later vote a second one by the same
        // user, which the backend refuses with the message checked below.
        voteFromAnotherDevice();
        ((ViewGroup) card(polls).recyclerViewOptions).getChildAt(0).performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("You have already voted in this poll"));
    }

    @Test
    public void shareSendsThePollText() throws Exception {
        FragmentPollBinding polls = open();
        card(polls).button.performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this poll on Traffic Sahayak!"));
    }
}
