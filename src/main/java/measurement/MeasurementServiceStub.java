package measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.k9_2;
import com.google.android.gms.measurement.internal.s_2;
import com.google.android.gms.measurement.internal.v9_2;

import java.util.List;

/**
 * Server side of the binder interface. Both ends must use exactly this interface name.
 */
public abstract class MeasurementServiceStub extends p0_2 implements MeasurementService {

  public MeasurementServiceStub() {
    super("com.google.android.gms.measurement.internal.IMeasurementService");
  }

  @Override
  protected final boolean h(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        // Parcel reads are sequential, so reordering any read changes which value lands in which
        // parameter.
        initialize(q0_2.c(data, s_2.CREATOR),
                q0_2.c(data, v9_2.CREATOR));
        // The no-exception status is written before any result, in the order the reply is read.
        reply.writeNoException();
        break;
      case 2:
      {
        logEvent(q0_2.c(data, k9_2.CREATOR),
                q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        break;
      }
      case 4:
      {
        beginSession(
                q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        break;
      }
      case 5:
      {
        // After the parcel come two strings: appId, then propertyName.
        setUserProperty(q0_2.c(data, s_2.CREATOR),
                data.readString(),
                data.readString());
        reply.writeNoException();
        break;
      }
      case 6:
      {
        endSession(
                q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        break;
      }
      case 7:
      {
        List<k9_2> result =
                getUserProperties(q0_2.c(data, v9_2.CREATOR),
                        q0_2.a(data));
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 9:
      {
        byte[] result =
                exportData(q0_2.c(data, s_2.CREATOR),
                        data.readString());
        reply.writeNoException();
        reply.writeByteArray(result);
        break;
      }
      case 10:
      {
        logTimedEvent(data.readLong(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        break;
      }
      case 11:
      {
        String result =
                getAppInstanceId(q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        reply.writeString(result);
        break;
      }
      case 12:
      {
        setConditionalUserProperty(q0_2.c(data, b_2.CREATOR),
                q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        break;
      }
      case 13:
      {
        clearConditionalUserProperty(q0_2.c(data, b_2.CREATOR));
        reply.writeNoException();
        break;
      }
      case 14:
      {
        // Wire order is two strings, then the flag, then the metadata parcel, matching the
        // interface's parameter order.
        List<k9_2> result =
                getUserPropertiesForApp(
                        data.readString(), data.readString(),
                        q0_2.a(data),
                        q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 15:
      {
        List<k9_2> result =
                getUserPropertiesByOrigin(
                        data.readString(), data.readString(), data.readString(),
                        q0_2.a(data));
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 16:
      {
        // The third argument is the v9_2 parcel, whatever its parameter name.
        List<b_2> result =
                getConditionalUserProperties(data.readString(), data.readString(),
                        q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 17:
      {
        List<b_2> result =
                getConditionalUserPropertiesByOrigin(
                        data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        reply.writeTypedList(result);
        break;
      }
      case 18:
      {
        resetAnalyticsData(q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        break;
      }
      case 19:
      {
        setDefaultEventParameters(
                q0_2.c(data, Bundle.CREATOR),
                q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        break;
      }
      case 20:
      {
        upload(
                q0_2.c(data, v9_2.CREATOR));
        reply.writeNoException();
        break;
      }
      default:
        {
          return false;
        }
    }
    // true marks the transaction as handled.
    return true;
  }
}
