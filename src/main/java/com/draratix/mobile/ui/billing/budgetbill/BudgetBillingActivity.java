/*
 * Drives the budget billing screen, where an account's budget data is loaded and the user enrolls
 * or unenrolls. onCreate binds the view model, hands it the account passed in the intent, and
 * registers a property callback that switches the sticky footer button and the loading dialog;
 * onDestroy removes that callback. A footer tap leads either to enrollment or, through an optional
 * reason screen (request 394) and a confirmation dialog (id 563), to unenrollment. Both paths keep
 * the loading dialog up until the network result arrives, then show an error dialog or finish with
 * RESULT_OK and an intent carrying enrollment status and cost text.
 */
package com.draratix.mobile.ui.billing.budgetbill;

import accountpicker.BaseActivity;

import analytics.AnalyticsTracker;
import analytics.BudgetBillScreen;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import api.ResponseCallback;
import api.Result;

import app.binding.BudgetBillingBinding;
import app.budget.BudgetBillingViewModel;
import app.chart.LoadingDialog;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.AlertDialogFragment;
import app.model.Meter2;
import app.model.UnitLabel;

import com.draratix.mobile.ui.common.ModalActivity;
import com.ifactorconsulting.acelectric.R;

public class BudgetBillingActivity extends BaseActivity<BudgetBillingViewModel> implements
        AlertDialogFragment.Listener {
    /**
     * Kept in a field so that onDestroy can unregister the same anonymous instance that onCreate
     * registered.
     */
    private Observable.OnPropertyChangedCallback stateCallback;
    /**
     * Created in onCreate, and every show, hide or dismiss call below relies on it, so none of the
     * click or result handlers may run before onCreate.
     */
    private LoadingDialog progressDialog;

    @Override
    public void onPositiveClick(final AlertDialogFragment dialog, final int dialogId) {
        // Only the unenroll confirmation, created with id 563 in showUnenrollDialog, submits
        // anything. The loading dialog is shown before the request starts so that progress is
        // visible while it runs.
        if (dialogId == 563) {
            progressDialog.show();
            submitUnenrollment();
            AnalyticsTracker.trackScreen("BudgetBillUnenrollOK");
        }
    }

    @Override
    public BudgetBillingViewModel createViewModel() {
        return new BudgetBillingViewModel();
    }

    @Override
    public void onNegativeClick(final AlertDialogFragment dialog, final int dialogId) {
        // Cancelling only records analytics and leaves the view model unchanged, so the footer
        // still offers unenroll.
        if (dialogId == 563) {
            AnalyticsTracker.trackScreen("BudgetBillUnenrollCancel");
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 394 is the request code onStickyCTAClick uses for the reason screen. On RESULT_OK
            // the returned reason is stored as the confirmation value that submitUnenrollment
            // later sends, and then the confirmation dialog opens; any other result code leaves
            // the screen as it was.
            case 394:
                if (resultCode == RESULT_OK) {
                    viewModel.setConfirmationNumber(data.getStringExtra("UNENROLL_REASON"));
                    showUnenrollDialog();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        ViewGroup contentFrame = findViewById(R.id.contentView);
        BudgetBillingBinding binding = BudgetBillingBinding.inflate(getLayoutInflater(),
                contentFrame, true);
        binding.setViewModel(viewModel);

        setupToolbar();
        progressDialog = new LoadingDialog(this);

        // The account arrives as a serializable extra and must be set before loadBudgetData runs
        // and before property 137 is handled, because that branch reads the budget account.
        Meter2 acctDetails = (Meter2) getIntent().getSerializableExtra("argAccountDetails");
        viewModel.setBudgetAccount(acctDetails);

        stateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // property ids from the generated binding resource class
                switch (propertyId) {
                    // Property 137 picks the footer. It is hidden when both the flavor check and
                    // the account's eligibility hold; otherwise budget data reporting taxable gets
                    // the unenroll button with its prompt, and everything else gets the enroll
                    // button.
                    case 137:
                        if (BuildSettings.flavor == UtilityCompany.COMED && viewModel.getBudgetAccount().isBudgetBillingEligible()) {
                            setFooterStyle(ButtonStyle.NONE);
                        } else if (viewModel.getBudgetData().isTaxable()) {
                            applyFooterStyle(ButtonStyle.TERTIARY,
                                    getString(R.string.bb_unenroll),
                                    getString(R.string.bb_unenroll_prompt));
                        } else {
                            setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.bb_enroll_prompt));
                        }
                        break;

                    case 474:
                        // Property 474 mirrors the view model's loading flag onto the progress
                        // dialog, so loads started by the view model show progress without
                        // explicit calls.
                        if (viewModel.isLoading()) {
                            progressDialog.show();
                        } else {
                            progressDialog.hide();
                        }
                        break;
                }
            }
        };
        // Registered before loadBudgetData below so that property changes raised during the load
        // reach the callback.
        viewModel.addOnPropertyChangedCallback(stateCallback);

        setTitle(getString(R.string.budget_billing_title));
        // The footer starts hidden until the property 137 branch chooses a style.
        setFooterStyle(ButtonStyle.NONE);

        viewModel.loadBudgetData();

        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.budgetBillingStart);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(stateCallback);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Help opens the generic modal screen, driven only by a title string and a layout id
            // passed as extras.
            case R.id.help:
                Intent help = new Intent(getHostActivity(), ModalActivity.class);
                help.putExtra("modalTitle",
                        getString(R.string.what_is_budget_billing_modal));
                help.putExtra("layoutId", R.layout.modal_budget_billing);
                startActivity(help);
                FirebaseAnalyticsLogger.logEventWithParams(BudgetBillScreen.INSTANCE, BudgetBillScreen.BudgetBillEvent.learn_more);
                return true;
            // Finishing without setResult leaves the caller with the default canceled result.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStickyCTAClick(final View view) {
        // Enrolled accounts (the button reads unenroll) take the unenroll path: through the reason
        // screen when the notice is visible, straight to the confirmation dialog otherwise. Other
        // accounts start enrollment with the loading dialog up until the result arrives.
        if (viewModel.getBudgetData().isTaxable()) {
            if (viewModel.isNoticeVisible()) {
                startActivityForResult(new Intent(this, UnenrollBudgetBillActivity.class),
                        394);
            } else {
                showUnenrollDialog();
            }
        } else {
            progressDialog.show();

            startEnrollment();

            AnalyticsTracker.trackScreen("BudgetBillEnrollOffer");
        }
    }

    /**
     * The bundle id 563 routes this dialog's buttons back to onPositiveClick and onNegativeClick.
     * The message text is built by the view model, so it reflects the current budget data.
     */
    private void showUnenrollDialog() {
        AnalyticsTracker.trackScreen("BudgetBillUnEnrollOffer");

        Bundle params = new Bundle();
        params.putInt("id", 563);
        params.putString("title",
                getString(R.string.bb_unenroll_confirm_title));
        params.putString("message", viewModel.buildUnenrollConfirmMessage());
        params.putString("okButton", getString(R.string.bb_unenroll));
        params.putBoolean("isCancelable", true);

        AlertDialogFragment dlg = AlertDialogFragment.newInstanceFromBundle(params);
        dlg.show(getSupportFragmentManager(), "unenroll_dialog");
    }

    private void startEnrollment() {
        FirebaseAnalyticsLogger.logEventWithParams(BudgetBillScreen.INSTANCE, BudgetBillScreen.BudgetBillEvent.enroll_start);
        // Whatever the view model call reports is passed to handleEnrollResult, which decides
        // between finishing and showing an error.
        viewModel.unenroll((result) -> handleEnrollResult(result));
    }

    private void handleEnrollResult(Result<?> result) {
        // On success the loading dialog stays up, because completeEnrollment may still make a
        // second call. On failure it is dismissed and an error dialog, resolved from the result's
        // error, keeps the user on this screen.
        if (result.isSuccess()) {
            AnalyticsTracker.trackScreen("BudgetBillEnrollComplete");
            FirebaseAnalyticsLogger.logEventWithParams(BudgetBillScreen.INSTANCE, BudgetBillScreen.BudgetBillEvent.enroll_complete);
            completeEnrollment(true);
        } else {
            progressDialog.dismiss();
            AlertDialogFragment errorFragment = AlertDialogFragment.newInstance("Error",
                    ErrorMessages.resolveErrorMessage(getHostActivity(), result.getError()));
            errorFragment.show(getSupportFragmentManager(), "error_dialog");
            FirebaseAnalyticsLogger.logEventWithParams(BudgetBillScreen.INSTANCE, BudgetBillScreen.BudgetBillEvent.network_submit_error);
        }
    }

    private void completeEnrollment(boolean success) {
        // For the flavor tested here the screen finishes at once. Other flavors first call
        // viewModel.enroll and finish when it responds, whatever that result says, since
        // onResponse does not inspect it.
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            progressDialog.dismiss();
            returnEnrollmentResult();
        } else {
            viewModel.enroll(success, new ResponseCallback<Boolean>() {
                @Override
                public void onResponse(final Result<Boolean> result) {
                    progressDialog.dismiss();
                    returnEnrollmentResult();
                }
            });
        }
    }

    private void submitUnenrollment() {
        // Read before the request. It holds the reason set in onActivityResult when the reason
        // screen was used, or whatever value the view model already had when the dialog was opened
        // directly.
        String confirmation = viewModel.getConfirmationNumber();
        FirebaseAnalyticsLogger.logEventWithParams(BudgetBillScreen.INSTANCE, BudgetBillScreen.BudgetBillEvent.unenroll_start);
        viewModel.submitPayment(confirmation, new ResponseCallback<UnitLabel>() {
            @Override
            public void onResponse(final Result<UnitLabel> result) {
                // Dismissed before branching so the dialog clears on both success and failure.
                progressDialog.dismiss();
                if (result.isSuccess()) {
                    AnalyticsTracker.trackScreen("BudgetBillUnEnrollComplete");
                    FirebaseAnalyticsLogger.logEventWithParams(BudgetBillScreen.INSTANCE, BudgetBillScreen.BudgetBillEvent.unenroll_complete);
                    returnEnrollmentResult();
                } else {
                    AlertDialogFragment errorFragment = AlertDialogFragment.newInstance("Error",
                            ErrorMessages.resolveErrorMessage(BudgetBillingActivity.this, result.getError()));
                    errorFragment.show(getSupportFragmentManager(), "error_dialog");
                    FirebaseAnalyticsLogger.logEventWithParams(BudgetBillScreen.INSTANCE, BudgetBillScreen.BudgetBillEvent.network_submit_error);
                }
            }
        });
    }

    private void returnEnrollmentResult() {
        Intent data = new Intent();
        // enrollmentStatus is the negation of isEligible: an account the view model no longer
        // reports as eligible is returned as true.
        data.putExtra("enrollmentStatus", !viewModel.isEligible());
        data.putExtra("budgetBillCost", viewModel.getCurrentBalanceText());
        setResult(RESULT_OK, data);
        // setResult comes before finish so the caller receives this data with RESULT_OK.
        finish();
    }
}
