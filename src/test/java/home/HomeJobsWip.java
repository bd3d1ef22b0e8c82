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

    public void billTab() {
        ShadowLog.stream = System.out;
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        app.billing2.BillViewFragment f = new app.billing2.BillViewFragment();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.contentView, f).commitNow();
        show(main);
        try {
            java.lang.reflect.Field fld = accountpicker.BaseFragment2.class.getDeclaredField("viewModel");
            fld.setAccessible(true);
            app.billing2.BillingViewModel vm = (app.billing2.BillingViewModel) fld.get(f);
            System.out.println("STATE " + vm.getBillState() + " busy=" + vm.isBusy() + " maint=" + vm.isCheckingMaintenance() + " accts=" + vm.isLoadingAccounts() + " details=" + vm.isLoadingAccountDetails() + " cur=" + vm.getCurrentAccount() + " acct=" + vm.getAccount() + " amount=" + vm.getAmountText() + " bal=" + vm.getBalanceText());
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Test
    public void homeTab() {
        ShadowLog.stream = System.out;
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigateTo(R.id.action_home, true);
        show(main);
        app.bills.HomeFragment f = (app.bills.HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentView);
        try {
            java.lang.reflect.Field fld = accountpicker.BaseFragment2.class.getDeclaredField("viewModel");
            fld.setAccessible(true);
            app.bills.BillOverviewPresenter vm = (app.bills.BillOverviewPresenter) fld.get(f);
            System.out.println("HOME items=" + vm.getAdapter().getItemCount() + " loading=" + vm.isLoading() + " bills=" + vm.isLoadingBills() + " cur=" + vm.getCurrentAccount() + " meter=" + (vm.getCurrentAccount() == null ? null : vm.getCurrentAccount().getMeter()) + " summary=" + vm.getSummary());
        } catch (Exception e) { throw new RuntimeException(e); }
        
    }

    public void breakdown() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        show(Robolectric.buildActivity(BillBreakdownActivity.class).setup().get());
    }

    public void history() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        show(Robolectric.buildActivity(AccountActivityActivity.class).setup().get());
    }

    @Test
    public void homeEdit() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        HomeEditActivity a = Robolectric.buildActivity(HomeEditActivity.class).setup().get();
        show(a);
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.homeEditRecyclerView);
        System.out.println("RV count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " lm=" + rv.getLayoutManager() + " vis=" + rv.isShown());
    }
}
