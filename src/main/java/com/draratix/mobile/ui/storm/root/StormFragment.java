/*
 * Shows the storm-mode home screen, binding its layout to a StormPresenter and sending taps to
 * other activities that carry the storm theme extra. The presenter's property changes reach the
 * fragment through stateCallback, which is registered in onCreate and removed in onDestroy; it
 * stops the pull-to-refresh spinner, clears the reported flag on account changes and reloads data.
 * While the fragment is resumed, statusPollTask asks the presenter for settings every 5 seconds:
 * onResume starts it and onPause cancels it. Settings whose isAnalyticsEnabled is false stop
 * polling, hide the content and open a dialog whose positive button leaves for MainActivity.
 */
package com.draratix.mobile.ui.storm.root;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.FeatureFlags;
import analytics.FirebaseAnalyticsLogger;
import analytics.StormEventSource;
import analytics.TextUtil;

import accountpicker.AccountPickerViewModel;
import accountpicker.BaseFragment;

import api.ResponseCallback;
import api.Result;
import api.ServiceLocator;

import app.binding.StormBinding;
import app.dialog.AlertDialogFragment;
import app.model.Settings;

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

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.more.root.MoreActivity;
import com.draratix.mobile.ui.more.updates.UpdateActivity;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.ifactorconsulting.acelectric.R;

/**
 * Displays Storm Homepage
 */

public class StormFragment extends BaseFragment<StormPresenter> implements AlertDialogFragment.Listener {
    /**
     * Assigned in onCreateView and read by stateCallback when property 610 fires, to end the
     * refresh spinner and reset the wait animation.
     */
    private SwipeRefreshLayout refreshLayout;
    private LottieAnimationView animationView;
    /**
     * Cleared once the exit dialog has been shown, so a later onResume does not start polling
     * again.
     */
    private boolean needsRefresh = true;
    /**
     * Created in onCreate with no looper argument, so it posts to the thread that ran onCreate and
     * each poll runs there.
     */
    private Handler refreshHandler;
    /**
     * Kept in a field so that onDestroy can remove the same instance that onCreate added.
     */
    private Observable.OnPropertyChangedCallback stateCallback;

    private void openMoreScreen() {
        Intent moreIntent = new Intent(getActivity(), MoreActivity.class);
        moreIntent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        startActivity(moreIntent);
    }

    private void openReportOutage() {
        FirebaseAnalyticsLogger.logEventWithParams(StormEventSource.INSTANCE, StormEventSource.StormAction.report_outage);
        Intent intent = new Intent(getActivity(), ReportOutageActivity.class);
        // getOutage starts as an empty Bill, so this extra holds a Bill unless applyOutage has
        // since stored null.
        intent.putExtra("com.draratix.mobile.outagestatus", viewModel.getOutage());
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        // Request code 6 is the value onActivityResult checks before treating the report as done.
        startActivityForResult(intent, 6);
    }

    private void openStreetlightMap() {
        FirebaseAnalyticsLogger.logEventWithParams(StormEventSource.INSTANCE, StormEventSource.StormAction.streetlight_map);
        Intent intent = new Intent(getActivity(), OutageMapActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        intent.putExtra("OUTAGE_MAP_STREETLIGHT", true);
        startActivity(intent);
    }

    private void showOutageDetails() {
        // getStatusVisibility is VISIBLE only for ON, OFF, NOPAY and FINALED, so taps during
        // LOADING, GAS_ONLY, BLOCKED or ERROR, or with no state yet, do nothing.
        if (viewModel.getOutage() == null || viewModel.getStatusVisibility() != View.VISIBLE) {
            return;
        }
        AlertDialogFragment.newInstanceWithButtonless(viewModel.getOutage().getBillingAddress(), viewModel.getOutage().getStatus(), true).show(getParentFragmentManager(), "Outage Status");
        AnalyticsTracker.trackScreen("OutageStatusDetails");
    }

    // Polls the settings every 5 seconds and offers to leave storm mode once it has ended
    Runnable statusPollTask = new Runnable() {
        @Override
        public void run() {
            // The finally block schedules the next poll even if fetchDetails throws, so one failed
            // call does not end polling.
            try {
                viewModel.fetchDetails(new ResponseCallback<Settings>() {
                    @Override
                    public void onResponse(Result<Settings> result) {
                        // A result with no value keeps polling. Only settings that explicitly say
                        // storm mode is off end it. An answer after the state is saved is left for
                        // the check that onResume runs again.
                        if (result.getValue() != null && !result.getValue().isAnalyticsEnabled() && !isStateSaved()) {
                            stopPolling();
                            // Without this, returning from the dialog's activity would run
                            // resumePolling and could show the dialog a second time.
                            needsRefresh = false;
                            viewModel.setShowContent(false);
                            Bundle b = new Bundle();
                            // onPositiveClick ignores the id, so this value does not change what
                            // the positive button does.
                            b.putInt("id", 294);
                            b.putString("message", getString(R.string.storm_exit_dialog_body));
                            b.putString("title", getString(R.string.storm_exit_dialog_title));
                            b.putString("okButton", getString(R.string.storm_exit_dialog_yes));
                            b.putString("cancelButton", getString(R.string.storm_exit_dialog_no));
                            b.putBoolean("isCancelable", true);
                            AlertDialogFragment fragment = AlertDialogFragment.newInstanceFromBundle(b);
                            fragment.show(getChildFragmentManager(), "no_pdf_viewer_dialog");
                        }
                    }
                });
            } finally {
                // Each run queues the next one 5000 ms later, so the period is measured from the
                // start of one request to the start of the next.
                refreshHandler.postDelayed(statusPollTask, 5000);
            }

        }
    };

    private void resumePolling() {
        if (needsRefresh) {
            // Runs the first poll at once on the calling thread; that run then queues the
            // following ones.
            statusPollTask.run();
        }
    }

    private void stopPolling() {
        // removeCallbacks only drops queued runs; a fetchDetails request already sent can still
        // answer, and the isStateSaved check in the callback covers that case.
        refreshHandler.removeCallbacks(statusPollTask);
    }

    private void goHome() {
        // REORDER_TO_FRONT with SINGLE_TOP brings an existing MainActivity forward instead of
        // stacking a new one, and the extra selects its home tab.
        startActivity(new Intent(getActivity(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("com.draratix.mobile.activity.navigation_selection", R.id.action_home));
        // Finishing the host activity takes the storm screen off the back stack, so Back from home
        // does not return here.
        getActivity().finish();
    }


    private void onDetailsClick(View v) {
        showOutageDetails();
    }

    private void onUpdatesClick(View v) {
        openUpdates();
    }

    /**
     * Clears the reported flag first so the refreshed status is not masked by it, then forces the
     * storm summary, reloads the outage with overwrite set and refreshes the feature flags that
     * supply the map URLs the presenter reads.
     */
    private void onRefresh() {
        viewModel.setStormReported(false);
        viewModel.fetchStormInfo(true);
        viewModel.loadOutage(true);
        FeatureFlags.INSTANCE.refresh();
    }

    private void onReportClick(View v) {
        openReportOutage();
    }

    private void onStreetlightClick(View v) {
        openStreetlightMap();
    }

    private void onMapClick(View v) {
        openMap();
    }

    private void onPayBillClick(View v) {
        openPayBill();
    }

    private void onBillClick(View v) {
        openPayBill();
    }

    private void onMoreClick(View v) {
        openMoreScreen();
    }

    private void onHomeClick(View v) {
        goHome();
    }

    /**
     * Wired to the footer retry button; it reloads the outage without the overwrite flag.
     */
    private void onDismissClick(View v) {
        viewModel.loadOutage(false);
    }

    private void openPayBill() {
        Intent intent = new Intent(getActivity(), StormPayBillActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        startActivity(intent);
    }

    private void openUpdates() {
        // Without storm info there is nothing to pass as opco_update, so the tap is ignored and
        // nothing is logged.
        if (viewModel.hasStormInfo()) {
            FirebaseAnalyticsLogger.logEventWithParams(StormEventSource.INSTANCE, StormEventSource.StormAction.view_details);
            Intent updateIntent = new Intent(getActivity(), UpdateActivity.class);
            updateIntent.putExtra("opco_update", viewModel.getStormInfo());
            updateIntent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
            startActivity(updateIntent);
        }
    }

    private void openMap() {
        // hasOutageDetails is false while LOADING or when no bill is held, and then the map is not
        // opened.
        if (viewModel.hasOutageDetails()) {
            FirebaseAnalyticsLogger.logEventWithParams(StormEventSource.INSTANCE, StormEventSource.StormAction.map);
            Intent mapIntent = new Intent(getActivity(), OutageMapActivity.class);
            mapIntent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
            startActivity(mapIntent);
        }
    }


    /**
     * Every dialog that reports to this fragment sends the user home, whatever its id; at present
     * that is only the exit dialog.
     */
    @Override
    public void onPositiveClick(AlertDialogFragment dialog, int dialogId) {
        goHome();
    }

    /**
     * Dismissing leaves polling stopped and needsRefresh false, so the screen stays as it is until
     * the fragment is created again.
     */
    @Override
    public void onNegativeClick(AlertDialogFragment dialog, int dialogId) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled report, or a result for any other request code, leaves the state unchanged.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            showToast(getString(R.string.outage_reported_success));
            // loadOutage sets LOADING at once when the network is up, so the reported flag and OFF
            // set next override it until the reload's response replaces the state.
            viewModel.loadOutage(false);
            viewModel.setStormReported(true);
            viewModel.setOutageState(StormPresenter.OutageState.OFF);
            FirebaseAnalyticsLogger.logEventWithParams(StormEventSource.INSTANCE, StormEventSource.StormAction.report_complete);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshHandler = new Handler();
        stateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Binding callbacks can arrive while the fragment is detached; then getString and
                // view access would fail, so they are ignored.
                if (isAdded()) {
                    // data binding property ids
                    switch (i) {
                        // 610 is the id StormPresenter fires from setOutageState, so every outage
                        // state change ends a pull-to-refresh in progress.
                        case 610:
                            refreshLayout.setRefreshing(false);
                            animationView.setProgress(0);
                            break;
                        case 212:
                            // Clears the reported flag only when isSelectedAccountChanged says the
                            // current account differs, so the mark does not carry over to another
                            // account.
                            if (viewModel.isSelectedAccountChanged(viewModel.getCurrentAccount().getNumber())) {
                                viewModel.setStormReported(false);
                            }
                            break;
                        case 210:
                            // Network availability is refreshed before the fetches because
                            // loadOutage, reached through reloadOutage, does nothing when
                            // canRefresh is false.
                            viewModel.updateNetworkAvailability();
                            viewModel.fetchStormInfo(true);
                            viewModel.reloadOutage();
                            break;
                    }
                }
            }
        };
        // Registered in onCreate, before any view exists; that is why the callback checks isAdded
        // and why onDestroy must remove it.
        viewModel.addOnPropertyChangedCallback(stateCallback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The style is set before inflating so the account picker draws on the black storm
        // background from the first frame.
        setStyle(AccountPickerViewModel.Style.ON_BLACK);
        StormBinding binding = StormBinding.inflate(inflater, container, false);
        binding.setStormViewModel(viewModel);
        refreshLayout = binding.refreshLayout;
        animationView = binding.waitAnimation;

        TextView caption = binding.sixthInfoText;
        TextView toll = binding.seventhInfoText;
        TextView updateCall = binding.fourthInfoText;
        TextView reportOnline = binding.fifthInfoText;
        TextView call = binding.subtitleText;
        TextView privacy = binding.captionText;

        // The binding field names do not match their actions; what each view does is set by the
        // handler it is given here.
        binding.iconSecondary.setOnClickListener(this::onDetailsClick);
        binding.divider.setOnClickListener(this::onUpdatesClick);
        binding.estimatedRestoreText.setOnClickListener(this::onReportClick);
        binding.outageStatusText.setOnClickListener(this::onStreetlightClick);
        binding.eighthInfoText.setOnClickListener(this::onMapClick);
        binding.secondaryButton.setOnClickListener(this::onPayBillClick);
        binding.titleText.setOnClickListener(this::onBillClick);
        binding.firstInfoText.setOnClickListener(this::onMoreClick);
        binding.actionButton.setOnClickListener(this::onHomeClick);
        binding.footerInclude.retryButton.setOnClickListener(this::onDismissClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Each of the six info texts is passed to TextUtil.replaceUrlSpans after inflation, before
        // the view is returned.
        TextUtil.replaceUrlSpans(caption.getText());
        TextUtil.replaceUrlSpans(toll.getText());
        TextUtil.replaceUrlSpans(updateCall.getText());
        TextUtil.replaceUrlSpans(reportOnline.getText());
        TextUtil.replaceUrlSpans(call.getText());
        TextUtil.replaceUrlSpans(privacy.getText());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Removing the callback before super.onDestroy stops the presenter from calling into a
        // destroyed fragment.
        viewModel.removeOnPropertyChangedCallback(stateCallback);
        super.onDestroy();
    }

    @Override
    public StormPresenter createViewModel() {
        // Arguments are positional. The viewModel stores only the second, fourth and fifth as its
        // account, outage and resource sources.
        return new StormPresenter(ServiceLocator.provideAuthenticator(getActivity()), ServiceLocator.providePreferences(getActivity()), ServiceLocator.provideSettingsStore(getActivity()), ServiceLocator.provideSessionManager(getActivity()), ServiceLocator.provideStorage(getActivity()), new ErrorMessages(getContext()), (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Override
    public void onPause() {
        stopPolling();
        // Clearing the reported flag here means a return to the screen shows the fetched status
        // and not the reported mark.
        viewModel.setStormReported(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts only while needsRefresh is still true.
        resumePolling();
    }
}
