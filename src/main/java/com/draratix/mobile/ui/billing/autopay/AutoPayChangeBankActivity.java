/*
 * Lets the user replace the bank account used for automatic payments. The view model is built from
 * the meter passed in the launching intent, a data-bound form edits it, and the sticky footer
 * button submits it. A property callback registered in onCreate and removed in onDestroy keeps the
 * footer's enabled state in step with form validity. When the confirm field loses focus, a delayed
 * lookup by routing number fills the nickname. A loading dialog covers the submit request; success
 * returns RESULT_OK to the caller and failure shows an error dialog.
 */
package com.draratix.mobile.ui.billing.autopay;

import analytics.AnalyticsTracker;
import analytics.AutoPayEvent;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.databinding.Observable;

import app.autopay.BankAccountViewModel;
import app.binding.ActivityAutoPayChangeBankBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.model.Callback;
import app.model.Label;
import app.model.Location;
import app.model.Meter2;

import accountpicker.BaseActivity;

import api.Result;
import api.ResponseCallback;

import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AutoPayChangeBankActivity extends BaseActivity<BankAccountViewModel> {

    /**
     * Fetched in onCreate; announceChanges checks isEnabled on it before sending anything, so it
     * must be set before the footer can be clicked.
     */
    private AccessibilityManager accessibilityManager;
    /**
     * Held in a field so onDestroy can unregister the same instance it registered; otherwise the
     * view model would keep a reference to this activity after destruction.
     */
    private Observable.OnPropertyChangedCallback changeCallback;
    /**
     * Created once in onCreate and shown only while submitAccount is in flight.
     */
    private LoadingDialog loadingDialog;

    @Override
    public BankAccountViewModel createViewModel() {
        // Reads the serialized meter under argAccountDetails; a missing extra yields null, which
        // is handed to the view model as is.
        Meter2 meter = (Meter2) getIntent().getSerializableExtra("argAccountDetails");
        return new BankAccountViewModel(meter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        ViewGroup view = findViewById(R.id.contentView);
        // Inflates the form into the contentView container of the collapsing-toolbar layout, so
        // this must come after setContentView.
        ActivityAutoPayChangeBankBinding binding = ActivityAutoPayChangeBankBinding.inflate(getLayoutInflater(), view, true);
        binding.setViewModel(viewModel);
        EditText confirmInput = binding.confirmInput;
        binding.bankLogoView.setOnClickListener(this::onRoutingHelpClick);
        binding.bankIconView.setOnClickListener(this::onAccountHelpClick);
        binding.saveButton.setOnClickListener(this::onTermsClick);

        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.autopay_cta_change));
        // Sets the initial footer state, because the callback below reacts only to later property
        // changes.
        setFooterEnabled(viewModel.isFormValid());

        accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);

        loadingDialog = new LoadingDialog(this);

        changeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 942 is the data-binding id of the form validity property
                if (propertyId == 942){
                    setFooterEnabled(viewModel.isFormValid());
                }
            }
        };
        viewModel.addOnPropertyChangedCallback(changeCallback);


        confirmInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The lookup runs only on focus loss, not when the field gains focus.
                if (!hasFocus) {

                    //let keyboard hide
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //on out of focus listener
                            viewModel.fetchBankByRoutingNumber(new ResponseCallback<Label>() {
                                @Override
                                public void onResponse(Result<Label> result) {
                                    // Every response calls notifyRoutingNumberInvalid: true on
                                    // success, false on failure; only success also sets the
                                    // nickname from the returned label's text.
                                    if (result.isSuccess()) {
                                        viewModel.notifyRoutingNumberInvalid(true);
                                        viewModel.setNickname(result.getValue().getText());
                                    }else {
                                       viewModel.notifyRoutingNumberInvalid(false);
                                    }
                                }
                            });
                        }
                    },500);

                }
            }
        });



        setTitle(getString(R.string.autopay_change_account));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no property change reaches a destroyed activity.
        viewModel.removeOnPropertyChangedCallback(changeCallback);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen("AutoPayModifyBankView");
    }

    /**
     * Shows the loading dialog and logs the modify start before submitting; the response dismisses
     * the dialog before branching, so it stays up for neither outcome.
     */
    private void saveBankChange() {
        Location location = new Location();
        location.setCity(viewModel.isChecking() ? "Checking" : "Saving");
        location.setStreet(viewModel.getBankName());
        location.setZipCode(viewModel.getRoutingNumber());
        location.setLocationId(viewModel.getAccountNumber());

        loadingDialog.show();

        AnalyticsTracker.trackScreen("AutoPayModifyBankSave");
        FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayEvent.AutoPayAction.modify_start);

        viewModel.submitAccount(new ResponseCallback<Callback>() {
            @Override
            public void onResponse(Result<Callback> result) {
                loadingDialog.dismiss();
                if (result.isSuccess()) {
                    // finish only schedules the close, so the completion analytics below still
                    // run.
                    finishWithSuccess();
                    AnalyticsTracker.trackScreen("AutoPayModifyBankComplete");
                    FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayEvent.AutoPayAction.modify_complete);

                } else {
                    // The message is resolved from the result's error; the dialog is tagged
                    // error_dialog.
                    AlertDialogFragment.newInstance("Error", ErrorMessages.resolveErrorMessage(AutoPayChangeBankActivity.this, result.getError())).show(getSupportFragmentManager(), "error_dialog");
                }
            }
        });
    }

    /**
     * A valid form is submitted; otherwise validateAll fills the error map and announceChanges
     * reads it aloud when accessibility is on.
     */
    @Override
    public void onStickyCTAClick(View v) {
        if (viewModel.isFormValid()) {
            saveBankChange();
        }else {
            viewModel.validateAll();
            announceChanges();
        }
    }

    /**
     * Wired in onCreate to the bank logo; the bank icon opens the account help and the save button
     * opens the terms page, while submission goes through the footer's onStickyCTAClick.
     */
    private void onRoutingHelpClick(View v) {
        showRoutingNumberModal();
    }

    private void onAccountHelpClick(View v) {
        showAccountNumberModal();
    }

    private void onTermsClick(View v) {
        openTermsPage();
    }

    private void showAccountNumberModal() {
        // The image is passed as a drawable resource id, and ModalActivity reads title, body and
        // image from these extras.
        Intent intent = new Intent(getHostActivity(), ModalActivity.class);
        intent.putExtra("modalTitle", getString(R.string.modal_account_number_title));
        intent.putExtra("modalBody", getString(R.string.modal_account_number_body));
        intent.putExtra("modalImage", R.drawable.img_modal_check_account);

        startActivity(intent);

    }

    private void showRoutingNumberModal() {
        Intent intent = new Intent(getHostActivity(), ModalActivity.class);
        intent.putExtra("modalTitle", getString(R.string.modal_routing_number_title));
        intent.putExtra("modalBody", getString(R.string.modal_routing_number_body));
        intent.putExtra("modalImage", R.drawable.img_modal_check_routing);

        startActivity(intent);
    }

    /**
     * Sends one announcement per entry in the error map, with key and value joined with nothing
     * between them; returns at once when accessibility is off, and sends nothing for an empty map.
     */
    private void announceChanges(){
        if (!accessibilityManager.isEnabled()) {
            return;
        }

        Set<Map.Entry<String, String>> entries = viewModel.getErrors().entrySet();

        Iterator i = entries.iterator();

        while (i.hasNext()) {
            Map.Entry pair = (Map.Entry) i.next();

            String key = (String) pair.getKey();

            String value = (String) pair.getValue();

            // Each iteration obtains its own event from the platform pool.
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(getClass().getName());
            event.setPackageName(getPackageName());
            event.getText().add(key + value);


            accessibilityManager.sendAccessibilityEvent(event);

        }
    }

    private void openTermsPage(){
        // The terms URL and title come from string resources, and WebviewActivity reads them under
        // these keys.
        Intent intent = new Intent(getHostActivity(), WebviewActivity.class);
        intent.putExtra("activity_title", getString(R.string.autopay_terms_conditions_title));
        intent.putExtra("webview_url", getString(R.string.payment_autopay_terms_url));
        startActivity(intent);
    }

    private void finishWithSuccess() {
        // The Intent carries no extras, so the caller gets only the result code.
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        finish();
    }

}
