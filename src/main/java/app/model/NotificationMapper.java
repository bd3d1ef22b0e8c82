/*
 * Turns a push message's data map into app Notification objects.
 */
package app.model;

import app.notifications.Notification;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class NotificationMapper {

    public static List<Notification> fromRemoteMessage(RemoteMessage remoteMessage) {
        List<Notification> list = new ArrayList<>();
        // Only messages whose data has an accountId key produce a Notification; any other gives an
        // empty list, never null. A missing title or body comes through as null.
        if (remoteMessage.getData().containsKey("accountId")) {
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            String acctId = remoteMessage.getData().get("accountId");
            Notification n = new Notification();
            n.setTitle(title);
            n.setMessage(body);
            n.setAccountNumber(acctId);
            list.add(n);
        }
        return list;
    }
}
