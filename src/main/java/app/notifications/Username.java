/*
 * Record of a user name and its database row id; only the id can change after construction.
 */
package app.notifications;

public class Username {

    private int id;

    private String userName;

    public Username(String userName) {
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
