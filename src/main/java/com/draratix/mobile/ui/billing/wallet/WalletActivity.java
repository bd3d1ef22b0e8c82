/*
 * Shows the customer's saved payment methods and starts the add, edit and delete flows for them.
 * PaymentViewModel owns the item list and WalletAdapter renders it. A property-change observer
 * pushes list replacements into the adapter and reacts to other view model signals. Add and edit
 * open IFrameActivity with request codes 488 (add card), 489 (add bank), 490 (edit bank) and 491
 * (edit card). onActivityResult maps an OK result to a toast and analytics, then reloads the list
 * or, in OTP mode, finishes. Delete asks for confirmation, calls the view model, and reloads on
 * success.
 */
package com.draratix.mobile.ui.billing.wallet;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.WalletEvent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import api.Result;
import api.ResponseCallback;
import api.ServiceLocator;

import accountpicker.BaseActivity;

import app.binding.CollapsingToolbarBinding2;

import app.chart.LoadingDialog;

import com.draratix.mobile.ui.common.MainActivity;
import com.ifactorconsulting.acelectric.R;

import app.dialog.AlertDialogFragment;

import app.model.CreditCard;
import app.model.PaymentType;

import app.wallet.HeaderViewModel;
import app.wallet.PaymentViewModel;

public class WalletActivity extends BaseActivity<PaymentViewModel> implements WalletAdapter.WalletItemListener {

    private WalletAdapter adapter;

    /**
     * Registered on the view model in onCreate and removed in onDestroy, so later notifications no
     * longer reach this destroyed activity.
     */
    private Observable.OnPropertyChangedCallback dataObserver;
    private LoadingDialog progressDialog;
    /**
     * Read from the launching intent on each resume; when true, a successful add or edit closes
     * the wallet instead of reloading it.
     */
    private boolean otpMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate; the same extra is forwarded to every
        // IFrameActivity launch so the form matches.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }

        super.onCreate(savedInstanceState);

        CollapsingToolbarBinding2 binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);
        binding.setViewModel(viewModel);
        // Attach the adapter to the view
        RecyclerView recyclerView = binding.recyclerList;

        // Two views start the card flow and two start the bank flow; each handler only forwards to
        // its flow.
        binding.subtitleText.setOnClickListener(this::onAddCardPrimaryClick);
        binding.avatarImage.setOnClickListener(this::onAddCardSecondaryClick);
        binding.titleText.setOnClickListener(this::onAddBankPrimaryClick);
        binding.backImage.setOnClickListener(this::onAddBankSecondaryClick);

        // Finish the UI setup
        setupToolbar();

        progressDialog = new LoadingDialog(this);

        // The adapter starts with the view model's current list; later replacements reach it
        // through the observer's setItems call.
        adapter = new WalletAdapter(viewModel.getItems(), this);
        recyclerView.setAdapter(adapter);

        dataObserver = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 942) {
                    invalidateOptionsMenu();
                }

                if(propertyId == 1031) {
                    adapter.setItems(viewModel.getItems());
                }

                if (propertyId == 252) {
                    showExpiredWarning();
                }

                // Brings an existing MainActivity to the front on its home tab rather than
                // stacking a new one, then closes the wallet.
                if (propertyId == 15) {
                    // Return to home
                    Intent intent = new Intent(WalletActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("com.draratix.mobile.activity.navigation_selection", R.id.action_home);
                    startActivity(intent);
                    finish();
                }
            }
        };
        viewModel.addOnPropertyChangedCallback(dataObserver);

        setTitle(getString(R.string.wallet_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, including the return from IFrameActivity. Because
        // onActivityResult is delivered before onResume, it sees the otpMode value read on the
        // earlier resume.
        otpMode = getIntent().getBooleanExtra("com.draratix.mobile.activity.OTP_MODE", false);
        viewModel.loadWalletItems();
    }

    @Override
    public void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(dataObserver);
        super.onDestroy();
    }

    @Override
    public PaymentViewModel createViewModel() {
        // customer_number may be absent, giving a null id; the cash-only flag defaults to false.
        String customerId = getIntent().getStringExtra("customer_number");
        Boolean isCashOnly = getIntent().getBooleanExtra("is_cash_only", false);
        return new PaymentViewModel(
                customerId,
                isCashOnly,
                ServiceLocator.provideStorage(this),
                ServiceLocator.providePushService(this),
                ServiceLocator.provideAuthenticator(this)
        );
    }

    // ---------------------------------------------------------------------------------------------
    // Add
    // ---------------------------------------------------------------------------------------------

    private void onAddCardPrimaryClick(View v) {
        startAddCardFlow();
    }

    private void onAddCardSecondaryClick(View v) {
        startAddCardFlow();
    }

    private void onAddBankPrimaryClick(View v) {
        startAddBankFlow();
    }

    private void onAddBankSecondaryClick(View v) {
        startAddBankFlow();
    }

    private void startAddBankFlow() {
        String customerId = getIntent().getStringExtra("customer_number");
        Intent intent = new Intent(WalletActivity.this, IFrameActivity.class);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
        intent.putExtra("payment_type", PaymentType.TYPE_BANK.getCode());
        // Tells the form whether the wallet is empty at launch; for example, zero items sends
        // true.
        intent.putExtra("empty_wallet", viewModel.getItems().size() == 0);
        // Request code 489 selects the bank-added toast in onActivityResult; the start event is
        // logged right after the launch.
        startActivityForResult(intent, 489);
        FirebaseAnalyticsLogger.logEventWithParams(WalletEvent.INSTANCE, WalletEvent.WalletAction.add_bank_start);
    }

    private void startAddCardFlow() {
        String customerId = getIntent().getStringExtra("customer_number");
        Intent intent = new Intent(WalletActivity.this, IFrameActivity.class);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("payment_type", PaymentType.TYPE_CARD.getCode());
        intent.putExtra("empty_wallet", viewModel.getItems().size() == 0);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
        // Request code 488 selects the card-added toast in onActivityResult.
        startActivityForResult(intent, 488);
        FirebaseAnalyticsLogger.logEventWithParams(WalletEvent.INSTANCE, WalletEvent.WalletAction.add_card_start);
    }

    private void refreshWallet() {
        viewModel.loadWalletItems();
    }

    // ---------------------------------------------------------------------------------------------
    // Expired
    // ---------------------------------------------------------------------------------------------

    private void showExpiredWarning() {
        String title = getString(R.string.wallet_item_expired_title);
        String message = getString(R.string.wallet_item_expired_warning);
        AlertDialogFragment alert = AlertDialogFragment.newInstance(title, message);
        alert.show(getSupportFragmentManager(), "error_dialog");
    }

    // ---------------------------------------------------------------------------------------------
    // WalletItemListener
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onItemAction(int action, HeaderViewModel item) {
        CreditCard walletItem = item.getWalletItem();
        // 10 is the edit action, anything else deletes
        if (action == 10) {
            Intent intent;
            int requestCode;
            // Bank and card edits differ only in payment type and request code (490 bank, 491
            // card). Both send the billing name, which IFrameActivity filled from the form's
            // Token, as wallet_item_id, and both take the customer id from the view model rather
            // than the intent.
            if (item.isBank()) {
                intent = new Intent(WalletActivity.this, IFrameActivity.class);
                intent.putExtra("customer_id", viewModel.getCustomerId());
                intent.putExtra("wallet_item_id", walletItem.getBillingName());
                intent.putExtra("payment_type", PaymentType.TYPE_BANK.getCode());
                intent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
                requestCode = 490;
            } else {
                intent = new Intent(WalletActivity.this, IFrameActivity.class);
                intent.putExtra("customer_id", viewModel.getCustomerId());
                intent.putExtra("wallet_item_id", walletItem.getBillingName());
                intent.putExtra("payment_type", PaymentType.TYPE_CARD.getCode());
                intent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
                requestCode = 491;
            }
            startActivityForResult(intent, requestCode);

        } else {

            // Delete needs confirmation. With setCancelable(false) below, back does not dismiss
            // the dialog, so the user must pick delete or cancel, and cancel does nothing.
            AlertDialog.Builder b = new AlertDialog.Builder(WalletActivity.this);
            String message;
            if (item.isBank()) {
                b.setTitle(getString(R.string.delete_bank_dialog_title));
                message = getString(R.string.delete_bank_dialog_body);
            } else {
                b.setTitle(getString(R.string.delete_card_dialog_title));
                message = getString(R.string.delete_card_dialog_body);
            }
            b.setMessage(message);

            b.setPositiveButton(getString(R.string.wallet_delete_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dlg, int sumthin) {
                    deleteWalletItem(walletItem);
                }
            });

            b.setNegativeButton(getString(R.string.generic_cancel), null);
            b.setCancelable(false);
            b.show();
        }
    }

    private void deleteWalletItem(final CreditCard item) {
        // The progress dialog is dismissed first in the callback, whatever the outcome.
        progressDialog.show();
        viewModel.deleteItem(item, new ResponseCallback<Boolean>() {
            @Override
            public void onResponse(Result<Boolean> result) {
                progressDialog.dismiss();
                // Success picks the toast by position: 1, which IFrameActivity assigns to CHQ and
                // SAV, means bank, and anything else means card; the list is then reloaded.
                if (result.isSuccess()) {
                    // Show toast
                    if (item.getPosition() == 1) {
                        showToast(getString(R.string.wallet_bank_deleted_success_toast));
                    } else {
                        showToast(getString(R.string.wallet_card_deleted_success_toast));
                    }
                    FirebaseAnalyticsLogger.logEventWithParams(WalletEvent.INSTANCE, WalletEvent.WalletAction.delete_payment_method);
                    refreshWallet();
                } else {
                    // Show an error message
                    if (!isFinishing()) {
                        // Skipped when the activity is finishing, so no dialog is shown on a
                        // closing screen; the error text is resolved by ErrorMessages.
                        String message = ErrorMessages.resolveErrorMessage(getHostActivity(), result.getError());
                        AlertDialogFragment alert = AlertDialogFragment.newInstance(getString(R.string.error), message);
                        alert.show(getSupportFragmentManager(), "error_dialog");
                    }
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Activity Handling
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled form, such as leaving IFrameActivity with back,
        // changes nothing here beyond the reload onResume performs.
        if (resultCode == Activity.RESULT_OK) {
            // Both edit codes share one toast and event; an unlisted code skips the switch but
            // still reaches the finish-or-reload step.
            switch (requestCode) {
                case 488:
                    showToast(getString(R.string.wallet_card_added_success_toast));
                    AnalyticsTracker.trackScreen("AddWalletComplete");
                    FirebaseAnalyticsLogger.logEventWithParams(WalletEvent.INSTANCE, WalletEvent.WalletAction.add_card_complete);
                    break;
                case 489:
                    showToast(getString(R.string.wallet_bank_added_success_toast));
                    AnalyticsTracker.trackScreen("AddWalletComplete");
                    FirebaseAnalyticsLogger.logEventWithParams(WalletEvent.INSTANCE, WalletEvent.WalletAction.add_bank_complete);
                    break;
                case 490:
                case 491:
                    showToast(getString(R.string.wallet_item_edited_success_toast));
                    FirebaseAnalyticsLogger.logEventWithParams(WalletEvent.INSTANCE, WalletEvent.WalletAction.edit_payment_method);
                    break;
            }

            // In OTP mode the wallet closes right after a successful add or edit, returning to
            // whatever launched it.
            if (otpMode) {
                finish();
            } else {
                refreshWallet();
            }
        }
    }
}
