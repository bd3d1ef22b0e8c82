package outage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import analytics.FeatureFlags;
import analytics.TextUtil;
import api.OutageApi;
import api.ServiceApi;
import app.billing2.BillViewFragment;
import app.binding.OutageBinding;
import app.binding.ReportOutageBinding;
import app.binding.ScrollableDetailsBinding;
import app.binding.UnauthValidateAccountBinding;
import app.outage.OutageFragment2;
import app.outage.OutageViewModel;
import app.outage2.OutageStatusFragment;
import app.outage2.ReportOutageFormViewModel;
import app.model.Account2;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.home.card_ser.ViewSavingsActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.more.choiceid.ChoiceIDActivity;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import com.draratix.mobile.ui.unauthenticated.guest.UnauthenticatedUserOptionsActivity;
import com.draratix.mobile.ui.unauthenticated.outage.UnauthenticatedOutageActivity;
import com.ifactorconsulting.acelectric.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowView;

/** Outage jobs from the program's start, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutageJobsTest {

    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    @After
    public void finishRequests() {
        ProgramStart.settle();
    }

    /** A flag fetch whose answer was dropped when an earlier test's looper was reset holds the flags' lock (static) for good: give it back. */
    @Before
    public void freeFlagLock() {
        FeatureFlags.getRefreshLock().drainPermits();
        FeatureFlags.getRefreshLock().release();
    }

    private static MainActivity openOutageTab(String user, String password) {
        ProgramStart.signIn(user, password);
        return outageTab();
    }

    /** Opens the main screen and touches its Outage tab. */
    private static MainActivity outageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgramStart.touch(main.findViewById(R.id.action_outage));
        return main;
    }

    /**
     * Pulls the tab's content down with a finger (200 dp from near its top); then the window draws frames until the
     * spinner has moved to its place, when the refresh layout starts the refresh. The spinner moves by a view animation:
     * Robolectric's own runner of those never tells the view it ended, so the animation runs as on a device, from the
     * window's frames, each stamped with the clock's time as a device's window stamps its frames.
     */
    private static void pullDown(OutageBinding tab) throws ReflectiveOperationException {
        View root = tab.refreshLayout.getRootView();
        int[] at = new int[2];
        tab.refreshLayout.getLocationInWindow(at);
        float x = at[0] + tab.refreshLayout.getWidth() / 2f;
        float y = at[1] + 40;
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object window = attachInfo.get(root);
        Field frameTime = window.getClass().getDeclaredField("mDrawingTime");
        frameTime.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        ShadowView.setUseRealViewAnimations(true);
        try {
            ProgramStart.drag(root, x, y, x, y + 200 * root.getResources().getDisplayMetrics().density);
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                frameTime.setLong(window, SystemClock.uptimeMillis());
                root.draw(canvas);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** Ben's account is in an outage: the tab shows the power out. */
    @Test
    public void outageTabShowsPowerOut() {
        MainActivity main = openOutageTab("ben@example.test", "Summer#2024");
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains("Outage status off"));
        assertTrue(ProgramStart.visibleTexts(main).contains("Outage status off"));
    }

    /** The outage-state rules the tab rests on: power out, non-pay, closed, gas only, a password-protected account's error code. */
    @Test
    public void outageStatusRules() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        OutageViewModel vm = new OutageViewModel("MMM d, h:mm a");
        vm.fetchAccounts(false);
        ProgramStart.await(() -> vm.getStatus() != OutageViewModel.OutageStatus.LOADING);
        assertEquals(OutageViewModel.OutageStatus.OFF, vm.getStatus());
        Map<String, Object> ben = account("20000000001");
        try {
            ben.put("flagNoPay", true);
            assertEquals(OutageViewModel.OutageStatus.NON_PAY, refreshed(vm));
            ben.put("flagFinaled", true); // a closed account reads as non-service, cut off or not
            assertEquals(OutageViewModel.OutageStatus.NON_SERVICE, refreshed(vm));
            ben.put("flagNoPay", false);
            ben.put("flagFinaled", false);
            ben.put("flagGasOnly", true);
            assertEquals(OutageViewModel.OutageStatus.GAS_ONLY, refreshed(vm));
            ben.put("isPasswordProtected", true); // the stand-in answers FN-ACCT-PROTECTED
            assertEquals(OutageViewModel.OutageStatus.BLOCKED, refreshed(vm));
        } finally {
            ben.put("flagNoPay", false);
            ben.put("flagFinaled", false);
            ben.put("flagGasOnly", false);
            ben.put("isPasswordProtected", false);
        }
    }

    /** Pulled down, the tab refreshes and shows non-pay and its bill button; retry after an error. */
    @Test
    public void outageTabTapsRefreshAndRetry() throws ReflectiveOperationException {
        MainActivity main = openOutageTab("ben@example.test", "Summer#2024");
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains(main.getString(R.string.outage_status_off)));
        OutageBinding tab = DataBindingUtil.findBinding(main.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView());

        ConnectivityManager net = main.getSystemService(ConnectivityManager.class);
        Network active = net.getActiveNetwork();
        NetworkCapabilities online = net.getNetworkCapabilities(active);
        String noPay = main.getString(R.string.outage_status_no_pay);
        account("20000000001").put("flagNoPay", true);
        try {
            pullDown(tab);
            ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains(noPay));
            ProgramStart.touch(tab.secondaryButton);
            ProgramStart.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof BillViewFragment);
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof BillViewFragment);

            shadowOf(net).setNetworkCapabilities(active, ShadowNetworkCapabilities.newInstance());
            MainActivity offline = outageTab();
            OutageBinding retry = DataBindingUtil.findBinding(offline.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView());
            ProgramStart.await(() -> retry.outageIconBinding.getRoot().isShown());
            shadowOf(net).setNetworkCapabilities(active, online);
            ProgramStart.touch(retry.outageIconBinding.mButton);
            ProgramStart.await(() -> ProgramStart.visibleTexts(offline).contains(noPay));
            assertFalse(retry.outageIconBinding.getRoot().isShown());
        } finally {
            shadowOf(net).setNetworkCapabilities(active, online);
            account("20000000001").put("flagNoPay", false);
        }
    }

    /** The tracker screen (another flavour's outage tab) shows the stand-in's tracker for ben's outage. */
    @Test
    public void trackerShowsCrewEvents() {
        MainActivity main = openOutageTab("ben@example.test", "Summer#2024");
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains("Outage status off"));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.contentView, new OutageFragment2()).commitNow();
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains("A crew is on the way."));
        assertTrue(ProgramStart.visibleTexts(main).contains("214")); // customers out
    }

    /** A signed-in user reports an outage of the type picked from the tab; the stand-in stores it, the 8-hour "reported" mark is set and the tab offers alert preferences. */
    @Test
    public void reportOutageSubmitsAndMarksReported() {
        MainActivity main = openOutageTab("ben@example.test", "Summer#2024");
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains(main.getString(R.string.outage_status_off)));
        OutageBinding tab = DataBindingUtil.findBinding(main.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView());
        ProgramStart.touch(tab.footerLayout);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ReportOutageActivity report = Robolectric.buildActivity(ReportOutageActivity.class, started.intent).setup().get();
        ReportOutageBinding form = DataBindingUtil.findBinding(((ViewGroup) report.findViewById(R.id.contentView)).getChildAt(0));
        ProgramStart.touch(form.mAgreeCheckBox);
        ProgramStart.touch(word(report.getWindow().getDecorView(), report.getString(R.string.report_outage_part_out)));
        form.mNoteInput.setText("410555019"); // nine digits are not a phone number
        assertFalse(report.findViewById(R.id.sticky_footer_button).isEnabled());
        form.mNoteInput.setText("4105550199");
        form.mInputText.setText("Sparks at the pole");
        ProgramStart.touch(report.findViewById(R.id.sticky_footer_button));
        ProgramStart.await(report::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        Map<?, ?> stored = (Map<?, ?>) account("20000000001").get("outage");
        assertEquals("partOut Sparks at the pole", stored.get("cause") + " " + stored.get("comment"));
        Account2 account = DraratixMobileApplication.serviceFactory.getAuthenticator().getCurrentAccount();
        assertNotNull(DraratixMobileApplication.serviceFactory.getSessionManager().getOutageSchedule(account, null));
        shadowOf(main).receiveResult(started.intent, shadowOf(report).getResultCode(), null);
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).stream().anyMatch(t -> t.startsWith("Reported ")));
        assertTrue(ProgramStart.visibleTexts(main).stream().anyMatch(t -> t.startsWith("Reported ")));
        ProgramStart.touch(tab.rootLayout); // shown once reported
        assertEquals(AlertPreferencesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab's map link opens the map screen, which loads the outage-map URL of the feature flags; a blank streetlight URL shows the error dialog instead. */
    @Test
    @SuppressWarnings("unchecked")
    public void outageMapLoadsFlagUrlOrShowsError() {
        MainActivity main = openOutageTab("ben@example.test", "Summer#2024");
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains(main.getString(R.string.outage_status_off)));
        OutageBinding tab = DataBindingUtil.findBinding(main.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView());
        ProgramStart.await(() -> !TextUtil.isBlank(FeatureFlags.INSTANCE.getOutageMapURL()));
        ProgramStart.touch(tab.dateText);
        Intent outages = shadowOf(main).getNextStartedActivity();
        assertFalse(outages.hasExtra("OUTAGE_MAP_STREETLIGHT"));
        OutageMapActivity map = Robolectric.buildActivity(OutageMapActivity.class, outages).setup().get();
        WebView web = map.findViewById(R.id.outageMapWebView);
        assertEquals(FeatureFlags.INSTANCE.getOutageMapURL(), shadowOf(web).getLastLoadedUrl());
        assertNull(map.getSupportFragmentManager().findFragmentByTag("map_error_dialog"));

        Map<String, Object> features = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("features");
        Object streetlight = features.put("streetlightMapURL", "");
        try {
            FeatureFlags.INSTANCE.refresh(true);
            ProgramStart.await(() -> TextUtil.isBlank(FeatureFlags.INSTANCE.getStreetlightMapURL()));
            ProgramStart.touch(tab.extraBodyText);
            Intent streetlights = shadowOf(main).getNextStartedActivity();
            assertTrue(streetlights.getBooleanExtra("OUTAGE_MAP_STREETLIGHT", false));
            OutageMapActivity blank = Robolectric.buildActivity(OutageMapActivity.class, streetlights).setup().get();
            assertNotNull(blank.getSupportFragmentManager().findFragmentByTag("map_error_dialog"));
        } finally {
            features.put("streetlightMapURL", streetlight);
            FeatureFlags.INSTANCE.refresh(true);
        }
    }

    /** Signed out, a phone number finds the account and its outage status shows. */
    @Test
    public void signedOutPhoneLookupShowsStatus() {
        UnauthenticatedOutageActivity screen = signedOutLookup("8565550199", true);
        ProgramStart.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof OutageStatusFragment);
        assertTrue(ProgramStart.visibleTexts(screen).contains("Outage status off"));
    }

    /** Signed out, a phone on two accounts lists both and the row picked shows; an account number finds its account; the form's length rules. */
    @Test
    public void signedOutAccountListAndAccountNumber() {
        UnauthenticatedOutageActivity screen = signedOutLookup("8565550123", true);
        ProgramStart.await(() -> screen.findViewById(R.id.anon_list_recycler) != null);
        RecyclerView rows = screen.findViewById(R.id.anon_list_recycler);
        ProgramStart.await(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getChildCount());
        ProgramStart.touch(rows.getChildAt(1));
        ProgramStart.touch(screen.findViewById(R.id.sticky_footer_button));
        String second = screen.getString(R.string.account_info_number_format, "30000000012");
        ProgramStart.await(() -> ProgramStart.visibleTexts(screen).contains(second));
        assertTrue(ProgramStart.visibleTexts(screen).contains(second));

        UnauthenticatedOutageActivity byNumber = signedOutLookup("30000000012", false);
        ProgramStart.await(() -> ProgramStart.visibleTexts(byNumber).contains(second));
        assertTrue(ProgramStart.visibleTexts(byNumber).contains(second));

        ReportOutageFormViewModel form = new ReportOutageFormViewModel(DraratixMobileApplication.serviceFactory.getSessionManager(), DraratixMobileApplication.serviceFactory.getStorage());
        form.setPhoneNumber("(856) 555-0123");
        assertTrue(form.getErrors().isEmpty());
        form.setAccountNumber("3000000001"); // account numbers take 11 digits here
        assertEquals(1, form.getErrors().size());
    }

    /** The view that shows the word. */
    private static View word(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = word(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Signed out (as More's sign-out does), the landing's guest link opens the guest menu, whose report-outage row opens the
     * signed-out outage screen; the phone number or account number is typed and the footer touched.
     */
    private static UnauthenticatedOutageActivity signedOutLookup(String number, boolean phone) {
        DraratixMobileApplication.serviceFactory.getSettingsStore().logout(null);
        UnauthenticatedUserOptionsActivity menu = ProgramStart.guestMenu();
        ScrollableDetailsBinding options = DataBindingUtil.findBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
        ProgramStart.touch(options.statusDateText);
        UnauthenticatedOutageActivity screen = Robolectric.buildActivity(UnauthenticatedOutageActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        UnauthValidateAccountBinding form = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(R.id.contentView)).getChildAt(0));
        (phone ? form.mPasswordEdit : form.mUsernameEdit).setText(number);
        ProgramStart.touch(screen.findViewById(R.id.sticky_footer_button));
        return screen;
    }

    /** Choice ID shows the account's electric and gas choice IDs; with none on file, the missing text. */
    @Test
    public void viewChoiceIdShowsIdsOrMissing() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        ChoiceIDActivity screen = openChoiceId();
        ProgramStart.await(() -> ProgramStart.visibleTexts(screen).contains("5507654321"));
        assertTrue(ProgramStart.visibleTexts(screen).containsAll(List.of("Electric Choice ID", "5501234567", "Gas Choice ID")));
        assertFalse(ProgramStart.visibleTexts(screen).contains("No Choice ID is on file for this account."));

        ProgramStart.signIn("ben@example.test", "Summer#2024");
        ChoiceIDActivity none = openChoiceId();
        ProgramStart.await(() -> ProgramStart.visibleTexts(none).contains("No Choice ID is on file for this account."));
        assertTrue(ProgramStart.visibleTexts(none).contains("No Choice ID is on file for this account."));
        assertFalse(ProgramStart.visibleTexts(none).contains("Electric Choice ID"));
    }

    /** Opens Choice ID as More's row starts it (the row shows in another utility's build only). */
    private static ChoiceIDActivity openChoiceId() {
        return Robolectric.buildActivity(ChoiceIDActivity.class).setup().get();
    }

    /** The savings screen lists the account's peak-savings events from the stand-in and their total credit. */
    @Test
    public void viewSavingsShowsEventsAndTotal() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        ServiceApi accounts = DraratixMobileApplication.serviceFactory.getAuthenticator();
        accounts.getAccountDetails(accounts.getCurrentAccount(), r -> { }); // as the home screen does before its savings card
        ProgramStart.await(() -> accounts.getCurrentAccount().getMeter() != null);
        ViewSavingsActivity savings = Robolectric.buildActivity(ViewSavingsActivity.class).setup().get();
        String start = (String) ((List<Map<String, Object>>) account("10000000001").get("serEvents")).get(0).get("eventStart"); // the seed's, moved with the day
        ProgramStart.await(() -> ProgramStart.visibleTexts(savings).contains(java.time.LocalDateTime.parse(start).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))));
        assertTrue(ProgramStart.visibleTexts(savings).contains("$2.40"));
    }

    /** Signed out and in as another user in one process: the sign-in takes that user's accounts, not the last user's kept list. */
    @Test
    public void signInAfterSignOutTakesNewUsersAccounts() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        DraratixMobileApplication.serviceFactory.getSettingsStore().logout(null); // as More's sign-out does
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        assertEquals("20000000001", DraratixMobileApplication.serviceFactory.getAuthenticator().getCurrentAccount().getNumber());
    }

    /** The local "reported" mark holds for 8 hours. */
    @Test
    public void reportedMarkLastsEightHours() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        OutageApi outages = DraratixMobileApplication.serviceFactory.getSessionManager();
        Account2 account = DraratixMobileApplication.serviceFactory.getAuthenticator().getCurrentAccount();
        SharedPreferences prefs = DraratixMobileApplication.instance.getSharedPreferences("com.draratix.mobile.SHARED_PREFS", 0);
        prefs.edit().putLong(account.getNumber() + "::reported", System.currentTimeMillis() - 7 * 3600_000L).commit();
        assertNotNull(outages.getOutageSchedule(account, null));
        prefs.edit().putLong(account.getNumber() + "::reported", System.currentTimeMillis() - 9 * 3600_000L).commit();
        assertNull(outages.getOutageSchedule(account, null));
    }

    private static OutageViewModel.OutageStatus refreshed(OutageViewModel vm) {
        vm.refresh(false);
        ProgramStart.await(() -> vm.getStatus() != OutageViewModel.OutageStatus.LOADING);
        return vm.getStatus();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String number) {
        for (Map<String, Object> a : (List<Map<String, Object>>) ProgramStart.server().state().get("accounts")) {
            if (number.equals(a.get("accountNumber"))) {
                return a;
            }
        }
        throw new AssertionError(number);
    }
}
