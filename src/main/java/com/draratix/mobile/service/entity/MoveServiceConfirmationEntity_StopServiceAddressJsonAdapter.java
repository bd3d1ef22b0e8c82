/*
 * Converts between JSON objects and StopServiceAddress values with Moshi. The constructor builds
 * the key table and one String adapter a single time. fromJson walks the object, matches each key
 * against the table and records in a bit mask which of the seven fields it saw. When all seven
 * were seen it uses the plain constructor; otherwise it uses a cached reflective constructor that
 * takes the mask. toJson writes the same seven keys back in table order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for {@link MoveServiceConfirmationEntity.StopServiceAddress}.
 */
public final class MoveServiceConfirmationEntity_StopServiceAddressJsonAdapter extends JsonAdapter<MoveServiceConfirmationEntity.StopServiceAddress> {
    /**
     * Key table for selectName. A key's index here is both the case number fromJson switches on
     * and the mask bit that key clears, so reordering it changes both.
     */
    private final JsonReader.Options options;

    /**
     * One adapter serves all seven fields, since each of them is a String.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Reflective constructor that also takes the field mask. It is looked up on first need and
     * then reused. It is volatile so other threads see the stored reference; two threads racing
     * here only repeat the lookup and store an equal result.
     */
    private volatile Constructor<MoveServiceConfirmationEntity.StopServiceAddress> constructorRef;

    public MoveServiceConfirmationEntity_StopServiceAddressJsonAdapter(Moshi moshi) {
        Set<Annotation> emptySet;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("Address", "StreetName", "City", "State", "ZipCode", "PremiseID", "AccountNumber");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"Address\", \"StreetName\", \"City\",\n      \"State\", \"ZipCode\", \"PremiseID\", \"AccountNumber\")");
        this.options = of;
        emptySet = SetsKt.emptySet();
        JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "address");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"address\")");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        String sb = new StringBuilder(70).append("GeneratedJsonAdapter(")
                .append("MoveServiceConfirmationEntity.StopServiceAddress").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MoveServiceConfirmationEntity.StopServiceAddress fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // The mask starts with every bit set. Reading the key at index k clears bit k, so the
            // bits still set at the end mark the fields absent from the JSON.
            int i = -1;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            String str7 = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Keys not in the table are skipped together with their values, whatever their
                    // shape.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A null returned here is kept and still clears the bit, so it counts as
                        // present. A repeated key overwrites the earlier value.
                        str = this.stringAdapter.fromJson(reader);
                        i &= -2;
                        break;
                    case 1:
                        str2 = this.stringAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        str3 = this.stringAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        str4 = this.stringAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        str5 = this.stringAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        str6 = this.stringAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        str7 = this.stringAdapter.fromJson(reader);
                        i &= -65;
                        break;
                }
            }
            reader.endObject();
            // -128 is -1 with its low seven bits cleared, which happens only when all seven keys
            // appeared. For example, Address and City alone give -1 & -2 & -5 = -6. That takes the
            // reflective path below, with bits 1, 3, 4, 5 and 6 still set.
            if (i == -128) {
                return new MoveServiceConfirmationEntity.StopServiceAddress(str, str2, str3, str4, str5, str6, str7);
            }
            Constructor<MoveServiceConfirmationEntity.StopServiceAddress> constructor = this.constructorRef;
            if (constructor == null) {
                // This constructor takes the seven values, then the int mask, then a marker
                // argument passed as null. Under the Kotlin default-argument convention, each set
                // bit makes the class use its own default for that parameter.
                Constructor<MoveServiceConfirmationEntity.StopServiceAddress> declaredConstructor = MoveServiceConfirmationEntity.StopServiceAddress.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "MoveServiceConfirmationEntity.StopServiceAddress::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
                constructor = declaredConstructor;
            }
            MoveServiceConfirmationEntity.StopServiceAddress newInstance = constructor.newInstance(str, str2, str3, str4, str5, str6, str7, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          address,\n          streetName,\n          city,\n          state,\n          zipCode,\n          premiseID,\n          accountNumber,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Reader errors and reflection failures both leave here unchanged rather than wrapped
            // in another exception.
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MoveServiceConfirmationEntity.StopServiceAddress stopServiceAddress) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException before anything is written.
        Objects.requireNonNull(stopServiceAddress, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All seven keys are written on every call, in table order. Each value goes to
        // stringAdapter even when it is null.
        writer.beginObject();
        writer.name("Address");
        this.stringAdapter.toJson(writer, stopServiceAddress.getAddress());
        writer.name("StreetName");
        this.stringAdapter.toJson(writer, stopServiceAddress.getStreetName());
        writer.name("City");
        this.stringAdapter.toJson(writer, stopServiceAddress.getCity());
        writer.name("State");
        this.stringAdapter.toJson(writer, stopServiceAddress.getState());
        writer.name("ZipCode");
        this.stringAdapter.toJson(writer, stopServiceAddress.getZipCode());
        writer.name("PremiseID");
        this.stringAdapter.toJson(writer, stopServiceAddress.getPremiseID());
        writer.name("AccountNumber");
        this.stringAdapter.toJson(writer, stopServiceAddress.getAccountNumber());
        writer.endObject();
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
