// Stand-in for the device's download cursor (android.app.DownloadManager), whose Robolectric shadow leaves out isAfterLast: test code, not the app's.
package home;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.CursorWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

/** The platform's download cursor answers isAfterLast, which Robolectric's leaves out; the bill download asks it. */
@Implements(DownloadManager.class)
public class DownloadsStandIn extends ShadowDownloadManager {
    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        return new CursorWrapper(super.query(query)) {
            @Override
            public boolean isAfterLast() {
                return getPosition() >= getCount();
            }
        };
    }
}
