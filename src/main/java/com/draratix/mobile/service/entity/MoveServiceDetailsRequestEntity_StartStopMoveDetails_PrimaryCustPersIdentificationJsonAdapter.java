/*
 * Maps a customer's personal identification record to and from a JSON object with five string
 * keys: DateOfBirth, SSNNumber, EmploymentStatus, DriverLicenseNumber and
 * StateOfIssueDriverLincense. fromJson consumes the object in a single pass, saving each
 * recognised value and clearing that key's bit in an int mask. It then constructs the record
 * directly when all five keys were seen, or otherwise through a cached reflective constructor that
 * supplies defaults. toJson emits the five keys in fixed order from the getters. One string
 * adapter from Moshi handles every field.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustPersIdentificationJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification> {
    /**
     * Found by reflection only when a read misses a key, then cached; volatile so the stored
     * reference is visible to other threads.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification> constructorRef;
    /**
     * The position of each name fixes the index selectName returns and the mask bit that fromJson
     * clears for it, from 0 for DateOfBirth to 4 for StateOfIssueDriverLincense.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustPersIdentificationJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("DateOfBirth", "SSNNumber", "EmploymentStatus", "DriverLicenseNumber", "StateOfIssueDriverLincense");
        this.options = of;
        // All five fields share this adapter because each is an unannotated String.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "dateOfBirth");
        this.stringAdapter = adapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification> constructor;
            reader.beginObject();
            // Starting at -1 sets every bit, meaning no field has been read yet. i2 accumulates
            // the cleared bits and i is copied from it after each matched key.
            int i = -1;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            int i2 = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // Keys outside the table return -1 and have their name and value skipped, so extra
                // server fields do not break parsing.
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = this.stringAdapter.fromJson(reader);
                        // Clears bit 0 for DateOfBirth. If a key repeats, the later value replaces
                        // the earlier one and the mask is unchanged.
                        i2 = i & -2;
                    } else if (selectName == 1) {
                        str2 = this.stringAdapter.fromJson(reader);
                        i2 &= -3;
                    } else if (selectName == 2) {
                        str3 = this.stringAdapter.fromJson(reader);
                        i2 &= -5;
                    } else if (selectName == 3) {
                        str4 = this.stringAdapter.fromJson(reader);
                        i2 &= -9;
                    } else if (selectName == 4) {
                        str5 = this.stringAdapter.fromJson(reader);
                        // -17 clears bit 4, the last of the five.
                        i2 &= -17;
                    }
                    i = i2;
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Equality with -32 means bits 0 to 4 are all clear, so every key was present, even if
            // some held JSON null.
            if (i2 == -32) {
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification(str, str2, str3, str4, str5);
            }
            // Some key was missing. For example, reading only DateOfBirth and SSNNumber gives -1 &
            // -2 & -3 = -4, which leaves bits 2, 3 and 4 set for the last three fields.
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // The synthetic Kotlin constructor takes the five values, the mask and a marker,
                // and substitutes declared defaults for the parameters whose bits are set.
                Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification> declaredConstructor = MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            } else {
                constructor = constructor2;
            }
            // The marker argument is always passed as null.
            Object newInstance = constructor.newInstance(str, str2, str3, str4, str5, Integer.valueOf(i2), null);
            return (MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification) newInstance;
        } catch (Throwable thrown) {
            // Failures from reading, lookup or the constructor itself (the last wrapped in
            // InvocationTargetException) are rethrown without a checked wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification primaryCustPersIdentification) throws IOException {
        // Rejects a null record with NullPointerException; callers with nullable values must wrap
        // this adapter with nullSafe().
        Objects.requireNonNull(primaryCustPersIdentification, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in the same order as options, and each getter's value is passed to the
        // string adapter as is.
        writer.name("DateOfBirth");
        this.stringAdapter.toJson(writer, primaryCustPersIdentification.getDateOfBirth());
        writer.name("SSNNumber");
        this.stringAdapter.toJson(writer, primaryCustPersIdentification.getSSNNumber());
        writer.name("EmploymentStatus");
        this.stringAdapter.toJson(writer, primaryCustPersIdentification.getEmploymentStatus());
        writer.name("DriverLicenseNumber");
        this.stringAdapter.toJson(writer, primaryCustPersIdentification.getDriverLicenseNumber());
        writer.name("StateOfIssueDriverLincense");
        this.stringAdapter.toJson(writer, primaryCustPersIdentification.getStateOfIssueDriverLincense());
        writer.endObject();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        // The capacity is only a size hint for the fixed label.
        StringBuilder sb = new StringBuilder(104);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    // Rethrows checked reflection and I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
