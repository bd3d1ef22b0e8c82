/*
 * Hosts the make-or-modify payment form: it binds the PaymentPresenter to the layout, routes taps
 * to wallet, date, option, continue and delete actions, and chains child screens through request
 * codes. Continue opens PaymentReviewActivity with request 813; an OK result from it opens
 * PaymentConfirmationActivity with 814, and an OK result from that finishes this screen with a
 * result string. Adding a wallet item goes from the wallet sheet to the save-to-wallet sheet to
 * IFrameActivity with 815 or 816, and the item that comes back is selected in the presenter. The
 * editingPayment flag, set in createViewModel from whether the intent carries
 * argBillingHistoryItem, switches the title, analytics, extras and result string.
 */
package com.draratix.mobile.ui.billing.payment;

import analytics.AccessibilityAnnouncer;
import analytics.AnalyticsTracker;
import analytics.CurrencyTextWatcher2;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;
import analytics.PaymentTracker;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import api.Result;
import api.ServiceLocator;

import app.binding.PaymentFormBinding2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.AlertDialogFragment;
import app.dialog.OptionsSheetDialogFragment;
import app.dialog.OptionsSheetDialogFragment.OptionSheetItem;

import app.model.AccountActivity;
import app.model.CreditCard;
import app.model.PaymentType;
import app.model.Settings;

import app.util.DateUtils2;

import app.wallet.WalletSheetDialogFragment;

import app.chart.LoadingDialog;

import com.draratix.mobile.ui.billing.wallet.IFrameActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import accountpicker.BaseActivity;

/**
 * Implements the accessibility, wallet-sheet and options-sheet callbacks itself, so the
 * accessibility manager and both sheets call back into this activity directly.
 */
public class PaymentActivity extends BaseActivity<PaymentPresenter> 
        implements AccessibilityManager.AccessibilityStateChangeListener, WalletSheetDialogFragment.WalletSheetCallback, OptionsSheetDialogFragment.Callback {

    private Button submitButton;
    private TextInputEditText amountInput;
    private AccessibilityManager accessibilityManager;
    /**
     * Kept so onDestroy can unregister the same callback instance that onCreate added to the
     * presenter.
     */
    private Observable.OnPropertyChangedCallback bindingCallback;
    /**
     * True when the launching intent carries argBillingHistoryItem; set in createViewModel and
     * read by onCreate, onContinue, the review and confirmation extras and the choice of result
     * string.
     */
    private boolean editingPayment;
    /**
     * Records which kind of item the pending save-to-wallet choice applies to; showSaveWalletSheet
     * writes it and onOptionSelected reads it, because the options sheet callback reports only the
     * chosen id.
     */
    private boolean addingBank = true;
    /**
     * Shown by submitPayment and dismissed in onSubmitResult on both success and failure.
     */
    private LoadingDialog progressDialog;
    /**
     * Held in a field so the picker built in showDatePicker reports the chosen day to onDateSet.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = this::onDateSet;

    private void openWalletSheet() {
        Bundle args = new Bundle();
        // The presenter's list is copied into a new ArrayList, and a null list becomes an empty
        // one, because the bundle accepts only an ArrayList of parcelables.
        args.putParcelableArrayList("KEY_LIST", new ArrayList<>( (viewModel.getPaymentMethods() == null) ? new ArrayList<CreditCard>() : viewModel.getPaymentMethods()));
        args.putParcelable("KEY_SELECTED_ITEM", viewModel.getPaymentMethod());
        // The flags byte is put only for budget plans; otherwise the key is absent from the
        // arguments.
        if (viewModel.isBudgetPlan()) {
            args.putByte("KEY_FLAGS", (byte) 1);
        }
        // Selections from this sheet come back through onItemSelected.
        WalletSheetDialogFragment.Companion.newInstance(args, this).show(getSupportFragmentManager(), "wallet_sheet");
        FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.switch_payment_method);
    }

    private void showSaveWalletSheet(boolean isBank) {
        // Must be stored before the sheet shows, because onOptionSelected reads it to choose the
        // bank or card payment type and request code 815 or 816.
        addingBank = isBank;
        ArrayList<OptionSheetItem> options = new ArrayList<>();
        // onOptionSelected compares the returned id against these two ids, and only 817 sets
        // save_to_wallet to true.
        options.add(new OptionSheetItem(817, getString(R.string.add_sheet_save_to_wallet)));
        options.add(new OptionSheetItem(818, getString(R.string.add_sheet_do_not_save_to_wallet)));
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", isBank ? getString(R.string.add_sheet_title_bank) : getString(R.string.add_sheet_title_card));
        args.putParcelableArrayList("KEY_LIST", options);
        OptionsSheetDialogFragment.newInstance(args).show(getSupportFragmentManager(), "save_wallet_sheet");
        AnalyticsTracker.trackScreen(addingBank ? "AddBankNewWallet" : "AddCardNewWallet");
    }

    private void sendPaymentUpdatedBroadcast() {
        // Sent only from onSubmitResult after a successful submit.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("payment-updated"));
    }

    private void finishWithResult(String result) {
        Intent data = new Intent();
        data.putExtra("paymentResult", result);
        // -1 is Activity.RESULT_OK, so the caller receives the string under paymentResult as a
        // success.
        setResult(-1, data);
        finish();
    }

    private void showSaveBankSheet() { showSaveWalletSheet(true); }
    private void showSaveCardSheet() { showSaveWalletSheet(false); }

    private void bindLoadCallback() { viewModel.loadPaymentDetails(result -> this.onLoadResult(result)); }
    /**
     * The progress dialog is shown before the call, and onSubmitResult dismisses it.
     */
    private void submitPayment() { progressDialog.show(); viewModel.submitPayment(result -> this.onSubmitResult(result)); }
    /**
     * Marks data as not loaded before asking the presenter for payment methods;
     * onExistingPaymentLoaded handles the outcome.
     */
    private void loadPaymentData() { viewModel.setDataLoaded(false); viewModel.ensurePaymentMethodsLoaded(result -> this.onExistingPaymentLoaded(result)); }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 812 with RESULT_OK selects the item returned under RESULT_WALLET_ITEM; a null
        // item leaves the current method unchanged.
        if (requestCode == 812 && resultCode == -1) {
            CreditCard selectedCard = data.getParcelableExtra("RESULT_WALLET_ITEM");
            if (selectedCard != null) {
                viewModel.setPaymentMethod(selectedCard);
            }
        }
        
        // Review screen result: on OK the confirmation number, or an empty string when it is
        // missing, becomes the payment description, and the confirmation screen is launched with
        // 814, carrying theme, storm mode, the editing flag, payment, account and the secondary
        // contact values passed back from review.
        if (requestCode == 813) {
            if (resultCode == -1) {
                String confirm = data.getStringExtra("confirmationNumber");
                if (confirm == null) {
                    confirm = "";
                }
                
                viewModel.getPaymentModel().setDescription(confirm);
                Intent confirmIntent = new Intent(this, PaymentConfirmationActivity.class);
                confirmIntent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
                confirmIntent.putExtra("is_storm_mode", getIntent().getBooleanExtra("is_storm_mode", false));
                confirmIntent.putExtra("editing_payment", editingPayment);
                confirmIntent.putExtra("payment_details", viewModel.getPaymentModel());
                confirmIntent.putExtra("customer_details", viewModel.getAccount());
                confirmIntent.putExtra("secondaryEmail", data.getStringExtra("secondaryEmail"));
                confirmIntent.putExtra("secondaryNumber", data.getStringExtra("secondaryNumber"));
                startActivityForResult(confirmIntent, 814);
            } else if (resultCode == 0 && data != null) {
                if (data.getIntExtra("errorCode", 0) == 837)
                    finish();
            }
        }
        
        // Confirmation always answers OK with autopay_enrolled, and enrollment is checked first,
        // so an edited payment with enrollment still reports resultEnrollAutoPay; without
        // enrollment, editingPayment chooses modified over made.
        if (requestCode == 814 && resultCode == -1) {
            String resultType;
            boolean isAutopay = data.getBooleanExtra("autopay_enrolled", false);
            if (isAutopay) {
                resultType = "resultEnrollAutoPay";
            } else if (editingPayment) {
                resultType = "resultPaymentModified";
            } else {
                resultType = "resultPaymentMade";
            }
            finishWithResult(resultType);
        }
        
        // Results from IFrameActivity for bank (815) or card (816) entry; only an intent carrying
        // new_wallet_item is handled.
        if ((requestCode == 815 || requestCode == 816) && resultCode == -1 && data.hasExtra("new_wallet_item")) {
            CreditCard addedItem = data.getParcelableExtra("new_wallet_item");
            if (addedItem != null) {
                // Temporary items are selected for this payment but are not added to the wallet
                // list and produce no toast or event.
                if (!addedItem.isTemporary()) {
                    int toastRes;
                    String prefTag;
                    // Position 1 gets the bank toast and the Echeck tag; any other position is
                    // treated as a card.
                    if (addedItem.getPosition() == 1) {
                        toastRes = R.string.wallet_bank_added_success_toast;
                        prefTag = "EcheckAddNewWallet";
                    } else {
                        toastRes = R.string.wallet_card_added_success_toast;
                        prefTag = "CardAddNewWallet";
                    }
                    
                    AnalyticsTracker.trackEvent(prefTag, 6, addedItem.isDefault() ? "enabled" : "disabled");
                    showToast(getString(toastRes));
                    viewModel.getPaymentMethods().add(addedItem);
                }
                // Runs for temporary and saved items alike, so the new item always becomes the
                // current payment method.
                viewModel.setPaymentMethod(addedItem);
            }
        }
    }

    @Override public void onBackPressed() { super.onBackPressed(); }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, otherwise the storm
        // style does not reach the inflated views.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        // The load result goes to onLoadResult, which may open the maintenance screen.
        bindLoadCallback();
        
        PaymentFormBinding2 binding = (PaymentFormBinding2) DataBindingUtil.setContentView(this, R.layout.activity_payment);
        binding.setPaymentViewModel(viewModel);
        amountInput = binding.inputEdit;
        submitButton = binding.submitButton;
        
        binding.cvvInput.setOnClickListener((v) -> onWalletClick(v));
        binding.rootLayout.setOnClickListener(v -> onSaveBankClick(v));
        binding.contentLayout.setOnClickListener(v -> onSaveCardClick(v));
        binding.expiryInput.setOnClickListener(v -> onDateClick(v));
        binding.footerContainer.setOnClickListener(v -> onOptionZeroClick(v));
        binding.cardDetails.setOnClickListener(v -> onOptionOneClick(v));
        binding.cvvContainer.setOnClickListener(v -> onOptionTwoClick(v));
        binding.cardContainer.setOnClickListener(v -> onOptionThreeClick(v));
        binding.submitButton.setOnClickListener(v -> onContinueClick(v));
        binding.cardTitle.setOnClickListener(v -> onDeleteClick(v));
        
        setupToolbar();
        progressDialog = new LoadingDialog(this);
        amountInput.addTextChangedListener(new CurrencyTextWatcher2(amountInput));
        
        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so the amount field never shows the cut, copy and paste menu.
        amountInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) { return false; }
            @Override public void onDestroyActionMode(ActionMode mode) { }
            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
        });
        
        // The manager is kept so isEnabled can be checked when toggling the button and on
        // continue; the listener is removed in onDestroy.
        AccessibilityManager manager = (AccessibilityManager) getSystemService("accessibility");
        accessibilityManager = manager;
        manager.addAccessibilityStateChangeListener(this);
        
        this.bindingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Binding properties that affect whether the form can be submitted
                if (propertyId == 942 || propertyId == 494) {
                    // With a screen reader on, the button stays enabled even when the form is not
                    // ready, so onContinue can run validation and announce the errors.
                    PaymentActivity.this.submitButton.setEnabled(PaymentActivity.this.viewModel.isReadyForSubmit() || PaymentActivity.this.accessibilityManager.isEnabled());
                }
            }
        };
        viewModel.addOnPropertyChangedCallback(this.bindingCallback);
        
        // When editingPayment is set, the history item is loaded here and loaded again in
        // onExistingPaymentLoaded after payment methods load successfully.
        if (editingPayment) {
            AccountActivity historyItem = getIntent().getParcelableExtra("argBillingHistoryItem");
            viewModel.loadExistingPayment(historyItem);
        } else {
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.makePaymentStart);
        }
        
        // Called after the property callback is registered, so any property change it triggers
        // reaches the submit button.
        loadPaymentData();
        setTitle(getString(editingPayment ? R.string.modify_payment_title : R.string.make_payment_title));
    }

    @Override public void onDestroy() {
        // Unregisters what onCreate registered; without this the presenter and the accessibility
        // manager would keep references to the destroyed activity.
        viewModel.removeOnPropertyChangedCallback(bindingCallback);
        accessibilityManager.removeAccessibilityStateChangeListener(this);
        super.onDestroy();
    }

    @Override public void onAccessibilityStateChanged(boolean enabled) {
        // Same rule as the binding callback: the button is enabled when the form is ready or
        // accessibility is on.
        submitButton.setEnabled(viewModel.isReadyForSubmit() || accessibilityManager.isEnabled());
    }
    
    @Override protected void onResume() {
        super.onResume();
        ScreenTrackingKt.trackActivityScreen(this, ScreenName.PaymentView);
    }

    @Override public PaymentPresenter createViewModel() {
        AccountActivity existingData = null;
        // The presence of the extra decides edit mode, not its value; a present but null item
        // still sets editingPayment to true and passes null to the presenter.
        if (getIntent().hasExtra("argBillingHistoryItem")) {
            existingData = getIntent().getParcelableExtra("argBillingHistoryItem");
            editingPayment = true;
        } else {
            editingPayment = false;
        }
        return new PaymentPresenter(existingData, ServiceLocator.provideAuthenticator(getApplication()), ServiceLocator.provideStorage(getApplication()), ServiceLocator.providePushService(getApplication()), ServiceLocator.provideLocationService(this), ServiceLocator.provideSettingsStore(this));
    }

    public void onContinue() {
        // Validation and spoken errors happen only when accessibility is on and the form is not
        // ready; every other case opens the review screen.
        if (accessibilityManager.isEnabled() && !viewModel.isReadyForSubmit()) {
            viewModel.validate();
            AccessibilityAnnouncer.announceEvents(this, getClass(), viewModel.getErrors());
        } else {
            openReviewActivity();
        }
        
        // Analytics for new payments run even when the tap only announced errors; an account
        // position of 1 chooses the Echeck screen name.
        if (!editingPayment) {
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.makePaymentNext);
            AnalyticsTracker.trackScreen((viewModel.getPaymentModel().getAccount().getPosition() == 1) ? "EcheckOffer" : "CardOffer");
        }
    }

    // UI Action Methods
    private void onWalletClick(View view) { openWalletSheet(); }
    private void onSaveBankClick(View view) { showSaveBankSheet(); }
    private void onSaveCardClick(View view) { showSaveCardSheet(); }
    private void onDateClick(View view) { showDatePicker(); }
    private void onOptionZeroClick(View view) { selectOptionZero(); }
    private void onOptionOneClick(View view) { selectOptionOne(); }
    private void onOptionTwoClick(View view) { selectOptionTwo(); }
    private void onOptionThreeClick(View view) { selectOptionThree(); }
    private void onContinueClick(View view) { onContinue(); }
    private void onDeleteClick(View view) { confirmDelete(); }

    // Logic Methods
    public void openReviewActivity() {
        Intent reviewIntent = new Intent(this, PaymentReviewActivity.class);
        reviewIntent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
        // The existing payment is sent only when editing, so review sees argExistingPaymentDetails
        // only in modify mode.
        if (editingPayment) {
            reviewIntent.putExtra("argExistingPaymentDetails", viewModel.getExistingPayment());
        }
        reviewIntent.putExtra("customerDetails", viewModel.getAccount());
        // activeSeverance carries the account's isMetered value.
        reviewIntent.putExtra("activeSeverance", viewModel.getAccount().isMetered());
        reviewIntent.putExtra("argPayment", viewModel.getPaymentModel());
        // The review result comes back to onActivityResult under 813.
        startActivityForResult(reviewIntent, 813);
    }

    /**
     * Each option handler passes a fixed index from 0 to 3 to the presenter.
     */
    public void selectOptionOne() { viewModel.setPaymentOption(1); }
    public void selectOptionTwo() { viewModel.setPaymentOption(2); }
    public void selectOptionZero() { viewModel.setPaymentOption(0); }
    public void selectOptionThree() { viewModel.setPaymentOption(3); }

    public void showDatePicker() {
        Calendar today = DateUtils2.now();
        // The calendar starts from now but is reset to the presenter's payment date, so the picker
        // opens on the chosen date; get(1), get(2) and get(5) are Calendar YEAR, MONTH and
        // DAY_OF_MONTH.
        today.setTime(viewModel.getPaymentDate());
        
        DatePickerDialog picker = DatePickerDialog.newInstance(this.dateSetListener, 
                today.get(1), 
                today.get(2), 
                today.get(5));
                
        // Both bounds get the device default time zone before they are applied, so the picker
        // limits days to the presenter's earliest date and deadline in local time.
        Calendar minDate = viewModel.getEarliestPaymentDate();
        minDate.setTimeZone(TimeZone.getDefault());
        
        Calendar maxDate = viewModel.getPaymentDeadline();
        maxDate.setTimeZone(TimeZone.getDefault());
        
        picker.setMinDate(minDate);
        picker.setMaxDate(maxDate);
        picker.show(getSupportFragmentManager(), "date_dialog");
    }

    public void confirmDelete() {
        // Not cancelable, so only Yes or No closes it; No has no listener and just dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.payment_delete_alert_title));
        builder.setMessage(getString(R.string.payment_delete_alert_message));
        builder.setPositiveButton(getString(R.string.generic_yes), (dialog, which) -> onDeleteConfirmed(dialog, which));
        builder.setNegativeButton(getString(R.string.generic_no), null);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Deleting goes through submitPayment, and its success reports resultPaymentCanceled to the
     * caller.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        submitPayment();
    }

    // Callback Handlers
    private void onLoadResult(Result<Settings> result) {
        // Settings are applied only when the call succeeded and the app is down.
        if (result.isSuccess() && result.getValue().isNotificationsEnabled()) {
            openMaintenance(result.getValue());
        }
    }

    private void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // Starting from now and then setting year, month and day keeps the device time zone;
        // fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the stored date is
        // local midnight of the chosen day.
        Calendar newDate = DateUtils2.now();
        newDate.set(year, month, dayOfMonth);
        newDate.set(11, 0);
        newDate.set(12, 0);
        newDate.set(13, 0);
        newDate.set(14, 0);
        viewModel.setPaymentDate(newDate.getTime());
    }

    private void onSubmitResult(Result<?> result) {
        // Success broadcasts payment-updated and closes with resultPaymentCanceled; failure keeps
        // the screen open and shows the resolved error message in a dialog.
        if (result.isSuccess()) {
            sendPaymentUpdatedBroadcast();
            finishWithResult("resultPaymentCanceled");
        } else {
            AlertDialogFragment errorDialog = AlertDialogFragment.newInstance(
                    getString(R.string.error), 
                    ErrorMessages.resolveErrorMessage(getHostActivity(), result.getError()));
            errorDialog.show(getSupportFragmentManager(), "error_dialog");
        }
        // Dismissed after either branch, matching the show in submitPayment.
        progressDialog.dismiss();
    }

    private void onExistingPaymentLoaded(Result<?> result) {
        // A failed load only shows an error dialog; the form stays open.
        if (!result.isSuccess()) {
            AlertDialogFragment errorDialog = AlertDialogFragment.newInstance(
                    getString(R.string.error), 
                    ErrorMessages.resolveErrorMessage(getHostActivity(), result.getError()));
            errorDialog.show(getSupportFragmentManager(), "error_dialog");
        } else if (editingPayment) {
            AccountActivity item = getIntent().getParcelableExtra("argBillingHistoryItem");
            viewModel.loadExistingPayment(item);
        }
    }

    // WalletSheetCallback Implementation
    @Override public void onCancelled() { }

    @Override public void onItemSelected(int id, CreditCard item) {
        // Id 0 selects an existing item and is ignored when the item is null, 1 starts the bank
        // save flow, 2 starts the card save flow, and any other id does nothing.
        switch (id) {
            case 0:
                if (item != null) {
                    viewModel.setPaymentMethod(item);
                }
                break;
            case 1:
                showSaveWalletSheet(true);
                break;
            case 2:
                showSaveWalletSheet(false);
                break;
        }
    }

    // OptionsSheetCallback Implementation
    @Override public void onOptionSelected(int id) {
        // Starts entry of a new bank or card; addingBank, set when the save sheet was shown, picks
        // the type and request code, and the result returns to onActivityResult under 815 or 816.
        Intent intent = new Intent(getHostActivity(), IFrameActivity.class);
        intent.putExtra("customer_id", viewModel.getUserId());
        // Any id other than 817 sends save_to_wallet false; empty_wallet is true when the
        // presenter holds no payment methods.
        intent.putExtra("save_to_wallet", id == 817);
        intent.putExtra("empty_wallet", viewModel.getPaymentMethods().size() == 0);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
        
        int resultCode;
        if (addingBank) {
            intent.putExtra("payment_type", PaymentType.TYPE_BANK.getCode());
            resultCode = 815;
        } else {
            intent.putExtra("payment_type", PaymentType.TYPE_CARD.getCode());
            resultCode = 816;
        }
        
        startActivityForResult(intent, resultCode);
    }
}
