/*
 * Reads and writes MeterInfo, where all three keys, meterID, meterType and isResidential, are
 * required and non-null. A null value fails as soon as it is read, and an absent key fails after
 * the object closes. With no optional parameters, fromJson needs no mask or reflective constructor
 * and always calls the three-argument constructor directly. toJson writes the three keys in table
 * order.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class MeterInfoJsonAdapter extends JsonAdapter<MeterInfo> {

    /**
     * Name order sets the indexes fromJson tests: 0 is meterID, 1 is meterType and 2 is
     * isResidential.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    public MeterInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("meterID", "meterType", "isResidential");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"meterID\", \"meterType\",\n      \"isResidential\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "meterID");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"meterID\")");
        this.stringAdapter = stringAdapter;
        // Requested for the primitive boolean type; fromJson still receives its result as a boxed
        // Boolean.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "isResidential");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isResidential\")");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public String toString() {
        StringBuilder capacity = new StringBuilder(31);
        String sb = capacity.append("GeneratedJsonAdapter(").append("MeterInfo").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override
    public MeterInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String meterId = null;
        String meterType = null;
        // Kept boxed so that null means the key has not been seen yet, which the checks after
        // endObject rely on.
        Boolean isResidential = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown keys are dropped together with their values.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                meterId = this.stringAdapter.fromJson(reader);
                // A key that is present but yields null fails here with unexpectedNull. The same
                // key being absent is reported only after the loop, with missingProperty.
                if (meterId == null) {
                    JsonDataException exception = Util.unexpectedNull("meterID", "meterID", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"meterID\",\n            \"meterID\", reader)");
                    throw exception;
                }
            } else if (index == 1) {
                meterType = this.stringAdapter.fromJson(reader);
                if (meterType == null) {
                    JsonDataException exception = Util.unexpectedNull("meterType", "meterType", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"meterType\",\n            \"meterType\", reader)");
                    throw exception;
                }
            } else if (index == 2) {
                isResidential = this.booleanAdapter.fromJson(reader);
                if (isResidential == null) {
                    JsonDataException exception = Util.unexpectedNull("isResidential", "isResidential", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isResidential\", \"isResidential\", reader)");
                    throw exception;
                }
            }
        }
        reader.endObject();
        // The checks run in constructor order, so when several keys are missing only the first is
        // reported. Example: {"isResidential":true} fails with missing meterID, even though
        // meterType is absent too.
        if (meterId == null) {
            JsonDataException exception = Util.missingProperty("meterID", "meterID", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"meterID\", \"meterID\", reader)");
            throw exception;
        } else if (meterType == null) {
            JsonDataException exception = Util.missingProperty("meterType", "meterType", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"meterType\", \"meterType\", reader)");
            throw exception;
        } else if (isResidential != null) {
            // The flag is unboxed here; it is known to be non-null on this branch.
            return new MeterInfo(meterId, meterType, isResidential.booleanValue());
        } else {
            JsonDataException exception = Util.missingProperty("isResidential", "isResidential", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"isResidential\",\n            \"isResidential\", reader)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter writer, MeterInfo value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null MeterInfo throws instead of producing JSON null; wrap the adapter with nullSafe()
        // for nullable values.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("meterID");
        this.stringAdapter.toJson(writer, value_.getMeterId());
        writer.name("meterType");
        this.stringAdapter.toJson(writer, value_.getMeterType());
        writer.name("isResidential");
        // The primitive getter result is boxed because booleanAdapter works with Boolean objects.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getResidential()));
        writer.endObject();
    }
}
