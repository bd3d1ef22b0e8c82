/*
 * Notified once per event with name, origin, parameters and timestamp.
 */
package measurement;

import android.os.Bundle;

public interface AppMeasurementListener {
  void onEvent(String name, String origin, Bundle params, long timeStamp);
}
