/*
 * Converts PaymentArrangementEntity.CustomerInfo to and from a JSON object with two boolean keys,
 * PAEligibility and hasPABilled. PAEligibility goes through an adapter chosen by the
 * ForceToBoolean qualifier read from a field; hasPABilled goes through a plain boolean adapter.
 * fromJson records in a bitmask which keys it has read. When both were read, it calls the
 * two-argument constructor directly. Otherwise it calls, by reflection, a constructor that also
 * takes the mask, so the class can supply defaults, and it caches that constructor.
 */
package com.draratix.mobile.service.entity;

import com.draratix.mobile.service.ForceToBoolean;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class PaymentArrangementEntity_CustomerInfoJsonAdapter
extends JsonAdapter<PaymentArrangementEntity.CustomerInfo> {
    /**
     * Filled on the first read that lacks a key, then reused. Because the field is volatile, a
     * thread that sees it set sees the finished reference. Two first reads running at once may
     * each look it up, and either result is stored.
     */
    private volatile Constructor<PaymentArrangementEntity.CustomerInfo> constructorRef;
    private final JsonReader.Options options;
    /**
     * The annotation on this field is read back by name in the constructor to pick the qualified
     * adapter, so renaming the field or dropping the annotation changes which adapter handles
     * PAEligibility.
     */
    @ForceToBoolean
    private final JsonAdapter<Boolean> booleanAtForceToBooleanAdapter;
    /**
     * Plain adapter for the primitive boolean type, used only for hasPABilled.
     */
    private final JsonAdapter<Boolean> hasPABilledAdapter;

    public PaymentArrangementEntity_CustomerInfoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position 0 is PAEligibility, which feeds the constructor's first parameter, named
        // isDpaEligible in lookups and errors; position 1 is hasPABilled.
        JsonReader.Options jsonOptions = JsonReader.Options.of("PAEligibility", "hasPABilled");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"PAEligibility\", \"hasPABilled\")");
        this.options = jsonOptions;
        // Both adapters are looked up for the primitive boolean type; they differ only in the
        // qualifier set passed.
        Class<Boolean> booleanType = boolean.class;
        // the qualifier annotations are read from the field declared above
        JsonAdapter<Boolean> jsonAdapter = moshi.adapter(booleanType,
                Types.getFieldJsonQualifierAnnotations(PaymentArrangementEntity_CustomerInfoJsonAdapter.class, "booleanAtForceToBooleanAdapter"),
                "isDpaEligible");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,\n      \"booleanAtForceToBooleanAdapter\"), \"isDpaEligible\")");
        this.booleanAtForceToBooleanAdapter = jsonAdapter;
        JsonAdapter<Boolean> jsonAdapter2 = moshi.adapter(booleanType, SetsKt.emptySet(), "hasPABilled");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"hasPABilled\")");
        this.hasPABilledAdapter = jsonAdapter2;
    }

    @Override
    public PaymentArrangementEntity.CustomerInfo fromJson(JsonReader reader) throws java.io.IOException {
        // Any failure inside, including reflection exceptions, is rethrown unchanged by the catch
        // at the end rather than wrapped.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Both values start as Boolean.FALSE, so a key that never appears still has a non-null
            // value to pass. Its set mask bit then leaves the choice of value to the class's
            // default.
            Boolean isDpaEligible = Boolean.FALSE;
            reader.beginObject();
            Boolean hasPABilled = isDpaEligible;
            // one bit per defaulted parameter, cleared once its value has been read
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                if (index == 0) {
                    isDpaEligible = this.booleanAtForceToBooleanAdapter.fromJson(reader);
                    // Only an explicit null is rejected; a missing key is not an error and is left
                    // to the default.
                    if (isDpaEligible == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("isDpaEligible", "PAEligibility", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"isDpaEligible\", \"PAEligibility\", reader)");
                        throw jsonDataException;
                    }
                    // Bit 0 stands for PAEligibility and bit 1 for hasPABilled. A repeated key
                    // clears the same bit again, so duplicates leave the mask unchanged and the
                    // last value wins.
                    mask &= ~1;
                } else if (index == 1) {
                    hasPABilled = this.hasPABilledAdapter.fromJson(reader);
                    if (hasPABilled == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("hasPABilled", "hasPABilled", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"hasPABilled\",\n              \"hasPABilled\", reader)");
                        throw jsonDataException;
                    }
                    mask &= ~2;
                }
            }
            reader.endObject();
            // -1 with bits 0 and 1 cleared is -4 (binary ...11100), so this path runs only when
            // both keys were read. With only PAEligibility present the mask is -2, and the
            // reflective path below runs instead.
            if (mask == -4) {
                return new PaymentArrangementEntity.CustomerInfo(isDpaEligible.booleanValue(), hasPABilled.booleanValue());
            }
            // The volatile field is read once into a local, so the null check and the call use the
            // same reference.
            Constructor<PaymentArrangementEntity.CustomerInfo> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The signature is the two booleans, the int mask and Moshi's marker type. If the
                // class declares no constructor with exactly these parameters,
                // NoSuchMethodException reaches the caller through the catch.
                localConstructor = PaymentArrangementEntity.CustomerInfo.class
                        .getDeclaredConstructor(boolean.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PaymentArrangementEntity.CustomerInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // The marker argument is null. For a parameter whose mask bit is still set, the
            // constructor uses its default instead of the FALSE placeholder.
            Object instance = localConstructor.newInstance(isDpaEligible, hasPABilled, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          isDpaEligible,\n          hasPABilled,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (PaymentArrangementEntity.CustomerInfo) instance;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement never executes; it only lets the
            // method end without a return value.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PaymentArrangementEntity.CustomerInfo value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("PAEligibility");
        this.booleanAtForceToBooleanAdapter.toJson(writer, value.getPaEligible());
        writer.name("hasPABilled");
        this.hasPABilledAdapter.toJson(writer, value.getPaBilled());
        writer.endObject();
    }

    /**
     * Returns a fixed label naming the target type.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("PaymentArrangementEntity.CustomerInfo");
        stringBuilder.append(')');
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // rethrows any throwable unchanged, without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time, and the
        // original throwable, checked or not, leaves as it is.
        throw (T) thrown;
    }
}
