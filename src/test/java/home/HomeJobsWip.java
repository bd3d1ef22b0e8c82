package home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.billing.breakdown.BillBreakdownActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.home.edit.HomeEditActivity;
import com.ifactorconsulting.acelectric.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Home jobs from the program's start, signed in, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsWip {
    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    private static void show(Activity a) {
        ProgramStart.await(() -> false);
        ProgramStart.print(a, org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
    }

    private static androidx.appcompat.app.AppCompatActivity host(Fragment f) {
        androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void billTab() {
        ShadowLog.stream = System.out;
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        show(host(new app.billing2.BillViewFragment()));
    }

    @Test
    public void homeTab() {
        ShadowLog.stream = System.out;
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        show(host(new app.bills.HomeFragment()));
    }

    @Test
    public void breakdown() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        show(Robolectric.buildActivity(BillBreakdownActivity.class).setup().get());
    }

    @Test
    public void history() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        show(Robolectric.buildActivity(AccountActivityActivity.class).setup().get());
    }

    @Test
    public void homeEdit() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        show(Robolectric.buildActivity(HomeEditActivity.class).setup().get());
    }
}
