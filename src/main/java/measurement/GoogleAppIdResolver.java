/*
 * Resolves the google_app_id string resource, and looks up values in parallel key and value
 * arrays.
 */
package measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public final class GoogleAppIdResolver {

  /**
   * An empty or null packageName falls back to the package from ResourceUtils; a missing resource
   * gives null.
   */
  public static String getGoogleAppId(Context context, String appId, String packageName) {
    Preconditions.checkNotNull(context);

    String resId = "google_app_id";
    Resources resources = context.getResources();
    return ResourceUtils.getStringByName(
            resId, resources, TextUtils.isEmpty(packageName)
                    ? ResourceUtils.getResourcePackageName(context)
                    : packageName);
  }

  public static String findMappedValue(
          String key,
          String[] keysList,
          String[] valuesList) {

    Preconditions.checkNotNull(keysList);
    Preconditions.checkNotNull(valuesList);

    // Only pairs up to the shorter array are checked: keys {a,b,c} with values {1,2} give null for
    // c, and a null key matches a null entry.
    final int length = Math.min(keysList.length, valuesList.length);
    for (int i = 0; i < length; i++) {
      final String currKey = keysList[i];
      if (key == null ? currKey == null : key.equals(currKey)) {
        return valuesList[i];
      }
    }
    return null;
  }
}
