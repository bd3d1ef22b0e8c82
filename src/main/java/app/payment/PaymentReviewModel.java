/*
 * Backs the payment review screen. Read-only getters format the payment: amount in US dollars, a
 * medium US date, the paying method, the account number and street address. Setters hold what the
 * user changes: the acknowledgement and authorization ticks, the collapsible extra-recipient
 * section and the extra e-mail and phone number. Each setter whose value feeds isSubmitEnabled
 * raises 942 so the submit button re-evaluates. submitPayment marks the model as submitting, which
 * blocks submit until the service answers. It then calls updateMeterType when an existing payment
 * is changed, else updateMeter for a new one.
 */
package app.payment;

import accountpicker.BaseViewModel;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import api.AddressApi;
import api.ResponseCallback;

import app.model.Meter2;
import app.model.PaymentRecord;
import app.model.PaymentSummary;
import app.wallet.WalletItemViewModel;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Review of a payment before it is submitted: a new payment is scheduled, an existing one
 * (existingPayment not null) is changed. Extra recipients of the confirmation can be added.
 * Property 942: whether submitting is allowed.
 */
public class PaymentReviewModel extends BaseViewModel {
    /**
     * Taken from the application's service factory when the model is constructed; only
     * submitPayment uses it.
     */
    private final AddressApi paymentService = DraratixMobileApplication.serviceFactory.getLocationService();

    private final Meter2 customer;
    private final PaymentRecord payment;
    private final boolean activeSeverance;
    private final PaymentSummary existingPayment;

    /**
     * Starts collapsed, so the recipient note stays hidden until toggleAddRecipient.
     */
    private boolean recipientSectionCollapsed = true;
    /**
     * Empty rather than null, so "no extra recipient" passes the validation rules and the setters
     * keep this invariant.
     */
    private String secondaryEmail = "";
    private String secondaryNumber = "";
    private boolean submitting;
    private boolean topChecked;
    private boolean middleChecked;
    private boolean bottomChecked;

    public PaymentReviewModel(Meter2 customer, PaymentRecord payment, boolean activeSeverance, PaymentSummary existingPayment) {
        this.customer = customer;
        this.payment = payment;
        this.activeSeverance = activeSeverance;
        this.existingPayment = existingPayment;
    }

    public Meter2 getCustomer() {
        return customer;
    }

    public PaymentRecord getPayment() {
        return payment;
    }

    public boolean hasActiveSeverance() {
        return activeSeverance;
    }

    /**
     * Category 1 is a bank account.
     */
    public boolean isBankPayment() {
        // A payment with no paying method is not a bank payment, so no authorization tick is
        // required for it.
        return payment.getAccount() != null && payment.getAccount().getPosition() == 1;
    }

    private String string(int resId, Object... args) {
        return DraratixMobileApplication.Companion.getServiceFactory().getStorage().getString(resId, args);
    }

    /**
     * The amount paid, as US currency.
     */
    public String getTitle() {
        // For an amount of 12.5 this gives "$12.50", whatever the device locale.
        return NumberFormat.getCurrencyInstance(Locale.US).format(payment.getAmount());
    }

    public String getSecondRowText() {
        // A fixed US locale, so the date reads the same on every device.
        return payment.getPaymentDate() == null ? null : DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(payment.getPaymentDate());
    }

    public boolean isSecondRowVisible() {
        return payment.getPaymentDate() != null;
    }

    public String getThirdLabelText() {
        return payment.getAccount() == null ? null : payment.getAccount().describe(false);
    }

    public String getThirdRowText() {
        // Null when the customer has no account, as is the fourth row.
        return customer.getAccount() == null ? null : string(R.string.account_info_number_format, customer.getAccount().getNumber());
    }

    public String getFourthRowText() {
        return customer.getAccount() == null ? null : customer.getAccount().getStreetAddress();
    }

    public boolean isFourthRowVisible() {
        // A null or empty address hides the row.
        return !TextUtils.isEmpty(getFourthRowText());
    }

    /**
     * The row about the payment being changed shows only when an existing payment is edited.
     */
    public boolean isFifthRowHidden() {
        return existingPayment == null;
    }

    public int getIconResource() {
        // Uses the same icon lookup as the wallet list rows.
        return new WalletItemViewModel(payment.getAccount(), false, true, false).getIconRes();
    }

    public String getMaskedLabel() {
        // An empty string, not null, when there is no paying method.
        return payment.getAccount() == null ? "" : payment.getAccount().getLastFour();
    }

    public String getContentDescription() {
        return getThirdLabelText();
    }

    public String getHelpText() {
        return existingPayment == null ? null : string(R.string.payment_existing_scheduled_message);
    }

    public boolean isHelpVisible() {
        return existingPayment != null;
    }

    public String getFooterText() {
        return payment.getDescription();
    }

    public String getNoteText() {
        return string(R.string.payment_review_recipient_note);
    }

    public boolean isNotesVisible() {
        return !recipientSectionCollapsed;
    }

    public String getTermsText() {
        return string(R.string.payment_terms_title);
    }

    public String getEmailError() {
        // An empty field is not an error because the recipient is optional; isSubmitEnabled
        // applies the same rule.
        return TextUtils.isEmpty(secondaryEmail) || android.util.Patterns.EMAIL_ADDRESS.matcher(secondaryEmail).matches()
                ? null : string(R.string.register_email_invalid_error);
    }

    public String getPasswordError() {
        // stripSeparators drops spaces, dashes and parentheses. A number written as (555) 123-4567
        // becomes ten digits and passes, while seven digits shows the length error.
        return TextUtils.isEmpty(secondaryNumber) || PhoneNumberUtils.stripSeparators(secondaryNumber).length() == 10
                ? null : string(R.string.error_phone_number_length);
    }

    /**
     * The acknowledgement row for an account with an active severance.
     */
    public boolean isTopRowVisible() {
        return activeSeverance;
    }

    /**
     * The authorization row for a bank (e-check) payment.
     */
    public boolean isSubtitleVisible() {
        return isBankPayment();
    }

    public boolean isTopChecked() {
        return topChecked;
    }

    public void setTopChecked(boolean topChecked) {
        this.topChecked = topChecked;
        // The tick is one of the submit rule's inputs, so 942 is raised as well.
        notifyPropertyChanged(37);
        notifyPropertyChanged(942);
    }

    public boolean isMiddleChecked() {
        return middleChecked;
    }

    public void setMiddleChecked(boolean middleChecked) {
        this.middleChecked = middleChecked;
        notifyPropertyChanged(622);
        notifyPropertyChanged(942);
    }

    public boolean isBottomChecked() {
        return bottomChecked;
    }

    public void setBottomChecked(boolean bottomChecked) {
        this.bottomChecked = bottomChecked;
    }

    public boolean isRecipientSectionCollapsed() {
        return recipientSectionCollapsed;
    }

    public void toggleAddRecipient() {
        recipientSectionCollapsed = !recipientSectionCollapsed;
        // notifyChange refreshes every binding, including the note's visibility.
        notifyChange();
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        // Null becomes "", so the validation and submitPayment never call stripSeparators on null.
        this.secondaryEmail = secondaryEmail == null ? "" : secondaryEmail;
        notifyPropertyChanged(942);
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    public void setSecondaryNumber(String secondaryNumber) {
        this.secondaryNumber = secondaryNumber == null ? "" : secondaryNumber;
        notifyPropertyChanged(942);
    }

    /**
     * A shown acknowledgement or authorization box must be ticked. Each extra recipient is
     * optional, but one that is given must be a valid e-mail address or a ten-digit phone number.
     */
    public boolean isSubmitEnabled() {
        // Set from submitPayment until its answer arrives, which keeps a second submit from
        // starting.
        if (submitting) {
            return false;
        }
        // Example: a severance account paying by bank needs both boxes ticked; either one unticked
        // blocks submit.
        if ((activeSeverance && !topChecked) || (isBankPayment() && !middleChecked)) {
            return false;
        }
        boolean emailOk = TextUtils.isEmpty(secondaryEmail)
                || android.util.Patterns.EMAIL_ADDRESS.matcher(secondaryEmail).matches();
        boolean phoneOk = TextUtils.isEmpty(secondaryNumber)
                || PhoneNumberUtils.stripSeparators(secondaryNumber).length() == 10;
        return emailOk && phoneOk;
    }

    /**
     * The callback gets the confirmation number.
     */
    public void submitPayment(ResponseCallback<String> callback) {
        // Raised before the request starts, so the button is disabled at once.
        submitting = true;
        notifyPropertyChanged(942);
        // The flag is reset and 942 raised before the caller sees the result.
        ResponseCallback<String> done = result -> {
            submitting = false;
            notifyPropertyChanged(942);
            callback.onResponse(result);
        };
        if (existingPayment != null) {
            // Changing a payment sends the customer's account number and both payments; the extra
            // recipients are not passed on this path.
            paymentService.updateMeterType(customer.getAccount().getNumber(), existingPayment, payment, done);
        } else {
            // The phone number goes out with its separators removed.
            paymentService.updateMeter(payment, secondaryEmail, PhoneNumberUtils.stripSeparators(secondaryNumber), done);
        }
    }
}
