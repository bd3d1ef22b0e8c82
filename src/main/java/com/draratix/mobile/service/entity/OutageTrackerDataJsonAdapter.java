/*
 * Converts OutageTrackerData to and from a JSON object through Moshi. The constructor resolves one
 * nested adapter per value kind, plus a table of key names. fromJson walks the object's keys, uses
 * each key's position in that table to pick a local variable and adapter, then builds the object
 * with one constructor call. toJson writes all 21 keys back in table order. isOutageValid is the
 * one key that must be present and non-null; any other key may be absent or null and then yields
 * null.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class OutageTrackerDataJsonAdapter
extends JsonAdapter<OutageTrackerData> {
    /**
     * Key names in a fixed order; selectName returns a key's position here, from 0 for
     * isOutageValid up to 20 for isPartialRestoration. The case numbers in fromJson depend on that
     * order, so adding, removing or moving a name means renumbering the cases.
     */
    private final JsonReader.Options options;
    /**
     * Resolved for the primitive boolean type and used only for isOutageValid, both for reading
     * and for writing; fromJson also rejects a null result from it.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Resolved for the boxed Boolean class and shared by isMultipleOutage and the five crew and
     * restoration flags; its results are stored without a null check.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * One String adapter serves all thirteen text keys; each result is stored as is, so null or
     * absent text stays null.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Handles eventSet as a JSON array whose elements go through whatever adapter Moshi holds for
     * EventSet.
     */
    private final JsonAdapter<List<EventSet>> eventSetListAdapter;

    /**
     * Every nested adapter is resolved once, here, and reused for each read and write. The third
     * argument of each lookup is only a label, which is why several keys later share an adapter
     * looked up under another key's name.
     */
    public OutageTrackerDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options jsonOptions = JsonReader.Options.of("isOutageValid", "isMultipleOutage", "outageID", "switchPlanID", "accountID", "trackerStatus", "lastUpdated", "etr", "etrType", "etrOverrideOn", "stormMode", "meterStatus", "cause", "customersOutOnOutage", "outageSummary", "eventSet", "isCrewLeftSite", "isCrewDiverted", "isCrewExtDamage", "isSafetyHazard", "isPartialRestoration");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"isOutageValid\",\n      \"isMultipleOutage\", \"outageID\", \"switchPlanID\", \"accountID\", \"trackerStatus\", \"lastUpdated\",\n      \"etr\", \"etrType\", \"etrOverrideOn\", \"stormMode\", \"meterStatus\", \"cause\",\n      \"customersOutOnOutage\", \"outageSummary\", \"eventSet\", \"isCrewLeftSite\", \"isCrewDiverted\",\n      \"isCrewExtDamage\", \"isSafetyHazard\", \"isPartialRestoration\")");
        this.options = jsonOptions;
        JsonAdapter<Boolean> jsonAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isOutageValid");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isOutageValid\")");
        this.booleanAdapter = jsonAdapter;
        JsonAdapter<Boolean> jsonAdapter2 = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isMultipleOutage");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"isMultipleOutage\")");
        this.nullableBooleanAdapter = jsonAdapter2;
        JsonAdapter<String> jsonAdapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "outageID");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter3, "moshi.adapter(String::class.java,\n      emptySet(), \"outageID\")");
        this.stringAdapter = jsonAdapter3;
        JsonAdapter<List<EventSet>> jsonAdapter4 = moshi.adapter(Types.newParameterizedType(List.class, EventSet.class), SetsKt.emptySet(), "eventSet");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter4, "moshi.adapter(Types.newParameterizedType(List::class.java, EventSet::class.java), emptySet(),\n      \"eventSet\")");
        this.eventSetListAdapter = jsonAdapter4;
    }

    @Override
    public OutageTrackerData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean outageValid = null;
        Boolean multipleOutage = null;
        String outageId = null;
        String switchPlanId = null;
        String accountId = null;
        String trackerStatus = null;
        String lastUpdated = null;
        String etr = null;
        String etrType = null;
        String etrOverrideOn = null;
        String stormMode = null;
        String meterStatus = null;
        String cause = null;
        String customersOutOnOutage = null;
        String outageSummary = null;
        List<EventSet> eventSet = null;
        Boolean crewLeftSite = null;
        Boolean crewDiverted = null;
        Boolean crewExtDamage = null;
        Boolean safetyHazard = null;
        Boolean partialRestoration = null;
        // Consumes one name-value pair per pass until the closing brace. Each branch must consume
        // exactly one value, or the next selectName call would read out of step.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                default: {
                    continue;
                }
                // -1 means the key is not in options: both the name and its whole value, nested
                // objects included, are skipped, so unknown keys do not fail the read.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                case 0: {
                    // Only a present but null isOutageValid is rejected here, with an error naming
                    // the key and the reader's path; a missing one is caught after the loop.
                    outageValid = this.booleanAdapter.fromJson(reader);
                    if (outageValid != null) continue;
                    JsonDataException jsonDataException = Util.unexpectedNull("isOutageValid", "isOutageValid", reader);
                    Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"isOutageValid\", \"isOutageValid\", reader)");
                    throw jsonDataException;
                }
                case 1: {
                    multipleOutage = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                }
                case 2: {
                    outageId = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 3: {
                    switchPlanId = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 4: {
                    accountId = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 5: {
                    trackerStatus = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 6: {
                    lastUpdated = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 7: {
                    etr = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 8: {
                    etrType = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 9: {
                    etrOverrideOn = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 10: {
                    stormMode = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 11: {
                    meterStatus = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 12: {
                    cause = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 13: {
                    customersOutOnOutage = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 14: {
                    outageSummary = this.stringAdapter.fromJson(reader);
                    continue;
                }
                case 15: {
                    eventSet = this.eventSetListAdapter.fromJson(reader);
                    continue;
                }
                case 16: {
                    crewLeftSite = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                }
                case 17: {
                    crewDiverted = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                }
                case 18: {
                    crewExtDamage = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                }
                case 19: {
                    safetyHazard = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                }
                // Position 20 has no body of its own. It leaves the switch and reaches the
                // statement below, which every other case skips through continue.
                case 20: 
            }
            // Reached only for isPartialRestoration; a null value is kept.
            partialRestoration = this.nullableBooleanAdapter.fromJson(reader);
        }
        // The closing brace is consumed before the required-key check. For example,
        // {"outageID":"x"} reaches the check with outageValid still null and throws a
        // missing-property error.
        reader.endObject();
        if (outageValid == null) {
            JsonDataException jsonDataException = Util.missingProperty("isOutageValid", "isOutageValid", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"isOutageValid\",\n            \"isOutageValid\", reader)");
            throw jsonDataException;
        }
        // Arguments follow the same order as the options table. outageValid is known to be
        // non-null at this point.
        return new OutageTrackerData(outageValid, multipleOutage, outageId, switchPlanId, accountId, trackerStatus, lastUpdated, etr, etrType, etrOverrideOn, stormMode, meterStatus, cause, customersOutOnOutage, outageSummary, eventSet, crewLeftSite, crewDiverted, crewExtDamage, safetyHazard, partialRestoration);
    }

    @Override
    public void toJson(JsonWriter writer, OutageTrackerData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("isOutageValid");
        this.booleanAdapter.toJson(writer, value.getOutageValid());
        writer.name("isMultipleOutage");
        this.nullableBooleanAdapter.toJson(writer, value.getMultipleOutage());
        writer.name("outageID");
        this.stringAdapter.toJson(writer, value.getOutageId());
        writer.name("switchPlanID");
        this.stringAdapter.toJson(writer, value.getSwitchPlanId());
        writer.name("accountID");
        this.stringAdapter.toJson(writer, value.getAccountId());
        writer.name("trackerStatus");
        this.stringAdapter.toJson(writer, value.getTrackerStatus());
        writer.name("lastUpdated");
        this.stringAdapter.toJson(writer, value.getLastUpdated());
        writer.name("etr");
        this.stringAdapter.toJson(writer, value.getEtr());
        writer.name("etrType");
        this.stringAdapter.toJson(writer, value.getEtrType());
        writer.name("etrOverrideOn");
        this.stringAdapter.toJson(writer, value.getEtrOverrideOn());
        writer.name("stormMode");
        this.stringAdapter.toJson(writer, value.getStormMode());
        writer.name("meterStatus");
        this.stringAdapter.toJson(writer, value.getMeterStatus());
        writer.name("cause");
        this.stringAdapter.toJson(writer, value.getCause());
        writer.name("customersOutOnOutage");
        this.stringAdapter.toJson(writer, value.getCustomersOutOnOutage());
        writer.name("outageSummary");
        this.stringAdapter.toJson(writer, value.getOutageSummary());
        writer.name("eventSet");
        this.eventSetListAdapter.toJson(writer, value.getEventSet());
        writer.name("isCrewLeftSite");
        this.nullableBooleanAdapter.toJson(writer, value.getCrewLeftSite());
        writer.name("isCrewDiverted");
        this.nullableBooleanAdapter.toJson(writer, value.getCrewDiverted());
        writer.name("isCrewExtDamage");
        this.nullableBooleanAdapter.toJson(writer, value.getCrewExtDamage());
        writer.name("isSafetyHazard");
        this.nullableBooleanAdapter.toJson(writer, value.getSafetyHazard());
        writer.name("isPartialRestoration");
        this.nullableBooleanAdapter.toJson(writer, value.getPartialRestoration());
        writer.endObject();
    }

    /**
     * Returns a fixed label naming the target type; it does not depend on any state of the
     * adapter.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GeneratedJsonAdapter(OutageTrackerData)");
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
