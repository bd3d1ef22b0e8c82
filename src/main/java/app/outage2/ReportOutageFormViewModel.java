/*
 * Validates a report-outage lookup form that takes either a phone number or an account number,
 * never both at once, and fetches the matching bills. Each setter clears the other field, re-runs
 * validation and notifies the bound properties. Validation rebuilds the error messages: a phone
 * number must strip to 10 characters and an account number must match getAccountNumberLength.
 * fetchOutages sends both fields to the repository and passes its result through unchanged.
 */
package app.outage2;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import analytics.AccessibilityUtils;

import api.OutageApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;

import app.model.Bill;

import accountpicker.BaseViewModel;

import com.ifactorconsulting.acelectric.R;

import java.util.ArrayList;
import java.util.List;

public class ReportOutageFormViewModel extends BaseViewModel {
    private OutageApi outageRepository;
    private String phoneNumber, accountNumber;
    private String phoneError, accountError;
    private ResourceStrings stringProvider;

    /**
     * After validateInput this holds only real messages, because the null entries added while
     * resetting are cleared straight afterwards.
     */
    private List<String> errors = new ArrayList<>();

    public ReportOutageFormViewModel(OutageApi outageRepository, ResourceStrings stringProvider) {
        this.outageRepository = outageRepository;
        this.stringProvider = stringProvider;
    }

    /**
     * stripSeparators removes formatting such as spaces, dashes and parentheses, so "(123)
     * 456-7890" becomes "1234567890", which has length 10.
     */
    private String getStrippedPhoneNumber() { return PhoneNumberUtils.stripSeparators(this.phoneNumber); }

    private void setAccountError(String errorMessage) {
        accountError = errorMessage;
        // Adds the message even when it is null; validateInput relies on clearing the list right
        // after its reset calls.
        errors.add(errorMessage);
        notifyPropertyChanged(308);
        notifyPropertyChanged(15);
    }

    private void setPhoneError(String errorMessage) {
        phoneError = errorMessage;
        errors.add(errorMessage);
        notifyPropertyChanged(308);
        notifyPropertyChanged(692);
    }

    public String getAccountNumber() { return accountNumber; }

    /**
     * 11 digits when isDraratixUtility() is true, otherwise 10.
     */
    public int getAccountNumberLength() { return AccessibilityUtils.isDraratixUtility() ? 11 : 10; }

    public boolean hasValidNumber() {
        // The form is valid when either field has the right length. Because each setter nulls the
        // other field, only the field set last can pass.
        boolean validPhone = phoneNumber != null && getStrippedPhoneNumber().length() == 10;
        boolean validAccount = accountNumber != null && accountNumber.length() == getAccountNumberLength();
        return validPhone || validAccount;
    }

    public List<String> getErrors() { return errors; }

    public Boolean isPhoneEmpty() { return TextUtils.isEmpty(phoneNumber); }

    public Boolean isAccountEmpty() { return TextUtils.isEmpty(accountNumber); }

    public String getPhoneNumber() { return phoneNumber; }

    public void fetchOutages(ResponseCallback<List<Bill>> responseCallback) {
        // The third argument is always null, and the wrapper callback only forwards the result to
        // the caller's callback.
        outageRepository.getOutageItems(accountNumber, phoneNumber, null, new ResponseCallback<List<Bill>>() {
            @Override
            public void onResponse(Result<List<Bill>> result) {
                responseCallback.onResponse(result);
            }
        });
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        // Clearing the phone number keeps the two inputs exclusive, so validation and the lookup
        // see only the account number.
        phoneNumber = null;

        validateInput();
        notifyPropertyChanged(691);
        notifyPropertyChanged(14);
        notifyPropertyChanged(467);
        notifyPropertyChanged(435);
        notifyPropertyChanged(145);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        accountNumber = null;

        validateInput();
        notifyPropertyChanged(691);
        notifyPropertyChanged(14);
        notifyPropertyChanged(467);
        notifyPropertyChanged(435);
        notifyPropertyChanged(145);
    }

    public void validateInput() {
        // Resetting both errors first notifies observers, so an old message disappears even when
        // the new input is valid.
        setPhoneError(null);
        setAccountError(null);
        errors.clear();

        // An empty phone number gives no error, and the phone is checked only while the account
        // number is empty. For example, "12-345" strips to length 5 and gets the length error.
        if (isAccountEmpty() && !TextUtils.isEmpty(phoneNumber) && getStrippedPhoneNumber().length() != 10) {
            setPhoneError(stringProvider.getString(R.string.error_phone_number_length));
        }

        // The same rule applies to the account number: when 11 digits are required, a 10-character
        // entry gets the error and an empty one does not.
        if (isPhoneEmpty() && !TextUtils.isEmpty(accountNumber) && accountNumber.length() != getAccountNumberLength()) {
            setAccountError(stringProvider.getString(R.string.error_account_number_length));
        }
    }
}
