/*
 * Drives the profile tab of a signed-in app under Robolectric and checks what it shows and where
 * its controls lead. Setup unlocks one coupon through the backend before the main screen launches,
 * so the credit figures and history include that spend. openProfile switches the bottom navigation
 * to the profile tab and waits for the profile data to load. The tests then go from there into
 * credit history, the referral screen or the menu's Settings item.
 */
package in.norvodor.trafficsahayakapp.ui.profile;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.choosePopupItem;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.databinding.FragmentProfileBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentCreditHistoryBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentReferralBinding;
import in.norvodor.trafficsahayakapp.databinding.ItemCreditHistoryBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryFragment;
import in.norvodor.trafficsahayakapp.ui.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private LoggedInApp app;
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
        // Spending on a coupon before launch gives the account a used amount and a second history
        // row. The later figures of 30 available, 20 used and 50 total depend on this call.
        app.call("POST", "unlock-coupon/", app.token, "{\"campaign_id\":1}");
        main = app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    private FragmentProfileBinding openProfile() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_profile);
        FragmentProfileBinding profile = DataBindingUtil.getBinding(shown(main, ProfileFragment.class).requireView());
        // The binding exists before the profile data arrives. Waiting on the loaded name keeps the
        // tests from reading empty fields.
        waitFor(() -> "Asha".contentEquals(profile.nameValue.getText()));
        return profile;
    }

    @Test
    public void profileShowsTheUserCreditsAndReportCounts() throws Exception {
        FragmentProfileBinding profile = openProfile();
        assertEquals("user-1@mail.example", profile.emailValue.getText().toString());
        // Worked through: the 50 total minus the 20 the coupon spent leaves 30 available.
        assertEquals("30", profile.usedCreditsValue.getText().toString()); // available
        assertEquals("20", profile.pendingCountValue.getText().toString()); // used
        assertEquals("50", profile.creditsSumValue.getText().toString()); // total
        assertEquals("0 violations", profile.creditsChart.getCenterText().toString());
        assertEquals(3, profile.creditsChart.getData().getDataSet().getEntryCount());
    }

    @Test
    public void creditHistoryListsSignedRowsAndSortsOldestFirst() throws Exception {
        openProfile().actionButton.performClick();
        FragmentCreditHistoryBinding history =
                DataBindingUtil.getBinding(shown(main, CreditHistoryFragment.class).requireView());
        // Two rows: the welcome bonus and the coupon unlocked during setup.
        waitFor(() -> history.recyclerView.getChildCount() == 2);
        // rows() drops each row's date line, which leaves title and signed amount pairs. In the
        // default order the coupon row comes first, with a minus sign.
        assertEquals(List.of("Unlocked coupon", "-20", "Welcome bonus", "+50"), rows(history));
        ItemCreditHistoryBinding coupon = DataBindingUtil.getBinding(history.recyclerView.getChildAt(0));
        // A spend is coloured red, and child 0 is the coupon row here.
        assertEquals(main.getColor(android.R.color.holo_red_light), coupon.amountText.getCurrentTextColor());
        assertEquals(List.of("30", "20", "50"), List.of(history.balance.getText().toString(),
                history.usedCredits.getText().toString(), history.totalCredits.getText().toString()));

        // Clicking backButton and then the popup's second item reorders the list so the welcome
        // bonus, the oldest entry, leads.
        history.backButton.performClick();
        choosePopupItem(1);
        waitFor(() -> rows(history).get(0).equals("Welcome bonus"));
    }

    /**
     * Collects every text in the list in order, skipping texts shaped as digits, a space, a word,
     * a comma and digits. Each row then contributes its title followed by its amount.
     */
    private static List<String> rows(FragmentCreditHistoryBinding history) {
        List<String> rows = new java.util.ArrayList<>();
        for (String text : texts(history.recyclerView)) {
            if (!text.matches("\\d+ \\w+, \\d+")) rows.add(text);
        }
        return rows;
    }

    @Test
    public void referralSharesTheReferralLink() throws Exception {
        openProfile().referCard.performClick();
        FragmentReferralBinding referral = DataBindingUtil.getBinding(shown(main, ReferralFragment.class).requireView());
        assertEquals("Refer a friend", referral.shareText.getText().toString());
        referral.button.performClick();
        // Robolectric records the started activity instead of running it, so the send intent can
        // be read back here.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must carry the user's referral code as a referrer parameter, but never
        // the session token.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("&referrer=TS1001"));
        assertFalse(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.token));
    }

    @Test
    public void settingsItemOpensSettings() throws Exception {
        // The menu button opens a popup whose first item starts the settings screen, which is
        // checked by class name.
        openProfile().menuButton.performClick();
        choosePopupItem(0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
