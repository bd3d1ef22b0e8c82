/*
 * Binder interface for a measurement service, covering sessions, events, user and conditional user
 * properties, data export, upload, reset, default event parameters and the instance id. Its
 * arguments are Play services parcel types. MeasurementServiceStub turns incoming transactions
 * into calls on these methods.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzw;
import com.google.android.gms.measurement.internal.zzkh;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzn;

import java.util.List;

public interface MeasurementService extends IInterface {

  void beginSession(zzn appMetadata);

  void endSession(zzn appMetadata);

  void initialize(zzao eventParcel, zzn appMetadata);

  void logEvent(zzkh eventParcel, zzn appMetadata);

  /**
   * Reached from transaction 10 with a long timestamp, then three strings in this order.
   */
  void logTimedEvent(long eventOriginTs, String source, String event, String appId);

  void setUserProperty(zzao property, String appId, String propertyName);

  void clearConditionalUserProperty(zzw conditionalUserProperty);

  List<zzkh> getUserPropertiesForApp(
          String appName, String propertyKeyPattern, boolean includeDisabled, zzn appMetadata);

  List<zzkh> getUserProperties(zzn appMetadata, boolean includeDisabled);

  List<zzkh> getUserPropertiesByOrigin(
          String appId, String propertyKeyPattern, String origin, boolean includeDisabled);

  void setConditionalUserProperty(zzw conditionalUserProperty, zzn appMetadata);

  List<zzw> getConditionalUserProperties(String appId, String origin, zzn additionalAppId);

  List<zzw> getConditionalUserPropertiesByOrigin(
          String appId, String origin, String propertyKeyPattern);

  /**
   * The result goes back to the caller as a byte array through transaction 9.
   */
  byte[] exportData(zzao eventParcel, String appId);

  void upload(zzn metadataParcel);

  void resetAnalyticsData(zzn metadataParcel);

  void setDefaultEventParameters(Bundle defaultEventParameters, zzn metadataParcel);

  String getAppInstanceId(zzn metadataParcel);
}
