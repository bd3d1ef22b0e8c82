/*
 * Main outage status screen: it builds its view model from a localized ETR format string, binds it
 * to the layout and wires each bound control to an action such as opening the report, map,
 * alert-preference or bill screens. A property-change callback is created once in onCreate, added
 * to the view model in each onCreateView and removed in onDestroyView. That callback stops the
 * pull-to-refresh spinner, redirects to maintenance, replays a pending report-outage shortcut or
 * reloads after an offer completes. The report screen is started for result with request code 6; a
 * success result shows a toast, refreshes and marks the outage as reported.
 */
package app.outage;

import analytics.AnalyticsTracker;
import analytics.AuthOutageEvent;
import analytics.FeatureFlags;
import analytics.FirebaseAnalyticsLogger;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;
import analytics.TextUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.OutageBinding;
import app.dialog.MessageDialogFragment;

import accountpicker.AccountPickerViewModel;
import accountpicker.BaseFragment;

import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import com.ifactorconsulting.acelectric.R;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class OutageFragment extends BaseFragment<OutageViewModel> {

    /**
     * Taken from the current binding in onCreateView and reassigned for each new view, so the
     * property callback always stops the current spinner.
     */
    SwipeRefreshLayout refreshLayout;

    /**
     * Lives as long as the fragment instance, but is attached to the view model only while a view
     * exists.
     */
    private Observable.OnPropertyChangedCallback dataChangeCallback;

    /**
     * The isBusy guard keeps a reload from starting over one in flight. This runs from onResume
     * and on property 210 changes, so the screen event is tracked each time a reload actually
     * starts.
     */
    private void trackOfferComplete() {
        if (!viewModel.isBusy()) {
            viewModel.reload();
            AnalyticsTracker.trackScreen("OutageStatusOfferComplete");
        }
    }

    private void onStatusDetailsClick(View v) {
        showStatusDetails();
    }

    private void onAlertPreferencesClick(View v) {
        openAlertPreferences();
    }

    private void onReportOutageClick(View v) {
        openReportOutage();
    }

    private void onStreetlightMapClick(View v) {
        openStreetlightMap();
    }

    private void onOutageMapClick(View v) {
        openOutageMap();
    }

    private void onBillClick(View v) {
        openBillTab();
    }

    private void onTrackerClick(View v) {
        clearPendingOutage();
    }

    /**
     * Network availability is updated first, then a non-forced refresh is requested.
     */
    private void onRetryClick(View v) {
        viewModel.updateNetworkAvailability();
        viewModel.refresh(false);
    }

    /**
     * Pull-to-refresh passes true to refresh, unlike the retry and tracker clicks, and also
     * refreshes feature flags.
     */
    private void onPullRefresh() {
        viewModel.refresh(true);
        FeatureFlags.INSTANCE.refresh();
    }

    /**
     * Every non-digit is stripped, so "1-800-555-0103" becomes "18005550103" and matches a case.
     * Unlisted numbers log no Firebase event but still track the screen. Returning false leaves
     * the click to the library's default link handling.
     */
    private static boolean handleEmergencyDial(TextView view, String no) {
        AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
        switch (no.replaceAll("[^\\d]", "")) {
            case "18005550103":
                FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.phone_number_emergency_electric);
                break;
            case "18005550104":
                FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.phone_number_emergency_gas);
                break;
            case "18005550100":
            case "18005550101":
            case "18005550102":
                FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.phone_number_main);
                break;
        }
        return false;
    }

    private void openAlertPreferences() {
        Intent intent = new Intent(getActivity(), AlertPreferencesActivity.class);
        intent.putExtra("enroll_outage_notifications", true);
        startActivity(intent);
    }

    /**
     * Acts only when service is on. The dialog body is the outage's status string, and it is shown
     * on getFragmentManager rather than the child manager.
     */
    private void showStatusDetails() {
        if (viewModel.getServiceOn()) {
            String outageLabel = viewModel.getOutage().getStatus();
            MessageDialogFragment dialog = new MessageDialogFragment(outageLabel, "Outage Status Details");
            dialog.show(getFragmentManager(), "outage_status");
            AnalyticsTracker.trackScreen("OutageStatusDetails");
            FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.view_details);
        }
    }

    /**
     * Does nothing unless the host is MainActivity, since navigateTo is called on that type.
     */
    private void openBillTab() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateTo(R.id.action_bill, true);
        }
    }

    /**
     * Sends the current outage as an extra; request code 6 must match the check in
     * onActivityResult.
     */
    private void openReportOutage() {
        if (viewModel.getServiceOn()) {
            FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.report_outage);
            Intent intent = new Intent(getActivity(), ReportOutageActivity.class);
            intent.putExtra("com.draratix.mobile.outagestatus", viewModel.getOutage());
            startActivityForResult(intent, 6);
        }
    }

    private void openStreetlightMap() {
        Intent intent = new Intent(getActivity(), OutageMapActivity.class);
        intent.putExtra("OUTAGE_MAP_STREETLIGHT", true);
        startActivity(intent);
        FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.streetlight_map);
    }

    /**
     * Only a non-forced refresh, and only when the view model is idle.
     */
    private void clearPendingOutage() {
        if (!viewModel.isBusy()) viewModel.refresh(false);
    }

    private void openOutageMap() {
        if (viewModel.getServiceOn()) {
            startActivity(new Intent(getActivity(), OutageMapActivity.class));
            FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.map);
        }
    }

    /**
     * Reads the host activity's intent. The extra is reset to 0 before opening the report screen,
     * because this runs on every 216 property change and would otherwise reopen it each time.
     */
    private void handleShortcutAction() {
        if (getActivity().getIntent().getIntExtra("shortcutAction", 0) == 2) {
            getActivity().getIntent().putExtra("shortcutAction", 0);
            openReportOutage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the report flow's code 6 is handled, and only a RESULT_OK result; a cancelled
        // report changes nothing.
        if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                showToast(getString(R.string.outage_reported_success));
                viewModel.refresh(false);
                viewModel.setReported(true);
                FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageEvent.AuthOutageAction.report_complete);
            }
        }
    }

    @Override
    public OutageViewModel createViewModel() {
        // getString needs the fragment attached to a context, so this runs during creation.
        String etrFormat = getString(R.string.etr_format);
        return new OutageViewModel(etrFormat);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataChangeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Callbacks can arrive while the fragment isn't added, when starting activities or
                // reading the intent would fail, so they are ignored.
                if (!isAdded()) return;
                switch(propertyId) {
                    // On 927 the status decides the outcome: full maintenance opens the
                    // maintenance screen, and any status other than loading stops the spinner.
                    case 927:
                        if (viewModel.getStatus() == OutageViewModel.OutageStatus.FULL_MAINTENANCE) {
                            Intent intent = new Intent(getActivity(), MaintenanceActivity.class);
                            startActivity(intent);
                        } else if (viewModel.getStatus() != OutageViewModel.OutageStatus.LOADING) {
                            refreshLayout.setRefreshing(false);
                        }
                        break;
                    // Stops the spinner, then replays a report-outage shortcut if one is pending.
                    case 216: {
                        refreshLayout.setRefreshing(false);
                        handleShortcutAction();
                        break;
                    }
                    case 210: {
                        trackOfferComplete();
                        break;
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The style is set before inflating the layout.
        setStyle(AccountPickerViewModel.Style.ON_WHITE);
        OutageBinding binding = OutageBinding.inflate(inflater, container, false);

        binding.setViewModel(viewModel);

        refreshLayout = binding.refreshLayout;
        // Added with each view, as onDestroyView removes it.
        viewModel.addOnPropertyChangedCallback(dataChangeCallback);

        TextView detailText = binding.detailText;
        TextView statusText = binding.statusText;
        TextView lastUpdateText = binding.timeText;
        TextView titleText = binding.outageInclude.firstText;

        binding.primaryButton.setOnClickListener(this::onStatusDetailsClick);
        binding.rootLayout.setOnClickListener(this::onAlertPreferencesClick);
        binding.footerLayout.setOnClickListener(this::onReportOutageClick);
        binding.extraBodyText.setOnClickListener(this::onStreetlightMapClick);
        binding.dateText.setOnClickListener(this::onOutageMapClick);
        binding.secondaryButton.setOnClickListener(this::onBillClick);
        binding.outageInclude.secondText.setOnClickListener(this::onTrackerClick);
        binding.outageIconBinding.mButton.setOnClickListener(this::onRetryClick);

        refreshLayout.setOnRefreshListener(this::onPullRefresh);

        // 4 selects phone-number links
        BetterLinkMovementMethod
                .linkify(4, detailText)
                .setOnLinkClickListener(OutageFragment::handleEmergencyDial);

        // Applied to the text each of these four views holds right after inflation.
        TextUtil.replaceUrlSpans(detailText.getText());
        TextUtil.replaceUrlSpans(statusText.getText());
        TextUtil.replaceUrlSpans(lastUpdateText.getText());
        TextUtil.replaceUrlSpans(titleText.getText());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the callback, which uses refreshLayout, stops firing for a view
        // that is going away.
        viewModel.removeOnPropertyChangedCallback(dataChangeCallback);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.OutageView);
        // Also reloads on every resume while the view model is idle.
        trackOfferComplete();
    }

}
