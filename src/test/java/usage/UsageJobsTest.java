package usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import analytics.FeatureFlags;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType;
import com.draratix.mobile.ui.usage.energy_tips.EnergyTipsModalActivity;
import com.draratix.mobile.ui.usage.energy_wise_rewards.EnergyWiseRewardsActivity;
import com.draratix.mobile.ui.usage.graph.UsageGraphActivity;
import com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity;
import com.draratix.mobile.ui.usage.pesc.PESCActivity;
import com.draratix.mobile.ui.usage.pesc.PESCWebviewActivity;
import com.draratix.mobile.ui.usage.pts_ser.SerPtsActivity;
import com.draratix.mobile.ui.usage.thermostat.ThermostatActivity;
import com.ifactorconsulting.acelectric.R;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.FragmentUsageBinding;
import app.usage.mibetec.CommercialUsageFragment;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity;
import com.draratix.mobile.ui.usage.peakrewards.AdjustThermostatActivity;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Usage jobs from the program's start, against the API stand-in; ana's home account has a thermostat. */
@RunWith(RobolectricTestRunner.class)
public class UsageJobsTest {
    @After
    public void finishRequests() {
        ProgramStart.settle();
    }


    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    private static api.ServiceApi accounts() {
        return api.ServiceLocator.provideAuthenticator(DraratixMobileApplication.instance);
    }

    /** Opens the usage tab, which loads the account's details, then builds the screen with the test's own intent: its tool is listed in another utility's build only. */
    private static <T extends Activity> T open(Class<T> type) {
        MainActivity main = usageTab("10000000001");
        return Robolectric.buildActivity(type, new Intent(main, type)).setup().get();
    }

    /** A date of ana's home account in the stand-in (list, item, key; the seed's dates move with the day), months later, in the app's pattern (US month names). */
    @SuppressWarnings("unchecked")
    private static String anaDate(String list, int item, String key, int months, String pattern) {
        Object ana = ((java.util.List<java.util.Map<String, Object>>) ProgramStart.server().state().get("accounts")).get(0).get(list);
        String iso = (String) ((java.util.List<java.util.Map<String, Object>>) ana).get(item).get(key);
        return java.time.LocalDate.parse(iso.substring(0, 10)).plusMonths(months).format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.US));
    }

    private static boolean shows(Activity a, String text) {
        return ProgramStart.visibleTexts(a).stream().anyMatch(t -> t.contains(text));
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The usage tab's details open the usage graph, which loads its page; with web sign-in on, the widget screen opens the named widget for the account. */
    @Test
    @SuppressWarnings("unchecked")
    public void usageGraphAndWidget() {
        MainActivity main = usageTab("10000000001");
        ProgramStart.touch(usage(main).rootLayout);
        UsageGraphActivity graph = Robolectric.buildActivity(UsageGraphActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView graphView = find(graph.getWindow().getDecorView(), WebView.class);
        ProgramStart.await(() -> shadowOf(graphView).getLastEvaluatedJavascript() != null);
        assertNotNull(shadowOf(graphView).getLastEvaluatedJavascript());
        java.util.Map<String, Object> features = (java.util.Map<String, Object>) ((java.util.Map<String, Object>) ProgramStart.server().state().get("config")).get("features");
        features.put("isPkceAuthentication", true);
        try {
            FeatureFlags.INSTANCE.refresh(true);
            ProgramStart.await(FeatureFlags.INSTANCE::isB2CAuthentication);
            ProgramStart.touch(usage(main).rootLayout);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(UsageChartType.UsageGraph, next.getSerializableExtra("com.draratix.mobile.OpowerWidgetName"));
            OpowerWidgetActivity widget = Robolectric.buildActivity(OpowerWidgetActivity.class, next).setup().get();
            WebView web = find(widget.getWindow().getDecorView(), WebView.class);
            ProgramStart.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(page, page.contains("data-account=\"10000000001\"") && page.contains("data-token="));
        } finally {
            features.put("isPkceAuthentication", false);
            FeatureFlags.INSTANCE.refresh(true);
            ProgramStart.await(() -> !FeatureFlags.INSTANCE.isB2CAuthentication());
        }
    }

    /** The usage tab's tips tool opens the energy tips, which come from the stand-in's tips. */
    @Test
    public void energyTipsShowTheTips() {
        MainActivity main = usageTab("10000000001");
        EnergyTipsModalActivity tips = Robolectric.buildActivity(EnergyTipsModalActivity.class, tapTool(main, 0)).setup().get();
        ProgramStart.await(() -> shows(tips, "Wash in cold water"));
        assertTrue(shows(tips, "Tip 1: Set back the thermostat") && !shows(tips, "null"));
    }

    /** Energy Wise Rewards shows the account and, enrolled, offers its thermostat. */
    @Test
    public void energyWiseRewardsOpensThermostat() {
        EnergyWiseRewardsActivity ewr = open(EnergyWiseRewardsActivity.class);
        assertTrue(shows(ewr, "10000000001"));
        ProgramStart.touch(ewr.findViewById(R.id.sticky_footer_button));
        Intent next = shadowOf(ewr).getNextStartedActivity();
        assertEquals(ThermostatActivity.class.getName(), next.getComponent().getClassName());
        ThermostatActivity devices = Robolectric.buildActivity(ThermostatActivity.class, next).setup().get();
        Intent adjust = ProgramStart.awaitNextActivity(devices, 10000);
        assertEquals("T-1001", adjust.getStringExtra(AdjustThermostatActivity.DEVICE_ID_EXTRA));
    }

    /** The PESC baseline from the stand-in; its history; the SER events. */
    @Test
    public void peakSavingsAndSmartEnergyRewards() {
        PESCActivity pesc = open(PESCActivity.class);
        ProgramStart.await(() -> shows(pesc, "cooling degree days"));
        assertTrue(shows(pesc, "9.5 cooling degree days"));
        ProgramStart.touch(pesc.findViewById(R.id.sticky_footer_button));
        assertEquals(PESCWebviewActivity.class.getName(), shadowOf(pesc).getNextStartedActivity().getComponent().getClassName());
        // The SER events' tool (peak time savings) is listed in another utility's build only: the test builds the screen with its own intent.
        SerPtsActivity ser = Robolectric.buildActivity(SerPtsActivity.class, new Intent(pesc, SerPtsActivity.class)).setup().get();
        ProgramStart.await(() -> shows(ser, "$2.40"));
        assertTrue(shows(ser, "3.4 kWh") && shows(ser, anaDate("serEvents", 0, "eventStart", 0, "MMMM dd, yyyy") + ", 2PM to 6PM"));
    }

    /**
     * Signs ana in, opens the main screen and touches its Usage tab, which loads the account's details; where another
     * account shows, touches the tab's account slice and the account's row in the picker.
     */
    static MainActivity usageTab(String account) {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgramStart.touch(main.findViewById(R.id.action_usage));
        ProgramStart.await(() -> usage(main) != null && accounts().getCurrentAccount() != null && accounts().getCurrentAccount().getMeter() != null);
        if (!account.equals(accounts().getCurrentAccount().getNumber())) {
            pickAccount(main, account);
        }
        return main;
    }

    /** Touches the usage tab's account slice and the account's row in the picker, and waits for its details. */
    private static void pickAccount(MainActivity main, String account) {
        ProgramStart.touch(usage(main).getRoot().findViewById(R.id.account_slice_clickarea));
        androidx.fragment.app.Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("account_picker");
        RecyclerView rows = find(sheet.requireView(), RecyclerView.class);
        ProgramStart.await(() -> rows.getChildCount() == 2);
        ProgramStart.touch(rows.getChildAt(account.equals("10000000001") ? 0 : 1));
        ProgramStart.await(() -> account.equals(accounts().getCurrentAccount().getNumber()) && accounts().getCurrentAccount().getMeter() != null);
    }

    private static FragmentUsageBinding usage(MainActivity main) {
        androidx.fragment.app.Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.contentView);
        return tab instanceof CommercialUsageFragment && tab.getView() != null ? DataBindingUtil.findBinding(tab.getView()) : null;
    }

    /** Taps a tool of the usage tab's grid and returns the screen it starts. */
    static Intent tapTool(MainActivity main, int position) {
        RecyclerView grid = usage(main).recyclerView;
        ProgramStart.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        ProgramStart.touch(grid.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The usage tab draws the bars from the stand-in's bills (previous bill, latest, forecast), switches to last year and back; each tool opens its screen. */
    @Test
    public void usageTabDrawsBills() {
        MainActivity main = usageTab("10000000001");
        String previous = anaDate("bills", 1, "date", 0, "MMM dd").toUpperCase(), projected = anaDate("bills", 0, "date", 1, "MMM dd").toUpperCase();
        ProgramStart.await(() -> shows(main, previous) && shows(main, projected) && shows(main, "$84.12 billed for 610.0 kWh used"));
        assertTrue(shows(main, "$79.50") && shows(main, "$84.12") && shows(main, "$84.12 billed for 610.0 kWh used"));
        FragmentUsageBinding usage = usage(main);
        // Only the comparison not shown can be tapped: "Last Year", then "Previous Bill".
        assertTrue(usage.primaryButton.isEnabled() && !usage.secondaryButton.isEnabled());
        ProgramStart.touch(usage.primaryButton);
        ProgramStart.await(() -> shows(main, "$91.03"));
        assertTrue(shows(main, anaDate("bills", 2, "date", 0, "yyyy")) && !shows(main, previous) && usage.secondaryButton.isEnabled());
        ProgramStart.touch(usage.secondaryButton);
        ProgramStart.await(() -> shows(main, previous));
        assertTrue(shows(main, projected) && !shows(main, "$91.03"));
        assertEquals(EnergyTipsModalActivity.class.getName(), tapTool(main, 0).getComponent().getClassName());
        assertEquals(HomeProfileActivity.class.getName(), tapTool(main, 1).getComponent().getClassName());
        ProgramStart.touch(usage.rootLayout);
        assertEquals(UsageGraphActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Ana's commercial account loads the widget's sign-on script from the stand-in; a tab shows its widget for the account. */
    @Test
    public void commercialAccountShowsTheWidget() {
        MainActivity main = usageTab("10000000002");
        WebView web = usage(main).webView;
        ProgramStart.await(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("loadWidget('/sso?service=ffssodata'"));
        ProgramStart.touch(usage(main).tabLayout.getTabAt(1).view);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("id=\"history\"") && page.contains("data-account=\"10000000002\""));
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /** Back on the commercial account after the residential one, the widget shows again. */
    @Test
    public void commercialWidgetShowsAgainAfterSwitchingBack() {
        MainActivity main = usageTab("10000000002");
        WebView web = usage(main).webView;
        ProgramStart.await(web::isShown);
        assertTrue(web.isShown());
        pickAccount(main, "10000000001");
        ProgramStart.await(() -> shows(main, "$79.50"));
        pickAccount(main, "10000000002");
        ProgramStart.await(web::isShown);
        assertTrue(web.isShown());
    }
}
