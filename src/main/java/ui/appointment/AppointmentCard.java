/*
 * Home card that marks itself as the appointment type and hands each expansion change to its own
 * appointment view model.
 */
package ui.appointment;

import app.bills.HomeCard;

public class AppointmentCard extends HomeCard {

    private AppointmentViewModel appointmentModel = new AppointmentViewModel();

    public AppointmentCard() {
        this.cardType = CardType.Appointment;
    }

    @Override
    public void setExpanded(boolean expanded) {
        appointmentModel.refresh(expanded);
    }

    @Override
    public AppointmentViewModel getViewModel() {
        return appointmentModel;
    }

}
