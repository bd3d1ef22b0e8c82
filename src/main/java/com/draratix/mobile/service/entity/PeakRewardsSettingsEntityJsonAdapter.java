/*
 * Turns PeakRewardsSettingsEntity into a JSON object and back. The constructor fetches a String
 * adapter reused for temp, mode and fan, a primitive boolean adapter for hold and a nullable
 * Boolean adapter for isDefaults. Writing emits the five keys in a fixed order. Reading accepts
 * them in any order and skips unknown keys. It throws JsonDataException when temp, mode, fan or
 * hold is null or absent, while isDefaults may be either.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PeakRewardsSettingsEntityJsonAdapter extends JsonAdapter<PeakRewardsSettingsEntity> {
    /**
     * selectName maps temp, mode, fan, hold and isDefaults to 0 through 4, and any other key to
     * -1. The nested index tests in fromJson rely on this order.
     */
    private final JsonReader.Options options;
    /**
     * Two Boolean adapters are kept. This one is requested for the primitive Boolean.TYPE and
     * serves the required hold; the other is for the boxed type and serves the optional
     * isDefaults.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Boolean> isDefaultsAdapter;
    /**
     * This one adapter is shared by temp, mode and fan.
     */
    private final JsonAdapter<String> stringAdapter;

    public PeakRewardsSettingsEntityJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("temp", "mode", "fan", "hold", "isDefaults");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"temp\", \"mode\", \"fan\", \"hold\",\n      \"isDefaults\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "temp");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"temp\")");
        this.stringAdapter = adapter;
        JsonAdapter<Boolean> holdAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "hold");
        Intrinsics.checkNotNullExpressionValue(holdAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"hold\")");
        this.booleanAdapter = holdAdapter;
        JsonAdapter<Boolean> isDefaultsAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isDefaults");
        Intrinsics.checkNotNullExpressionValue(isDefaultsAdapter, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"isDefaults\")");
        this.isDefaultsAdapter = isDefaultsAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, PeakRewardsSettingsEntity peakRewardsSettingsEntity) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is rejected with NullPointerException; nullSafe() is the Moshi wrapper for
        // writing JSON null.
        Objects.requireNonNull(peakRewardsSettingsEntity, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("temp");
        this.stringAdapter.toJson(writer, peakRewardsSettingsEntity.getTemp());
        writer.name("mode");
        this.stringAdapter.toJson(writer, peakRewardsSettingsEntity.getMode());
        writer.name("fan");
        this.stringAdapter.toJson(writer, peakRewardsSettingsEntity.getFan());
        writer.name("hold");
        // The primitive hold is boxed for the adapter, so this key always carries true or false.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(peakRewardsSettingsEntity.getHold()));
        writer.name("isDefaults");
        this.isDefaultsAdapter.toJson(writer, peakRewardsSettingsEntity.getIsDefaults());
        writer.endObject();
    }

    @Override
    public PeakRewardsSettingsEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String temp = null;
        String mode = null;
        String fan = null;
        Boolean isDefaults = null;
        // hold is boxed here, unlike in the entity, so null can mean the key was never seen.
        Boolean hold = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // For an unknown key, name and value are skipped together so the reader stays on the
            // next key.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            // A null hold fails at once with unexpectedNull. isDefaults, at index
                            // 4, is the only key read without such a check.
                            hold = this.booleanAdapter.fromJson(reader);
                            if (hold == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("hold", "hold", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"hold\", \"hold\",\n            reader)");
                                throw unexpectedNull;
                            }
                        } else if (index == 4) {
                            isDefaults = this.isDefaultsAdapter.fromJson(reader);
                        }
                    } else {
                        fan = this.stringAdapter.fromJson(reader);
                        if (fan == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("fan", "fan", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"fan\", \"fan\", reader)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    mode = this.stringAdapter.fromJson(reader);
                    if (mode == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("mode", "mode", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"mode\", \"mode\",\n            reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                temp = this.stringAdapter.fromJson(reader);
                if (temp == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("temp", "temp", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"temp\", \"temp\",\n            reader)");
                    throw unexpectedNull;
                }
            }
        }
        // After the object is closed, the required keys are checked in the order temp, mode, fan,
        // hold, and the first absent one is reported. For example, an object holding only hold
        // fails on temp.
        reader.endObject();
        if (temp == null) {
            JsonDataException missingProperty = Util.missingProperty("temp", "temp", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"temp\", \"temp\", reader)");
            throw missingProperty;
        } else if (mode == null) {
            JsonDataException missingProperty = Util.missingProperty("mode", "mode", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"mode\", \"mode\", reader)");
            throw missingProperty;
        } else if (fan == null) {
            JsonDataException missingProperty = Util.missingProperty("fan", "fan", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"fan\", \"fan\", reader)");
            throw missingProperty;
        } else if (hold != null) {
            // hold is unboxed only here, after the checks above guarantee it was read.
            return new PeakRewardsSettingsEntity(temp, mode, fan, hold.booleanValue(), isDefaults);
        } else {
            JsonDataException missingProperty = Util.missingProperty("hold", "hold", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"hold\", \"hold\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public String toString() {
        // 47 matches the output length (21 + 25 + 1), so the builder is sized exactly.
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PeakRewardsSettingsEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
