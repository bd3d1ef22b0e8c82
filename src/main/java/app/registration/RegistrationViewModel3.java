/*
 * Validates a registration account by one of two paths, chosen by accountType. Type 0 uses phone
 * number and secondary id; type 1 uses account number, amount and date of birth. Each setter
 * notifies its own binding id and id 145, which the fragment treats as a change in form validity.
 * validate fills the per-field error strings and the errors list. submit runs validate and, only
 * when the form is valid, calls one of two ConfirmationApi methods, clearing loading before
 * forwarding the result. buildRequest packages phone, account number and secondary id into a
 * Notice for the screens that follow.
 */
package app.registration;

import accountpicker.BaseViewModel;

import analytics.AccessibilityUtils;

import android.telephony.PhoneNumberUtils;

import api.ConfirmationApi;
import api.ResourceStrings;
import api.Result;
import api.ResponseCallback;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Dashboard;
import app.model.Notice;
import app.util.DateUtils2;

import com.ifactorconsulting.acelectric.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * View model validating an account during registration, either by
 * phone number and secondary ID, or by account number, amount and date of birth.
 */
public class RegistrationViewModel3
        extends BaseViewModel {

    /**
     * Same rule as AccountNumberViewModel: 11 characters when isDraratixUtility() is true,
     * otherwise 10.
     */
    private static final int ACCOUNT_NUMBER_LENGTH = AccessibilityUtils.isDraratixUtility() ? 11 : 10;

    private String phoneNumber;
    private String secondaryId;
    private String accountNumber;
    private Date dateOfBirth;

    private String phoneError;
    private String secondaryIdError;
    private String accountError;

    /**
     * 0 selects the phone and secondary id path and 1 selects the account, amount and date path.
     * Any other value makes isFormValid return false.
     */
    private int accountType = 0;


    /**
     * Starts empty rather than null, so isFormValid and getCleanAmount can call length and
     * replaceAll without a null check.
     */
    private String amount = "";

    private ResourceStrings resources;
    private ConfirmationApi api;

    /**
     * Holds messages for accessibility announcements. Every error setter appends to it, including
     * with null. Focus handlers also append, so between validate runs the list can hold nulls and
     * repeated entries.
     */
    private List<String> errors;

    public RegistrationViewModel3(ConfirmationApi api,
                                  ResourceStrings resources) {
        super();
        this.api = api;
        this.resources = resources;

        errors = new ArrayList<>();
    }

    private void onRegisterResult(ResponseCallback<Dashboard> callback,
                                  Result<Dashboard> result) {
        setLoading(false);
        callback.onResponse(result);
    }

    private void onLookupResult(ResponseCallback<Dashboard> callback,
                                Result<Dashboard> result) {
        setLoading(false);
        callback.onResponse(result);
    }

    // property ids below are generated data binding ids
    private void setAccountError(String error) {
        this.accountError = error;
        errors.add(error);

        // Every error setter notifies 308 as well as the field's own id.
        notifyPropertyChanged(308);
        notifyPropertyChanged(15);
    }

    private void setLoading(boolean loading) {
        notifyPropertyChanged(494);
    }

    private void setPhoneError(String error) {
        this.phoneError = error;
        errors.add(error);

        notifyPropertyChanged(308);
        notifyPropertyChanged(692);
    }

    private void setSecondaryIdError(String error) {
        this.secondaryIdError = error;
        errors.add(error);

        notifyPropertyChanged(308);
        notifyPropertyChanged(741);
    }

    private String getCleanAmount(){
        String amount = this.amount;
        // Removes dollar signs and commas: "$1,234.50" becomes "1234.50".
        amount = amount.replaceAll("[$,]","");

        return amount;
    }

    private String getStrippedPhoneNumber() {
        // Removes formatting characters, so "(555) 123-4567" becomes "5551234567", which has 10
        // characters and passes the phone checks.
        return PhoneNumberUtils.stripSeparators(phoneNumber);
    }

    //formatted amount
    public String getAmount(){
        return amount;
    }

    public Notice buildRequest() {
        Notice request = new Notice();
        // Body is the stripped phone, title the account number and link the secondary id.
        // AccountNumberViewModel.submit reads body and link in the same way.
        request.setBody(getStrippedPhoneNumber());
        request.setTitle(getAccountNumber());
        request.setLink(getSecondaryId());

        return request;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;

        notifyPropertyChanged(14);
        notifyPropertyChanged(145);
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;

        notifyPropertyChanged(691);
        notifyPropertyChanged(145);
    }

    /**
     * Changing the type changes which fields isFormValid checks, so the validity id 145 is fired
     * along with the others.
     */
    public void setAccountType(int value) {
        this.accountType = value;

        notifyPropertyChanged(705);
        notifyPropertyChanged(466);
        notifyPropertyChanged(444);
        notifyPropertyChanged(145);
    }

    public void setSecondaryId(String value) {
        this.secondaryId = value;

        notifyPropertyChanged(740);
        notifyPropertyChanged(145);
    }

    public void setDateOfBirth(Date value) {
        this.dateOfBirth = value;

        notifyPropertyChanged(354);
        notifyPropertyChanged(145);
    }

    public void setAmount(String value) {
        this.amount = value;
        notifyPropertyChanged(1011);
        notifyPropertyChanged(145);
    }

    public void submit(ResponseCallback<Dashboard> callback) {
        // validate runs first, so error messages appear even when nothing is sent. An invalid form
        // never invokes the callback.
        validate();

        if (isFormValid()) {
            setLoading(true);

            String secondaryId = (this.secondaryId != null) ?
                    this.secondaryId :
                    accountNumber;

            // Type 0 verifies with the stripped phone, secondary id and account number. Type 1
            // looks up the account with the account number, the amount without "$" and commas, and
            // the ISO date.
            if (getAccountType() == 0) {
                api.getVerification(getStrippedPhoneNumber(),
                        secondaryId,
                        accountNumber,
                        (result) -> onRegisterResult(callback, result));
            } else {
                api.getVerificationStatus( accountNumber,
                        getCleanAmount(),
                        getIsoDate(),
                        (result) -> onLookupResult(callback, result));
            }
        }
    }

    /**
     * Gaining focus clears the error. Losing focus with a null or correctly sized number keeps the
     * existing error. Any other length sets the length message.
     */
    public void onAccountNumberFocusChanged(boolean hasFocus) {
        String error = null;

        if (!hasFocus) {
            if (accountNumber == null ||
                    accountNumber.length() == RegistrationViewModel3.ACCOUNT_NUMBER_LENGTH) {
                return;
            }

            error = resources.getString(R.string.error_account_number_length);
        }

        setAccountError(error);
    }

    /**
     * validate the form
     */
    public void validate() {
        // Each field error is reset, and only afterwards is the list cleared, so the list holds
        // only messages found in this run.
        setPhoneError(null);
        setSecondaryIdError(null);
        setAccountError(null);
        errors.clear();

        // The BGE flavor skips both account number checks. For other flavors, a null number gets
        // the required message and a wrong length gets the length message. All fields are checked
        // regardless of accountType.
        if (BuildSettings.flavor != UtilityCompany.BGE && accountNumber == null) {
            setAccountError(String.format(resources.getString(R.string.required_field_error),
                    resources.getString(R.string.account_number_a11y)));
        }

        if (BuildSettings.flavor != UtilityCompany.BGE && accountNumber != null && accountNumber.length() != ACCOUNT_NUMBER_LENGTH) {
            setAccountError(resources.getString(R.string.error_account_number_length));
        }

        // At least 10 characters are required after stripping; for example, "555-0100" strips to 7
        // and gets the length message. A null phone gets the required message below instead.
        if (phoneNumber != null &&
                getStrippedPhoneNumber().length() < 10) {
            setPhoneError(resources.getString(R.string.error_phone_number_length));
        }

        if (phoneNumber == null) {
            setPhoneError(String.format(resources.getString(R.string.required_field_error),
                    resources.getString(R.string.phone_number_a11y)));
        }

        if (secondaryId == null) {
            setSecondaryIdError(String.format(resources.getString(R.string.required_field_error),
                    resources.getString(R.string.secondary_id_a11y)));
        }

        // The secondary id must be exactly 4 characters long; "123" and "12345" both get the
        // length message.
        if (secondaryId != null && secondaryId.length() != 4) {
            setSecondaryIdError(resources.getString(R.string.error_secondary_number_length));
        }
    }

    /**
     * on phone focus changed, make sure the number is valid
     */
    public void onPhoneFocusChanged(boolean hasFocus) {
        String error = null;
        if (!hasFocus) {
            // Losing focus with a null phone or at least 10 stripped characters keeps the previous
            // error. Gaining focus clears it.
            if (phoneNumber == null || getStrippedPhoneNumber().length() >= 10) {
                return;
            }

            error = resources.getString(R.string.error_phone_number_length);
        }

         setPhoneError(error);
    }

    /**
     * on secondary id focus changed, check its length
     */
    public void onSecondaryIdFocusChanged(boolean hasFocus) {
        String error = null;

        if (!hasFocus) {
            if (secondaryId == null || secondaryId.length() == 4) {
                return;
            }

            error = resources.getString(R.string.error_secondary_number_length);
        }

        setSecondaryIdError(error);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountError() {
        return accountError;
    }

    public int getAccountNumberLength() {
        return ACCOUNT_NUMBER_LENGTH;
    }

    public boolean isFormValid() {
        // All five checks are computed, but only the current type's checks decide the result.
        boolean phoneValid = (phoneNumber != null && getStrippedPhoneNumber().length() >= 10) ? true : false;

        boolean secondaryValid = (secondaryId != null && secondaryId.length() == 4) ? true : false;

        // Under BGE the account number always counts as valid, matching validate, which skips it
        // for that flavor.
        boolean accountValid = (BuildSettings.flavor != UtilityCompany.BGE) ? accountNumber != null
                && accountNumber.length() == ACCOUNT_NUMBER_LENGTH : true;

        // Any non-empty text passes, including "$0.00", which the fragment fills in when the field
        // is empty.
        boolean amountValid = amount.length() != 0;

        boolean dateValid = dateOfBirth != null;

        if (isPrimaryAccountType()) {
            return phoneValid && secondaryValid;
        } else if (isSecondaryAccountType()) {
            return accountValid && amountValid && dateValid;
        }

        return false;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getFormattedDate() {
        if (dateOfBirth != null) {
            // Display form, such as "03/07/1990"; null when no date has been chosen.
            return DateUtils2.utilityFormatter("MM/dd/yyyy").format(dateOfBirth);
        }

        return null;
    }
    public boolean isSecondaryAccountType() {
        return this.accountType == 1;
    }

    public boolean isPrimaryAccountType() {
        return this.accountType == 0;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneError() {
        return phoneError;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getSecondaryIdError() {
        return secondaryIdError;
    }


    // date of birth in ISO format, empty when not set
    public String getIsoDate() {
        // Sent by the type 1 lookup. isFormValid requires a date for that path, so submit never
        // sends the empty string.
        String isoDate = "";
        if (dateOfBirth != null) {
            isoDate = DateUtils2.utilityFormatter("yyyy-MM-dd").format(dateOfBirth);
        }
        return isoDate;
    }
}
