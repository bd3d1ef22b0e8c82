/*
 * Exposes the repository's current account to bound views and tracks an editable alias that starts
 * from the meter's status text. loadDetails fetches the meter through getInvoice, toggles loading
 * around the request, and on success sets loaded and seeds pendingAlias. isLoading, isLoaded and
 * isIdle are derived from those two flags. hasPendingChange compares the edited alias with the
 * meter's status text, and refresh sends the account number and alias to checkPassword and
 * forwards the result unchanged.
 */
package app.account.model;

import com.ifactorconsulting.acelectric.R;

import app.model.Account2;
import app.model.Enrollment;
import app.model.Meter2;

import api.Result;
import api.ResponseCallback;
import api.ResourceStrings;
import api.ServiceApi;

import accountpicker.BaseViewModel;

public class AccountViewModel extends BaseViewModel {

    private ServiceApi repository;
    private ResourceStrings resources;
    private boolean loading;
    private boolean loaded;
    /**
     * Starts empty rather than null, so comparisons work before any load; setPendingAlias can
     * still store null, which hasPendingChange treats as no change.
     */
    private String pendingAlias = "";


    public AccountViewModel(ServiceApi repository,
                            ResourceStrings resources) {

        this.repository = repository;
        this.resources = resources;
    }


    public String getDisplayName() {
        if (getSelectedAccount() != null) {
            String name = null;
            Account2 account = getSelectedAccount();
            if (account.hasMultipleBills()) {
                Enrollment enrollment = account.getBills().get(account.getSelectedIndex());
                if (enrollment != null) {
                    name = enrollment.getDetail().getAddress().getLine1();
                }
            } else {
                name = account.getStreetAddress();
            }
            return name;
        } else {
            return "...";
        }
    }


    public String getAccountId() {
        if (getSelectedAccount() != null) {
            return repository.getCurrentAccount().getNumber();
        } else {
            return "";
        }
    }


    /**
     * Joins the formatted account number and the street address into one spoken label; it stays
     * empty when there is no meter or the address is null or empty.
     */
    public String getAccessibilityLabel() {
        String address = "";
        if (getSelectedDetail() != null &&
                getSelectedDetail().getAccount().getStreetAddress() != null &&
                !getSelectedDetail().getAccount().getStreetAddress().isEmpty()) {
            address += resources.getString(R.string.account_info_number_format, getSelectedDetail().getAccount().getNumber()) +
                    " " + resources.getString(R.string.street_address_label_accessibility, getSelectedDetail().getAccount().getStreetAddress());
        }
        return address;
    }


    public String getPendingAlias() {
        return pendingAlias;
    }


    public Account2 getSelectedAccount() {
        return repository.getCurrentAccount();
    }


    public Meter2 getSelectedDetail() {
        return getSelectedAccount() == null ? null : getSelectedAccount().getMeter();
    }


    public boolean isLoading() {
        return loading;
    }


    public boolean isLoaded() {
        // A reload that is in flight reports loading, not loaded.
        return !loading && loaded;
    }


    public boolean isIdle() {
        return !loading && !loaded;
    }


    /**
     * False until a load has succeeded. Example: status text "Home" is loaded and the alias is
     * edited to "Cabin", giving true; editing it back to "Home" gives false. Once loaded, this
     * reads the current account directly, so one must still be selected.
     */
    public boolean hasPendingChange() {
        if (!loaded) {
            return false;
        }
        Meter2 detail = repository.getCurrentAccount().getMeter();
        return detail != null &&
                pendingAlias != null &&
                !pendingAlias.equals(detail.getStatusText());
    }


    public void refresh(final ResponseCallback<Boolean> callback) {
        Account2 account = getSelectedAccount();
        String alias = pendingAlias;

        repository.checkPassword(account.getNumber(), alias, new ResponseCallback<Boolean>() {
            @Override
            public void onResponse(Result<Boolean> response) {
                callback.onResponse(response);
            }
        });
    }


    public void setPendingAlias(String alias) {
        pendingAlias = alias;
        notifyPropertyChanged(221);
        notifyPropertyChanged(942);
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(502);
        notifyPropertyChanged(304);
        notifyPropertyChanged(825);
    }


    /**
     * With no account selected it only clears loaded and leaves the loading flag alone. On a
     * response, loaded is set before setPendingAlias and setLoading(false) runs last, so isLoaded
     * turns true only after the alias is in place.
     */
    public void loadDetails() {
        if (getSelectedAccount() != null) {
            setLoading(true);
            repository.getInvoice(
                    getSelectedAccount(),
                    0,
                    new ResponseCallback<Meter2>() {
                        @Override
                        public void onResponse(Result<Meter2> result) {

                            if (result.isSuccess()) {
                                loaded = true;
                                setPendingAlias(result.getValue().getStatusText());
                            } else {
                                loaded = false;
                            }

                            setLoading(false);
                        }
                    }
            );
        } else {
            loaded = false;
        }
    }

}
