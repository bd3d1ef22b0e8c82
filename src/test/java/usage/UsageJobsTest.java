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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Usage jobs of issue 7 (6-12) from the program's start, against the API stand-in; ana's home account has a thermostat. */
@RunWith(RobolectricTestRunner.class)
public class UsageJobsTest {

    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    private static api.ServiceApi accounts() {
        return api.ServiceLocator.provideAuthenticator(DraratixMobileApplication.instance);
    }

    /** Signs ana in, loads her accounts and the current account's details as the account picker does, and opens the screen. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        boolean[] loaded = {false};
        accounts().getAccounts(true, r -> accounts().getAccountDetails(accounts().getCurrentAccount(), d -> loaded[0] = true));
        ProgramStart.await(() -> loaded[0]);
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** Job 7: the usage graph loads its page; the widget screen opens the named widget for the account. */
    @Test
    public void usageGraphAndWidget() {
        UsageGraphActivity graph = open(UsageGraphActivity.class, new Intent());
        WebView graphView = find(graph.getWindow().getDecorView(), WebView.class);
        ProgramStart.await(() -> shadowOf(graphView).getLastEvaluatedJavascript() != null);
        assertNotNull(shadowOf(graphView).getLastEvaluatedJavascript());
        OpowerWidgetActivity widget = Robolectric.buildActivity(OpowerWidgetActivity.class, new Intent()
                .putExtra("com.draratix.mobile.OpowerWidgetName", UsageChartType.UsageGraph)).setup().get();
        WebView web = find(widget.getWindow().getDecorView(), WebView.class);
        ProgramStart.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("data-account=\"1000000001\"") && page.contains("data-token="));
    }

    /** Job 8: the energy tips come from the stand-in's tips. */
    @Test
    public void energyTipsShowTheTips() {
        EnergyTipsModalActivity tips = open(EnergyTipsModalActivity.class, new Intent());
        ProgramStart.await(() -> shows(tips, "Wash in cold water"));
        assertTrue(shows(tips, "Tip 1: Set back the thermostat"));
    }

    /** Job 9: Energy Wise Rewards shows the account and, enrolled, offers its thermostat. */
    @Test
    public void energyWiseRewardsOpensThermostat() {
        EnergyWiseRewardsActivity ewr = open(EnergyWiseRewardsActivity.class, new Intent());
        assertTrue(shows(ewr, "1000000001"));
        ewr.findViewById(R.id.sticky_footer_button).performClick();
        Intent next = shadowOf(ewr).getNextStartedActivity();
        assertEquals(ThermostatActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 11: the PESC baseline from the stand-in; its history; the SER events. */
    @Test
    public void peakSavingsAndSmartEnergyRewards() {
        PESCActivity pesc = open(PESCActivity.class, new Intent());
        ProgramStart.await(() -> shows(pesc, "cooling degree days"));
        assertTrue(shows(pesc, "9.5 cooling degree days"));
        pesc.findViewById(R.id.sticky_footer_button).performClick();
        assertEquals(PESCWebviewActivity.class.getName(), shadowOf(pesc).getNextStartedActivity().getComponent().getClassName());
        SerPtsActivity ser = Robolectric.buildActivity(SerPtsActivity.class).setup().get();
        ProgramStart.await(() -> shows(ser, "$2.40"));
        assertTrue(shows(ser, "3.4 kWh"));
    }
}
