/*
 * Drives the storm-mode billing screen: it inflates the pay-bill layout, binds it to a
 * BillingViewModel, and turns button taps and bill-card events into launches of the payment,
 * wallet or account-history activities. propertyCallback is built in onCreate, registered in
 * onCreateView and removed in onDestroyView, so onCreate must run before the view exists. Property
 * changes from the view model either start a guarded bill refresh or stop the pull-to-refresh
 * spinner. When the wallet opened by openWallet returns, the scroll view goes back to the top and
 * the bill reloads.
 */
package app.billing;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import accountpicker.BaseFragment;
import accountpicker.AccountPickerViewModel.Style;

import api.ServiceLocator;

import app.binding.StormPayBillBinding;
import app.bills.HomeCard;

import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.Locale;

/**
 * Implements HomeCard.CardListener so that bill cards in the view model's adapter can report taps
 * through onCardEvent once onCreateView calls setListener(this).
 */
public class BillingFragment extends BaseFragment<BillingViewModel> implements HomeCard.CardListener {

    /**
     * Only openWallet starts for a result with this code; openCashOnlyWallet uses startActivity,
     * so closing that wallet does not reload the bill.
     */
    private static final int WALLET_ACTIVITY_REQUEST = 98;

    private Observable.OnPropertyChangedCallback propertyCallback;

    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView  scrollView;

    /**
     * Refreshes only when no bill, account-list or account-details load is running, so repeated
     * property events don't stack overlapping requests.
     */
    private void fetchBill(boolean loading) {
        if (!viewModel.isLoading() && !viewModel.isLoadingAccounts() && !viewModel.isLoadingAccountDetails()) {
            viewModel.refreshCurrentAccount(loading);
        }
    }

    private void onPayButtonClick(View v) {
        showPaymentPrompt();
    }

    private void onAccountButtonClick(View v) {
        openAccountActivity();
    }

    private void onWalletButtonClick(View v) {
        openCashOnlyWallet();
    }

    private void onDismissButtonClick(View v) {
        // loadBill fetches fresh charge lines, and refresh re-checks the network and re-expands
        // every card.
        viewModel.loadBill();
        viewModel.refresh();
    }

    /**
     * With paymentOnly false, the wallet opens in OTP mode and the enable screen is tracked.
     * customer_number and is_cash_only are added only once account details are loaded.
     */
    private void openWallet(boolean paymentOnly) {
        Intent intent = new Intent(getActivity(), WalletActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        if (viewModel.getAccountDetails() != null) {
            intent.putExtra("customer_number", viewModel.getAccountDetails().getRateInfo().getCustomerNumber());
            intent.putExtra("is_cash_only", viewModel.getAccountDetails().isVerified());
        }

        if (!paymentOnly) {
            intent.putExtra("com.draratix.mobile.activity.OTP_MODE", true);
            AnalyticsTracker.trackScreen("OneTouchPayEnableBillCard");
        }

        // Started for a result so that onActivityResult can scroll back up and reload the bill
        // once the wallet closes.
        startActivityForResult(intent, WALLET_ACTIVITY_REQUEST);
    }

    private void openPayment() {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        intent.putExtra("is_storm_mode", true);
        startActivity(intent);
    }

    private void showPaymentPrompt() {
        // With no account details there is nothing to check, so the tap does nothing.
        if (viewModel.getAccountDetails() == null) {
            return;
        }

        String title   = "";
        String message = "";
        boolean clear = false;

        // Only the first matching case is used, in the order BGEasy enrolment, autopay, scheduled
        // payment; if none matches, clear is set and payment opens with no dialog.
        if (viewModel.isBgeEasyUser()) {
            title = getString(R.string.payment_bgeasy_user_title);
            message = getString(R.string.payment_bgeasy_user_message);
        } else if (viewModel.hasAutomaticPayment()) {
            title = getString(R.string.payment_existing_automatic_title);
            message = getString(R.string.payment_existing_automatic_message);
        } else if (viewModel.hasScheduledPayment()) {
            title = getString(R.string.payment_existing_scheduled_title);
            // The scheduled-payment message is filled with the currency-formatted balance and the
            // due date, which is "--" when there is no last payment date.
            message = String.format(Locale.US,
                    getString(R.string.payment_existing_scheduled_message), viewModel.getBalanceText(), viewModel.getDueDateText());
        } else {
            clear = true;
        }

        if (!clear) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.generic_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openPayment();
                }
            });
            builder.setNegativeButton(getString(R.string.generic_cancel), null);
            // Not cancelable, so the dialog closes only through Continue, which opens payment, or
            // Cancel, which does nothing.
            builder.setCancelable(false);
            builder.show();
        } else {
            openPayment();
        }
    }

    private void openCashOnlyWallet() {
        // Unlike openWallet, which just leaves the extras out, this needs both details and an
        // account id, or nothing opens.
        if (viewModel.getAccountDetails() == null || viewModel.getAccountDetails().getId() == null) {
            return;
        }
        String customerNumber = viewModel.getAccountDetails().getRateInfo().getCustomerNumber();
        Boolean cashOnly      = viewModel.getAccountDetails().isVerified();

        Intent intent = new Intent(getActivity(), WalletActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        intent.putExtra("customer_number", customerNumber);
        intent.putExtra("is_cash_only", cashOnly);
        startActivity(intent);
    }

    private void openAccountActivity() {
        if (viewModel.getCurrentAccount() == null) {
            return;
        }

        AnalyticsTracker.trackScreen("BillingOfferComplete");
        Intent intent = new Intent(getActivity(), AccountActivityActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", true);
        intent.putExtra("is_storm_mode", true);
        startActivity(intent);
    }

    @Override
    public BillingViewModel createViewModel() {
        return new BillingViewModel(new ErrorMessages(getContext()),
                ServiceLocator.provideAuthenticator(getContext()),
                ServiceLocator.providePushService(getContext()),
                ServiceLocator.provideLocationService(getContext()),
                ServiceLocator.provideSettingsStore(getContext()),
                ServiceLocator.provideStorage(getContext()),
                (ConnectivityManager) getActivity().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE),
                (AccessibilityManager) getActivity().getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WALLET_ACTIVITY_REQUEST) {
            // Posting defers the scroll until the view has processed pending layout, so the scroll
            // to the top is applied after the returning screen has been laid out.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollView.getTop());
                }
            });
            viewModel.loadBill();
        }
    }

    @Override
    public void onCardEvent(HomeCard.CardType cardType, Object extra) {
        // Only Bill card events act; every other card type is ignored.
        if (cardType == HomeCard.CardType.Bill) {
            boolean paymentOnly = false;
            // A non-null extra must be an Integer or the cast throws; for example 2 opens the
            // wallet for payment only, 4 shows the payment prompt instead of the wallet, and any
            // other value opens it in OTP mode.
            if (extra != null) {
                int type = (Integer) extra;
                switch (type) {
                    case 2:
                        paymentOnly = true;
                        break;
                    case 4:
                        showPaymentPrompt();
                        return;
                    default:
                        paymentOnly = false;
                        break;
                }
            } else {
                // extra is null here, so this always yields false and the wallet opens in OTP
                // mode.
                paymentOnly = Boolean.TRUE.equals(extra);
            }

            openWallet(paymentOnly);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Property 210 starts a guarded bill fetch; 212, which loadBill notifies after a
                // bill is applied, stops the spinner.
                switch (propertyId) {
                    case 210:
                        fetchBill(true);
                        break;
                    case 212:
                        refreshLayout.setRefreshing(false);
                        break;
                    case 497:
                        // Stops the spinner only while accounts are loading and account details
                        // are not; otherwise the spinner is left as it is.
                        if (!viewModel.isLoadingAccounts() || viewModel.isLoadingAccountDetails()) break;
                        refreshLayout.setRefreshing(false);
                        break;
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before inflation so the style is in place when the layout is built.
        setStyle(Style.ON_BLACK);

        StormPayBillBinding binding = StormPayBillBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        refreshLayout = binding.swipeRefresh;
        scrollView = binding.scroll;
        RecyclerView itemList = binding.itemList;

        binding.titleText.setOnClickListener((v) -> onPayButtonClick(v));
        binding.emptyText.setOnClickListener((v) -> onAccountButtonClick(v));
        binding.subtitleText.setOnClickListener((v) -> onWalletButtonClick(v));
        binding.includedToolbar.retryButton.setOnClickListener((v) -> onDismissButtonClick(v));

        viewModel.setListener(this);
        itemList.setAdapter(viewModel.getAdapter());
        // Without nested scrolling the list hands scrolling to the enclosing NestedScrollView, so
        // the cards and the rest of the screen scroll together.
        itemList.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
                // The spinner is cleared right away; the pull gesture only triggers the refresh
                // and does not wait for it.
                refreshLayout.setRefreshing(false);
            }
        });

        // Registered after refreshLayout is assigned, because the callback dereferences it.
        viewModel.addOnPropertyChangedCallback(propertyCallback);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView so the view model stops calling into a view that is
        // being torn down.
        viewModel.removeOnPropertyChangedCallback(propertyCallback);
        super.onDestroyView();
    }

}
