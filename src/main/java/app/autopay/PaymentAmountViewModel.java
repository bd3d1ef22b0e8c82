/*
 * Edits the amount and due-date timing of an auto-pay Charge held by reference, validating an "up
 * to" amount against bounds from the current account's meter settings. Setters update the Charge,
 * rerun validateAmount and fire binding notifications. Errors go both to amountError and to an
 * ordered map keyed by a label. Due-date choices are mapped between view ids and Charge enums, and
 * the days-before-due count is remembered locally so it survives switching to the due-date option
 * and back.
 */
package app.autopay;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import api.ServiceApi;
import api.ResourceStrings;

import app.model.Charge;
import app.model.Meter2;

import accountpicker.BaseViewModel;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

public class PaymentAmountViewModel extends BaseViewModel {

    private Charge paymentInfo;
    private final ResourceStrings stringResolver = DraratixMobileApplication.serviceFactory.getStorage();
    private final ServiceApi billRepository = DraratixMobileApplication.serviceFactory.getAuthenticator();

    private String amountError;

    /**
     * Last value from setDaysBeforeDue, kept so setDueDateType can restore it into the Charge; 0
     * until set.
     */
    private int daysBeforeDue;

    private LinkedHashMap<String, String> errors = new LinkedHashMap<>();

    private boolean amountEdited;

    public PaymentAmountViewModel(Charge paymentInfo) {

        this.paymentInfo = paymentInfo;

    }

    private void setAmountError(String amountError) {
        this.amountError = amountError;

        errors.put(stringResolver.getString(R.string.autopay_settings_amount_exceed), this.amountError);
        notifyPropertyChanged(65);
    }

    /**
     * Resets and then clears errors because setAmountError(null) itself inserts a key. Bounds
     * apply only to the up-to type, and the maximum is tested first. Example: entered 150.0 with
     * maximum 100.0 yields the maximum message showing "$100.00". The amount and both bounds must
     * be non-null, since they are unboxed for comparison.
     */
    public void validateAmount() {

        setAmountError(null);
        errors.clear();

        if (getAmountType() == 1) {


            Double enteredAmount = paymentInfo.getAmount();
            Double minimumAmount = getBill().getSettings().getLastYearUsage();
            Double maximumAmount = getBill().getSettings().getTaxAmount();

            if (enteredAmount > maximumAmount) {
                String error = stringResolver.getString(R.string.payment_amount_error_maximum_format,
                        NumberFormat.getCurrencyInstance(Locale.US).format(maximumAmount));
                setAmountError(error);
            } else if (enteredAmount < minimumAmount) {

                String error = stringResolver.getString(R.string.payment_amount_error_minimum_format,
                        NumberFormat.getCurrencyInstance(Locale.US).format(minimumAmount));
                setAmountError(error);
            }
        }
        notifyPropertyChanged(942);
    }

    public String getAmountError() {
        return amountError;
    }

    public String getFormattedAmountDue() {
        return NumberFormat.getCurrencyInstance(Locale.US).format(paymentInfo.getAmount());
    }

    public int getAmountType() {
        // The ordinal follows the declaration order of Charge.AmountType; callers treat 1 as
        // uptoAmount, matching setAmountType.
        return paymentInfo.getAmountType().ordinal();
    }

    public Charge getPaymentInfo() {
        return paymentInfo;
    }

    public Meter2 getBill() {
        return billRepository.getCurrentAccount().getMeter();
    }


    public LinkedHashMap<String, String> getErrors() {
        return errors;
    }

    public int getDaysBeforeDue() {
        return  paymentInfo.getQuantity();
    }

    public boolean isUptoAmount() {
        return getAmountType() == 1;
    }

    public int getDueDateType() {
        switch (paymentInfo.getDueType()) {
            default:
            case dueDate:
                return 0;
            case beforeDueDate:
                return 1;
        }
    }

    public boolean isAmountEdited() {
        return amountEdited;
    }

    public boolean isPaymentValid() {


        if(getAmountType() == 1 && amountError != null)
            return false;

        if(getDueDateType() == 1 && getDaysBeforeDue() <= 0) {
            return false;
        }

        return true;

    }


    /**
     * Returns true when no problem is found, using the same conditions as isPaymentValid but
     * reading the Charge enums directly.
     */
    public boolean hasPaymentError() {

        boolean result = true;

        if(paymentInfo.getAmountType() == Charge.AmountType.uptoAmount && amountError != null)
            result = false;

        if(paymentInfo.getDueType() == Charge.DueType.beforeDueDate){

            if (paymentInfo.getQuantity() <= 0) {
                result = false;
            }
        }

        return result;

    }



    public void setAmountFromText(String s) {

        // only digits remain; the last two of them are the cents
        s = s.replaceAll("[$,.]", "");
        // Example: "$1,234.56" becomes "123456", is scaled to 123456.00 and is divided by 100 to
        // give 1234.56; an empty or non-numeric remainder makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal newAmount = new BigDecimal(s)
                .setScale(2, BigDecimal.ROUND_FLOOR)
                .divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

        double diff = Math.abs(newAmount.doubleValue() - paymentInfo.getAmount());

        // amountEdited only ever turns true here; setAmountEditedFlag is the only way back to
        // false.
        if(diff > 0.01)
            amountEdited = true;

        paymentInfo.setAmount(newAmount.doubleValue());
        validateAmount();
        notifyPropertyChanged(66);
    }

    public void setAmountType(int viewId) {
        switch (viewId) {

            case 0:
            default:
                paymentInfo.setAmountType(Charge.AmountType.amountDue);
                break;
            case 1:
                paymentInfo.setAmountType(Charge.AmountType.uptoAmount);
                break;
        }
        validateAmount();
        notifyPropertyChanged(67);
    }

    public void setAmountEditedFlag(boolean amountEditedFlag) {
        amountEdited = amountEditedFlag;
    }

    public void setDaysBeforeDue(int daysBeforeDue) {
        this.daysBeforeDue = daysBeforeDue;
        paymentInfo.setQuantity(daysBeforeDue);

        validateAmount();

        notifyPropertyChanged(652);
    }

    /**
     * Choosing the due date zeroes the Charge's quantity, while choosing before-due restores
     * daysBeforeDue. Example: days set to 5, a switch to due date gives 0, and a switch back gives
     * 5; any other id acts as 0.
     */
    public void setDueDateType(int viewId) {
        switch (viewId) {

            case 0:
            default:
                paymentInfo.setDueType(Charge.DueType.dueDate);
                paymentInfo.setQuantity(0);
                break;
            case 1:
                paymentInfo.setDueType(Charge.DueType.beforeDueDate);
                paymentInfo.setQuantity(daysBeforeDue);
                break;
        }
        validateAmount();
        notifyPropertyChanged(652);
        notifyPropertyChanged(964);
    }
}
