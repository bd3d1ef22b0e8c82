/*
 * Declares an analytics facade: reading app and instance ids, screen name and user properties,
 * starting sessions, setting defaults and the user id, and logging events with an origin and
 * Bundle parameters.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurement {

  String getAppInstanceId();

  List<Bundle> getConditionalUserProperties(String origin, String propertyNamePrefix);

  long generateEventId();

  String getAppId();

  String getAppName();

  String getCurrentScreenName();

  void beginSession(String sessionId);

  void logEventInternal(
          String sessionId, String origin, Bundle params);

  void setDefaultEventParameters(Bundle params);

  int getMaxUserProperties(String origin);

  Map<String, Object> getUserProperties(String origin, String name, boolean defaultedParams);

  void setUserId(String sessionId);

  void logEvent(String description, String origin, Bundle params);
}
