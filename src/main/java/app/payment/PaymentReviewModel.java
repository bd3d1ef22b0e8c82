package app.payment;

import accountpicker.BaseViewModel;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import api.AddressApi;
import api.ResponseCallback;

import app.model.Meter2;
import app.model.PaymentRecord;
import app.model.PaymentSummary;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Review of a payment before it is submitted: a new payment is scheduled, an existing one
 * (existingPayment not null) is changed. Extra recipients of the confirmation can be added.
 * Property 942: whether submitting is allowed.
 */
public class PaymentReviewModel extends BaseViewModel {
    private final AddressApi paymentService = DraratixMobileApplication.serviceFactory.getLocationService();

    private final Meter2 customer;
    private final PaymentRecord payment;
    private final boolean activeSeverance;
    private final PaymentSummary existingPayment;

    private boolean recipientSectionCollapsed = true;
    private String secondaryEmail = "";
    private String secondaryNumber = "";
    private boolean submitting;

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
        return payment.getAccount() != null && payment.getAccount().getPosition() == 1;
    }

    public boolean isRecipientSectionCollapsed() {
        return recipientSectionCollapsed;
    }

    public void toggleAddRecipient() {
        recipientSectionCollapsed = !recipientSectionCollapsed;
        notifyChange();
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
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
     * Each extra recipient is optional, but one that is given must be a valid e-mail address or a
     * ten-digit phone number.
     */
    public boolean isSubmitEnabled() {
        if (submitting) {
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
        submitting = true;
        notifyPropertyChanged(942);
        ResponseCallback<String> done = result -> {
            submitting = false;
            notifyPropertyChanged(942);
            callback.onResponse(result);
        };
        if (existingPayment != null) {
            paymentService.updateMeterType(customer.getAccount().getNumber(), existingPayment, payment, done);
        } else {
            paymentService.updateMeter(payment, secondaryEmail, PhoneNumberUtils.stripSeparators(secondaryNumber), done);
        }
    }
}
