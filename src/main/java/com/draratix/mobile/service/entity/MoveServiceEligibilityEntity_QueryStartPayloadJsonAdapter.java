/*
 * Converts MoveServiceEligibilityEntity.QueryStartPayload to and from a JSON object whose
 * "StartServiceResultForSecondStep" key holds the move info and whose "Noun" key holds an optional
 * string. Both values go through adapters fetched from Moshi in the constructor. fromJson requires
 * the move info and builds the result with the two-argument constructor, because no property is
 * tracked for defaults. toJson writes both keys in that same order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonDataException;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

public final class MoveServiceEligibilityEntity_QueryStartPayloadJsonAdapter extends JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload> {
    /**
     * Index 0 maps to moveInfo and index 1 to noun, which must match the switch cases in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo> moveInfoAdapter;
    private final JsonAdapter<String> nounAdapter;

    public MoveServiceEligibilityEntity_QueryStartPayloadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("StartServiceResultForSecondStep", "Noun");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"StartServiceResultForSecondStep\",\n      \"Noun\")");
        this.options = of;

        JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo> adapter = moshi.adapter(MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo.class, SetsKt.emptySet(), "moveInfo");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo::class.java,\n      emptySet(), \"moveInfo\")");
        this.moveInfoAdapter = adapter;

        JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "noun");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(String::class.java,\n      emptySet(), \"noun\")");
        this.nounAdapter = adapter1;
    }

    @Override
    public MoveServiceEligibilityEntity.QueryStartPayload fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo moveInfo = null;
        String str = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unrecognised keys are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    moveInfo = this.moveInfoAdapter.fromJson(reader);
                    // An explicit null for the move info fails immediately; a missing key is only
                    // detected after endObject.
                    if (moveInfo == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("moveInfo", "StartServiceResultForSecondStep", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"moveInfo\",\n            \"StartServiceResultForSecondStep\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    // noun accepts JSON null and stays null when its key is absent.
                    str = this.nounAdapter.fromJson(reader);
                    break;
            }
        }

        reader.endObject();
        // moveInfo is non-null only if its key was read with a non-null value, so this branch
        // alone builds a result; if the key repeats, the later value is kept.
        if (moveInfo != null) {
            return new MoveServiceEligibilityEntity.QueryStartPayload(moveInfo, str);
        }
        // Reached only when "StartServiceResultForSecondStep" never appeared in the object.
        JsonDataException missingProperty = Util.missingProperty("moveInfo", "StartServiceResultForSecondStep", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"moveInfo\",\n            \"StartServiceResultForSecondStep\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, MoveServiceEligibilityEntity.QueryStartPayload value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("StartServiceResultForSecondStep");
        // The move info is written under its JSON key rather than its property name, so fromJson
        // can read the output back.
        this.moveInfoAdapter.toJson(writer, value_.getMoveInfo());
        writer.name("Noun");
        this.nounAdapter.toJson(writer, value_.getNoun());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Yields "GeneratedJsonAdapter(MoveServiceEligibilityEntity.QueryStartPayload)".
        String sb = new StringBuilder(68).append("GeneratedJsonAdapter(").append("MoveServiceEligibilityEntity.QueryStartPayload").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }
}
