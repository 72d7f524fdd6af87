/*
 * Robolectric tests of the violation history screen, each run against a fresh LoggedInApp that
 * start creates and stop shuts down. A test posts reports straight to the app's server through
 * report, then opens the history through the More sheet shortcut in open and waits for the list to
 * reach a row count before it checks the texts shown. From there the tests follow the user to the
 * detail screen and back, or through the floating button to the map screen, whose map view mapText
 * reads as text. open sets main, which the later lookups of the detail and map screens need, so
 * open must run first in each test.
 */
package in.norvodor.trafficsahayakapp.ui.violationhistory;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.databinding.FragmentViolationHistoryBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentViolationDetailBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.MoreSheet;
import in.norvodor.trafficsahayakapp.ui.map.MapFragment;

@RunWith(RobolectricTestRunner.class)
public class ViolationHistoryTest {
    private LoggedInApp app;
    /**
     * The activity returned by the shortcut in open; it is null until open runs, and later screens
     * are looked up in it.
     */
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** A report the user sent earlier (from this phone or another). */
    private void report(String locality, String vehicle) throws Exception {
        // The report goes in through the server API with the user's token, not through the app's
        // screens; captured_at is the shadow clock minus 7,200,000 ms (two hours), which is why
        // the rows read "2 hours ago".
        app.call("POST", "violation/", app.token, "{\"video_url\":\"file:///v.mp4\",\"latitude\":18.52,\"longitude\":73.85,"
                + "\"captured_at\":" + (ShadowSystem.currentTimeMillis() - 7_200_000) + ",\"locality\":\"" + locality
                + "\",\"city\":\"Pune\",\"state\":\"MH\",\"violations\":[{\"violation_type_name\":\"No helmet\","
                + "\"violation_type_id\":1,\"vehicle_number\":\"" + vehicle + "\"}]}");
    }

    private FragmentViolationHistoryBinding open(int rows) throws Exception {
        main = MoreSheet.shortcut(app, "violationhistory");
        FragmentViolationHistoryBinding history = DataBindingUtil.getBinding(shown(main, ViolationHistoryFragment.class).requireView());
        // Rows arrive only after a fetch, so this waits until the list shows exactly rows
        // children; with 0 it can hold at once, so the empty-state test waits again on its own.
        waitFor(() -> history.recyclerView.getChildCount() == rows);
        return history;
    }

    @Test
    public void historyListsTheReportsAndPullToRefreshFetchesNewOnes() throws Exception {
        report("Kothrud", "MH-12-AB-1234");
        // Approval comes before the screen opens, so the row checked below includes the credits
        // line.
        app.server.approveAll();
        FragmentViolationHistoryBinding history = open(1);
        assertEquals(List.of("Kothrud, Pune", "2 hours ago", "Violations: 1", "10 credits earned"),
                texts(history.recyclerView.getChildAt(0)));
        assertEquals(View.GONE, history.emptyText.getVisibility());

        // This second report is not approved, so its row lacks a credits line, and the test
        // expects it at the top of the list.
        report("Baner", "MH-14-CD-5678");
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener field and calls onRefresh directly instead of simulating a swipe.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(history.swipeRefresh, "mListener").onRefresh();
        waitFor(() -> history.recyclerView.getChildCount() == 2);
        assertEquals(List.of("Baner, Pune", "2 hours ago", "Violations: 1"), texts(history.recyclerView.getChildAt(0)));
    }

    @Test
    public void aNewUserSeesTheEmptyState() throws Exception {
        FragmentViolationHistoryBinding history = open(0);
        // Waits for both the hidden floating button and the visible empty text, since open(0) may
        // return before the fetch that sets them ends.
        waitFor(() -> history.fab.getVisibility() == View.GONE && history.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, history.emptyText.getVisibility());
        assertTrue(texts(history.getRoot()).contains("No reports yet"));
    }

    @Test
    public void tappingAReportOpensItsDetailWithTheOffendersAndTheirStatus() throws Exception {
        report("Kothrud", "MH-12-AB-1234");
        FragmentViolationHistoryBinding history = open(1);
        // Clicking the row should open the detail screen, which is then looked up in main.
        history.recyclerView.getChildAt(0).performClick();
        FragmentViolationDetailBinding detail = DataBindingUtil.getBinding(shown(main, ViolationDetailFragment.class).requireView());
        waitFor(() -> detail.recyclerView.getChildCount() == 1);
        assertEquals("Kothrud, Pune", detail.txtDate.getText().toString());
        // The single offender row shows the vehicle number and violation type that report sent.
        assertEquals(List.of("MH-12-AB-1234", "No helmet"), texts(detail.recyclerView.getChildAt(0)));
        assertEquals(View.GONE, detail.ivMap.getVisibility());

        // Tapping the offender shows its status; the text is searched from the window's root view,
        // so views outside the detail binding's root also count, and because nothing was approved
        // the status is still pending review.
        detail.recyclerView.getChildAt(0).performClick();
        waitFor(() -> texts(detail.getRoot().getRootView()).contains("Violation is yet to be reviewed"));

        // Closing the detail should bring back the history screen, which is looked up again
        // through shown.
        detail.ibClose.performClick();
        shown(main, ViolationHistoryFragment.class);
    }

    /** The map screen, once its pager holds the reports. */
    private MapFragment openMap() throws Exception {
        report("Kothrud", "MH-12-AB-1234");
        report("Baner", "MH-14-CD-5678");
        // Both reports must be listed before the floating button is pressed.
        open(2).fab.performClick();
        MapFragment map = shown(main, MapFragment.class);
        ViewPager2 pager = map.requireView().findViewById(R.id.view_pager);
        // The pager fills after the map screen loads, so this waits until it holds both reports.
        waitFor(() -> pager.getAdapter().getItemCount() == 2);
        return map;
    }

    /** What the map's view shows of what it was given. */
    private static String mapText(MapFragment map) {
        // The view of the child fragment at R.id.map is cast to a TextView, and its text describes
        // the markers, camera and style the map was given.
        return ((TextView) map.getChildFragmentManager().findFragmentById(R.id.map).requireView()).getText().toString();
    }

    @Test
    public void theMapButtonOpensTheReportsOnTheMapAndASelectedReportGetsAMarker() throws Exception {
        MapFragment map = openMap();
        ViewPager2 pager = map.requireView().findViewById(R.id.view_pager);
        // Baner, the later report, is expected on the first page.
        assertTrue(texts(pager).contains("Baner, Pune"));
        // Jumps to the second page without animation, which selects the Kothrud report.
        pager.setCurrentItem(1, false);
        waitFor(() -> texts(pager).contains("Kothrud, Pune"));
        // The marker uses the locality and the 18.52, 73.85 coordinates sent by report, and the
        // camera is expected to centre there at zoom 15.
        waitFor(() -> mapText(map).contains("Marker: Kothrud (18.52, 73.85)"));
        assertTrue(mapText(map).contains("Camera: 18.52, 73.85, zoom 15.0"));
        // Without the night qualifier, no style is expected on the map.
        assertFalse(mapText(map).contains("Style"));
    }

    /**
     * Runs with the night resource qualifier, where the map is expected to receive a style whose
     * description reads 0 rules.
     */
    @Test
    @Config(qualifiers = "night")
    public void inDarkThemeTheMapHasTheAppsStyle() throws Exception {
        MapFragment map = openMap();
        waitFor(() -> mapText(map).contains("Style: 0 rules"));
    }
}
