/*
 * Holds phone number, account number and secondary id entered during registration, alongside
 * further customer fields that only have getters. Each setter notifies its own binding id plus the
 * shared id 145, so observers can re-check the form whenever any of these values changes.
 */
package app.registration;

import accountpicker.BaseViewModel;

import app.config2.UtilityCompany;
import app.di.BuildSettings;

public class ProviderViewModel
        extends BaseViewModel {

    private String phoneNumber;
    private String accountNumber;
    private String secondaryId;
    private String customerName;
    private String ownerName;
    private String serviceAddress;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCustomerName(){
        return customerName;
    }

    /**
     * True only for the PECO and COMED build flavors; every other UtilityCompany gives false.
     */
    public boolean isFlavorIncluded() {
        return BuildSettings.flavor == UtilityCompany.PECO
                || BuildSettings.flavor == UtilityCompany.COMED;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    // property ids below are generated data binding ids
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;

        // Id 145 is notified by every setter here, in addition to the field's own id.
        notifyPropertyChanged(14);
        notifyPropertyChanged(145);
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
}
