/*
 * Holds the registration account list and the user's pick, then asks the confirmation service
 * about that pick. setAccounts wraps each Profile in an AccountItem. setSelectedAccountId stores
 * the chosen id and raises property 751 for observers. loadAccounts sends the selected id to
 * getVerificationStatus and passes the result straight to the caller's callback. The service comes
 * from the application's service factory when the view model is built.
 */
package app.registration;

import com.draratix.mobile.DraratixMobileApplication;

import app.model.Dashboard;
import app.model.Profile;

import api.ConfirmationApi;
import api.Result;
import api.ResponseCallback;

import accountlookup.AccountItem;

import accountpicker.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class AccountListViewModel extends BaseViewModel {
    private List<Profile> accounts = new ArrayList<>();
    private List<AccountItem> accountItems = new ArrayList<>();
    private String selectedAccountId;
    private ConfirmationApi registrationService;

    public AccountListViewModel() {
        registrationService = DraratixMobileApplication.getServiceFactory().getProfileRepository();
    }

    private static void deliverResult(ResponseCallback callback, Result result) {
        callback.onResponse(result);
    }

    public List<AccountItem> getAccountItems() {
        return accountItems;
    }

    public String getSelectedAccountId() {
        return selectedAccountId;
    }

    public void setAccounts(List<Profile> accounts) {
        this.accounts = accounts;
        // A new list is built on every call, so anything still holding an earlier getAccountItems
        // list keeps the old contents.
        accountItems = new ArrayList<>();
        for(int i = 0; i < this.accounts.size(); i++) {
            AccountItem newAccountItem = new AccountItem(this.accounts.get(i));
            accountItems.add(newAccountItem);
        }
    }

    public void setSelectedAccountId(String accountId) {
        selectedAccountId = accountId;
        notifyPropertyChanged(751);
    }

    public void loadAccounts(ResponseCallback<Dashboard> callback) {
        registrationService.getVerificationStatus(getSelectedAccountId(), "", "",result -> deliverResult(callback, result));
    }
}
