/*
 * Converts between a JSON object with the keys StreetName, ApartmentUnitNo, City, State and
 * ZipCode and a BillingAddress value. The constructor builds a key table and one String adapter
 * that all five fields share. fromJson walks the object and records in a bit mask which keys
 * appeared. It calls the plain constructor when all five appeared, and otherwise a reflective
 * constructor that also takes the mask. toJson writes the five keys back in the same fixed order.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class ISUMDetailsEntity_StartStopMoveDetails_CustomerInformation_BillingAddressJsonAdapter extends JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress> {

    /**
     * The position of each name in this table is the index selectName returns in fromJson. The
     * case numbers there, and the bit each case clears, depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Filled on the first fromJson call that lacks a key, then reused. It is volatile so a value
     * stored by one thread is visible to others. If two threads race, both look up the same
     * constructor and either result may be stored.
     */
    private volatile Constructor<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress> constructorRef;

    public ISUMDetailsEntity_StartStopMoveDetails_CustomerInformation_BillingAddressJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("StreetName", "ApartmentUnitNo", "City", "State", "ZipCode");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"StreetName\", \"ApartmentUnitNo\",\n      \"City\", \"State\", \"ZipCode\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "streetName");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"streetName\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        StringBuilder capacity = new StringBuilder(95);
        String sb = capacity.append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override
    public ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress fromJson(JsonReader reader) throws java.io.IOException {
        // Anything thrown inside, including the checked exceptions from reflection, goes through
        // rethrow unchanged rather than wrapped.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String streetName = null;
            String apartmentUnitNo = null;
            String city = null;
            String state = null;
            String zipCode = null;
            // Bit i stands for key i of options. Starting at -1 sets every bit, so each parameter
            // counts as unsupplied until its key is read.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Keys not in options are dropped together with their values, so extra fields
                    // in the payload are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        streetName = this.stringAdapter.fromJson(reader);
                        // Clears bit 0 (-2 is ~1); each later case clears the next bit (-3 is ~2,
                        // -5 is ~4, -9 is ~8, -17 is ~16). The bit is cleared whatever value
                        // stringAdapter returns. A repeated key overwrites the earlier value and
                        // leaves its bit cleared.
                        mask0 &= -2;
                        break;
                    case 1:
                        apartmentUnitNo = this.stringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        city = this.stringAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        state = this.stringAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        zipCode = this.stringAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                }
            }
            reader.endObject();
            // -32 is ~31, meaning all five low bits are cleared and every key was present, so the
            // plain constructor gets the values exactly as read.
            if (mask0 == -32) {
                return new ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress(streetName, apartmentUnitNo, city, state, zipCode);
            }
            Constructor<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The trailing int parameter receives the mask, and the marker type tells this
                // constructor apart from the plain one. Example: if only ZipCode was absent, mask0
                // is -32 | 16 = -16, so bit 4 stays set for that parameter.
                localConstructor = ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }
            // The order must match the parameter list above; the final null fills the marker
            // parameter.
            Object[] objArray = {streetName, apartmentUnitNo, city, state, zipCode, Integer.valueOf(mask0), null};

            ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress newInstance = localConstructor.newInstance(objArray);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          streetName,\n          apartmentUnitNo,\n          city,\n          state,\n          zipCode,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected rather than written; the message points callers to nullSafe()
        // for values that may be null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every key is written whatever its content, in the same order options uses, so output
        // read back through fromJson clears all five bits.
        writer.beginObject();
        writer.name("StreetName");
        this.stringAdapter.toJson(writer, value_.getStreetName());
        writer.name("ApartmentUnitNo");
        this.stringAdapter.toJson(writer, value_.getApartmentUnitNo());
        writer.name("City");
        this.stringAdapter.toJson(writer, value_.getCity());
        writer.name("State");
        this.stringAdapter.toJson(writer, value_.getState());
        writer.name("ZipCode");
        this.stringAdapter.toJson(writer, value_.getZipCode());
        writer.endObject();
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
