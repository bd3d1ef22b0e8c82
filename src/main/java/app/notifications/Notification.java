/*
 * Plain mutable record for one stored notification, holding its id, title, message, owning account
 * number and receive time; NotificationDaoImpl writes and reads it column by column.
 */
package app.notifications;

public class Notification {

    private int id;

    private String title;

    private String message;

    private String accountNumber;

    /**
     * Defaults to the creation time in epoch milliseconds; the DAO overwrites it with the stored
     * value when reading.
     */
    private long received = System.currentTimeMillis();

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public long getReceived() {
        return received;
    }

    public String getTitle() {
        return title;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceived(long received) {
        this.received = received;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
