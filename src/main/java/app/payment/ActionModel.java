package app.payment;

import accountpicker.BaseViewModel;

import app.model.Meter2;
import app.model.PaymentRecord;

/**
 * What the payment confirmation screen shows: the submitted payment, the account it was made for,
 * whether it changed an existing payment, and the extra contacts that get the confirmation.
 */
public class ActionModel extends BaseViewModel {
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
}
