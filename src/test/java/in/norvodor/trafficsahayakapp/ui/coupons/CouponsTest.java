/*
 * Exercises the coupon list, detail, unlock and history screens against the backend that
 * LoggedInApp starts for each test, and reads views through their data-binding objects. Tests
 * reach the coupon screens through the Coupons tab after launch(). Some tests first set up server
 * state by calling the API directly with the user's token, and some read it back afterwards to
 * confirm that nothing changed. Expected titles, credit costs and messages are the ones the
 * backend serves.
 */
package in.norvodor.trafficsahayakapp.ui.coupons;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.databinding.FragmentCouponHistoryBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentCouponDetailBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentCouponsBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * A new server per test means a coupon unlocked in one test is absent from the next, which the
     * empty-history test depends on.
     */
    private LoggedInApp app;

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private FragmentCouponsBinding openCoupons(FragmentActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_coupons);
        // shown waits for a resumed CouponsFragment, and getBinding returns the binding that is
        // attached to its root view.
        FragmentCouponsBinding coupons = DataBindingUtil.getBinding(shown(main, CouponsFragment.class).requireView());
        // Exactly three rows, one for each coupon the server lists; any other count makes waitFor
        // time out.
        waitFor(() -> coupons.couponsList.getChildCount() == 3);
        return coupons;
    }

    /**
     * row indexes laid-out children, so row 0 is the first coupon on screen and row 2 is the
     * third.
     */
    private FragmentCouponDetailBinding openCoupon(FragmentActivity main, RecyclerView list, int row) throws Exception {
        list.getChildAt(row).performClick();
        return DataBindingUtil.getBinding(shown(main, CouponDetailFragment.class).requireView());
    }

    @Test
    public void listShowsTheServersCouponsAndATapOpensOne() throws Exception {
        FragmentActivity main = app.launch();
        FragmentCouponsBinding coupons = openCoupons(main);
        // containsAll ignores order and any other texts in the rows.
        assertTrue(texts(coupons.couponsList).containsAll(
                java.util.List.of("Free cup of tea", "10% off helmets", "Rs 100 off on fuel")));
        assertEquals(View.GONE, coupons.emptyText.getVisibility());

        FragmentCouponDetailBinding detail = openCoupon(main, coupons.couponsList, 0);
        // Row 0 is the Cafe Chai coupon, which costs 20 credits to unlock.
        assertEquals("from Cafe Chai", detail.titleText.getText().toString());
        assertEquals("Unlock for 20 credits", detail.button.getText().toString());
    }

    @Test
    public void unlockingShowsTheCodeAndPinAndCopiesTheCode() throws Exception {
        FragmentActivity main = app.launch();
        FragmentCouponDetailBinding detail = openCoupon(main, openCoupons(main).couponsList, 0);
        // The unlock request goes to the server, and the code layout becomes visible only when the
        // reply has been handled, which is why the test waits.
        detail.button.performClick();
        waitFor(() -> detail.layoutCouponCode.getVisibility() == View.VISIBLE);
        String code = detail.codeText.getText().toString();
        // Passing the code as the message puts it in the failure output.
        assertTrue(code, code.startsWith("CAFE-"));
        // matches needs the whole string, so the text must be exactly "Your PIN is" followed by
        // one or more word characters.
        assertTrue(detail.minCreditsText.getText().toString().matches("Your PIN is \\w+"));

        detail.shareButton.performClick();
        // A condition that is always true idles the main looper once and returns, which runs the
        // posted clipboard write.
        waitFor(() -> true);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void offlineUnlockingSaysSoAndUnlocksNothing() throws Exception {
        FragmentActivity main = app.launch();
        FragmentCouponDetailBinding detail = openCoupon(main, openCoupons(main).couponsList, 0);
        // The phone loses its network (set once the activity stands: each new ConnectivityManager
        // resets Robolectric's network state)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setDefaultNetworkActive(false);
        // The tap must fail before it reaches the server, so the test searches every visible text
        // in the window for the offline message.
        detail.button.performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("No Internet connection"));
        assertEquals(View.GONE, detail.layoutCouponCode.getVisibility());
        // The server's list of this user's coupons is still empty, so no unlock took place.
        assertEquals(0, new JSONObject(app.call("GET", "profile/coupon/", app.token, null)).getJSONArray("data").length());
    }

    @Test
    public void notEnoughCreditsShowsTheServersMessage() throws Exception {
        FragmentActivity main = app.launch();
        // Row 2 costs more credits than the new user holds, so the server refuses the unlock and
        // its message appears on screen.
        FragmentCouponDetailBinding detail = openCoupon(main, openCoupons(main).couponsList, 2);
        detail.button.performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Not enough credits to unlock this coupon"));
        assertEquals(View.GONE, detail.layoutCouponCode.getVisibility());
    }

    @Test
    public void historyShowsTheUnlockedCouponAndOpensItWithItsCode() throws Exception {
        // Unlocks campaign 1 through the API before launch, so history holds one coupon, and keeps
        // the returned code for comparison.
        String code = new JSONObject(app.call("POST", "unlock-coupon/", app.token, "{\"campaign_id\":1}"))
                .getJSONObject("data").getString("coupon_code");
        FragmentActivity main = app.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_coupons);
        FragmentCouponsBinding coupons = DataBindingUtil.getBinding(shown(main, CouponsFragment.class).requireView());
        // On the coupons screen, backButton opens the history screen.
        coupons.backButton.performClick();
        FragmentCouponHistoryBinding history = DataBindingUtil.getBinding(shown(main, CouponHistoryFragment.class).requireView());
        // Exactly one row: the coupon unlocked above.
        waitFor(() -> history.recyclerView.getChildCount() == 1);
        assertTrue(texts(history.recyclerView).contains("Cafe Chai"));

        FragmentCouponDetailBinding detail = openCoupon(main, history.recyclerView, 0);
        // A coupon opened from history is already unlocked, so its code shows without a tap and
        // equals the one the server returned.
        assertEquals(View.VISIBLE, detail.layoutCouponCode.getVisibility());
        assertEquals(code, detail.codeText.getText().toString());
    }

    @Test
    public void historyOfANewUserShowsTheEmptyState() throws Exception {
        // No unlock is made here, and the server starts fresh for each test, so this user has no
        // coupons.
        FragmentActivity main = app.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_coupons);
        FragmentCouponsBinding coupons = DataBindingUtil.getBinding(shown(main, CouponsFragment.class).requireView());
        coupons.backButton.performClick();
        FragmentCouponHistoryBinding history = DataBindingUtil.getBinding(shown(main, CouponHistoryFragment.class).requireView());
        // The empty text appears only after the server's empty list has been handled, hence the
        // wait.
        waitFor(() -> history.emptyText.getVisibility() == View.VISIBLE);
        assertTrue(texts(history.getRoot()).contains("No unlocked coupons"));
    }
}
