/*
 * Shows the post-payment confirmation screen with an auto-pay choice and reports that choice back
 * to PaymentActivity. createViewModel builds an ActionModel from the payment, customer, editing,
 * storm and secondary-contact extras, and onCreate binds it to the layout. Enroll, skip and back
 * all end through finishWithAutoPayResult, so the caller always receives RESULT_OK with
 * autopay_enrolled set.
 */
package com.draratix.mobile.ui.billing.payment;

import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsLogger;
import analytics.PaymentTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ifactorconsulting.acelectric.R;

import app.binding.SplashButtonBinding;

import app.model.PaymentRecord;
import app.model.Meter2;

import accountpicker.BaseActivity;

import app.payment.ActionModel;

public class PaymentConfirmationActivity extends BaseActivity<ActionModel> {

    /**
     * The result is set and finish is called before the analytics calls; those calls still run
     * because finish does not end the method.
     */
    private void onEnrollAutoPay() {
        finishWithAutoPayResult(true);
        AnalyticsTracker.trackScreen("ConfirmationScreenAutoPayEnroll");
        FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.autopay);
    }

    private void onSkipAutoPay() {
        finishWithAutoPayResult(false);
    }

    private void onEnrollClick(View view) {
        onEnrollAutoPay();
    }

    private void onSkipClick(View view) {
        onSkipAutoPay();
    }

    private void finishWithAutoPayResult(boolean isApproved) {
        Intent result = new Intent();
        result.putExtra("autopay_enrolled", isApproved);
        setResult(-1, result);
        finish();
    }

    @Override
    public ActionModel createViewModel() {
        // The payment and customer extras are read as Serializable and cast to PaymentRecord and
        // Meter2.
        var paymentRecord = (PaymentRecord) getIntent().getSerializableExtra("payment_details");
        var customerDetails = (Meter2) getIntent().getSerializableExtra("customer_details");
        var isEditing = getIntent().getBooleanExtra("editing_payment", false);
        var isStorm = getIntent().getBooleanExtra("is_storm_mode", false);
        var secondaryEmail = getIntent().getStringExtra("secondaryEmail");
        var secondaryNumber = getIntent().getStringExtra("secondaryNumber");
        return new ActionModel(paymentRecord, customerDetails, isEditing, isStorm, secondaryEmail, secondaryNumber);
    }

    @Override
    public void onBackPressed() {
        // Back counts as declining enrollment, not cancelling, so PaymentActivity still finishes
        // with a payment made or modified result.
        finishWithAutoPayResult(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the storm style applies to the inflated layout.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);

        var binding = (SplashButtonBinding) DataBindingUtil.setContentView(this, R.layout.activity_payment_confirmation);
        binding.setModel(this.viewModel);

        // The action button enrolls and the badge image skips; both end the screen.
        binding.actionButton.setOnClickListener(v -> onEnrollClick(v));
        binding.badgeImage.setOnClickListener(v -> onSkipClick(v));
    }
}
