/*
 * Shared base for outage screens: after the view is created, it looks up the data binding under
 * the outage tracker view and attaches click listeners to four bound views. Each listener goes
 * through a static helper that either shows a message dialog or, for the title text, opens a web
 * page. The footer-button helper reads the button text and the rerouted and storm-mode flags from
 * the view model to pick one of four dialogs. Only the report-outage dialog has a confirm action,
 * and that action calls the subclass's onReportOutage. All dialogs are shown on the child fragment
 * manager, each under its own tag.
 */
package app.outage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.DetailsLayoutBinding;
import app.dialog.MessageDialogFragment;

import accountpicker.BaseFragment;

import com.ifactorconsulting.acelectric.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * VM is bounded by OutageTrackerViewModel because the click helpers cast viewModel to it to read
 * getButtonText, getRerouted and getStormMode.
 */
public abstract class BaseOutageFragment<VM extends OutageTrackerViewModel> extends BaseFragment<VM> {

    /**
     * Invoked only from the confirm action of the dialog built in showReportOutageDialog, so
     * subclasses decide what reporting actually does.
     */
    protected abstract void onReportOutage();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findBinding returns null when the view carries no data binding, so every block below
        // checks binding before touching a field; a view that is absent just gets no listener.
        DetailsLayoutBinding binding = DataBindingUtil.findBinding(view.findViewById(R.id.outage_tracker_view));
        if (binding != null && binding.footerButton != null) {
            binding.footerButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    BaseOutageFragment.onPrimaryClick(BaseOutageFragment.this, it);
                }
            }));
        }

        if (binding != null && binding.summaryCard != null) {
            binding.summaryCard.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    BaseOutageFragment.onSafetyHazardClick(BaseOutageFragment.this, it);
                }
            }));
        }

        if (binding != null && binding.summaryIcon != null) {
            binding.summaryIcon.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    BaseOutageFragment.onEtrClick(BaseOutageFragment.this, it);
                }
            }));
        }

        if (binding != null && binding.titleText != null) {
            binding.titleText.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    BaseOutageFragment.onSurveyClick(BaseOutageFragment.this, it);
                }
            }));
        }

    }

    /**
     * The confirm lambda returns Unit.INSTANCE because MessageDialogFragment takes a Kotlin
     * Function0<Unit>; the last callback slot is passed null.
     */
    protected final void showReportOutageDialog() {
        Context context = this.requireContext();
        Integer title = R.string.outage_dialog_report_outage_title;
        Integer message = R.string.outage_dialog_outage_non_message;
        Integer buttonText = R.string.report_outage_title;

        Function0<Unit> onConfirm = () -> {
            onReportOutage();
            return Unit.INSTANCE;
        };
        // Unlike the other dialogs, this one passes a button text and a confirm callback, so it is
        // the only dialog from which onReportOutage can run.
        MessageDialogFragment dialog = new MessageDialogFragment(context, message, title, buttonText, (Integer) null, false, onConfirm, (Function0) null);
        String tag = "ReportOutageDialogFragment";
        dialog.show(this.getChildFragmentManager(), tag);
    }

    protected final void showSafetyHazardDialog() {
        Context context = this.requireContext();
        Integer title = R.string.outage_dialog_safety_hazard_title;
        Integer message = R.string.outage_dialog_safety_hazard_message;
        Integer icon = R.drawable.ic_orange_alert_medium;
        // Passes an icon but no button text and no callbacks.
        MessageDialogFragment dialog = new MessageDialogFragment(context, message, title, (Integer) null, icon, false, (Function0) null, (Function0) null);
        String tag = "SafetyHazardDialogFragment";
        dialog.show(this.getChildFragmentManager(), tag);
    }

    protected final void showTempStopDialog() {
        Context context = this.requireContext();
        Integer title = R.string.outage_dialog_temp_stop_title;
        Integer message = R.string.outage_dialog_temp_stop_message;
        MessageDialogFragment dialog = new MessageDialogFragment(context, message, title, (Integer) null, (Integer) null, false, (Function0) null, (Function0) null);
        String tag = "TempStopDialogFragment";
        dialog.show(this.getChildFragmentManager(), tag);
    }

    protected final void showRerouteDialog() {
        Context context = this.requireContext();
        Integer title = R.string.outage_dialog_reroute_title;
        Integer message = R.string.outage_dialog_reroute_message;
        MessageDialogFragment dialog = new MessageDialogFragment(context, message, title, (Integer) null, (Integer) null, false, (Function0) null, (Function0) null);
        String tag = "RerouteDialogFragment";
        dialog.show(this.getChildFragmentManager(), tag);
    }

    protected final void showOutageDialog() {
        Context context = this.requireContext();
        Integer title = R.string.outage_dialog_report_outage_title;
        Integer message = R.string.outage_dialog_report_outage_message;
        MessageDialogFragment dialog = new MessageDialogFragment(context, message, title, (Integer) null, (Integer) null, false, (Function0) null, (Function0) null);
        String tag = "OutageDialogFragment";
        dialog.show(this.getChildFragmentManager(), tag);
    }

    protected final void showEtrDialog() {
        Context context = this.requireContext();
        Integer title = R.string.outage_dialog_etr_title;
        Integer message = R.string.outage_dialog_etr_message;
        MessageDialogFragment dialog = new MessageDialogFragment(context, message, title, (Integer) null, (Integer) null, false, (Function0) null, (Function0) null);
        String tag = "etrDialogFragment";
        dialog.show(this.getChildFragmentManager(), tag);
    }

    /**
     * Objects.equals makes a null button text a plain mismatch. With text "Why Did This Happen?"
     * and rerouted true, the reroute dialog appears; with that text and rerouted false, the
     * temporary-stop dialog. Any other text falls to storm mode: off shows the report dialog with
     * its confirm action, on shows the plain outage dialog, so the report callback can't be
     * reached in storm mode.
     */
    private static final void onPrimaryClick(BaseOutageFragment fragment, View view) {
        if (Objects.equals(((OutageTrackerViewModel) fragment.viewModel).getButtonText(), "Why Did This Happen?")) {
            if (((OutageTrackerViewModel) fragment.viewModel).getRerouted()) {
                fragment.showRerouteDialog();
            } else {
                fragment.showTempStopDialog();
            }
        } else if (!((OutageTrackerViewModel) fragment.viewModel).getStormMode()) {
            fragment.showReportOutageDialog();
        } else {
            fragment.showOutageDialog();
        }

    }

    private static final void onSafetyHazardClick(BaseOutageFragment fragment, View view) {
        fragment.showSafetyHazardDialog();
    }

    private static final void onEtrClick(BaseOutageFragment fragment, View view) {
        fragment.showEtrDialog();
    }

    /**
     * Uses a generic VIEW intent, so the system picks the handling app; startActivity throws
     * ActivityNotFoundException if none can handle it.
     */
    private static final void onSurveyClick(BaseOutageFragment fragment, View view) {
        fragment.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://www.surveymonkey.com/r/SURVEY_ID")
        ));
    }

}
