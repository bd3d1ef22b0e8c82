/*
 * Loads the alert notification groups for the current account and exposes them as
 * AlertItemViewModel entries, together with loading, fetching and error flags for binding. A
 * callback registered on itself calls reload whenever property 210 is raised. reload clears the
 * items and starts fetchAlerts, whose repository response either replaces the items or sets the
 * error flag. A fetch for an equal account list is skipped while one is still in flight.
 */
package alerts.ui;

import android.view.View;

import androidx.databinding.Observable;

import com.draratix.mobile.DraratixMobileApplication;

import app.model.Account2;
import app.notifications.Notification;

import accountpicker.AccountPickerViewModel;

import api.AccountApi;
import api.Result;
import api.ResponseCallback;
import api.ServiceApi;

import java.util.ArrayList;
import java.util.List;

public final class AlertsMainViewModel extends AccountPickerViewModel {
    private boolean loading;
    private boolean error;
    private boolean fetching;
    private List<AlertItemViewModel> alertItems = new ArrayList<>();
    private AccountApi repository;
    private final ServiceApi session;
    private List<Account2> fetchingAccounts;

    public AlertsMainViewModel(AccountApi repository) {
        session = DraratixMobileApplication.serviceFactory.getAuthenticator();
        this.repository = repository;

        updateNetworkAvailability();
        addOnPropertyChangedCallback(reloadCallback);
    }

    private OnPropertyChangedCallback reloadCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // 210 is a property id raised by the base view model
            if (i == 210) reload();
        }
    };

    private void fetchAlerts(List<Account2> accounts) {
        // A fetch already in flight for the same accounts makes this a no-op, so overlapping
        // reloads do not send duplicate requests.
        if (isFetching() && accounts.equals(fetchingAccounts)) return;

        setFetching(true);
        fetchingAccounts = accounts;
        // The callback compares the captured list by reference with fetchingAccounts. Once a later
        // fetch replaces that field, the older response is dropped, even when both lists hold the
        // same account.
        repository.getOptionGroups(accounts, new ResponseCallback<List<Notification>>() {
            @Override
            public void onResponse(Result<List<Notification>> result) {
                // Responses for accounts that are no longer current are ignored.
                if (accounts != fetchingAccounts) return;
                if (result.isSuccess()) {
                    setAlertItems(result.getValue());
                } else {
                    setError(true);
                }
                setFetching(false);
            }
        });
    }

    public int getEmptyViewVisibility() {
        // Visible only when nothing is loading or fetching and the list is empty, for example
        // after a successful response with zero notifications.
        return isLoading() || isFetching() || alertItems.size() > 0 ? View.GONE : View.VISIBLE;
    }

    private void reload() {
        if (getNetworkAvailable() == false) return;

        if (session.getCurrentAccount() == null) return;

        // The loading flag only brackets starting the request, since fetchAlerts returns before
        // the response arrives. The fetching flag is what tracks the outstanding response.
        setLoading(true);
        // Clears the shown items at once, so the previous account's alerts are not displayed
        // during the fetch.
        setAlertItems(new ArrayList<>());

        List<Account2> accounts = new ArrayList<>();
        // A new list is built on every reload, and its identity marks this request inside
        // fetchAlerts.
        accounts.add(session.getCurrentAccount());
        fetchAlerts(accounts);

        setLoading(false);
    }

    public List<AlertItemViewModel> getAlertItems() {
        return alertItems;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(8);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasMultipleAccounts2() {
        return getAccountsList().size() > 1;
    }

    private void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(52);
    }

    public boolean isError() {
        return error;
    }

    private void setAlertItems(List<Notification> items) {
        // A fresh list replaces the old one instead of being edited in place. Anyone holding the
        // previous list, such as the adapter, keeps its contents until notified through property
        // 53.
        alertItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AlertItemViewModel alertItemViewModel = new AlertItemViewModel(items.get(i));
            alertItems.add(alertItemViewModel);
        }

        notifyPropertyChanged(53);
        notifyPropertyChanged(51);
    }

    private void setFetching(boolean fetching) {
        this.fetching = fetching;
        // Clear error on fetch
        if (fetching)
            setError(false);
        notifyPropertyChanged(54);
    }

    public boolean isFetching() {
        return fetching;
    }

}
