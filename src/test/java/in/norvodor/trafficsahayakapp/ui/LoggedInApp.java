package in.norvodor.trafficsahayakapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import in.norvodor.trafficsahayakapp.R;
import standin.StandInServer;

/**
 * Test helper: the stand-in backend, a user signed in on it, and the app started from its
 * launcher activity the way the phone starts it.
 */
public final class LoggedInApp {
    public final StandInServer server = StandInServer.start(0);
    public final String token;
    private final String referralCode;

    public LoggedInApp() throws Exception {
        System.setProperty("trafficsahayak.api.url", server.url());
        JSONObject login = signIn("user-1", "Asha");
        token = login.getString("token");
        referralCode = login.getJSONObject("user").getString("referral_code");
    }

    /** Signs a user in on the backend and returns the token the app would store. */
    public String login(String socialId, String name) throws Exception {
        return signIn(socialId, name).getString("token");
    }

    private JSONObject signIn(String socialId, String name) throws Exception {
        String body = new JSONObject().put("token", "t").put("provider", 1).put("social_id", socialId)
                .put("name", name).put("email", socialId + "@mail.example").toString();
        return new JSONObject(call("POST", "login/", null, body)).getJSONObject("data");
    }

    /** Calls the backend directly, as another device would. */
    public String call(String method, String path, String userToken, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (userToken != null) c.setRequestProperty("Authorization", userToken);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Publishes Remote Config values over the app's defaults, as the console would. */
    public static void remoteConfig(Map<String, String> values) throws Exception {
        Map<String, Object> config = new HashMap<>(
                DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults));
        config.putAll(values);
        Task<Void> set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        waitFor(set::isComplete);
    }

    /** Starts the launcher activity with the login stored as the login screen stores it, and returns the activity it opens. */
    public FragmentActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("traffic_sahayak", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("referral_code", referralCode)
                .putBoolean("has_shown_home_coach_marks", true).commit();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(FragmentActivity.class), next[0])
                .setup().get();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) { // up to 30 s: a loaded machine answers slowly
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The fragment shown in the activity's container, once it is of the given type. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        List<Fragment> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) found.add(f);
            }
            return !found.isEmpty();
        });
        return type.cast(found.get(found.size() - 1));
    }

    /** Picks an item of the popup menu on screen, as a tap on it does. */
    public static void choosePopupItem(int position) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        waitFor(() -> true);
    }

    /** The first view of the given type under a view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public void stop() {
        server.stop();
    }
}
