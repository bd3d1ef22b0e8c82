/*
 * Converts between JSON and MoveServiceDetailsRequestEntity, whose only field is the
 * StartStopMoveDetails object. The constructor fetches the nested object's adapter from Moshi
 * once. fromJson and toJson both hand the inner object to that adapter and wrap it in a one-key
 * JSON object. There is no field mask or reflective constructor here: the key is required and must
 * not be null.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for {@link MoveServiceDetailsRequestEntity}.
 */
public final class MoveServiceDetailsRequestEntityJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity> {
    private final JsonReader.Options options;

    /**
     * Reading and writing of the nested object is delegated entirely to this adapter.
     */
    private final JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails> startStopMoveDetailsAdapter;

    public MoveServiceDetailsRequestEntityJsonAdapter(Moshi moshi) {
        Set<Annotation> emptySet;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("StartStopMoveDetails");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"StartStopMoveDetails\")");
        this.options = of;
        emptySet = SetsKt.emptySet();
        JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails> adapter = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.class, emptySet, "startStopMoveDetails");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails::class.java, emptySet(),\n      \"startStopMoveDetails\")");
        this.startStopMoveDetailsAdapter = adapter;
    }

    @Override
    public String toString() {
        String sb = new StringBuilder(53).append("GeneratedJsonAdapter(").append("MoveServiceDetailsRequestEntity")
                .append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MoveServiceDetailsRequestEntity fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Expects the reader to be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        MoveServiceDetailsRequestEntity.StartStopMoveDetails startStopMoveDetails = null;
        // A repeated key is read again and the later value wins. Any key other than
        // StartStopMoveDetails is skipped along with its value.
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                startStopMoveDetails = this.startStopMoveDetailsAdapter.fromJson(reader);
                // A null from the nested adapter, such as for an explicit JSON null, stops parsing
                // at once. It throws a JsonDataException that names both the field and the JSON
                // key.
                if (startStopMoveDetails == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("startStopMoveDetails", "StartStopMoveDetails", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"startStopMoveDetails\", \"StartStopMoveDetails\", reader)");
                    throw unexpectedNull;
                }
            } else {
                continue;
            }
        }
        reader.endObject();
        // Null at this point means the key never appeared. That throws a missing-property
        // JsonDataException instead of building an entity.
        if (startStopMoveDetails != null) {
            return new MoveServiceDetailsRequestEntity(startStopMoveDetails);
        }
        JsonDataException missingProperty = Util.missingProperty("startStopMoveDetails", "StartStopMoveDetails", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"startStopMoveDetails\", \"StartStopMoveDetails\", reader)");
        throw missingProperty;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity moveServiceDetailsRequestEntity) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity throws NullPointerException before beginObject, so no partial object is
        // written.
        Objects.requireNonNull(moveServiceDetailsRequestEntity, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("StartStopMoveDetails");
        this.startStopMoveDetailsAdapter.toJson(writer, moveServiceDetailsRequestEntity.getStartStopMoveDetails());
        writer.endObject();
    }
}
