/*
 * Drives the More tab's features end to end under Robolectric. Most tests start the app through
 * the splash, sign in, open a More row, and then check the started intent, the screen's texts or
 * the server's state maps from ProgramStart.server().state(). The server starts once per class, so
 * its maps are shared by every later test. Tests that change customers, accounts, preferences,
 * appointments or feature settings mostly put the seeded values back in finally blocks. Static
 * helpers at the end find views by text or type, tap rows and build the screen a row starts.
 */
package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.provider.CalendarContract;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import analytics.FeatureFlags;
import app.accountpicker.AccountListAdapter;
import api.LoginState;
import api.ServiceLocator;
import app.binding.AccountItemBinding;
import app.binding.AlertSettingsBinding;
import app.binding.ChangePasswordBinding;
import app.binding.FragmentAppointmentDetailsBinding;
import app.binding.ReleaseInformationBinding;
import changepassword.ChangePasswordViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.service.MessagingService;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.more.appointment.AppointmentActivity;
import com.draratix.mobile.ui.more.change_password.ChangePasswordActivity;
import com.draratix.mobile.ui.more.release_of_info.ReleaseOfInformationActivity;
import com.draratix.mobile.ui.more.terms.TermsActivity;
import com.draratix.mobile.ui.more.updates.UpdateActivity;
import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity;
import com.draratix.mobile.ui.unauthenticated.root.AuthRedirectUriActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.draratix.mobile.ui.unauthenticated.splash.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.ifactorconsulting.acelectric.R;

import signedout.AndroidKeyStoreStandIn;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The More section's jobs, from the program's start, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    @After
    public void finishRequests() {
        // Runs after every test, so work a test left queued is handled here and not in the middle
        // of the next test's setup.
        ProgramStart.settle();
    }

    @BeforeClass
    public static void startStandIn() {
        // Every test and helper reaches this one server through ProgramStart.server(), so changes
        // made to its state outlive a test unless they are undone.
        ProgramStart.server();
    }

    /** A flag fetch still running when the last test ended holds the flags' lock (static) for good: give it back. */
    @Before
    public void freeFlagLock() {
        // Draining and then releasing one permit leaves exactly one permit, whatever the last test
        // left. If a fetch left 0 it becomes 1, and if an extra release left 2 it is back to 1, so
        // the next flag refresh can take the lock.
        FeatureFlags.getRefreshLock().drainPermits();
        FeatureFlags.getRefreshLock().release();
    }

    /** Starts the program (the splash reads the settings and flags) and signs in through the sign-in screen. */
    static void startSignedIn(String user, String password) {
        // The splash is built only to run its start-up reads. Its started intent is awaited for up
        // to 10000 ms but not checked, and sign-in follows through ProgramStart.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgramStart.awaitNextActivity(splash, 10000);
        ProgramStart.signIn(user, password);
    }

    /** The More hub shows its rows (default account for two accounts) and version; sign out opens landing on a cleared task. */
    @Test
    public void moreHubAndSignOut() {
        startSignedIn("ana@example.test", "Winter#2024");
        MainActivity more = moreTab();
        ProgramStart.await(() -> ProgramStart.visibleTexts(more).contains("Default account"));
        assertTrue(ProgramStart.visibleTexts(more).containsAll(List.of("Alerts", "Change password", "Version 5.21.0")));

        ProgramStart.touch(more.findViewById(R.id.more_sign_out));
        // Sign-out asks first, so the dialog's positive button must be touched before the landing
        // screen is started.
        ProgramStart.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = ProgramStart.awaitNextActivity(more, 5000);
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly: NEW_TASK | CLEAR_TASK and no other flag, so nothing
        // stays on the back stack under landing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    /** From More, change the password on the native screen; the new one signs in afterwards. */
    @Test
    public void changePasswordThenSignInWithIt() {
        // The customer map is fetched before anything changes, so finally can restore the password
        // even when a step fails. Without the restore, later tests signing in with the seeded
        // password would fail.
        Map<String, Object> ben = customer("ben@example.test");
        try {
            startSignedIn("ben@example.test", "Summer#2024");
            MainActivity more = moreTab();
            clickRow(more, "Change password");
            Intent open = shadowOf(more).getNextStartedActivityForResult().intent;
            ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, open).setup().get();
            ChangePasswordBinding form = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(R.id.contentView)).getChildAt(0));
            // The binding's fields are filled as they stand: confirmPasswordField takes the
            // current password, while newPasswordField and passwordField both take the new one.
            form.confirmPasswordField.setText("Summer#2024");
            form.newPasswordField.setText("Autumn#2025");
            form.passwordField.setText("Autumn#2025");
            // Lets the window run frames after the text changes, so the form's bound state is
            // current before the footer button is touched.
            ProgramStart.frames(screen.getWindow().getDecorView());
            ProgramStart.touch(screen.findViewById(R.id.sticky_footer_button));
            ProgramStart.await(screen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // The new password goes back to the caller as the newPassword extra. A fresh sign-in
            // with it must then end with RESULT_OK on the activity that signIn returns.
            assertEquals("Autumn#2025", shadowOf(screen).getResultIntent().getStringExtra("newPassword"));
            assertEquals(Activity.RESULT_OK, shadowOf(ProgramStart.signIn("ben@example.test", "Autumn#2025")).getResultCode());
        } finally {
            ben.put("password", "Summer#2024");
        }
    }

    /** PKCE on: Change password opens the web profile page in the auth screen; its id token back in More gives the toast. */
    @Test
    @SuppressWarnings("unchecked")
    public void changePasswordOnTheWebWithPkce() throws Exception {
        Map<String, Object> ben = customer("ben@example.test");
        startSignedIn("ben@example.test", "Summer#2024");
        // Turned on after sign-in, so the sign-in itself still runs with PKCE off; finally turns
        // it off again for later tests.
        DraratixMobileApplication.Companion.getApi().setPkceAuthentication(true);
        try {
            MainActivity more = moreTab();
            clickRow(more, "Change password");
            Intent toAuth = shadowOf(more).getNextStartedActivityForResult().intent;
            ActivityController<AuthManagerActivity> controller = Robolectric.buildActivity(AuthManagerActivity.class, toAuth).setup();
            AuthManagerActivity auth = controller.get();
            // The auth screen starts a viewer for the profile page's address. The test posts the
            // form to that address itself, URL-encoded, where %40 stands for @ and %23 for #.
            Uri page = shadowOf(auth).getNextStartedActivity().getData();
            HttpURLConnection post = (HttpURLConnection) new URL(page.toString()).openConnection();
            // Redirects are not followed, so the Location header, which holds the app's redirect
            // address, can be handed to the redirect activity as a browser would.
            post.setInstanceFollowRedirects(false);
            post.setDoOutput(true);
            post.getOutputStream().write("username=ben%40example.test&password=Summer%232024&newPassword=Autumn%232025".getBytes(StandardCharsets.UTF_8));
            AuthRedirectUriActivity browser = Robolectric.buildActivity(AuthRedirectUriActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(post.getHeaderField("Location")))).setup().get();
            // newIntent delivers the redirect activity's started intent to the running auth
            // screen, which must then be finishing.
            controller.newIntent(shadowOf(browser).getNextStartedActivity());
            assertTrue(auth.isFinishing());
            // The auth screen's result is handed to the main screen by hand, as the answer to the
            // intent that started it, which is what shows the success toast.
            shadowOf(more).receiveResult(toAuth, Activity.RESULT_OK, shadowOf(auth).getResultIntent());
            assertEquals(more.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
            // The server's own customer map must hold the new password, proving the change reached
            // the server and not only the app.
            assertEquals("Autumn#2025", ben.get("password"));
        } finally {
            DraratixMobileApplication.Companion.getApi().setPkceAuthentication(false);
            ben.put("password", "Summer#2024");
        }
    }

    /** From More the terms page opens without the agreement footer; where input is needed (the landing opens it while
     *  the terms are not agreed), ticking the box and Continue records the agreement. */
    @Test
    public void termsPageAndAgreement() {
        startSignedIn("ben@example.test", "Summer#2024");
        Activity page = openFromMore("Terms and policies");
        assertFalse(ProgramStart.visibleTexts(page).contains("Continue"));
        // The terms WebView is found by walking the content view, and the last URL it loaded must
        // be the terms address from resources.
        assertEquals(page.getString(R.string.app_terms_url), shadowOf(webViewOf(page.findViewById(R.id.contentView))).getLastLoadedUrl());

        // With the terms marked not accepted, a freshly built landing page starts the terms
        // screen, which is then built from that very intent.
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(false);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        ProgramStart.touch(terms.findViewById(R.id.termsToggle));
        ProgramStart.touch(terms.findViewById(R.id.sticky_footer_button));
        assertTrue(terms.isFinishing());
        // The agreement is read back from the app's API object, where the screen's Continue stores
        // it.
        assertTrue(DraratixMobileApplication.Companion.getApi().getAcceptedTerms());
    }

    /** A nickname typed on the edit screen (its save button hidden until then) is saved to the account and shows when the screen opens again. */
    @Test
    public void nicknameSaved() {
        // The live account map in the server; its nickname is reset in finally so later tests see
        // the seed.
        Map<String, Object> account = account("20000000001");
        try {
            startSignedIn("ben@example.test", "Summer#2024");
            Activity screen = openFromMore("Edit account nickname");
            // The footer starts hidden. It is touched only after a nickname has been typed and
            // frames have run.
            assertFalse(screen.findViewById(R.id.sticky_footer_button).isShown());
            ((EditText) first(screen.findViewById(R.id.contentView), EditText.class)).setText("Cabin");
            ProgramStart.frames(screen.getWindow().getDecorView());
            ProgramStart.touch(screen.findViewById(R.id.sticky_footer_button));
            ProgramStart.await(screen::isFinishing);
            // The server's account holds the typed nickname. A second screen opened through More
            // reads it back into its first EditText.
            assertEquals("Cabin", account.get("nickname"));
            Activity again = openFromMore("Edit account nickname");
            assertEquals("Cabin", ((EditText) first(again.findViewById(R.id.contentView), EditText.class)).getText().toString());
        } finally {
            account.put("nickname", "");
        }
    }

    /** Switching the account on the nickname screen shows that account's nickname, and nothing to save until it is edited. */
    @Test
    public void nicknameFollowsTheAccountSwitch() {
        startSignedIn("ana@example.test", "Winter#2024");
        FragmentActivity screen = (FragmentActivity) openFromMore("Edit account nickname");
        EditText field = (EditText) first(screen.findViewById(R.id.contentView), EditText.class);
        // This customer's first account is seeded with the nickname Home and the second with Shop,
        // so the field text shows which account the screen is on.
        assertEquals("Home", field.getText().toString());
        ProgramStart.touch(screen.findViewById(R.id.account_slice_clickarea));
        // The account picker is a dialog whose list appears after it opens, so the wait covers
        // both the dialog and its RecyclerView.
        ProgramStart.await(() -> ShadowDialog.getLatestDialog() != null && first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class) != null);
        RecyclerView accounts = (RecyclerView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Both account rows must be laid out before the second row, index 1, is touched.
        ProgramStart.await(() -> accounts.getChildCount() == 2);
        ProgramStart.touch(accounts.getChildAt(1));
        ProgramStart.await(() -> "Shop".equals(field.getText().toString()));
        assertEquals("Shop", field.getText().toString());
        // After the switch, the field holds the other account's stored nickname unchanged, so the
        // save footer stays hidden.
        assertFalse(screen.findViewById(R.id.sticky_footer_button).isShown());
    }

    /** Picking the second account and saving makes it the default the stand-in keeps; the screen opened again marks it, and the first can be picked back. */
    @Test
    public void defaultAccountSaved() {
        Map<String, Object> ana = customer("ana@example.test");
        try {
            startSignedIn("ana@example.test", "Winter#2024");
            Activity screen = openFromMore("Default account");
            // tapRow returns the clickable row it touched. That row's right icon must then include
            // state_selected in its drawable state.
            View shop = tapRow(screen, "Shop");
            assertTrue(StateSet.stateSetMatches(new int[] {android.R.attr.state_selected},
                    ((AccountItemBinding) DataBindingUtil.findBinding(shop)).rightIcon.getDrawableState()));
            ProgramStart.touch(screen.findViewById(R.id.sticky_footer_button));
            ProgramStart.await(screen::isFinishing);
            // 10000000002 is the second account's number, which the server now keeps as the
            // customer's default.
            assertEquals("10000000002", ana.get("defaultAccount"));
            assertEquals(screen.getString(R.string.default_account_toast), ShadowToast.getTextOfLatestToast());
            Activity again = openFromMore("Default account");
            RecyclerView list = (RecyclerView) first(again.findViewById(R.id.contentView), RecyclerView.class);
            // Reopened, the list's adapter must mark position 1, the second row, as selected from
            // the server's stored default.
            assertEquals(1, ((AccountListAdapter) list.getAdapter()).getSelectedPosition());
            tapRow(again, "Home");
            ProgramStart.touch(again.findViewById(R.id.sticky_footer_button));
            ProgramStart.await(again::isFinishing);
            assertEquals("10000000001", ana.get("defaultAccount"));
        } finally {
            // Puts back the seeded default, the first account, even if an assertion above failed
            // before the second save.
            ana.put("defaultAccount", "10000000001");
        }
    }

    /** On the release-of-information screen (with the intent More's row makes; the row shows in the PECO flavour only,
     *  not in this build's ACE) each row's tap lights its own dot; the last choice is saved. */
    @Test
    public void releaseOfInformationSaved() {
        Map<String, Object> account = account("20000000001");
        try {
            startSignedIn("ben@example.test", "Summer#2024");
            // Built straight from an intent carrying the extra More's row would pass, with
            // STORM_THEME false, rather than by touching a row.
            Activity screen = Robolectric.buildActivity(ReleaseOfInformationActivity.class,
                    new Intent().putExtra("com.draratix.mobile.activity.STORM_THEME", false)).setup().get();
            ReleaseInformationBinding form = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(R.id.contentView)).getChildAt(0));
            // Lets the screen's initial loads finish before any row is touched, so a late bind
            // cannot overwrite a selection.
            ProgramStart.settle();
            // Each of the three rows is touched in turn, and after each touch that row's first
            // child must describe itself as selected.
            for (View row : List.of(form.detailsLayout, form.noticeLayout, form.footerLayout)) {
                ProgramStart.touch(row);
                assertEquals(screen.getString(R.string.content_selected), ((ViewGroup) row).getChildAt(0).getContentDescription());
            }
            ProgramStart.touch(screen.findViewById(R.id.sticky_footer_button));
            ProgramStart.await(screen::isFinishing);
            // Only the last touch counts: with footerLayout touched last, the account stores 03.
            // finally resets the value to 01.
            assertEquals("03", account.get("releaseOfInformation"));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        } finally {
            account.put("releaseOfInformation", "01");
        }
    }

    /** A push message that the messaging service stores shows in the Alerts inbox of its account. */
    @Test
    public void pushMessageShowsInInbox() throws InterruptedException {
        startSignedIn("ana@example.test", "Winter#2024");
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // onMessageReceived runs on a separate thread, as Firebase calls it off the main thread.
        // join makes sure the message is stored before the inbox is opened.
        Thread push = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("accountId", "10000000001").addData("title", "Crews nearby").addData("body", "Crews work near you.").build()));
        push.start();
        push.join();
        assertTrue(ProgramStart.visibleTexts(openFromMore("Alerts")).contains("Crews work near you."));
    }

    /** Alert preferences (from the inbox) load the stand-in's switches and reminder days; outage off and 5 days (picked in the
     *  days row's dialog) are saved, nothing else turns on, and they read back: the reopened dialog shows 5 days picked. */
    @Test
    @SuppressWarnings("unchecked")
    public void alertPreferencesLoadAndSave() {
        Map<String, Object> account = account("10000000001");
        List<Object> saved = new ArrayList<>();
        // Each preference map is copied before the test, so finally can put back the seeded values
        // even after the save replaces or changes the list.
        for (Object p : (List<Object>) account.get("alertPreferences")) saved.add(new java.util.HashMap<>((Map<String, Object>) p));
        try {
            startSignedIn("ana@example.test", "Winter#2024");
            Activity inbox = openFromMore("Alerts");
            clickRow(inbox, "Alert preferences");
            Activity prefs = Robolectric.buildActivity(AlertPreferencesActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
            AlertSettingsBinding form = DataBindingUtil.findBinding(((ViewGroup) prefs.findViewById(R.id.contentView)).getChildAt(0));
            // The outage switch is on only once the server's preferences have loaded, so this wait
            // is the wait for the load.
            ProgramStart.await(() -> form.outageSwitch.isChecked());
            assertTrue(form.paymentDueSwitch.isChecked());
            ProgramStart.touch(form.daysBeforeButtonLayout);
            AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
            // The days dialog opens on index 2 from the stored value. Index 4 is the row that
            // saves 5 days, as the daysPrior check below shows.
            assertEquals(2, days.getListView().getCheckedItemPosition());
            ProgramStart.touch(days.getListView().getChildAt(4));
            ProgramStart.touch(days.getButton(DialogInterface.BUTTON_POSITIVE));
            ProgramStart.touch(form.outageSwitch);
            ProgramStart.touch(prefs.findViewById(R.id.sticky_footer_button));
            ProgramStart.await(prefs::isFinishing);
            List<Map<String, Object>> stored = (List<Map<String, Object>>) account.get("alertPreferences");
            // Map.of equality needs exactly these three keys and values, so this also proves
            // paperless stayed off while outage turned off.
            assertTrue(stored.contains(Map.of("programName", "Outage Notifications", "type", "push", "isActive", false)));
            assertTrue(stored.contains(Map.of("programName", "Paperless Billing", "type", "push", "isActive", false)));
            assertTrue(stored.stream().anyMatch(p -> "Payment Reminders".equals(p.get("programName")) && ((Number) p.get("daysPrior")).intValue() == 5));
            // The inbox is still alive, so its row opens a second preferences screen that reads
            // from the server, not from the first screen's state.
            clickRow(inbox, "Alert preferences");
            Activity again = Robolectric.buildActivity(AlertPreferencesActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
            AlertSettingsBinding reread = DataBindingUtil.findBinding(((ViewGroup) again.findViewById(R.id.contentView)).getChildAt(0));
            ProgramStart.await(() -> reread.paymentDueSwitch.isChecked());
            assertFalse(reread.outageSwitch.isChecked());
            ProgramStart.touch(reread.daysBeforeButtonLayout);
            // The reopened days dialog must start on index 4, the 5-day choice saved above.
            assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        } finally {
            account.put("alertPreferences", saved);
        }
    }

    /** The confirmed appointment offers its calendar link; tapping the date adds it to the calendar at its start (an afternoon one at 1 PM-5 PM). */
    @Test
    @SuppressWarnings("unchecked")
    public void appointmentToCalendar() {
        // set replaces the first seeded appointment with a confirmed afternoon one and returns the
        // seeded entry, which finally puts back.
        List<Object> appointments = (List<Object>) account("10000000001").get("appointments");
        Object seeded = appointments.set(0, Map.of("id", "AP1", "status", "Confirmed", "startDate", "2027-01-05T13:00:00",
                "stopDate", "2027-01-05T17:00:00", "timeSlot", "PM"));
        try {
            startSignedIn("ana@example.test", "Winter#2024");
            Activity screen = openFromMore("Appointments");
            assertTrue(ProgramStart.visibleTexts(screen).contains("Add to calendar"));
            FragmentAppointmentDetailsBinding details = DataBindingUtil.findBinding(first(screen.findViewById(R.id.contentView), NestedScrollView.class));
            // Touching the date text starts the calendar insert, carrying the events URI and the
            // begin and end extras checked below.
            ProgramStart.touch(details.dateText);
            Intent calendar = shadowOf(screen).getNextStartedActivity();
            assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
            // The two expected instants are 14,400,000 ms apart, which is four hours, matching the
            // 13:00 start and 17:00 stop.
            assertEquals(1799172000000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
            assertEquals(1799186400000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        } finally {
            appointments.set(0, seeded);
        }
    }

    /** Left on an appointment with no end time (a morning one), the app is stopped and its state kept as a parcel, as the system does; restored from it, the screen shows the appointment again. */
    @Test
    @SuppressWarnings("unchecked")
    public void appointmentSurvivesRestore() {
        List<Object> appointments = (List<Object>) account("10000000001").get("appointments");
        // This entry has no stopDate key, so the end shown on screen is derived by the app from
        // what is seeded.
        Object seeded = appointments.set(0, Map.of("id", "AP1", "status", "Confirmed", "startDate", "2027-01-05T09:00:00", "timeSlot", "AM"));
        try {
            startSignedIn("ana@example.test", "Winter#2024");
            MainActivity more = moreTab();
            ProgramStart.await(() -> ProgramStart.visibleTexts(more).contains("Appointments"));
            clickRow(more, "Appointments");
            Intent toAppointments = shadowOf(more).getNextStartedActivity();
            ActivityController<AppointmentActivity> first = Robolectric.buildActivity(AppointmentActivity.class, toAppointments).setup();
            ProgramStart.settle();
            List<String> shown = ProgramStart.visibleTexts(first.get());
            // The shown range must hold both 9AM and 12PM, even though only the start is seeded.
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("9AM") && t.contains("12PM")));
            Bundle saved = new Bundle();
            // Pausing and stopping before saving follows the order the system uses when it keeps
            // an activity's state.
            first.pause().stop().saveInstanceState(saved);
            Parcel parcel = Parcel.obtain();
            // The saved bundle goes through a real Parcel write and read, so any value that cannot
            // be parcelled fails here. setDataPosition(0) rewinds the parcel before reading.
            saved.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Bundle kept = parcel.readBundle(getClass().getClassLoader());
            first.destroy();
            // The same starting intent is reused, and setup(kept) hands the read-back bundle to
            // the new activity as its saved state.
            AppointmentActivity restored = Robolectric.buildActivity(AppointmentActivity.class, toAppointments).setup(kept).get();
            ProgramStart.settle();
            // The restored screen must show the same texts in the same order as before it was
            // stopped.
            assertEquals(shown, ProgramStart.visibleTexts(restored));
        } finally {
            appointments.set(0, seeded);
        }
    }

    /** Several appointments show as tabs; a tab replays its status; only confirmed offers the calendar, complete drops the alerts link, canceled the tracker. */
    @Test
    @SuppressWarnings("unchecked")
    public void appointmentStatuses() {
        List<Object> appointments = (List<Object>) account("10000000001").get("appointments");
        // The copy is taken before set changes entry 0, so seeded.get(0) below is still the
        // original seeded appointment.
        List<Object> seeded = new ArrayList<>(appointments);
        appointments.set(0, Map.of("id", "AP1", "status", "Confirmed", "startDate", "2027-01-05T09:00:00", "stopDate", "2027-01-05T12:00:00", "timeSlot", "AM"));
        String[] statuses = {"On Our Way", "In Progress", "Complete", "Cancelled"};
        // the days after the seeded one (the stand-in moves the seed's dates with today)
        LocalDate seededDay = LocalDate.parse(((String) ((Map<?, ?>) seeded.get(0)).get("startDate")).substring(0, 10));
        // Adds four appointments on the four days after the seeded day. i=0 gives day+1 with On
        // Our Way and i=3 gives day+4 with Cancelled, so the pager has five pages in that order.
        for (int i = 0; i < statuses.length; i++) {
            String day = seededDay.plusDays(i + 1).toString();
            appointments.add(Map.of("id", "AP" + (i + 2), "status", statuses[i], "startDate", day + "T13:00:00",
                    "stopDate", day + "T17:00:00", "timeSlot", "PM"));
        }
        try {
            startSignedIn("ana@example.test", "Winter#2024");
            FragmentActivity screen = (FragmentActivity) openFromMore("Appointments");
            ViewPager pager = (ViewPager) first(screen.findViewById(R.id.contentView), ViewPager.class);
            // Page 4, the last tab, must start with the seeded day plus 4 in MMM d form with the
            // US locale.
            String lastTab = pager.getAdapter().getPageTitle(4).toString();
            assertTrue(lastTab, lastTab.startsWith(seededDay.plusDays(4).format(DateTimeFormatter.ofPattern("MMM d", Locale.US))));
            assertTrue(ProgramStart.visibleTexts(screen).containsAll(List.of(pager.getAdapter().getPageTitle(0).toString(), lastTab)));
            int[] bodies = {R.string.appt_body_confirmed, R.string.appt_body_onourway, R.string.appt_body_inprogress, R.string.appt_body_complete, R.string.appt_body_canceled_long};
            List<List<String>> pages = new ArrayList<>();
            for (int p = 0; p < bodies.length; p++) {
                // FragmentPagerAdapter tags each page's fragment android:switcher:<pager
                // id>:<position>, so each page's view is found through that tag.
                View page = screen.getSupportFragmentManager().findFragmentById(R.id.contentView).getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + p).getView();
                LottieAnimationView status = (LottieAnimationView) first(page, LottieAnimationView.class);
                // Waits until the composition has loaded and any play has ended, so the listener
                // added next sees only the start that selecting the page triggers.
                ProgramStart.await(() -> status.getComposition() != null && !status.isAnimating());
                // Page 0 is already selected when the screen opens, so it counts as played; every
                // later page must start its animation when it is swiped to.
                boolean[] played = {p == 0};
                status.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        played[0] = true;
                    }
                });
                if (p > 0) swipeToNext(pager);
                assertEquals(p, pager.getCurrentItem());
                // selecting a page (made and played beside the last one) replays its status animation
                assertTrue(played[0]);
                // Runs queued main-looper work after the page change, so visibility and texts are
                // current before they are read.
                shadowOf(Looper.getMainLooper()).idle();
                List<String> texts = new ArrayList<>();
                for (View v : all(page, TextView.class)) {
                    if (v.isShown() && ((TextView) v).length() > 0) texts.add(((TextView) v).getText().toString());
                }
                // split on % keeps the status body up to its first format placeholder, and the
                // page's first visible text must start with that part.
                assertTrue(texts.get(0).startsWith(screen.getString(bodies[p]).split("%")[0]));
                pages.add(texts);
            }
            // In page order (confirmed, on our way, in progress, complete, cancelled), the
            // calendar link is only on the first page, the alerts link on the first three, and the
            // tracker on all but the last.
            assertEquals(List.of(true, false, false, false, false), pages.stream().map(t -> t.contains("Add to calendar")).collect(Collectors.toList()));
            assertEquals(List.of(true, true, true, false, false), pages.stream().map(t -> t.contains("Get appointment alerts")).collect(Collectors.toList()));
            assertEquals(List.of(true, true, true, true, false), pages.stream().map(t -> t.contains("On our way")).collect(Collectors.toList()));
        } finally {
            // clear and addAll leave exactly the seeded entries, removing the four added ones and
            // putting back the replaced first one.
            appointments.clear();
            appointments.addAll(seeded);
        }
    }

    /** Signed in: the numbers carry their tel: links, each social icon opens its page, the form link the contact form. */
    @Test
    public void contactUs() {
        startSignedIn("ana@example.test", "Winter#2024");
        Activity screen = openFromMore("Contact us");
        // Each number's text view is found by its text, and its first URLSpan must be tel:
        // followed by the number with its dashes removed.
        for (String number : List.of("1-800-555-0199", "1-800-555-0100")) {
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, number, View.FIND_VIEWS_WITH_TEXT);
            Spanned text = (Spanned) ((TextView) found.get(0)).getText();
            assertEquals("tel:" + number.replace("-", ""), text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
        }
        // Only clickable images are touched. Their started addresses go into a set, so order does
        // not matter, but two icons opening the same page would shrink the set below the seven
        // expected.
        Set<String> opened = new HashSet<>();
        for (View icon : all(screen.findViewById(R.id.contentView), ImageView.class)) {
            if (!icon.hasOnClickListeners()) continue;
            ProgramStart.touch(icon);
            opened.add(shadowOf(screen).getNextStartedActivity().getDataString());
        }
        assertEquals(Set.of(screen.getString(R.string.contact_url_facebook), screen.getString(R.string.contact_url_twitter),
                screen.getString(R.string.contact_url_youtube), screen.getString(R.string.contact_url_linkedin), screen.getString(R.string.contact_url_flickr),
                screen.getString(R.string.contact_url_pinterest), screen.getString(R.string.contact_url_instagram)), opened);
        // The form row is matched by its text and its started intent must carry the contact form
        // address from resources.
        clickRow(screen, "Send us a message");
        assertEquals(screen.getString(R.string.contact_form_url), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** The rows that leave the app: start, stop and move service open their web flows (this flavour), billing video the stand-in's page. */
    @Test
    @SuppressWarnings("unchecked")
    public void moreRowsOpenWebPages() {
        Map<String, Object> features = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("features");
        // put returns the previous value, so finally can restore it; the new address is the one
        // the billing video row must open.
        Object video = features.put("billingVideoURL", "https://videos.example.test/billing");
        try {
            startSignedIn("ana@example.test", "Winter#2024");
            FeatureFlags.INSTANCE.refresh(true); // the flags the splash fetched may predate the new address
            // Waits for the forced refresh to land, since the flag lock allows only one fetch at a
            // time.
            ProgramStart.await(() -> "https://videos.example.test/billing".equals(FeatureFlags.INSTANCE.getBillingVideoURL()));
            MainActivity more = moreTab();
            ProgramStart.await(() -> ProgramStart.visibleTexts(more).contains("Billing video"));
            for (String row : List.of("Start service", "Stop service", "Move service")) {
                clickRow(more, row);
                Intent web = shadowOf(more).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, web.getAction());
                // The URL must carry flowtype= plus the row text lowercased with spaces removed;
                // for example, Start service gives flowtype=startservice.
                assertTrue(web.getDataString().contains("flowtype=" + row.replace(" ", "").toLowerCase()));
            }
            clickRow(more, "Billing video");
            assertEquals("https://videos.example.test/billing", shadowOf(more).getNextStartedActivity().getDataString());
        } finally {
            features.put("billingVideoURL", video);
            // Refreshes again so the flags match the restored setting for later tests.
            FeatureFlags.INSTANCE.refresh(true);
        }
    }

    /** The updates list shows the stand-in's updates; a row opens its detail. */
    @Test
    public void updatesListAndDetail() {
        startSignedIn("ana@example.test", "Winter#2024");
        Activity list = openFromMore("Updates");
        assertTrue(ProgramStart.visibleTexts(list).contains("Storm season"));
        tapRow(list, "Storm season");
        // The detail screen is built from the intent the row started, then waited on until its
        // body text loads.
        Activity detail = Robolectric.buildActivity(UpdateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ProgramStart.await(() -> ProgramStart.visibleTexts(detail).contains("Sign up for outage alerts before storm season."));
        assertTrue(ProgramStart.visibleTexts(detail).contains("Storm season"));
    }

    /** The rules the change-password button rests on: 8-16 characters, 3 of 4 classes, not the username; an invalid form sends nothing. */
    @Test
    public void passwordRules() {
        ChangePasswordViewModel vm = new ChangePasswordViewModel();
        vm.setUsername("Abcdefg1");
        vm.setCurrentPassword("old");
        // Only lowercase letters and a digit are two of the four classes, so the policy fails.
        vm.setNewPassword("abcdefg1");
        assertFalse(vm.isPolicyMet());
        // Three classes but equal to the username, so the policy still fails.
        vm.setNewPassword("Abcdefg1");
        assertFalse(vm.isPolicyMet());
        // Seventeen characters is over the 16 allowed, so the length check fails.
        vm.setNewPassword("Abcdefg1234567890");
        assertFalse(vm.isLengthValid());
        // Nine characters with lowercase, a symbol and a digit is three classes and differs from
        // the username, so the policy holds.
        vm.setNewPassword("abcdefg#1");
        assertTrue(vm.isPolicyMet());
        vm.setConfirmPassword("abcdefg#2");
        // The confirmation differs from the new password, so submit must not call the callback,
        // must not start loading, and must set the confirm error text.
        vm.submit(r -> fail("an invalid form was sent"));
        assertFalse(vm.isLoading());
        assertFalse(vm.getConfirmPasswordErrorText().isEmpty());
    }

    /** After a plain sign-in (biometrics offer declined), More's fingerprint row checks the password and turns fingerprint sign-in on; the row turns it off again. */
    @Test
    public void fingerprintSignInTurnedOnFromMore() {
        // Installed before anything signs in. setCanAuthenticate(true) then makes the biometric
        // manager report usable hardware, so the fingerprint row can appear.
        AndroidKeyStoreStandIn.install();
        ((ShadowBiometricManager) Shadow.extract(DraratixMobileApplication.instance.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        startSignedIn("ben@example.test", "Summer#2024");
        MainActivity more = moreTab();
        ProgramStart.await(() -> ProgramStart.visibleTexts(more).contains("Fingerprint sign-in"));
        clickRow(more, "Fingerprint sign-in");
        // The password dialog is checked before the biometric step. Its closing, awaited below,
        // shows the password was accepted, and only then is the biometric prompt completed.
        ProgramStart.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.finger_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.finger_password)).setText("Summer#2024");
        ProgramStart.touch(ShadowDialog.getLatestDialog().findViewById(R.id.finger_confirm));
        ProgramStart.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ProgramStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Fingerprint sign-in is on.", ShadowToast.getTextOfLatestToast());
        // The login store must keep this customer's username with an active session once
        // fingerprint sign-in is on.
        LoginState store = ServiceLocator.provideDatabase(DraratixMobileApplication.instance);
        assertEquals("ben@example.test", store.getUsername());
        assertTrue(store.isSessionActive());
        // Touching the row again turns fingerprint sign-in off at once, with no dialog, ending the
        // stored session.
        clickRow(more, "Fingerprint sign-in");
        assertFalse(store.isSessionActive());
    }

    /** The main screen (the user signed in before) with its More tab touched. */
    static MainActivity moreTab() {
        // A fresh main screen is built on every call. The sign-out row's presence shows the More
        // content has been created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgramStart.touch(main.findViewById(R.id.action_more));
        ProgramStart.await(() -> main.findViewById(R.id.more_sign_out) != null);
        return main;
    }

    /** Opens the screen that the More tab's row with this text starts, as the user signed in before. */
    static Activity openFromMore(String row) {
        MainActivity more = moreTab();
        // More's rows can appear after loading, so the row text is awaited before it is touched.
        ProgramStart.await(() -> ProgramStart.visibleTexts(more).contains(row));
        clickRow(more, row);
        Intent next = shadowOf(more).getNextStartedActivity();
        try {
            // The started intent's class name is loaded and built as an Activity subclass. settle
            // then lets its first loads finish before the screen is returned.
            Activity screen = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ProgramStart.settle();
            return screen;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> customer(String username) {
        // Returns the live map in the server state, so any put on it changes what the server
        // answers. An unknown username fails at once with that name as the message.
        for (Object c : (List<Object>) ProgramStart.server().state().get("customers")) {
            if (username.equals(((Map<String, Object>) c).get("username"))) {
                return (Map<String, Object>) c;
            }
        }
        throw new IllegalArgumentException(username);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> account(String number) {
        // A linear search by accountNumber that also returns the live map; an unknown number
        // throws with the number as the message.
        for (Object a : (List<Object>) ProgramStart.server().state().get("accounts")) {
            if (number.equals(((Map<String, Object>) a).get("accountNumber"))) {
                return (Map<String, Object>) a;
            }
        }
        throw new IllegalArgumentException(number);
    }

    /**
     * Depth-first search that returns the first WebView, which may be v itself, or null when none
     * is found.
     */
    static WebView webViewOf(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webViewOf(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Taps the list row (the nearest clickable parent) that shows this text, and returns it. */
    static View tapRow(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws if no view shows the text. The loop climbs to the nearest ancestor
        // with a click listener; if none has one, the cast fails once it reaches the view root.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        ProgramStart.touch(row);
        return row;
    }

    static List<View> all(View v, Class<?> type) {
        List<View> found = new ArrayList<>();
        // Pre-order walk: v itself comes first, then each child's matches in child order.
        if (type.isInstance(v)) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) found.addAll(all(((ViewGroup) v).getChildAt(i), type));
        return found;
    }

    static View first(View v, Class<?> type) {
        // Same pre-order as all, stopping at the first match, which may be v itself.
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** Swipes the pager from right to left as a finger does, to its next page. */
    static void swipeToNext(View pager) {
        Rect shown = new Rect();
        pager.getGlobalVisibleRect(shown);
        // Drags along the vertical centre from one eighth in from the right edge to one eighth in
        // from the left. For a pager spanning 0 to 800 that is from x=700 to x=100.
        ProgramStart.drag(pager.getRootView(), shown.right - shown.width() / 8f, shown.centerY(), shown.left + shown.width() / 8f, shown.centerY());
    }

    /** Taps the More row that shows this text. */
    static void clickRow(Activity more, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the string, ignoring case, and the first
        // match in tree order is touched directly, not its clickable parent as in tapRow.
        more.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ProgramStart.touch(found.get(0));
    }
}
