/*
 * Holds the account-number step of registration: it keeps the typed number, checks its length and
 * sends it, with values from a shared Notice, to ConfirmationApi. setAccountNumber copies each new
 * value into the Notice's title, revalidates, and notifies bound views. submit checks the length
 * again and only calls the API when the number is complete. The API result is passed to the
 * caller's callback after the loading flag is cleared.
 */
package app.registration;

import accountpicker.BaseViewModel;

import analytics.AccessibilityUtils;

import api.ConfirmationApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;

import app.model.Dashboard;
import app.model.Notice;

import com.ifactorconsulting.acelectric.R;

public class AccountNumberViewModel
        extends BaseViewModel {
    /**
     * Resolved once when the class loads: 11 characters when
     * AccessibilityUtils.isDraratixUtility() is true, otherwise 10.
     */
    private static final int ACCOUNT_NUMBER_LENGTH = AccessibilityUtils.isDraratixUtility() ? 11 : 10;

    private String accountNumber;
    private String accountError;

    /**
     * Shared with the caller: setAccountNumber writes its title, and submit reads its body and
     * link.
     */
    private Notice accountRequest;

    private ResourceStrings resources;
    private ConfirmationApi api;

    public AccountNumberViewModel(ConfirmationApi api,
                                  ResourceStrings resources,
                                  Notice accountRequest) {
        super();
        this.api = api;
        this.resources = resources;
        this.accountRequest = accountRequest;
    }

    // property ids below are generated data binding ids
    private void setAccountError(String error) {
        this.accountError = error;
        notifyPropertyChanged(15);
    }

    private void setLoading(boolean loading) {
        notifyPropertyChanged(494);
    }

    private void validateAccountNumber() {
        // Clears first, so a null or correctly sized number leaves no stale message; null is not
        // treated as an error here.
        setAccountError(null);

        // With a length of 10, "12345" sets the length message, and "1234567890" leaves the error
        // cleared.
        if (accountNumber != null && accountNumber.length() != ACCOUNT_NUMBER_LENGTH) {
            setAccountError(resources.getString(R.string.error_account_number_length));
        }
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

    public boolean isAccountNumberComplete() {
        return accountNumber != null && accountNumber.length() == ACCOUNT_NUMBER_LENGTH;
    }

    public Notice getAccountRequest() {
        return accountRequest;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;

        // Keeps the Notice's title equal to the typed number, so getAccountRequest always reflects
        // the latest input.
        accountRequest.setTitle(value);
        validateAccountNumber();

        notifyPropertyChanged(14);
        notifyPropertyChanged(145);
    }

    public void submit(ResponseCallback<Dashboard> callback) {
        // When the number is null or the wrong length, nothing is sent and the callback is never
        // called.
        validateAccountNumber();

        if (isAccountNumberComplete()) {
            setLoading(true);

            api.getVerification(accountRequest.getBody(),
                    accountRequest.getLink(),
                    accountNumber,
                    new ResponseCallback<Dashboard>() {
                        @Override
                        public void onResponse(Result<Dashboard> result) {
                            // Loading is reset before the caller sees the result, whether the
                            // result holds a value or an error.
                            setLoading(false);
                            callback.onResponse(result);
                        }
                    });
        }
    }

    /**
     * Gaining focus clears the error. Losing focus with a null or complete number returns early
     * and keeps whatever error was already set. Any other length sets the length message.
     */
    public void onAccountFocusChanged(boolean hasFocus) {
        String error = null;

        if (!hasFocus) {
            if (accountNumber == null || accountNumber.length() == ACCOUNT_NUMBER_LENGTH) {
                return;
            }

            error = resources.getString(R.string.error_account_number_length);
        }

        setAccountError(error);
    }
}
