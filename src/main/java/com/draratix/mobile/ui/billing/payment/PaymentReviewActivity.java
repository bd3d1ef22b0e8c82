/*
 * Shows a payment for review, building its model from intent extras and binding it to a layout
 * placed inside a collapsing-toolbar screen. A property callback keeps the footer submit button
 * enabled state in step with the model. Tapping the footer shows a loader, logs analytics and
 * hands the submission to the model with a callback. On success the activity returns the
 * confirmation number and alternate contacts with RESULT_OK and finishes. On failure it shows an
 * error dialog, and one error code lets that dialog open the payment activity and close this one
 * with RESULT_CANCELED.
 */
package com.draratix.mobile.ui.billing.payment;

import accountpicker.BaseActivity;
import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;
import analytics.KeyboardUtils;
import analytics.PaymentTracker;
import analytics.PhoneNumberTextWatcher;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import api.Result;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.binding.PaymentReviewBinding;
import app.model.Meter2;
import app.model.PaymentRecord;
import app.model.PaymentSummary;
import app.payment.PaymentReviewModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.ifactorconsulting.acelectric.R;

/*
 * Activity that shows the payment for review before it is submitted.
 */
public class PaymentReviewActivity extends BaseActivity<PaymentReviewModel>
        implements AlertDialogFragment.Listener {

    /**
     * Kept in a field so that onDestroy removes the same instance that onCreate registered.
     */
    private Observable.OnPropertyChangedCallback changedCallback;
    /**
     * Created in onCreate and shown on submit; onPaymentResult dismisses it on both success and
     * failure.
     */
    private LoadingDialog progressDialog;
    /**
     * Sent as the string "true" or "false" in custom dimension 13 of every tracker event in this
     * activity.
     */
    private boolean recurringPayment;

    //region lifecycle

    @Override
    public PaymentReviewModel createViewModel() {
        // getSerializableExtra yields null for any missing key, so customerDetails and summary may
        // reach the model as null.
        Meter2 customerDetails = (Meter2) getIntent().getSerializableExtra("customerDetails");
        PaymentRecord payment = (PaymentRecord) getIntent().getSerializableExtra("argPayment");
        // This defaults to false when the extra is absent.
        boolean hasActiveSeverance = getIntent().getBooleanExtra("activeSeverance", false);
        PaymentSummary summary = (PaymentSummary)getIntent().getSerializableExtra("argExistingPaymentDetails");
        // The "argPayment" extra must be present; without it getAccount throws here. The recurring
        // flag is kept for the analytics events.
        recurringPayment = payment.getAccount().isAutoPay();
        return new PaymentReviewModel(customerDetails, payment, hasActiveSeverance, summary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        PaymentReviewBinding b;
        // Inflated with attachToRoot true, so the binding's root is added inside the contentView
        // container of the toolbar layout.
        b = PaymentReviewBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true);
        b.setViewModel(viewModel);
        // Tapping errorText opens the payment terms page rather than acting on an error.
        b.errorText.setOnClickListener(this::onTermsClicked);
        b.label.setOnClickListener(this::onAddRecipientHeaderClicked);
        b.noteInput.addTextChangedListener(new PhoneNumberTextWatcher());
        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.payment_review_cta));
        // The button starts as the model allows (nothing reports 942 until a box is ticked or a
        // recipient is typed); the property callback below follows its changes.
        setFooterEnabled(((PaymentReviewModel) viewModel).isSubmitEnabled());
        progressDialog = new LoadingDialog(this);

        changedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 942 is the property id that decides whether the submit button is enabled
                if (propertyId == 942) {
                    setFooterEnabled(((PaymentReviewModel) viewModel).isSubmitEnabled());
                }
            }
        };
        // Registered only after the footer has its first state, so later changes to property 942
        // are what move it.
        viewModel.addOnPropertyChangedCallback(changedCallback);
        setTitle(getString(R.string.payment_review_title));
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops the model from calling into, and holding, a destroyed
        // activity.
        viewModel.removeOnPropertyChangedCallback(changedCallback);
        super.onDestroy();
    }
    //endregion

    //region UI callbacks

    private void onTermsClicked(View view) {
        openPaymentTerms();
    }

    @Override
    public void onStickyCTAClick(View view) {
        // The loader goes up before the asynchronous submit and is dismissed in onPaymentResult.
        progressDialog.show();
        KeyboardUtils.hideKeyboard(this);

        // The same payment extra is read again so that the result callback can build the error
        // dialog from it.
        PaymentRecord paymentRecord = (PaymentRecord) getIntent().getSerializableExtra("argPayment");
        boolean isEcheck = viewModel.isBankPayment();
        // For example, a bank payment on autopay logs "EcheckSubmit" with dimension 13 "true"; a
        // card payment otherwise logs "CardSubmit".
        AnalyticsTracker.trackEvent(isEcheck ? "EcheckSubmit" : "CardSubmit", 13, String.valueOf(recurringPayment));

        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.reviewPaymentSubmit);
        FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.submit);
        // The contact type is logged only when the recipient section is open; with an email and an
        // empty number it logs email, and with both empty it logs none.
        if (!viewModel.isRecipientSectionCollapsed()) {
            if (!TextUtils.isEmpty(viewModel.getSecondaryEmail())
                    && !TextUtils.isEmpty(viewModel.getSecondaryNumber())) {
                FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.both);
            } else if (!TextUtils.isEmpty(viewModel.getSecondaryEmail())){
                FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.email);
            } else if (!TextUtils.isEmpty(viewModel.getSecondaryNumber())) {
                FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.text);
            } else {
                FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.none);
            }
        }

        // The lambda captures isEcheck and paymentRecord as they were at submit time.
        viewModel.submitPayment(m -> this.onPaymentResult(isEcheck, paymentRecord, m));
    }

    private void onPaymentResult(boolean isEcheck, PaymentRecord paymentRecord, Result m) {
        progressDialog.dismiss();

        if (m.isSuccess()) {
            // finish() does not end this method, so the completion events below are still logged.
            finishWithConfirmation((String) m.getValue());
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.paymentNetworkComplete);
            FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, isEcheck ? PaymentTracker.PaymentActionType.bank_complete : PaymentTracker.PaymentActionType.card_complete);
            AnalyticsTracker.trackEvent(isEcheck ? "EcheckComplete" : "CardComplete", 13, String.valueOf(recurringPayment));
        } else {
            ErrorMessages.isKnownPaymentError(m.getError());
            // A failed Result must carry an error here; getCode is called on it without a null
            // check.
            String errorCode = m.getError().getCode();
            // The error code goes into custom dimension 5 next to the recurring flag in dimension
            // 13.
            AnalyticsTracker.trackWithDimensions(isEcheck ? "EcheckError"
                    : "CardError", new ScreenViewBuilder()
                    .setCustomDimension(5, errorCode)
                    .setCustomDimension(13, String.valueOf(recurringPayment)));

            AlertDialogFragment dialog;
            // Known errors get a dialog built from the error and payment; any other error gets the
            // generic title and message.
            if (ErrorMessages.isKnownPaymentError(m.getError())) {
                Bundle arguments = ErrorMessages.buildPaymentDialogBundle(this, m.getError(), paymentRecord);

                // For this error the dialog's positive button opens the payment activity.
                if ("tokenizedProfile.notProcessed".equals(m.getError().getCode())) {
            		arguments.putInt("id", 837);
                }

                dialog = AlertDialogFragment.newInstanceFromBundle(arguments);
            } else {
                dialog = AlertDialogFragment.newInstance(getString(R.string.PAYMENTUS_GENERIC_TITLE),
                        getString(R.string.PAYMENTUS_GENERIC_MESSAGE));
            }

            dialog.show(getSupportFragmentManager(), "error_dialog");
        }
    }

    private void openPaymentTerms() {
        Intent intent2 = new Intent(getHostActivity(), WebviewActivity.class);
        intent2.putExtra("activity_title", getString(R.string.payment_terms_title));
        intent2.putExtra("webview_url", getString(R.string.payment_terms_url));
        startActivity(intent2);
        FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.view_terms);
    }

    private void finishWithConfirmation(String referenceNumber) {
        // The secondary email and number are returned as the model holds them and may be empty.
        Intent i = new Intent();
        i.putExtra("confirmationNumber", referenceNumber);
        i.putExtra("secondaryEmail", viewModel.getSecondaryEmail());
        i.putExtra("secondaryNumber", viewModel.getSecondaryNumber());
        setResult(RESULT_OK, i);
        finish();
    }

    public void onAddRecipientHeaderClicked(View view) {
        // The collapsed state this toggles decides whether onStickyCTAClick logs an alternate
        // contact type.
        viewModel.toggleAddRecipient();
    }
    //endregion

    //region AlertDialogFragment.Listener

    @Override
    public void onPositiveClick(AlertDialogFragment alertDialogFragment, int requestCode) {
        // Only request code 837, the id put into the dialog arguments for the tokenized-profile
        // error, is handled; it starts PaymentActivity and finishes with errorCode 837 so the
        // caller can tell this exit apart.
        if (requestCode == 837) {
            Intent intent = new Intent(getHostActivity(), PaymentActivity.class);
            startActivity(intent);
            Intent i = new Intent();
            i.putExtra("errorCode", 837);
            setResult(RESULT_CANCELED, i);
            finish();
        }
    }

    /**
     * No action is taken, so the user stays on the review screen.
     */
    @Override
    public void onNegativeClick(AlertDialogFragment alertDialogFragment, int requestCode) {

    }
    //endregion
}
