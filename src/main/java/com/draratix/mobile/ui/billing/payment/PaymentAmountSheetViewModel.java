package com.draratix.mobile.ui.billing.payment;

import accountpicker.IntObservable;

import analytics.RefreshBinding;
import analytics.RefreshProperty;

import android.text.TextUtils;

import api.ResourceStrings;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.BillingSummary;
import app.model.Meter2;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import kotlin.text.Regex;

/**
 * <pre>
 *     Properties needed:
 *     - Customer Account Detail
 *     - Payment Amount Type
 *     - Custom Amount
 *
 *     Computed values needed:
 *     - Enabled state of submit button
 *     - Custom Payment Error Message
 *     - Precarious Payment Amounts
 *     - Precarious Payment Titles
 * </pre>
 */
public final class PaymentAmountSheetViewModel extends IntObservable {

    /**
     * The getters read these by index (0 account detail, 1 bank flag, 2 precarious state, 3 Other
     * flag, 4 custom amount), so reordering this array means updating every index below.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(PaymentAmountSheetViewModel.class), "customerAccountDetail",
                    "getCustomerAccountDetail()Lcom/draratix/mobile/model/CustomerAccountDetail;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(PaymentAmountSheetViewModel.class), "isBankAccount",
                    "isBankAccount()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(PaymentAmountSheetViewModel.class), "precariousState",
                    "getPrecariousState()Lcom/draratix/mobile/ui/billing/payment/PaymentAmountSheetViewModel$PrecariousState;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(PaymentAmountSheetViewModel.class), "isOtherAmountSelected",
                    "isOtherAmountSelected()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(PaymentAmountSheetViewModel.class), "customPaymentAmount",
                    "getCustomPaymentAmount()Ljava/lang/String;"))};

    /**
     * Each id is used by exactly one binding in the constructor.
     */
    private static final int CURRENT_ACCOUNT_SWITCHED = 227;
    private static final int CUSTOM_PAYMENT_AMOUNT_SELECTED = 225;
    private static final int BANK_ACCOUNT_SELECTED = 98;
    private static final int PRECARIOUS_STATE_SELECTED = 686;
    private static final int IS_OTHER_AMOUNT_SELECTED = 591;

    /** The maximum amount that a user may custom pay with a check/card */
    private static final double MAX_CHECK_CARD_AMOUNT = 5000.00;

    /** The maximum amount that a user may custom pay with a bank account */
    private static final double MAX_BANK_AMOUNT = 100000.00;

    /** The minimum amount that a user may pay towards their bill */
    private static final double MIN_PAYMENT_AMOUNT = 5.00;

    //region Account details

    /** Total due on the account */
    private double totalDueAmount;

    /** Past due amount on the account */
    private double pastDueAmount;

    /** Catch up amount of the payment agreement on the account */
    private double catchUpAmount;

    /** Amount needed to avoid a shutoff */
    private double disconnectNoticeArrears;

    /** Amount needed to restore service */
    private double restorationAmount;

    /** The amount parsed from the custom payment amount text */
    private double otherAmount;

    //endregion

    /** Resources from the Draratix Mobile Client */
    private final ResourceStrings resources = DraratixMobileApplication.serviceFactory.getStorage();

    // Account information needed to check validity of amount
    private final RefreshProperty customerAccountDetail;

    /** Whether this account has a bank account set up as the pay source */
    private final RefreshProperty isBankAccount;

    //region State of the ViewModel

    /** The kind of payment amount selected */
    private final RefreshProperty precariousState;

    /** True whenever a user selects "Other" on the business rule options */
    private final RefreshProperty isOtherAmountSelected;

    /** The text e.g. $10.00 of the text field of the other amount */
    private final RefreshProperty customPaymentAmount;

    //endregion

    public PaymentAmountSheetViewModel() {
        customerAccountDetail = RefreshBinding.bindRefresh(this, null, new int[]{CURRENT_ACCOUNT_SWITCHED},
                new Function1<Meter2, Unit>() {
                    @Override
                    public Unit invoke(Meter2 meter) {
                        // A missing meter or summary sets every amount to 0.00, which matches no
                        // branch below.
                        BillingSummary summary = meter != null ? meter.getBillingSummary() : null;
                        totalDueAmount = summary != null ? summary.getPrevBalance() : 0.00;
                        pastDueAmount = summary != null ? summary.getPaymentAmount() : 0.00;
                        catchUpAmount = summary != null ? summary.getUnpaidBalance() : 0.00;
                        disconnectNoticeArrears = summary != null ? summary.getAverageTemp() : 0.00;
                        restorationAmount = summary != null ? summary.getAdjustment() : 0.00;

                        // Restore service is offered only while the meter reports a technical
                        // disconnect, even when a restoration amount exists.
                        boolean techDisconnected = meter != null && meter.isSealed();
                        // The options are tried in priority order: restore service, then avoid
                        // shutoff, then catch up, then past due. Each needs a positive amount that
                        // differs exactly from the total due, so an amount equal to the whole bill
                        // never becomes its own option. If no branch matches, the state is reset
                        // to NONE.
                        if (restorationAmount > 0
                                && techDisconnected
                                && totalDueAmount != restorationAmount) {
                            setPrecariousState(PrecariousState.RESTORE_SERVICE);
                        } else if (disconnectNoticeArrears > 0
                                && totalDueAmount != disconnectNoticeArrears) {
                            setPrecariousState(PrecariousState.AVOID_SHUTOFF);
                        } else if (catchUpAmount > 0
                                && totalDueAmount != catchUpAmount) {
                            setPrecariousState(PrecariousState.CATCH_UP_ON_AGREEMENT);
                        } else if (pastDueAmount > 0
                                && totalDueAmount != pastDueAmount) {
                            setPrecariousState(PrecariousState.PAST_DUE);
                        } else {
                            setPrecariousState(PrecariousState.NONE);
                        }
                        return Unit.INSTANCE;
                    }
                });
        // The bank and Other flags both start false, so the card and check limits apply until a
        // bank account is set.
        Boolean initialFlag = Boolean.FALSE;
        isBankAccount = RefreshBinding.bindRefreshDefault(this, initialFlag, new int[]{BANK_ACCOUNT_SELECTED},
                null, 4, null);
        // Starting in NONE keeps submit disabled until an account detail picks an option or one is
        // set directly.
        precariousState = RefreshBinding.bindRefreshDefault(this, PrecariousState.NONE,
                new int[]{PRECARIOUS_STATE_SELECTED}, null, 4, null);
        isOtherAmountSelected = RefreshBinding.bindRefreshDefault(this, initialFlag,
                new int[]{IS_OTHER_AMOUNT_SELECTED}, null, 4, null);
        customPaymentAmount = RefreshBinding.bindRefresh(this, "0.00", new int[]{CUSTOM_PAYMENT_AMOUNT_SELECTED},
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String str) {
                        // Strip currency symbols and separators, then read the digits as cents
                        String digits = new Regex("[$,.]").replace(getCustomPaymentAmount(), "");
                        if (!digits.matches("\\d+")) {
                            otherAmount = 0.00;
                            return Unit.INSTANCE;
                        }
                        // The cleaned text is read as whole cents, so it must carry two decimal
                        // places: "$1,234.56" becomes "123456", which divided by 100 gives
                        // 1234.56.
                        BigDecimal amount = new BigDecimal(digits)
                                .setScale(2, RoundingMode.FLOOR)
                                .divide(new BigDecimal(100), RoundingMode.FLOOR);

                        otherAmount = amount.doubleValue();
                        return Unit.INSTANCE;
                    }
                });
    }

    //region Errors

    /** Returns error text to be shown for a custom payment amount */
    public String getCustomAmountError() {
        // Empty text yields no error, so isValid reports true for it.
        if (TextUtils.isEmpty(getCustomPaymentAmount())) {
            return null;
        }

        UtilityCompany utility = BuildSettings.flavor;
        // For PECO and ComEd, paying more than the total due is rejected. This is checked before
        // the limits, so the overpay message takes precedence.
        if ((utility == UtilityCompany.PECO
                || utility == UtilityCompany.COMED)
                && otherAmount > totalDueAmount) {
            return resources.getString(R.string.payment_amount_error_overpay);
        }

        // Here an amount equal to the maximum or minimum passes, whereas isWithinLimits rejects
        // both bounds.
        if (otherAmount > getMaxPaymentAmount()) {
            // The limit is shown in US currency, e.g. 5000.0 as "$5,000.00".
            String maxAmountText = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(getMaxPaymentAmount());

            return resources.getString(R.string.payment_amount_error_maximum_format, maxAmountText);
        } else if (otherAmount < getMinPaymentAmount()) {
            String minAmountText = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(getMinPaymentAmount());

            return resources.getString(R.string.payment_amount_error_minimum_format, minAmountText);
        }
        return null;
    }

    //endregion

    public boolean isCustomAmountSelected() {
        return isOtherAmountSelected();
    }

    /** True while one of the precarious options, not "Other", is the chosen amount */
    public boolean isAmountSelected() {
        return !isOtherAmountSelected() && getPrecariousState() != PrecariousState.NONE;
    }

    /** True while the total due is the chosen amount: neither "Other" nor a precarious option */
    public boolean isTotalAmountSelected() {
        return !isOtherAmountSelected() && getPrecariousState() == PrecariousState.NONE;
    }

    /**
     * Returns true if the amount is strictly between the minimum and maximum payment amounts
     * @param amount the amount to check against
     */
    private boolean isWithinLimits(double amount) {
        // Both bounds are strict: with a 5.00 minimum, a 5.00 amount is out of limits.
        return amount < getMaxPaymentAmount() && amount > getMinPaymentAmount();
    }

    /** Returns the maximum amount a customer may pay */
    private double getMaxPaymentAmount() {
        // Limits from the billing summary take precedence; the constants apply only when the
        // detail or its summary is absent.
        if (isBankAccount()) {
            Meter2 detail = getCustomerAccountDetail();
            if (detail != null) {
                BillingSummary summary = detail.getBillingSummary();
                if (summary != null) {
                    return summary.getDiscountAmount();
                }
            }
            return MAX_BANK_AMOUNT;
        }
        Meter2 detail = getCustomerAccountDetail();
        if (detail != null) {
            BillingSummary summary = detail.getBillingSummary();
            if (summary != null) {
                return summary.getTaxAmount();
            }
        }
        return MAX_CHECK_CARD_AMOUNT;
    }

    /** Returns the minimum amount a customer may pay */
    private double getMinPaymentAmount() {
        Meter2 detail = getCustomerAccountDetail();
        if (detail != null) {
            BillingSummary summary = detail.getBillingSummary();
            if (summary != null) {
                return summary.getLastYearUsage();
            }
        }
        return MIN_PAYMENT_AMOUNT;
    }

    //region Cards

    /** Returns the amount that should be shown on the option card */
    public String getSelectedAmountText() {
        Number amtCurrentSelected;
        switch (getPrecariousState()) {
            case CATCH_UP_ON_AGREEMENT:
                amtCurrentSelected = catchUpAmount;
                break;
            case AVOID_SHUTOFF:
                amtCurrentSelected = disconnectNoticeArrears;
                break;
            case RESTORE_SERVICE:
                amtCurrentSelected = restorationAmount;
                break;
            // PAST_DUE and NONE show "$0.00" on the option card.
            default:
                amtCurrentSelected = 0;
                break;
        }

        return NumberFormat.getCurrencyInstance(Locale.US).format(amtCurrentSelected);
    }

    /**
     * Returns the title to show for the currently selected type of payment amount
     * e.g. Avoid Shutoff
     */
    public String getSelectedOptionLabel() {
        switch (getPrecariousState()) {
            case CATCH_UP_ON_AGREEMENT:
                return resources.getString(R.string.payment_amount_option_catch_up);
            case AVOID_SHUTOFF:
                return resources.getString(R.string.payment_amount_option_avoid_shutoff);
            case RESTORE_SERVICE:
                return resources.getString(R.string.payment_amount_option_restore_service);
            // PAST_DUE and NONE have no label and return an empty string.
            default:
                return "";
        }
    }

    //endregion

    //region Other

    /** Title of the precarious board */
    public String getAmountTitle() {
        // An exact match between past due and total due switches to the past-due title.
        int titleId = pastDueAmount == totalDueAmount
                ? R.string.payment_amount_past_due_title
                : R.string.payment_amount_due_title;
        return resources.getString(titleId);
    }

    /** The total due for the account, e.g. "$100.00" */
    public String getTotalDueText() {
        double zeroCurrency = 0.00;
        // A negative total, such as a credit balance, is shown as "$0.00".
        return NumberFormat.getCurrencyInstance(Locale.US).format(Math.max(totalDueAmount, zeroCurrency));
    }

    /** If there's a past due amount, return the amount, e.g. "$75.00" */
    public String getPastDueText() {
        return NumberFormat.getCurrencyInstance(Locale.US).format(pastDueAmount);
    }

    /** The amount parsed from the custom payment amount text */
    public double getOtherAmount() {
        return otherAmount;
    }

    //endregion

    /** All the paying options that are available to a user */
    public enum PrecariousState {
        /** The default state */
        NONE,
        /** Payment based on the Past Due amount on the user's account */
        PAST_DUE,
        /** Payment based on the Catchup amount on the user's account */
        CATCH_UP_ON_AGREEMENT,
        /** Payment based on the Avoid Shutoff amount on the user's account */
        AVOID_SHUTOFF,
        /** Payment based on the Restore Service amount on the user's account */
        RESTORE_SERVICE
    }

    //region Temporary Properties

    // Getter for the customer account detail
    public Meter2 getCustomerAccountDetail() {
        return (Meter2) customerAccountDetail.getValue(this, $$delegatedProperties[0]);
    }

    // A setter for the customer account detail that would occur from the parent ViewModel
    public void setCustomerAccountDetail(Meter2 value) {
        customerAccountDetail.setValue(this, $$delegatedProperties[0], value);
    }

    // Getter for whether a bank account is the pay source
    public boolean isBankAccount() {
        return (Boolean) isBankAccount.getValue(this, $$delegatedProperties[1]);
    }

    // A setter for whether a bank account is the pay source
    public void setBankAccount(boolean value) {
        isBankAccount.setValue(this, $$delegatedProperties[1], value);
    }

    // Getter for the option selected on the precarious board
    public PrecariousState getPrecariousState() {
        return (PrecariousState) precariousState.getValue(this, $$delegatedProperties[2]);
    }

    // A setter for the option selected on the precarious board
    public void setPrecariousState(PrecariousState value) {
        precariousState.setValue(this, $$delegatedProperties[2], value);
    }

    // Getter for whether "Other" is selected
    public boolean isOtherAmountSelected() {
        return (Boolean) isOtherAmountSelected.getValue(this, $$delegatedProperties[3]);
    }

    // A setter for whether "Other" is selected
    public void setOtherAmountSelected(boolean value) {
        isOtherAmountSelected.setValue(this, $$delegatedProperties[3], value);
    }

    // Getter for the text of the custom payment amount
    public String getCustomPaymentAmount() {
        return (String) customPaymentAmount.getValue(this, $$delegatedProperties[4]);
    }

    // A setter for the text of the custom payment amount
    public void setCustomPaymentAmount(String value) {
        customPaymentAmount.setValue(this, $$delegatedProperties[4], value);
    }

    //endregion

    /** Whether the submit button is enabled */
    public boolean isSubmitEnabled() {
        // The submit check covers only the preset options, so selecting Other always disables it
        // here.
        if (isOtherAmountSelected()) {
            return false;
        }

        // No option has been chosen yet, so there is nothing to submit.
        if (getPrecariousState() == PrecariousState.NONE) {
            return false;
        }

        // The total due must itself lie strictly within the limits, whichever option is chosen.
        return isWithinLimits(totalDueAmount)
                && (isPrecariousAmountValid() || isSelectedAmountWithinLimits());
    }

    /** Validates the precarious amount to check if it's valid or not */
    public boolean isPrecariousAmountValid() {
        // Only a positive past due that is strictly within the limits can validate an option.
        if (pastDueAmount > 0 && isWithinLimits(pastDueAmount)) {
            switch (getPrecariousState()) {
                case CATCH_UP_ON_AGREEMENT:
                    // For the other options, the past due must differ from both that option's
                    // amount and the total due.
                    return catchUpAmount != pastDueAmount
                            && pastDueAmount != totalDueAmount;
                case AVOID_SHUTOFF:
                    return disconnectNoticeArrears != pastDueAmount
                            && pastDueAmount != totalDueAmount;
                case RESTORE_SERVICE:
                    return restorationAmount != pastDueAmount
                            && pastDueAmount != totalDueAmount;
                case PAST_DUE:
                    // Once the limit check above passes, the past-due option is valid as it
                    // stands.
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /** Returns whether the amount of the selected option is within the limits */
    public boolean isSelectedAmountWithinLimits() {
        double amt;
        switch (getPrecariousState()) {
            case CATCH_UP_ON_AGREEMENT:
                amt = catchUpAmount;
                break;
            case AVOID_SHUTOFF:
                amt = disconnectNoticeArrears;
                break;
            case RESTORE_SERVICE:
                amt = restorationAmount;
                break;
            // PAST_DUE and NONE have no separate amount to check, so past due depends on
            // isPrecariousAmountValid alone.
            default:
                return false;
        }
        return isWithinLimits(amt);
    }

    /** Valid when the custom payment amount has no error */
    public boolean isValid() {
        return getCustomAmountError() == null;
    }
}
