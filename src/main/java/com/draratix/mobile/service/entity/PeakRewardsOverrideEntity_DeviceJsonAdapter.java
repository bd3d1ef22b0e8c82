/*
 * Converts PeakRewardsOverrideEntity.Device to and from a JSON object with the required string
 * keys "programName" and "serialNumber", using one String adapter from Moshi for both. Reading
 * checks each key twice: a JSON null throws while the loop runs, and an absent key throws after
 * the object closes, so a returned Device always holds both strings. Writing emits both keys in
 * that order. Moshi finds adapters for @JsonClass types by this Outer_InnerJsonAdapter naming
 * pattern, so the outer entity's adapter can reach this one through Moshi.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class PeakRewardsOverrideEntity_DeviceJsonAdapter extends JsonAdapter<PeakRewardsOverrideEntity.Device> {
  /**
   * Index 0 is "programName", 1 is "serialNumber", and -1 is any other key.
   */
  private final JsonReader.Options options;

  /**
   * Fetched under "programName" but used for both keys.
   */
  private final JsonAdapter<String> stringAdapter;

  public PeakRewardsOverrideEntity_DeviceJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("programName", "serialNumber");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"programName\", \"serialNumber\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "programName");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"programName\")");
    this.stringAdapter = adapter;
  }

  @Override
  public PeakRewardsOverrideEntity.Device fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Both start null to mean "not read yet", and the checks after the loop depend on this.
    String programName = null;
    String serialNumber = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // An unknown key is skipped along with its value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          programName = this.stringAdapter.fromJson(reader);
          // A JSON null is rejected at once by unexpectedNull, which names the key and the
          // reader's path.
          if (programName == null) {
            JsonDataException exception = Util.unexpectedNull("programName", "programName", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"programName\", \"programName\", reader)");
            throw exception;
          }
          break;
        case 1:
          // A repeated key overwrites the previous value, but each occurrence is still
          // null-checked.
          serialNumber = this.stringAdapter.fromJson(reader);
          if (serialNumber == null) {
            JsonDataException exception = Util.unexpectedNull("serialNumber", "serialNumber", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"serialNumber\", \"serialNumber\", reader)");
            throw exception;
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reached only for an absent key, because a present null has already thrown.
    if (programName == null) {
      JsonDataException missingProperty = Util.missingProperty("programName", "programName", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"programName\", \"programName\",\n            reader)");
      throw missingProperty;
    }
    if (serialNumber == null) {
      JsonDataException missingProperty = Util.missingProperty("serialNumber", "serialNumber", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"serialNumber\", \"serialNumber\",\n            reader)");
      throw missingProperty;
    }
    return new PeakRewardsOverrideEntity.Device(programName, serialNumber);
  }

  @Override
  public void toJson(JsonWriter writer,
      PeakRewardsOverrideEntity.Device value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Rejects a null Device before anything is written.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("programName");
    this.stringAdapter.toJson(writer, value_.getProgramName());
    writer.name("serialNumber");
    this.stringAdapter.toJson(writer, value_.getSerialNumber());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 54 is 21 for "GeneratedJsonAdapter(", plus 32 for "PeakRewardsOverrideEntity.Device", plus 1
    // for ")".
    StringBuilder builder = new StringBuilder(54);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PeakRewardsOverrideEntity.Device");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
