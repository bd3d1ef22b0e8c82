/*
 * Contract for saving notifications and fetching those for several account numbers.
 */
package app.notifications;

import java.util.List;

public interface NotificationDao {

    void insert(Notification... users);

    List<Notification> findByAccountNumbers(String[] accountNumbers);
}
