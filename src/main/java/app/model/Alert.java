/*
 * Holds an alert's message with read and dismissed flags, both false until set. The flags are
 * independent, so an alert can be dismissed while still unread. A Bill carries one through its
 * alert field.
 */
package app.model;

import java.io.Serializable;

public class Alert implements Serializable {

    private boolean dismissed = false;
    private boolean read = false;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isRead() {
        return read;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void setLegacyFlag(boolean b) { }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
