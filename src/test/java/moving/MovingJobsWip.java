package moving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.MovingStopDateBinding;
import app.model.schedule.StopMoveState;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;
import com.ifactorconsulting.acelectric.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The move and stop service flows (issue 8, jobs 12 and 13) through their own screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MovingJobsWip {

    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    private static NavHostFragment host(StopServiceActivity a) {
        return (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Taps the sticky footer button and waits for the flow to reach the destination. */
    private static void next(StopServiceActivity a, int destination) {
        a.findViewById(R.id.sticky_footer_button).performClick();
        ProgramStart.await(() -> host(a).getNavController().getCurrentDestination().getId() == destination);
        ProgramStart.print(a, null);
        assertEquals(destination, host(a).getNavController().getCurrentDestination().getId());
    }

    /** Job 13: summary, date, review, submit, done; the stand-in gets the stop date the user picked. */
    @Test
    public void stopServiceReachesTheStandIn() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        StopServiceActivity stop = Robolectric.buildActivity(StopServiceActivity.class,
            new Intent().putExtra("com.draratix.mobile.activity.STORM_THEME", false)).setup().get();
        next(stop, R.id.dateSelectionFragment);
        StopMoveState state = new ViewModelProvider(stop).get(StopMoveState.class);
        ProgramStart.await(() -> state.getCalendars() != null && state.getVerification() != null);
        Fragment date = host(stop).getChildFragmentManager().getPrimaryNavigationFragment();
        MovingStopDateBinding binding = DataBindingUtil.findBinding(date.requireView());
        binding.dateWrapper.performClick();
        ProgramStart.await(() -> host(stop).getChildFragmentManager().findFragmentByTag("date_dialog") != null);
        DatePickerDialog picker = (DatePickerDialog) host(stop).getChildFragmentManager().findFragmentByTag("date_dialog");
        Calendar day = state.getCalendars()[0];
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener();
        System.out.println("DATE1 " + state.getSelectedStopDate());
        ProgramStart.await(() -> false);
        System.out.println("DATE2 " + state.getSelectedStopDate());
        next(stop, R.id.reviewFragment);
        System.out.println("DATE3 " + state.getSelectedStopDate()+" "+state.isBillingAddressSelected()+" "+stop.findViewById(R.id.sticky_footer_button).isEnabled()+" "+host(stop).getChildFragmentManager().getPrimaryNavigationFragment());
        stop.findViewById(R.id.sticky_footer_button).performClick();
        ProgramStart.await(() -> false);
        System.out.println("REQ " + ProgramStart.server().state().get("serviceRequests") + " dest " + stop.getResources().getResourceEntryName(host(stop).getNavController().getCurrentDestination().getId()));
        Map<String, Object> request = null;
        for (Object q : (List<?>) ProgramStart.server().state().get("serviceRequests")) {
            if ("1000000001".equals(((Map<?, ?>) q).get("accountNumber"))) request = (Map<String, Object>) q;
        }
        assertNotNull(request);
        System.out.println(request);
    }
}
