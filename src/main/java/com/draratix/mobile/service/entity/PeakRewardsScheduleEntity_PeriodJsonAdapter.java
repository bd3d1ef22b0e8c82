/*
 * Reads and writes the nested Period type as a JSON object with coolTemp, heatTemp and startTime.
 * It never rejects input for null or missing values: every key is optional and an absent one
 * becomes a null field. One Integer adapter serves both temperature keys and a String adapter
 * serves startTime.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PeakRewardsScheduleEntity_PeriodJsonAdapter extends JsonAdapter<PeakRewardsScheduleEntity.Period> {
    /**
     * Index 0 is coolTemp, 1 is heatTemp and 2 is startTime, with -1 marking an unknown key. The
     * nested branches in fromJson map these indices to the locals.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> integerAdapter;
    private final JsonAdapter<String> stringAdapter;

    public PeakRewardsScheduleEntity_PeriodJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("coolTemp", "heatTemp", "startTime");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"coolTemp\", \"heatTemp\",\n      \"startTime\")");
        this.options = of;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "coolTemp");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"coolTemp\")");
        this.integerAdapter = adapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "startTime");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"startTime\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public PeakRewardsScheduleEntity.Period fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer coolTemp = null;
        String startTime = null;
        Integer heatTemp = null;
        // Keys may come in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // For an unknown key, both name and value are dropped so reading continues at the next
            // key.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        startTime = this.stringAdapter.fromJson(reader);
                    }
                } else {
                    heatTemp = this.integerAdapter.fromJson(reader);
                }
            } else {
                coolTemp = this.integerAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // The Period is built without checks, so an empty JSON object yields a Period whose three
        // fields are all null.
        return new PeakRewardsScheduleEntity.Period(coolTemp, heatTemp, startTime);
    }

    @Override
    public void toJson(JsonWriter writer, PeakRewardsScheduleEntity.Period period) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Period throws NullPointerException; callers that want JSON null must wrap this
        // adapter with nullSafe().
        Objects.requireNonNull(period, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("coolTemp");
        this.integerAdapter.toJson(writer, period.getCoolTemp());
        writer.name("heatTemp");
        this.integerAdapter.toJson(writer, period.getHeatTemp());
        writer.name("startTime");
        this.stringAdapter.toJson(writer, period.getStartTime());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 54 equals the result length: 21 for the prefix, 32 for the dotted type name and 1 for
        // the parenthesis.
        StringBuilder sb = new StringBuilder(54);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PeakRewardsScheduleEntity.Period");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
