package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.billing2.BillViewFragment;
import app.bills.HomeFragment;
import app.outage.OutageFragment;
import app.ui.more.MoreFragment;
import app.usage.mibetec.CommercialUsageFragment;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.common.AlertsRedirectActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.ShortcutRedirectActivity;
import com.draratix.mobile.ui.more.alerts.AlertsActivity;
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
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main shell's jobs (issue 4), each from the program's start against the API stand-in. */
/** The main shell's tabs (issue 4 job 1) and the account picker (job 2), signed in against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShellMainWip {
    private static final String SELECTION = "com.draratix.mobile.activity.navigation_selection";

    @BeforeClass
    public static void startServer() {
        ProgramStart.server();
    }

    @org.junit.Before
    public void playServicesMetaData() { // TEMP until the manifest has it (requests-lead)
        android.content.pm.PackageInfo info = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.ifactorconsulting.acelectric");
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new android.os.Bundle();
        info.applicationInfo.metaData.putInt("com.google.android.gms.version", 12451000);
    }

    private static MainActivity openMain(Intent extras) {
        Intent intent = new Intent(extras).setClassName("com.ifactorconsulting.acelectric", MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentView);
    }

    /** Job 1: signed in, the shell opens Home and each tab shows its fragment; the alerts selection opens alerts. */
    @Test
    public void tabsShowTheirFragments() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        MainActivity main = openMain(new Intent().putExtra(SELECTION, R.id.action_home));
        assertTrue(shown(main) instanceof HomeFragment);
        int[] tabs = {R.id.action_bill, R.id.action_outage, R.id.action_usage, R.id.action_more, R.id.action_home};
        Class<?>[] fragments = {BillViewFragment.class, OutageFragment.class, CommercialUsageFragment.class, MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(String.valueOf(shown(main)), fragments[i].isInstance(shown(main)));
            assertEquals(tabs[i], ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        }
    }

}
