/*
 * Converts between PeakRewardsScheduleEntity and its JSON object form for Moshi. The constructor
 * asks the Moshi instance for a nullable Boolean adapter and one Period adapter, and reuses the
 * Period adapter for all four phase keys. Writing emits the five keys in a fixed order. Reading
 * takes the keys in any order and skips unknown ones. isDefaults may be null or absent, but a
 * JsonDataException is thrown when wake, leave, return or sleep is null or missing.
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

public final class PeakRewardsScheduleEntityJsonAdapter extends JsonAdapter<PeakRewardsScheduleEntity> {
    /**
     * selectName returns 0 for isDefaults up to 4 for sleep, and -1 for any other key. The index
     * branches in fromJson depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> isDefaultsAdapter;
    /**
     * One adapter serves the wake, leave, return and sleep keys, since all four hold the same
     * Period type.
     */
    private final JsonAdapter<PeakRewardsScheduleEntity.Period> periodAdapter;

    public PeakRewardsScheduleEntityJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("isDefaults", "wake", "leave", "return", "sleep");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"isDefaults\", \"wake\", \"leave\",\n      \"return\", \"sleep\")");
        this.options = of;
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isDefaults");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"isDefaults\")");
        this.isDefaultsAdapter = adapter;
        JsonAdapter<PeakRewardsScheduleEntity.Period> periodAdapter = moshi.adapter(PeakRewardsScheduleEntity.Period.class, SetsKt.emptySet(), "wakePeriod");
        Intrinsics.checkNotNullExpressionValue(periodAdapter, "moshi.adapter(PeakRewardsScheduleEntity.Period::class.java, emptySet(), \"wakePeriod\")");
        this.periodAdapter = periodAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, PeakRewardsScheduleEntity peakRewardsScheduleEntity) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity throws NullPointerException with a message pointing to nullSafe(), the
        // Moshi wrapper that writes JSON null instead.
        Objects.requireNonNull(peakRewardsScheduleEntity, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are always written in this fixed order, no matter what order they were read in.
        writer.beginObject();
        writer.name("isDefaults");
        this.isDefaultsAdapter.toJson(writer, peakRewardsScheduleEntity.getIsDefaults());
        writer.name("wake");
        this.periodAdapter.toJson(writer, peakRewardsScheduleEntity.getWakePeriod());
        writer.name("leave");
        this.periodAdapter.toJson(writer, peakRewardsScheduleEntity.getLeavePeriod());
        writer.name("return");
        this.periodAdapter.toJson(writer, peakRewardsScheduleEntity.getReturnPeriod());
        writer.name("sleep");
        this.periodAdapter.toJson(writer, peakRewardsScheduleEntity.getSleepPeriod());
        writer.endObject();
    }

    @Override
    public PeakRewardsScheduleEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All five locals start null, so after the loop a null period means its key never
        // appeared.
        Boolean isDefaults = null;
        PeakRewardsScheduleEntity.Period wakePeriod = null;
        PeakRewardsScheduleEntity.Period leavePeriod = null;
        PeakRewardsScheduleEntity.Period returnPeriod = null;
        PeakRewardsScheduleEntity.Period sleepPeriod = null;
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // There is no null check, so a JSON null and an absent key both leave
                    // isDefaults null.
                    isDefaults = this.isDefaultsAdapter.fromJson(reader);
                } else if (index == 1) {
                    wakePeriod = this.periodAdapter.fromJson(reader);
                    // An explicit null for a required period fails at once with unexpectedNull,
                    // which names both the field and the JSON key. It does not wait for the
                    // missing-property checks after the loop.
                    if (wakePeriod == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("wakePeriod", "wake", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"wakePeriod\",\n            \"wake\", reader)");
                        throw unexpectedNull;
                    }
                } else if (index == 2) {
                    leavePeriod = this.periodAdapter.fromJson(reader);
                    if (leavePeriod == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("leavePeriod", "leave", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"leavePeriod\", \"leave\", reader)");
                        throw unexpectedNull;
                    }
                } else if (index == 3) {
                    returnPeriod = this.periodAdapter.fromJson(reader);
                    if (returnPeriod == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("returnPeriod", "return", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"returnPeriod\", \"return\", reader)");
                        throw unexpectedNull;
                    }
                } else if (index == 4) {
                    sleepPeriod = this.periodAdapter.fromJson(reader);
                    if (sleepPeriod == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("sleepPeriod", "sleep", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"sleepPeriod\", \"sleep\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // An unknown key's name and value are consumed together, so the reader stays
                // positioned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        // The required-period checks run only after the object is closed, and they report the
        // first absent key in the order wake, leave, return, sleep. For example, an object holding
        // only sleep reports wakePeriod as missing.
        reader.endObject();
        if (wakePeriod == null) {
            JsonDataException missingProperty = Util.missingProperty("wakePeriod", "wake", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"wakePeriod\", \"wake\", reader)");
            throw missingProperty;
        } else if (leavePeriod == null) {
            JsonDataException missingProperty = Util.missingProperty("leavePeriod", "leave", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"leavePeriod\", \"leave\", reader)");
            throw missingProperty;
        } else if (returnPeriod == null) {
            JsonDataException missingProperty = Util.missingProperty("returnPeriod", "return", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"returnPeriod\", \"return\", reader)");
            throw missingProperty;
        } else if (sleepPeriod != null) {
            // This is reached only when all four periods were read, which matches the
            // constructor's non-null requirement.
            return new PeakRewardsScheduleEntity(isDefaults, wakePeriod, leavePeriod, returnPeriod, sleepPeriod);
        } else {
            JsonDataException missingProperty = Util.missingProperty("sleepPeriod", "sleep", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"sleepPeriod\", \"sleep\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public String toString() {
        // 47 is exactly the length of the result: 21 characters of prefix, 25 of the class name
        // and the closing parenthesis. The builder therefore never grows.
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PeakRewardsScheduleEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
