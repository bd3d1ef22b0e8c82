/*
 * Sends spoken announcements through the platform accessibility manager, for either one message or
 * a list of messages. Each message becomes its own announcement event, tagged with the given class
 * name and the app's package name. Nothing is sent while accessibility is disabled.
 */
package analytics;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityAnnouncer {
    public static void announceEvent(Context context, Class cls, String message) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        if (accessibilityManager.isEnabled()) {
            // 16384: announcement event
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(16384);
            event.setClassName(cls.getName());
            event.setPackageName(context.getPackageName());
            event.getText().add(message);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public static void announceEvents(Context context, Class cls, List<String> list) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        // isEnabled is checked again for every message, so if accessibility turns off partway
        // through, the remaining messages are dropped. An empty list sends nothing.
        for (String message : list) {
            if (accessibilityManager.isEnabled()) {
                AccessibilityEvent event = AccessibilityEvent.obtain();
                event.setEventType(16384);
                event.setClassName(cls.getName());
                event.setPackageName(context.getPackageName());
                event.getText().add(message);
                accessibilityManager.sendAccessibilityEvent(event);
            }
        }
    }
}
