/*
 * Shows the registration confirmation screen and lets the user close it or ask for the
 * verification email again. The username from the launching intent feeds the AccountValidator. A
 * resend logs analytics, shows a loading dialog and calls the validator's check; its callback
 * dismisses the dialog, then shows a toast on success or an error dialog when an error is present.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ifactorconsulting.acelectric.R;

import app.binding.PaymentScreenBinding;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.RegisterTracker;

import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.registration.AccountValidator;

import api.Result;
import api.ServiceLocator;

import accountpicker.BaseActivity;

import java.util.Locale;

public class RegistrationConfirmationActivity extends BaseActivity<AccountValidator> {

    private LoadingDialog loadingDialog;

    @Override
    public AccountValidator createViewModel() {
        // Expects the launching intent to carry a username extra; the validator uses it together
        // with the profile repository for the resend check.
        String username = getIntent().getStringExtra("username");
        return new AccountValidator(username, ServiceLocator.provideProfileRepository(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_confirmation);

        // The paragraph string is a format pattern whose placeholder is filled with the no-reply
        // address, using a fixed locale so formatting does not vary by device.
        binding.title.setText(String.format(Locale.US, getString(R.string.registration_confirmation_paragraph_4), getString(R.string.no_reply_email)));

        binding.logo.setOnClickListener(this::onCloseClick);
        binding.actionButton.setOnClickListener(this::onResendClick);

        binding.setViewModel(viewModel);
        // Created here because resendEmail shows it; the resend button only gets its listener in
        // this method, so a tap always comes after the dialog exists.
        loadingDialog = new LoadingDialog(this);
    }

    private void onCloseClick(View v) {
        closeScreen();
    }

    private void onResendClick(View v) {
        resendEmail();
    }

    protected void closeScreen() {
        finish();
    }

    protected void resendEmail() {
        AnalyticsTracker.trackScreen("RegisterResendEmail");
        FirebaseAnalyticsLogger.logEventWithParams(RegisterTracker.INSTANCE, RegisterTracker.RegisterActionType.resend_email);

        loadingDialog.show();
        viewModel.check(this::onResendResult);
    }

    private void onResendResult(Result checkResult) {
        loadingDialog.dismiss();
        if (checkResult.isSuccess()) {
            showToast(getString(R.string.verification_email_sent));

        } else if (checkResult.getError() != null) {
            ErrorMessages errorMessages = new ErrorMessages(getHostActivity());
            AlertDialogFragment.newInstance(getString(R.string.error), errorMessages.getErrorMessage(checkResult.getError())).show(getSupportFragmentManager(), "error_dialog");
        }
    }
}
