/*
 * Robolectric tests of MainActivity's bottom-navigation shell with a signed-in user. They touch
 * tab items and check which fragment fills R.id.contentView, the screen title and the selected
 * item. They also deliver new intents carrying a navigation selection or a start-message flag.
 * Waits use the fixed one-second settle below, because each tab's data arrives from the server
 * after the touch.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.billing2.BillViewFragment;
import app.bills.HomeFragment;
import app.outage.OutageFragment;
import app.ui.more.MoreFragment;
import app.usage.mibetec.CommercialUsageFragment;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.more.alerts.AlertsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ifactorconsulting.acelectric.R;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main shell's tabs, signed in against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShellMainTest {
    @After
    public void finishRequests() {
        ProgramStart.settle();
    }

    /**
     * The prefix shared by MainActivity's intent extras; the selection key and the start-message
     * flags are built from it.
     */
    private static final String EXTRA = "com.draratix.mobile.activity.";
    private static final String SELECTION = EXTRA + "navigation_selection";

    @BeforeClass
    public static void startServer() {
        ProgramStart.server();
    }

    /** Runs the main looper for a second, so that the tab's answers from the stand-in arrive and are handled. */
    private static void settle() {
        // Uses the wall clock, so every call costs a full second even when the answers are already
        // in.
        long end = System.currentTimeMillis() + 1000;
        ProgramStart.await(() -> System.currentTimeMillis() > end);
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentView);
    }

    /** Signed in, the shell opens Home, each tab shows its fragment, and the alerts selection opens More and the alerts. */
    @Test
    public void tabsShowTheirFragments() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        Intent start = new Intent().setClassName("com.ifactorconsulting.acelectric", MainActivity.class.getName()).putExtra(SELECTION, R.id.action_home);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity main = controller.get();
        settle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("Home", main.getTitle().toString());
        // The three arrays are parallel: entry i gives the tab to touch, the fragment it must show
        // and the title. Ending on Home leaves the shell where it began.
        int[] tabs = {R.id.action_bill, R.id.action_outage, R.id.action_usage, R.id.action_more, R.id.action_home};
        Class<?>[] fragments = {BillViewFragment.class, OutageFragment.class, CommercialUsageFragment.class, MoreFragment.class, HomeFragment.class};
        String[] titles = {"Bill", "Outage", "Usage", "More", "Home"};
        for (int i = 0; i < tabs.length; i++) {
            ProgramStart.touch(main.findViewById(tabs[i]));
            settle();
            // The shown fragment's string is the failure message, so a wrong tab names what was
            // actually shown.
            assertTrue(String.valueOf(shown(main)), fragments[i].isInstance(shown(main)));
            assertEquals(titles[i], main.getTitle().toString());
            assertEquals(tabs[i], ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        }
        // Leaving Home while its account request runs: the answer is not handed to the Home that has gone.
        ProgramStart.touch(main.findViewById(R.id.action_bill));
        settle();
        ProgramStart.touch(main.findViewById(R.id.action_home));
        // Running the pending transaction at once makes Home appear and leave before its account
        // request can answer.
        main.getSupportFragmentManager().executePendingTransactions();
        ProgramStart.touch(main.findViewById(R.id.action_bill));
        main.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertTrue(shown(main) instanceof BillViewFragment);
        // Delivers 12345 through onNewIntent, as happens to a running shell. The shell switches to
        // More and starts AlertsActivity.
        controller.pause().newIntent(new Intent().putExtra(SELECTION, 12345)).resume();
        settle();
        assertTrue(shown(main) instanceof MoreFragment);
        assertEquals(AlertsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A selection for the tab already shown leaves the next tab tap working.
        controller.pause().newIntent(new Intent().putExtra(SELECTION, R.id.action_more)).resume();
        // The tap after the repeated More selection must still switch tabs.
        ProgramStart.touch(main.findViewById(R.id.action_bill));
        settle();
        assertTrue(shown(main) instanceof BillViewFragment);
    }

    /** The main screen shows the message its starter asks for: password changed, 2SV on, 2SV not on (its button opens More). */
    @Test
    public void startMessages() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        // The toast is shown during setup, so it is read at once without settling.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(EXTRA + "show_password_changed", true)).setup();
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        MainActivity on = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(EXTRA + "show_2sv_enabled", true)).setup().get();
        // Both 2SV messages are info dialogs found by dialog(); only their titles differ.
        assertEquals("Two-step verification on", ((TextView) dialog(on).findViewById(R.id.info_dialog_title)).getText().toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(EXTRA + "show_2sv_not_enabled", true)).setup().get();
        assertEquals("Two-step verification", ((TextView) dialog(main).findViewById(R.id.info_dialog_title)).getText().toString());
        // The dialog's button switches the shell to More, and settle lets that transaction run.
        ProgramStart.touch(dialog(main).findViewById(R.id.info_dialog_button));
        settle();
        assertTrue(shown(main) instanceof MoreFragment);
        assertEquals(R.id.action_more, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    /**
     * Finds the info dialog's fragment by the empty tag. The cast or requireDialog throws when no
     * such fragment or dialog exists, which fails the test.
     */
    private static Dialog dialog(MainActivity main) {
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("")).requireDialog();
    }
}
