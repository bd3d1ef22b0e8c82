/*
 * Maps one Program to and from a JSON object with the keys name, displayName, status,
 * deviceStatusDesc and startDate, each identical to its Java property name. The four string fields
 * share one String adapter. startDate goes through whatever Date adapter the given Moshi instance
 * supplies, so the date's text form is set there, not here. fromJson gathers the values in any key
 * order, skipping unknown keys, then checks all five in a fixed order before calling the
 * constructor. toJson writes all five in that same order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class PeakRewardsSummaryEntity_ProgramJsonAdapter extends JsonAdapter<PeakRewardsSummaryEntity.Program> {
  /**
   * One instance serves name, displayName, status and deviceStatusDesc.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * This adapter comes from the Moshi instance passed to the constructor, so the wire format of
   * startDate depends on how that instance was configured.
   */
  private final JsonAdapter<Date> dateAdapter;

  private final JsonReader.Options options;

  public PeakRewardsSummaryEntity_ProgramJsonAdapter(
          Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // selectName returns the position in this list: name 0, displayName 1, status 2,
    // deviceStatusDesc 3, startDate 4, and -1 for anything else. The switch cases follow these
    // numbers.
    JsonReader.Options options = JsonReader.Options.of("name", "displayName", "status",
            "deviceStatusDesc", "startDate");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"name\", \"displayName\", \"status\",\n      \"deviceStatusDesc\", \"startDate\")");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"name\")");
    this.stringAdapter = adapter;
    adapter = moshi.adapter(Date.class, SetsKt.emptySet(), "startDate");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Date::class.java, emptySet(),\n      \"startDate\")");
    this.dateAdapter = adapter;
  }


  @Override
  public PeakRewardsSummaryEntity.Program fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Each field stays null until its key is read. A repeated key overwrites the earlier value.
    String name = null;
    String displayName = null;
    String status = null;
    String deviceStatusDesc = null;
    Date startDate = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // An unmatched name is still pending after selectName, so skipName must run before
          // skipValue.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          name = this.stringAdapter.fromJson(reader);
          // An explicit null fails immediately with unexpectedNull. This is distinct from the
          // missingProperty error raised after the loop when the key never appears.
          if (name == null) {
            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
            throw exception;
          }
          break;
        case 1:
          displayName = this.stringAdapter.fromJson(reader);
          if (displayName == null) {
            JsonDataException exception = Util.unexpectedNull("displayName", "displayName", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"displayName\", \"displayName\", reader)");
            throw exception;
          }
          break;
        case 2:
          status = this.stringAdapter.fromJson(reader);
          if (status == null) {
            JsonDataException exception = Util.unexpectedNull("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"status\",\n            \"status\", reader)");
            throw exception;
          }
          break;
        case 3:
          deviceStatusDesc = this.stringAdapter.fromJson(reader);
          if (deviceStatusDesc == null) {
            JsonDataException exception = Util.unexpectedNull("deviceStatusDesc", "deviceStatusDesc", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceStatusDesc\", \"deviceStatusDesc\", reader)");
            throw exception;
          }
          break;
        case 4:
          // A null from the Date adapter is rejected the same way as the string fields.
          startDate = this.dateAdapter.fromJson(reader);
          if (startDate == null) {
            JsonDataException exception = Util.unexpectedNull("startDate",
                    "startDate", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"startDate\",\n            \"startDate\", reader)");
            throw exception;
          }
          break;
        default:
      }
    }

    // After the object closes, the nested checks report only the first missing key in the order
    // name, displayName, status, deviceStatusDesc, startDate. For example, an object holding only
    // name and startDate fails on displayName.
    reader.endObject();
    if (name == null) {
      JsonDataException exception = Util.missingProperty("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"name\", \"name\", reader)");
      throw exception;
    } else {
      if (displayName == null) {
        JsonDataException exception = Util.missingProperty("displayName", "displayName", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"displayName\", \"displayName\",\n            reader)");
        throw exception;
      } else {
        if (status == null) {
          JsonDataException exception = Util.missingProperty("status", "status", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"status\", \"status\", reader)");
          throw exception;
        } else {
          if (deviceStatusDesc == null) {
            JsonDataException exception = Util.missingProperty("deviceStatusDesc", "deviceStatusDesc", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceStatusDesc\",\n            \"deviceStatusDesc\", reader)");
            throw exception;
          } else if (startDate == null) {
            JsonDataException exception = Util.missingProperty("startDate", "startDate", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"startDate\", \"startDate\", reader)");
            throw exception;
          } else {
            // This point is reached only when all five values are non-null, so the constructor's
            // null checks pass.
            PeakRewardsSummaryEntity.Program program = new PeakRewardsSummaryEntity.Program(name, displayName, status, deviceStatusDesc, startDate);
            return program;
          }
        }
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, PeakRewardsSummaryEntity.Program value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Program throws here instead of being written as JSON null, unless the adapter is
    // wrapped with nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Names are written exactly as the keys that fromJson selects, in the same order as the
    // options list.
    writer.name("name");
    this.stringAdapter.toJson(writer, value_.getName());
    writer.name("displayName");
    this.stringAdapter.toJson(writer, value_.getDisplayName());
    writer.name("status");
    this.stringAdapter.toJson(writer, value_.getStatus());
    writer.name("deviceStatusDesc");
    this.stringAdapter.toJson(writer, value_.getDeviceStatusDesc());
    writer.name("startDate");
    // startDate is serialized by the same dateAdapter that fromJson reads it with.
    this.dateAdapter.toJson(writer, value_.getStartDate());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 54 is 21 for GeneratedJsonAdapter(, 32 for PeakRewardsSummaryEntity.Program and 1 for the
    // closing parenthesis.
    String text = (new StringBuilder(54)).append("GeneratedJsonAdapter(").append("PeakRewardsSummaryEntity.Program").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
    return text;
  }
}
