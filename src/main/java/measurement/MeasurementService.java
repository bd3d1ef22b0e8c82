package measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.k9_2;
import com.google.android.gms.measurement.internal.s_2;
import com.google.android.gms.measurement.internal.v9_2;

import java.util.List;

/**
 * Binder interface served by MeasurementServiceStub. Each method matches one transaction code
 * there, and its arguments are read in parameter order.
 */
public interface MeasurementService extends IInterface {

  void beginSession(v9_2 appMetadata);

  void endSession(v9_2 appMetadata);

  void initialize(s_2 eventParcel, v9_2 appMetadata);

  void logEvent(k9_2 eventParcel, v9_2 appMetadata);

  /**
   * On the wire this is one long followed by three strings, in this order.
   */
  void logTimedEvent(long eventOriginTs, String source, String event, String appId);

  void setUserProperty(s_2 property, String appId, String propertyName);

  void clearConditionalUserProperty(b_2 conditionalUserProperty);

  List<k9_2> getUserPropertiesForApp(
          String appName, String propertyKeyPattern, boolean includeDisabled, v9_2 appMetadata);

  List<k9_2> getUserProperties(v9_2 appMetadata, boolean includeDisabled);

  List<k9_2> getUserPropertiesByOrigin(
          String appId, String propertyKeyPattern, String origin, boolean includeDisabled);

  void setConditionalUserProperty(b_2 conditionalUserProperty, v9_2 appMetadata);

  List<b_2> getConditionalUserProperties(String appId, String origin, v9_2 additionalAppId);

  List<b_2> getConditionalUserPropertiesByOrigin(
          String appId, String origin, String propertyKeyPattern);

  byte[] exportData(s_2 eventParcel, String appId);

  void upload(v9_2 metadataParcel);

  void resetAnalyticsData(v9_2 metadataParcel);

  void setDefaultEventParameters(Bundle defaultEventParameters, v9_2 metadataParcel);

  String getAppInstanceId(v9_2 metadataParcel);
}
