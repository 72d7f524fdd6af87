/*
 * Places the home-screen widget through ShadowAppWidgetManager with the user signed in, and reads
 * the widget's views as the provider updates them. signIn stores a LoggedInApp backend's token
 * under the app's preference key before each test, and stopBackend shuts that backend down
 * afterwards. The tests check the credit display and the record button, the login prompt after
 * sign-out and a refresh, and, through a counting proxy placed before the backend, that placing
 * the widget fetches the profile exactly once.
 */
package in.norvodor.trafficsahayakapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.splash.SplashActivity;

/** The home-screen widget, placed by the user, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordWidgetProviderTest {

    private LoggedInApp backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        backend = new LoggedInApp();
        app.getSharedPreferences("traffic_sahayak", 0).edit().putString("token", backend.token).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private View placeWidget() {
        ShadowAppWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(app));
        // The shadow creates a widget id for this provider and layout; the view returned is the
        // one the tests read and click.
        int id = widgets.createWidget(VideoRecordWidgetProvider.class, R.layout.widget_video_record);
        return widgets.getViewFor(id);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCreditsAndRecordOpensTheAppIntoRecording() throws Exception {
        View widget = placeWidget();

        // The label changes only after the background credit fetch has answered, so the test polls
        // for it before reading the count.
        LoggedInApp.waitFor(() -> text(widget, R.id.tv_credits_label).equals("credits available"));
        assertEquals("50", text(widget, R.id.tv_available_credits));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.tv_available_credits).getVisibility());

        // Clicking the view fires the intent the provider attached to the record button.
        widget.findViewById(R.id.ib_record).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("should_start_recording", false));
    }

    @Test
    public void refreshAfterSignOutAsksToLogIn() throws Exception {
        View widget = placeWidget();
        LoggedInApp.waitFor(() -> text(widget, R.id.tv_credits_label).equals("credits available"));
        // Placing the widget sends it an enable and an update broadcast, and the update fetches the
        // credits in the background: the user signs out once that fetch has answered
        Thread.sleep(1000);

        // Removing the stored token is all that signing out amounts to here.
        app.getSharedPreferences("traffic_sahayak", 0).edit().remove("token").commit();
        widget.findViewById(R.id.ib_refresh).performClick();

        LoggedInApp.waitFor(() -> text(widget, R.id.tv_credits_label).equals("Login to see available credits"));
        // Once signed out, the credit count is hidden rather than left showing the old value.
        assertEquals(View.GONE, widget.findViewById(R.id.tv_available_credits).getVisibility());
    }

    @Test
    public void systemUpdateFetchesTheCreditsOnce() throws Exception {
        // Counted atomically because the HTTP server runs its handler on its own threads.
        AtomicInteger profileFetches = new AtomicInteger();
        HttpServer counter = profileCounter(backend.server.url(), profileFetches);
        // Only the widget's calls made after this point go through the counter; signIn stored the
        // token before this.
        System.setProperty("trafficsahayak.api.url", "http://127.0.0.1:" + counter.getAddress().getPort() + "/");
        try {
            // Placing the widget sends it the enable broadcast and the system's update broadcast
            View widget = placeWidget();
            LoggedInApp.waitFor(() -> text(widget, R.id.tv_credits_label).equals("credits available"));
            // The pause gives any second fetch time to reach the counter before the count is read.
            Thread.sleep(1000);

            assertEquals(1, profileFetches.get());
        } finally {
            counter.stop(0);
        }
    }

    /** Sits in front of the backend, passes each GET on and counts those of the profile. */
    private static HttpServer profileCounter(String backend, AtomicInteger profileFetches) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            // Only requests to /profile/ are counted; all others are just passed on.
            if (exchange.getRequestURI().getPath().equals("/profile/")) {
                profileFetches.incrementAndGet();
            }
            // The request is passed on with the default GET and only its Authorization header. Its
            // body and query string are not forwarded.
            HttpURLConnection c = (HttpURLConnection) new URL(backend + exchange.getRequestURI().getPath().substring(1)).openConnection();
            c.setRequestProperty("Authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] answer;
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                answer = in.readAllBytes();
            }
            exchange.sendResponseHeaders(c.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        http.start();
        return http;
    }
}
