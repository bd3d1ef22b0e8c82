package app.billing2;

import androidx.databinding.BaseObservable;

import app.model.Meter2;

/**
 * The Bill tab's handler bound to its layout: whether a maintenance notice is shown and the
 * account details the tab was last given.
 */
public class MibeTecViewModel extends BaseObservable {
    private boolean maintenanceMode;
    private Meter2 customerAccountDetails;

    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(boolean maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
        notifyChange();
    }

    public Meter2 getCustomerAccountDetails() {
        return customerAccountDetails;
    }

    public void setCustomerAccountDetails(Meter2 customerAccountDetails) {
        this.customerAccountDetails = customerAccountDetails;
        notifyChange();
    }
}
