/*
 * Reads and writes one Device as a JSON object with the keys serialNumber, programs, name and
 * type. On the Java side, serialNumber becomes deviceId and programs becomes programArray. One
 * String adapter serves the three text fields and a List<String> adapter serves programs. fromJson
 * accepts the keys in any order and ignores any others, but builds the Device only when all four
 * are present and non-null. toJson writes them back in the fixed order serialNumber, programs,
 * name, type.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class PeakRewardsSummaryEntity_DeviceJsonAdapter extends JsonAdapter<PeakRewardsSummaryEntity.Device> {
  /**
   * One instance is shared by deviceId, name and type, since all three are plain strings.
   */
  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<List<String>> listOfStringAdapter;

  private final JsonReader.Options options;

  public PeakRewardsSummaryEntity_DeviceJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The index order matters because selectName maps serialNumber to 0, programs to 1, name to 2
    // and type to 3, and the switch below relies on those numbers.
    JsonReader.Options options = JsonReader.Options.of("serialNumber", "programs", "name", "type");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"serialNumber\", \"programs\",\n      \"name\", \"type\")");
    this.options = options;
    // deviceId here only labels lookup errors, even though the same adapter also reads name and
    // type.
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"deviceId\")");
    this.stringAdapter = adapter;
    adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "programArray");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),\n      \"programArray\")");
    this.listOfStringAdapter = adapter;
  }


  @Override
  public PeakRewardsSummaryEntity.Device fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // All four start as null, which means not yet seen. A repeated key overwrites the earlier
    // value.
    String deviceId = null;
    List<String> programArray = null;
    String name = null;
    String type = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // An unmatched name is still pending after selectName, so it is skipped before its
          // value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          deviceId = this.stringAdapter.fromJson(reader);
          // The error names both the Java property deviceId and the JSON key serialNumber, so a
          // failure can be traced from either side.
          if (deviceId == null) {
            JsonDataException exception = Util.unexpectedNull("deviceId", "serialNumber", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceId\",\n            \"serialNumber\", reader)");
            throw exception;
          }
          break;
        case 1:
          programArray = this.listOfStringAdapter.fromJson(reader);
          if (programArray == null) {
            JsonDataException exception = Util.unexpectedNull("programArray", "programs", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"programArray\", \"programs\", reader)");
            throw exception;
          }
          break;
        case 2:
          name = this.stringAdapter.fromJson(reader);
          if (name == null) {
            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
            throw exception;
          }
          break;
        case 3:
          type = this.stringAdapter.fromJson(reader);
          if (type == null) {
            JsonDataException exception = Util.unexpectedNull("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"type\", \"type\",\n            reader)");
            throw exception;
          }
          break;
        default:
      }
    }

    reader.endObject();
    // The checks run in constructor order. If serialNumber and type are both absent, only the
    // serialNumber error is raised.
    if (deviceId == null) {
      JsonDataException exception = Util.missingProperty("deviceId", "serialNumber", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceId\", \"serialNumber\", reader)");
      throw exception;
    }

    if (programArray == null) {
      JsonDataException exception = Util.missingProperty("programArray", "programs", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"programArray\", \"programs\",\n            reader)");
      throw exception;
    }

    if (name == null) {
      JsonDataException exception = Util.missingProperty("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"name\", \"name\", reader)");
      throw exception;
    }

    if (type == null) {
      JsonDataException exception = Util.missingProperty("type", "type", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"type\", reader)");
      throw exception;
    }

    // All four locals are non-null here, so the constructor's own checks cannot fail.
    PeakRewardsSummaryEntity.Device device = new PeakRewardsSummaryEntity.Device(deviceId, programArray, name, type);
    return device;
  }

  @Override
  public void toJson(JsonWriter writer, PeakRewardsSummaryEntity.Device value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Device is not written as JSON null. It throws unless the adapter is wrapped with
    // nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys are written under their JSON names, so deviceId goes out as serialNumber and
    // programArray as programs, which matches what fromJson selects.
    writer.name("serialNumber");
    this.stringAdapter.toJson(writer, value_.getDeviceId());
    writer.name("programs");
    this.listOfStringAdapter.toJson(writer, value_.getProgramArray());
    writer.name("name");
    this.stringAdapter.toJson(writer, value_.getName());
    writer.name("type");
    this.stringAdapter.toJson(writer, value_.getType());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 53 is 21 for GeneratedJsonAdapter(, 31 for PeakRewardsSummaryEntity.Device and 1 for the
    // closing parenthesis.
    String text = (new StringBuilder(53)).append("GeneratedJsonAdapter(").append("PeakRewardsSummaryEntity.Device").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
    return text;
  }
}
