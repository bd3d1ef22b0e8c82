/*
 * Wraps one Bill as a data-bound list row, turning its fields into display strings and holding a
 * selected flag and a reporting flag for that row. Only setSelected notifies observers; the
 * reporting flag is fixed when the row is built.
 */
package app.outage2;

import androidx.databinding.BaseObservable;

import com.draratix.mobile.DraratixMobileApplication;

import api.ResourceStrings;

import app.model.Bill;

public class OutageItemViewModel extends BaseObservable {
    private boolean selected, reporting;
    private Bill outageStatus;
    private ResourceStrings session;

    public OutageItemViewModel(Bill status, boolean isReporting) {
        // The storage handle is read from the application's static serviceFactory rather than
        // passed in, so that factory must be set up before any row is constructed.
        this.session = DraratixMobileApplication.serviceFactory.getStorage();
        this.outageStatus = status;
        setReporting(isReporting);
    }

    private void setReporting(boolean isReporting) {
        reporting = isReporting;
    }

    public boolean isReporting() { return reporting; }
    /**
     * Returns the account number, while this class's getAccountNumber returns the masked one.
     */
    public String getName() { return outageStatus.getBillId(); }
    /**
     * String concatenation always appends "...", so a null billing address produces the text
     * "null...".
     */
    public String getNameWithEllipsis() { return outageStatus.getBillingAddress() + "..."; }

    public Bill getOutageStatus() { return outageStatus; }
    /**
     * Reads getAccountName() and maps null to an empty string, so bound text never shows "null".
     */
    public String getAccountNumber() {
        String accountNumber = outageStatus.getAccountName();
        return accountNumber == null ? "" : accountNumber;
    }

    public String getDescription() {
        String description = outageStatus.getStatus();
        return description == null ? "" : description;
    }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Notifies property 749 so bound views redraw the selection; the reporting flag has no
        // matching notification.
        notifyPropertyChanged(749);
    }
}
