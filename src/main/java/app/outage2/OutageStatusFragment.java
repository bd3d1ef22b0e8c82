/*
 * Shows the outage status of one account to a signed-out user and routes taps to a details dialog,
 * the report-outage flow or the outage map. newInstance puts the bill and a reporting flag into
 * the arguments. onCreate reads them back, loads the status into the view model and then
 * subscribes to its changes. onCreateView binds the layout and wires the click and link listeners.
 * A successful return from the report activity refreshes the status and marks the report as
 * submitted, and onStop clears that mark again.
 */
package app.outage2;

import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsLogger;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;
import analytics.TextUtil;
import analytics.UnauthOutageScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;

import accountpicker.BaseFragment2;

import api.ServiceLocator;

import app.binding.UnauthOutageBinding;
import app.dialog.MessageDialogFragment;
import app.model.Bill;

import com.draratix.mobile.ui.outage.map.OutageMapActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import com.ifactorconsulting.acelectric.R;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class OutageStatusFragment extends BaseFragment2<OutageStatusViewModel> {
    /**
     * Read from the arguments in onCreate and used only to choose the screen name in onResume.
     */
    private boolean isReportingOutage;
    /**
     * Assigned in onCreateView and used only by playFadeIn, so it is null until the view exists.
     */
    private ConstraintLayout statusLayout;
    private Observable.OnPropertyChangedCallback onPropertyChanged;

    /**
     * The values go into the arguments bundle, which the platform restores when it recreates the
     * fragment, so a recreated instance still finds them in onCreate.
     */
    public static OutageStatusFragment newInstance(Bill outageStatus, boolean isReportingOutage) {
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("argOutageStatus", outageStatus);
        args.putBoolean("argIsReportingOutage", isReportingOutage);

        OutageStatusFragment fragment = new OutageStatusFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the submitted flag on each onStop call, so the "reported" text and icon revert
        // afterwards.
        this.viewModel.setReportSubmitted(false);
    }

    @Override
    public OutageStatusViewModel createViewModel() {
        // The ETR pattern is resolved from resources here, so the view model receives a ready
        // format string.
        String etrFormat = getString(R.string.etr_format);
        // The session manager fills the view model's OutageApi parameter and the storage fills its
        // ResourceStrings parameter, in the order its constructor declares.
        return new OutageStatusViewModel(etrFormat, ServiceLocator.provideSessionManager(requireActivity()), ServiceLocator.provideStorage(requireActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 6 is the request code openReportOutage passes to startActivityForResult, so this branch runs only when that
        // flow returns RESULT_OK.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            // Sets the current status to itself. setOutageStatus looks up the report details again
            // and fires property 216, which refreshes the reported text and, through the callback,
            // plays the fade-in. The result intent is never read.
            this.viewModel.setOutageStatus(viewModel.getOutageStatus());
            // Set after the refresh so the status text and icon switch to their reported variants.
            this.viewModel.setReportSubmitted(true);
            showToast(getString(R.string.outage_reported_success));
            FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.report_complete);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field so onDestroy removes the same instance it added.
        this.onPropertyChanged = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // isAdded stops the animation once the fragment is detached. Only property 216,
                // which setOutageStatus fires, starts it.
                if (OutageStatusFragment.this.isAdded() && propertyId == 216) {
                    OutageStatusFragment.this.playFadeIn();
                }
            }
        };

        // The callback is registered after the first setOutageStatus, so that initial notification
        // never calls playFadeIn, which needs statusLayout from onCreateView.
        this.isReportingOutage = requireArguments().getBoolean("argIsReportingOutage");
        // requireArguments throws when the fragment has no arguments, so instances must come from
        // newInstance.
        this.viewModel.setOutageStatus((Bill)requireArguments().getSerializable("argOutageStatus"));
        this.viewModel.addOnPropertyChangedCallback(onPropertyChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        UnauthOutageBinding binding = UnauthOutageBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        statusLayout = binding.statusLayout;
        TextView subtitleView = binding.subtitleText;

        // The targets do not match their actions by name: retryButton opens details, contentLayout
        // starts a report and messageText opens the map.
        binding.retryButton.setOnClickListener(v -> OutageStatusFragment.this.onViewDetailsClicked(v));

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OutageStatusFragment.this.onReportClicked(view);
            }
        });

        binding.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OutageStatusFragment.this.onMapClicked(view);
            }
        });

        // Makes links in the subtitle clickable. The listener only logs analytics and returns
        // false, which leaves the click unhandled so the library's default handling still opens
        // the link.
        BetterLinkMovementMethod.linkify(4, subtitleView).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
            @Override
            public boolean onClick(TextView view, String url) {
                AnalyticsTracker.trackScreen("OutageScreenUnAuthEmergencyPhone");
                // Removes every non-digit character, so a link with dashes or a scheme prefix
                // reduces to bare digits before it is compared. A number that matches no case logs
                // only the screen event.
                String sanitizedNumber = url.replaceAll("[^\\d]", "");
                switch (sanitizedNumber) {
                    case "18005550101":
                    case "18005550102":
                    case "18005550103":
                        FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.phone_number_main);
                        break;
                    case "18005550104":
                        FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.phone_number_emergency_electric);
                        break;
                    case "18005550105":
                        FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.phone_number_emergency_gas);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        TextUtil.replaceUrlSpans(subtitleView.getText());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, the counterpart of the registration in onCreate, so the
        // callback spans the fragment's whole lifetime and not just its view's.
        this.viewModel.removeOnPropertyChangedCallback(onPropertyChanged);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both trackers run on every resume, so coming back from the report or map activity logs
        // the screen again.
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.UnauthenticatedOutageView);
        // The screen name follows the flag read from the arguments in onCreate.
        AnalyticsTracker.trackScreen(isReportingOutage ? "ReportAnOutageUnAuthOutScreen" : "OutageStatusUnAuthComplete");
    }

    /*
        === Private methods ===
     */
    private void showDetailsDialog() {
        // When the bill is not reportable the tap does nothing: no dialog opens and no analytics
        // are logged.
        if (this.viewModel.isReportable()) {
            // The dialog body is the bill's getStatus() text.
            MessageDialogFragment dialog = new MessageDialogFragment(this.viewModel.getOutageStatus().getStatus(), "Outage Status Details");
            dialog.show(this.getChildFragmentManager(), "outage_status");
            AnalyticsTracker.trackScreen("OutageStatusUnAuthStatusButton");
            FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.view_details);
        }
    }

    private void openReportOutage() {
        // Logged before the activity starts, so the event counts taps even when the user abandons
        // the report.
        FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.report_outage);

        Intent intent = new Intent(requireActivity(), ReportOutageActivity.class);
        // The bill held by the view model goes along as an extra. On success onActivityResult
        // reuses that same bill rather than reading anything back.
        intent.putExtra("com.draratix.mobile.outagestatus", this.viewModel.getOutageStatus());
        intent.putExtra("REPORT_OUTAGE_UNAUTHENTICATED", true);
        // The request code must stay 6 to match the check in onActivityResult.
        this.startActivityForResult(intent, 6);
    }

    private void openOutageMap() {
        Intent intent = new Intent(requireActivity(), OutageMapActivity.class);
        intent.putExtra("OUTAGE_MAP_UNAUTHENTICATED", true);
        // The map starts without a request code, so returning from it goes through onResume only
        // and leaves the status unchanged.
        this.startActivity(intent);
        AnalyticsTracker.trackScreen("ViewOutageUnAuthMenu");
        FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.map);
    }

    private void playFadeIn() {
        // The only caller is the property callback, which checks isAdded first, so getContext is
        // non-null here.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_short);
        // Requires onCreateView to have run, because statusLayout is assigned there.
        statusLayout.startAnimation(animation);
    }

    /**
     * These handlers take the View only to fit the listener signature, and each one delegates to a
     * single private action.
     */
    private void onViewDetailsClicked(View view) {
        this.showDetailsDialog();
    }

    private void onReportClicked(View view) {
        this.openReportOutage();
    }

    private void onMapClicked(View view) {
        this.openOutageMap();
    }
}
