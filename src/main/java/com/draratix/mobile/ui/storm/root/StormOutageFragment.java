/*
 * Storm-mode outage screen. It binds a FragmentBgeStormBinding layout to StormViewModel, routes
 * taps on its views to storm-themed activities, and reacts to view model property changes through
 * a callback registered in onCreate and removed in onDestroy. While resumed it polls the settings
 * every five seconds through a shared Handler. When the fetched settings report analytics
 * disabled, it shows an exit dialog whose positive button returns to MainActivity.
 * Swipe-to-refresh reloads bill info, outage status and feature flags, and the spinner stops when
 * the view model announces a status change.
 */
package com.draratix.mobile.ui.storm.root;

import analytics.ErrorMessages;
import analytics.FeatureFlags;
import analytics.TextUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.more.root.MoreActivity;
import com.draratix.mobile.ui.more.updates.UpdateActivity;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.ifactorconsulting.acelectric.R;

import accountpicker.AccountPickerViewModel;

import api.Result;
import api.ResponseCallback;
import api.ServiceLocator;

import app.binding.FragmentBgeStormBinding;

import app.dialog.AlertDialogFragment;

import app.model.Settings;

import app.outage.BaseOutageFragment;

public class StormOutageFragment extends BaseOutageFragment<StormViewModel>
                                 implements AlertDialogFragment.Listener {
    /**
     * Request code for ReportOutageActivity, matched again in onActivityResult.
     */
    private static final int REPORT_OUTAGE = 6;
    private static final int EXIT_DIALOG = 294;
    private Observable.OnPropertyChangedCallback accountObservableCallback;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true so the first onResume begins polling. It is set false once the exit dialog is
     * shown, after which onResume no longer starts the poller.
     */
    private boolean exitDialogPending = true;
    /**
     * Created in onCreate. The poller uses it to schedule its next run, and stopExitPolling uses
     * it to cancel queued runs.
     */
    private Handler handler;

    @Override
    public StormViewModel createViewModel() {
        // Every dependency comes from the host activity, so this must run only while the fragment
        // is attached; requireActivity throws otherwise.
        return new StormViewModel(
                ServiceLocator.provideAuthenticator(requireActivity()),
                ServiceLocator.providePreferences(requireActivity()),
                ServiceLocator.provideSettingsStore(requireActivity()),
                ServiceLocator.provideSessionManager(requireActivity()),
                ServiceLocator.provideStorage(requireActivity()),
                new ErrorMessages(getContext()),
                (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)
            );
    }

    private void onReportOutageClicked(View view) {
        openReportOutage();
    }

    private void onStreetlightClicked(View view) {
        openStreetlightMap();
    }

    private void onOutageMapClicked(View view) { openOutageMap(); }

    private void onPayBillClicked(View view) { openPayBill(); }

    private void onPayBillAltClicked(View view) { openPayBill(); }

    private void onMoreClicked(View view) { openMore(); }

    private void onHomeClicked(View view) {
        goHome();
    }

    private void onDismissBannerClicked(View view) {
        // Retry action of the no-network layout: it runs the status load again, and loadStatus
        // returns at once if the network check still fails.
        viewModel.loadStatus(false);
    }

    /**
     * Reporting is hidden until fresh data arrives, then bill info, outage status and feature
     * flags are all reloaded. The swipe spinner is stopped by the 610 case in the onCreate
     * callback, which setStatus fires.
     */
    private void refreshStatus() {
        viewModel.setReportEnabled(false);
        viewModel.fetchBillInfo(true);
        viewModel.loadStatus(true);
        FeatureFlags.INSTANCE.refresh();
    }

    private void openPayBill() {
        Intent intent = new Intent(requireActivity(), StormPayBillActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        startActivity(intent);
    }

    private void openUpdate() {
        // Does nothing until fetchBillInfo has stored a summary, because that summary is the extra
        // the update screen receives.
        if (viewModel.hasBillInfo()) {
            Intent intent = new Intent(requireActivity(), UpdateActivity.class);
            intent.putExtra("opco_update", viewModel.getBillInfo());
            intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
            startActivity(intent);
        }
    }

    private void openOutageMap() {
        // hasAccount is false while the status is LOADING, so map taps during a load are ignored.
        if (viewModel.hasAccount()) {
            Intent intent = new Intent(requireActivity(), OutageMapActivity.class);
            intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
            startActivity(intent);
        }
    }

    private void openMore() {
        Intent intent = new Intent(requireActivity(), MoreActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        startActivity(intent);
    }

    private void openReportOutage() {
        Intent intent = new Intent(requireActivity(), ReportOutageActivity.class);
        // Passes the view model's current Bill, which can be null after a failed load because
        // loadAccount stores whatever it is given.
        intent.putExtra("com.draratix.mobile.outagestatus", viewModel.getAccount());
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        startActivityForResult(intent, REPORT_OUTAGE);
    }

    private void openStreetlightMap() {
        Intent intent = new Intent(requireActivity(), OutageMapActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        intent.putExtra("OUTAGE_MAP_STREETLIGHT", true);
        startActivity(intent);
    }

    // Checks the settings every 5 seconds; once storm mode is off, polling stops and the exit dialog is shown.
    Runnable exitDialogPoller = new Runnable() {
        @Override
        public void run() {
            // The finally block queues the next check five seconds later even if
            // subscribeToOutages throws, so one failing check does not end the polling.
            try {
                viewModel.subscribeToOutages(new ResponseCallback<Settings>() {
                    @Override
                    public void onResponse(Result<Settings> result) {
                        // A null settings value, meaning a failed load, is treated as still being
                        // in storm mode, and polling continues. An answer after the state is saved
                        // is left for the check that onResume runs again.
                        if (result.getValue() != null && !result.getValue().isAnalyticsEnabled() && !isStateSaved()) {
                            // Cancels the queued next check before the dialog is built. Clearing
                            // exitDialogPending keeps onResume from starting the poller again.
                            stopExitPolling();
                            exitDialogPending = false;
                            // Hides the ETR line on the screen behind the dialog.
                            viewModel.setEtrVisible2(false);
                            Bundle args = new Bundle();
                            args.putInt("id", EXIT_DIALOG);
                            args.putString("title", getString(R.string.storm_exit_dialog_title));
                            args.putString("message", getString(R.string.storm_exit_dialog_body));
                            args.putString("okButton", getString(R.string.storm_exit_dialog_yes));
                            args.putString("cancelButton", getString(R.string.storm_exit_dialog_no));
                            args.putBoolean("isCancelable", true);
                            AlertDialogFragment.newInstanceFromBundle(args).show(getParentFragmentManager(), "no_pdf_viewer_dialog");
                        }
                    }
                });
            } finally {
                handler.postDelayed(exitDialogPoller, 5000);
            }
        }
    };

    private void pollExitDialog() {
        // The first check runs right away; later checks come only from the handler.
        if (exitDialogPending) exitDialogPoller.run();
    }

    private void stopExitPolling() {
        handler.removeCallbacks(exitDialogPoller);
    }

    private void goHome() {
        // SINGLE_TOP together with REORDER_TO_FRONT brings an existing MainActivity forward
        // instead of stacking a new one, and the extra asks it to select action_home. The storm
        // activity is then finished, so back does not return to it.
        startActivity(new Intent(requireActivity(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("com.draratix.mobile.activity.navigation_selection", R.id.action_home));
        requireActivity().finish();
    }

    @Override
    public void onPositiveClick(AlertDialogFragment dialog, int id) {
        goHome();
    }

    /**
     * Declining leaves this screen as it is. exitDialogPending stays false, so onResume does not
     * start the poller again for this fragment instance.
     */
    @Override
    public void onNegativeClick(AlertDialogFragment dialog, int which) { }

    private void onUpdateClicked(View v) {
        openUpdate();
    }

    @Override
    public void onReportOutage() {
        openReportOutage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case REPORT_OUTAGE:
                // Only a successful report changes the screen. loadStatus runs first and sets
                // LOADING, then OFF replaces it at once and stays until that request's response
                // sets the status again.
                if (resultCode == Activity.RESULT_OK) {
                    showToast(getString(R.string.outage_reported_success));
                    viewModel.loadStatus(false);
                    viewModel.setReportEnabled(true);
                    viewModel.setStatus(StormViewModel.OutageStatus.OFF);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is tied to the thread running onCreate, the main thread for a fragment, so
        // the poller and its dialog work run there.
        handler = new Handler();
        accountObservableCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Changes that arrive while the fragment is not added are dropped.
                if (isAdded()) {
                    switch (propertyId) {
                        case 212:
                            // Hides reporting when isSelectedAccountChanged reports the current
                            // account number as a change.
                            if (viewModel.isSelectedAccountChanged(viewModel.getCurrentAccount().getNumber())) {
                                viewModel.setReportEnabled(false);
                            }
                            break;
                        case 610:
                            // 610 is the id setStatus notifies, so any status change, LOADING
                            // included, stops the swipe spinner.
                            swipeRefreshLayout.setRefreshing(false);
                            break;
                        case 210:
                            // Refreshes network state, bill info and the account view;
                            // refreshAccount does a network status load only when no bill is
                            // selected.
                            viewModel.updateNetworkAvailability();
                            viewModel.fetchBillInfo(true);
                            viewModel.refreshAccount();
                            break;
                    }
                }
            }
        };
        // Paired with the removal in onDestroy, so the registration lasts for the whole fragment
        // lifetime, across view recreation.
        viewModel.addOnPropertyChangedCallback(accountObservableCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setStyle(AccountPickerViewModel.Style.ON_BLACK);
        FragmentBgeStormBinding binding = FragmentBgeStormBinding.inflate(inflater, container, false);
        binding.setStormViewModel(viewModel);
        // Kept in a field so the property callback can stop the spinner.
        swipeRefreshLayout = binding.refreshLayout;

        TextView stormCity = binding.stormCity;
        TextView stormZip = binding.stormZip;
        TextView stormAreaCode = binding.stormAreaCode;
        TextView stormRegion = binding.stormRegion;
        TextView stormSummary = binding.stormSummary;
        TextView stormDetail = binding.stormDetail;

        // Views are wired by binding name, and several names do not match their action:
        // retryButton and stormTitle both open bill payment, and stormDateValue opens More.
        binding.divider.setOnClickListener(this::onUpdateClicked);
        binding.stormWarning.setOnClickListener(this::onReportOutageClicked);
        binding.stormHint.setOnClickListener(this::onStreetlightClicked);
        binding.stormCount.setOnClickListener(this::onOutageMapClicked);
        binding.retryButton.setOnClickListener(this::onPayBillClicked);
        binding.stormTitle.setOnClickListener(this::onPayBillAltClicked);
        binding.stormDateValue.setOnClickListener(this::onMoreClicked);
        binding.stormActionButton.setOnClickListener(this::onHomeClicked);
        binding.noNetworkLayout.retryButton.setOnClickListener(this::onDismissBannerClicked);
        swipeRefreshLayout.setOnRefreshListener(this::refreshStatus);

        TextUtil.replaceUrlSpans(stormCity.getText());
        TextUtil.replaceUrlSpans(stormZip.getText());
        TextUtil.replaceUrlSpans(stormAreaCode.getText());
        TextUtil.replaceUrlSpans(stormRegion.getText());
        TextUtil.replaceUrlSpans(stormSummary.getText());
        TextUtil.replaceUrlSpans(stormDetail.getText());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so the view model stops calling into this fragment once it is
        // destroyed.
        viewModel.removeOnPropertyChangedCallback(accountObservableCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only while the fragment is resumed; onPause cancels it.
        pollExitDialog();
    }

    @Override
    public void onPause() {
        stopExitPolling();
        // Reporting stays hidden after returning until something enables it again, such as a
        // successful report result.
        viewModel.setReportEnabled(false);
        super.onPause();
    }
}
