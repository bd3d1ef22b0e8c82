package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.common.AlertsRedirectActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.ShortcutRedirectActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.ifactorconsulting.acelectric.R;

import analytics.FeatureFlags;
import analytics.RateAppHelper;
import android.webkit.WebView;
import api.PreferenceStore;
import api.ServiceLocator;
import app.model.Settings;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import java.util.List;
import java.util.Map;
import accountpicker2.AccountPickerSheet;
import app.bills.HomeFragment;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import api.ServiceApi;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main shell's jobs (issue 4), each from the program's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ShellJobsTest {
    @After
    public void finishRequests() {
        ProgramStart.settle();
    }

    private static final String SELECTION = "com.draratix.mobile.activity.navigation_selection";

    @BeforeClass
    public static void startServer() {
        ProgramStart.server();
    }

    /** Job 4: a notification opens the landing screen when signed out, MainActivity's alerts (within the expiry) when signed in. */
    @Test
    public void notificationRedirect() {
        ServiceLocator.provideSettingsStore(RuntimeEnvironment.getApplication()).logout(null);
        AlertsRedirectActivity out = Robolectric.buildActivity(AlertsRedirectActivity.class).setup().get();
        assertEquals(LandingPageActivity.class.getName(), ProgramStart.awaitNextActivity(out, 10000).getComponent().getClassName());

        ProgramStart.signIn("ben@example.test", "Summer#2024");
        AlertsRedirectActivity in = Robolectric.buildActivity(AlertsRedirectActivity.class).setup().get();
        Intent next = ProgramStart.awaitNextActivity(in, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12345, next.getIntExtra(SELECTION, 0));
        assertTrue(next.getLongExtra("com.draratix.mobile.activity.notification_expiry", 0) > System.currentTimeMillis());
        assertTrue(in.isFinishing());
    }

    /** Job 4: the push token is registered under the signed-in user (noti/registration), as MainActivity does on resume. */
    @Test
    public void pushTokenRegistered() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.providePreferences(app).saveSetting(ServiceLocator.provideDatabase(app).getUsername(), "push-token-1");
        Map<String, Object> ben = ((List<Map<String, Object>>) ProgramStart.server().state().get("customers")).get(1);
        ProgramStart.await(() -> "push-token-1".equals(ben.get("pushToken")));
        assertEquals("push-token-1", ben.get("pushToken"));
    }

    /** Job 2: the account sheet lists the customer's accounts; picking the other one makes it current and runs the refresh. */
    @Test
    public void pickingAnotherAccountSwitchesIt() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        ServiceApi session = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        session.getAccounts(true, r -> { });
        ProgramStart.await(() -> session.getCurrentAccount() != null);
        assertEquals("10000000001", session.getCurrentAccount().getNumber());
        ModalActivity host = Robolectric.buildActivity(ModalActivity.class).setup().get();
        AccountPickerSheet sheet = new AccountPickerSheet();
        boolean[] refreshed = new boolean[1];
        sheet.setRefreshCallback(() -> { refreshed[0] = true; return kotlin.Unit.INSTANCE; });
        sheet.show(host.getSupportFragmentManager(), "account_picker");
        RecyclerView[] list = new RecyclerView[1];
        ProgramStart.await(() -> (list[0] = recycler(sheet.getView())) != null && list[0].getChildCount() == 2);
        ProgramStart.touch(list[0].getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10000000002", session.getCurrentAccount().getNumber());
        assertTrue(refreshed[0]);
        assertFalse(sheet.isAdded());
    }

    /** Job 2: signed in with two accounts, tapping the account slice on the Home tab opens the account picker. */
    @Test
    public void tappingTheSliceOpensThePicker() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(SELECTION, R.id.action_home)).setup().get();
        androidx.fragment.app.FragmentManager fragments = main.getSupportFragmentManager();
        ProgramStart.await(() -> fragments.findFragmentById(R.id.contentView) instanceof HomeFragment);
        ProgramStart.touch(fragments.findFragmentById(R.id.contentView).getView().findViewById(R.id.account_slice_clickarea));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentByTag("account_picker") instanceof AccountPickerSheet);
    }

    private static RecyclerView recycler(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Job 3: maintenance shows the stand-in's message; Retry re-reads the settings and closes once maintenance is over. */
    @Test
    public void maintenanceRetryClosesWhenOver() {
        Map<String, Object> maintenance = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("maintenance");
        maintenance.put("all", true);
        maintenance.put("message", "Back at noon");
        Settings[] read = new Settings[1];
        ServiceLocator.provideSettingsStore(RuntimeEnvironment.getApplication()).getSettings(r -> read[0] = r.getValue());
        ProgramStart.await(() -> read[0] != null);
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class,
                new Intent().putExtra(MaintenanceActivity.RESPONSE_KEY, read[0])).setup().get();
        assertTrue(ProgramStart.visibleTexts(screen).contains("Back at noon"));
        assertFalse("under maintenance the screen stays", screen.isFinishing());
        maintenance.put("all", false);
        ProgramStart.touch(screen.findViewById(R.id.refreshLayout));
        ProgramStart.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** Job 6: a refresh (as the program's start runs it) fetches config/features and stores them; the getters read the stored values. */
    @Test
    public void featureFlagsComeFromTheStandIn() {
        PreferenceStore store = DraratixMobileApplication.Companion.getApi();
        // An earlier test's start may have left the one permit taken (its callback was posted to a looper that never ran again).
        FeatureFlags.getRefreshLock().drainPermits();
        FeatureFlags.getRefreshLock().release();
        FeatureFlags.INSTANCE.refresh(true);
        ProgramStart.await(() -> store.getLastFetchedFeatures() > 0);
        assertEquals(ProgramStart.server().url() + "/maps/outage", FeatureFlags.INSTANCE.getOutageMapURL());
        assertTrue(FeatureFlags.INSTANCE.getHasDefaultAccount());
        assertFalse(FeatureFlags.INSTANCE.isPkceAuthentication());
    }

    /** Job 7: the rate prompt is due after two counted events; showing it resets the count. */
    @Test
    public void rateAppAfterTwoCountedEvents() {
        RateAppHelper helper = new RateAppHelper();
        helper.incrementRateAppCount();
        assertFalse(helper.shouldShowRateApp());
        helper.incrementRateAppCount();
        assertTrue(helper.shouldShowRateApp());
        helper.showRateAppDialog(Robolectric.buildActivity(ModalActivity.class).setup().get());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertFalse(helper.shouldShowRateApp());
    }

    /** Job 8: the modal shows its title, HTML body and button; the button closes it with result 44. */
    @Test
    public void modalShowsExtrasAndClosesWith44() {
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, new Intent()
                .putExtra("modalTitle", "Your account number").putExtra("modalBody", "<b>Ten</b> digits")
                .putExtra("modalIsHTML", true).putExtra("modalButton", "Got it")).setup().get();
        assertEquals("Your account number", modal.getTitle().toString());
        assertTrue(ProgramStart.visibleTexts(modal).contains("Ten digits"));
        ProgramStart.touch(modal.findViewById(R.id.modal_body_button));
        assertEquals(44, shadowOf(modal).getResultCode());
        assertTrue(modal.isFinishing());
    }

    /** Job 8: the web page loads the URL it is given. */
    @Test
    public void webPageLoadsItsUrl() {
        String url = ProgramStart.server().url() + "/maps/outage";
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, new Intent()
                .putExtra("activity_title", "Outage map").putExtra("webview_url", url)).setup().get();
        assertEquals("Outage map", page.getTitle().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Job 5: the bill shortcut opens MainActivity on the Bill tab when signed in, the landing screen when not. */
    @Test
    public void billShortcut() {
        ServiceLocator.provideSettingsStore(RuntimeEnvironment.getApplication()).logout(null);
        ShortcutRedirectActivity out = Robolectric.buildActivity(ShortcutRedirectActivity.class,
                new Intent().putExtra("shortcutAction", 1)).setup().get();
        assertEquals(LandingPageActivity.class.getName(), ProgramStart.awaitNextActivity(out, 10000).getComponent().getClassName());

        ProgramStart.signIn("ben@example.test", "Summer#2024");
        ShortcutRedirectActivity in = Robolectric.buildActivity(ShortcutRedirectActivity.class,
                new Intent().putExtra("shortcutAction", 1)).setup().get();
        Intent next = ProgramStart.awaitNextActivity(in, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.action_bill, next.getIntExtra(SELECTION, 0));
    }
}
