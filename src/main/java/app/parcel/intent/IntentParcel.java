/*
 * Wraps an Intent so it can be written to a Parcel in the safe-parcel format, storing it as field
 * 1 inside an object header that IntentParcelCreator reads back.
 */
package app.parcel.intent;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * IntentParcel implements parcelable for intent objects
 */
public final class IntentParcel extends AbstractSafeParcelable {
    public final static Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();
    private Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObject = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the id IntentParcelCreator looks for. With the last argument
        // false, a null intent is left out instead of being written as null, and the reader then
        // yields a null intent.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObject);
    }
}
