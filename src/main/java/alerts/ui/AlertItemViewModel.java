/*
 * Wraps one Notification so that a list row's binding can read it through getAlert.
 */
package alerts.ui;

import androidx.databinding.BaseObservable;

import app.notifications.Notification;

public class AlertItemViewModel extends BaseObservable {
    private Notification alert;

    public AlertItemViewModel(Notification alert) {
        this.alert = alert;
    }

    public Notification getAlert() {
        return alert;
    }
}
