/*
 * Drives the home-screen bill card as a data-binding view model. refresh() sends an invoice check,
 * and when needed the payment-history and wallet requests, recording each outstanding request in
 * pendingConditions. Each callback removes its own condition and calls checkLoadConditions; once
 * none remain, updateBillState derives one BillState from the current meter's billing summary, and
 * almost every bound getter (styles, icons, labels, amounts, warning text) switches on that state.
 * Separately, loadBill and loadAssistanceData fetch plan and arrangement data whose callbacks set
 * enrollmentState and assistanceType, mirror them into the shared PaymentArrangementState
 * singleton and broadcast "update-bill-assistance". BuildSettings.flavor selects per-utility rules
 * throughout.
 */
package com.draratix.mobile.ui.home.card_billing;

import analytics.AccessibilityUtils;
import analytics.FeatureFlags;
import analytics.FirebaseAnalyticsLogger;
import analytics.AnalyticsTracker;
import analytics.HomeScreenKey;
import analytics.HostNames;
import analytics.OutageUtils;
import analytics.PaymentArrangementState;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.bills.HomeCard;
import app.bills.HomeCardViewModel;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.AlertDialogFragment;
import app.ui.DialogHost;
import app.model.BillArrangementInfo;
import app.model.BillDueDateInfo;
import app.model.Enrollment;
import app.model.BillingSummary;
import app.model.ChargeLine;
import app.model.CreditCard;
import app.model.Account2;
import app.model.Meter2;
import app.util.DateUtils2;

import api.AddressApi;
import api.BillingApi;
import api.Result;
import api.ResourceStrings;
import api.ScheduleApi;
import api.ServiceApi;
import api.UnauthenticatedApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.PaymentArrangementEntity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.ifactorconsulting.acelectric.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The storm flag is fixed at construction and, where a getter checks it, wins over the bill state:
 * it switches those styles to their storm variants and makes shouldHideAmount hide the amount in
 * every state.
 */
public final class BillCard extends HomeCardViewModel {
    /**
     * One constant per request that refresh may issue. updateBillState runs only when the set is
     * empty again, so the card stays LOADING until the last of these callbacks returns.
     */
    private enum LoadCondition {
        CONDITION_ACCOUNTS,
        CONDITION_PAYMENTS,
        CONDITION_WALLET
    }

    /**
     * Typed by three fields: billState for the card itself, and billLoadState and assistanceState
     * for the plan and arrangement requests, which only ever take LOADING, BILL_AVAILABLE or
     * ERROR.
     */
    public enum BillState {
        ERROR,
        BLOCKED,
        LOADING,
        PREPAID,
        PAYMENT_PENDING_OTP,
        PAYMENT_PENDING,
        PAYMENT_APPLIED,
        PAYMENT_SCHEDULED,
        BILL_AVAILABLE_AUTOPAY,
        BILL_AVAILABLE,
        BILL_CREDIT,
        BILL_OVERDUE,
        BILL_CATCH_UP_ON_AGREEMENT,
        BILL_SHUTOFF_WARNING,
        BILL_SHUTOFF_ELIGIBLE,
        BILL_RESTORE_SERVICE,
        BILL_FINALED_NON_PAY,
        BILL_STOPPED,
        BILL_UNAVAILABLE
    }

    /**
     * Chosen by updateAssistance, updateAssistanceNonBge or updateBgeAssistance and read by the
     * title, description, CTA and URL getters; NONE gives empty texts and makes getPrimaryCta show
     * the pay label.
     */
    public enum AssistanceType {
        DDE_ELIGIBLE,
        DPA_ELIGIBLE,
        DPA_REINSTATE,
        DEFAULT,
        NONE
    }

    /**
     * Assigned by updateDdeStatus, onAssistanceLoaded, updateAssistance and updateBgeAssistance;
     * each time its toString is also pushed into PaymentArrangementState as the message.
     */
    public enum EnrollmentState {
        DPA_ENROLLED,
        DDE_ENROLLED,
        DDE_ENROLLED_DUE_DATE_PASSED,
        DPA_ACTIVE,
        NONE
    }


    // status flags
    private boolean checkBalanceError;

    /**
     * Copied from the arrangement data's DPA enrollment status in onAssistanceLoaded. On BGE it
     * decides DPA enrollment there and, in updateBgeAssistance, stops any new offer being chosen.
     */
    private boolean autopayFlag;
    /**
     * Starts at LOADING; setLoading(true) puts it back there and updateBillState replaces it once
     * every pending request has answered.
     */
    private BillState billState = BillState.LOADING;
    /**
     * refresh adds a condition before sending each request and the matching callback removes it,
     * so an empty set means all answers are in.
     */
    private EnumSet<LoadCondition> pendingConditions = EnumSet.noneOf(LoadCondition.class);

    /**
     * Extended due date from the plan response; updateDdeStatus marks a DDE enrollment only when
     * this is non-null.
     */
    private Date dueDate;
    /**
     * Extension due amount from the plan; a response without one keeps the previous value.
     * getWarningMessage declares a local with the same name that hides this field.
     */
    private double balanceAmount;
    /**
     * Payment-extension eligibility from the plan response; used by updateAssistance for COMED and
     * PECO and by updateBgeAssistance for the DDE offer.
     */
    private boolean ddeEligible;
    /**
     * Only ever set to true in this class, by updateDdeStatus; it is pushed to
     * PaymentArrangementState.setEnabled and gates the COMED and PECO offer rules in
     * updateAssistance.
     */
    private boolean ddeEnrolledFlag = false;
    /**
     * Stored from the plan response and passed on inside the BillDueDateInfo that onBillLoaded
     * hands to PaymentArrangementState.
     */
    private String collectionArrangementStatus;

    /**
     * State of the loadBill request, kept apart from billState; updateBgeAssistance acts only once
     * neither this nor assistanceState is LOADING, and updateAssistanceNonBge reloads the plan
     * while it is not BILL_AVAILABLE.
     */
    private BillState billLoadState = BillState.LOADING;

    // assistance
    private double remainingPaymentAmount;
    /**
     * Taken from the arrangement customer info; passed to PaymentArrangementState.setShowError and
     * required for the BGE DPA offer.
     */
    private boolean dpaEligible;
    /**
     * Filled from getNumberOfInstallments of the arrangement data, and only when that value is
     * non-null, so a missing value keeps the earlier count.
     */
    private int noOfInstallmentsLeft;
    /**
     * Filled from getNoOfInstallmentsLeft and shown as the installment count in the DPA_ACTIVE
     * title.
     */
    private int numberOfInstallments;
    /**
     * From the arrangement's billed flag; when an enrollment is recorded it picks DPA_ACTIVE over
     * DPA_ENROLLED or DDE_ENROLLED.
     */
    private boolean dpaActive;
    /**
     * The response may carry this as a String or a Double; any other type leaves the previous
     * value in place.
     */
    private double monthlyInstallment;
    /**
     * Status of the loadAssistanceData request: LOADING while it runs, then BILL_AVAILABLE or
     * ERROR.
     */
    private BillState assistanceState = BillState.LOADING;
    /**
     * Starts at NONE, which hasNoEnrollment reports and getEnrollmentTitle turns into an empty
     * title.
     */
    private EnrollmentState enrollmentState = EnrollmentState.NONE;

    /**
     * Compared with the code 30011 in updateDdeStatus and updateBgeAssistance; onBillLoaded
     * overwrites it with the plan response's code.
     */
    private String errorCode = "";
    /**
     * Set by updateBillState from assistanceService.normalizeAddress when the card enters
     * PAYMENT_PENDING_OTP, and quoted by getConfirmationNumberText.
     */
    private String confirmationNumber;

    private boolean storm;
    // Data
    private List<ChargeLine> paymentHistory;
    /**
     * Stays null until a wallet call succeeds, so refresh keeps requesting it; a failed call
     * leaves the old list.
     */
    private List<CreditCard> walletCards;

    // DPA assistance recommendation fields
    private AssistanceType assistanceType = AssistanceType.NONE;

    /**
     * Two fixed decimals with no currency sign, e.g. 45.5 formats as "45.50"; used only for the
     * monthly installment in getEnrollmentTitle.
     */
    private static final DecimalFormat AMOUNT_FORMAT = new DecimalFormat("0.00");

    // Formats
    private final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
    /**
     * Month/day/year with leading zeros, e.g. month 3 day 5 prints as 03/05 followed by the
     * four-digit year; used for due dates and payment dates.
     */
    private final SimpleDateFormat dateFormat = DateUtils2.utilityFormatter("MM/dd/yyyy");

    // Services
    private final ServiceApi billingService = DraratixMobileApplication.serviceFactory.getAuthenticator();
    /**
     * Each service is fetched once per card from the application-wide serviceFactory when the card
     * is built; walletService supplies fetchBillHistory, whose result fills walletCards.
     */
    private final BillingApi walletService = DraratixMobileApplication.serviceFactory.getPushService();
    private final UnauthenticatedApi accountService = DraratixMobileApplication.serviceFactory.getSettingsStore();
    /**
     * Serves both the arrangement quote request and the lookup that updateBillState uses to detect
     * PAYMENT_PENDING_OTP.
     */
    private final AddressApi assistanceService = DraratixMobileApplication.serviceFactory.getLocationService();
    /**
     * Resolves every user-facing string and plural, including format arguments.
     */
    private final ResourceStrings stringService = DraratixMobileApplication.serviceFactory.getStorage();
    /**
     * Used only by loadBill for the plan request.
     */
    private final ScheduleApi paymentService = DraratixMobileApplication.serviceFactory.getNetworkClient();

    public boolean hasNoEnrollment() {
        return enrollmentState == EnrollmentState.NONE;
    }

    public boolean hasNoAssistance() {
        return assistanceType == AssistanceType.NONE;
    }

    /**
     * The six states in which the amount is replaced by a status message; the same six are handled
     * by getStatusIconRes and isNotReady, and PAYMENT_APPLIED and both pending states count here
     * alongside the failures.
     */
    public final boolean shouldShowError() {
        switch (billState) {
            case ERROR:
            case BLOCKED:
            case BILL_UNAVAILABLE:
            case PAYMENT_APPLIED:
            case PAYMENT_PENDING_OTP:
            case PAYMENT_PENDING:
                return true;
        }
        return false;
    }

    /**
     * Never shown while loading, failed or blocked; otherwise the reinstate-fee line appears only
     * when payment-program ads are off and isReinstateFeeDue holds.
     */
    public final boolean shouldShowReinstate() {
        switch (billState) {
            case LOADING:
            case ERROR:
            case BLOCKED:
                return false;
        }
        return !FeatureFlags.INSTANCE.getHasPaymentProgramAds() && isReinstateFeeDue();
    }

    /**
     * Storm wins over state. In the seven warning states the warning style is used only when
     * isPastDue, e.g. payment amount 120 with previous balance 100 gives the warning style, while
     * payment amount 0 gives the normal one.
     */
    public final int getAmountSubHeaderStyle() {
        if (isStorm()) {
            return R.style.BillingCardAmountSubHeaderTextAppearanceStorm;
        }
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_WARNING:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_OVERDUE:
                if (isPastDue()) {
                    return R.style.BillingCardAmountSubHeaderWarningTextAppearance;
                } else return R.style.BillingCardAmountSubHeaderTextAppearance;
            default:
                return R.style.BillingCardAmountSubHeaderTextAppearance;
        }
    }

    /**
     * PAYMENT_PENDING is tested first, so a pending payment is italic whatever else holds, with
     * only the storm variant differing.
     */
    public final int getAmountStyle() {
        if (billState == BillState.PAYMENT_PENDING) {
            return isStorm() ? R.style.BillingCardBillAmountItalicTextAppearanceStorm : R.style.BillingCardBillAmountItalicTextAppearance;
        }
        // The green credit style applies only to Draratix utilities outside storm mode.
        if (AccessibilityUtils.isDraratixUtility() && billState == BillState.BILL_CREDIT) {
            return !isStorm() ? R.style.BillingCardGreenAmountTextAppearance : R.style.BillingCardNormalAmountTextAppearanceStorm;
        }
        return !isStorm() ? R.style.BillingCardNormalAmountTextAppearance : R.style.BillingCardNormalAmountTextAppearanceStorm;
    }

    /**
     * Same seven warning states as getAmountSubHeaderStyle but without the isPastDue test, so any
     * of them gives the warning banner outside storm mode.
     */
    public final int getBannerStyle() {
        if (isStorm()) {
            return R.style.BillingCardBannerTextAppearanceStorm;
        }
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
                return R.style.BillingCardBannerWarningTextAppearance;
        }
        return R.style.BillingCardBannerTextAppearance;
    }

    /**
     * Boxed so that null can mean no icon for every state not listed.
     */
    public final Integer getStatusIconRes() {
        switch (billState) {
            case BILL_UNAVAILABLE:
                return R.drawable.ic_primary_home_billnotready;
            case ERROR:
                return R.drawable.ic_gray_home_bill_error;
            case PAYMENT_PENDING:
                return R.drawable.ic_green_home_pending;
            case PAYMENT_APPLIED:
            case PAYMENT_PENDING_OTP:
                return R.drawable.ic_green_confirmation_mini;
            case BLOCKED:
                return R.drawable.ic_primary_passwordprotected_small;
        }
        return null;
    }

    /**
     * BLOCKED reuses the card title, which onAccountChecked set to the password-protected or
     * disallowed text; every other unlisted state gives an empty string.
     */
    public final String getStatusMessage() {
        switch (billState) {
            case PAYMENT_PENDING:
                return stringService.getString(R.string.billing_card_payment_pending);
            case BLOCKED:
                return getTitle();
            case PAYMENT_PENDING_OTP:
            case PAYMENT_APPLIED:
                return stringService.getString(R.string.billing_card_thank_you);
            case ERROR:
                return stringService.getString(R.string.card_unable_to_retrieve);
            case BILL_UNAVAILABLE:
                return stringService.getString(R.string.billing_card_will_be_available);

        }
        return "";
    }

    /**
     * Picks the alert sentence for the current state, with separate texts for BGE multi-premise
     * accounts. For shutoff, restore and finaled states it compares getWarningAmount with the
     * previous balance: different values quote the amount, equal values use the "total" wording.
     * e.g. BILL_SHUTOFF_WARNING with getAverageTemp 50 and previous balance 200 gives the
     * avoid-shutoff text with $50.00.
     */
    public final String getWarningMessage() {
        // Default phrase for the catch-up text, replaced by a day count only when the due date is
        // still ahead.
        String phraseText = stringService.getString(R.string.billing_card_immediately);
        // Both amounts fall back to 0 when there is no billing summary, so the comparisons below
        // never need a null check.
        double paymentAmount = getBillInfo() != null ? getBillInfo().getPaymentAmount() : 0;
        double balanceAmount = getBillInfo() != null ? getBillInfo().getPrevBalance() : 0;
        switch (billState) {
            case BILL_OVERDUE:
                // When isPastDue no amount is quoted; otherwise the payment amount is formatted,
                // e.g. 35.2 as $35.20.
                if (isPastDue()) {
                    if (isBgeMultiPremise()) {
                        return stringService.getString(R.string.billing_card_bill_past_due_multprem);
                    } else return stringService.getString(R.string.billing_card_bill_past_due);
                } else {
                    String amount = currencyFormat.format(paymentAmount);
                    if (isBgeMultiPremise())
                        return stringService.getString(R.string.billing_card_alert_past_due_multiprem, amount);
                    else
                        return stringService.getString(R.string.billing_card_alert_past_due, amount);
                }
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
                if (isBgeMultiPremise()) {
                    if (getWarningAmount() != balanceAmount) {
                        return stringService.getString(R.string.billing_card_alert_avoid_shutoff_multiprem, getDueAmountText());
                    } else
                        return stringService.getString(R.string.billing_card_alert_avoid_shutoff_multiprem_total);
                } else {
                    if (getWarningAmount() != balanceAmount) {
                        return stringService.getString(R.string.billing_card_alert_avoid_shutoff, getDueAmountText());
                    } else
                        return stringService.getString(R.string.billing_card_alert_avoid_shutoff_total);
                }
            case BILL_RESTORE_SERVICE:
                if (isBgeMultiPremise()) {
                    if (getWarningAmount() != balanceAmount)
                        return stringService.getString(R.string.billing_card_alert_restore_service_multiprem, getDueAmountText());
                    else return stringService.getString(R.string.billing_card_alert_avoid_shutoff_multiprem_total);
                } else {
                    if (getWarningAmount() != balanceAmount)
                        return stringService.getString(R.string.billing_card_alert_restore_service, getDueAmountText());
                    else
                        return stringService.getString(R.string.billing_card_alert_restore_service_total);
                }
            case BILL_FINALED_NON_PAY:
                if (isBgeMultiPremise()) {
                    if (getWarningAmount() != balanceAmount)
                        return stringService.getString(R.string.billing_card_alert_finaled_multiprem, getDueAmountText());
                    else return stringService.getString(R.string.billing_card_alert_finaled_multiprem_total);
                } else {
                    if (getWarningAmount() != balanceAmount)
                        return stringService.getString(R.string.billing_card_alert_finaled, getDueAmountText());
                    else
                        return stringService.getString(R.string.billing_card_alert_finaled_total);
                }
            // The stopped state always quotes its amount and has no "total" variant.
            case BILL_STOPPED:
                return stringService.getString(R.string.billing_card_stopped_state, getDueAmountText());
            case BILL_CATCH_UP_ON_AGREEMENT:
                // The catch-up text is shown only for PECO, COMED or an Draratix utility. Other
                // flavors get an empty message.
                if (BuildSettings.flavor != UtilityCompany.PECO && BuildSettings.flavor != UtilityCompany.COMED && !AccessibilityUtils.isDraratixUtility()) {
                    return "";
                }
                // Adds the days-left phrase when the due date lies ahead, except on PECO, which
                // keeps the default phrase; e.g. a due date 2.3 days away rounds up to 3 through
                // daysBetween.
                if (getDaysUntilDue() > 0 && BuildSettings.flavor != UtilityCompany.PECO) {
                    phraseText = stringService.getPluralString(R.plurals.billing_card_alert_due_in_days, getDaysUntilDue(), getDaysUntilDue());
                }
                // The unpaid balance is quoted only when it differs from the previous balance;
                // equal amounts use the total wording.
                if (getWarningAmount() != getBillInfo().getPrevBalance()) {
                    return stringService.getString(R.string.billing_card_alert_catch_up, getDueAmountText(), phraseText);
                } else
                    return stringService.getString(R.string.billing_card_alert_catch_up_total, phraseText);
            case BILL_CREDIT:
                return stringService.getString(R.string.billing_card_alert_credit);
        }
        // Any state without its own text gets the generic multi-premise alert on BGE multi-bill
        // accounts and an empty string otherwise.
        if (isBgeMultiPremise()) {
            return stringService.getString(R.string.billing_card_alert_multiprem);
        }
        return "";
    }

    /**
     * The same six states as shouldShowError.
     */
    public final boolean isNotReady() {
        switch (billState) {
            case ERROR:
            case BLOCKED:
            case BILL_UNAVAILABLE:
            case PAYMENT_PENDING:
            case PAYMENT_APPLIED:
            case PAYMENT_PENDING_OTP:
                return true;
        }
        return false;
    }

    /**
     * Only four states block paying, so LOADING, PREPAID and PAYMENT_PENDING still count as
     * payable.
     */
    public final boolean isPayable() {
        switch (billState) {
            case ERROR:
            case BLOCKED:
            case BILL_UNAVAILABLE:
            case PAYMENT_PENDING_OTP:
                return false;
        }
        return true;
    }

    /**
     * Only credit, autopay and scheduled states have text. Autopay enrollment wins, then
     * isBgEasyEnrolled on BGE, then the last entry of paymentHistory, e.g. a final entry of 75.0
     * shows $75.00 with its date in MM/dd/yyyy.
     */
    public final String getScheduledText() {
        if (getBillInfo() == null)
            return "";
        switch (billState) {
            case BILL_CREDIT:
            case BILL_AVAILABLE_AUTOPAY:
            case PAYMENT_SCHEDULED:
                // getBillInfo returned non-null above, which needs both a current account and a
                // meter, so these calls have something to read.
                Account2 account = billingService.getCurrentAccount();
                Meter2 meter = account.getMeter();
                if (meter.isAutoPay()) {
                    return stringService.getString(R.string.billing_card_you_are_enrolled);
                } else if (BuildSettings.flavor == UtilityCompany.BGE && meter.isBgEasyEnrolled()) {
                    return stringService.getString(R.string.account_activity_bgeasy);
                } else if (hasScheduledPayments()) {
                    return stringService.getString(R.string.billing_card_scheduled_payment, currencyFormat.format(getLastPaymentAmount()), dateFormat.format(getLastPaymentDate()));
                }
                break;
        }
        return "";
    }

    public final boolean isPaymentActionVisible() {
        return isAutopayOrScheduled();
    }

    /**
     * For BILL_CREDIT the answer depends on the meter: scheduled payments, autopay or
     * isBgEasyEnrolled each count. The account is looked up only in that state.
     */
    public final boolean isAutopayOrScheduled() {
        switch (billState) {
            case BILL_AVAILABLE_AUTOPAY:
            case PAYMENT_SCHEDULED:
                return true;
            case BILL_CREDIT:
                Meter2 meter = billingService.getCurrentAccount().getMeter();
                return hasScheduledPayments() || meter.isAutoPay() || meter.isBgEasyEnrolled();
        }
        return false;
    }

    /**
     * isPaymentDue is checked first and overrides the false cases below, e.g. a BGE multi-premise
     * account in PAYMENT_PENDING is actionable because isPaymentDue falls through to
     * isBgeMultiPremise.
     */
    public final boolean isActionable() {
        if (isPaymentDue())
            return true;
        switch (billState) {
            case ERROR:
            case BLOCKED:
            case LOADING:
            case PAYMENT_PENDING:
            case PAYMENT_APPLIED:
            case PAYMENT_PENDING_OTP:
                return false;
        }
        return true;
    }

    /**
     * BILL_CREDIT counts as due here. States not listed (available, scheduled, pending, applied,
     * unavailable) defer to isBgeMultiPremise.
     */
    public final boolean isPaymentDue() {
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_CREDIT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
                return true;
            case ERROR:
            case BLOCKED:
            case LOADING:
            case PREPAID:
                return false;
        }
        return isBgeMultiPremise();
    }

    /**
     * PAYMENT_SCHEDULED is due unless the previous balance is negative, e.g. -10 gives false while
     * 0 gives true.
     */
    public final boolean isAmountDue() {
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_CREDIT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
            case BILL_AVAILABLE:
            case BILL_AVAILABLE_AUTOPAY:
                return true;
            case PAYMENT_SCHEDULED:
                return !(getBillInfo().getPrevBalance() < 0);
            case PAYMENT_PENDING:
            case PAYMENT_APPLIED:
                return false;
        }
        return false;
    }

    /**
     * The seven warning states, the same set that the banner, sub-header and alert label switch
     * on.
     */
    public final boolean isOverdueState() {
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
                return true;
        }
        return false;
    }

    public final boolean isBgeOtpPending() {
        return BuildSettings.flavor == UtilityCompany.BGE && billState == BillState.PAYMENT_PENDING_OTP;
    }

    public final boolean isOtpPending() {
        return billState == BillState.PAYMENT_PENDING_OTP;
    }

    public final boolean isPeco() {
        return BuildSettings.flavor == UtilityCompany.PECO;
    }

    /**
     * Only two values come back: 1 for the seven warning states and 2 for every other state.
     */
    public final int getBannerIndex() {
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
                return 1;
        }
        return 2;
    }

    /**
     * In storm mode every state hides the amount; otherwise only states with no meaningful balance
     * do.
     */
    public final boolean shouldHideAmount() {
        switch (billState) {
            case ERROR:
            case BLOCKED:
            case BILL_UNAVAILABLE:
            case PREPAID:
            case LOADING:
                return true;
        }
        return isStorm();
    }

    public final int getPaymentPendingStyle() {
        switch (billState) {
            case PAYMENT_PENDING:
                return isStorm() ? R.style.BillingCardPaymentPendingTextAppearanceStorm : R.style.BillingCardPaymentPendingTextAppearance;
            case PAYMENT_PENDING_OTP:
                return isStorm() ? R.style.BillingCardPaymentPendingOTPTextAppearanceStorm : R.style.BillingCardPaymentPendingOTPTextAppearance;
        }
        return isStorm() ? R.style.BillingCardNoBillTextAppearanceStorm : R.style.BillingCardNoBillTextAppearance;
    }

    /**
     * A credit is shown as a positive amount, e.g. a previous balance of -25.5 shows as $25.50;
     * all other states use getAmountFormatted.
     */
    public String getAmount() {
        switch (billState) {
            case BILL_CREDIT:
                return currencyFormat.format(Math.abs(getBillInfo().getPrevBalance()));
        }
        return getAmountFormatted();
    }

    /**
     * Balance states show the absolute previous balance, PAYMENT_PENDING the sum of pending charge
     * lines, PAYMENT_APPLIED the late-fee field, and the rest $0.00.
     */
    public final String getAmountFormatted() {
        if (getBillInfo() == null)
            return currencyFormat.format(0);
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
            case BILL_CREDIT:
            case BILL_AVAILABLE:
            case BILL_AVAILABLE_AUTOPAY:
            case PAYMENT_SCHEDULED:
                return currencyFormat.format(Math.abs(getBillInfo().getPrevBalance()));

            case PAYMENT_PENDING:
                return currencyFormat.format(sumPendingPayments(getBillInfo()));
            case PAYMENT_APPLIED:
                return currencyFormat.format(getBillInfo().getLateFee());
            case BLOCKED:
            case BILL_UNAVAILABLE:
            case PREPAID:
            case PAYMENT_PENDING_OTP:
            case ERROR:
            case LOADING:
                return currencyFormat.format(0);
        }
        return currencyFormat.format(0);
    }

    /**
     * DPA_REINSTATE and NONE have no title. DEFAULT uses the assistance-finder copy when that flag
     * is on, otherwise a title naming the flavor's display name.
     */
    public final String getAssistanceTitle() {
        switch (assistanceType) {
            case DDE_ELIGIBLE:
                return stringService.getString(R.string.dde_eligible_title);
            case DPA_ELIGIBLE:
                return stringService.getString(R.string.dpa_eligible_title);
            case DEFAULT:
                return FeatureFlags.INSTANCE.getHasAssistanceFinder() ? stringService.getString(R.string.assistance_finder_bill_title) : stringService.getString(R.string.default_title, BuildSettings.flavor.getDisplayName());
        }
        return "";
    }

    /**
     * Both DDE states share one title quoting the extended due date and extension amount, falling
     * back to the DPA enrolled title without a due date. DPA_ACTIVE quotes installment, count and
     * remainder, e.g. 45.5, 6 and 273 give 45.50, 6 and $273.00.
     */
    public String getEnrollmentTitle() {
        switch (enrollmentState) {
            case DPA_ENROLLED:
                return stringService.getString(R.string.dpa_enrolled_title);

            case DDE_ENROLLED:
            case DDE_ENROLLED_DUE_DATE_PASSED:
                if (dueDate != null)
                    return stringService.getString(R.string.dde_enrolled_title,
                            dateFormat.format(dueDate), currencyFormat.format(balanceAmount));
                else return stringService.getString(R.string.dpa_enrolled_title);
            case DPA_ACTIVE:
                return stringService.getString(R.string.dpa_active_title,
                        AMOUNT_FORMAT.format(monthlyInstallment),
                        numberOfInstallments,
                        currencyFormat.format(remainingPaymentAmount));
        }
        return "";
    }

    public final String getDescriptionText() {
        switch (assistanceType) {
            case DDE_ELIGIBLE:
                return stringService.getString(R.string.dde_eligible_description, BuildSettings.flavor.getDisplayName());
            case DPA_ELIGIBLE:
                return stringService.getString(R.string.dpa_eligible_description, BuildSettings.flavor.getDisplayName());
            case DEFAULT:
                return FeatureFlags.INSTANCE.getHasAssistanceFinder() ? stringService.getString(R.string.assistance_finder_bill_body) : stringService.getString(R.string.default_description, BuildSettings.flavor.getDisplayName());
            case DPA_REINSTATE:
                // Uses the minimum due when it is positive and otherwise the fixed 14.24, e.g. a
                // minimum of 0 shows $14.24; low-income COMED meters get a text with no amount at
                // all.
                double reinstateAmount = getBillInfo().getMinimumDue() > 0 ? getBillInfo().getMinimumDue() : 14.24;
                if (isComedLowIncome())
                    return stringService.getString(R.string.dpa_reinstate_eligible_low_income_description);
                else
                    return stringService.getString(R.string.dpa_reinstate_eligible_description, currencyFormat.format(reinstateAmount));
        }
        return "";
    }

    /**
     * DPA_ELIGIBLE and DEFAULT without the finder flag share the same CTA text; DDE and
     * reinstatement have their own.
     */
    public final String getPrimaryCta() {
        switch (assistanceType) {
            case DDE_ELIGIBLE:
                return stringService.getString(R.string.dde_eligible_cta);
            case DPA_ELIGIBLE:
                return stringService.getString(R.string.dpa_default_eligible_cta);
            case DEFAULT:
                return FeatureFlags.INSTANCE.getHasAssistanceFinder() ? stringService.getString(R.string.assistance_finder_bill_cta) : stringService.getString(R.string.dpa_default_eligible_cta);
            case DPA_REINSTATE:
                return stringService.getString(R.string.dpa_reinstate_eligible_cta);
        }
        // With no assistance offer the primary button is the card's pay button.
        return stringService.getString(R.string.bill_tab_pay);
    }

    /**
     * Empty while nothing can be shown. Warning states say "immediately" when isPastDue and
     * otherwise show the amount-due title; all remaining states, including PREPAID and the pending
     * ones, quote the due date, or today when the summary has none.
     */
    public final String getTotalDueLabel() {
        switch (billState) {
            case ERROR:
            case BLOCKED:
            case BILL_UNAVAILABLE:
            case LOADING:
                return "";
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
                if (isPastDue())
                    return stringService.getString(R.string.billing_past_due_immediately);

                return stringService.getString(R.string.payment_amount_due_title);
            case BILL_CREDIT:
                return stringService.getString(R.string.billing_card_credit_balance);

        }
        return stringService.getString(R.string.billing_card_total_due, getDueDateText());
    }

    /**
     * False while isRequestPending holds, because updateBillState is then skipped and billState
     * could stay LOADING without any load running.
     */
    public final boolean isLoadingOnly() {
        if (isRequestPending()) return false;
        return billState == BillState.LOADING;
    }

    public final boolean isBlockedOrError() {
        switch (billState) {
            case ERROR:
            case BLOCKED:
            case BILL_UNAVAILABLE:
                return true;
        }
        return false;
    }

    public final boolean isBannerVisible() {
        return isAutopayOrScheduled();
    }

    /**
     * confirmationNumber is set only when the card enters PAYMENT_PENDING_OTP and stays null
     * before that.
     */
    public final String getConfirmationNumberText() {
        return stringService.getString(R.string.billing_card_confirmation_number, confirmationNumber);
    }

    public boolean isReinstate() {
        return assistanceType == AssistanceType.DPA_REINSTATE;
    }

    public boolean isPrepaid() {
        return billState == BillState.PREPAID;
    }

    /**
     * BGE and isDraratixUtility builds pass the first test without looking at the balance; other
     * flavors need a positive previous balance. Blocked, error and unavailable states hide the
     * payment for all flavors.
     */
    public final boolean canShowPayment() {
        return (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility() || getBillInfo().getPrevBalance() > 0) && !isBlockedOrError();
    }

    public final String getAlertLabel() {
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
            case BILL_FINALED_NON_PAY:
            case BILL_STOPPED:
            case BILL_RESTORE_SERVICE:
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
            case BILL_OVERDUE:
                return stringService.getString(R.string.billing_card_alert);
        }
        return "";
    }

    /**
     * The flavor is tested first, so non-BGE builds never look up the current account here.
     */
    private boolean isBgeMultiPremise() {
        return BuildSettings.flavor == UtilityCompany.BGE && billingService.getCurrentAccount().hasMultipleBills();
    }

    /**
     * getAssistanceUrl also logs the analytics event for the current offer, so each tap logs and
     * then opens the link in a viewer app.
     */
    public final void onOpenLink(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getAssistanceUrl()));
        view.getContext().startActivity(intent);
    }

    public final String getReinstateFeeText() {
        if (isReinstateFeeDue()) {
            return stringService.getString(R.string.billing_card_reinstate_fee, currencyFormat.format(getBillInfo().getMinimumDue()));
        }
        return "";
    }

    /**
     * Forwards event code 4 to the listener; without a listener the tap does nothing.
     */
    public final void onBillCtaClick(View view) {
        if (getListener() != null) {
            getListener().onCardEvent(HomeCard.CardType.Bill, 4);
        }
    }

    /**
     * Acts only when hosted by MainActivity; navigation happens before the screen and event are
     * logged.
     */
    public void onViewBillClick(View view) {
        if (view.getContext() instanceof MainActivity) {
            ((MainActivity) view.getContext()).navigateTo(R.id.action_bill, true);
            AnalyticsTracker.trackScreen("ViewBillBillCard");
            FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.bill_cta);
        }
    }

    /**
     * BILL_CREDIT shows the autopay icon when the meter is on autopay or isBgEasyEnrolled, the
     * scheduled icon when paymentHistory has entries, and otherwise falls through to the error
     * icon like every unlisted state.
     */
    public final int getPaymentIconRes() {
        switch (billState) {
            case BILL_CREDIT:
                Meter2 meter = billingService.getCurrentAccount().getMeter();
                if (!meter.isAutoPay() && !meter.isBgEasyEnrolled()) {
                    if (hasScheduledPayments()) {
                        return R.drawable.ic_primary_home_scheduled;
                    }
                    break;
                }
                return R.drawable.ic_primary_home_autopay;
            case BILL_AVAILABLE_AUTOPAY:
                return R.drawable.ic_primary_home_autopay;
            case PAYMENT_SCHEDULED:
                return R.drawable.ic_primary_home_scheduled;
            default:
                break;
        }
        return R.drawable.ic_error_x;
    }

    public boolean isStorm() {
        return storm;
    }

    /**
     * Falls back to today's date when the summary or its due date is missing.
     */
    private String getDueDateText() {
        if (getBillInfo() != null && getBillInfo().getDueDate() != null)
            return dateFormat.format(getBillInfo().getDueDate());
        return dateFormat.format(new Date());
    }

    /**
     * COMED only, with both an unpaid balance and a minimum due above zero, and never for
     * low-income meters; the null checks let it run before any data arrives.
     */
    private boolean isReinstateFeeDue() {
        return BuildSettings.flavor == UtilityCompany.COMED && getBillInfo() != null && getBillInfo().getUnpaidBalance() > 0 && getBillInfo().getMinimumDue() > 0 && getAccount() != null && !getAccount().isLowIncome();
    }

    private boolean isComedLowIncome() {
        return BuildSettings.flavor == UtilityCompany.COMED && getAccount().isLowIncome();
    }

    /**
     * Past due means a positive payment amount at least as large as the previous balance, e.g. 100
     * against 100 is past due while 40 against 100 is not.
     */
    private boolean isPastDue() {
        return getBillInfo() != null && getBillInfo().getPaymentAmount() > 0 && getBillInfo().getPaymentAmount() >= getBillInfo().getPrevBalance();
    }

    public BillState getBillState() {
        return billState;
    }

    public EnrollmentState getEnrollmentState() {
        return enrollmentState;
    }

    public EnrollmentState getEnrollment() {
        return enrollmentState;
    }

    /**
     * The due-date dialog needs the view's context to implement DialogHost, since
     * showDueDateDialog casts it.
     */
    public View.OnClickListener getPrimaryClickListener() {
        return this::showDueDateDialog;
    }

    public View.OnClickListener getSecondaryClickListener() {
        return this::onBillClick;
    }

    public AssistanceType getAssistanceType() {
        return assistanceType;
    }

    /**
     * True when either flag on the card data is set; refresh and updateBillState both return early
     * while it holds.
     */
    public boolean isRequestPending() {
        return getCardData().isNotificationsEnabled() || getCardData().isLocationEnabled();
    }

    public boolean hasCheckBalanceError() {
        return checkBalanceError;
    }

    //Helper methods
    private void showDueDateDialog(View view) {
        // Casts the view's context to DialogHost to reach its fragment manager; the tag names the
        // dialog within that manager.
        AlertDialogFragment.newInstance(
                stringService.getString(R.string.billing_dialog_due_date_title),
                stringService.getString(R.string.billing_dialog_due_date_message))
                .show(((DialogHost) view.getContext()).getHostFragmentManager(), "due_date_dialog");
    }

    /**
     * Derives DDE enrollment from the plan onBillLoaded just stored. BGE relies on error code
     * 30011; COMED and PECO need collection arrangement status ACTV while the meter is neither DDE
     * eligible nor DPA enrolled. In both paths a non-null extended due date marks enrollment, and
     * a positive payment amount makes it the due-date-passed variant. Non-BGE flavors then
     * recompute the offer.
     */
    private void updateDdeStatus() {
        if (BuildSettings.flavor == UtilityCompany.BGE && this.errorCode.equals("30011")) {
            if (dueDate != null && getBillInfo().getPaymentAmount() > 0) {
                enrollmentState = EnrollmentState.DDE_ENROLLED_DUE_DATE_PASSED;
                ddeEnrolledFlag = true;
            } else if (dueDate != null) {
                enrollmentState = EnrollmentState.DDE_ENROLLED;
                ddeEnrolledFlag = true;
            }
        } else if ((BuildSettings.flavor == UtilityCompany.COMED || BuildSettings.flavor == UtilityCompany.PECO)
                && !getAccount().isDdeEligible() &&
                Objects.equals(PaymentArrangementState.getInstance().getPlan().getCollectionArrangementStatus(), "ACTV") && !getAccount().isDpaEnrolled()) {
            if (dueDate != null && getBillInfo().getPaymentAmount() > 0) {
                enrollmentState = EnrollmentState.DDE_ENROLLED_DUE_DATE_PASSED;
                ddeEnrolledFlag = true;
            } else if (dueDate != null) {
                enrollmentState = EnrollmentState.DDE_ENROLLED;
                ddeEnrolledFlag = true;
            }
        }

        // Runs even when no rule matched, so the shared state always carries the current flag and
        // state name.
        PaymentArrangementState.getInstance().setEnabled(ddeEnrolledFlag);
        PaymentArrangementState.getInstance().setMessage(enrollmentState.toString());
        PaymentArrangementState.getInstance().setNeedsRefresh(true);
        if (BuildSettings.flavor != UtilityCompany.BGE) {
            updateAssistanceNonBge();
        }
    }

    /**
     * Only MainActivity and StormPayBillActivity hosts react. PAYMENT_SCHEDULED opens account
     * activity; otherwise isBgEasyEnrolled meters get a modal, storm mode a dialog, and everything
     * else goes to the listener, so only the first two reach startActivity.
     */
    private void onBillClick(View view) {
        if (view.getContext() instanceof MainActivity || view.getContext() instanceof StormPayBillActivity) {
            Intent intent;
            switch (billState) {
                case PAYMENT_SCHEDULED:
                    intent = new Intent(view.getContext(), AccountActivityActivity.class);

                    break;
                default:
                    Meter2 meter = getAccount();
                    if (meter != null && meter.isBgEasyEnrolled()) {
                        intent = new Intent(view.getContext(), ModalActivity.class);
                        intent.putExtra("modalTitle", stringService.getString(R.string.billing_modal_bge_easy_title));
                        intent.putExtra("layoutId", R.layout.modal_bgeasy);
                    } else if (isStorm()) {
                        AlertDialogFragment.newInstance(
                                stringService.getString(R.string.billing_dialog_storm_autopay_title),
                                stringService.getString(R.string.billing_dialog_storm_autopay_message)
                        ).show(((DialogHost) view.getContext()).getHostFragmentManager(), "storm_autopay_dialog");
                        return;
                    } else {
                        if (getListener() != null)
                            getListener().onCardEvent(HomeCard.CardType.Bill, null);
                        return;
                    }
                    // Reached only from the modal branch; the storm and listener branches have
                    // already returned.
                    break;
            }
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Logs one analytics event per offer type before building its URL; NONE logs nothing and
     * returns an empty string.
     */
    private String getAssistanceUrl() {
        switch (assistanceType) {
            case DDE_ELIGIBLE:
                FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.extension_cta);
                return stringService.getString(R.string.dde_eligible_url, HostNames.Companion.getSecureDefaultHost());
            case DPA_ELIGIBLE:
                FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.dpa_cta);
                return stringService.getString(R.string.dpa_eligible_url, HostNames.Companion.getSecureDefaultHost());
            case DEFAULT:
                FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.assistance_cta);
                String state = "";
                // On DPL and PEPCO the value starts as MD and is replaced by the first bill's
                // postal code when that chain resolves; any exception, such as no bills or a bill
                // that is not an Enrollment, keeps MD.
                if (BuildSettings.flavor == UtilityCompany.DPL || BuildSettings.flavor == UtilityCompany.PEPCO) {
                    state = "MD";
                    try {
                        state = ((Enrollment) billingService.getCurrentAccount().getBills().get(0)).getDetail().getAddress().getPostalCode();
                    } catch (Exception e) {
                        // keeps the default state
                    }
                }
                // The finder flag takes precedence and ignores the state value.
                if (FeatureFlags.INSTANCE.getHasAssistanceFinder()) {
                    return stringService.getString(R.string.assistance_finder_bill_url, HostNames.getHost());
                }
                // The value is passed twice, once bare and once in parentheses unless empty, e.g.
                // MD gives "MD" and "(MD)"; other flavors pass two empty strings.
                return stringService.getString(R.string.assistance_program_url, HostNames.Companion.getHost(), state, state.isEmpty() ? state : "(" + state + ")");
            case DPA_REINSTATE:
                FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.reinstate_cta);
                return stringService.getString(R.string.dpa_reinstate_eligible_url, HostNames.Companion.getSecureDefaultHost());
        }
        return "";
    }

    /**
     * Any loaded payment-history entry counts as a scheduled payment; null before the first
     * successful load.
     */
    private boolean hasScheduledPayments() {
        return paymentHistory != null && paymentHistory.size() > 0;
    }

    /**
     * Without a meter or billing summary it records ERROR at once and sends no request. Otherwise
     * the balance is sent as text, e.g. 123.4 as "123.4", and the lambda carries the meter through
     * to onAssistanceLoaded.
     */
    public void loadAssistanceData(String accountId, Meter2 meter) {
        if (meter == null || getBillInfo() == null) {
            assistanceState = BillState.ERROR;
            return;
        }

        assistanceState = BillState.LOADING;
        assistanceService.getTariffQuote(meter.getId(), accountId, meter.getModel(), String.valueOf(getBillInfo().getBalanceAmount()), result -> this.onAssistanceLoaded(meter, result));
    }

    /**
     * On success it copies eligibility and billed flags and, when installment data exists, the
     * installment figures, which are also mirrored into PaymentArrangementState. On BGE both
     * success and failure then hand over to updateBgeAssistance, which only decides once the plan
     * request has settled too.
     */
    private void onAssistanceLoaded(Meter2 meter, Result<BillArrangementInfo> result) {
        if (result.getError() == null && result.getValue() != null) {
            assistanceState = BillState.BILL_AVAILABLE;
            dpaEligible = result.getValue().getCustomerInfo().getPaEligible();
            dpaActive = result.getValue().getCustomerInfo().getPaBilled();
            if (result.getValue().getPaData() != null && result.getValue().getPaData().getNoOfInstallmentsLeft() != null) {
                // This field takes the installments-left value, while noOfInstallmentsLeft is
                // filled from getNumberOfInstallments below.
                numberOfInstallments = result.getValue().getPaData().getNoOfInstallmentsLeft();

                if (result.getValue().getPaData().getMonthlyInstallment() != null) {
                    // A String installment is parsed, so a non-numeric text throws
                    // NumberFormatException out of the callback.
                    if (result.getValue().getPaData().getMonthlyInstallment() instanceof String)
                        monthlyInstallment = Double.parseDouble(Objects.requireNonNull((String) result.getValue().getPaData().getMonthlyInstallment()));
                    else if (result.getValue().getPaData().getMonthlyInstallment() instanceof Double)
                        monthlyInstallment = ((Double) result.getValue().getPaData().getMonthlyInstallment());
                }
                remainingPaymentAmount = result.getValue().getPaData().getRemainingPaymentAmount();
                if (result.getValue().getPaData().getNumberOfInstallments() != null)
                    noOfInstallmentsLeft = result.getValue().getPaData().getNumberOfInstallments();
                autopayFlag = result.getValue().getPaData().getDpaEnrollmentStatus();
                PaymentArrangementState.getInstance().setPaData(new PaymentArrangementEntity.PAData(monthlyInstallment, numberOfInstallments, noOfInstallmentsLeft, remainingPaymentAmount, autopayFlag));

            }
            // BGE decides from autopayFlag, which keeps its value from earlier loads when this
            // response had no installment data; other flavors use the meter's DPA enrollment flag.
            if (BuildSettings.flavor == UtilityCompany.BGE ? autopayFlag : meter.isDpaEnrolled()) {
                enrollmentState = dpaActive ? EnrollmentState.DPA_ACTIVE : EnrollmentState.DPA_ENROLLED;
            }
            PaymentArrangementState.getInstance().setNeedsRefresh(true);
            PaymentArrangementState.getInstance().setShowError(dpaEligible);
            PaymentArrangementState.getInstance().setUpdating(autopayFlag);
            PaymentArrangementState.getInstance().setMessage(enrollmentState.toString());
            // The broadcast is sent only once an application context exists.
            if (DraratixMobileApplication.instance.getApplicationContext() != null)
                LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).sendBroadcast(new Intent("update-bill-assistance"));
        } else {
            assistanceState = BillState.ERROR;
        }
        if (BuildSettings.flavor == UtilityCompany.BGE)
            updateBgeAssistance();
        // Notifies property id 300 after both success and failure.
        notifyPropertyChanged(300);

    }

    public int getExistingPaymentStyle() {
        return isStorm() ? R.style.BillingCardExistingPaymentTextAppearanceStorm : R.style.BillingCardExistingPaymentTextAppearance;
    }

    /**
     * Returns the current account's meter, or null when there is no current account.
     */
    private Meter2 getAccount() {
        if (billingService.getCurrentAccount() == null)
            return null;
        return billingService.getCurrentAccount().getMeter();
    }

    public BillCard(boolean storm) {
        this.storm = storm;

    }

    /**
     * Used by refresh for flavors other than COMED and PECO when assistance enrollment is off; on
     * BGE it only notifies and broadcasts. On other flavors a DPA plus DDE enrollment updates
     * enrollmentState, then, with ads on and a residential or small-business meter, the first
     * matching rule picks DDE, reinstatement, DPA or DEFAULT.
     */
    private void updateAssistance() {
        if (BuildSettings.flavor != UtilityCompany.BGE) {
            if (getAccount().isDpaEnrolled() && ddeEnrolledFlag) {
                enrollmentState = dpaActive ? EnrollmentState.DPA_ACTIVE : EnrollmentState.DDE_ENROLLED;
                PaymentArrangementState.getInstance().setMessage(enrollmentState.toString());
            }
            PaymentArrangementState.getInstance().setNeedsRefresh(true);
            boolean hasMeterImpl = getAccount().isResidential() || getAccount().isSmallBusiness();
            if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && hasMeterImpl) {
                // COMED and PECO use the plan's extension eligibility until a DDE or DPA enrollment exists
                boolean ddeEligibility = ((BuildSettings.flavor == UtilityCompany.COMED || BuildSettings.flavor == UtilityCompany.PECO) && !ddeEnrolledFlag && !getAccount().isDpaEnrolled() ? ddeEligible : getAccount().isDdeEligible());
                // && binds tighter than ||, so every Draratix utility enters this block even when
                // already enrolled.
                if ((BuildSettings.flavor == UtilityCompany.COMED || BuildSettings.flavor == UtilityCompany.PECO) && !ddeEnrolledFlag && !getAccount().isDpaEnrolled() || AccessibilityUtils.isDraratixUtility()) {
                    // If no rule matches, assistanceType keeps its previous value, e.g.
                    // DDE-eligible with payment amount 0 fails the first rule and every later rule
                    // needs no eligibility.
                    if (ddeEligibility && getBillInfo().getPaymentAmount() > 0) {
                        assistanceType = AssistanceType.DDE_ELIGIBLE;
                    } else if (!ddeEligibility && getBillInfo().getUnpaidBalance() > 0 && getAccount().isDpaReinstateEligible()) {
                        assistanceType = AssistanceType.DPA_REINSTATE;
                    } else if (!ddeEligibility && getBillInfo().getPaymentAmount() > 0 && getAccount().isDpaEligible()) {
                        assistanceType = AssistanceType.DPA_ELIGIBLE;
                    } else if (!ddeEligibility && getBillInfo().getPaymentAmount() > 0 && !getAccount().isDpaEligible() && !getAccount().isDpaReinstateEligible()) {
                        assistanceType = AssistanceType.DEFAULT;
                    }
                }
            } else {
                assistanceType = AssistanceType.NONE;
            }
        }
        // Property id 90 is notified whether or not anything changed.
        notifyPropertyChanged(90);
        if (DraratixMobileApplication.instance.getApplicationContext() != null)
            LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).sendBroadcast(new Intent("update-bill-assistance"));
    }

    /**
     * Passing false leaves billState as it is; the three property ids are notified either way so
     * bound views re-read their values.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            billState = BillState.LOADING;
        }
        notifyPropertyChanged(494);
        notifyPropertyChanged(927);
        notifyPropertyChanged(90);
    }

    /**
     * 0 when the summary or due date is missing; due dates already passed give zero or negative
     * values.
     */
    private int getDaysUntilDue() {
        return getBillInfo() != null && getBillInfo().getDueDate() != null ? daysBetween(new Date(), getBillInfo().getDueDate()) : 0;
    }

    /**
     * Amount each warning state quotes, matching getWarningAmount; BILL_OVERDUE is absent because
     * getWarningMessage formats its payment amount itself.
     */
    private String getDueAmountText() {
        if (getBillInfo() == null)
            return currencyFormat.format(0);
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
                return currencyFormat.format(getBillInfo().getUnpaidBalance());
            case BILL_STOPPED:
                return currencyFormat.format(getBillInfo().getPaymentAmount());
            case BILL_FINALED_NON_PAY:
                return currencyFormat.format(getBillInfo().getPaymentAmount());
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
                return currencyFormat.format(getBillInfo().getAverageTemp());
            case BILL_RESTORE_SERVICE:
                return currencyFormat.format(getBillInfo().getAdjustment());
        }
        return currencyFormat.format(0);
    }

    /**
     * Raw amount each warning state compares with the previous balance to choose between quoting
     * the amount and the total wording; 0 without a summary.
     */
    private double getWarningAmount() {
        if (getBillInfo() == null)
            return 0;
        switch (billState) {
            case BILL_CATCH_UP_ON_AGREEMENT:
                return getBillInfo().getUnpaidBalance();
            case BILL_STOPPED:
            case BILL_FINALED_NON_PAY:
            case BILL_OVERDUE:
                return getBillInfo().getPaymentAmount();
            case BILL_SHUTOFF_ELIGIBLE:
            case BILL_SHUTOFF_WARNING:
                return getBillInfo().getAverageTemp();
            case BILL_RESTORE_SERVICE:
                return getBillInfo().getAdjustment();
        }
        return 0;
    }

    /**
     * The last list entry's amount, or 0 with no history.
     */
    private Double getLastPaymentAmount() {
        return (paymentHistory != null && paymentHistory.size() >= 1) ? (paymentHistory.get(paymentHistory.size() - 1).getAmount()) : 0;
    }

    /**
     * null with no history; getScheduledText calls it only after hasScheduledPayments confirmed an
     * entry.
     */
    private Date getLastPaymentDate() {
        return (paymentHistory != null && paymentHistory.size() >= 1) ? (paymentHistory.get(paymentHistory.size() - 1).getDate()) : null;
    }

    /**
     * Looked up on each call, so every getter reflects the account selected at that moment; null
     * when there is no account or meter.
     */
    private BillingSummary getBillInfo() {

        if (billingService.getCurrentAccount() == null || billingService.getCurrentAccount().getMeter() == null)
            return null;
        Meter2 meter = billingService.getCurrentAccount().getMeter();
        return meter.getSettings();
    }

    /**
     * Keeps LOADING while any condition is outstanding; once the last callback empties the set,
     * the state is recomputed. The accounts condition is always queued by refresh, so the state
     * cannot be recomputed before onAccountChecked runs.
     */
    private void checkLoadConditions() {
        setLoading(!pendingConditions.isEmpty());

        if (pendingConditions.isEmpty())
            updateBillState();
    }

    /**
     * Rounds up to whole days, e.g. 36 hours ahead gives ceil(1.5) = 2 and 12 hours behind gives
     * ceil(-0.5), which casts to 0.
     */
    private int daysBetween(Date start, Date end) {
        return (int) Math.ceil((end.getTime() - start.getTime()) / (1000d * 60d * 60d * 24d));
    }

    /**
     * Protected and disallowed accounts get a title and subtitle and are dismissed, which
     * updateBillState turns into BLOCKED; any other error sets checkBalanceError so the state
     * becomes ERROR. Codes are compared ignoring case, and success only clears the condition.
     */
    private void onAccountChecked(Result<Meter2> result) {
        if (result.getError() != null) {
            if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-PROTECTED")) {
                setTitle(stringService.getString(R.string.pw_protected_title_text));
                setSubtitle(stringService.getString(R.string.home_bill_card_pw_protected_subtitle_text));
                setDismissed(true);
            } else if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-DISALLOW")) {
                setTitle(stringService.getString(R.string.account_disallowed_title_text));
                setSubtitle(stringService.getString(R.string.home_bill_card_account_disallowed_subtitle_text));
                setDismissed(true);
            } else {
                checkBalanceError = true;
                setDismissed(false);
            }
            AnalyticsTracker.trackScreen("CheckBalanceError");
        }

        pendingConditions.remove(LoadCondition.CONDITION_ACCOUNTS);
        checkLoadConditions();
    }

    /**
     * Offer selection for COMED and PECO, also reached from updateDdeStatus on other non-BGE
     * flavors. DDE wins when the meter is eligible with a payment amount. Otherwise it may start
     * loadBill, whose callback re-enters here through updateDdeStatus, and it picks another offer
     * only once the plan request has settled and PaymentArrangementState is not enabled.
     */
    private void updateAssistanceNonBge() {
        boolean hasMeterImpl = getAccount().isResidential() || getAccount().isSmallBusiness();
        if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && hasMeterImpl) {
            boolean ddeEligibility = getAccount().isDdeEligible();
            if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && ddeEligibility && getBillInfo().getPaymentAmount() > 0) {
                assistanceType = AssistanceType.DDE_ELIGIBLE;
            } else {
                // The BILL_AVAILABLE check stops reloading once a plan has arrived; after an ERROR
                // the next call here requests it again.
                if (billLoadState != BillState.BILL_AVAILABLE && FeatureFlags.INSTANCE.getHasAssistanceEnrollment()) {
                    String accountId = getAccount().getId();
                    Objects.requireNonNull(accountId);
                    loadBill(accountId);
                }
                // Right after loadBill starts and before it answers, billLoadState is LOADING, so
                // this block waits for the callback's re-entry.
                if (billLoadState != BillState.LOADING && !PaymentArrangementState.getInstance().isEnabled()) {
                    if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && getBillInfo().getUnpaidBalance() > 0 && getAccount().isDpaReinstateEligible() && !getAccount().isDpaEnrolled()) {
                        assistanceType = AssistanceType.DPA_REINSTATE;
                    } else if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && getBillInfo().getPaymentAmount() > 0 && getAccount().isDpaEligible()) {
                        assistanceType = AssistanceType.DPA_ELIGIBLE;
                    } else if (getAccount().isDpaEnrolled() && FeatureFlags.INSTANCE.getHasAssistanceEnrollment()) {
                        loadAssistanceData(getAccount().getId(), getAccount());
                    } else if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && getBillInfo().getPaymentAmount() > 0 && !getAccount().isDpaEligible() && !getAccount().isDpaReinstateEligible()) {
                        assistanceType = AssistanceType.DEFAULT;
                    }
                }
            }
        } else {
            assistanceType = AssistanceType.NONE;
        }
        // Notification, refresh flag and broadcast happen on every call, whichever branch ran.
        notifyPropertyChanged(90);
        PaymentArrangementState.getInstance().setNeedsRefresh(true);
        if (DraratixMobileApplication.instance.getApplicationContext() != null)
            LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).sendBroadcast(new Intent("update-bill-assistance"));
    }

    /**
     * On success it stores the plan fields, mirrors them into PaymentArrangementState as a new
     * BillDueDateInfo, runs updateDdeStatus, then marks the shared state loaded with the
     * eligibility flag. A failure records only ERROR, so errorCode and dueDate keep earlier
     * values.
     */
    private void onBillLoaded(Result<BillDueDateInfo> result) {
        if (result.getError() == null && result.getValue() != null) {
            billLoadState = BillState.BILL_AVAILABLE;
            ddeEligible = result.getValue() != null && result.getValue().isPaymentExtensionEligible();
            dueDate = result.getValue().getExtendedDueDate();
            collectionArrangementStatus = result.getValue().getCollectionArrangementStatus();
            // An absent extension amount keeps the previous balanceAmount.
            if (result.getValue().getExtensionDueAmt() != null)
                balanceAmount = result.getValue().getExtensionDueAmt();
            errorCode = result.getValue().getErrorCode();

            PaymentArrangementState.getInstance().setPlan(new BillDueDateInfo(dueDate, balanceAmount, ddeEligible, errorCode, collectionArrangementStatus));
            updateDdeStatus();
            PaymentArrangementState.getInstance().setLoaded(ddeEligible);

        } else {
            billLoadState = BillState.ERROR;
        }
        if (BuildSettings.flavor == UtilityCompany.BGE)
            updateBgeAssistance();
        notifyPropertyChanged(300);
    }

    /**
     * Acts only when both the arrangement and plan requests have settled, so whichever callback
     * arrives second makes the decision. Enrollment through autopayFlag with code 30011 sets
     * enrollmentState and blocks new offers. DDE needs eligibility, the four-day window, a
     * positive balance and no payment amount; DPA needs eligibility, a payment amount and a
     * previous balance of 80 to 5000 inclusive; DEFAULT needs only a payment amount.
     */
    private void updateBgeAssistance() {
        if (billingService.getCurrentAccount() == null || billingService.getCurrentAccount().getMeter() == null)
            return;
        if (assistanceState != BillState.LOADING && billLoadState != BillState.LOADING) {

            if (autopayFlag && this.errorCode.equals("30011")) {
                enrollmentState = dpaActive ? EnrollmentState.DPA_ACTIVE : EnrollmentState.DDE_ENROLLED;
                PaymentArrangementState.getInstance().setMessage(enrollmentState.toString());
            }
            PaymentArrangementState.getInstance().setNeedsRefresh(true);
            Meter2 meter = billingService.getCurrentAccount().getMeter();
            BillingSummary billInfo = meter.getSettings();
            boolean hasMeterImpl = meter.isResidential() || meter.isSmallBusiness();
            if (FeatureFlags.INSTANCE.getHasPaymentProgramAds() && hasMeterImpl && billInfo != null) {
                Calendar current = DateUtils2.nowInUtilityZone();
                Calendar end = DateUtils2.nowInUtilityZone();
                end.setTime((billInfo.getDueDate() != null ? billInfo.getDueDate() : new Date()));
                // The window opens four days before the due date, e.g. a due date 10 days away
                // fails until 4 days remain; without a due date it opens four days before now, so
                // the test passes.
                end.add(Calendar.DATE, -4);
                if (!autopayFlag && !this.errorCode.equals("30011")) {
                    if (ddeEligible && (!meter.isAutoPay() || !meter.isBgEasyEnrolled()) && current.compareTo(end) >= 0 && billInfo.getBalanceAmount() > 0 && billInfo.getPaymentAmount() <= 0)
                        assistanceType = AssistanceType.DDE_ELIGIBLE;
                    else if (dpaEligible && billInfo.getPaymentAmount() > 0 && billInfo.getPrevBalance() >= 80 && billInfo.getPrevBalance() <= 5000)
                        assistanceType = AssistanceType.DPA_ELIGIBLE;
                    else if (billInfo.getPaymentAmount() > 0) {
                        assistanceType = AssistanceType.DEFAULT;
                    }
                }
            }
            notifyPropertyChanged(90);
            LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).sendBroadcast(new Intent("update-bill-assistance"));
        }
    }

    /**
     * Marks the plan request LOADING before sending, which updateBgeAssistance and
     * updateAssistanceNonBge read as unsettled. Callers pass either an account number or a meter
     * id.
     */
    public void loadBill(String number) {
        billLoadState = BillState.LOADING;
        paymentService.getPlan(number, this::onBillLoaded);

    }

    /**
     * Adds the positive amounts of the summary's gas-bill lines whose note reads as pending, e.g.
     * lines of 30 pending, 20 processed and -5 pending sum to 30, or 50 on BGE.
     */
    private double sumPendingPayments(BillingSummary billingInfo) {
        double amount = 0d;

        List<ChargeLine> billing = billingInfo.getGasBills();
        if (billing != null) {
            for (ChargeLine bill : billingInfo.getGasBills()) {
                if (isPaymentPending(bill.getNote()) && bill.getAmount() > 0)
                    amount += bill.getAmount();
            }
        }

        return amount;
    }

    /**
     * Case-insensitive; "processed" counts only on BGE, since && binds tighter than ||.
     */
    private boolean isPaymentPending(String status) {
        return status.equalsIgnoreCase("pending")
                || status.equalsIgnoreCase("processing")
                || BuildSettings.flavor == UtilityCompany.BGE && status.equalsIgnoreCase("processed");
    }

    /**
     * A call made while the card data reports full or bill maintenance is ignored.
     * Passing force re-fetches payments and wallet even when they are already cached.
     */
    public final void refresh(boolean force) {
        if (isRequestPending())
            return;
        // Clears the last round's error and dismissal so the callbacks of this round decide them
        // afresh.
        checkBalanceError = false;
        setDismissed(false);
        setLoading(true);
        if (billingService.getCurrentAccount() != null) {
            Account2 account = billingService.getCurrentAccount();
            // Assistance loading starts first and is not tracked in pendingConditions; none of its
            // paths change billState.
            if (BuildSettings.flavor == UtilityCompany.COMED || BuildSettings.flavor == UtilityCompany.PECO) {
                updateAssistanceNonBge();
            } else if (FeatureFlags.INSTANCE.getHasAssistanceEnrollment()) {
                String number = account.getNumber();
                Objects.requireNonNull(number);
                loadBill(number);
                // Both plan and arrangement requests go out; on BGE updateBgeAssistance decides
                // only after both have returned.
                loadAssistanceData(account.getNumber(), account.getMeter());
            } else {
                updateAssistance();
            }
        }
        if (billingService.getCurrentAccount() != null) {
            Account2 account = billingService.getCurrentAccount();

            // The invoice check always runs; payments and wallet are fetched only when forced or
            // not yet loaded.
            pendingConditions.add(LoadCondition.CONDITION_ACCOUNTS);
            billingService.getInvoice(account, 1, this::onAccountChecked);

            if (force || (paymentHistory == null)) {
                pendingConditions.add(LoadCondition.CONDITION_PAYMENTS);
                billingService.getServiceHistory(account, this::onPaymentsLoaded);
            }

            if (force || (walletCards == null)) {
                pendingConditions.add(LoadCondition.CONDITION_WALLET);
                walletService.fetchBillHistory(this::onWalletLoaded);
            }

            // Called after queuing, so the card stays LOADING until the last callback removes its
            // condition.
            checkLoadConditions();
        } else {
            // With no account, loading ends without recomputing, so billState keeps the LOADING
            // set just above.
            setLoading(false);
        }

    }

    /**
     * Errors count only on BGE (except FN-NOT-FOUND) and on PECO or COMED (except FAILED); those
     * set checkBalanceError and skip storing. Ignored codes and errors on any other flavor fall
     * through and store whatever value the result carries.
     */
    private void onPaymentsLoaded(Result<List<ChargeLine>> result) {
        if ((result.getError() != null) && ((BuildSettings.flavor == UtilityCompany.BGE && !result.getError().getCode().equals("FN-NOT-FOUND")) || ((BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED) && !result.getError().getCode().equals("FAILED")))) {
            checkBalanceError = true;
            setDismissed(false);
            pendingConditions.remove(LoadCondition.CONDITION_PAYMENTS);
            checkLoadConditions();
            return;
        }
        if (billingService.getCurrentAccount() != null && billingService.getCurrentAccount().getMeter() != null && billingService.getCurrentAccount().getMeter().getSettings() != null) {
            // The history is also stored on the current billing summary as its charge lines,
            // besides paymentHistory.
            billingService.getCurrentAccount().getMeter().getSettings().setChargeLines(result.getValue());
        }
        this.paymentHistory = result.getValue();
        pendingConditions.remove(LoadCondition.CONDITION_PAYMENTS);
        checkLoadConditions();
    }

    /**
     * A failure sets checkBalanceError, which turns the next computed state into ERROR, and keeps
     * walletCards as before, null on a first load, so the next refresh retries.
     */
    private void onWalletLoaded(Result<List<CreditCard>> result) {
        if (result.getError() == null) {
            this.walletCards = result.getValue();
        } else {

            checkBalanceError = true;
        }

        pendingConditions.remove(LoadCondition.CONDITION_WALLET);
        checkLoadConditions();
    }

    /**
     * Derives the card state from the current meter's billing summary. Rules are checked top to
     * bottom and the first match wins, so moving a branch changes which state takes precedence.
     * Nothing runs while the card data reports full or bill maintenance, and billState keeps its
     * previous value until the next call.
     */
    private void updateBillState() {
        if (isRequestPending())
            return;
        // Without an account or meter a dismissed card is BLOCKED; otherwise ERROR is shown and
        // logged.
        if (billingService.getCurrentAccount() == null || billingService.getCurrentAccount().getMeter() == null) {
            if (getDismissed()) {
                billState = BillState.BLOCKED;
            } else {
                billState = BillState.ERROR;
                FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeError.balance_not_available);
            }
            return;
        }

        // A dismissed card is BLOCKED even with data loaded, and returns before the
        // checkBalanceError override below.
        if (getDismissed()) {
            billState = BillState.BLOCKED;
            return;
        }
        Meter2 meter = billingService.getCurrentAccount().getMeter();
        BillingSummary billInfo = meter.getSettings();

        // The returned value is compared with the current time as epoch milliseconds below.
        long wasCached = assistanceService.getAddressId(billingService.getCurrentAccount().getNumber());

        // A meter with zero phases is PREPAID before any balance rule is tried.
        if (meter.getPhaseCount() == 0) {
            billState = BillState.PREPAID;
        } else if ((System.currentTimeMillis() - wasCached) < (1000 * 60 * 60 * 24) && !TextUtils.isEmpty(assistanceService.normalizeAddress(billingService.getCurrentAccount().getNumber()))) {
            confirmationNumber = assistanceService.normalizeAddress(billingService.getCurrentAccount().getNumber());
            billState = BillState.PAYMENT_PENDING_OTP;
        } else if (billingService.getCurrentAccount().isCommercial() && billInfo.getPaymentAmount() > 0) {
            billState = BillState.BILL_FINALED_NON_PAY;
        } else if (billInfo.getAdjustment() > 0 && meter.isSealed()) {
            billState = BillState.BILL_RESTORE_SERVICE;
        } else if (billInfo.getAverageTemp() > 0 && meter.isUnbundled()) {
            billState = BillState.BILL_SHUTOFF_ELIGIBLE;
        } else if (billInfo.getAverageTemp() > 0) {
            billState = BillState.BILL_SHUTOFF_WARNING;

        } else if (billInfo.getUnpaidBalance() > 0 && (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED || AccessibilityUtils.isDraratixUtility())) {
            // A positive unpaid balance puts PECO, COMED and isDraratixUtility builds into the
            // catch-up state.
            billState = BillState.BILL_CATCH_UP_ON_AGREEMENT;
        } else if ((meter.getRegion() == null && BuildSettings.flavor == UtilityCompany.BGE)) {
            // BGE meters without a region are stopped.
            billState = BillState.BILL_STOPPED;
        } else if (billInfo.getStatementDate() == null && billInfo.getPrevBalance() == 0) {
            // No statement date and a zero previous balance means no bill yet.
            billState = BillState.BILL_UNAVAILABLE;
        } else if (OutageUtils.hasPendingPayment(billInfo) && BuildSettings.flavor == UtilityCompany.BGE) {

            billState = BillState.PAYMENT_PENDING;
        } else if (billInfo.getPaymentAmount() > 0) {
            // On BGE a pending payment outranks a positive payment amount; other flavors reach
            // BILL_OVERDUE first and test for a pending payment only after it.
            billState = BillState.BILL_OVERDUE;
        } else if (OutageUtils.hasPendingPayment(billInfo) && BuildSettings.flavor != UtilityCompany.BGE) {
            billState = BillState.PAYMENT_PENDING;
        } else if (billInfo.getPrevBalance() < 0) {
            // A negative balance is a credit, e.g. -12.5 shows as $12.50 through getAmount.
            billState = BillState.BILL_CREDIT;
        } else if (hasScheduledPayments()) {
            // Any loaded payment history makes a zero or positive balance show as scheduled before
            // the plain available states.
            billState = BillState.PAYMENT_SCHEDULED;
        } else if (billInfo.getPrevBalance() > 0) {

            billState = (meter.isAutoPay() || meter.isBgEasyEnrolled()) ? BillState.BILL_AVAILABLE_AUTOPAY : BillState.BILL_AVAILABLE;
        } else if (billInfo.getLateFee() > 0 && billInfo.getStatementDate() != null && billInfo.getShutoffDate() != null
                && billInfo.getStatementDate().before(billInfo.getShutoffDate())) {

            // A zero balance with a late fee and a statement dated before the shutoff date is
            // PAYMENT_APPLIED, whose amount getAmountFormatted reads from getLateFee.
            billState = BillState.PAYMENT_APPLIED;
        } else {
            billState = BillState.BILL_UNAVAILABLE;
        }

        // A failed payments or wallet call overrides whichever rule matched above.
        if (checkBalanceError) {
            billState = BillState.ERROR;
            FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeError.balance_not_available);
        }

        // Property id 927 is always notified here; 227 only when the card is not dismissed.
        notifyPropertyChanged(927);
        if (!getDismissed()) {
            notifyPropertyChanged(227);
        }

    }

}
