/*
 * Checks against the app's Room database, run under Robolectric, that findByAccountNumbers returns
 * only the requested accounts' notifications, newest received first.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;


import com.draratix.mobile.model.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class NotificationDaoTest {

    private static Notification notification(String title, String account, long received) {
        Notification n = new Notification();
        n.setTitle(title);
        n.setAccountNumber(account);
        n.setReceived(received);
        return n;
    }

    @Test
    public void inboxKeepsTheAccountsNotificationsNewestFirst() throws Exception {
        NotificationDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).notificationDao();
        // Room refuses database work on the main thread, as the app does it off that thread too.
        List<Notification> found = Executors.newSingleThreadExecutor().submit(() -> {
            // Two rows go to account 111, at 1000 and 2000, and one to account 222, at 3000. The
            // 222 row is the newest, so finding it left out shows that the query filters by
            // account.
            dao.insert(notification("Outage restored", "111", 1000L),
                    notification("Bill ready", "111", 2000L),
                    notification("Other account", "222", 3000L));
            return dao.findByAccountNumbers(new String[] {"111", null});
        }).get();
        // The null among the requested numbers adds no rows. The 2000 row comes before the 1000
        // row, and its received time is read back unchanged.
        assertEquals(2, found.size());
        assertEquals("Bill ready", found.get(0).getTitle());
        assertEquals("Outage restored", found.get(1).getTitle());
        assertEquals(1000L, found.get(1).getReceived());
    }
}
