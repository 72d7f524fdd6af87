package in.norvodor.trafficsahayakapp.ui.luckydraw;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.find;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.databinding.FragmentLuckyDrawBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentWinnerListBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.more.MoreNavigationFragment;
import in.norvodor.trafficsahayakapp.ui.profile.ReferralFragment;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {
    private LoggedInApp app;
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
        // The Remote Config values the lucky draw reads, as the console would publish them
        Map<String, Object> config = new HashMap<>(
                DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults));
        config.put("is_lucky_draw_start", "true");
        config.put("lucky_draw_prizes", "[{\"prize_number\":1,\"prize_name\":\"First\",\"prize_pic\":\"\","
                + "\"prize_price\":\"1000\",\"prize_type\":\"Gift voucher\"}]");
        Task<Void> set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        waitFor(set::isComplete);
        main = app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    private FragmentLuckyDrawBinding openLuckyDraw() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_more);
        RecyclerView entries = find(shown(main, MoreNavigationFragment.class).requireView(), RecyclerView.class);
        waitFor(() -> entries.getChildCount() == 4);
        entries.getChildAt(3).performClick();
        return DataBindingUtil.getBinding(shown(main, LuckyDrawFragment.class).requireView());
    }

    @Test
    public void luckyDrawShowsItsPrizesAndTextsAndTheReferButtonOpensTheReferral() throws Exception {
        FragmentLuckyDrawBinding luckyDraw = openLuckyDraw();
        waitFor(() -> luckyDraw.recyclerView.getChildCount() == 1);
        assertEquals(List.of("₹ 1000", "Gift voucher"), texts(luckyDraw.recyclerView));
        assertEquals("The lucky draw is open. Refer friends to enter.", luckyDraw.luckyDrawOpenText.getText().toString());

        luckyDraw.btnRefer.performClick();
        shown(main, ReferralFragment.class);
    }

    @Test
    public void winnersListShowsEachWeekWithItsWinners() throws Exception {
        openLuckyDraw().cardRefer.performClick();
        FragmentWinnerListBinding winners =
                DataBindingUtil.getBinding(shown(main, LuckyDrawCompatFragment.class).requireView());
        waitFor(() -> winners.recyclerView.getChildCount() == 2);
        List<String> texts = texts(winners.recyclerView);
        assertTrue(texts.toString(), texts.containsAll(List.of("Asha P.", "Gift voucher of\n₹ 500\nfrom", "1")));
        assertEquals(View.GONE, winners.headerText.getVisibility());
    }
}
