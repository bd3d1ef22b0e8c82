/*
 * Holds an appointment list, initially empty, alongside resource-string lookup and a check for
 * fewer than two entries; the service passed in is only stored.
 */
package appointment.ui;

import accountpicker.BaseViewModel;

import api.ResourceStrings;
import api.ServiceApi;

import app.model.ServiceSlot;

import java.util.ArrayList;
import java.util.List;

public final class AppointmentListViewModel extends BaseViewModel {

    private ServiceApi appointmentService;
    private ResourceStrings resourceProvider;

    private List<ServiceSlot> appointments = new ArrayList<>();

    public AppointmentListViewModel(ServiceApi appointmentService, ResourceStrings resourceProvider) {
        this.appointmentService = appointmentService;
        this.resourceProvider = resourceProvider;
    }

    public List<ServiceSlot> getAppointments() {
        return appointments;
    }

    public String getString(int resource) {
        return resourceProvider.getString(resource);
    }

    /**
     * True for zero or one appointment.
     */
    public boolean hasFewAppointments() {
        return getAppointments().size() < 2;
    }
}
