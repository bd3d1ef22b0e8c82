/*
 * Backs the billing screen: loadBill asks the service API for the current account's service
 * history, stores the returned charge lines on the meter's billing summary and rebuilds the
 * adapter with a single bill card. The fragment reads the payment getters to choose which prompt,
 * if any, to show before opening payment. The view model observes its own property changes: 210
 * re-checks network availability and 212 reloads the bill when the selected account has changed.
 * The card listener must be set with setListener before a bill is applied for the new card to
 * report events.
 */
package app.billing;

import analytics.ErrorMessages;
import analytics.OutageUtils;

import android.net.ConnectivityManager;
import android.view.accessibility.AccessibilityManager;

import accountpicker.AccountPickerViewModel;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import api.AddressApi;
import api.BillingApi;
import api.Result;
import api.ResponseCallback;
import api.ResourceStrings;
import api.ServiceApi;
import api.UnauthenticatedApi;

import app.bills.HomeCard;
import app.bills.HomeCardsAdapter;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.ChargeLine;
import app.model.Meter2;
import app.util.DateUtils2;

import app.billcard.BillCard;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class BillingViewModel extends AccountPickerViewModel {

    private final BillingApi accountSource;
    private final ServiceApi dataSource;
    private final AddressApi bankSource;
    private final ResourceStrings paymentSource;

    /**
     * Shared by all instances; formats dates as two-digit month/day and a four-digit year.
     */
    private static final SimpleDateFormat dateFormat     = DateUtils2.utilityFormatter("MM/dd/yyyy");

    /**
     * US currency formatting, for example 12.5 becomes "$12.50".
     */
    private NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    private HomeCard.CardListener   listener;
    private Observable.OnPropertyChangedCallback observer = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            switch (propertyId) {
                case 210:
                    updateNetworkAvailability();
                    break;
                case 212:
                    // The new account number is stored before loadBill runs, so the selection
                    // reflects the account whose bill is being fetched.
                    if (isSelectedAccountChanged(getCurrentAccount().getNumber())) {
                        setSelectedAccountId(getCurrentAccount().getNumber());
                        loadBill();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private final HomeCardsAdapter adapter = new HomeCardsAdapter();

    private boolean loading;
    /**
     * This screen runs no maintenance check of its own, so the no-network view never shows the
     * maintenance body here.
     */
    private boolean maintenanceMode;

    public BillingViewModel(ErrorMessages errorMessages, ServiceApi dataService,
                            BillingApi accountSource, AddressApi bankSource, UnauthenticatedApi paymentWebSource,
                            ResourceStrings paymentSource, ConnectivityManager connectivityManager, AccessibilityManager accessibilityManager) {
        this.dataSource = dataService;
        this.accountSource = accountSource;
        this.bankSource = bankSource;
        this.paymentSource = paymentSource;
        // Network availability is computed once at construction, before any property events
        // arrive.
        updateNetworkAvailability();

        // The view model observes its own notifications; see observer.
        addOnPropertyChangedCallback(observer);
    }

    private void applyBill(Meter2 bill) {
        // Previous cards are discarded, so the adapter always ends up holding exactly this one
        // collapsed bill card.
        adapter.clearCards();
        adapter.addCard(new BillCard(true).setCardListener(listener));
        adapter.setAllExpanded(false);
        setLoading(false);
    }

    public void setListener(HomeCard.CardListener listener) {
        this.listener = listener;
        // Also updates cards that already exist, since those were created with the previous
        // listener.
        adapter.setAllListeners(listener);
    }

    public boolean isBgeEnabled() {
        return BuildSettings.flavor == UtilityCompany.BGE;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public boolean isBgeOrDplEnabled() {
        return BuildSettings.flavor == UtilityCompany.BGE ||
                BuildSettings.flavor == UtilityCompany.DPL;
    }

    public boolean isBgeEasyUser() {
        // True only for the BGE flavor with loaded details showing BGEasy enrolment; without
        // details it is false.
        return this.getAccountDetails() != null &&
                BuildSettings.flavor == UtilityCompany.BGE &&
                this.getAccountDetails().isBgEasyEnrolled();
    }

    public String getBalanceText() {
        return currencyFormat.format(OutageUtils.getLastPaymentAmount(this.getCurrentAccount()));
    }

    public String getDueDateText() {
        // getLastPaymentDate is called twice: once to test for null and once to format, with "--"
        // when no date exists.
        return OutageUtils.getLastPaymentDate(this.getCurrentAccount()) != null
                ? dateFormat.format(OutageUtils.getLastPaymentDate(this.getCurrentAccount()))
                : "--";
    }

    public boolean hasAutomaticPayment() {
        return this.getAccountDetails() != null && this.getAccountDetails().isAutoPay();
    }

    public boolean hasScheduledPayment() {
        // True when the account has payment history but no pending payment.
        return !OutageUtils.hasPendingPaymentForAccount(this.getCurrentAccount()) &&
                OutageUtils.hasPaymentHistory(this.getCurrentAccount());
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

    public void loadBill() {
        // Without a current account nothing loads and the loading flag is left unchanged.
        if (dataSource.getCurrentAccount() == null) {
            return;
        }

        setLoading(true);
        dataSource.getServiceHistory(dataSource.getCurrentAccount(),
                new ResponseCallback<List<ChargeLine>>() {
                    @Override
                    public void onResponse(Result<List<ChargeLine>> result) {
                        // Charge lines are written onto the account's meter before applyBill
                        // rebuilds the card, then property 212 tells observers a bill was applied.
                        dataSource.getCurrentAccount().getMeter().getBillingSummary().setChargeLines(result.getValue());
                        applyBill(dataSource.getCurrentAccount().getMeter());
                        notifyPropertyChanged(212);
                    }
                });
    }

    public final void refresh() {
        updateNetworkAvailability();
        adapter.setAllExpanded(true);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Notifying 494 lets bound views re-read isLoading.
        notifyPropertyChanged(494);
    }
}
