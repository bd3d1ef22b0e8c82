/*
 * Holds the phone number, secondary ID and account number of the recovery form, checks their
 * lengths, and sends the lookup request. Each field setter notifies its own data-binding id plus
 * 145, which the fragment listens to for the submit button; each error setter notifies 308 plus
 * its field's id. Errors come from two paths: focus handlers check one field when it is left, and
 * validate clears and rechecks all fields before a request. submit and searchAccounts both
 * validate first and call the API only when isSubmittable is true, so an invalid form never
 * reaches the network.
 */
package app.model.input;

import analytics.AccessibilityUtils;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import api.ResourceStrings;
import api.ResponseCallback;
import api.UnauthenticatedApi;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Meter;
import app.model.Notice;

import accountpicker.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class AccountRecoveryViewModel extends BaseViewModel {
    /**
     * Either 11 or 10 depending on an AccessibilityUtils check, read once at class load; the
     * account checks compare with it exactly, so 10 characters fail when the limit is 11.
     */
    private static final int MAX_ACCOUNT_LENGTH = AccessibilityUtils.isDraratixUtility() ? 11 : 10;

    private String phoneNumber;
    private String phoneError;
    private String secondaryId;
    private String secondaryError;
    private String accountNumber;
    private String accountError;
    /**
     * Each error setter appends here, nulls included; validate empties it after its three resets,
     * so afterwards it holds only the messages found in that pass.
     */
    private List<String> errors = new ArrayList<String>();

    /**
     * Both come from the application's service factory when the object is built, so the view model
     * cannot be constructed before that factory is set up.
     */
    private UnauthenticatedApi api = DraratixMobileApplication.serviceFactory.getSettingsStore();
    private ResourceStrings session = DraratixMobileApplication.serviceFactory.getStorage();
    private boolean autoValidate = false;

    /**
     * Passing null clears the shown error; the 308 notice is sent by all three error setters
     * alike.
     */
    private void setAccountError(String error) {
        this.accountError = error;
        this.errors.add(error);

        notifyPropertyChanged(308);
        notifyPropertyChanged(15);
    }

    private void setPhoneError(String phoneError) {
        this.phoneError = phoneError;
        this.errors.add(phoneError);

        notifyPropertyChanged(308);
        notifyPropertyChanged(692);
    }

    private void setSecondaryError(String secondaryError) {
        this.secondaryError = secondaryError;
        this.errors.add(secondaryError);

        notifyPropertyChanged(308);
        notifyPropertyChanged(741);
    }

    /**
     * Returns without invoking the callback when validation fails, so a caller must not wait on it
     * in that case.
     */
    public void searchAccounts(ResponseCallback<List<Meter>> callback) {
        validate();

        if (isSubmittable()) {
            // Here a 4-character secondary ID wins over the account number, while buildRequest
            // prefers the account number. Keep both orders in mind when changing either.
            final String acctNumber = this.secondaryId != null && this.secondaryId.length() == 4 ? this.secondaryId : this.accountNumber;
            api.getSubscriptions(getDigitsPhone(), acctNumber, callback);
        }
    }

    /**
     * Focus change listener for the account number field, isSubmittable takes this value into account
     *
     * @param hasFocus - whether the field is or isn't selected
     */
    public void onAccountFocusChanged(boolean hasFocus) {
        String error = null;

        // Focus gain clears the error; on focus loss an error is set only when a non-null number
        // has the wrong length, so an untouched field shows nothing.
        if (!hasFocus) {
            if (this.accountNumber == null || this.accountNumber.length() == MAX_ACCOUNT_LENGTH) {
                return;
            }

            error = session.getString(R.string.error_account_number_length);
        }

        setAccountError(error);
    }

    /**
     * Adds error messages to the observable so they can be rendered in the input fields
     */
    public void validate() {
        // The null resets fire change events so bound views drop old messages before the new
        // checks run.
        this.setPhoneError(null);
        this.setSecondaryError(null);
        this.setAccountError(null);
        errors.clear();

        // An empty phone gives the required-field message formatted with the phone label;
        // otherwise separators are stripped first, so (555) 123-4567 counts as 10 digits and
        // passes.
        if (TextUtils.isEmpty(phoneNumber)) {
            String error = String.format(session.getString(R.string.required_field_error), session.getString(R.string.phone_number_a11y));

            setPhoneError(error);
        } else if (getDigitsPhone().length() != 10) {
            setPhoneError(session.getString(R.string.error_phone_number_length));
        }

        // The build flavor decides which second field validate checks: this branch checks only
        // that the secondary ID has exactly 4 characters, the other only the account number
        // against MAX_ACCOUNT_LENGTH. isSubmittable still accepts either field.
        if (BuildSettings.flavor == UtilityCompany.BGE) {

            if (TextUtils.isEmpty(secondaryId)) {
                String error = String.format(session.getString(R.string.required_field_error), session.getString(R.string.secondary_id_a11y));

                setSecondaryError(error);
            } else if (secondaryId.length() != 4) {
                String error = session.getString(R.string.error_secondary_number_length);

                setSecondaryError(error);
            }
        } else {

            if (TextUtils.isEmpty(accountNumber)) {
                String error = String.format(session.getString(R.string.required_field_error), session.getString(R.string.account_number_a11y));

                setAccountError(error);
            } else if (accountNumber.length() != MAX_ACCOUNT_LENGTH) {
                String error = session.getString(R.string.error_account_number_length);

                setAccountError(error);
            }
        }
    }

    public void onPhoneFocusChanged(boolean hasFocus) {
        String error = null;

        if (!hasFocus) {
            // Like the other focus handlers, a null field gets no error; a non-null one is
            // measured after stripping separators.
            if (phoneNumber == null || getDigitsPhone().length() == 10) {
                return;
            }

            error = session.getString(R.string.error_phone_number_length);
        }

        setPhoneError(error);
    }

    /**
     * On change listener for secondaryId, isSubmittable takes this value into account
     *
     * @param hasFocus - whether the field is or isn't selected
     */
    public void onSecondaryFocusChanged(boolean hasFocus) {
        String error = null;

        if (!hasFocus) {
            if (this.secondaryId == null || this.secondaryId.length() == 4) {
                return;
            }

            error = session.getString(R.string.error_secondary_number_length);
        }

        setSecondaryError(error);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountError() {
        return accountError;
    }

    /**
     * Returns whether the form can be submitted
     *
     * @return true when the phone number is valid and either the secondary ID or the
     * account number has the correct length; with auto validation only the account
     * number is checked
     */
    public boolean isSubmittable() {
        // Example with a limit of 10: phone 555-123-4567, secondary ID 12 and account 0123456789
        // is submittable without auto-validation because the account is valid; with
        // auto-validation the phone is not looked at at all.
        boolean phoneNumberValid = phoneNumber != null && getDigitsPhone().length() == 10;
        boolean secondaryValid = secondaryId != null && secondaryId.length() == 4;
        boolean accountValid = accountNumber != null && accountNumber.length() == MAX_ACCOUNT_LENGTH;

        if (autoValidate) {
            return accountValid;
        } else {
            return phoneNumberValid && (secondaryValid || accountValid);
        }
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

    public String getDigitsPhone() {
        // The result's length is only read after the callers have checked phoneNumber for null or
        // emptiness.
        return PhoneNumberUtils.stripSeparators(phoneNumber);
    }

    public Notice buildRequest() {
        // The title takes the account number and falls back to the secondary ID only when the
        // account number is null, even if it is empty or the wrong length.
        Notice validationData = new Notice();

        validationData.setBody(getDigitsPhone());
        validationData.setTitle(
            getAccountNumber() != null ? getAccountNumber() : getSecondaryId()
        );

        return validationData;
    }

    public boolean isLongAccountNumberEnabled() {
        return AccessibilityUtils.isDraratixUtility();
    }

    public void setAccountNumber(String accountNumber) {
        // With auto-validation on, validate resets and re-sets all three errors before the value
        // and 145 are notified.
        this.accountNumber = accountNumber;

        if (this.autoValidate) {
            validate();
        }

        notifyPropertyChanged(14);
        notifyPropertyChanged(145);
    }

    public void setAutoValidate(boolean autoValidate) {
        // Only stores the flag: nothing is notified or revalidated, so the submit state changes on
        // the next field setter's notice.
        this.autoValidate = autoValidate;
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

    public void submit(ResponseCallback<List<Meter>> callback) {
        validate();

        if (isSubmittable()) {
            // Unlike searchAccounts, this passes the secondary ID and the account number
            // separately; the fragment's onSubmit uses this path.
            api.getSubscriptionsByKey(getDigitsPhone(), secondaryId, accountNumber, callback);
        }
    }
}
