/*
 * Loads the current account's service slots and exposes list, error and loading state to bindings
 * through property notifications 83, 304 and 494. refresh starts a load, first fetching account
 * details when the meter is unknown. The result callback then sorts and publishes the list or sets
 * the error flag, and clears loading in both cases.
 */
package appointment.ui;

import app.model.ServiceSlot;
import app.model.Account2;
import app.model.Meter2;

import api.Result;
import api.ServiceApi;

import accountpicker.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppointmentsViewModel extends BaseViewModel {

    private ServiceApi appointmentService;

    private boolean loading = false;
    private boolean hasError = false;

    private List<ServiceSlot> appointments = new ArrayList<>();

    public AppointmentsViewModel(ServiceApi appointmentService) {
        this.appointmentService = appointmentService;
    }

    public List<ServiceSlot> getAppointments() {
        return appointments;
    }

    public boolean isEmpty() {
        // The empty state appears only after a finished load without error returns no slots.
        return !isLoading() && !hasError() && getAppointments().size() < 1;
    }

    public boolean hasError() {
        return hasError;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasFewAppointments() {
        return getAppointments().size()<2;

    }

    public void setAppointments(List<ServiceSlot> appointments) {
        this.appointments = appointments;
        notifyPropertyChanged(83);
    }

    public void setError(boolean value) {
        this.hasError = value;
        notifyPropertyChanged(304);
    }

    public void setLoading(boolean value) {
        this.loading = value;
        notifyPropertyChanged(494);
    }

    public void refresh(boolean useCache) {
        setLoading(true); setError(false);
        final Account2 account = appointmentService.getCurrentAccount();

        // load the account details first when the meter is not known yet
        if (account.getMeter() == null) {
            // The appointment load runs whatever the details call returned.
            appointmentService.getAccountDetails(account, r -> loadAppointmentsCallback(account, r));
        }
        else {
            loadAppointments(account);
        }
    }

    private void loadAppointmentsCallback(Account2 account, Result<Meter2> accountResult) {
            loadAppointments(account);
    }

    private void loadAppointments(Account2 account) {
        appointmentService.getPaymentMethods(account, result -> {
            if (result.isSuccess()) {
                List<ServiceSlot> appointments = result.getValue();
                // Sorts the returned list in place by the slots' natural ordering, which becomes
                // the pager's page order.
                Collections.sort(appointments);
                setAppointments(appointments);
            }
            else {
                setError(true);
            }
            // Cleared on both success and failure, after the list or error has been published.
            setLoading(false);
        });
    }
}
