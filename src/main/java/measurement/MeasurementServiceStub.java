/*
 * Abstract Binder stub that unpacks measurement-service transactions and forwards them to the
 * MeasurementService methods a subclass implements. The constructor hands zzc the interface
 * descriptor string. zza maps each transaction code to one method, reads that method's arguments
 * from data and writes the reply. Codes 3 and 8, and any unknown code, are not handled and return
 * false; every handled code returns true.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.gms.measurement.internal.zzkh;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzn;

import java.util.List;

public abstract class MeasurementServiceStub extends zzc implements MeasurementService {

  public MeasurementServiceStub() {
    super("com.google.android.gms.measurement.internal.IMeasurementService");
  }

  /**
   * Arguments are read in the exact order the caller wrote them; reordering any read shifts every
   * later value and corrupts the call.
   */
  @Override
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        initialize(zzb.zza(data, zzao.CREATOR),
                zzb.zza(data, zzn.CREATOR));
        // writeNoException goes before any result, since a Binder reply starts with the exception
        // header that the caller reads first.
        reply.writeNoException();
        break;
      case 2:
      {
        logEvent(zzb.zza(data, zzkh.CREATOR),
                zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        break;
      }
      case 4:
      {
        beginSession(
                zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        break;
      }
      case 5:
      {
        // The property parcel comes first, then the appId and propertyName strings.
        setUserProperty(zzb.zza(data, zzao.CREATOR),
                data.readString(),
                data.readString());
        reply.writeNoException();
        break;
      }
      case 6:
      {
        endSession(
                zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        break;
      }
      case 7:
      {
        // zzb.zza without a CREATOR supplies the boolean includeDisabled argument.
        List<zzkh> result =
                getUserProperties(zzb.zza(data, zzn.CREATOR),
                        zzb.zza(data));
        reply.writeNoException();
        // Written with writeTypedList, so the caller reads the list back with the element type's
        // CREATOR.
        reply.writeTypedList(result);
        break;
      }
      case 9:
      {
        byte[] result =
                exportData(zzb.zza(data, zzao.CREATOR),
                        data.readString());
        reply.writeNoException();
        reply.writeByteArray(result);
        break;
      }
      case 10:
      {
        // Reads the long timestamp first, then the source, event and appId strings.
        logTimedEvent(data.readLong(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        break;
      }
      case 11:
      {
        String result =
                getAppInstanceId(zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        reply.writeString(result);
        break;
      }
      case 12:
      {
        setConditionalUserProperty(zzb.zza(data, zzw.CREATOR),
                zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        break;
      }
      case 13:
      {
        clearConditionalUserProperty(zzb.zza(data, zzw.CREATOR));
        reply.writeNoException();
        break;
      }
      case 14:
      {
        // Two strings, then the boolean, then the metadata parcel, matching the parameter order.
        List<zzkh> result =
                getUserPropertiesForApp(
                        data.readString(), data.readString(),
                        zzb.zza(data),
                        zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 15:
      {
        // Three strings come before the boolean here, with no metadata parcel.
        List<zzkh> result =
                getUserPropertiesByOrigin(
                        data.readString(), data.readString(), data.readString(),
                        zzb.zza(data));
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 16:
      {
        // The third argument is the zzn parcel, whatever its parameter name.
        List<zzw> result =
                getConditionalUserProperties(data.readString(), data.readString(),
                        zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 17:
      {
        List<zzw> result =
                getConditionalUserPropertiesByOrigin(
                        data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 18:
      {
        resetAnalyticsData(zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        break;
      }
      case 19:
      {
        // The Bundle is rebuilt with Bundle.CREATOR before the metadata parcel is read.
        setDefaultEventParameters(
                zzb.zza(data, Bundle.CREATOR),
                zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        break;
      }
      case 20:
      {
        upload(
                zzb.zza(data, zzn.CREATOR));
        reply.writeNoException();
        break;
      }
      default:
        {
          // False tells the caller that this code was not handled here.
          return false;
        }
    }
    return true;
  }
}
