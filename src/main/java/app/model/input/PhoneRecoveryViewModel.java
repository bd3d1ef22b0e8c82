/*
 * Form state for looking up profiles by phone number and a 4-character secondary ID, with the API
 * and string resources passed in through the constructor. Field setters notify their own id plus
 * 145; focus handlers and validate fill the error fields. searchAccounts validates before asking
 * the API for addresses. Results come back through setAccounts, which rebuilds the AccountItem
 * list the view reads.
 */
package app.model.input;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.ifactorconsulting.acelectric.R;

import accountlookup.AccountItem;
import accountpicker.BaseViewModel;
import api.ResourceStrings;
import api.ResponseCallback;
import api.UnauthenticatedApi;
import app.model.Profile;

import java.util.ArrayList;
import java.util.List;

public class PhoneRecoveryViewModel extends BaseViewModel {
    private String phoneNumber;
    private String phoneError;
    private String secondaryError;
    private String secondaryId;

    private String hint;
    /**
     * Replaced whole by setAccounts; hasAccounts treats a null list and an empty one alike.
     */
    private List<Profile> accounts = new ArrayList<Profile>();
    private List<AccountItem> accountItems = new ArrayList<AccountItem>();
    /**
     * validate clears this first and then adds the two null resets, so after validate it holds two
     * nulls plus any messages found.
     */
    private List<String> errors = new ArrayList<String>();

    private UnauthenticatedApi api;
    private ResourceStrings resources;

    public PhoneRecoveryViewModel(UnauthenticatedApi api, ResourceStrings resources) {
        this.api = api;
        this.resources = resources;
    }

    /**
     * The error setters here notify only their own field's id, not 308.
     */
    private void setPhoneError(String phoneError) {
        this.phoneError = phoneError;
        errors.add(phoneError);
        
        notifyPropertyChanged(692);
    }

    private void setSecondaryError(String secondaryError) {
        this.secondaryError = secondaryError;
        errors.add(secondaryError);
        
        notifyPropertyChanged(741);
    }

    public void onSecondaryFocusChanged(boolean hasFocus) {
        String error = null;

        if (!hasFocus) {
            if (secondaryId == null || secondaryId.length() == 4) {
                return;
            }

            error = resources.getString(R.string.error_secondary_number_length);
        }

        setSecondaryError(error);
    }

    /**
     * Both fields are required: phone 555 123 4567 with secondary ID 12 is not submittable, while
     * the same phone with 1234 is.
     */
    public boolean isSubmittable() {
        boolean phoneNumberValid = phoneNumber != null && getDigitsPhone().length() == 10;
        boolean secondaryValid = secondaryId != null && secondaryId.length() == 4;

        return phoneNumberValid && secondaryValid;
    }

    public boolean hasAccounts() {
        return accounts != null && accounts.size() > 0;
    }

    public List<AccountItem> getAccountItems() {
        return accountItems;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneError() {
        return phoneError;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getSecondaryError() {
        return secondaryError;
    }

    public String getHint() {
        return hint;
    }

    public String getDigitsPhone() {
        return PhoneNumberUtils.stripSeparators(phoneNumber);
    }

    /** Api access **/
    public void searchAccounts(ResponseCallback<List<Profile>> callback) {
        // When validation fails the API is not called and the callback is never invoked.
        validate();

        if (isSubmittable()) {
            api.searchAddresses(getDigitsPhone(), getSecondaryId(), callback);
        }
    }

    /**
     * accounts must not be null, since its size is read in the loop. Each Profile is wrapped in a
     * new AccountItem in list order before the two property notices go out.
     */
    public void setAccounts(List<Profile> accounts) {
        this.accounts = accounts;
        this.accountItems = new ArrayList<AccountItem>();

        for (int i = 0; i < this.accounts.size(); i++) {
            AccountItem item = new AccountItem(this.accounts.get(i));
            this.accountItems.add(item);
        }

        notifyPropertyChanged(517);
        notifyPropertyChanged(397);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        
        notifyPropertyChanged(691);
        notifyPropertyChanged(145);
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
        
        notifyPropertyChanged(740);
        notifyPropertyChanged(145);
    }

    public void setHint(String hint) {
        this.hint = hint;
        
        notifyPropertyChanged(751);
    }

    public void validate() {
        errors.clear();
        setPhoneError(null);
        setSecondaryError(null);


        // Same rules as the account form: the required message when empty, the length message when
        // the stripped digits are not exactly 10.
        if (TextUtils.isEmpty(phoneNumber)) {
            String error = String.format(resources.getString(R.string.required_field_error), resources.getString(R.string.phone_number_a11y));
            setPhoneError(error);
        } else if (phoneNumber != null && getDigitsPhone().length() != 10) {
            setPhoneError(resources.getString(R.string.error_phone_number_length));
        }

        // The secondary ID is required here whatever the build flavor and must be exactly 4
        // characters; 12345 gets the length message.
        if (TextUtils.isEmpty(secondaryId)) {
            String error = String.format(resources.getString(R.string.required_field_error), resources.getString(R.string.secondary_id_a11y));

            setSecondaryError(error);
        } else if (secondaryId != null && secondaryId.length() != 4) {
            String error = resources.getString(R.string.error_secondary_number_length);

            setSecondaryError(error);
        }
    }

    public void onPhoneFocusChanged(boolean hasFocus) {
        String error = null;

        // Focus gain clears the error; on loss a null field is left alone and only a wrong digit
        // count is flagged.
        if (!hasFocus) {
            if (phoneNumber == null || getDigitsPhone().length() == 10) {
                return;
            }

            error = resources.getString(R.string.error_phone_number_length);
        }

        setPhoneError(error);
    }
}
