/*
 * Reads and writes a five-field billing address as a JSON object whose keys StreetName,
 * ApartmentUnitNo, City, State and ZipCode each hold a string. fromJson walks the object once,
 * matching each key against a prebuilt options table, storing its value and clearing one bit of an
 * int mask. The final mask chooses between the public five-argument constructor and a reflectively
 * found defaults constructor that fills in the absent fields. toJson writes the same five keys in
 * a fixed order from the getters. A single string adapter, obtained from Moshi at construction,
 * serves every field in both directions.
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

public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformation_BillingAddressJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> {
    /**
     * Looked up lazily on the first read that lacks a key, then reused so later partial objects
     * skip the reflective lookup. It is volatile so other threads see the stored reference; two
     * threads racing on first use each store the same constructor.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> constructorRef;
    /**
     * The order matters: selectName returns 0 to 4 in this order, and fromJson ties each index to
     * one field and one mask bit.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformation_BillingAddressJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("StreetName", "ApartmentUnitNo", "City", "State", "ZipCode");
        this.options = of;
        // One adapter is enough because all five fields are plain Strings with no qualifier
        // annotations, which is why the set is empty.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "streetName");
        this.stringAdapter = adapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> constructor;
            reader.beginObject();
            // Both masks start at -1, so all bits are set; a set bit means that field's key has
            // not been read yet. i2 is the working mask, and i is synced to it after each known
            // key.
            int i = -1;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            int i2 = -1;
            while (reader.hasNext()) {
                // Gives the key's index in options, or -1 for an unlisted key. An unlisted key has
                // both its name and its value skipped, so unknown keys are ignored.
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = this.stringAdapter.fromJson(reader);
                        // Clears bit 0. A repeated key overwrites the earlier value and clears a
                        // bit that is already clear, so the last value wins.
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
                        i2 &= -17;
                    }
                    i = i2;
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -32 is -1 with bits 0 through 4 cleared, so all five keys were present, even if some
            // held JSON null. In that case the plain constructor receives the values as read.
            if (i2 == -32) {
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress(str, str2, str3, str4, str5);
            }
            // Reaching here means some bit is still set. For example, reading only StreetName and
            // City gives -1 & -2 & -5 = -6, which leaves bits 1, 3 and 4 set for ApartmentUnitNo,
            // State and ZipCode.
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // This is Kotlin's synthetic defaults constructor: the five values, then the int
                // mask, then a marker type. Each set mask bit makes it use that parameter's
                // declared default in place of the null passed here.
                Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> declaredConstructor = MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            } else {
                constructor = constructor2;
            }
            // The trailing null fills the marker parameter.
            Object newInstance = constructor.newInstance(str, str2, str3, str4, str5, Integer.valueOf(i2), null);
            return (MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress) newInstance;
        } catch (Throwable thrown) {
            // Anything thrown, including NoSuchMethodException or an InvocationTargetException
            // wrapping an error from the constructor, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress billingAddress) throws IOException {
        // A null address fails fast with NullPointerException; nullable values need the nullSafe()
        // wrapper around this adapter.
        Objects.requireNonNull(billingAddress, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All five keys are written on every call, in the same order as options, whatever the
        // field values are.
        writer.name("StreetName");
        this.stringAdapter.toJson(writer, billingAddress.getStreetName());
        writer.name("ApartmentUnitNo");
        this.stringAdapter.toJson(writer, billingAddress.getApartmentUnitNo());
        writer.name("City");
        this.stringAdapter.toJson(writer, billingAddress.getCity());
        writer.name("State");
        this.stringAdapter.toJson(writer, billingAddress.getState());
        writer.name("ZipCode");
        this.stringAdapter.toJson(writer, billingAddress.getZipCode());
        writer.endObject();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        // The capacity only presizes the buffer for the fixed label and has no effect on the
        // returned text.
        StringBuilder sb = new StringBuilder(112);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    // Rethrows checked reflection and I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
