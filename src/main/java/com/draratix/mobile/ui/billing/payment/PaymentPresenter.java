/*
 * Drives a bill-payment form that either schedules a new payment or edits an existing one, keeping
 * a PaymentRecord in step with the amount, date and payment method the user picks. The constructor
 * fills in a default amount and date from the current meter's billing summary.
 * ensurePaymentMethodsLoaded fetches the saved methods in the background and auto-selects one.
 * Every setter for amount, date or method re-runs validate and then raises binding notifications,
 * so getters always reflect the latest errors. Edit flows call loadExistingPayment before
 * isPaymentChanged or submitPayment, since both read existingPayment. Build flavor checks
 * (UtilityCompany constants and isDraratixUtility) change the deadline, default date and amount
 * rules.
 */
package com.draratix.mobile.ui.billing.payment;

import analytics.AccessibilityUtils;
import analytics.TextUtil;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ifactorconsulting.acelectric.R;

import api.AddressApi;
import api.BillingApi;
import api.ResourceStrings;
import api.Result;
import api.ResponseCallback;
import api.ServiceApi;
import api.UnauthenticatedApi;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.AccountActivity;
import app.model.BillingSummary;
import app.model.CreditCard;
import app.model.Enrollment;
import app.model.Meter2;
import app.model.PaymentRecord;
import app.model.PaymentSummary;
import app.model.Settings;
import app.util.DateUtils2;

import accountpicker.BaseViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * View model whose state is read through data binding; the integer ids passed to
 * notifyPropertyChanged tell the bound views which getters to re-read.
 */
public class PaymentPresenter extends BaseViewModel {
    /**
     * Which special amount selectAmountOption found in the billing summary;
     * getSelectedOptionAmount and getOptionLabel switch on it, and NONE means no option applies.
     */
    public enum PaymentAmountOption {
        NONE, PAST_DUE, CATCH_UP_ON_AGREEMENT, AVOID_SHUTOFF, RESTORE_SERVICE
    }

    /**
     * Set once payment methods load successfully or an existing payment is loaded;
     * isReadyForSubmit, isLoaded and isIdle combine it with loading.
     */
    private boolean loaded;
    private CreditCard paymentMethod;
    private List<CreditCard> paymentMethods = new ArrayList<>();
    /**
     * True while the "add payment method" entry is picked; in that state paymentMethod keeps its
     * previous selection.
     */
    private boolean addingPaymentMethod = false;

    private boolean editing = false;
    private PaymentSummary existingPayment;

    private Meter2 mAccount;
    /**
     * amountText holds the plain two-decimal string produced by setAmountText (for example
     * "1234.56"), not the currency text the user typed.
     */
    private String dateError, amountError, amountText;
    private PaymentRecord paymentModel;
    private List<String> errors = new ArrayList<>();
    /**
     * 0 is the default balance, 1 the past-due amount, 2 the special option amount and 3 the
     * custom amount kept in formattedAmount; see setPaymentOption.
     */
    private int paymentOption = 0;
    /**
     * Custom amount as a plain decimal string once setAmountFromDisplay runs; the constructor
     * seeds it with a zero currency string when amount options are offered.
     */
    private String formattedAmount;
    private boolean loading = false;
    private Date paymentDate;

    private PaymentAmountOption amountOption = PaymentAmountOption.NONE;
    private ServiceApi accountRepository;
    private ResourceStrings resources;
    private BillingApi paymentMethodService;
    private AddressApi paymentSubmitter;
    private UnauthenticatedApi paymentDetailsService;

    /**
     * A non-null payment switches the presenter into edit mode, but its data is only copied in
     * when loadExistingPayment is called later.
     */
    public PaymentPresenter(AccountActivity payment, ServiceApi accountRepository, ResourceStrings resources, BillingApi paymentMethodService, AddressApi paymentSubmitter, UnauthenticatedApi paymentDetailsService) {
        // Edit mode is set first because isPaymentOptionAvailable returns false while editing,
        // which picks the branch below.
        setEditing(payment != null);
        this.accountRepository = accountRepository;
        this.resources = resources;
        this.paymentMethodService = paymentMethodService;
        this.paymentSubmitter = paymentSubmitter;
        this.paymentDetailsService = paymentDetailsService;
        setAccount(accountRepository.getCurrentAccount().getMeter());
        // The record must exist before any amount setter runs, because setAmountText writes the
        // amount into it.
        paymentModel = new PaymentRecord();
        paymentModel.setReference(mAccount.getAccount().getNumber());
        paymentModel.setStatus(paymentDetailsService.getAppId());
        // This call also fixes amountOption through selectAmountOption, so the option chosen here
        // stays in force for later amount and label getters.
        if (isPaymentOptionAvailable()) {
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            formattedAmount = formatter.format(0L);
            setPaymentOption(0);
        } else {
            Double unpaidBalance = mAccount.getSettings().getPrevBalance();
            setAmountText(getDefaultAmount());
            setAmountFromDisplay(getDefaultAmount());
            // A negative previous balance is clamped to zero here, matching the "$0.00" that
            // getDefaultAmount returns in that case.
            paymentModel.setAmount(Math.max(unpaidBalance, 0));
        }


        // New payments start at the default date; edit mode leaves the date null until
        // loadExistingPayment sets it, so validate skips the date check until then.
        if (!editing) {
            paymentDate = getDefaultPaymentDate();
            paymentModel.setPaymentDate(paymentDate);
        }
    }

    /**
     * Sets loading before the fetch so ensurePaymentMethodsLoaded will not start a second request
     * while this one is in flight.
     */
    private void loadPaymentMethods(ResponseCallback<List<CreditCard>> callback) {
        setLoading(true);
        paymentMethodService.fetchBillHistory(result -> {
            onPaymentMethodsLoaded(callback, result);
        });
    }

    /**
     * The list is stored as given, including expired entries, so getPaymentMethods shows every
     * method even if none is selectable.
     */
    private void setPaymentMethods(List<CreditCard> methods) {
        paymentMethods = methods;
        // Select the first usable payment method; budget plans skip bank accounts
        for (CreditCard card: methods) {
            if (!card.isExpired()) {
                if (!isBudgetPlan() || card.getPosition() != 1) {
                    setPaymentMethod(card);
                    notifyPropertyChanged(1031);
                    notifyPropertyChanged(835);
                    return;
                }
            }
        }
        // Reached only when every entry is expired or (on a budget plan) every usable entry is at
        // position 1. A previous selection is kept, and on a budget plan the first position 2
        // entry is taken even if expired, or nothing if there is none.
        if (paymentMethod == null && paymentMethods.size() > 0) {
            if (isBudgetPlan()) {
                for (CreditCard card: paymentMethods) {
                    if (card.getPosition() == 2) {
                        setPaymentMethod(card);
                        notifyPropertyChanged(1031);
                        notifyPropertyChanged(835);
                        break;
                    }
                }
            } else {
                setPaymentMethod(paymentMethods.get(0));
                notifyPropertyChanged(1031);
                notifyPropertyChanged(835);
            }
        }
    }

    /**
     * Failure empties the list and clears loaded; success with a null value is treated as an empty
     * list. Either way a prior selection survives, since setPaymentMethods only replaces it when
     * it finds a card.
     */
    private void onPaymentMethodsLoaded(ResponseCallback<List<CreditCard>> callback, Result<List<CreditCard>> result) {
        if (result.isSuccess()) {
            loaded = true;
            setPaymentMethods(result.getValue() != null ? result.getValue() : new ArrayList<>());
        } else {
            setPaymentMethods(new ArrayList<>());
            loaded = false;
        }

        // The callback runs before loading is cleared, so isLoading is still true and
        // isReadyForSubmit still false inside it.
        if (callback != null) {
            callback.onResponse(result);
        }
        setLoading(false);
    }

    /**
     * The upper bound depends on the selected method: position 1 (bank) uses the summary's
     * discount amount and anything else, including no selection, uses its tax amount.
     */
    private double getMaximumAmount() {
        return isBankAccountSelected() ? mAccount.getSettings().getDiscountAmount() : mAccount.getSettings().getTaxAmount();
    }

    private double getMinimumAmount() {
        return mAccount.getSettings().getLastYearUsage();
    }

    /**
     * Reads the stored plain decimal back into a number: "1234.56" loses its dot to become
     * "123456", which is divided by 100 to give 1234.56. A null amount counts as zero.
     */
    private Double getAmountValue() {
        String amtText = amountText == null ? "0" : amountText;

        amtText = amtText.replaceAll("[$,.]", "");
        BigDecimal bd = new BigDecimal(amtText);
        bd = bd.setScale(2, RoundingMode.FLOOR);
        // divide keeps the scale of 2 set above and floors, so the cents survive exactly. Input
        // always needs two decimal digits, since "5" would become 0.05.
        bd = bd.divide(new BigDecimal(100), RoundingMode.FLOOR);
        return bd.doubleValue();
    }

    private void setAmountError(String message) {
        amountError = message;
        errors.add(message);
        notifyPropertyChanged(771);
    }

    private void setDateError(String dateError) {
        this.dateError = dateError;
        errors.add(dateError);
        notifyPropertyChanged(772);
    }

    /**
     * PAST_DUE and NONE give zero here; the past-due amount is read directly by
     * getFormattedPastDueAmount instead.
     */
    private double getSelectedOptionAmount() {
        switch(amountOption) {
            case CATCH_UP_ON_AGREEMENT:
                return mAccount.getSettings().getUnpaidBalance();
            case AVOID_SHUTOFF:
                return mAccount.getSettings().getAverageTemp();
            case RESTORE_SERVICE:
                return mAccount.getSettings().getAdjustment();
        }
        return 0;
    }

    public boolean isBankAccountSelected() {
        return paymentMethod != null && paymentMethod.getPosition() == 1;
    }

    public boolean isBudgetPlan() {
        return mAccount.isBudgetPlan();
    }

    /**
     * Gates the submit action. A new payment needs no amount error, no date error (unless payments
     * are not allowed at all, which hides the date check), a method and a date.
     */
    public boolean isPaymentChanged() {
        boolean nowyn = getAmountError() == null && (!isPaymentAllowed() || (getDateError() == null));

        // Edit mode requires loadExistingPayment to have run, since both paymentMethod and
        // existingPayment are dereferenced. A change in amount, date or an expiration on the
        // method counts.
        if (editing) {
            if (!nowyn) return false;
            boolean expirationDateChanged = paymentMethod.getExpiration() != null;
            return expirationDateChanged || existingPayment.getAmount() != paymentModel.getAmount() || hasDateChanged();
        } else {
            return nowyn && paymentMethod != null && paymentDate != null;
        }
    }

    /**
     * Compares calendar day only, so moving the payment to another hour of the same day does not
     * count as a change.
     */
    private boolean hasDateChanged() {
        if (paymentModel.getPaymentDate() == null) return false;

        Calendar before = Calendar.getInstance();
        before.setTime(existingPayment.getPaymentDate());
        Calendar after = Calendar.getInstance();
        after.setTime(paymentModel.getPaymentDate());

        // Including DAY_OF_YEAR makes two dates equal only when year and day match; month alone
        // would miss days within the same month.
        return before.get(Calendar.YEAR) != after.get(Calendar.YEAR) ||
                before.get(Calendar.MONTH) != after.get(Calendar.MONTH) ||
                before.get(Calendar.DAY_OF_YEAR) != after.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isPaymentAllowed() {
        // A missing due date disables payment outright, which also protects isDateAfterDueDate
        // from reading a null due date.
        if (mAccount == null || mAccount.getSettings() == null || mAccount.getSettings().getDueDate() == null) return false;

        // On the UtilityCompany.BGE flavor, accounts eligible for auto pay cannot make one-time
        // payments here.
        if (BuildSettings.flavor == UtilityCompany.BGE && mAccount.isAutoPayEligible()) return false;

        BillingSummary summary = mAccount.getSettings();

        Date now = DateUtils2.nowInUtilityZone().getTime();
        boolean dueAfterNow = summary.getDueDate().after(now);

        // Commercial accounts with a past-due amount may pay only on the UtilityCompany.BGE
        // flavor, whatever the due date.
        if (mAccount.getAccount().isCommercial() && summary.getPaymentAmount() > 0) {
            return BuildSettings.flavor == UtilityCompany.BGE;
        }

        // Unbundled accounts with an average-temp amount and sealed accounts with an adjustment
        // amount are blocked on every flavor; getPaymentDeadline and getDefaultPaymentDate treat
        // these same cases as urgent.
        if ((mAccount.isUnbundled() && summary.getAverageTemp() > 0) ||
                (mAccount.isSealed() && summary.getAdjustment() > 0)) return false;

        if (!mAccount.isUnbundled() && summary.getAverageTemp() > 0) {
            return BuildSettings.flavor == UtilityCompany.BGE || dueAfterNow;
        }

        // Otherwise UtilityCompany.BGE always allows payment, and other flavors allow it only
        // while the due date is still in the future.
        return BuildSettings.flavor == UtilityCompany.BGE || dueAfterNow;
    }

    /**
     * On BGE, or when isDraratixUtility() is true, the deadline is 180 days out for bank accounts
     * and 90 days for other methods. Elsewhere it is the due date, or the earliest payment date if
     * that is later or the due date is missing. The urgent cases below replace all of this with
     * the current moment.
     */
    public Calendar getPaymentDeadline() {
        Calendar payDate = DateUtils2.nowInUtilityZone();

        if (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility()) {
            int days = 180;
            if (!isBankAccountSelected()) days = 90;
            payDate.add(Calendar.DATE, days);
        } else {
            Date earliestPaymentDate = getEarliestPaymentDate().getTime();
            Date paymentDueDate = mAccount.getSettings().getDueDate();

            if (paymentDueDate == null) {
                paymentDueDate = earliestPaymentDate;
            }
            // Example: if the due date passed two days ago, earliest is today and the deadline
            // becomes today, so a past due date never makes every date invalid.
            if (paymentDueDate.before(earliestPaymentDate)) {
                payDate.setTime(earliestPaymentDate);
            } else {
                payDate.setTime(paymentDueDate);
            }
        }

        BillingSummary summary = mAccount.getSettings();

        // Same urgency conditions as getDefaultPaymentDate, except the commercial case here only
        // applies on UtilityCompany.PECO and UtilityCompany.COMED. A deadline of "now" means any
        // later selected date fails validate.
        if ((mAccount.getAccount().isCommercial() && summary.getPaymentAmount() > 0
                &&(BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED))
                || (mAccount.isUnbundled() && summary.getAverageTemp() > 0)
                || (mAccount.isSealed() && summary.getAdjustment() > 0)) {
            payDate = DateUtils2.nowInUtilityZone();
        }

        return payDate;
    }

    public void setAccount(Meter2 account) {
        this.mAccount = account;
        notifyPropertyChanged(227);
    }

    /**
     * Edit mode moves the earliest date to tomorrow; new payments may be dated now, measured in
     * the utility's time zone.
     */
    public Calendar getEarliestPaymentDate() {
        Calendar payDate = DateUtils2.nowInUtilityZone();
        if (editing) {
            payDate.add(Calendar.DATE, 1);
        }
        return payDate;
    }

    public String getFormattedDueDate() {
        // With no due date on the summary this shows today's date instead of an empty field.
        Date dueDate = mAccount.getSettings().getDueDate() != null ? mAccount.getSettings().getDueDate() : new Date();
        return DateUtils2.utilityFormatter("MM/dd/yyyy").format(dueDate);
    }

    public String getFormattedSelectedDate() {
        return DateUtils2.utilityFormatter("MM/dd/yyyy").format(paymentDate);
    }

    /**
     * Rebuilds the form from a past account activity: the summary keeps the original amount and
     * date for hasDateChanged, isPaymentChanged and submitPayment. Its description is filled from
     * getLastFour and later returned by getConfirmationNumber.
     */
    public void loadExistingPayment(AccountActivity payment) {

        existingPayment = new PaymentSummary();
        existingPayment.setPaymentDate(payment.getTransactionDate());
        existingPayment.setAmount(payment.getAmount());
        existingPayment.setReference(payment.getMethod());
        existingPayment.setStatus(payment.getStatus());
        existingPayment.setDescription(payment.getLastFour());

        // A stand-alone method object is built from the activity, since the saved-method list need
        // not be loaded in edit mode.
        CreditCard paymentMethod = new CreditCard();
        paymentMethod.setAccountNumber(existingPayment.getReference());
        paymentMethod.setPosition(2);
        // Sequence numbers 1 to 4 become card types 5 to 8, which getPaymentMethodIcon maps to
        // brand logos. Number 5 becomes type 10 at position 1, which isBankAccountSelected reads
        // as a bank account. Any other number keeps position 2 with no type set.
        switch(payment.getSequenceNumber()) {
            case 1: paymentMethod.setType(5); break;
            case 2: paymentMethod.setType(6); break;
            case 3: paymentMethod.setType(7); break;
            case 4: paymentMethod.setType(8); break;
            case 5:
                paymentMethod.setType(10);
                paymentMethod.setPosition(1);
                break;
        }

        // The method is set before the amount so validate picks the right maximum, bank or card,
        // when the amount is applied.
        setPaymentMethod(paymentMethod);
        setAmountText(NumberFormat.getCurrencyInstance(Locale.US).format(existingPayment.getAmount()));
        setAmountFromDisplay(NumberFormat.getCurrencyInstance(Locale.US).format(existingPayment.getAmount()));
        setPaymentDate(existingPayment.getPaymentDate());
        // Marking loaded lets isReadyForSubmit pass in edit mode without fetching payment methods.
        loaded = true;
        notifyPropertyChanged(326);
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyPropertyChanged(453);
    }

    public String getFormattedPastDueAmount() {
        String formatted = "";
        if (mAccount.getSettings().getPaymentAmount() > 0) {
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            formatted = formatter.format(mAccount.getSettings().getPaymentAmount());
        }

        return formatted;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    public boolean isAddingPaymentMethod() {
        return addingPaymentMethod;
    }

    public void setAddingPaymentMethod(boolean isAdding) {
        this.addingPaymentMethod = isAdding;
        notifyPropertyChanged(645);
    }

    public List<CreditCard> getPaymentMethods() {
        return this.paymentMethods;
    }

    /**
     * Each choice rewrites the amount through setAmountText. Option 3 restores the last custom
     * amount, so switching options and back keeps what the user typed.
     */
    public void setPaymentOption(int paymentOption) {
        this.paymentOption = paymentOption;
        String newAmount;
        switch(paymentOption) {
            case 1:
                newAmount = getFormattedPastDueAmount();
                break;
            case 2:
                newAmount = getOptionAmountText();
                break;
            case 3:
                newAmount = formattedAmount;
                break;
            default:
                newAmount = getDefaultAmount();
        }

        setAmountText(newAmount);
        notifyPropertyChanged(647);
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    /**
     * Normalizes any currency text: "$1,234.56" has "$", "," and "." removed to give "123456", and
     * dividing by 100 with floor rounding gives 1234.56.
     */
    public void setAmountText(String amountText) {
        String amtText = amountText.replaceAll("[$,.]", "");
        BigDecimal bd = new BigDecimal(amtText).setScale(2, RoundingMode.FLOOR).divide(new BigDecimal(100), RoundingMode.FLOOR);
        paymentModel.setAmount(bd.doubleValue());

        // The plain form is stored so getAmountValue and getFormattedAmount can strip its dot and
        // parse it the same way again.
        this.amountText = bd.toString();

        // Validation runs before the notifications so bound error getters already hold the new
        // result when views refresh.
        validate();
        notifyPropertyChanged(770);
        notifyPropertyChanged(978);
        notifyPropertyChanged(942);
    }

    /**
     * Uses the previous balance as the suggested amount, shown as "$0.00" when the account is in
     * credit.
     */
    public String getDefaultAmount() {
        Double unpaidBalance = mAccount.getSettings().getPrevBalance();
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

        if (unpaidBalance < 0) {
            return formatter.format(0);
        } else {
            return formatter.format(mAccount.getSettings().getPrevBalance());
        }
    }

    /**
     * UtilityCompany.BGE and Draratix utilities default to the earliest date. Elsewhere, unless an
     * urgent amount must be paid at once, the date moves forward to the due date.
     */
    public Date getDefaultPaymentDate() {
        Date paymentDay = getEarliestPaymentDate().getTime();
        if (BuildSettings.flavor != UtilityCompany.BGE && !AccessibilityUtils.isDraratixUtility()) {
            BillingSummary summary = mAccount.getSettings();
            // Pay by the due date unless an urgent amount has to be paid right away
            if (!(mAccount.getAccount().isCommercial() && summary.getPaymentAmount() > 0)
                    && !(mAccount.isUnbundled() && summary.getAverageTemp() > 0)
                    && !(mAccount.isSealed() && summary.getAdjustment() > 0)) {
                Date dueDate = mAccount.getSettings().getDueDate();
                if (dueDate == null) {
                    dueDate = paymentDay;
                }
                // Example: earliest today and due in five days makes the default the due date; a
                // due date already passed leaves today, so the default is never earlier than
                // allowed.
                if (paymentDay.before(dueDate)) {
                    paymentDay = dueDate;
                }
            }
        }
        return paymentDay;
    }

    /**
     * Only returns a value in edit mode after loadExistingPayment; new payments get an empty
     * string.
     */
    public String getConfirmationNumber() {
        if (editing && existingPayment != null) {
            return existingPayment.getDescription();
        }
        return "";
    }

    public String getExistingPaymentLabel() {
        if (editing && existingPayment != null) {
            return TextUtil.toTitleCase(existingPayment.getStatus());
        }
        return "";
    }

    /**
     * Same parsing as setAmountText, but also keeps the result in formattedAmount so option 3 in
     * setPaymentOption can restore it.
     */
    public void setAmountFromDisplay(String amountText) {
        amountText = amountText.replaceAll("[$,.]", "");
        BigDecimal bd = new BigDecimal(amountText);
        bd = bd.setScale(2, RoundingMode.FLOOR).divide(new BigDecimal(100), RoundingMode.FLOOR);
        paymentModel.setAmount(bd.doubleValue());
        formattedAmount = bd.toString();

        // Passing the plain decimal works because setAmountText strips the dot and divides by 100
        // again, turning "12.50" back into 12.50.
        setAmountText(formattedAmount);
        validate();
    }

    public PaymentRecord getPaymentModel() {
        return this.paymentModel;
    }

    public CreditCard getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * Picking the "add" item only sets addingPaymentMethod and keeps the previous method and
     * record account, so a cancelled add leaves the selection intact.
     */
    public void setPaymentMethod(CreditCard paymentMethod) {
        if (paymentMethod.isAddPaymentItem()) {
            setAddingPaymentMethod(true);
        } else {
            setAddingPaymentMethod(false);
            this.paymentMethod = paymentMethod;
            paymentModel.setAccount(paymentMethod);
        }

        validate();
        notifyPropertyChanged(781);
        notifyPropertyChanged(942);
    }

    /**
     * No selection and bank accounts share the bank icon; card types 5 to 8 select brand logos and
     * other types fall back to a generic card icon.
     */
    public int getPaymentMethodIcon() {
        if (paymentMethod == null || isBankAccountSelected()) {
            return R.drawable.ic_primary_bank_mini;
        }
        switch(paymentMethod.getType()) {
            case 6:
                return R.drawable.img_logo_visa_mini;
            case 5:
                return R.drawable.img_logo_amex_mini;
            case 8:
                return R.drawable.img_logo_mastercard_mini;
            case 7:
                return R.drawable.img_logo_discover_mini;
            default:
                return R.drawable.ic_primary_card_mini;
        }
    }

    public String getPaymentMethodName() {
        return paymentMethod != null ? paymentMethod.getNickname() : "";
    }

    public String getPaymentMethodDescription() {
        return paymentMethod != null ? paymentMethod.describe(false) : "";
    }

    public String getPaymentMethodNumber() {
        return paymentMethod != null && paymentMethod.getAccountNumber() != null ? paymentMethod.getAccountNumber() : "";
    }

    public boolean isEditingPayment() {
        return editing;
    }

    /**
     * Builds the accessibility text for the method row: a generic prompt while adding, otherwise
     * the selected method's description inside a format string.
     */
    public String getPaymentAccountDescription() {
        if (addingPaymentMethod) {
            return resources.getString(R.string.select_payment_account_title) + ", " + resources.getString(R.string.generic_button);
        } else {
            return String.format(Locale.US, resources.getString(R.string.payment_account_description), getPaymentMethodDescription());
        }
    }

    /**
     * A selected method always counts as having one, and edit mode never reports an empty state
     * even with an empty list.
     */
    public boolean hasNoPaymentMethods() {

        if (this.paymentMethod != null) return false;

        return paymentMethods.isEmpty() && !editing;
    }

    public Date getPaymentDate() {
        return this.paymentDate;
    }

    /**
     * The date goes to both the field and the record so validation and submission use the same
     * value.
     */
    public void setPaymentDate(Date date) {
        this.paymentDate = date;
        paymentModel.setPaymentDate(date);

        validate();
        notifyPropertyChanged(873);
        notifyPropertyChanged(354);
        notifyPropertyChanged(357);
        notifyPropertyChanged(893);
        notifyPropertyChanged(942);
    }

    /**
     * True only on UtilityCompany.PECO, UtilityCompany.COMED or Draratix utilities, with a method
     * selected, a positive past-due amount and a due date already passed.
     */
    public boolean isPastDueAmountDue() {
        if (getPaymentMethod() != null && (BuildSettings.flavor == UtilityCompany.PECO
                || BuildSettings.flavor == UtilityCompany.COMED
                || AccessibilityUtils.isDraratixUtility())
                && mAccount.getSettings().getPaymentAmount() > 0
                && mAccount.getSettings().getDueDate().before(DateUtils2.nowInUtilityZone().getTime())) {
            return true;
        }

        return false;
    }

    /**
     * isPaymentAllowed is checked before the due date is read, and it returns false when that date
     * is null, so the comparison only runs with a due date present.
     */
    public boolean isDateAfterDueDate() {
        return AccessibilityUtils.isDraratixUtility() && isPaymentAllowed()
                && paymentDate.after(mAccount.getSettings().getDueDate());
    }

    /**
     * Needs a positive past-due amount strictly inside the range limits. For the three special
     * options it also needs that amount to differ from both the option's amount and the previous
     * balance; PAST_DUE alone is enough, and NONE fails.
     */
    public boolean isAmountAdjustable() {
        BillingSummary billingSummary = mAccount.getSettings();
        return billingSummary.getPaymentAmount() > 0
                && isAmountInRange(billingSummary.getPaymentAmount())
                && (amountOption == PaymentAmountOption.CATCH_UP_ON_AGREEMENT
                ? billingSummary.getUnpaidBalance() != billingSummary.getPaymentAmount()
                && billingSummary.getPaymentAmount() != billingSummary.getPrevBalance()
                : amountOption == PaymentAmountOption.AVOID_SHUTOFF
                ? billingSummary.getAverageTemp() != billingSummary.getPaymentAmount()
                && billingSummary.getPaymentAmount() != billingSummary.getPrevBalance()
                : amountOption == PaymentAmountOption.RESTORE_SERVICE
                ? billingSummary.getAdjustment() != billingSummary.getPaymentAmount()
                && billingSummary.getPaymentAmount() != billingSummary.getPrevBalance()
                : amountOption == PaymentAmountOption.PAST_DUE);
    }

    /**
     * When the past-due amount equals the whole previous balance the title says the amount is past
     * due; otherwise a general amount-due title is used.
     */
    public String getAmountDueTitle() {
        return mAccount.getSettings().getPaymentAmount() == mAccount.getSettings().getPrevBalance()
                ? resources.getString(R.string.payment_amount_past_due_title)
                : resources.getString(R.string.payment_amount_due_title);
    }

    public String getOptionLabel() {
        switch (amountOption) {
            case CATCH_UP_ON_AGREEMENT:
                return resources.getString(R.string.payment_amount_option_catch_up);
            case AVOID_SHUTOFF:
                return resources.getString(R.string.payment_amount_option_avoid_shutoff);
            case RESTORE_SERVICE:
                return resources.getString(R.string.payment_amount_option_restore_service);
            default:
                return "";
        }
    }

    /**
     * Both bounds are strict: with a minimum of 5 and a maximum of 1000, 5.00 and 1000.00 are out
     * of range while 5.01 is in.
     */
    private boolean isAmountInRange(double amount) {
        return amount < getMaximumAmount() && amount > getMinimumAmount();
    }

    /**
     * True when options are not offered at all or option 3 is selected; any other option counts as
     * not custom.
     */
    public boolean isNotCustomAmount() {
        return !isPaymentOptionAvailable() || this.paymentOption == 3;
    }
    public String getOptionAmountText() {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        return formatter.format(getSelectedOptionAmount());
    }

    /**
     * Position 1 shows the bank fee text; every other position shows the card fee, formatted from
     * the summary's average daily usage.
     */
    public String getBankFeeLabel() {
        if (paymentMethod == null) return "";

        if (paymentMethod.getPosition() == 1) {
            return resources.getString(R.string.payment_bank_fee);
        } else {
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            String fee = formatter.format(mAccount.getSettings().getAverageDailyUsage());
            return resources.getString(R.string.payment_card_fee, fee);
        }
    }

    public String getTotalFeeLabel() {
        if (paymentMethod == null) return "";

        if (paymentMethod.getPosition() == 1) {
            return resources.getString(R.string.payment_bank_fee);
        } else {
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            String fee = formatter.format(mAccount.getSettings().getAverageDailyUsage());
            return resources.getString(R.string.payment_total_fee, fee);
        }
    }

    public List<String> getErrors() {
        return errors;
    }

    /**
     * Re-derives both error messages from the current amount, method and date; it runs after every
     * relevant setter, so errors never go stale.
     */
    public void validate() {
        setAmountError(null);
        setDateError(null);
        // The two null resets above each append a null to errors, and clearing after them leaves
        // only the messages added below.
        errors.clear();

        if(!TextUtils.isEmpty(amountText)) {
            Double credit = getAmountValue();
            Double minimumAmount = getMinimumAmount();
            Double maximumAamount = getMaximumAmount();

            // At most one amount error is kept. On UtilityCompany.PECO and UtilityCompany.COMED
            // paying more than the previous balance is checked first. Example: balance 200,
            // maximum 1000, amount 300 gives the overpay message there, and no error on other
            // flavors.
            if ((BuildSettings.flavor == UtilityCompany.PECO
                    || BuildSettings.flavor == UtilityCompany.COMED) &&
                    credit > mAccount.getSettings().getPrevBalance()) {
                setAmountError(resources.getString(R.string.payment_amount_error_overpay));
            } else if (credit > maximumAamount) {
                String errorMessage = resources.getString(R.string.payment_amount_error_maximum_format, NumberFormat.getCurrencyInstance(Locale.US).format(maximumAamount));
                setAmountError(errorMessage);
            } else if (credit < minimumAmount) {
                String errorMessage = resources.getString(R.string.payment_amount_error_minimum_format, NumberFormat.getCurrencyInstance(Locale.US).format(minimumAmount));
                setAmountError(errorMessage);
            }
        }

        // No date means no date error, which is the state of edit mode before loadExistingPayment
        // sets one.
        if (getPaymentDate() != null) {
            Calendar selectedDateCalendar = DateUtils2.nowInUtilityZone();
            selectedDateCalendar.setTime(getPaymentDate());
            // The selected date is compared as a full moment, so any time after the deadline, even
            // later on the deadline's day, counts as too late.
            if (selectedDateCalendar.after(getPaymentDeadline())) {
                setDateError(resources.getString(R.string.payment_date_error));
            }
        }
    }

    /**
     * Turns the stored plain amount into display currency, for example "1234.56" into "$1,234.56";
     * no amount shows "$0.00".
     */
    public String getFormattedAmount() {
        String amtText = amountText != null ? amountText : "0";
        amtText = amtText.replaceAll("[$,.]", "");
        BigDecimal bd = new BigDecimal(amtText);
        bd = bd.setScale(2, RoundingMode.FLOOR);
        bd = bd.divide(new BigDecimal(100), RoundingMode.FLOOR);
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        return formatter.format(bd);
    }

    /**
     * The card fee is added only for position 2 methods, for example 100.00 plus a 2.35 fee shows
     * "$102.35".
     */
    public String getTotalAmountText() {
        Double amount = getAmountValue();

        if (paymentMethod != null && paymentMethod.getPosition() == 2) {
            amount += mAccount.getSettings().getAverageDailyUsage();
        }

        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        return formatter.format(amount);
    }

    public String getCustomAmount() {
        return formattedAmount;
    }

    public String getDateError() {
        return dateError;
    }

    public String getAmountError() {
        return amountError;
    }

    /**
     * Uses the device's local day; a method must also be selected for this to be true.
     */
    public boolean isPaymentToday() {
        return paymentDate != null && DateUtils.isToday(paymentDate.getTime()) && getPaymentMethod() != null;
    }

    /**
     * Fetches the settings and passes the raw result on; a null callback is allowed and simply
     * ignored.
     */
    public void loadPaymentDetails(ResponseCallback<Settings> callback) {
        paymentDetailsService.getSettings(result -> invokeCallback(callback, result));
    }

    /**
     * Edit mode needs no selected method, since loadExistingPayment supplies one and sets loaded
     * itself.
     */
    public boolean isReadyForSubmit() {
        return !loading && loaded && (paymentMethod != null || editing);
    }

    /**
     * Also true while the add-method entry is picked, so the form can move on to adding one.
     */
    public boolean isPaymentMethodChosen() {
        if (editing) return true;

        return paymentMethod != null || addingPaymentMethod;
    }

    public boolean hasDateError() {
        return getDateError() != null && isPaymentAllowed();
    }

    /**
     * selectAmountOption runs first and sets amountOption as a side effect, so the range checks
     * that follow see the option just picked. If it finds nothing, amountOption keeps its earlier
     * value.
     */
    public boolean isPaymentOptionAvailable() {
        if (editing) return false;

        Double unpaidBalance = mAccount.getSettings().getPrevBalance();
        // The previous balance must itself be in range, and either the past-due amount is
        // adjustable or the option amount is in range.
        return selectAmountOption() && isAmountInRange(unpaidBalance)
                && (isAmountAdjustable() || isSelectedOptionInRange());
    }

    /**
     * Options are tried in priority order: restore service (sealed accounts only), avoid shutoff,
     * catch up, then past due. Each is skipped when it equals the previous balance; for example
     * averageTemp 80 with a previous balance of 200 picks AVOID_SHUTOFF.
     */
    private boolean selectAmountOption() {
        Meter2 account = getAccount();
        BillingSummary billingSummary = account.getSettings();

        Double unpaidBalance = billingSummary.getPrevBalance();
        if (billingSummary.getAdjustment() > 0 &&
                account.isSealed() &&
                billingSummary.getAdjustment() != unpaidBalance) {
            amountOption = PaymentAmountOption.RESTORE_SERVICE;
        } else if (billingSummary.getAverageTemp() > 0 &&
                billingSummary.getAverageTemp() != unpaidBalance
        ) {
            amountOption = PaymentAmountOption.AVOID_SHUTOFF;
        } else if (billingSummary.getUnpaidBalance() > 0 &&
                billingSummary.getUnpaidBalance() != unpaidBalance) {
            amountOption = PaymentAmountOption.CATCH_UP_ON_AGREEMENT;
        } else if (billingSummary.getPaymentAmount() > 0 &&
                billingSummary.getPaymentAmount() != unpaidBalance
        ) {
            amountOption = PaymentAmountOption.PAST_DUE;
        } else {
            return false;
        }
        return true;
    }

    /**
     * PAST_DUE and NONE always give false here; only the three special options have their own
     * amounts to check.
     */
    public boolean isSelectedOptionInRange() {
        switch (amountOption) {
            case RESTORE_SERVICE:
            case AVOID_SHUTOFF:
            case CATCH_UP_ON_AGREEMENT:
                    return isAmountInRange(getSelectedOptionAmount());
        }
        return false;
    }

    /**
     * Works only in edit mode after loadExistingPayment, since the existing payment's description
     * and original amount are what get sent, not the amount currently in the form.
     */
    public void submitPayment(ResponseCallback<String> callback) {
        String formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(existingPayment.getAmount());

        paymentSubmitter.getMeterReading(mAccount.getAccount().getNumber(), existingPayment.getDescription(), formattedAmount, callback);
    }

    public boolean isExistingPayment() {
        return editing;
    }

    public void ensurePaymentMethodsLoaded(ResponseCallback<List<CreditCard>> callback) {
        // The fetch is skipped while one is running or once any methods exist; a failed or empty
        // load leaves the list empty, so the next call retries. When skipped, the callback is
        // never called.
        if ((paymentMethods == null || paymentMethods.size() == 0) && !loading) {
            loadPaymentMethods(callback);
        }
    }

    public boolean isAutoPayAllowed() {
        return mAccount.isAutoPayEligible();
    }

    /**
     * Raw types let one helper forward results of any payload type.
     */
    private static void invokeCallback(ResponseCallback callback, Result result) {
        if (callback != null) {
            callback.onResponse(result);
        }
    }

    public boolean hasPaymentMethod() {
        return getPaymentMethod() != null;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Unlike isReadyForSubmit this ignores the payment method, so it reports only whether data
     * finished loading.
     */
    public boolean isLoaded() {
        return !isLoading() && loaded;
    }

    public void setDataLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * True before any load and after a failed one, since failure resets loaded to false.
     */
    public boolean isIdle() {
        return !isLoading() && !loaded;
    }

    /**
     * Shows "..." until a current account exists. Multi-bill accounts show the selected
     * enrollment's name, which may be null if that entry is null; single accounts show the street
     * address.
     */
    public String getAccountName() {
        if (getAccountInfo() == null) return "...";

        Account2 account = getAccountInfo();
        String accountName = null;

        if (account.hasMultipleBills()) {
            Enrollment enrollment = account.getBills().get(account.getSelectedIndex());
            if (enrollment != null) {
                accountName = enrollment.getDetail().getName();
            }
        } else {
            accountName = account.getStreetAddress();
        }

        return accountName;
    }

    /**
     * The empty-string check uses the same current account that supplies the number, so both read
     * one source.
     */
    public String getAccountId() {
        if (getAccountInfo() == null) return "";

        return accountRepository.getCurrentAccount().getNumber();
    }

    /**
     * Stays empty unless the meter's account has a non-empty street address, so the number is
     * never described without one.
     */
    public String getAccountDescription() {
        String accountDescription = "";
        if (getAccount() != null && getAccount().getAccount().getStreetAddress() != null && !getAccount().getAccount().getStreetAddress().isEmpty()) {
            accountDescription = resources.getString(R.string.account_info_number_format, getAccount().getAccount().getNumber());
            accountDescription += " " + resources.getString(R.string.street_address_label_accessibility, getAccount().getAccount().getStreetAddress());
        }

        return accountDescription;
    }

    /**
     * The street address shown under the account number; the binding hides the line when empty.
     */
    public String getCvvLabel() {
        return getAccount() != null ? getAccount().getAccount().getStreetAddress() : null;
    }

    public Account2 getAccountInfo() {
        return accountRepository.getCurrentAccount();
    }

    public Meter2 getAccount() {
        return mAccount;
    }

    public PaymentSummary getExistingPayment() {
        return existingPayment;
    }

    /**
     * This is the same app id the constructor stores as the payment record's status.
     */
    public String getUserId() {
        return paymentDetailsService.getAppId();
    }

    public boolean hasPaymentMethodNumber() {
        return !getPaymentMethodNumber().isEmpty();
    }
}
