/*
 * Holds one payment or bill entry for an account, and derives from it the status code that display
 * code switches on. getStatusCode maps the confirmation, the description and the free-text status
 * to an integer. It caches the result in statusCode until setStatus clears it, and isEffective and
 * ActivityFormatter both build on that code. The money fields start at a Float.MIN_VALUE sentinel,
 * so hasAmount and hasRefundAmount can tell an unset value from a set one. The Parcel constructor
 * and writeToParcel must keep the same field order, or an instance will not survive being passed
 * between Android components.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.util.DateUtils2;

import java.util.Calendar;
import java.util.Date;

/**
 * An item summarizing a payment.
 */
public class AccountActivity implements Parcelable {

    /**
     * The associated amount.
     */
    private float amount = Float.MIN_VALUE;

    /**
     * Like amount, the paid, refund, fee and surcharge values start at Float.MIN_VALUE, the
     * smallest positive float (about 1.4e-45), not the most negative one; a real value of exactly
     * that size cannot be told apart from "not set".
     */
    private float paidAmount = Float.MIN_VALUE;

    private float refundAmount = Float.MIN_VALUE;

    private float fee = Float.MIN_VALUE;

    private float surcharge = Float.MIN_VALUE;

    /**
     * The associated date.
     */
    private Date transactionDate;

    private String description;

    private String status;

    private String referenceId;

    private String payee;

    private String method;

    private String lastFour;

    private String category;

    private boolean flagged;

    /**
     * Status code derived from the status, cached until the status changes
     */
    private int statusCode;

    private int sequenceNumber;

    private boolean partial;

    private String notes;

    private String confirmation;

    /**
     * Direction of the money, either in or out (1 or 2)
     */
    private int direction;

    private String memo;

    private boolean userScheduled;

    public AccountActivity() { }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one method
     * must be inserted at the same position in the other, or every later read will pick up the
     * wrong bytes.
     */
    protected AccountActivity(Parcel in) {
        amount = in.readFloat();
        paidAmount = in.readFloat();
        refundAmount = in.readFloat();
        fee = in.readFloat();
        surcharge = in.readFloat();
        description = in.readString();
        referenceId = in.readString();
        payee = in.readString();
        method = in.readString();
        lastFour = in.readString();
        status = in.readString();
        // The date travels as epoch milliseconds, so the rebuilt Date is a new object equal to the
        // one that was written.
        transactionDate = new Date(in.readLong());
        flagged = in.readByte() != 0;
        // Restoring the cached code means getStatusCode returns it without re-reading
        // confirmation, description or status.
        statusCode = in.readInt();
        sequenceNumber = in.readInt();
        confirmation = in.readString();
        direction = in.readInt();
        notes = in.readString();
        memo = in.readString();
        userScheduled = in.readByte() != 0;
        partial = in.readByte() != 0;
        category = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AccountActivity> CREATOR = new Creator<AccountActivity>() {
        @Override
        public AccountActivity createFromParcel(Parcel in) {
            return new AccountActivity(in);
        }

        @Override
        public AccountActivity[] newArray(int size) {
            return new AccountActivity[size];
        }
    };

    public float getFee() {
        return fee;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public String getPayee() {
        return payee;
    }

    /**
     * Determines if record is money coming in or going out.
     * @return True if activity is indicative of money coming in
     */
    public boolean isInbound() {
        // Direction 1 is inbound and 2 is outbound; the default 0, or any other value, makes both
        // isInbound and isOutbound false.
        return getDirection() == 1;
    }

    /**
     * Determines if record is money going out.
     * @return True if activity is indicative of money
     * going out
     */
    public boolean isOutbound() {
        return getDirection() == 2;
    }

    public float getAmount() {
        return amount;
    }

    public float getPaidAmount() {
        return paidAmount;
    }

    public boolean hasAmount() {
        // This is an exact comparison against the sentinel, so any value passed to setAmount,
        // including 0, counts as present.
        return amount != Float.MIN_VALUE;
    }

    public boolean isPaid() {
        // The unset sentinel is far below 0.01, so an activity with no paid amount counts as
        // unpaid; for example 0.005 gives false and 0.01 gives true.
        return paidAmount >= 0.01;
    }

    public boolean hasRefundAmount() {
        return refundAmount != Float.MIN_VALUE;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public boolean isEffective() {

        // Whether an activity counts as effective depends on the status code first, and on the
        // transaction date only for the scheduled case and the catch-all case.
        switch (getStatusCode()) {

            // scheduled items are effective from the start of today on
            case 1:
                // Zeroing the hour, minute, second and millisecond of the Calendar from
                // DateUtils2.nowInUtilityZone gives midnight at the start of the current day.
                Calendar now = DateUtils2.nowInUtilityZone();
                now.set(Calendar.HOUR_OF_DAY, 0);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);

                // A scheduled activity dated today at 09:00 is after that midnight, so it is
                // effective; one dated yesterday is not. A transactionDate that is null throws
                // here.
                return transactionDate.after(now.getTime()) || transactionDate.equals(now.getTime());

            case 2:
            case 3:
            case 4:
                return true;

            default:

                // Void and cancelled activities (code 7) are never effective; every other code in
                // this branch (0, 5, 6 and 8 to 12) is effective only when its date lies strictly
                // after the current instant.
                if (getStatusCode() == 7) {
                    return false;
                }

                return transactionDate.after(new Date());
        }
    }

    public String getCategory() {
        return category;
    }

    public String getMethod() {
        return method;
    }

    public String getLastFour() {
        return lastFour;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * The status code used to display the activity in the UI.
     * @return The status code
     */
    public int getStatusCode() {

        // Any code other than 0 is served from the cache. An unknown status also maps to 0, so
        // such an activity runs the whole lookup again on every call.
        if (statusCode != 0) {
            return statusCode;
        }

        // bills take precedence over the payment status
        if (getConfirmation().equals("billing")) {
            statusCode = 5;
            return statusCode;
        }

        // bill reinstates
        if (BuildSettings.flavor == UtilityCompany.PECO) {
            if (description.toLowerCase().contains("reinstate")) {
                statusCode = 12;
                return statusCode;
            }
        }

        // Lowercasing lets "Posted" and "posted" both map to 8. Several spellings fall into one
        // code: paid, posted, complete, inprogress and accepted all give 8, and void, canceled and
        // cancelled all give 7. A null status throws here.
        switch (status.toLowerCase()) {

            case "scheduled": statusCode = 1; break;
            case "processing": statusCode = 2; break;

            case "processed": statusCode = 3;
                break;

            case "pending": statusCode = 4;
                break;

            case "paid": case "posted": case "complete":
            case "inprogress": case "accepted":
                statusCode = 8;
                break;

            case "void": case "canceled": case "cancelled":
                statusCode = 7;
                break;

            case "returned": statusCode = 10; break;
            case "failed": statusCode = 6; break;
            case "refund": statusCode = 11; break;
            case "declined": statusCode = 9; break;

            default: statusCode = 0;
        }

        return statusCode;
    }

    public int getDirection() {
        return direction;
    }

    public String getStatus() {
        return status;
    }

    public void setTransactionDate(Date date) {
        this.transactionDate = date;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setPaidAmount(float paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setSurcharge(float surcharge) {
        this.surcharge = surcharge;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setStatus(String status) {
        // Clearing the cache makes the next getStatusCode call recompute the code. Only this
        // setter clears it, so a confirmation or description changed after a code is cached does
        // not affect the cached value.
        this.status = status;
        statusCode = 0;
    }

    public void setUserScheduled(boolean userScheduled) {
        this.userScheduled = userScheduled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor field for field.
        dest.writeFloat(amount);
        dest.writeFloat(paidAmount);
        dest.writeFloat(refundAmount);
        dest.writeFloat(fee);
        dest.writeFloat(surcharge);
        dest.writeString(description);
        dest.writeString(referenceId);
        dest.writeString(payee);
        dest.writeString(method);
        dest.writeString(lastFour);
        dest.writeString(status);
        // Calls getTime, so transactionDate must be set before the activity is written.
        dest.writeLong(transactionDate.getTime());
        dest.writeByte((byte) (flagged ? 1 : 0));
        // The cached code is written as it stands, which can be 0 if it was never computed.
        dest.writeInt(statusCode);
        dest.writeInt(sequenceNumber);
        dest.writeString(confirmation);
        dest.writeInt(direction);
        dest.writeString(notes);
        dest.writeString(memo);
        dest.writeByte((byte) (userScheduled ? 1 : 0));
        dest.writeByte((byte) (partial ? 1 : 0));
        dest.writeString(category);
    }
}
