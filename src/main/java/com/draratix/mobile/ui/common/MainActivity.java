/*
 * Hosts the signed-in bottom-navigation screens, swapping one fragment at a time into the content
 * view. Tab taps, intent extras read in onResume and calls such as showUsageFragment all lead to
 * navigateTo. navigateTo builds a fragment only when a different type is showing, and it sets
 * suppressNavEvent so its own selection change is not handled a second time. onCreate sets up the
 * layout, the security provider install, crash reporting and the default notification channel.
 * onResume refreshes the services and saves the messaging token to the account settings.
 */
package com.draratix.mobile.ui.common;

import app.ui.more.MoreFragment;

import analytics.AnalyticsTracker;
import analytics.AuthConfigKt;
import analytics.RateAppHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment2;
import accountpicker.BaseViewModel2;

import app.billing2.BillViewFragment;
import app.bills.HomeFragment;
import app.binding.BottomNavBinding;
import app.config2.AppConfig;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.MessageDialogFragment;
import app.outage.OutageFragment;
import app.outage.OutageFragment2;
import app.usage.mibetec.CommercialUsageFragment;

import com.draratix.mobile.ui.more.alerts.AlertsActivity;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ifactorconsulting.acelectric.R;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import api.AccountApi;
import api.LoginState;
import api.OutageApi;
import api.ServiceLocator;

import kotlin.Unit;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, ProviderInstaller.ProviderInstallListener {


    /**
     * Fetched again in onResume before each token request, since saveFcmToken uses it together
     * with appState.
     */
    private AccountApi accountManager;
    private LoginState appState;
    private OutageApi sessionStatus;

    private RateAppHelper rateAppHelper;
	/**
	 * Set by onActivityResult for request code 1, the code given to the Play services error
	 * dialog, and consumed once in onPostResume.
	 */
	private boolean resultPending;
    /**
     * One-shot flag set just before a programmatic setSelectedItemId, so that
     * onNavigationItemSelected ignores the callback the call fires.
     */
    private boolean suppressNavEvent = false;
    private boolean selectionEnabled = true;
    protected BottomNavigationView bottomNavigation;

    private void setupBottomNavigation() {
        // A null tint list turns off icon tinting, so the drawables keep their own colours.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void onProviderInstalled() {

    }


    /**
     * Runs in the token task's completion listener. If the task failed, getResult throws and the
     * catch drops the error, so nothing is saved until the next resume asks for a token again.
     */
    private void saveFcmToken(Task task) {
        try {
            String username = appState.getUsername();
            String fcmToken = (String) task.getResult();

            accountManager.saveSetting(username, fcmToken);

        } catch (Exception e1) {

        }
    }

    /**
     * Has the shape of a Kotlin Unit-returning function so it can be passed as this::openMoreTab
     * to the dialog.
     */
    private Unit openMoreTab() {
        navigateTo(R.id.action_more, true);
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            resultPending = true;
        }
    }

    @Override
    public BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setupBottomNavigation, which reads bottomNavigation.
        bottomNavigation = ((BottomNavBinding) DataBindingUtil.setContentView(this, R.layout.activity_main)).bottomNav;
        // The install runs asynchronously, and its outcome arrives in onProviderInstalled or
        // onProviderInstallFailed.
        ProviderInstaller.installIfNeededAsync(this, this);
        setupBottomNavigation();
        setupToolbar();

        rateAppHelper = new RateAppHelper();
        accountManager = ServiceLocator.providePreferences(this);
        appState = ServiceLocator.provideDatabase(getApplication());

        // The fingerprint toast is independent of the chain below, where only the first matching
        // flag is acted on.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.SHOW_FPT", false)) {
            showToast(getString(R.string.home_fingerprint_enabled));
        }

        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.show_password_changed", false)) {
            showToast(getString(R.string.change_password_success));
        } else if (getIntent().getBooleanExtra("com.draratix.mobile.activity.show_2sv_enabled", false)) {
            showTwoSvEnabledDialog();
        } else if (getIntent().getBooleanExtra("com.draratix.mobile.activity.show_2sv_not_enabled", false)){
            showEnableTwoSvDialog();
        }

        String secret = AuthConfigKt.apiKey(AppConfig.INSTANCE);
        // Crash reporting starts only when a key is configured.
        if (secret != null) {
            AppCenter.start(getApplication(), secret, Crashes.class);
        }

        // Notification channels exist from API 26 onward, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                NotificationChannel channel = new NotificationChannel("/topics/DEFAULT", "Default",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume, which runs after this, read the new extras
        // instead of those from the first launch.
        setIntent(intent);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Retries the install after the user returns from the Play services resolution started in
        // onProviderInstallFailed.
        if (resultPending) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        resultPending = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // A request with an expiry is honoured only while now is before it: an expiry of
        // 1000300000 read at 1000400000 is dropped. A request without an expiry always navigates.
        if (intent.hasExtra("com.draratix.mobile.activity.navigation_selection")) {
            int nav = intent.getIntExtra("com.draratix.mobile.activity.navigation_selection", R.id.action_home);
            if (intent.hasExtra("com.draratix.mobile.activity.notification_expiry")) {
                long now = System.currentTimeMillis();
                long expiry = intent.getLongExtra("com.draratix.mobile.activity.notification_expiry", now);
                if (now < expiry) {
                    navigateTo(nav, true);
                }
                intent.removeExtra("com.draratix.mobile.activity.notification_expiry");
            } else {
                navigateTo(nav, true);
            }
            // Both extras are removed so that a later resume, such as returning from
            // AlertsActivity, does not navigate again.
            intent.removeExtra("com.draratix.mobile.activity.navigation_selection");
            setIntent(intent);
        }
        sessionStatus = ServiceLocator.provideSessionManager(this);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentView);

        // The rating prompt is skipped when no fragment is showing or when the outage fragment is.
        if (rateAppHelper.shouldShowRateApp()) {
                if (fragment != null && !(fragment instanceof OutageFragment)) {
                    rateAppHelper.showRateAppDialog(this);
                }
         }

        accountManager = ServiceLocator.providePreferences(this);
        appState = ServiceLocator.provideDatabase(getApplication());

        // A token is requested on every resume, and the listener saves it later through
        // saveFcmToken.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> saveFcmToken(task));
    }

    private void onSelectionCancelled() {

    }

    private void selectNavItem(int navId) {
        // Passes false because the tap has already moved the selection.
        navigateTo(navId, false);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace detaches whatever is in contentView, so only one tab fragment is attached at a
        // time.
        transaction.replace(R.id.contentView, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onProviderInstallFailed(int availability, Intent intent) {
        // Request code 1 ties the dialog's result to onActivityResult, which schedules the retry.
        // Cancelling the dialog, or an unrecoverable error, ends in onSelectionCancelled.
        if (GooglePlayServicesUtil.isUserRecoverableError(availability)) {
            GooglePlayServicesUtil
                    .showErrorDialogFragment(availability, this, 1, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            onSelectionCancelled();
                        }
                    });
        } else {
            onSelectionCancelled();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Consumes the single callback caused by setSelectedItemId in navigateTo or
        // showUsageFragment, so neither tracking nor navigation runs for it.
        if (suppressNavEvent) {
            suppressNavEvent = false;
        } else {
            // Tracking fires only when the tapped tab differs from the current one. Reselecting a
            // tab still reaches navigateTo, which does nothing if that fragment type is already
            // showing.
            if (bottomNavigation.getSelectedItemId() != menuItem.getItemId()) {
                switch (menuItem.getItemId()) {
                    case R.id.action_bill: AnalyticsTracker.trackScreen("TabBill"); break;
                    case R.id.action_home: AnalyticsTracker.trackScreen("TabHome"); break;
                    case R.id.action_outage: AnalyticsTracker.trackScreen("TabOutage"); break;
                    case R.id.action_usage: AnalyticsTracker.trackScreen("TabUsage"); break;
                    case R.id.action_more: AnalyticsTracker.trackScreen("TabMore"); break;
                }
            }
            selectNavItem(menuItem.getItemId());
        }
        // Returning true lets the view mark the item as selected.
        return true;
    }

    public boolean isNavEnabled() {
        return selectionEnabled;
    }

    /**
     * The argument reaches the fragment as the projectionParams int. This path always moves the
     * selection to usage when it shows the fragment, and it does nothing when a usage fragment is
     * already in place.
     */
    public void showUsageFragment(int currentNavigationSelection) {
        if (getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof CommercialUsageFragment) {
            // Usage fragment is already shown.
        } else {
            CommercialUsageFragment usageFragment = new CommercialUsageFragment();
            Bundle args = new Bundle();
            args.putInt("projectionParams", currentNavigationSelection);
            usageFragment.setArguments(args);

            setTitle(getString(R.string.main_nav_usage));
            showFragment(usageFragment);
            suppressNavEvent = true;
            bottomNavigation.setSelectedItemId(R.id.action_usage);
        }
    }
    

    /**
     * Shows the fragment for navigationId only if a fragment of that type is not already in
     * contentView. An unknown id leaves f null, and nothing happens. With updateSelection set, the
     * bottom bar is moved to match.
     */
    public void navigateTo(int navigationId, boolean updateSelection) {
        BaseFragment2 f = null;

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
        switch (navigationId) {
            // Alerts selection: show the More tab and open the alerts screen on top
            case 12345: {
                // The id is remapped so the bar selects the More tab under AlertsActivity.
                // AlertsActivity starts even when More is already showing, but then f stays null
                // and the selection is left unchanged.
                if (!(fragment instanceof MoreFragment)) {
                    f = new MoreFragment();
                    setTitle(getString(R.string.main_nav_more));
                }

                navigationId = R.id.action_more;
                Intent intent = new Intent(this, AlertsActivity.class);
                startActivity(intent);

                break;
            }

            case R.id.action_bill: {
                if (!(fragment instanceof BillViewFragment)) {
                    f = new BillViewFragment();
                    setTitle(getString(R.string.main_nav_bill));
                }
                break;
            }
            case R.id.action_home: {
                if (!(fragment instanceof HomeFragment)) {
                    f = new HomeFragment();
                    setTitle(getString(R.string.main_nav_home));
                }
                break;
            }

            case R.id.action_more: {
                if (!(fragment instanceof MoreFragment)) {
                    f = new MoreFragment();
                    setTitle(getString(R.string.main_nav_more));
                }
                break;
            }

            case R.id.action_outage: {
                // The check is against OutageFragment for every flavor, while the BGE flavor
                // builds OutageFragment2.
                if (!(fragment instanceof OutageFragment)) {
                    if (BuildSettings.flavor == UtilityCompany.BGE) {
                        f = new OutageFragment2();
                    } else {
                        f = new OutageFragment();
                    }
                    setTitle(getString(R.string.main_nav_outage));
                }
                break;
            }

            case R.id.action_usage: {
                if (!(fragment instanceof CommercialUsageFragment)) {

                    CommercialUsageFragment usageFragment = new CommercialUsageFragment();

                    f = usageFragment;
                    setTitle(getString(R.string.main_nav_usage));
                }
                break;
            }
        }

        if (f != null) {
            showFragment(f);
            if (updateSelection) {
                // The setSelectedItemId below triggers a listener callback that this flag consumes.
                suppressNavEvent = true;
                bottomNavigation.setSelectedItemId(navigationId);
            }
        }
    }


    public void showTwoSvEnabledDialog() {
        MessageDialogFragment twoSvEnabledDialog = new MessageDialogFragment(
                this,
                R.string.two_sv_enabled_dialog_message,
                Integer.valueOf(R.string.two_sv_enabled_title),
                null,
                Integer.valueOf(R.drawable.ic_green_confirmation_mini),
                true,
                null
        );
        twoSvEnabledDialog.show(getSupportFragmentManager(), "");
    }

    public void showEnableTwoSvDialog() {
        // The action button runs openMoreTab, which switches to the More tab and moves the
        // selection.
        MessageDialogFragment enableTwoSvDialog = new MessageDialogFragment(
                this,
                R.string.enable_two_sv_dialog_message,
                Integer.valueOf(R.string.enable_two_sv_title),
                Integer.valueOf(R.string.enable_two_sv_dialog_cta),
                null,
                false,
                this::openMoreTab
        );
        enableTwoSvDialog.show(getSupportFragmentManager(), "");
    }

}
