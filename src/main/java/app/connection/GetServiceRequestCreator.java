/*
 * Rebuilds a GetServiceRequest from a safe-parcel encoded Parcel. The object header is validated
 * first to find where this object's payload ends. Field headers are then read one by one, and each
 * field id selects a typed reader. The collected values go to the GetServiceRequest constructor.
 * Fields that never appear keep their defaults of null, 0 or false, and unknown ids are skipped so
 * extra fields do not stop decoding.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.common.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetServiceRequestCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end is the absolute parcel position where this object's fields stop, so the loop below
        // reads until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] features = null;
        Feature[] otherFeatures = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        String text = null;
        IBinder binder = null;
        boolean flag = false;
        int lastInt = 0;
        // Fields may arrive in any order; each header carries both the field id and the size used
        // to read or skip it.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                // There is no case for id 9, so a field with that id falls to default and is
                // skipped.
                case 10:
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    otherFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    lastInt = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by the size in the header keeps the position aligned on the next
                    // field's header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at end, so a field whose size ran past the
        // object's payload is caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order; for example, a parcel holding only field 4 yields text
        // set, all ints 0, flag false and every other reference null.
        return new GetServiceRequest(firstInt, secondInt, thirdInt, text, binder, scopes, bundle, account, features, otherFeatures, flag, lastInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
