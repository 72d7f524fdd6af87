/*
 * Tests the login screen that the splash opens, under Robolectric, with the LoggedInApp backend
 * started fresh for each test. openLogin() follows the launcher's first started activity to
 * LoginActivity. Google and Facebook sign-ins are driven by taking the started request through
 * shadowOf and returning a prepared result with receiveResult. Facebook profile reads go to
 * FacebookGraphStandIn over HTTPS. The Config shadows replace GraphRequest's connection setup and
 * FirebaseInstanceId's token lookup, with those packages instrumented so the shadows apply.
 * Results are checked on the next started activity, the stored AppPreferences and the backend's
 * profile data.
 */
package in.norvodor.trafficsahayakapp.ui.login;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.launcher;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.nextStarted;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.shows;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.start;
import static in.norvodor.trafficsahayakapp.ui.UiSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.AccessToken;
import com.facebook.login.FacebookLoginStandIn;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.sun.net.httpserver.HttpServer;

import in.norvodor.trafficsahayakapp.PlayInstallReferrerStandIn;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.prefs.AppPreferences;
import in.norvodor.trafficsahayakapp.ui.MainActivity;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.widget.InkPageIndicator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Issue 5, jobs 2-6: the login screen the splash opens when no login is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGraphRequest.class, ShadowFirebaseInstanceId.class},
        instrumentedPackages = {"com.facebook", "com.google.firebase.iid"})
public class LoginTest {
    private LoggedInApp app;

    @Before
    public void startBackend() throws Exception {
        // Created before each test and stopped in stopBackend(), so each test signs in against its
        // own running backend.
        app = new LoggedInApp();
    }

    @After
    public void stopBackend() {
        app.stop();
    }

    /** Google's sign-in screen stands in here: it answers the sign-in request with this account. */
    static Intent googleAnswers(String name) throws Exception {
        // zaa(String) is the served library's JSON reader of an account
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-" + name + "\",\"tokenId\":\"id-token\","
                + "\"email\":\"" + name + "@example.com\",\"displayName\":\"" + name + "\","
                + "\"photoUrl\":\"https://photos.example/" + name + "/s96-c/photo.jpg\","
                + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-" + name + "\",\"grantedScopes\":[]}");
        // Saving the account in sign-in storage makes GoogleSignIn.getLastSignedInAccount return
        // it, which the refused-login test later expects to be cleared.
        Storage.getInstance(RuntimeEnvironment.getApplication()).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The result intent carries the account under this key. The empty intent in the
        // failed-sign-in test carries none.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    static LoginActivity openLogin() throws Exception {
        // Starts the launcher, takes the activity it starts and starts that as LoginActivity,
        // which relies on no login being stored.
        return start(nextStarted(start(launcher())));
    }

    static void signInWithGoogle(LoginActivity login, String name) throws Exception {
        tap(login.findViewById(R.id.ib_google));
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // 101 is the request code of the Google button's sign-in request, and receiveResult routes
        // the answer back under it.
        assertEquals(101, signIn.requestCode);
        // This also takes the sign-in intent off the started-activity queue, so the next
        // nextStarted(login) returns the screen opened after sign-in.
        assertEquals(signIn.intent, shadowOf(login).getNextStartedActivity());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, googleAnswers(name));
    }

    @Test
    public void theWalkthroughTurnsItsPagesByItself() throws Exception {
        LoginActivity login = openLogin();
        ViewPager2 pages = login.findViewById(R.id.view_pager);
        InkPageIndicator dots = login.findViewById(R.id.page_indicator);
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        // Seven seconds of main-looper time let the walkthrough's scheduled turn run. Afterwards
        // page 1 and its dot are selected, and dot 0 is not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, pages.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        assertTrue(!dots.getChildAt(0).isSelected());
    }

    @Test
    public void googleSignInLogsInAndOpensTheMainScreen() throws Exception {
        LoginActivity login = openLogin();
        signInWithGoogle(login, "asha");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertNotNull(new AppPreferences(RuntimeEnvironment.getApplication()).getToken());
        // The login screen finishes after opening the main screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInStoresTheSessionWhereTheAppReadsIt() throws Exception {
        LoginActivity login = openLogin();
        signInWithGoogle(login, "asha");
        nextStarted(login);
        AppPreferences stored = new AppPreferences(RuntimeEnvironment.getApplication());
        // The stored token is the one the backend accepts on the next calls
        JSONObject profile = new JSONObject(app.call("GET", "profile/", stored.getToken(), null)).getJSONObject("data");
        // The profile fetched with the stored token belongs to the signed-in Google account, and
        // each stored field matches its profile counterpart.
        assertEquals("asha@example.com", profile.getString("email"));
        assertEquals(profile.getString("folder_name"), stored.getFolderName());
        assertEquals(profile.getString("referral_code"), stored.getReferralCode());
        assertEquals(profile.getInt("id"), stored.getUserId());
        assertTrue(stored.getLoggedIn());
        assertFalse(stored.isBlocked());
    }

    @Test
    public void aReferredUsersSignInCreditsTheReferrer() throws Exception {
        // The Play Store hands over the referrer of a shared link (...&referrer=TS1001)
        PlayInstallReferrerStandIn.install(RuntimeEnvironment.getApplication(), "TS1001");
        AppPreferences stored = new AppPreferences(RuntimeEnvironment.getApplication());
        // The referrer is handled asynchronously. Waiting for this flag makes sure it is stored
        // before the referred user signs in.
        waitFor(stored::getHasSetReferrer);
        int before = credits();
        signInWithGoogle(openLogin(), "ravi");
        // Login runs asynchronously, and the token appears only once the backend has answered.
        waitFor(() -> stored.getToken() != null);
        // The referred user's sign-in adds 20 credits to the sharer.
        assertEquals(before + 20, credits());
    }

    /** The credits of the user who shares the link (LoggedInApp's user, code TS1001). */
    private int credits() throws Exception {
        // app.token is the LoggedInApp user's token, so this reads the sharer's balance, not the
        // new user's.
        return new JSONObject(app.call("GET", "profile/", app.token, null)).getJSONObject("data").getInt("available_credits");
    }

    @Test
    public void aFailedGoogleSignInShowsAnErrorAndStopsWaiting() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.ib_google));
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // Google's sign-in screen answers with no account: the task fails with an ApiException
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> shows(login.getWindow().getDecorView(), "An error occurred with Google login"));
        // The progress dialog shown while waiting for Google is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    static void signInWithFacebook(LoginActivity login, String profile) throws Exception {
        // A new HTTPS server is made for each sign-in. It is stopped in the finally block, so the
        // JVM's TLS factory and the SDK domain are restored even when the wait fails.
        FacebookGraphStandIn graph = new FacebookGraphStandIn();
        // Set before the tap so the SDK's /me request reads this profile.
        graph.me = profile;
        try {
            tap(login.findViewById(R.id.ib_fb));
            Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
            // FacebookLoginStandIn.answer builds the login result for user id "fb-1" from the
            // request intent.
            shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, FacebookLoginStandIn.answer(facebook, "fb-1"));
            // Ends on either outcome, a finishing screen after success or the no-email message, so
            // both Facebook tests share this helper.
            waitFor(() -> login.isFinishing() || shows(login.getWindow().getDecorView(), "Email not found with this account. Login using another account"));
        } finally {
            graph.stop();
        }
    }

    @Test
    public void facebookSignInReadsTheProfileAndLogsIn() throws Exception {
        LoginActivity login = openLogin();
        signInWithFacebook(login, "{\"id\":\"fb-1\",\"name\":\"Meera\",\"email\":\"meera@example.com\","
                + "\"picture\":{\"data\":{\"is_silhouette\":false,\"url\":\"https://photos.example/meera.jpg\"}}}");
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(new AppPreferences(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void aFacebookAccountWithoutEmailIsTurnedAwayAndLoggedOut() throws Exception {
        LoginActivity login = openLogin();
        signInWithFacebook(login, "{\"id\":\"fb-1\",\"name\":\"Meera\"}");
        // Without an email the screen stays open, and the Facebook access token is cleared.
        assertFalse(login.isFinishing());
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void aFailedFacebookProfileRequestShowsAnErrorAndLogsOut() throws Exception {
        LoginActivity login = openLogin();
        FacebookGraphStandIn graph = new FacebookGraphStandIn();
        // A Graph error body with code 2 in place of a profile makes the profile request fail.
        graph.me = "{\"error\":{\"message\":\"Service temporarily unavailable\",\"type\":\"FacebookApiException\",\"code\":2}}";
        try {
            tap(login.findViewById(R.id.ib_fb));
            Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
            shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, FacebookLoginStandIn.answer(facebook, "fb-1"));
            waitFor(() -> shows(login.getWindow().getDecorView(), "An error occurred with Facebook login"));
        } finally {
            graph.stop();
        }
        // After the error the screen stays open, and the Facebook session is cleared.
        assertFalse(login.isFinishing());
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void theTermsOpenInACustomTab() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.tv_terms));
        Intent tab = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.app-vendor.example/terms-and-conditions", tab.getDataString());
        // The session extra marks the intent as a Custom Tabs launch rather than a plain browser
        // view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndSignsOut() throws Exception {
        // A backend that knows the app's version but refuses every login
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only "/login/" is refused, with a 403 and a message. Every other path gets a 200 with
        // should_update false, so the version check lets the app go on.
        refusing.createContext("/", exchange -> {
            boolean login = exchange.getRequestURI().getPath().equals("/login/");
            byte[] body = (login ? "{\"message\":\"This account is blocked\"}"
                    : "{\"status\":200,\"message\":\"ok\",\"data\":{\"should_update\":false}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(login ? 403 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        // Points the app's API base URL at this refusing server instead of the LoggedInApp
        // backend.
        System.setProperty("trafficsahayak.api.url", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            LoginActivity login = openLogin();
            signInWithGoogle(login, "ravi");
            View screen = login.getWindow().getDecorView();
            waitFor(() -> shows(screen, "This account is blocked"));
            // The refused login signs the Google account out again, clearing what googleAnswers
            // saved.
            assertNull(GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication()));
            assertFalse(login.isFinishing());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            refusing.stop(0);
        }
    }
}
