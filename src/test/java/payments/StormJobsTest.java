/*
 * Exercises storm mode end to end under Robolectric. Each test turns on the server config's
 * maintenance storm flag and signs in through the splash, landing and login screens, then builds
 * the storm screen from the intent the landing screen starts. The tests tap that screen's
 * data-binding views and check which activities it starts, passing results back with receiveResult
 * as the system would. The storm flag and the stormScreen controller are static state shared by
 * the tests, and the After hook clears the flag again.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.binding.ReportOutageBinding;
import app.binding.StormBinding;
import app.dialog.AlertDialogFragment;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.more.root.MoreActivity;
import com.draratix.mobile.ui.more.updates.UpdateActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.draratix.mobile.ui.storm.root.StormActivity;
import com.draratix.mobile.ui.unauthenticated.login.LoginActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.draratix.mobile.ui.unauthenticated.splash.SplashActivity;
import com.ifactorconsulting.acelectric.R;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Storm mode from sign-in with the stand-in's storm switch on: outage status, report, pay bill, More, exit. */
@RunWith(RobolectricTestRunner.class)
public class StormJobsTest {
    /**
     * Settles pending work before clearing the flag, so requests still open are answered under the
     * state the test set. Clearing it keeps storm mode from reaching the next test, because every
     * test in the class edits the same config map.
     */
    @After
    public void finishRequests() {
        ProgramStart.settle();
        config("maintenance").put("storm", false);
    }

    @BeforeClass
    public static void startStandIn() {
        // Calls server() once before any test, so the server whose state the config helper reads
        // is in place before sign-in starts.
        ProgramStart.server();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> config(String part) {
        // Reads state().config.part with two unchecked casts. A part that isn't a map throws
        // ClassCastException, and a missing part gives null. Tests put values on the returned map,
        // for example storm set to true, to change what the server reports.
        return (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get(part);
    }

    /** The storm screen's controller, as the system holds it. */
    static ActivityController<StormActivity> stormScreen;

    /**
     * From the launcher's splash, signs in by the landing screen's sign-in button while the stand-in is in storm mode:
     * sign-in hands storm_mode back and the landing screen starts the storm screen, built from that intent.
     */
    static StormActivity signInDuringStorm(String user, String password) {
        // The flag is set before the splash is built, because the login result checked below must
        // already carry storm_mode.
        config("maintenance").put("storm", true);
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The landing screen is built from the intent the splash starts, with 10000 passed as the
        // wait limit.
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, ProgramStart.awaitNextActivity(splash, 10000)).setup().get();
        ProgramStart.touch(landing.findViewById(R.id.sign_in_button));
        // The login request intent is kept so that receiveResult can later hand the result back as
        // the answer to this request.
        Intent toLogin = shadowOf(landing).getNextStartedActivityForResult().intent;
        LoginActivity login = ProgramStart.signIn(user, password);
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("storm_mode", false));
        // Delivering login's result to the landing screen is what makes it start the next screen,
        // which must be the storm screen.
        shadowOf(landing).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(StormActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept in the static field so a test can pause, stop and restart the
        // same screen later.
        stormScreen = Robolectric.buildActivity(StormActivity.class, next).setup();
        StormActivity storm = stormScreen.get();
        // The home outage status text shows that the storm screen has loaded its content.
        ProgramStart.await(() -> ProgramStart.visibleTexts(storm).contains(storm.getString(R.string.outage_status_home)));
        return storm;
    }

    static StormBinding binding(StormActivity storm) {
        // Takes the binding from the root view of the fragment in contentView. requireView throws
        // if that fragment has no view yet.
        return DataBindingUtil.findBinding(storm.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView());
    }

    /** Ben's account is out: the out status and its restoration time show, not the unavailable message; a report from here shows as reported. */
    @Test
    public void outageShowsAndReportFromStorm() {
        StormActivity storm = signInDuringStorm("ben@example.test", "Summer#2024");
        List<String> texts = ProgramStart.visibleTexts(storm);
        assertTrue(texts.contains(storm.getString(R.string.outage_status_off)));
        String etr = (String) ((Map<String, Object>) PaymentsJobsTest.account("20000000001").get("outage")).get("etr"); // the seed's, moved with the day
        // The account's etr string is parsed as an ISO local date-time and formatted with the
        // app's etr_format pattern in the US locale. This yields the same text the screen should
        // show, whatever the default locale is.
        assertTrue(texts.contains(java.time.LocalDateTime.parse(etr).format(java.time.format.DateTimeFormatter.ofPattern(storm.getString(R.string.etr_format), java.util.Locale.US))));
        assertFalse(texts.contains(storm.getString(R.string.outage_no_outage_title)));
        assertFalse(texts.contains(storm.getString(R.string.outage_status_error)));

        // Touching the restoration text starts the report screen, and its intent is then built
        // into a real activity.
        ProgramStart.touch(binding(storm).estimatedRestoreText);
        Intent toReport = shadowOf(storm).getNextStartedActivity();
        ReportOutageActivity report = Robolectric.buildActivity(ReportOutageActivity.class, toReport).setup().get();
        // The report form's binding sits on the first child of contentView.
        ReportOutageBinding form = DataBindingUtil.findBinding(((ViewGroup) report.findViewById(R.id.contentView)).getChildAt(0));
        ProgramStart.touch(form.mAgreeCheckBox);
        form.mNoteInput.setText("4105550199");
        ProgramStart.touch(report.findViewById(R.id.sticky_footer_button));
        // The result is read only once the report screen is finishing, so it has been set by then.
        ProgramStart.await(report::isFinishing);
        shadowOf(storm).receiveResult(toReport, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        // A status line starting with "Reported at " appears only after the storm screen handles
        // the report result.
        ProgramStart.await(() -> ProgramStart.visibleTexts(storm).stream().anyMatch(t -> t.startsWith("Reported at ")));
        assertTrue(ProgramStart.visibleTexts(storm).contains(storm.getString(R.string.outage_status_reported)));
    }

    /** Ana's power is on (no restoration time); the storm card, Bill and More open their screens; when the storm ends, exit goes home. */
    @Test
    @SuppressWarnings("unchecked")
    public void powerOnActionsAndExit() {
        // Adds a Storm-type update to the shared updates list. The finally block removes this same
        // instance, so later tests see the list as it was.
        List<Object> updates = (List<Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("updates");
        Map<String, Object> stormUpdate = Map.of("AlertTypeString", "Storm", "Title", "Storm update", "Message", "Crews are out.", "Order", 2);
        updates.add(stormUpdate);
        try {
            StormActivity storm = signInDuringStorm("ana@example.test", "Winter#2024");
            List<String> texts = ProgramStart.visibleTexts(storm);
            assertTrue(texts.contains(storm.getString(R.string.outage_status_on)));
            assertFalse(texts.contains(storm.getString(R.string.outage_status_assessing_damage)));
            assertFalse(texts.contains(storm.getString(R.string.outage_no_outage_title)));

            StormBinding b = binding(storm);
            // The divider is touched only once it is enabled.
            ProgramStart.await(b.divider::isEnabled);
            ProgramStart.touch(b.divider);
            assertEquals(UpdateActivity.class.getName(), shadowOf(storm).getNextStartedActivity().getComponent().getClassName());
            StormPayBillActivity pay = ProgramStart.open(storm, b.titleText, StormPayBillActivity.class);
            ProgramStart.await(() -> ProgramStart.visibleTexts(pay).contains("$84.12"));
            ProgramStart.touch(b.firstInfoText);
            Intent more = shadowOf(storm).getNextStartedActivity();
            assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
            // More opened from storm mode carries STORM_THEME set to true.
            assertTrue(more.getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));

            // Clearing the flag and then moving the main looper on by five seconds lets the next
            // storm check run and see that the storm is over.
            config("maintenance").put("storm", false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            FragmentManager dialogs = storm.getSupportFragmentManager().findFragmentById(R.id.contentView).getChildFragmentManager();
            // The exit offer is an AlertDialogFragment under the "no_pdf_viewer_dialog" tag in the
            // content fragment's child manager.
            ProgramStart.await(() -> dialogs.findFragmentByTag("no_pdf_viewer_dialog") != null);
            AlertDialog exit = (AlertDialog) ((AlertDialogFragment) dialogs.findFragmentByTag("no_pdf_viewer_dialog")).getDialog();
            // Confirming the exit must start MainActivity and finish the storm screen.
            ProgramStart.touch(exit.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(storm).getNextStartedActivity().getComponent().getClassName());
            assertTrue(storm.isFinishing());
        } finally {
            updates.remove(stormUpdate);
        }
    }

    /** The storm ends while a check is out and the user has left the screen: the answer leaves the stopped screen be, and back on it the exit offer shows. */
    @Test
    public void stormEndAnsweredWhileAwayOffersExitOnReturn() {
        StormActivity storm = signInDuringStorm("ana@example.test", "Winter#2024");
        config("maintenance").put("storm", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the next check goes out
        // The screen is stopped before settling, so the answer to the storm check arrives while
        // the screen is not visible.
        stormScreen.pause().stop(); // another screen covers it
        ProgramStart.settle();
        // After the restart, the exit offer must still appear and be added, even though the answer
        // came while the screen was stopped.
        stormScreen.restart().resume();
        FragmentManager dialogs = storm.getSupportFragmentManager().findFragmentById(R.id.contentView).getChildFragmentManager();
        ProgramStart.await(() -> dialogs.findFragmentByTag("no_pdf_viewer_dialog") != null);
        assertTrue(dialogs.findFragmentByTag("no_pdf_viewer_dialog").isAdded());
    }
}
