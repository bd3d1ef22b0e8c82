/*
 * Holds the billing screen's view state for the account chosen through the inherited account
 * picker and exposes it as bindable getters. A property callback reacts to a change of selection
 * by calling setAccount, which copies the meter's settings into bill and starts fetchBill; the
 * answer goes to onBillLoaded, and then refreshState picks one BillState from the amounts and
 * flags and notifies the bound views. Most text, style and visibility getters branch on billState,
 * so they reflect the bill only after refreshState or onBillLoaded has run. The payment-assistance
 * offer and the enrollment come from the shared PaymentArrangementState singleton through
 * updateOfferState or updateBillState, chosen by build flavor, and feed the offer, title and CTA
 * getters.
 */
package app.billing2;

import accountpicker.AccountPickerViewModel;
import analytics.AccessibilityUtils;
import analytics.BillEvent;
import analytics.FeatureFlags;
import analytics.FirebaseAnalyticsLogger;
import analytics.HomeScreenKey;
import analytics.HostNames;
import analytics.OutageUtils;
import analytics.PaymentArrangementState;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.Observable;

import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ScheduleApi;

import app.di.BuildSettings;
import app.config2.AccountType;
import app.config2.UtilityCompany;
import app.model.Account2;
import app.model.TimestampedValue;
import app.model.BillingSummary;
import app.model.Meter2;
import app.model.ChargeLine;
import app.util.DateUtils2;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.BR;
import com.ifactorconsulting.acelectric.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends AccountPickerViewModel, whose inherited getters (getCurrentAccount, getAccountDetails,
 * getAccountDetailsSummary and the loading flags) supply account data that many getters here read
 * alongside the own fields account and bill; the two sources are not always the same object.
 */
public class BillingViewModel extends AccountPickerViewModel {

    /**
     * Payment assistance offer that can be shown.
     */
    public enum OfferType {
        /**
         * Offers are assigned only by updateOfferState, updateBillState and refreshState; NONE
         * makes getCtaText, getOfferTitle and getOfferDescription return empty text.
         */
        DDE_ELIGIBLE,
        DPA_ELIGIBLE,
        DPA_REINSTATE,
        DEFAULT,
        NONE
    }

    /**
     * Enum for a user's type of enrollment if it exists.
     */
    public enum EnrollmentStatus {
        /**
         * Values are parsed by name with valueOf from PaymentArrangementState's message, so a
         * non-empty message must match one of these constant names exactly, or Enum.valueOf throws
         * IllegalArgumentException.
         */
        DPA_ENROLLED,
        DDE_ENROLLED,
        DDE_ENROLLED_DUE_DATE_PASSED,
        DPA_ACTIVE,
        NONE
    }

    /**
     * State of the selected account's bill, used to pick the texts and styles shown.
     */
    public enum BillState {
        /**
         * LOADING, ERROR and BLOCKED show no amounts in the getters. The six states
         * BILL_FINALED_NON_PAY, BILL_OVERDUE, BILL_CATCH_UP_ON_AGREEMENT, BILL_SHUTOFF_WARNING,
         * BILL_SHUTOFF_ELIGIBLE and BILL_RESTORE_SERVICE form the past-due group that
         * isPastDueOrFinaled and most text getters switch on.
         */
        ERROR,
        BLOCKED,
        LOADING,
        PREPAID,
        BILL_AVAILABLE_AUTOPAY,
        BILL_AVAILABLE,
        BILL_CREDIT,
        BILL_OVERDUE,
        BILL_CATCH_UP_ON_AGREEMENT,
        BILL_SHUTOFF_WARNING,
        BILL_SHUTOFF_ELIGIBLE,
        BILL_RESTORE_SERVICE,
        BILL_FINALED_NON_PAY,
        BILL_UNAVAILABLE
    }

    /**
     * Two decimals with no currency sign, used for the monthly installment in getEnrollmentTitle;
     * 85.5 is written as 85.50.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Used only by fetchBillDocument, to request a statement document.
     */
    private final ScheduleApi billingApi;
    /**
     * Source of every string and plural shown by the getters, including formatted strings that
     * take arguments.
     */
    private final ResourceStrings resources4;
    /**
     * US currency format, so 1234.5 is written as $1,234.50 whatever the device locale.
     */
    private final NumberFormat currencyFormat;
    /**
     * Month/day/four-digit-year pattern, used for due, read, shutoff, extended-due and
     * scheduled-payment dates.
     */
    private final SimpleDateFormat dateFormat;

    /**
     * Starts as LOADING and is written only by showLoading, onBillLoaded and refreshState.
     */
    private BillState billState;
    private OfferType offer;
    private EnrollmentStatus enrollment;
    /**
     * While true, refreshState returns at once and keeps the previous billState; it is written
     * only through setLoading.
     */
    private boolean refreshing;
    /**
     * The meter whose bill is shown; fetchBill compares it by identity to drop answers for a meter
     * that is no longer selected.
     */
    private Meter2 account;
    /**
     * The meter's settings captured by setAccount; onBillLoaded adds the fetched charge lines to
     * this same object.
     */
    private BillingSummary bill;
    /**
     * Written as a side effect of getStatusMessage and read by getBillingStatusTextStyle, so the
     * style follows the last status message computed.
     */
    private boolean clickable;
    /**
     * True from fetchBill until onBillLoaded handles the matching answer; it keeps isBusy true
     * meanwhile.
     */
    private boolean fetching;

    /**
     * Reacts to the model's own property notifications: a network change refreshes availability,
     * and a change of the selected account index reloads or refreshes the bill.
     */
    private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == BR.networkPicker) {
                updateNetworkAvailability();
            } else if (propertyId == BR.accountCount) {
                // A different account number than the stored selection means a new account: the
                // selection is recorded first, so the next notification for the same account takes
                // the else branch.
                if (isSelectedAccountChanged(getCurrentAccount().getNumber())) {
                    setSelectedAccountId(getCurrentAccount().getNumber());
                    // The meter is taken from the accounts list at the index returned by
                    // getAccountCount, and loadAccount shows the loading state while its bill is
                    // fetched.
                    loadAccount(getAccountsList().get(getAccountCount()).getMeter());
                } else {
                    Meter2 meter = getAccountsList().get(getAccountCount()).getMeter();
                    // Same account: the bill is fetched again, without the loading state, only
                    // when settings exist but hold no electric bills; refreshState then runs at
                    // once on the data already held, before that fetch answers.
                    if (meter != null && (meter.getSettings() != null && meter.getSettings().getElectricBills() == null)) {
                        setAccount(getAccountsList().get(getAccountCount()).getMeter(), false);
                    }
                    refreshState();
                }
            }
        }
    };

    public BillingViewModel() {
        super();
        offer = OfferType.NONE;
        enrollment = EnrollmentStatus.NONE;

        fetching = false;

        billingApi = DraratixMobileApplication.serviceFactory.getNetworkClient();
        resources4 = DraratixMobileApplication.serviceFactory.getStorage();

        currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
        dateFormat = DateUtils2.utilityFormatter("MM/dd/yyyy");

        // Starting in LOADING keeps isBusy true and the amount getters empty until a first state
        // is computed.
        billState = BillState.LOADING;
        refreshing = false;

        // Registered on this model itself, so notifyPropertyChanged calls made here or in the
        // parent reach the callback above.
        addOnPropertyChangedCallback(callback);
        updateNetworkAvailability();
    }


    /**
     * Returns 0 when there is no bill or due date, which getAlertText treats as due immediately.
     */
    private int daysUntilDue() {
        return bill != null && bill.getDueDate() != null ? daysBetween(new Date(), bill.getDueDate()) : 0;
    }

    /**
     * Formats the bill's read date, not its due date, and falls back to "--"; bill must be
     * non-null.
     */
    private String formatDueDate() {
        return (bill.getReadDate() != null) ? dateFormat.format(bill.getReadDate()) : "--";
    }

    /**
     * Only BILL_CREDIT has its own icon; every other state, loading and error included, gets the
     * unavailable icon.
     */
    public int getBillIconRes() {
        switch (billState) {
            case BILL_CREDIT:
                return R.drawable.ic_primary_bill_credit;
            default:
                return R.drawable.ic_primary_bill_unavailable;
        }
    }

    public BillState getBillState() {
        return billState;
    }

    public boolean isCreditOrUnavailable() {
        switch (billState) {
            case BILL_UNAVAILABLE:
            case BILL_CREDIT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Credit and unavailable states show a message in place of the amount; every other state
     * returns empty text.
     */
    public String getUnavailableMessage() {
        switch (billState) {
            case BILL_UNAVAILABLE:
                return resources4.getString(R.string.billing_bill_unavailable_message);
            case BILL_CREDIT:
                return resources4.getString(R.string.billing_credit);
            default:
                return "";
        }
    }

    public int getStatusVisibility() {
        switch (billState) {
            case BILL_UNAVAILABLE:
            case BILL_CREDIT:
                // One flavor hides the status with INVISIBLE, which keeps its layout space; all
                // others use GONE, which removes it from the layout.
                if (BuildSettings.flavor == UtilityCompany.BGE) {
                    return View.INVISIBLE;
                } else {
                    return View.GONE;
                }
            default:
                return View.VISIBLE;
        }
    }

    /**
     * Past-due states show the inherited details summary's payment amount; non-past-due states
     * return empty text, not a formatted zero.
     */
    public String getAmountText() {
        double val;
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_RESTORE_SERVICE:
                val = getAccountDetailsSummary().getPaymentAmount();
                break;
            case BILL_CATCH_UP_ON_AGREEMENT:
                // In this state getPastDueAmount is the unpaid balance; for example an unpaid
                // balance of 50 against a payment amount of 120 differs, so the summary's payment
                // amount is shown, while equal values show its unpaid balance.
                double paAmount = getPastDueAmount();
                val = paAmount != bill.getPaymentAmount() ? getAccountDetailsSummary().getPaymentAmount() :
                        getAccountDetailsSummary().getUnpaidBalance();
                break;
            default:
                return "";
        }
        return currencyFormat.format(val);
    }

    /**
     * Past-due states are due immediately; the catch-up state is due immediately only when the
     * unpaid balance differs from the payment amount, and otherwise shows the due date.
     */
    public String getDueText() {
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_RESTORE_SERVICE:
                return resources4.getString(R.string.billing_due_immediately);
            case BILL_CATCH_UP_ON_AGREEMENT:
                // Exact double comparison: 50.0 against 50.0 gives false here, so the text becomes
                // "due by" plus the formatted due date.
                boolean paAmount = getPastDueAmount() != bill.getPaymentAmount();
                return paAmount ? resources4.getString(R.string.billing_due_immediately) :
                        String.format(resources4.getString(R.string.billing_due_by), getDueDateText());
            default:
                return "";
        }
    }

    public int getDueTextStyle() {
        // The bold style follows the text itself: isDueImmediately compares getDueText to the
        // immediate-due string.
        return isDueImmediately()
                ? R.style.TextAppearance_Draratix_Caption1_Semibold : R.style.TextAppearance_Draratix_Caption1;
    }

    public int getTextStyle() {
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_RESTORE_SERVICE:
                // Bold only when the whole previous balance is past due, as decided by
                // isAmountFullyPastDue.
                return (isAmountFullyPastDue())
                        ? R.style.TextAppearance_Draratix_Caption1_Semibold : R.style.TextAppearance_Draratix_Caption1;
            default:
                return R.style.TextAppearance_Draratix_Caption1;
        }
    }

    public boolean isPastDueOrFinaled() {
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_RESTORE_SERVICE:
                return true;
            default:
                return false;
        }
    }

    public boolean isBillAvailableState() {
        // True for every state but BILL_UNAVAILABLE, including LOADING and ERROR.
        return billState != BillState.BILL_UNAVAILABLE;
    }

    public String getLedgerTitle() {
        // The catch-up title is shown only when the unpaid balance equals the payment amount; any
        // difference, and every other state, shows the past-due title.
        if (billState == BillState.BILL_CATCH_UP_ON_AGREEMENT) {
            double paAmount = getPastDueAmount();
            boolean pastDue = paAmount != bill.getPaymentAmount();
            if (pastDue) {
                return resources4.getString(R.string.billing_ledger_past_due_title);
            } else {
                return resources4.getString(R.string.billing_ledger_catch_up_title);
            }
        } else {
            return resources4.getString(R.string.billing_ledger_past_due_title);
        }
    }

    public boolean isDueImmediately() {
        // Case-insensitive comparison with the resource text, so this depends on getDueText
        // returning exactly that string.
        return (getDueText().equalsIgnoreCase(resources4.getString(R.string.billing_due_immediately)));
    }

    public boolean isPastDueUnpaid() {
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_RESTORE_SERVICE:
                return isAmountFullyPastDue();
            default:
                return false;
        }
    }

    /**
     * Past-due states pick a past-due title or the plain amount-due title; loading, error and
     * blocked show nothing; the rest use isPastDueAmountZero.
     */
    public String getAmountDueTitle() {
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_RESTORE_SERVICE:
                return isAmountFullyPastDue() ? resources4.getString(R.string.billing_past_due_immediately) :
                        resources4.getString(R.string.payment_amount_due_title);
            case LOADING:
            case ERROR:
            case BLOCKED:
                return "";
            default:
                // With a positive late fee and zero previous balance the plain title is used;
                // otherwise, for example with a previous balance of 90, the title includes the
                // formatted due date, which needs bill to be non-null.
                return (isPastDueAmountZero()) ? resources4.getString(R.string.payment_amount_due_title) :
                        String.format(resources4.getString(R.string.billing_total_due_by), getDueDateText());
        }
    }

    public String getAlertText() {
        // Defaults to the immediate text; a plural "due in N days" replaces it only when the due
        // date lies ahead and the flavor is not PECO.
        String dueDays = resources4.getString(R.string.billing_card_immediately);
        if (daysUntilDue() > 0 && BuildSettings.flavor != UtilityCompany.PECO) {
            // The day count is passed both to select the plural form and as its format argument,
            // so 3 days picks the plural text with 3 inserted.
            dueDays = resources4.getPluralString(R.plurals.billing_card_alert_due_in_days, daysUntilDue(), daysUntilDue());
        }
        switch (billState) {
            case BILL_FINALED_NON_PAY:
                // A past-due amount different from the previous balance names the amount; an equal
                // one uses the whole-balance text without an amount.
                return getPastDueAmount() != bill.getPrevBalance()
                        ? resources4.getString(R.string.billing_alert_finaled_no_pay, getDueAmountText()) :
                        resources4.getString(R.string.billing_alert_finaled_no_pay_total);
            case BILL_OVERDUE:
                return isAmountFullyPastDue() ? resources4.getString(R.string.billing_card_bill_past_due) :
                        resources4.getString(R.string.billing_card_alert_past_due, getDueAmountText());
            case BILL_CATCH_UP_ON_AGREEMENT:
                // The catch-up alert exists only for two flavors or when isDraratixUtility holds;
                // for others this state has no alert text.
                if (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED
                        || AccessibilityUtils.isDraratixUtility()) {
                    return bill.getUnpaidBalance() != bill.getPrevBalance() ?
                            resources4.getString(R.string.billing_card_alert_catch_up, getDueAmountText(), dueDays) :
                            resources4.getString(R.string.billing_card_alert_catch_up_total, dueDays);
                } else {
                    return "";
                }
            case BILL_SHUTOFF_WARNING:
                // With a read date the softened texts include it through formatDueDate; without
                // one the plain shutoff texts are used.
                if (bill.getReadDate() != null) {
                    return getPastDueAmount() != bill.getPrevBalance()
                            ? resources4.getString(R.string.billing_card_alert_avoid_shutoff_softened,
                            getDueAmountText(),
                            formatDueDate()) : resources4.getString(R.string.billing_card_alert_avoid_shutoff_softened_total, formatDueDate());
                } else {
                    return getPastDueAmount() != bill.getPrevBalance()
                            ? resources4.getString(R.string.billing_card_alert_avoid_shutoff, getDueAmountText()) :
                            resources4.getString(R.string.billing_card_alert_avoid_shutoff_total);
                }
            case BILL_SHUTOFF_ELIGIBLE:
                return getPastDueAmount() != bill.getPrevBalance()
                        ? resources4.getString(R.string.billing_alert_shutoff_eligible, getDueAmountText()) :
                        resources4.getString(R.string.billing_alert_shutoff_eligible_total);
            case BILL_RESTORE_SERVICE:
                return getPastDueAmount() != bill.getPrevBalance()
                        ? resources4.getString(R.string.billing_alert_restore_service, getDueAmountText()) :
                        resources4.getString(R.string.billing_alert_restore_service_total);
            default:
                return "";
        }
    }

    public String getBalanceText() {
        switch (billState) {
            case LOADING:
            case ERROR:
            case BLOCKED:
                return "";
            default:
                // For one flavor, or when isDraratixUtility holds, a credit of -30 is shown as
                // $30.00; other flavors clamp it to $0.00.
                return BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility()
                        ? currencyFormat.format(Math.abs(bill.getPrevBalance()))
                        : currencyFormat.format(Math.max(bill.getPrevBalance(), 0));
        }
    }

    public String getDueDateText() {
        // Needs a non-null bill; a missing due date shows "--".
        return bill.getDueDate() != null ? dateFormat.format(bill.getDueDate()) : "--";
    }

    public String getDueByText() {
        if (bill == null) return "";
        return String.format(resources4.getString(R.string.billing_due_by), getDueDateText());
    }

    public String getPaymentReceivedText() {
        if (bill == null) return "";
        // Shown only when isPastDueAmountZero holds and a shutoff date exists; the shutoff date is
        // the date inserted into the text.
        if (isPastDueAmountZero() && bill.getShutoffDate() != null) {
            String date = dateFormat.format(bill.getShutoffDate());
            return String.format(resources4.getString(R.string.billing_payment_received_date), date);
        } else {
            return "";
        }
    }

    public String getLateFeeText() {
        // A zero late fee gives empty text, not $0.00.
        if (bill == null || bill.getLateFee() == 0) return "";
        return currencyFormat.format(bill.getLateFee());
    }

    public String getPaymentAmountText() {
        if (bill == null || bill.getBalanceAmount() == 0) return "";
        return currencyFormat.format(bill.getBalanceAmount());
    }

    public String getNegativeAmountText() {
        if (bill == null) return "";
        // The pending amounts are negated before formatting, so pending payments summing to 40 are
        // formatted as -40.
        return currencyFormat.format(-1 * getPendingAmount());
    }

    public String getCurrentBalanceText() {
        if (bill == null) return "";
        // Formats the bill's average daily usage value as currency.
        return currencyFormat.format(bill.getAverageDailyUsage());
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Writes refreshing, not billState, and notifies BR.refreshing; while it is true refreshState
     * keeps the current state.
     */
    public void setLoading(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(BR.refreshing);
    }

    public boolean hasBudgetBilling() {
        return OutageUtils.isPaymentRequired(getCurrentAccount());
    }

    public Double getBudgetAmount() {
        return OutageUtils.getLastPaymentAmount(getCurrentAccount());
    }

    /**
     * Reads the own account field, while isAutoPayEnrolled reads the inherited account details;
     * the two can differ while a reload is pending.
     */
    public boolean isAutoPayEnabled() {
        return account != null && account.isAutoPay();
    }

    public boolean isAutoPayEnrolled() {
        return (getAccountDetails() != null) && getAccountDetails().isAutoPay();
    }

    public boolean isPrepaidState() {
        // Prepaid is shown only when an account is held, no inherited loading or maintenance check
        // is running, and refreshState chose PREPAID.
        return account != null && !isBusy() && !isLoadingAccountDetails() && !isCheckingMaintenance()
                && billState == BillState.PREPAID;
    }

    public boolean isSinglePhase() {
        // A phase count of 0 makes refreshState choose PREPAID; this checks for exactly 1.
        return account != null && account.getPhaseCount() == 1;
    }

    public void loadAccount(Meter2 model) {
        // Same as setAccount with the loading state shown first.
        setAccount(model, true);
    }

    public void setAccount(Meter2 model, boolean updateState) {
        account = model;
        // model must be non-null, as its settings are read at once; bill refers to the settings
        // object itself, which onBillLoaded later extends.
        bill = model.getSettings();
        if (updateState) {
            // Without updateState the previous billState stays visible while the new bill is
            // fetched.
            showLoading();
        }
        fetchBill(model);
    }

    public Meter2 getAccount() {
        return account;
    }

    public boolean hasMultipleAccounts3() {
        // True only for two or more readings; null readings count as none.
        return account != null && account.getReadings() != null && account.getReadings().size() > 1;
    }

    private void onBillLoaded(api.Result<List<ChargeLine>> result) {
        fetching = false;
        // An error counts only when the flavor matches and its code differs from that flavor's
        // tolerated code ("FN-NOT-FOUND" for one flavor, "FAILED" for two others); otherwise, or
        // for other flavors, the result goes on as a success.
        if (result.getError() != null && ((BuildSettings.flavor == UtilityCompany.BGE && !result.getError().getCode()
                .equals("FN-NOT-FOUND")) || ((BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED)
                && !result.getError().getCode().equals("FAILED")))) {
            billState = BillState.ERROR;
            FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillError.bill_not_available);
            notifyPropertyChanged(BR.accountMessage);
            notifyPropertyChanged(BR.alertMessage);
        } else {
            if (bill != null) {
                // The raw List cast passes the result value into the settings object unchecked;
                // with a tolerated error this is whatever value the result holds.
                bill.setElectricBills((List) result.getValue());
            }
            refreshState();
        }
    }

    private void showLoading() {
        // Only accountMessage is notified; the alert and offer views update when a later state
        // change notifies them.
        billState = BillState.LOADING;
        notifyPropertyChanged(BR.accountMessage);
    }

    private void refreshState() {
        // While a refresh is shown, the state stays as it is; the next call after
        // setLoading(false) recomputes it.
        if (isRefreshing()) return;

        // Without a selected meter or its settings the state becomes ERROR and the analytics event
        // is logged on every such call.
        if (account == null || bill == null) {
            billState = BillState.ERROR;
            FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillError.bill_not_available);
        } else {
            // Checks run in a fixed priority: the first true condition wins, so a prepaid meter
            // never reaches the amount checks below.
            if (account.getPhaseCount() == 0) {
                billState = BillState.PREPAID;
            } else if (getAccountRepository().getCurrentAccount().isCommercial() && bill.getPaymentAmount() > 0) {
                billState = BillState.BILL_FINALED_NON_PAY;
            } else if (bill.getAdjustment() > 0 && account.isSealed()) {
                billState = BillState.BILL_RESTORE_SERVICE;
            } else if (bill.getAverageTemp() > 0 && account.isUnbundled()) {
                billState = BillState.BILL_SHUTOFF_ELIGIBLE;
            } else if (bill.getAverageTemp() > 0) {
                billState = BillState.BILL_SHUTOFF_WARNING;
            } else if (bill.getUnpaidBalance() > 0 && (BuildSettings.flavor == UtilityCompany.PECO
                    || BuildSettings.flavor == UtilityCompany.COMED || AccessibilityUtils.isDraratixUtility())) {
                billState = BillState.BILL_CATCH_UP_ON_AGREEMENT;
            } else if (bill.getPaymentAmount() > 0) {
                billState = BillState.BILL_OVERDUE;
            } else if (bill.getStatementDate() == null && bill.getPrevBalance() == 0) {
                billState = BillState.BILL_UNAVAILABLE;
            } else if (bill.getPrevBalance() < 0) {
                billState = BillState.BILL_CREDIT;
            } else if (bill.getPrevBalance() > 0 && (account.isAutoPay() || account.isBgEasyEnrolled())) {
                billState = BillState.BILL_AVAILABLE_AUTOPAY;
            } else {
                billState = BillState.BILL_AVAILABLE;
            }
        }

        notifyPropertyChanged(BR.accountMessage);

        // Except for two flavors, a non-empty arrangement message overwrites the enrollment and
        // clears any offer, which the flavor-specific update below may set again.
        if (!PaymentArrangementState.getInstance().getMessage().equals("") &&
                BuildSettings.flavor != UtilityCompany.COMED && BuildSettings.flavor != UtilityCompany.PECO) {
            enrollment = EnrollmentStatus.valueOf(PaymentArrangementState.getInstance().getMessage());
            notifyPropertyChanged(BR.enrollmentType);
            offer = OfferType.NONE;
        }
        // Offers are recomputed only while the arrangement state asks for a refresh; one flavor
        // uses updateOfferState, all others updateBillState.
        if (BuildSettings.flavor == UtilityCompany.BGE && PaymentArrangementState.getInstance().isNeedsRefresh()) {
            updateOfferState();
        } else if (PaymentArrangementState.getInstance().isNeedsRefresh()) {
            updateBillState();
        }

    }

    private void fetchBill(Meter2 model) {
        // Set before the request so isBusy is already true when this returns.
        fetching = true;

        // The callback captures model, so the answer can be checked against the meter selected
        // when it arrives.
        getAccountRepository().getServiceHistory(model.getAccount(), result -> {
            // Identity check: an answer for an earlier meter is ignored and fetching stays true
            // until the newer request answers.
            if (model == account) {
                onBillLoaded(result);
            }
        });
    }

    /**
     * Picks the same amount as getPastDueAmount but formats it; states outside the past-due group
     * give $0.00.
     */
    private String getDueAmountText() {
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
                return currencyFormat.format(bill.getPaymentAmount());
            case BILL_CATCH_UP_ON_AGREEMENT:
                return currencyFormat.format(bill.getUnpaidBalance());
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
                return currencyFormat.format(bill.getAverageTemp());
            case BILL_RESTORE_SERVICE:
                return currencyFormat.format(bill.getAdjustment());
            default:
                return currencyFormat.format(0L);
        }
    }

    private boolean isAmountFullyPastDue() {
        // Exact double equality: a payment amount of 100.0 against a previous balance of 100.0
        // counts as fully past due, and 99.99 does not.
        return bill != null && bill.getPaymentAmount() == bill.getPrevBalance();
    }

    public boolean isPastDueAmountZero() {
        // True only when a late fee is positive and the previous balance is exactly zero.
        return bill != null && bill.getLateFee() > 0 && bill.getPrevBalance() == 0;
    }

    /**
     * Maps each past-due state to the bill field holding its amount; every other state yields 0,
     * which callers compare with the payment amount or previous balance.
     */
    public double getPastDueAmount() {
        double pAmount;
        switch (billState) {
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
                pAmount = bill.getPaymentAmount();
                break;
            case BILL_CATCH_UP_ON_AGREEMENT:
                pAmount = bill.getUnpaidBalance();
                break;
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
                pAmount = bill.getAverageTemp();
                break;
            case BILL_RESTORE_SERVICE:
                pAmount = bill.getAdjustment();
                break;
            default:
                pAmount = 0;
        }
        return pAmount;
    }

    /**
     * Chooses one status line by priority and records whether it is tappable; it also notifies
     * statusVisible on every call, even when busy.
     */
    public String getStatusMessage() {
        Meter2 meter = getAccountDetails();
        String message = "";
        // Needs both the inherited account details and a captured bill; otherwise the message
        // stays empty and clickable keeps its last value.
        if (meter != null && bill != null) {
            boolean hasScheduledPayment = OutageUtils.hasPendingPaymentForAccount(getCurrentAccount());
            boolean isAutoPayEnrolled = getAccountDetails().isAutoPay();
            // A positive late fee from the inherited summary is what counts as a completed payment
            // here.
            boolean isPaymentComplete = getAccountDetailsSummary().getLateFee() > 0;

            // BGEasy enrollment on one flavor wins over AutoPay, which wins over a scheduled
            // payment, which wins over a completed payment.
            if (BuildSettings.flavor == UtilityCompany.BGE && getAccountDetails().isBgEasyEnrolled()) {
                clickable = false;
                message = resources4.getString(R.string.account_activity_bgeasy);
            } else if (isAutoPayEnrolled) {
                clickable = true;
                message = resources4.getString(R.string.billing_status_auto_pay_enrolled);
            } else if (hasScheduledPayment) {
                clickable = true;
                // Formats the last payment amount and date from OutageUtils with a US locale.
                message = String.format(Locale.US, resources4.getString(R.string.billing_status_existing_scheduled_payment), getScheduledPaymentAmount(),
                        getScheduledPaymentDate());
            } else if (isPaymentComplete && bill.getStatementDate() != null && bill.getShutoffDate() != null && bill.getStatementDate()
                    .before(bill.getShutoffDate())) {
                // Reached only when the statement date lies before the shutoff date; the text
                // shows the late fee text and the shutoff date.
                clickable = false;
                message = String.format(Locale.US, resources4.getString(R.string.billing_status_payment_complete), getLateFeeText(),
                        dateFormat.format(bill.getShutoffDate()));
            }
        }

        notifyPropertyChanged(BR.statusVisible);
        // clickable was already updated above, so the style may change even while an empty message
        // is returned.
        return isBusy() ? "" : message;
    }

    public String getScheduledPaymentAmount() {
        return currencyFormat.format(OutageUtils.getLastPaymentAmount(getCurrentAccount()));
    }

    public String getScheduledPaymentDate() {
        return OutageUtils.getLastPaymentDate(getCurrentAccount()) != null ? dateFormat.format(OutageUtils.getLastPaymentDate
                (getCurrentAccount())) : "--";
    }

    public void fetchBillDocument(ResponseCallback<TimestampedValue> documentCallback) {
        Account2 selected = getAccountRepository().getCurrentAccount();
        // The second request argument is the service address when isDraratixUtility holds,
        // otherwise the statement date in DateUtils2.DATE_FORMAT; it is computed before the null
        // check.
        String statement = AccessibilityUtils.isDraratixUtility() ? getAccountDetailsSummary().getServiceAddress()
                : DateUtils2.DATE_FORMAT.format(getAccountDetailsSummary().getStatementDate());
        // With no current account, no request is made and documentCallback is never invoked.
        if (selected != null) {
            billingApi.getPromotion(selected.getNumber(), statement, documentCallback);
        }
    }

    public boolean hasStatusMessage() {
        // Calls getStatusMessage, so checking for a message also updates clickable and notifies
        // statusVisible.
        return !isBusy() && getStatusMessage().length() > 0;
    }

    public int getBillingStatusTextStyle() {
        return clickable ? R.style.BillingStatusClickableTextAppearance : R.style.BillingStatusNotClickableTextAppearance;
    }

    private Double getPendingAmount() {
        return OutageUtils.sumPendingAmounts(getCurrentAccount());
    }

    /**
     * Requires a bill, no isDraratixUtility, an active DPA plan and a positive average daily
     * usage.
     */
    public boolean isPayable() {
        return bill != null && !AccessibilityUtils.isDraratixUtility() && isPaymentPlanActive() && bill.getAverageDailyUsage() > 0;
    }

    public boolean isBillAvailable() {
        // True when OutageUtils finds a pending payment for the current account.
        return OutageUtils.hasPendingPaymentForAccount(getCurrentAccount());
    }

    public boolean isPastDueBalanceAvailable() {
        // A payment amount of 30 against a previous balance of 100 gives true; 100 against 100, or
        // a zero payment amount, gives false.
        return bill != null && !isAmountFullyPastDue() && (bill.getPaymentAmount() == 0 ? false : true);
    }

    public boolean isBusy() {
        // Any inherited loading or maintenance flag, the LOADING state or an open bill request
        // counts as busy.
        return isCheckingMaintenance() || isLoadingAccounts() || isLoadingAccountDetails() || billState == BillState.LOADING || fetching;
    }

    public boolean canShowBalance() {
        // For one flavor, or when isDraratixUtility holds, any bill shows a balance; otherwise
        // only a positive previous balance does.
        return bill != null && (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility() ||
                bill.getPrevBalance() > 0);
    }

    // DPA/DDE related logic
    private boolean isComedWithPlan() {
        // getAccount is read only for that flavor, thanks to short-circuit evaluation, and must be
        // non-null then.
        return BuildSettings.flavor == UtilityCompany.COMED
                && getAccount().isDiscounted();
    }

    public boolean shouldShowEnrollment() {
        // Any one of offer eligibility, an active automatic payment or an enrollable account is
        // enough.
        return isEligibleForOffer() || hasActiveAutoPay() || isEnrollableAccount();
    }

    public boolean shouldShowPaymentActivity() {
        return hasPaymentActivity();
    }

    public boolean hasAgreement() {
        // Reads the inherited details summary, which must be non-null.
        return getAccountDetailsSummary().getStatementDate() != null;
    }

    public String getEnrollmentTitle() {
        switch (enrollment) {
            case DDE_ENROLLED:
            case DDE_ENROLLED_DUE_DATE_PASSED:
                // The extended due date of the plan, or today's date when it has none, and the
                // extension amount are inserted into the title.
                String dateStart = PaymentArrangementState.getInstance().getPlan().getExtendedDueDate() == null ? dateFormat.format(new Date()) :
                        dateFormat.format(PaymentArrangementState.getInstance().getPlan().getExtendedDueDate());
                return resources4.getString(R.string.dde_enrolled_title, dateStart,
                        currencyFormat.format(PaymentArrangementState.getInstance().getPlan().getExtensionDueAmt()));
            case DPA_ENROLLED:
                return resources4.getString(R.string.dpa_enrolled_title);
            case DPA_ACTIVE:
                // Monthly installment without a currency sign, installments left as a number, and
                // the remaining amount as currency.
                return resources4.getString(R.string.dpa_active_title,
                        decimalFormat.format(PaymentArrangementState.getInstance().getPaData().getMonthlyInstallment()),
                        PaymentArrangementState.getInstance().getPaData().getNoOfInstallmentsLeft(), currencyFormat.format
                                (PaymentArrangementState.getInstance().getPaData().getRemainingPaymentAmount()));
            default:
                return "";
        }
    }

    public final String getCtaText() {
        // DPA_ELIGIBLE and DEFAULT share one CTA text; NONE gives empty text.
        switch (offer) {
            case DDE_ELIGIBLE:
                return resources4.getString(R.string.dde_eligible_cta);
            case DPA_REINSTATE:
                return resources4.getString(R.string.dpa_reinstate_eligible_cta);
            case DPA_ELIGIBLE:
            case DEFAULT:
                return resources4.getString(R.string.dpa_default_eligible_cta);
            default:
                return "";
        }
    }

    private String getCtaUrl() {
        // Each call logs an analytics event for the offer, so building the URL twice logs twice.
        String program = "";
        switch (offer) {
            case DDE_ELIGIBLE:
                FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, HomeScreenKey.HomeAction.extension_cta);
                return resources4.getString(R.string.dde_eligible_url_bill, HostNames.Companion.getSecureDefaultHost());
            case DPA_REINSTATE:
                FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, HomeScreenKey.HomeAction.reinstate_cta);
                return resources4.getString(R.string.dpa_eligible_url_bill, HostNames.Companion.getSecureDefaultHost());
            case DPA_ELIGIBLE:
                FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, HomeScreenKey.HomeAction.dpa_cta);
                return resources4.getString(R.string.dpa_eligible_url_bill, HostNames.Companion.getSecureDefaultHost());
            case DEFAULT:
                FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, HomeScreenKey.HomeAction.assistance_cta);

                // Only for two flavors: the program starts as "MD" and is replaced by the postal
                // code of the current account's first bill.
                if (BuildSettings.flavor == UtilityCompany.DPL ||
                        BuildSettings.flavor == UtilityCompany.PEPCO) {
                    program = "MD";
                    try {
                        // Any exception along this chain keeps "MD".
                        program = getAccountRepository().getCurrentAccount()
                                .getBills().get(0).getDetail().getAddress().getPostalCode();
                    } catch (Exception error) {
                        // eat the exception
                    }
                }
                // Arguments are host, program and the program in parentheses; "MD" gives "MD" and
                // "(MD)", while other flavors pass an empty program and an empty third argument.
                return resources4.getString(R.string.assistance_program_url_bill, HostNames.Companion.getHost(), program, (program.isEmpty() ? "" : "(" + program + ")"));
            default:
                return "";
        }
    }

    public final String getOfferTitle() {
        // DPA_REINSTATE has no title here and gets empty text.
        switch (offer) {
            case DDE_ELIGIBLE:
                return resources4.getString(R.string.dde_eligible_title);
            case DPA_ELIGIBLE:
                return resources4.getString(R.string.dpa_eligible_title);
            case DEFAULT:
                return resources4.getString(R.string.default_title, BuildSettings.flavor.getDisplayName());
            default:
                return "";
        }
    }

    public final String getOfferDescription() {
        switch (offer) {
            case DDE_ELIGIBLE:
                return resources4.getString(R.string.dde_eligible_description, BuildSettings.flavor.getDisplayName());
            case DPA_ELIGIBLE:
                return resources4.getString(R.string.dpa_eligible_description, BuildSettings.flavor.getDisplayName());
            case DPA_REINSTATE:
                // The minimum due is used when positive, otherwise the fixed fallback amount; bill
                // must be non-null.
                double minBill = bill.getMinimumDue() > 0.0 ? bill.getMinimumDue() : 14.24;
                // The low-income text ignores the amount and is chosen only when isComedWithPlan
                // holds.
                if (isComedWithPlan()) {
                    return resources4.getString(R.string.dpa_reinstate_eligible_low_income_description);
                } else {
                    return resources4.getString(R.string.dpa_reinstate_eligible_description, currencyFormat.format(minBill));
                }
            case DEFAULT:
                return resources4.getString(R.string.default_description, BuildSettings.flavor.getDisplayName());
            default:
                return "";
        }
    }

    public boolean hasPartialPayment() {
        // A balance of 40 against a previous balance of 100 counts as partial; 100 against 100, or
        // a zero balance, does not.
        return bill != null && bill.getBalanceAmount() > 0 && bill.getBalanceAmount() != bill.getPrevBalance();
    }

    public boolean hasPaymentActivity() {
        if (bill == null) return false;
        // The three values are summed before the test, so 0 + 0 + 12.5 gives true, and -10 + 10 +
        // 0 gives false.
        double activity = bill.getCurrentUsage() + bill.getTotalAmount() + bill.getPreviousUsage();
        return activity > 0.0;
    }

    public boolean hasActiveAutoPay() {
        // Self-service or AutoPay enrollment in the inherited details, or BGEasy enrollment on one
        // flavor, counts as active.
        return getAccountDetails() != null && (getAccountDetails().isSelfServiceEnrolled() ||
                getAccountDetails().isAutoPay() || isBgeasyEnrolled());
    }

    public boolean isBgeasyEnrolled() {
        return getAccountDetails() != null && BuildSettings.flavor == UtilityCompany.BGE
                && getAccountDetails().isBgEasyEnrolled();
    }

    public boolean hasNoEnrollment() {
        return enrollment == EnrollmentStatus.NONE;
    }

    /**
     * Returns the same field as getEnrollment.
     */
    public EnrollmentStatus getEnrollmentType() {
        return enrollment;
    }

    public EnrollmentStatus getEnrollment() {
        return enrollment;
    }

    public OfferType getOffer() {
        return offer;
    }

    public boolean hasNoOffer() {
        return offer == OfferType.NONE;
    }

    // Enrollment methods
    public boolean isEnrollableAccount() {
        // On one flavor every account with details is enrollable; others need a budget plan or
        // level-pay enrollment.
        return getAccountDetails() != null && (BuildSettings.flavor == UtilityCompany.BGE ||
                getAccountDetails().isBudgetPlan() || getAccountDetails().isLevelPayEnrolled());
    }

    public boolean isEligibleForOffer() {
        Meter2 meter = getAccountDetails();
        // No details or no current account means no offer.
        if (meter == null || getCurrentAccount() == null) {
            return false;
        }
        // For two flavors a commercial account that is not paperless is excluded; otherwise
        // commercial utility, DDE enrollment or paperless enrollment qualifies.
        if ((BuildSettings.flavor == UtilityCompany.COMED || BuildSettings.flavor == UtilityCompany.PECO)
                && getCurrentAccount().isCommercial() && !getAccountDetails().isPaperless()) {
            return false;
        } else {
            return (isCommercialUtility() || getAccountDetails().isDdeEnrolled() || getAccountDetails().isPaperless());
        }
    }

    public String getAutoPayButtonText() {
        if (isBgeasyEnrolled()) {
            return resources4.getString(R.string.content_BGEasy_enrolled);
        } else {
            // The enrolled or not-enrolled word is inserted into the AutoPay button text.
            String status = isAutoPayEnrolled() ? resources4.getString(R.string.billing_status_enrolled) :
                    resources4.getString(R.string.billing_status_not_enrolled);
            return resources4.getString(R.string.content_auto_pay_button, status);
        }
    }

    public final void onOpenUrlClicked(View button) {
        // getCtaUrl also logs its analytics event here, once per click.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(getCtaUrl()));
        button.getContext().startActivity(browse);
    }

    public boolean isDpaReinstate() {
        return offer == OfferType.DPA_REINSTATE;
    }

    // Budget Billing Button
    public boolean isBillEligible() {
        // Same rule as isPaymentPlanActive.
        return isPaymentPlanActive();
    }

    public String getBudgetButtonText() {
        // Reads the own account field; with no account the status is not enrolled.
        String status = getAccount() != null && getAccount().isBudgetPlan() ?
                resources4.getString(R.string.billing_status_enrolled) : resources4.getString(R.string.billing_status_not_enrolled);
        return resources4.getString(R.string.content_budget_billing_button, status);
    }

    public boolean isPaymentPlanActive() {
        // Requires a captured bill as well as DPA enrollment in the inherited details.
        return bill != null && getAccountDetails() != null && getAccountDetails().isDpaEnrolled();
    }

    public boolean canBillsBeProvided() {
        // getCurrentAccount must be non-null here.
        return OutageUtils.isPaymentAllowed(getCurrentAccount()) && getCurrentAccount().isLoaded();
    }

    // Paperless Button
    public String getPaperlessButtonText() {
        String status = getAccount() != null && getAccount().isPaperless() ?
                resources4.getString(R.string.billing_status_enrolled) : resources4.getString(R.string.billing_status_not_enrolled);
        return resources4.getString(R.string.content_paperless_button, status);
    }

    public boolean isCommercialUtility() {
        // Commercial device context counts only for two flavors.
        return getSettings().getDeviceContext() == AccountType.Commercial && (BuildSettings.flavor ==
                UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED);
    }

    public void updateOfferState() {
        // A non-empty message must be an EnrollmentStatus name; the enrollment is notified even
        // when it did not change.
        if (!PaymentArrangementState.getInstance().getMessage().equals("")) {
            enrollment = EnrollmentStatus.valueOf(PaymentArrangementState.getInstance().getMessage());
        }
        notifyPropertyChanged(BR.enrollmentType);
        boolean isArrangementLoaded = PaymentArrangementState.getInstance().isLoaded();
        boolean isArrangementError = PaymentArrangementState.getInstance().isShowError();

        // Without a meter or its account the offer keeps its previous value and alertMessage is
        // not notified.
        if (getAccount() == null || getAccount().getAccount() == null) {
            return;
        }
        Meter2 accountDetails = getAccount();
        BillingSummary acctDetailSum = accountDetails.getSettings();

        // Offers are considered only for smart or discounted meters with the program ads flag on.
        boolean isEligibleForPrograms = accountDetails.isSmart() || accountDetails.isDiscounted();

        if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && isEligibleForPrograms) {
            Calendar due = DateUtils2.nowInUtilityZone();
            Calendar lowBalanceDate = DateUtils2.nowInUtilityZone();
            // The low-balance date is four days before the due date, while due holds the current
            // time; the settings must have a due date.
            lowBalanceDate.setTime(acctDetailSum.getDueDate());
            lowBalanceDate.add(Calendar.DATE, -4);

            // Offers are chosen only while no arrangement is enabled or being updated; otherwise
            // the offer stays as it was.
            if (!PaymentArrangementState.getInstance().isEnabled() && !PaymentArrangementState.getInstance().isUpdating()) {
                //Bge eligibility DDE
                if (isArrangementLoaded && (!account.isAutoPay() || !account.isBgEasyEnrolled())
                        && due.compareTo(lowBalanceDate) >= 0 &&
                        acctDetailSum.getBalanceAmount() > 0 && acctDetailSum.getPaymentAmount() <= 0) {
                    // DDE needs a loaded arrangement, not both AutoPay and BGEasy, the current
                    // time on or after four days before the due date, a positive balance and no
                    // positive payment amount.
                    offer = OfferType.DDE_ELIGIBLE;
                }
                //BGE eligibility DPA
                else if (isArrangementError && acctDetailSum.getPaymentAmount() > 0 && (acctDetailSum.getPrevBalance() >= 80 && acctDetailSum
                        .getPrevBalance() <= 5000)) {
                    // DPA needs an arrangement error, a positive payment amount and a previous
                    // balance from 80 to 5000 inclusive, so 80 and 5000 both qualify.
                    offer = OfferType.DPA_ELIGIBLE;
                }
                //BGE eligibility DPA for default
                else if (acctDetailSum.getPaymentAmount() > 0) {
                    // Any other positive payment amount gets the default offer; with none of these
                    // matches the previous offer remains.
                    offer = OfferType.DEFAULT;
                }
            }
        }
        notifyPropertyChanged(BR.alertMessage);
    }

    public void updateBillState() {
        // Without a meter only the alert is notified and the offer and enrollment stay unchanged.
        if (account == null) {
            notifyPropertyChanged(BR.alertMessage);
            return;
        }

        boolean isDraratixBGE = BuildSettings.flavor == UtilityCompany.BGE;
        // These three flavors take the first branch; all others take the else branch at the end.
        boolean isDraratixUtility = isDraratixBGE || BuildSettings.flavor == UtilityCompany.COMED || BuildSettings.flavor == UtilityCompany.PECO;
        if (isDraratixUtility) {
            boolean isEligibleForPrograms = account.isSmart() || account.isDiscounted();
            if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && isEligibleForPrograms) {
                boolean isDDEEligible = account.isDdeEligible();
                // A DDE-eligible meter with a positive payment amount gets the DDE offer and
                // returns at once, skipping the enrollment and other offers.
                if ((FeatureFlags.INSTANCE.getHasPaymentProgramAds() && isDDEEligible) && account.getSettings()
                        .getPaymentAmount() > 0) {
                    offer = OfferType.DDE_ELIGIBLE;
                    notifyPropertyChanged(BR.alertMessage);
                    return;
                }
                else if (FeatureFlags.INSTANCE.getHasAssistanceEnrollment() && PaymentArrangementState.getInstance().isEnabled()) {
                    if (!PaymentArrangementState.getInstance().getMessage().equals("")) {
                        enrollment = EnrollmentStatus.valueOf(PaymentArrangementState.getInstance().getMessage());
                    }
                    notifyPropertyChanged(BR.enrollmentType);
                }

                // choose an offer while no payment arrangement is enabled
                if (!PaymentArrangementState.getInstance().isEnabled()) {
                    // reinstate offer
                    if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && account.getSettings().getUnpaidBalance() > 0
                            && account.isDpaReinstateEligible() && !account.isDpaEnrolled()) {
                        // Reinstate needs a positive unpaid balance, reinstate eligibility and no
                        // DPA enrollment; it returns at once with its own alert notification.
                        offer = OfferType.DPA_REINSTATE;
                        notifyPropertyChanged(BR.alertMessage);
                        return;
                    }
                    // DPA offer, else the default offer when neither DPA nor reinstate is possible
                    else if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && account.getSettings()
                            .getPaymentAmount() > 0 && account.isDpaEligible()) {
                        // DPA_ELIGIBLE needs a positive payment amount and DPA eligibility; unlike
                        // reinstate, it continues to the final notification.
                        offer = OfferType.DPA_ELIGIBLE;
                    } else if (account.isDpaEnrolled() && FeatureFlags.INSTANCE.getHasAssistanceEnrollment()) {

                        // A meter already in DPA reports its enrollment from the arrangement
                        // message instead of an offer.
                        if (!PaymentArrangementState.getInstance().getMessage().equals("")) {
                            enrollment = EnrollmentStatus.valueOf(PaymentArrangementState.getInstance().getMessage());
                        }
                        notifyPropertyChanged(BR.enrollmentType);
                    } else if (FeatureFlags.INSTANCE.getHasPaymentProgramAds()
                            && (account.getSettings().getPaymentAmount() > 0 &&
                            !account.isDpaEligible() && !account.isDpaReinstateEligible())) {
                        // The default offer is only for a positive payment amount when neither DPA
                        // nor reinstate eligibility holds; otherwise the previous offer remains.
                        offer = OfferType.DEFAULT;
                    }
                }

            } else {
                // Meters that are not smart or discounted, or a disabled ads flag, clear the
                // offer.
                offer = OfferType.NONE;
            }

        } else {
            // For other flavors the enrollment always follows a non-empty message before the offer
            // is chosen.
            if (!PaymentArrangementState.getInstance().getMessage().equals("")) {
                enrollment = EnrollmentStatus.valueOf(PaymentArrangementState.getInstance().getMessage());
            }
            notifyPropertyChanged(BR.enrollmentType);

            boolean isEligibleForPrograms = account.isSmart() || account.isDiscounted();

            // Offers need the ads flag and a smart or discounted meter; otherwise the offer is
            // cleared.
            if (!(FeatureFlags.INSTANCE.getHasPaymentProgramAds() && isEligibleForPrograms)) {
                offer = OfferType.NONE;
            } else {
                boolean isDDEEligible = account.isDdeEligible();
                // Only when isDraratixUtility holds is an offer picked: DDE first, then reinstate,
                // DPA and default, each later one requiring no DDE eligibility; with no match the
                // offer is unchanged.
                if (AccessibilityUtils.isDraratixUtility()) {
                    if (isDDEEligible && (bill.getPaymentAmount() > 0)) {
                        offer = OfferType.DDE_ELIGIBLE;
                    } else if (!isDDEEligible && (bill.getUnpaidBalance() > 0 &&
                            account.isDpaReinstateEligible())) {
                        offer = OfferType.DPA_REINSTATE;
                    } else if (!isDDEEligible && (bill.getPaymentAmount() > 0 &&
                            account.isDpaEligible())) {
                        offer = OfferType.DPA_ELIGIBLE;
                    } else if (!isDDEEligible && (bill.getPaymentAmount() > 0 &&
                            !account.isDpaEligible() && !account.isDpaReinstateEligible())) {
                        offer = OfferType.DEFAULT;
                    }
                }
            }


        }
        // Reached by every path except the early returns, which notify alertMessage themselves.
        notifyPropertyChanged(BR.alertMessage);
    }

    /**
     * Pull to refresh and the refresh button: the current account's details are fetched again.
     */
    public void forceReload(boolean keepDialog) {
        refreshCurrentAccount(keepDialog);
    }

    /**
     * After an enrollment changed (AutoPay, paperless, budget): details are fetched again, or
     * reused when still held.
     */
    public void reloadAccount(boolean keepDialog, boolean refreshDetails) {
        if (refreshDetails) {
            // true fetches the details again in any case; false lets the parent reuse details it
            // still holds.
            fetchCurrentAccountDetails(keepDialog, false);
        } else {
            fetchCurrentAccountDetailsIfNeeded(keepDialog);
        }
    }

    /**
     * Loads the bill of the current account once the settings check let it through.
     */
    public void loadBill(boolean refreshDetails) {
        // The details' answer (212) loads the bill through the account callback above.
        reloadAccount(true, refreshDetails);
    }

    public boolean isPrepaidEnrolled() {
        // getAccountDetails must be non-null.
        return getAccountDetails().isPrepaid();
    }

    /**
     * The fixed monthly payment plan (BGEasy).
     */
    public boolean isFixedPaymentPlan() {
        // getAccountDetails must be non-null.
        return getAccountDetails().isBgEasyEnrolled();
    }

    public Meter2 getCustomer() {
        return getAccountDetails();
    }

    public Meter2 getPaymentInfo() {
        // Returns the same meter as getAccount.
        return account;
    }

    public double getBalanceDue() {
        // Returns 0 without a bill; a credit is returned as a negative number.
        return bill == null ? 0 : bill.getPrevBalance();
    }

    /**
     * A bill that has a statement has a PDF.
     */
    public boolean hasBillPdf() {
        return getAccountDetailsSummary().getStatementDate() != null;
    }

    /**
     * The PDF of a statement dated in the future is not ready yet.
     */
    public boolean isBillPdfReady() {
        // A statement dated one day ahead gives false; one dated earlier today gives true.
        return hasBillPdf() && !getAccountDetailsSummary().getStatementDate().after(new Date());
    }

    public void refresh() {
        // Notifies the views again without recomputing billState or the offer.
        notifyPropertyChanged(BR.accountMessage);
        notifyPropertyChanged(BR.alertMessage);
    }

    private int daysBetween(Date now, Date due) {
        // Divides in floating point so partial days survive; a due time 36 hours ahead gives 1.5.
        double days = (due.getTime() - now.getTime()) / (24.0 * 60.0 * 60.0 * 1000);
        // Rounds up, so 1.5 becomes 2 and 12 hours overdue, -0.5, becomes 0, which getAlertText
        // treats as immediate.
        return (int) Math.ceil(days);
    }


}
