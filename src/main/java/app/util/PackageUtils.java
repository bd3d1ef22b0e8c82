package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    /**
     * True when the installed package is in the stopped state (force-stopped, or never started); false when it is
     * not installed.
     */
    public static boolean isPackageStopped(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return BitUtils.hasFlags(info.flags, ApplicationInfo.FLAG_STOPPED);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
