/*
 * Moshi adapter for AlertLanguageEntity, which maps a single required string key, language.
 * fromJson skips every other key and accepts the object only if language is present and non-null;
 * toJson writes just that key back.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class AlertLanguageEntityJsonAdapter extends JsonAdapter<AlertLanguageEntity> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public AlertLanguageEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // With only one name in the table, selectName can return only 0 or -1.
        JsonReader.Options options = JsonReader.Options.of("language");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"language\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "language");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"language\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        // 41 is the exact result length: 20 for GeneratedJsonAdapter, 19 for AlertLanguageEntity,
        // plus two parentheses.
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("AlertLanguageEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public AlertLanguageEntity fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String language = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // The assignment inside the condition reads the value and tests it for null in one
                // step. An explicit null throws here, while a missing key is detected later. If
                // the key repeats, the last value is the one kept.
                if (index == 0 && (language = this.stringAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("language", "language", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"language\",\n            \"language\", reader)");
                    throw unexpectedNull;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A null at this point can only mean the key never appeared, because a null value would
        // already have thrown inside the loop.
        if (language != null) {
            return new AlertLanguageEntity(language);
        }
        JsonDataException missingProperty = Util.missingProperty("language", "language", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"language\", \"language\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, AlertLanguageEntity alertLanguageEntity) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity throws NullPointerException instead of writing a JSON null; the nullSafe()
        // wrapper is the way to write one.
        if (alertLanguageEntity != null) {
            writer.beginObject();
            writer.name("language");
            this.stringAdapter.toJson(writer, alertLanguageEntity.getLanguage());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
