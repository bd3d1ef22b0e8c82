/*
 * Edits auto-pay settings (amount type, due-date timing and days before due) for a Charge passed
 * in the intent. Option clicks update the view model and mark it edited. The footer validates and,
 * when accepted, returns the payment info and the edited flag with RESULT_OK. A property callback
 * and an accessibility state listener are both registered in onCreate and removed in onDestroy.
 * Back navigation with edits pending asks for confirmation before leaving.
 */
package com.draratix.mobile.ui.billing.autopay;

import analytics.AnalyticsTracker;
import analytics.CurrencyTextWatcher2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.Observable;

import app.autopay.PaymentAmountViewModel;
import app.binding.ActivityAutoPaySettingsBinding;
import app.model.Charge;

import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Implements the state listener so that toggling accessibility rebuilds the options menu.
 */
public class AutoPaySettingsActivity extends BaseActivity<PaymentAmountViewModel> implements AccessibilityManager.AccessibilityStateChangeListener{

    private AccessibilityManager accessibilityManager;
    /**
     * Kept as a field because onOptionClick clears its focus and uses its window token to hide the
     * keyboard.
     */
    private TextInputEditText inputField;
    private Observable.OnPropertyChangedCallback changeCallback;

    @Override
    public PaymentAmountViewModel createViewModel() {
        // The same auto_pay_info key carries the updated payment info back to the caller.
        Charge charge = (Charge) getIntent().getSerializableExtra("auto_pay_info");
        return new PaymentAmountViewModel(charge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        ViewGroup view = findViewById(R.id.contentView);
        ActivityAutoPaySettingsBinding binding = ActivityAutoPaySettingsBinding.inflate(getLayoutInflater(), view, true);
        binding.setViewModel(viewModel);
        inputField = binding.amountInput;
        // All four containers share onOptionClick, which switches on the clicked view's id; a view
        // matching no case only clears focus, hides the keyboard and sets the edited flag.
        binding.autoPayContainer.setOnClickListener(this::onOptionClick);
        binding.footerContainer.setOnClickListener(this::onOptionClick);
        binding.autoPayOptions.setOnClickListener(this::onOptionClick);
        binding.paymentContainer.setOnClickListener(this::onOptionClick);
        // The submit button opens the days-before picker rather than submitting.
        binding.submitButton.setOnClickListener(this::showDaysBeforeDialog);

        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.autopay_settings_button));
        // Initial footer state; the callback below handles only later changes.
        setFooterEnabled(viewModel.isPaymentValid());

        changeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 942 is the data-binding id of the validity property
                if (propertyId == 942){
                    setFooterEnabled(viewModel.isPaymentValid());
                }
            }
        };
        viewModel.addOnPropertyChangedCallback(changeCallback);

        // The watcher formats the amount as it is typed.
        inputField.addTextChangedListener(new CurrencyTextWatcher2(inputField));
        inputField.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            // Returning false here stops the text selection action mode, so no copy or paste menu
            // appears on the amount field.
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });

        accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Registered with this activity; removed in onDestroy.
        accessibilityManager.addAccessibilityStateChangeListener(this);
        setTitle(getString(R.string.autopay_settings_title));
    }

    @Override
    public void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(changeCallback);
        accessibilityManager.removeAccessibilityStateChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks one of two screen names depending on the bill's auto-pay eligibility.
        AnalyticsTracker.trackScreen(viewModel.getBill().isAutoPayEligible() ? "AutoPayModifySettingOffer" : "AutoPayModifySettingOfferNew");
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        // Forces the options menu to be rebuilt whenever accessibility is turned on or off.
        invalidateOptionsMenu();
    }

    @Override
    public void onStickyCTAClick(View v) {
        // Validates first so the checks below see fresh state; the activity finishes only when
        // isPaymentValid() and hasPaymentError() both return true, and otherwise announces the
        // errors.
        viewModel.validateAmount();

        if (viewModel.isPaymentValid() && viewModel.hasPaymentError()) {

            Intent result = new Intent()
                    .putExtra("auto_pay_info", viewModel.getPaymentInfo())
                    .putExtra("auto_pay_info_changed", viewModel.isAmountEdited());

            setResult(RESULT_OK, result);
            finish();
        }else {
            announceChanges();
        }
    }

    private void showUnsavedChangesDialog() {
        // Not cancelable, so back or an outside touch cannot dismiss it. Cancel has a null
        // listener and just closes the dialog, while Exit finishes without returning a result.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.autopay_alert_settings_unsaved_title));
        builder.setMessage(getString(R.string.autopay_alert_settings_unsaved_body));
        builder.setNegativeButton(getString(R.string.generic_cancel), null);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.generic_exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    private void onOptionClick(View v) {
        // Clears focus and hides the keyboard before any option change, so editing of the amount
        // stops first.
        inputField.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(),0);

        // Total sets amount type 0, exceed sets 1, on due date sets due-date type 0, and before
        // due date sets 1.
        switch (v.getId()) {
            case R.id.total_amount_button_layout:
                viewModel.setAmountType(0);
                break;
            case R.id.amount_exceed_button_layout:
                viewModel.setAmountType(1);
                break;
            case R.id.on_due_date_button_layout:

                viewModel.setDueDateType(0);
                break;
            case R.id.before_due_date_button_layout:
                viewModel.setDueDateType(1);

                // With no day count yet (zero or less), opens the picker so the before-due option
                // gets a value.
                if (viewModel.getDaysBeforeDue() <= 0) {
                    showDaysBeforeDialog(null);
                }
                break;
        }

        // Set after any option click, even one that leaves the value unchanged, so back navigation
        // then asks for confirmation.
        viewModel.setAmountEditedFlag(true);
    }

    /**
     * The view argument is unused; onOptionClick passes null.
     */
    private void showDaysBeforeDialog(View v) {

            new AlertDialog.Builder(this)
                    .setTitle(R.string.autopay_days_before_default)
                    .setItems(R.array.autopay_time_selection_items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position of the selected item
                            viewModel.setDaysBeforeDue(which + 1);
                            viewModel.setAmountEditedFlag(true);
                        }
                    })
                    .show();

    }

    /**
     * Works like the bank-change screen's announcer, but joins key and value with ". " so the two
     * are read as separate phrases.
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

            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(getClass().getName());
            event.setPackageName(getPackageName());
            event.getText().add(key + ". " + value);


            accessibilityManager.sendAccessibilityEvent(event);

        }
    }


    @Override
    public void onBackPressed() {
        // Any option click or day pick sets this flag, and it is never cleared here, so once set
        // the dialog always precedes leaving.
        if (viewModel.isAmountEdited()) {
            showUnsavedChangesDialog();
        } else {
            finish();
        }
    }
}
