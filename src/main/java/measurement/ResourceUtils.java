/*
 * Resolves resource packages and string resources by name, returning a fallback or null rather
 * than throwing when a resource is absent.
 */
package measurement;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
  /**
   * Package owning the Play services string common_google_play_services_unknown_issue. Falls back to the app's own package when
   * that id can't be resolved.
   */
  public static String getResourcePackageName(Context context) {
    String packageName;
    try {
      packageName = context.getResources().getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException ex) {
      packageName = context.getPackageName();
    }
    return packageName;
  }

  /**
   * Returns null instead of throwing: getIdentifier gives 0 for an unknown name, and a
   * NotFoundException from the lookup is caught.
   */
  public static final String getStringByName(String name, Resources resources, String packageName) {
    int resourceId = resources.getIdentifier(name, "string", packageName);

    if (resourceId == 0) {
      return null;
    }

    String resourceValue;
    try {
      resourceValue = resources.getString(resourceId);
    } catch (Resources.NotFoundException ex) {
      resourceValue = null;
    }

    return resourceValue;
  }
}
