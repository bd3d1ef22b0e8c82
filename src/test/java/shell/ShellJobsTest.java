/*
 * Robolectric tests that drive the signed-in shell's jobs from start to end. Each test signs in
 * through ProgramStart against the server started once in startServer, builds the real activities,
 * and touches their views. It then checks either the intent the app started next or the server's
 * in-memory state maps read through ProgramStart.server().state(). The rate-prompt and AutoPay
 * tests edit those shared maps and put the values back in finally blocks, so later tests read the
 * seeded records. Waits go through ProgramStart.await, which polls a condition, and every test
 * ends in finishRequests.
 */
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
import app.binding.PaymentFormBinding3;
import app.di.BuildSettings;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import org.robolectric.android.controller.ActivityController;
import androidx.databinding.DataBindingUtil;
import app.billing2.BillViewFragment;
import app.binding.BillingBinding;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowDialog;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main shell's jobs, each from the program's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ShellJobsTest {
    /**
     * Runs after every test so that requests a test left running can finish before the next test
     * begins.
     */
    @After
    public void finishRequests() {
        ProgramStart.settle();
    }

    /**
     * The intent extra MainActivity reads to choose its bottom-navigation item. Tests pass tab ids
     * such as R.id.action_home, and the notification redirect is checked to put 12345 here.
     */
    private static final String SELECTION = "com.draratix.mobile.activity.navigation_selection";

    /**
     * Calls ProgramStart.server() once before any test, so the server is up before the first
     * activity makes a request.
     */
    @BeforeClass
    public static void startServer() {
        ProgramStart.server();
    }

    /** A notification opens the landing screen when signed out, MainActivity's alerts (within the expiry) when signed in. */
    @Test
    public void notificationRedirect() {
        // Signing out first makes the redirect below take its signed-out branch.
        ServiceLocator.provideSettingsStore(RuntimeEnvironment.getApplication()).logout(null);
        // setup() runs create, start and resume, and the redirect decides where to go during that.
        // The started intent is therefore awaited, with a limit of 10000, rather than read at
        // once.
        AlertsRedirectActivity out = Robolectric.buildActivity(AlertsRedirectActivity.class).setup().get();
        assertEquals(LandingPageActivity.class.getName(), ProgramStart.awaitNextActivity(out, 10000).getComponent().getClassName());

        // Signing in makes a second redirect built the same way take the signed-in branch.
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        AlertsRedirectActivity in = Robolectric.buildActivity(AlertsRedirectActivity.class).setup().get();
        Intent next = ProgramStart.awaitNextActivity(in, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 12345 is the selection that ShellMainTest delivers to a running MainActivity to open
        // More and then AlertsActivity, so a notification lands on the alerts.
        assertEquals(12345, next.getIntExtra(SELECTION, 0));
        // The expiry extra must lie after the current time at the moment of the check, so the
        // redirect has stamped it ahead of now.
        assertTrue(next.getLongExtra("com.draratix.mobile.activity.notification_expiry", 0) > System.currentTimeMillis());
        // The redirect closes itself once it has forwarded the user.
        assertTrue(in.isFinishing());
    }

    /** The push token is registered under the signed-in user (noti/registration), as MainActivity does on resume. */
    @Test
    public void pushTokenRegistered() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        Application app = RuntimeEnvironment.getApplication();
        // Stores the token in the preferences under the signed-in username as the key. Nothing
        // here calls the server: the app must send the token itself.
        ServiceLocator.providePreferences(app).saveSetting(ServiceLocator.provideDatabase(app).getUsername(), "push-token-1");
        // Takes index 1 of the server's customers list to be the signed-in user's record. The map
        // is the server's live state, so the wait below sees the token as soon as the registration
        // request lands.
        Map<String, Object> ben = ((List<Map<String, Object>>) ProgramStart.server().state().get("customers")).get(1);
        // Polls, because the token reaches the server only after a request made apart from
        // saveSetting.
        ProgramStart.await(() -> "push-token-1".equals(ben.get("pushToken")));
        assertEquals("push-token-1", ben.get("pushToken"));
    }

    /** Signed in with two accounts, tapping the Home tab's account slice opens the account sheet; picking the other account makes it current and the slice shows it. */
    @Test
    public void pickingAnotherAccountSwitchesIt() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        // Starts on the Home tab through the selection extra. setup() does not wait for
        // HomeFragment to be added, hence the await on the content view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(SELECTION, R.id.action_home)).setup().get();
        androidx.fragment.app.FragmentManager fragments = main.getSupportFragmentManager();
        ProgramStart.await(() -> fragments.findFragmentById(R.id.contentView) instanceof HomeFragment);
        // The authenticator holds the current account. It is filled only after the account request
        // answers, hence the second wait.
        ServiceApi session = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        ProgramStart.await(() -> session.getCurrentAccount() != null);
        assertEquals("10000000001", session.getCurrentAccount().getNumber());
        // The second account's number is absent before the switch, so finding it at the end proves
        // the slice changed.
        assertFalse(ProgramStart.visibleTexts(main).contains("10000000002"));
        ProgramStart.touch(fragments.findFragmentById(R.id.contentView).getView().findViewById(R.id.account_slice_clickarea));
        // Idling the main looper runs the posted transaction that adds the sheet, so
        // findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        AccountPickerSheet sheet = (AccountPickerSheet) fragments.findFragmentByTag("account_picker");
        // A one-element array, because the lambda cannot assign a local variable. The wait stores
        // the found list here for use after it.
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the sheet has a view, that view holds a RecyclerView, and two rows are
        // attached, one per account. getChildAt sees only attached rows.
        ProgramStart.await(() -> (list[0] = recycler(sheet.getView())) != null && list[0].getChildCount() == 2);
        // Row 1 is the second account.
        ProgramStart.touch(list[0].getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10000000002", session.getCurrentAccount().getNumber());
        // Picking an account also dismisses the sheet, so it is no longer added.
        assertFalse(sheet.isAdded());
        assertTrue(ProgramStart.visibleTexts(main).contains("10000000002"));
    }

    /**
     * Depth-first search of the view tree that returns the first RecyclerView in child order. A
     * null view fails both instanceof tests and gives null, which the caller's wait tolerates
     * while the sheet's view is not yet created.
     */
    private static RecyclerView recycler(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Maintenance shows the stand-in's message; Retry re-reads the settings and closes once maintenance is over. */
    @Test
    public void maintenanceRetryClosesWhenOver() {
        // Edits the server's config map in place, so the next settings read reports maintenance
        // for all users with this message.
        Map<String, Object> maintenance = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("maintenance");
        maintenance.put("all", true);
        maintenance.put("message", "Back at noon");
        // Holds what the settings callback delivers; the wait below polls until it is set.
        Settings[] read = new Settings[1];
        ServiceLocator.provideSettingsStore(RuntimeEnvironment.getApplication()).getSettings(r -> read[0] = r.getValue());
        ProgramStart.await(() -> read[0] != null);
        // The screen is given the settings just read under RESPONSE_KEY, and it shows their
        // message.
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class,
                new Intent().putExtra(MaintenanceActivity.RESPONSE_KEY, read[0])).setup().get();
        assertTrue(ProgramStart.visibleTexts(screen).contains("Back at noon"));
        assertFalse("under maintenance the screen stays", screen.isFinishing());
        // Ends maintenance on the server only. The screen still holds the old settings until Retry
        // reads them again.
        maintenance.put("all", false);
        // Touching the refresh layout is the Retry. The screen finishes only after the new read
        // reports maintenance off.
        ProgramStart.touch(screen.findViewById(R.id.refreshLayout));
        ProgramStart.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** A refresh (as the program's start runs it) fetches config/features and stores them; the getters read the stored values. */
    @Test
    public void featureFlagsComeFromTheStandIn() {
        PreferenceStore store = DraratixMobileApplication.Companion.getApi();
        // An earlier test's start may have left the one permit taken (its callback was posted to a looper that never ran again).
        FeatureFlags.getRefreshLock().drainPermits();
        // Draining and then releasing leaves the lock with exactly one permit, whether earlier
        // tests left zero or several.
        FeatureFlags.getRefreshLock().release();
        FeatureFlags.INSTANCE.refresh(true);
        // The stored fetch time turns positive once the features have been stored, which marks the
        // refresh as done.
        ProgramStart.await(() -> store.getLastFetchedFeatures() > 0);
        // The expected address is built from the server's own base URL plus /maps/outage, so it
        // can only match a value fetched from that server.
        assertEquals(ProgramStart.server().url() + "/maps/outage", FeatureFlags.INSTANCE.getOutageMapURL());
        assertTrue(FeatureFlags.INSTANCE.getHasDefaultAccount());
        assertFalse(FeatureFlags.INSTANCE.isPkceAuthentication());
    }

    /** Payments count toward the rate prompt: after the second, the main screen offers it when it shows again, and only once. */
    @Test
    public void rateAppAfterTwoCountedEvents() {
        Map<String, Object> ana = account("10000000001");
        // history copies the payments list before any payment is made, so the finally block can
        // remove exactly the ones this test adds.
        List<Object> payments = (List<Object>) ana.get("payments"), history = new java.util.ArrayList<>(payments);
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        // Opens on the Bill tab, which pay() expects to find.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(SELECTION, R.id.action_bill)).setup();
        // The dialog title is a format string filled with the build flavor. offered compares
        // against this exact text.
        String title = main.get().getString(R.string.rate_app_dialog_title, BuildSettings.flavor);
        try {
            // Two passes: the prompt must be absent before each payment, and present after the
            // second resume.
            for (int payment = 0; payment < 2; payment++) {
                assertFalse(offered(title));
                ana.put("amountDue", 84.12); // owed again
                pay(main.get());
                // Pausing and resuming the controller is what triggers the check for the prompt.
                main.pause().resume(); // the payment screen closed: the main screen shows again
            }
            assertTrue(offered(title));
            // The negative button declines the prompt. The next resume must not offer it again.
            ProgramStart.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            main.pause().resume();
            assertFalse(offered(title));
        } finally {
            // Puts the amount due back whether or not the assertions passed.
            ana.put("amountDue", 84.12);
            payments.retainAll(history); // the two payments made here leave ana's history
        }
    }

    /**
     * Reads the most recent alert dialog Robolectric recorded. It counts only while it is still
     * showing and carries this title, so a dismissed dialog or another dialog gives false.
     */
    private static boolean offered(String title) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && title.contentEquals(shadowOf(dialog).getTitle());
    }

    /** Pays the bill from the Bill tab as a user does: Pay bill (and Continue when a payment is already scheduled), then Submit; waits until the stand-in has it. */
    private static void pay(MainActivity main) {
        // Reads the first account's payments list live from the server state. Its size before and
        // after the submit tells when the payment has arrived.
        List<?> payments = (List<?>) account("10000000001").get("payments");
        int before = payments.size();
        // The Bill tab's fragment may not be in the content view yet after a resume, so this waits
        // for it.
        ProgramStart.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof BillViewFragment);
        // Lets the tab's pending requests finish before its button is touched.
        ProgramStart.settle();
        ProgramStart.touch(DataBindingUtil.<BillingBinding>findBinding(main.getSupportFragmentManager().findFragmentById(R.id.contentView).getView()).button);
        // When a payment is already scheduled, the app asks first. Only a showing AlertDialog is
        // taken as that question, because the latest recorded dialog may be an older, closed one.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        if (ask instanceof androidx.appcompat.app.AlertDialog && ask.isShowing()) {
            ProgramStart.touch(((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // The Bill tab starts the payment form for a result. Robolectric only records that intent,
        // so the form is built from it here.
        NewPaymentActivity form = Robolectric.buildActivity(NewPaymentActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Waits until the masked payment method text appears, so Submit is touched on a loaded
        // form.
        ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 6789"));
        // The form's layout is the first child of android.R.id.content, and its binding gives the
        // submit button.
        ProgramStart.touch(DataBindingUtil.<PaymentFormBinding3>findBinding(((android.view.ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).submitButton);
        ProgramStart.await(() -> payments.size() > before);
        // Each call must add exactly one payment.
        assertEquals(before + 1, payments.size());
    }

    /**
     * Finds the server's account map by number. get() throws NoSuchElementException when no
     * account matches, which fails the test.
     */
    private static Map<String, Object> account(String number) {
        return ((List<Map<String, Object>>) ProgramStart.server().state().get("accounts")).stream()
                .filter(a -> number.equals(a.get("accountNumber"))).findFirst().get();
    }

    /** Unenrolling from AutoPay on the Bill tab opens the modal with its title, body and button; the button closes it with result 44, and the Bill tab opens the account's activity. */
    @Test
    public void modalShowsExtrasAndClosesWith44() {
        Map<String, Object> ben = account("20000000001");
        // Saves the enrolment so the finally block can restore it, because unenrolling sets it to
        // null on the server.
        Object enrolment = ben.get("autoPay");
        try {
            ProgramStart.signIn("ben@example.test", "Summer#2024");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(SELECTION, R.id.action_bill)).setup().get();
            ProgramStart.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof BillViewFragment);
            ProgramStart.settle();
            ProgramStart.touch(DataBindingUtil.<BillingBinding>findBinding(main.getSupportFragmentManager().findFragmentById(R.id.contentView).getView()).autoPayButton);
            // The AutoPay screen is started for a result. Its intent is kept to hand the result
            // back to the Bill tab below.
            Intent toAutoPay = shadowOf(main).getNextStartedActivityForResult().intent;
            AutoPayActivity autoPay = Robolectric.buildActivity(AutoPayActivity.class, toAutoPay).setup().get();
            ProgramStart.settle();
            // The footer's tertiary button starts unenrolment, and a confirmation dialog follows
            // it.
            ProgramStart.touch(autoPay.findViewById(R.id.sticky_footer_tertiary_button));
            ProgramStart.await(() -> ShadowDialog.getLatestDialog() != null);
            ProgramStart.touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            ProgramStart.await(autoPay::isFinishing);
            assertEquals(null, ben.get("autoPay"));
            // Robolectric does not route results itself, so the AutoPay screen's result is handed
            // to main by hand. The Bill tab then starts the modal for a result.
            shadowOf(main).receiveResult(toAutoPay, shadowOf(autoPay).getResultCode(), shadowOf(autoPay).getResultIntent());
            Intent toModal = shadowOf(main).getNextStartedActivityForResult().intent;
            ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, toModal).setup().get();
            assertEquals(main.getString(R.string.autopay_modal_title_unenrolled), modal.getTitle().toString());
            assertTrue(ProgramStart.visibleTexts(modal).contains(main.getString(R.string.autopay_modal_body_unenrolled)));
            ProgramStart.touch(modal.findViewById(R.id.modal_body_button));
            // The modal's button sets result 44. Handed back below, that result makes the Bill tab
            // start AccountActivityActivity.
            assertEquals(44, shadowOf(modal).getResultCode());
            assertTrue(modal.isFinishing());
            shadowOf(main).receiveResult(toModal, shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());
            assertEquals(AccountActivityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ben.put("autoPay", enrolment);
        }
    }

    /** The Home tab's program card opens the program's page in the app's web page, under the card's title. */
    @Test
    public void webPageLoadsItsUrl() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(SELECTION, R.id.action_home)).setup().get();
        // Waits for a Button with this text, since the program card appears only after the Home
        // tab's data loads.
        ProgramStart.await(() -> button(main.getWindow().getDecorView(), "Enroll now") != null);
        ProgramStart.touch(button(main.getWindow().getDecorView(), "Enroll now"));
        // Builds the page from the started intent unchanged, so its title and URL come from that
        // intent.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.opco_card_ewr_webview_title), page.getTitle().toString());
        // The WebView's last loaded URL must equal the card's URL string resource.
        assertEquals(main.getString(R.string.opco_card_cta_ace_ewr_unenrolled), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Depth-first search for a Button whose text matches exactly; contentEquals compares the
     * characters of the CharSequence. Returns the first match in child order, or null.
     */
    private static android.widget.Button button(android.view.View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) return (android.widget.Button) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.Button found = button(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The bill shortcut opens MainActivity on the Bill tab when signed in, the landing screen when not. */
    @Test
    public void billShortcut() {
        ServiceLocator.provideSettingsStore(RuntimeEnvironment.getApplication()).logout(null);
        // shortcutAction 1 is the bill shortcut, as the signed-in case below shows by landing on
        // R.id.action_bill.
        ShortcutRedirectActivity out = Robolectric.buildActivity(ShortcutRedirectActivity.class,
                new Intent().putExtra("shortcutAction", 1)).setup().get();
        assertEquals(LandingPageActivity.class.getName(), ProgramStart.awaitNextActivity(out, 10000).getComponent().getClassName());

        ProgramStart.signIn("ben@example.test", "Summer#2024");
        ShortcutRedirectActivity in = Robolectric.buildActivity(ShortcutRedirectActivity.class,
                new Intent().putExtra("shortcutAction", 1)).setup().get();
        Intent next = ProgramStart.awaitNextActivity(in, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The shortcut's choice reaches MainActivity through the same selection extra that
        // notifications use.
        assertEquals(R.id.action_bill, next.getIntExtra(SELECTION, 0));
    }
}
