package in.norvodor.trafficsahayakapp.ui.login;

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

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.prefs.AppPreferences;
import in.norvodor.trafficsahayakapp.ui.MainActivity;
import in.norvodor.trafficsahayakapp.ui.UiTestBase;
import in.norvodor.trafficsahayakapp.ui.widget.InkPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Issue 5, jobs 2-6: the login screen the splash opens when no login is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGraphRequest.class, ShadowFirebaseInstanceId.class},
        instrumentedPackages = {"com.facebook", "com.google.firebase.iid"})
public class LoginTest extends UiTestBase {

    /** Google's sign-in screen stands in here: it answers the sign-in request with this account. */
    static Intent googleAnswers(String name) throws Exception {
        // zaa(String) is the served library's JSON reader of an account
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-" + name + "\",\"tokenId\":\"id-token\","
                + "\"email\":\"" + name + "@example.com\",\"displayName\":\"" + name + "\","
                + "\"photoUrl\":\"https://photos.example/" + name + "/s96-c/photo.jpg\","
                + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-" + name + "\",\"grantedScopes\":[]}");
        Storage.getInstance(app()).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN);
        return new Intent().putExtra("googleSignInAccount", account);
    }

    static LoginActivity openLogin() {
        return start(nextStarted(startApp()));
    }

    static void signInWithGoogle(LoginActivity login, String name) throws Exception {
        tap(login.findViewById(R.id.ib_google));
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(101, signIn.requestCode);
        assertEquals(signIn.intent, shadowOf(login).getNextStartedActivity());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, googleAnswers(name));
    }

    @Test
    public void theWalkthroughTurnsItsPagesByItself() {
        LoginActivity login = openLogin();
        ViewPager2 pages = login.findViewById(R.id.view_pager);
        InkPageIndicator dots = login.findViewById(R.id.page_indicator);
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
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
        assertNotNull(new AppPreferences(app()).getToken());
        assertTrue(login.isFinishing());
    }

    static void signInWithFacebook(LoginActivity login, String profile) throws Exception {
        FacebookGraphStandIn graph = new FacebookGraphStandIn();
        graph.me = profile;
        try {
            tap(login.findViewById(R.id.ib_fb));
            Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
            shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, FacebookLoginStandIn.answer(facebook, "fb-1"));
            waitUntil(() -> login.isFinishing() || shows(login.getWindow().getDecorView(), "Email not found with this account. Login using another account"));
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
        assertNotNull(new AppPreferences(app()).getToken());
    }

    @Test
    public void aFacebookAccountWithoutEmailIsTurnedAwayAndLoggedOut() throws Exception {
        LoginActivity login = openLogin();
        signInWithFacebook(login, "{\"id\":\"fb-1\",\"name\":\"Meera\"}");
        assertFalse(login.isFinishing());
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void theTermsOpenInACustomTab() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.tv_terms));
        Intent tab = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.app-vendor.example/terms-and-conditions", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndSignsOut() throws Exception {
        // A backend that knows the app's version but refuses every login
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            boolean login = exchange.getRequestURI().getPath().equals("/login/");
            byte[] body = (login ? "{\"message\":\"This account is blocked\"}"
                    : "{\"status\":200,\"message\":\"ok\",\"data\":{\"should_update\":false}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(login ? 403 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        System.setProperty("trafficsahayak.api.url", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            LoginActivity login = openLogin();
            signInWithGoogle(login, "ravi");
            View screen = login.getWindow().getDecorView();
            waitUntil(() -> shows(screen, "This account is blocked"));
            assertNull(GoogleSignIn.getLastSignedInAccount(app()));
            assertFalse(login.isFinishing());
        } finally {
            refusing.stop(0);
            System.setProperty("trafficsahayak.api.url", server.url());
        }
    }
}
