/*
 * Receives one event by name, origin, Bundle parameters and timestamp.
 */
package measurement;

import android.os.Bundle;

public interface AppMeasurementCallback {
  void onEvent(String name, String origin, Bundle params, long timeStamp);

}
