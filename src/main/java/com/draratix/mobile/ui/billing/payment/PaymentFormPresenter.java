/*
 * Runs a payment form for the current account. It builds a PaymentRecord draft and keeps it in
 * step with the amount text, date, contact fields and selected payment method, checks those
 * values, and sends the draft through the AddressApi repository. The constructor starts a new
 * payment, taking its default amount from a PaymentReason when chooseReason finds one. A later
 * call to initFromBill turns the form into editing an existing payment, which changes the earliest
 * date, the hint text, the submit path and the rule that something must differ. Payment methods
 * load asynchronously, and the result picks a default method; setters raise notifyPropertyChanged
 * events so bound views re-read the getters.
 */
package com.draratix.mobile.ui.billing.payment;

import analytics.AccessibilityUtils;
import analytics.FeatureFlags;
import analytics.TextUtil;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.format.DateUtils;

import accountpicker.BaseViewModel;

import api.AddressApi;
import api.BillingApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ServiceApi;
import api.UnauthenticatedApi;

import com.ifactorconsulting.acelectric.R;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.AccountActivity;
import app.model.BillingSummary;
import app.model.CreditCard;
import app.model.Meter2;
import app.model.PaymentRecord;
import app.model.PaymentSummary;
import app.util.DateUtils2;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentFormPresenter extends BaseViewModel {

    /**
     * Reasons for paying something other than the plain balance; chooseReason tries them in the
     * order RESTORE_SERVICE, AVOID_SHUTOFF, CATCH_UP_ON_AGREEMENT, PAST_DUE and keeps the first
     * that applies.
     */
    public enum PaymentReason {
        NONE,
        PAST_DUE,
        CATCH_UP_ON_AGREEMENT,
        AVOID_SHUTOFF,
        RESTORE_SERVICE
    }

    private ServiceApi config;
    private ResourceStrings strings;
    private BillingApi paymentService;
    private AddressApi repository;
    private UnauthenticatedApi accountInfo;
    /**
     * Each error setter except setDateError appends its value here, null included, and every
     * isFormValid call runs those setters again.
     */
    private List<String> errors;

    private Meter2 account;
    /**
     * Non-null only after initFromBill; that puts the presenter in edit mode, which changes the
     * earliest date, the hint, the submit path and the final check in isFormValid.
     */
    private PaymentSummary bill;
    /**
     * The payment that submitChanges sends; setAmountText, setPaymentDate and selectPaymentMethod
     * write their values into it as they change.
     */
    private PaymentRecord draft;
    private BillingSummary billTotals;

    private List<CreditCard> paymentMethods = new ArrayList<>();
    private boolean methodsPending = false;
    /**
     * Set only by initFromBill; it describes the method of the payment being edited and is
     * compared with the current selection in isFormValid.
     */
    CreditCard newPaymentMethod;

    private boolean expanded;
    private boolean autoPay = false;

    private String emailError;
    private String phoneError;
    private String amountError;
    private String dateError;

    private CreditCard selectedPaymentMethod;
    private String email;
    private String phone;
    private String amountText;
    private Date paymentDate;
    private String initialAmount;

    private boolean loading = false;
    /**
     * True after a successful load of payment methods or after initFromBill; together with loading
     * it drives isMethodsReady and isMethodsNotLoaded.
     */
    private boolean loaded;

    /**
     * Stays NONE unless chooseReason sets it; getReasonAmount, hasPartialPayment and
     * isWithinReasonLimits read it, so chooseReason must run before them.
     */
    private PaymentReason reason = PaymentReason.NONE;

    /**
     * Switches the form to editing an existing payment by copying the activity into bill. The
     * activity's last-four value lands in the bill description, which cancelScheduledPayment and
     * the amount hint use later.
     */
    public void initFromBill(AccountActivity activity) {
        bill = new PaymentSummary();
        bill.setPaymentDate(activity.getTransactionDate());
        bill.setAmount(activity.getAmount());
        bill.setReference(activity.getMethod());
        bill.setStatus(activity.getStatus());
        bill.setDescription(activity.getLastFour());

        newPaymentMethod = new CreditCard();
        newPaymentMethod.setAccountNumber(bill.getReference());
        // Position 2 counts as a card and position 1 as a bank in isCardSelected and isBankSelected.
        // Sequence number 5 is the only one mapped to a bank.
        newPaymentMethod.setPosition(2);
        // Sequence numbers 1 to 4 become type codes 5 to 8, which getCardIconRes and
        // getCartTypeName show as card brands; any other number leaves the type unset, so those
        // methods fall back to the default card icon and name.
        switch (activity.getSequenceNumber()) {
            case 1:
                newPaymentMethod.setType(5);
                break;
            case 2:
                newPaymentMethod.setType(6);
                break;
            case 3:
                newPaymentMethod.setType(7);
                break;
            case 4:
                newPaymentMethod.setType(8);
                break;
            case 5:
                newPaymentMethod.setType(10);
                newPaymentMethod.setPosition(1);
                break;
        }

        selectPaymentMethod(newPaymentMethod);

        setAmountText(NumberFormat.getCurrencyInstance(Locale.US).format(bill.getAmount()));
        // setInitialAmount calls setAmountText again, so the amount text and the initial amount
        // end up as the same formatted bill amount, for example 45.5 becomes "$45.50".
        setInitialAmount(NumberFormat.getCurrencyInstance(Locale.US).format(bill.getAmount()));
        // The date is set after the method is selected so that validateDate checks it against the
        // limit for the chosen method.
        setPaymentDate(bill.getPaymentDate());
        loaded = true;
        notifyPropertyChanged(326);
    }

    public PaymentFormPresenter(ServiceApi config,
                                ResourceStrings strings,
                                BillingApi paymentService,
                                AddressApi repository,
                                UnauthenticatedApi accountInfo) {
        super();
        this.config = config;
        this.strings = strings;
        this.paymentService = paymentService;
        this.repository = repository;
        this.accountInfo = accountInfo;
        this.errors = new ArrayList<>();

        // The account must be set before any amount or date logic below, since those calls read
        // its settings.
        setAccount(config.getCurrentAccount().getMeter());

        // The draft must exist before setAmountText, which writes the parsed amount into it.
        draft = new PaymentRecord();
        draft.setReference(account.getAccount().getNumber());
        draft.setStatus(accountInfo.getAppId());

        billTotals = account.getSettings();

        // shouldAutoSelectReason also sets reason as a side effect. When it is true, the initial
        // amount is "$0.00" and the visible amount is the balance due. No method is selected yet,
        // so the maximum used in its limit check is the tax amount.
        if (shouldAutoSelectReason()) {
            initialAmount = NumberFormat.getCurrencyInstance(Locale.US).format(0L);
            setAmountByOption(0);
        } else {
            double balance = account.getSettings().getPrevBalance();
            setAmountText(getBalanceDueText());
            setInitialAmount(getBalanceDueText());
            // A credit balance, for example -12.0, gives a draft amount of 0, which matches the
            // "$0.00" shown by getBalanceDueText.
            draft.setAmount(Math.max(balance, 0.0));
        }
        // Set date default
        if (!isBillLoaded()) {
            // The bill is always null during construction, so this branch always runs, and the
            // default date is today in the utility time zone.
            paymentDate = getDefaultPaymentDate();
            draft.setPaymentDate(paymentDate);
        }
    }

    /**
     * Picks the first reason whose amount is positive and differs from the previous balance; an
     * amount equal to the balance adds nothing beyond paying the balance. For example, with
     * adjustment 0, average temp 50 and balance 120, the result is AVOID_SHUTOFF. RESTORE_SERVICE
     * also requires a sealed account. When nothing matches, reason keeps its old value and the
     * method returns false.
     */
    private boolean chooseReason() {
        Meter2 account = getAccount();
        BillingSummary settings = account.getSettings();
        Double balance = settings.getPrevBalance();
        // balance is a boxed Double, but comparing it with a double unboxes it, so != compares
        // numbers, not references.
        if (settings.getAdjustment() > 0 && account.isSealed() && settings.getAdjustment() != balance) {
            reason = PaymentReason.RESTORE_SERVICE;
            return true;
        } else if (settings.getAverageTemp() > 0 && settings.getAverageTemp() != balance) {
            reason = PaymentReason.AVOID_SHUTOFF;
            return true;
        } else if (settings.getUnpaidBalance() > 0 && settings.getUnpaidBalance() != balance) {
            reason = PaymentReason.CATCH_UP_ON_AGREEMENT;
            return true;
        } else if (settings.getPaymentAmount() > 0 && settings.getPaymentAmount() != balance) {
            reason = PaymentReason.PAST_DUE;
            return true;
        }
        return false;
    }

    /**
     * Both bounds are exclusive; with a minimum of 5 and a maximum of 1000, both 5 and 1000 fail.
     */
    private boolean isWithinLimits(double amount) {
        return amount < getMaxAmount() && amount > getMinAmount();
    }

    private double getMaxAmount() {
        // Bank methods use the discount amount as their ceiling. Every other case, including no
        // selection, uses the tax amount.
        return isBankSelected() ? account.getSettings().getDiscountAmount() : account.getSettings().getTaxAmount();
    }


    /**
     * A failure clears the list and marks it as not loaded, so a later fetchPaymentMethodsIfEmpty
     * retries. The callback runs before loading is reset, so isMethodsReady still returns false
     * inside it.
     */
    private void onPaymentMethodsLoaded(ResponseCallback<List<CreditCard>> callback, Result<List<CreditCard>> result) {
        if (result.isSuccess()) {
            loaded = true;
            // A null value on success is treated as an empty list, so setPaymentMethods never
            // receives null from here.
            setPaymentMethods(result.getValue() != null ? result.getValue() : new ArrayList<>());
        } else {
            setPaymentMethods(new ArrayList<>());
            loaded = false;
        }
        if (callback != null) {
            callback.onResponse(result);
        }
        setLoading(false);
    }

    private double getMinAmount() {
        return account.getSettings().getLastYearUsage();
    }

    /**
     * Requires text with exactly two decimal digits, as currency formatting produces. For example
     * "$1,234.56" becomes "123456", and dividing by 100 gives 1234.56. Text with other characters
     * makes the BigDecimal constructor throw NumberFormatException.
     */
    private Double getAmountValue() {
        String text = amountText != null ? amountText : "0";
        // Strip the currency symbol and separators and read the digits as cents
        String amountStr = text.replaceAll("[$,.]", "");
        BigDecimal initial = new BigDecimal(amountStr);
        return initial.setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR).doubleValue();
    }

    private void setEmailError(String error) {
        emailError = error;
        errors.add(error);
        notifyPropertyChanged(308);
        notifyPropertyChanged(739);
    }

    private void setPhoneError(String error) {
        phoneError = error;
        errors.add(error);
        notifyPropertyChanged(308);
        notifyPropertyChanged(743);
    }

    /**
     * PAST_DUE and NONE give 0 here, so amount option 2 shows "$0.00" for them.
     */
    private double getReasonAmount() {
        switch (reason) {
            case RESTORE_SERVICE:
                return account.getSettings().getAdjustment();
            case AVOID_SHUTOFF:
                return account.getSettings().getAverageTemp();
            case CATCH_UP_ON_AGREEMENT:
                return account.getSettings().getUnpaidBalance();
        }
        return 0;
    }

    private void setAmountError(String error) {
        this.amountError = error;
        errors.add(error);
        notifyPropertyChanged(771);
    }

    /**
     * Unlike the other error setters, this one does not add to errors.
     */
    private void setDateError(String error) {
        this.dateError = error;
        notifyPropertyChanged(772);
    }

    /**
     * Picks the first non-expired method and replaces any earlier selection. When the account is
     * verified, bank methods (position 1) are skipped. If no method qualifies, the fallback below
     * runs only when nothing is selected yet.
     */
    private void setPaymentMethods(List<CreditCard> methods) {
        paymentMethods = methods;

        for (CreditCard item : methods) {
            if (!item.isExpired()) {
                // Skip type 1 methods while payments are enabled
                if (isPaymentsEnabled() && item.getPosition() == 1) {
                    continue;
                }
                // If the item is an add-payment entry, selectPaymentMethod only marks methods as
                // pending and leaves the selection unchanged, but this loop still stops here.
                selectPaymentMethod(item);
                notifyPropertyChanged(1031);
                notifyPropertyChanged(835);
                notifyPropertyChanged(784);
                notifyPropertyChanged(911);
                notifyPropertyChanged(782);
                notifyPropertyChanged(645);
                notifyPropertyChanged(659);
                notifyPropertyChanged(660);
                notifyPropertyChanged(837);
                notifyPropertyChanged(881);
                notifyPropertyChanged(832);
                notifyPropertyChanged(893);
                notifyPropertyChanged(354);
                notifyPropertyChanged(872);
                notifyPropertyChanged(464);
                notifyPropertyChanged(942);
                return;
            }
        }

        // The fallback ignores expiry. For example, a verified account with [expired card, bank]
        // gets the expired card, because the bank is position 1 and the card is position 2.
        if (selectedPaymentMethod == null && paymentMethods.size() > 0) {
            if (isPaymentsEnabled()) {
                for (CreditCard item : paymentMethods) {
                    if (item.getPosition() == 2) {
                        selectPaymentMethod(item);
                        notifyPropertyChanged(1031);
                        notifyPropertyChanged(835);
                        return;
                    }
                }
            } else {
                selectPaymentMethod(paymentMethods.get(0));
                notifyPropertyChanged(1031);
                notifyPropertyChanged(835);
            }
        }
    }

    /**
     * Empty text leaves the previous amount error in place. A new error replaces the old one, and
     * null clears it.
     */
    private void validateAmount() {
        if (!TextUtils.isEmpty(amountText)) {
            Double amount = getAmountValue();
            Double minimum = getMinAmount();
            Double maximum = getMaxAmount();

            String minimumWarning = null;
            // For these two flavors, any amount above the previous balance is reported as an
            // overpayment before the maximum and minimum are checked.
            if (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED) {
                if (amount > account.getSettings().getPrevBalance()){
                    minimumWarning = strings.getString(R.string.payment_amount_error_overpay);
                }
                else{
                    // Uses a plain greater-than, so an amount equal to the maximum passes here
                    // even though isWithinLimits treats it as out of range.
                    if (amount > maximum) {
                        minimumWarning = strings.getString(R.string.payment_amount_error_maximum_format, NumberFormat.getCurrencyInstance(Locale.US).format(maximum));
                    } else if (amount < minimum && !FeatureFlags.INSTANCE.isLowPaymentAllowed()) {
                        minimumWarning = strings.getString(R.string.payment_amount_error_minimum_format, NumberFormat.getCurrencyInstance(Locale.US).format(minimum));
                    }
                }
            } else {
                if (amount > maximum) {
                    minimumWarning = strings.getString(R.string.payment_amount_error_maximum_format, NumberFormat.getCurrencyInstance(Locale.US).format(maximum));
                } else if (amount < minimum && !FeatureFlags.INSTANCE.isLowPaymentAllowed()) {
                    minimumWarning = strings.getString(R.string.payment_amount_error_minimum_format, NumberFormat.getCurrencyInstance(Locale.US).format(minimum));
                }
            }

            setAmountError(minimumWarning);
        }
    }

    /**
     * With no date set, the old date error stays. The limit depends on the selected method, so
     * this must run again after the method changes.
     */
    private void validateDate() {
        if (getPaymentDate() != null) {
            Calendar selected = DateUtils2.nowInUtilityZone();
            selected.setTime(getPaymentDate());
            boolean dateOverLimit = selected.after(getPaymentDateLimit());
            setDateError(dateOverLimit ? strings.getString(R.string.new_payment_date_error) : null);
        }
    }

    /**
     * Compares formatted day strings. Only a result of 0 works as a same-day test, because a
     * nonzero sign follows the text order of month names, not the calendar order;
     * getPaymentDateText uses only the zero case.
     */
    public static int compareDates(Date date1, Date date2) {
        String d1 = DateUtils2.utilityFormatter("MMM dd, yyyy").format(date1);
        String d2 = DateUtils2.utilityFormatter("MMM dd, yyyy").format(date2);
        return d1.compareTo(d2);
    }


    /**
     * Sets loading before the request starts, so fetchPaymentMethodsIfEmpty will not start a
     * second request while this one runs.
     */
    private void loadPaymentMethods(ResponseCallback<List<CreditCard>> externalCallback) {
        setLoading(true);
        paymentService.fetchBillHistory((value) -> {
            onPaymentMethodsLoaded(externalCallback, value);
        });
    }

    private String getPhoneDigits() {
        return PhoneNumberUtils.stripSeparators(phone);
    }

    /**
     * Called only after isBillLoaded in isFormValid, so bill is non-null there. Fields are read in
     * the device's default time zone, and YEAR together with DAY_OF_YEAR already decides whether
     * the days match; the MONTH check adds nothing to that result.
     */
    private boolean isDateChanged() {
        if (draft.getPaymentDate() == null) {
            return false;
        }
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTime(bill.getPaymentDate());

        boolean dateChanged = false;

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(draft.getPaymentDate());

        if (oldCalendar.get(Calendar.YEAR) != newCalendar.get(Calendar.YEAR)) {
            dateChanged = true;
        }
        if (oldCalendar.get(Calendar.MONTH) != newCalendar.get(Calendar.MONTH)) {
            dateChanged = true;
        }
        if (oldCalendar.get(Calendar.DAY_OF_YEAR) != newCalendar.get(Calendar.DAY_OF_YEAR)) {
            dateChanged = true;
        }

        return dateChanged;
    }

    public boolean isFeatureEnabled() {
        return account.isDpaEnrolled();
    }

    public boolean isBillLoaded() {
        return bill != null;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Positions 1 and 2 are the only ones mapped to bank and card, so any other position, or no
     * selection, counts as neither.
     */
    public boolean isBankSelected() {
        return selectedPaymentMethod != null && selectedPaymentMethod.getPosition() == 1;
    }

    public boolean isCardSelected() {
        return selectedPaymentMethod != null && selectedPaymentMethod.getPosition() == 2;
    }

    /**
     * When low payments are not allowed this is always true, because validateAmount enforces the
     * minimum in that case. For BGE and the draratix flavors, zero or negative amounts also pass,
     * for example 0 with a minimum of 5.
     */
    public boolean isAmountValid() {
        if (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtilityCompany(BuildSettings.flavor)) {
            return !FeatureFlags.INSTANCE.isLowPaymentAllowed() || getAmountValue() >= getMinAmount() ||
                    getAmountValue() <= 0;
        }
        return !FeatureFlags.INSTANCE.isLowPaymentAllowed() || getAmountValue() >= getMinAmount();
    }

    public boolean isPaymentsEnabled() {
        return account.isVerified();
    }

    /**
     * Uses the draft amount parsed by setAmountText, not the text, and compares it strictly with
     * the previous balance.
     */
    public boolean isOverpaid() {
        return draft.getAmount() > 0 && draft.getAmount() > billTotals.getPrevBalance();
    }

    /**
     * Runs all four validators first, so each call refreshes the error fields and notifications as
     * a side effect. It then rejects the form on the first failing check, in the order shown.
     */
    public boolean isFormValid() {
        validateEmail();
        validatePhone();
        validateDate();
        validateAmount();

        // Form is not valid if there is not selected method
        if (selectedPaymentMethod == null) {
            return false;
        }

        // Form is not valid if amount has errors
        if (getAmountError() != null) {
            return false;
        }
        // Form is not valid if overpaid and not auto pay
        if (isOverpaid()) {
            if (!autoPay) {
                return false;
            }
        }

        // Form is not valid if errors for emails or phone
        if (getEmailError() != null || getPhoneError() != null) {
            return false;
        }

        // Form is not valid if there are date limit errors
        if (dateError != null) {
            return false;
        }

        // Outside COMED and PECO, a zero or negative amount is rejected unless auto pay is on.
        if (BuildSettings.flavor != UtilityCompany.COMED &&
                BuildSettings.flavor != UtilityCompany.PECO &&
                !isAutoPay() &&
                getAmountValue() <= 0) {
            return false;
        }

        // Method, amount or date must change when the bill is loaded
        if (isBillLoaded()) {
            // The amounts are compared as floats, so tiny double differences left over from
            // parsing do not count as a change.
            float dateAmount = (float) bill.getAmount();
            float paymentAmount = (float) draft.getAmount();
            boolean sameAccount = newPaymentMethod.describe(false).equals(
                    selectedPaymentMethod.describe(false));
            if (sameAccount && dateAmount == paymentAmount && !isDateChanged()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false when the due date is missing. Under BGE a DPA enrollment rules the payment
     * out, and a commercial account with a payment amount is scheduled only under BGE. Unbundled
     * accounts with an average temp amount and sealed accounts with an adjustment never are.
     * Otherwise BGE always qualifies, and other flavors qualify only before the due date.
     */
    public boolean isScheduledPayment() {
        if (account == null || account.getSettings() == null
                || account.getSettings().getDueDate() == null) {
            return false;
        }

        if (BuildSettings.flavor == UtilityCompany.BGE && account.isDpaEnrolled()) {
            return false;
        }

        Date now = DateUtils2.nowInUtilityZone().getTime();
        boolean isWithinDueDate = account.getSettings().getDueDate().after(now);
        BillingSummary settings = account.getSettings();

        if (account.getAccount().isCommercial() &&
                settings.getPaymentAmount() > 0) {
            return (BuildSettings.flavor == UtilityCompany.BGE);
        }

        if ((account.isUnbundled() && settings.getAverageTemp() > 0) ||
                (account.isSealed() && settings.getAdjustment() > 0)) {
            return false;
        }

        if (!account.isUnbundled() && settings.getAverageTemp() > 0) {
            return (BuildSettings.flavor == UtilityCompany.BGE || isWithinDueDate);
        }

        return (BuildSettings.flavor == UtilityCompany.BGE || isWithinDueDate);
    }

    public boolean hasPendingDraft() {
        return draft.getAccount().isAddPaymentItem();
    }

    /**
     * BGE and the draratix flavor allow 180 days ahead, or 90 when a card (position 2) is
     * selected; no selection gets 180. Other flavors allow up to the due date, or up to the
     * earliest date when the due date is missing or already past.
     */
    public Calendar getPaymentDateLimit() {
        Calendar maximum = DateUtils2.nowInUtilityZone();
        /*
            Set the maximum range for the calendar picker
         */
        if (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility()) {
            if (isBankSelected() || !isCardSelected()) {
                maximum.add(Calendar.DAY_OF_MONTH, 180);
            } else {
                maximum.add(Calendar.DAY_OF_MONTH, 90);
            }
        } else {
            Date earliest = getEarliestDate().getTime();
            Date dueDate = account.getSettings().getDueDate() != null ?
                    account.getSettings().getDueDate() : earliest;
            // Due date is not in the past
            if (dueDate.before(earliest)) {
                maximum.setTime(earliest);
            } else {
                maximum.setTime(dueDate);
            }
        }


        // Only today can be picked in these cases
        BillingSummary settings = account.getSettings();
        // Commercial accounts with a payment amount under PECO or COMED are limited to today,
        // whatever the rules above allowed.
        if (account.getAccount().isCommercial() &&
                settings.getPaymentAmount() > 0 &&
                (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED)) {
            maximum = DateUtils2.nowInUtilityZone();
        }
        // This override applies to every flavor and replaces the maximum with the current moment.
        if ((account.isUnbundled() && settings.getAverageTemp() > 0) ||
                (account.isSealed() && settings.getAdjustment() > 0)) {
            maximum = DateUtils2.nowInUtilityZone();
        }

        return maximum;
    }

    /**
     * Editing an existing payment moves the earliest date to tomorrow; a new payment can start
     * today.
     */
    public Calendar getEarliestDate() {
        Calendar currentDate = DateUtils2.nowInUtilityZone();
        if (isBillLoaded()) {
            currentDate.add(Calendar.DATE, 1);
        }
        return currentDate;
    }

    public Meter2 getAccount() {
        return account;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    /**
     * Returns empty text when there is no positive payment amount; setAmountText cannot parse
     * that, so amount option 1 relies on a positive payment amount.
     */
    public String getBalanceText() {
        if (account.getSettings().getPaymentAmount() > 0) {
            return NumberFormat.getCurrencyInstance(Locale.US).format(account.getSettings().getPaymentAmount());

        }
        return "";
    }


    public boolean isMethodsPending() {
        return methodsPending;
    }

    public String getEmail() {
        return email;
    }

    public PaymentRecord getDraft() {
        return draft;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneError() {
        return phoneError;
    }

    /**
     * Type codes 5 to 8 match the brands assigned by sequence numbers 1 to 4 in initFromBill; a
     * bank or no selection shows the bank icon.
     */
    public int getCardIconRes() {
        if (selectedPaymentMethod == null || isBankSelected()) {
            return R.drawable.ic_primary_bank_mini;
        } else {
            switch (selectedPaymentMethod.getType()) {
                case 5:
                    return R.drawable.img_logo_amex_mini;
                case 6:
                    return R.drawable.img_logo_visa_mini;
                case 7:
                    return R.drawable.img_logo_discover_mini;
                case 8:
                    return R.drawable.img_logo_mastercard_mini;
                default:
                    return R.drawable.ic_primary_card_mini;
            }
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public List<CreditCard> getPaymentMethods() {
        return paymentMethods;
    }

    public String getAmountError() {
        return amountError;
    }

    /**
     * The difference is measured against the balance floored at zero. For example, an amount of
     * 150 against a balance of 120 gives "$30.00", and against a balance of -20 it gives
     * "$150.00".
     */
    public String getOverpaymentMessage() {
        double otherBalance = Math.max(billTotals.getPrevBalance(), 0.0);
        Double diff = Math.abs(draft.getAmount() - otherBalance);
        return strings.getString(R.string.new_payment_overpayment_amount, NumberFormat.getCurrencyInstance(Locale.US).format(diff));
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    /**
     * Falls back to the current moment when no due date is set.
     */
    public String getDueDateText() {
        return DateUtils2.utilityFormatter("MMMM dd, yyyy")
                .format(account.getSettings().getDueDate() != null ? account.getSettings().getDueDate() : new Date());
    }

    public boolean isDraftEmpty() {
        return draft == null || draft.getAccount().getPosition() == 1;
    }

    public String getDateError() {
        return dateError;
    }

    public CreditCard getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    /**
     * paymentDate must be set; the "Today, " prefix is added when both dates give the same
     * formatted day in the utility formatter.
     */
    public String getPaymentDateText() {
        Calendar today = DateUtils2.nowInUtilityZone();
        if (compareDates(today.getTime(), paymentDate) == 0) {
            return "Today, " + DateUtils2.utilityFormatter("MMMM dd, yyyy").format(paymentDate);
        } else {
            return DateUtils2.utilityFormatter("MMMM dd, yyyy").format(paymentDate);
        }
    }

    /**
     * A credit balance is shown as "$0.00" rather than as a negative amount.
     */
    public String getBalanceDueText() {
        double balance = billTotals.getPrevBalance();
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        if (balance < 0) {
            return format.format(0L);
        } else {
            return format.format(billTotals.getPrevBalance());
        }
    }

    public String getAccountNumber() {
        return accountInfo.getAppId();
    }

    /**
     * In edit mode the hint shows the original amount, the date and the bill description.
     * Otherwise past-due accounts get a text without a due date.
     */
    public String getAmountHint() {
        if (isBillLoaded()) {
            return strings.getString(R.string.new_payment_amount_edit_text, getInitialAmount(),
                    getPaymentDateText(), bill.getDescription());
        }

        // Check for past due payments
        if (isPastDue()) {
            String amount = getBalanceDueText();
            return strings.getString(R.string.new_payment_amount_past_due_text, amount);
        } else {
            String amount = getBalanceDueText();
            String dueDate = getDueDateText();
            return strings.getString(R.string.new_payment_amount_text, amount, dueDate);
        }
    }

    public String getSelectedMethodName() {
        return selectedPaymentMethod != null ? selectedPaymentMethod.describe(false) : "";
    }

    /**
     * The number of the selected method, shown masked as "**** 1234"; empty when none is selected.
     */
    public String getLastDigits() {
        return selectedPaymentMethod != null && selectedPaymentMethod.getAccountNumber() != null ? selectedPaymentMethod.getAccountNumber() : "";
    }

    public String getCartTypeName() {
        if (selectedPaymentMethod == null || isBankSelected()) {
            return strings.getString(R.string.generic_bank_account);
        } else {
            switch (selectedPaymentMethod.getType()) {
                case 5:
                    return strings.getString(R.string.wallet_type_amex);
                case 6:
                    return strings.getString(R.string.wallet_type_visa);
                case 7:
                    return strings.getString(R.string.wallet_type_discover);
                case 8:
                    return strings.getString(R.string.wallet_type_mastercard);
                default:
                    return strings.getString(R.string.wallet_type_default);
            }
        }
    }

    public String getEmailError() {
        return emailError;
    }

    /**
     * Any method that is not position 1 gets the card fee text here, while getTotalText adds the
     * fee only for position 2.
     */
    public String getFeeText() {
        if (selectedPaymentMethod == null) {
            return "";
        }

        notifyPropertyChanged(881);
        if (selectedPaymentMethod.getPosition() == 1) {
            return strings.getString(R.string.new_payment_bank_fee);
        } else {
            String fee = NumberFormat.getCurrencyInstance(Locale.US).format(account.getSettings().getAverageDailyUsage());
            return strings.getString(R.string.new_payment_card_fee, fee);
        }
    }

    /**
     * Adds the card fee only for position 2 methods. For example, "$100.00" with a fee of 2.35
     * gives "$102.35"; bank methods and no selection add nothing.
     */
    public String getTotalText() {
        Double amount = getAmountValue();
        Double feeAmount;

        if (selectedPaymentMethod != null && selectedPaymentMethod.getPosition() == 2) {
            feeAmount = Double.valueOf(account.getSettings().getAverageDailyUsage());
            amount += feeAmount;
        }
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    public boolean hasMethodDetail() {
        return !(getSelectedMethodDetail().isEmpty());
    }

    public Date getDefaultPaymentDate() {
        return getEarliestDate().getTime();
    }

    public boolean hasBill() {
        return isBillLoaded();
    }

    public boolean hasPaymentChoice() {
        return selectedPaymentMethod != null || methodsPending;
    }

    public String getSelectedMethodDetail() {
        if (selectedPaymentMethod != null && selectedPaymentMethod.getBrandName() != null) {
            return selectedPaymentMethod.getBrandName();
        }
        return "";
    }

    /**
     * An existing selection means the list is not treated as empty, even if the list itself is
     * empty, as after initFromBill.
     */
    public boolean hasNoPaymentMethods() {
        if (selectedPaymentMethod != null) {
            return false;
        }

        notifyPropertyChanged(942);
        return paymentMethods.isEmpty();
    }

    public String getInitialAmount() {
        return initialAmount;
    }

    /**
     * Short-circuit evaluation means the due date is read only when there is a positive payment
     * amount, so such accounts must have a due date.
     */
    public boolean isPastDue() {
        return account.getSettings().getPaymentAmount() > 0 &&
                account.getSettings().getDueDate().before(DateUtils2.nowInUtilityZone().getTime()) &&
                !isBillLoaded();
    }

    /**
     * Unlike isPastDue, this ignores edit mode and holds only for PECO, COMED and the draratix
     * flavor.
     */
    public boolean isPastDueWithBalance() {
        return (BuildSettings.flavor == UtilityCompany.PECO ||
                BuildSettings.flavor == UtilityCompany.COMED ||
                AccessibilityUtils.isDraratixUtility()) &&
                account.getSettings().getPaymentAmount() > 0 &&
                account.getSettings().getDueDate().before(DateUtils2.nowInUtilityZone().getTime());
    }

    /**
     * isScheduledPayment has already ensured a due date when it returns true, but paymentDate
     * itself must be non-null here.
     */
    public boolean isScheduledAfterDue() {
        return AccessibilityUtils.isDraratixUtility() && isScheduledPayment() && paymentDate.after(account.getSettings().getDueDate());
    }

    /**
     * Needs reason to be set first. A positive payment amount strictly inside the limits counts as
     * partial when it differs from both the reason amount and the previous balance. PAST_DUE
     * always counts, and NONE never does.
     */
    public boolean hasPartialPayment() {
        BillingSummary summary = getAccount().getSettings();
        if (summary.getPaymentAmount() > 0 && isWithinLimits(summary.getPaymentAmount())) {
            switch (reason) {
                case RESTORE_SERVICE:
                    return summary.getAdjustment() != summary.getPaymentAmount()
                            && summary.getPaymentAmount() != summary.getPrevBalance();
                case AVOID_SHUTOFF:
                    return summary.getAverageTemp() != summary.getPaymentAmount()
                            && summary.getPaymentAmount() != summary.getPrevBalance();

                case CATCH_UP_ON_AGREEMENT:
                    return summary.getUnpaidBalance() != summary.getPaymentAmount()
                            && summary.getPaymentAmount() != summary.getPrevBalance();
                case PAST_DUE:
                    return true;
            }
        }
        return false;
    }

    /**
     * Requires edit mode, since the bill supplies the description and amount. On success, the
     * local draft is cleared with an empty value only when the normalized account number matches
     * the bill description. The callback runs on both success and failure.
     */
    public void cancelScheduledPayment(ResponseCallback<String> callback) {
        String amount = NumberFormat.getCurrencyInstance(Locale.US).format(bill.getAmount());
        repository.getMeterReading(account.getAccount().getNumber(), bill.getDescription(), amount,
                new ResponseCallback<String>() {
                    @Override
                    public void onResponse(Result<String> result) {
                        if (result.isSuccess()) {
                            String localAccount = repository.normalizeAddress(account.getAccount().getNumber());
                            if (localAccount.equals(bill.getDescription())) {
                                repository.setMeter(draft, "");
                            }
                        }
                        callback.onResponse(result);
                    }
                });
    }

    /**
     * chooseReason is evaluated first so that reason is set before hasPartialPayment and
     * isWithinReasonLimits read it. For example, with a balance of 120 inside the limits and
     * AVOID_SHUTOFF at 50 inside the limits, the result is true.
     */
    public boolean shouldAutoSelectReason() {
        // No auto selection for the bill version
        if (isBillLoaded()) {
            return false;
        }
        double balance = account.getSettings().getPrevBalance();
        return chooseReason() && isWithinLimits(balance) && (hasPartialPayment() || isWithinReasonLimits());
    }

    /**
     * Edit mode sends the original bill along with the draft, while a new payment sends the email
     * and the phone digits. Both paths store the returned value with the draft on success and
     * always pass the result on.
     */
    public void submitChanges(ResponseCallback<String> callback) {
        if (isBillLoaded()) {
            repository.updateMeterType(account.getAccount().getNumber(), bill, draft, new ResponseCallback<String>() {
                @Override
                public void onResponse(Result<String> result) {
                    if (result.isSuccess()) {
                        repository.setMeter(draft, result.getValue());
                    }
                    callback.onResponse(result);
                }
            });
        } else {
            repository.updateMeter(draft, getEmail(), getPhoneDigits(), new ResponseCallback<String>() {
                @Override
                public void onResponse(Result<String> result) {
                    if (result.isSuccess()) {
                        repository.setMeter(draft, result.getValue());
                    }
                    callback.onResponse(result);
                }
            });
        }


    }

    public boolean hasMethodSelected() {
        return selectedPaymentMethod != null && !methodsPending;
    }

    /**
     * Only the three reasons with their own amounts can pass; PAST_DUE and NONE return false.
     */
    public boolean isWithinReasonLimits() {
        switch (reason) {
            case RESTORE_SERVICE:
            case AVOID_SHUTOFF:
            case CATCH_UP_ON_AGREEMENT:
                return isWithinLimits(getReasonAmount());
        }
        return false;
    }

    public boolean isPaymentToday() {
        // Android's DateUtils.isToday uses the device time zone, not the utility time zone used
        // elsewhere in this class.
        return paymentDate != null && DateUtils.isToday(paymentDate.getTime());
    }

    /**
     * A non-empty list or a request already in progress skips the call, and in that case the
     * callback is never invoked.
     */
    public void fetchPaymentMethodsIfEmpty(ResponseCallback<List<CreditCard>> callback) {
        if ((paymentMethods == null || paymentMethods.size() == 0) && !loading) {
            loadPaymentMethods(callback);
        }
    }

    public boolean isMethodsReady() {
        return !loading && loaded;
    }

    public boolean isMethodsNotLoaded() {
        return !loading && !loaded;
    }

    public void setAccount(Meter2 account) {
        this.account = account;
        notifyPropertyChanged(227);
        notifyPropertyChanged(464);
        notifyPropertyChanged(942);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
        notifyPropertyChanged(942);
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
        notifyPropertyChanged(622);
        notifyPropertyChanged(942);
    }

    public void setMethodsPending(boolean methodsPending) {
        this.methodsPending = methodsPending;
        notifyPropertyChanged(645);
    }

    /**
     * Option 0 and any unknown option use the balance due, 1 the payment amount, 2 the reason
     * amount, and 3 the initial amount, which is "$0.00" when the constructor auto-selected a
     * reason.
     */
    public void setAmountByOption(int option) {
        switch (option) {
            case 1:
                setAmountText(getBalanceText());
                break;
            case 2:
                setAmountText(getFormattedReasonAmount());
                break;
            case 3:
                setAmountText(initialAmount);
                break;
            case 0:
            default:
                setAmountText(getBalanceDueText());
                break;
        }
        notifyPropertyChanged(647);
        notifyPropertyChanged(942);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(738);
        notifyPropertyChanged(942);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(742);
        notifyPropertyChanged(942);
    }

    public String getAmountText() {
        return amountText;
    }

    /**
     * Requires non-null text with exactly two decimal digits, because the digits are read as
     * cents. For example "$1,234.56" becomes 1234.56 in the draft, while empty text makes the
     * BigDecimal constructor throw. The draft is updated before validation, so the checks see the
     * new value.
     */
    public void setAmountText(String amountText) {
        String amountStr = amountText.replaceAll("[$,.]", "");
        BigDecimal initial = new BigDecimal(amountStr);
        BigDecimal total = initial.setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        this.draft.setAmount(total.doubleValue());
        this.amountText = amountText;
        validateDate();
        validateAmount();
        notifyPropertyChanged(770);
        notifyPropertyChanged(1011);
        notifyPropertyChanged(978);
        notifyPropertyChanged(621);
        notifyPropertyChanged(463);
        notifyPropertyChanged(942);
    }

    public String getFormattedReasonAmount() {
        return NumberFormat.getCurrencyInstance(Locale.US).format(getReasonAmount());
    }

    /**
     * Normalizes any two-decimal text to currency form; for example "1234.56" becomes "$1,234.56",
     * and null is treated as "0".
     */
    public String getFormattedAmount() {
        String text = amountText != null ? amountText : "0";
        String amountStr = text.replaceAll("[$,.]", "");
        BigDecimal initial = new BigDecimal(amountStr);
        BigDecimal total = initial.setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        return NumberFormat.getCurrencyInstance(Locale.US).format(total);
    }

    /**
     * A null date clears the draft date but skips validation, so an old date error stays.
     */
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
        draft.setPaymentDate(paymentDate);
        validateDate();
        notifyPropertyChanged(873);
        notifyPropertyChanged(354);
        notifyPropertyChanged(357);
        notifyPropertyChanged(893);
        notifyPropertyChanged(942);
    }

    /**
     * The parameter shadows the account field, so inside this method account means the payment
     * method. An add-payment entry only sets the pending flag and keeps the previous selection and
     * draft method.
     */
    public void selectPaymentMethod(CreditCard account) {
        if (account.isAddPaymentItem()) {
            setMethodsPending(true);
        } else {
            setMethodsPending(false);
            selectedPaymentMethod = account;
            draft.setAccount(account);
        }

        // The date limit and the amount maximum both depend on whether a bank or a card is
        // selected, so both are checked again after the selection changes.
        validateDate();
        validateAmount();
        notifyPropertyChanged(781);
        notifyPropertyChanged(354);
        notifyPropertyChanged(270);
        notifyPropertyChanged(872);
        notifyPropertyChanged(978);
        notifyPropertyChanged(784);
        notifyPropertyChanged(911);
        notifyPropertyChanged(782);
        notifyPropertyChanged(645);
        notifyPropertyChanged(659);
        notifyPropertyChanged(660);
        notifyPropertyChanged(837);
        notifyPropertyChanged(881);
        notifyPropertyChanged(832);
        notifyPropertyChanged(893);
        notifyPropertyChanged(464);
        notifyPropertyChanged(645);
        notifyPropertyChanged(826);
        notifyPropertyChanged(942);
    }

    /**
     * Sets the initial amount and then runs setAmountText, so the visible amount is reset to the
     * same text and validated.
     */
    public void setInitialAmount(String amountText) {
        String amountStr = amountText.replaceAll("[$,.]", "");
        BigDecimal initial = new BigDecimal(amountStr);
        BigDecimal total = initial.setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        this.draft.setAmount(total.doubleValue());
        this.initialAmount = amountText;
        setAmountText(amountText);
        validateDate();
        validateAmount();
        notifyPropertyChanged(1011);
    }

    /**
     * An empty email is allowed; text over 255 characters or in an invalid format gets the error.
     */
    public void validateEmail() {
        String emailError = null;

        if (!TextUtils.isEmpty(email)) {
            if (!TextUtil.isValidEmail(email) || email.length() > 255) {
                emailError = strings.getString(R.string.register_email_invalid_error);
            }
        }

        setEmailError(emailError);
    }

    /**
     * An empty phone is allowed. Fewer than ten digits after stripping separators is an error, for
     * example "555-0100" with 7 digits, while more than ten is accepted.
     */
    public void validatePhone() {
        String phoneError = null;

        if (!TextUtils.isEmpty(phone)) {
            String digits = getPhoneDigits();
            // Validate a 10 digit phone number
            if (digits.length() < 10) {
                phoneError = strings.getString(R.string.error_phone_number_length);
            }
        }

        setPhoneError(phoneError);
    }

    public void toggleExpanded() {
        expanded = !expanded;
        notifyPropertyChanged(331);
    }
}
