/*
 * Feeds push messages, built from key/value pairs, into a Robolectric-created FcmService and reads
 * back what the shadow NotificationManager holds, found by channel id. The tests cover each known
 * message type, the pending intents behind a tap, and messages that must show nothing. The token
 * test puts a recording proxy between the app and a logged-in backend (LoggedInApp). It points the
 * API URL property at the proxy, stores the backend's token in preferences and waits until the
 * device registration passes through.
 */
package in.norvodor.trafficsahayakapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.splash.SplashActivity;

/** Push messages arrive at the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    /**
     * Arguments alternate key and value, so message("type", "new_poll") gives a data bundle of
     * type=new_poll; an odd count throws on the missing last value.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /**
     * Returns the first notification on that channel and fails the test if the channel has none.
     */
    private static Notification shown(String channel) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (channel.equals(n.getChannelId())) {
                return n;
            }
        }
        throw new AssertionError("nothing on " + channel);
    }

    private static String title(String channel) {
        return shown(channel).extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void eachMessageTypeIsNotifiedOnItsChannel() {
        FcmService service = Robolectric.setupService(FcmService.class);

        service.onMessageReceived(message("type", "approved_violation", "credits", "5"));
        service.onMessageReceived(message("type", "rejected_violation"));
        service.onMessageReceived(message("type", "curation_credits", "credits", "2"));
        service.onMessageReceived(message("type", "new_poll", "question", "Helmets for pillion riders?"));
        service.onMessageReceived(message("type", "referral", "credits", "20", "name", "Ravi"));

        assertEquals("You have earned 5 credits", title("Violation Approved"));
        assertEquals("Your violation has been rejected!", title("Violation Rejected"));
        // The rejection channel is created at low importance, unlike what the title check alone
        // would show.
        assertEquals(NotificationManager.IMPORTANCE_LOW, RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class).getNotificationChannel("Violation Rejected").getImportance());
        assertEquals("You have earned 2 credits for curation!", title("Curation"));
        assertEquals("Helmets for pillion riders?", shown("Poll").extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Ravi just joined Traffic Sahayak using your referral code",
                shown("Referral").extras.getString(Notification.EXTRA_TEXT));

        // The lucky-draw message shares the "Referral" channel and replaces the referral one there.
        service.onMessageReceived(message("type", "lucky_draw_winner", "credits", "100"));
        assertEquals("You've got a bonus reward of 100 credits!", title("Referral"));

        Intent tap = shadowOf(shown("Poll").contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void eachNotificationStillOpensTheAppAfterAnotherWasTapped() throws Exception {
        FcmService service = Robolectric.setupService(FcmService.class);
        service.onMessageReceived(message("type", "approved_violation", "credits", "5"));
        service.onMessageReceived(message("type", "new_poll", "question", "Helmets for pillion riders?"));

        // Sending both pending intents must start two activities; getNextStartedActivity hands
        // them back in the order they were started.
        shown("Violation Approved").contentIntent.send();
        shown("Poll").contentIntent.send();

        for (int tap = 0; tap < 2; tap++) {
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void messageOfNoKnownTypeShowsNothing() {
        FcmService service = Robolectric.setupService(FcmService.class);

        // One message has no type at all, the other has a type the service does not know; neither
        // may post anything.
        service.onMessageReceived(message("credits", "5"));
        service.onMessageReceived(message("type", "winner_declared"));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() throws Exception {
        LoggedInApp backend = new LoggedInApp();
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer recorder = recorder(backend.server.url(), requests);
        // From here on the app's API calls go to the recorder, which forwards them to the backend.
        System.setProperty("trafficsahayak.api.url",
                "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
        // The backend's token is stored under the key the app reads, so the registration call is
        // authorised.
        RuntimeEnvironment.getApplication().getSharedPreferences("traffic_sahayak", 0).edit()
                .putString("token", backend.token).commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef"); // every device has one
        try {
            Robolectric.setupService(FcmService.class).onNewToken("push-token-1");

            LoggedInApp.waitFor(() -> !requests.isEmpty());
            // Each recorded line is method, path, status and body joined by spaces, so the prefix
            // checks the method, the path and a 200 answer at once.
            assertTrue(requests.get(0), requests.get(0).startsWith("PUT /register-device/ 200 "));
            assertTrue(requests.get(0), requests.get(0).contains("\"registration_token\":\"push-token-1\""));
        } finally {
            recorder.stop(0);
            backend.stop();
        }
    }

    /** Sits in front of the backend and notes each request: method, path, answer code, body. */
    private static HttpServer recorder(String backend, List<String> requests) throws Exception {
        // Port 0 lets the system pick a free loopback port; a backlog of 0 takes the default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The path loses its leading slash before being appended to the backend address; the
            // query string is not passed on.
            HttpURLConnection c = (HttpURLConnection) new URL(backend + exchange.getRequestURI().getPath().substring(1)).openConnection();
            c.setRequestMethod(exchange.getRequestMethod());
            // Only the Authorization header is passed on, and the content type is always set to
            // JSON.
            c.setRequestProperty("Authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            byte[] answer;
            // HttpURLConnection's getInputStream throws for error codes, so answers of 400 or more
            // are read from the error stream.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                answer = in.readAllBytes();
            }
            // The request is recorded once the backend has answered, so the line carries the real
            // status code. It is recorded before the answer goes back to the app.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + c.getResponseCode() + " " + body);
            // The status and body go back unchanged; the backend's response headers do not.
            exchange.sendResponseHeaders(c.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        http.start();
        return http;
    }
}
