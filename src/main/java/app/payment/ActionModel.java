/*
 * Supplies the payment confirmation screen's texts and visibility flags from values fixed at
 * construction. Each string is looked up through the application's service factory storage when
 * its getter is called. One rule, isAutoPayOffered, drives the body text, the enroll button and
 * the legal text, so all three appear or disappear together.
 */
package app.payment;

import accountpicker.BaseViewModel;

import android.text.TextUtils;

import api.ResourceStrings;

import app.model.Meter2;
import app.model.PaymentRecord;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

/**
 * What the payment confirmation screen shows: the submitted payment, the account it was made for,
 * whether it changed an existing payment, and the extra contacts that get the confirmation.
 */
public class ActionModel extends BaseViewModel {
    /**
     * May be null; then the content is hidden and the subtitle is null.
     */
    private final PaymentRecord payment;
    private final Meter2 account;
    private final boolean editing;
    private final boolean storm;
    private final String secondaryEmail;
    private final String secondaryNumber;

    public ActionModel(PaymentRecord payment, Meter2 account, boolean editing, boolean storm,
                       String secondaryEmail, String secondaryNumber) {
        this.payment = payment;
        this.account = account;
        this.editing = editing;
        this.storm = storm;
        this.secondaryEmail = secondaryEmail;
        this.secondaryNumber = secondaryNumber;
    }

    public PaymentRecord getPayment() {
        return payment;
    }

    public Meter2 getAccount() {
        return account;
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isStorm() {
        return storm;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    private ResourceStrings strings() {
        return DraratixMobileApplication.Companion.getServiceFactory().getStorage();
    }

    public String getTitleText() {
        // A changed payment gets the edited title, a new one the plain title.
        return strings().getString(editing ? R.string.payment_confirmation_title_edited : R.string.payment_confirmation_title);
    }

    public String getSubtitleText() {
        // The payment's description fills the confirmation-number format.
        return payment == null ? null : strings().getString(R.string.billing_card_confirmation_number, payment.getDescription());
    }

    /**
     * The autopay offer shows after a payment for an account that is not enrolled, outside storm
     * mode.
     */
    private boolean isAutoPayOffered() {
        // A null account never gets the offer, and storm mode suppresses it regardless of
        // enrolment.
        return !storm && account != null && !account.isAutoPay();
    }

    public String getBodyText() {
        return isAutoPayOffered() ? strings().getString(R.string.autopay_modal_body_unenrolled) : null;
    }

    public String getEnrollButtonText() {
        return strings().getString(R.string.autopay_cta_enroll);
    }

    /**
     * Names the extra e-mail address and phone number that also got the confirmation.
     */
    public String getFooterText() {
        // With both contacts set, the result is the e-mail, a comma and space, then the number.
        // With only one set, that one is used alone. With neither, copies is empty and the footer
        // is null.
        String copies = TextUtils.isEmpty(secondaryEmail) ? secondaryNumber
                : TextUtils.isEmpty(secondaryNumber) ? secondaryEmail : secondaryEmail + ", " + secondaryNumber;
        return TextUtils.isEmpty(copies) ? null : strings().getString(R.string.payment_confirmation_copies_sent, copies);
    }

    public String getLegalText() {
        return strings().getString(R.string.autopay_terms_conditions_title);
    }

    /**
     * Without a payment nothing but the title can be filled in.
     */
    public boolean isContentVisible() {
        return payment != null;
    }

    public boolean isButtonVisible() {
        return isAutoPayOffered();
    }

    public boolean isLegalVisible() {
        return isAutoPayOffered();
    }
}
