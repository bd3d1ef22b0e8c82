/*
 * Lets the user pick accounts for paperless billing, or enroll and unenroll, through
 * AccountInfoViewModel. A property callback refreshes the adapter list and footer when the view
 * model reports property ids 492 or 942. Row toggles from BillAccountListAdapter come back through
 * onItemToggled. The footer button submits, and on success the activity finishes with RESULT_OK
 * and an enrollmentStatus extra. Back and Up ask for confirmation only when accounts are selected
 * outside the enrollment flow.
 */
package com.draratix.mobile.ui.billing.paperless;

import analytics.EBillScreen;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.ui.common.ModalActivity;
import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;

import api.Result;

import app.binding.PaperlessBillingBinding;
import app.chart.LoadingDialog;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.AlertDialogFragment;
import viewmodel.AccountInfoViewModel;

public class PaperlessBillingActivity extends BaseActivity<AccountInfoViewModel> implements BillAccountListAdapter.ItemToggleListener {

    private LoadingDialog progressDialog;

    private BillAccountListAdapter billAdapter;

    /**
     * Kept in a field so onDestroy removes the same callback. Otherwise the view model would still
     * hold the finished activity.
     */
    private Observable.OnPropertyChangedCallback enrollmentChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        PaperlessBillingBinding binding = PaperlessBillingBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true);
        binding.setPresenter(viewModel);

        RecyclerView recyclerView = binding.recyclerView;
        CheckBox checkBox = binding.checkBox;

        setupToolbar();

        progressDialog = new LoadingDialog(this);

        // setup the paperless state listener
        enrollmentChangeListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // For 492, the adapter gets the view model's current account list. For 942, the
                // footer's enabled state is also recomputed from canSubmit.
                if (propertyId == 492) {
                    billAdapter.setAccounts(viewModel.getAccounts());
                    updateEnrollmentUi();
                } else if (propertyId == 942) {
                    updateEnrollmentUi();
                    setFooterEnabled(viewModel.canSubmit());
                }
            }
        };

        viewModel.addOnPropertyChangedCallback(enrollmentChangeListener);

        billAdapter = new BillAccountListAdapter(viewModel.getAccounts(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(billAdapter);

        // User presses are told apart from programmatic changes in onEnrollCheckedChanged.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEnrollCheckedChanged(buttonView, isChecked));

        setTitle(getString(R.string.paperless_billing_title));

        // Sets the footer once before any property change arrives.
        updateEnrollmentUi();

        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.paperlessEBillStart);
    }

    @Override
    public AccountInfoViewModel createViewModel() {
        return new AccountInfoViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(enrollmentChangeListener);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default finish, so the exit goes through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmExit();
                return true;

            case R.id.help:
                Intent modalIntent = new Intent(getHostActivity(), ModalActivity.class);
                modalIntent.putExtra("modalTitle", getString(R.string.what_is_paperless_billing_modal_title));
                modalIntent.putExtra("modalBody", getString(R.string.what_is_paperless_billing_modal_body));
                modalIntent.putExtra("modalImage", R.drawable.paperless_modal);
                startActivity(modalIntent);

                FirebaseAnalyticsLogger.logEventWithParams(EBillScreen.INSTANCE, EBillScreen.EBillEvent.learn_more);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemToggled(int position) {
        // By now the adapter has already flipped the item, so the view model recomputes from the
        // updated list.
        viewModel.updateSelection();
        setFooterEnabled(viewModel.canSubmit());
    }

    @Override
    public void onStickyCTAClick(View view) {
        // The dialog is dismissed in onSubmitResult, for success and failure alike.
        progressDialog.show();

        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.paperlessEBillSubmit);

        viewModel.submit( result -> {
            onSubmitResult(result);
        });
    }

    private void confirmExit() {
        // Exits at once in the enrollment flow or with nothing selected. Otherwise a
        // non-cancelable yes/no dialog appears, where "no" only closes it.
        if (viewModel.isEnrollmentFlow() || !viewModel.hasSelectedAccounts()) {
            getHostActivity().finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
            builder.setTitle(getString(R.string.paperless_cancel_dialog_title));
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.paperless_cancel_dialog_body));
            builder.setPositiveButton(
                    getString(R.string.generic_yes),
                    ( dialog, which) -> onExitConfirmed(dialog, which)
                    );
            builder.setNegativeButton(getString(R.string.generic_no), null);
            builder.show();
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        getHostActivity().finish();
    }

    private void onEnrollCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // If user manually checked the checkbox, update enrollment status
        // otherwise it was set programmatically in response to UI update, so do nothing.
        if(buttonView.isPressed()) {
            // Only a press by the user updates the view model. A change made by the code while
            // refreshing the UI is ignored.
            viewModel.setEnrollChecked(isChecked);
        }
    }

    private void onSubmitResult(Result result) {
        progressDialog.dismiss();
        if (result.isSuccess()) {
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.paperlessEBillNetworkComplete);
            finishWithResult();
        } else {
            // The message comes from ErrorMessages for the result's error, and the screen stays
            // open so the user can retry.
            AlertDialogFragment.newInstance("Error",
                    ErrorMessages.resolveErrorMessage(this, result.getError()))
                    .show(getSupportFragmentManager(), "error_dialog");

            FirebaseAnalyticsLogger.logEventWithParams(EBillScreen.INSTANCE, EBillScreen.EBillEvent.network_submit_error);
        }
    }

    private void finishWithResult() {
        Intent result = new Intent();
        // The BGE flavor reports the view model's enrollment status, while other flavors report
        // whether any account is selected.
        result.putExtra("enrollmentStatus", BuildSettings.flavor == UtilityCompany.BGE ? viewModel.getEnrollmentStatus() : viewModel.hasSelectedAccounts());
        setResult(RESULT_OK, result);
        finish();
    }

    private void updateEnrollmentUi() {
        // Read-only mode hides the footer and skips all other footer logic.
        if(viewModel.isReadOnly()) {
            setFooterStyle(ButtonStyle.NONE);
            return;
        }

        // In the enrollment flow the footer is always enabled, offering unenroll when enrolled and
        // enroll otherwise. Outside it, canSubmit decides and the prompt asks to update.
        if(viewModel.isEnrollmentFlow()) {
            setFooterEnabled(true);
            if(viewModel.isEnrolled()) {
                applyFooterStyle(ButtonStyle.TERTIARY,
                        getString(R.string.paperless_unenroll),
                        getString(R.string.paperless_unenroll_prompt));
            } else {
                setFooterStyleWithText(ButtonStyle.PRIMARY,
                        getString(R.string.paperless_enroll_prompt));
            }
        } else {
            setFooterEnabled(viewModel.canSubmit());
            setFooterStyleWithText(ButtonStyle.PRIMARY,
                    getString(R.string.paperless_update_prompt));
        }
    }
}
