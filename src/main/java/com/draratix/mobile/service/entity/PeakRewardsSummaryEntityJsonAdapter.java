/*
 * Converts between a JSON object and PeakRewardsSummaryEntity by handing each list to a Moshi list
 * adapter, whose elements are in turn read and written by the Device and Program adapters. Reading
 * takes the two keys in any order and skips unknown keys. The entity is built only after the
 * object closes, so an explicit null or an absent key fails with a JsonDataException before the
 * constructor is reached. Writing always emits devices first, then programs.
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

public final class PeakRewardsSummaryEntityJsonAdapter extends JsonAdapter<PeakRewardsSummaryEntity> {
  /**
   * Both list adapters are fetched once in the constructor and reused for every read and write.
   */
  private final JsonAdapter<List<PeakRewardsSummaryEntity.Device>> devicesAdapter;

  private final JsonAdapter<List<PeakRewardsSummaryEntity.Program>> programsAdapter;

  private final JsonReader.Options options;

  public PeakRewardsSummaryEntityJsonAdapter(
          Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // selectName returns 0 for devices, 1 for programs and -1 for any other key, and these indices
    // select the switch cases in fromJson.
    JsonReader.Options options = JsonReader.Options.of("devices", "programs");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"devices\", \"programs\")");
    this.options = options;
    // The last argument is the property name that Moshi puts in its error message if this lookup
    // fails.
    JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, PeakRewardsSummaryEntity.Device.class), SetsKt.emptySet(), "devices");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      PeakRewardsSummaryEntity.Device::class.java), emptySet(), \"devices\")");
    this.devicesAdapter = adapter;
    adapter = moshi.adapter(Types.newParameterizedType(List.class, PeakRewardsSummaryEntity.Program.class), SetsKt.emptySet(), "programs");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      PeakRewardsSummaryEntity.Program::class.java), emptySet(), \"programs\")");
    this.programsAdapter = adapter;
  }


  @Override
  public PeakRewardsSummaryEntity fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Null here means the key has not been seen yet. A repeated key overwrites the earlier value.
    List<PeakRewardsSummaryEntity.Device> devices = null;
    List<PeakRewardsSummaryEntity.Program> programs = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // On -1, selectName has not consumed the name, so skipName must come before skipValue to
        // drop the whole entry.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          devices = this.devicesAdapter.fromJson(reader);
          // An explicit JSON null is rejected at once with unexpectedNull. This is a separate
          // error from the missingProperty raised after the loop when the key never appears at
          // all.
          if (devices == null) {
            JsonDataException exception = Util.unexpectedNull("devices", "devices", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"devices\",\n            \"devices\", reader)");
            throw exception;
          }
          break;
        case 1:
          programs = this.programsAdapter.fromJson(reader);
          if (programs == null) {
            JsonDataException exception = Util.unexpectedNull("programs", "programs", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"programs\", \"programs\", reader)");
            throw exception;
          }
          break;
        default:
      }
    }
    // The object is closed before the presence checks run, and those checks report the first
    // absent key, devices before programs.
    reader.endObject();
    if (devices == null) {
      JsonDataException exception = Util.missingProperty("devices", "devices", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"devices\", \"devices\", reader)");
      throw exception;
    }
    if (programs == null) {
      JsonDataException exception = Util.missingProperty("programs", "programs", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"programs\", \"programs\", reader)");
      throw exception;
    }
    PeakRewardsSummaryEntity entity = new PeakRewardsSummaryEntity(devices, programs);
    return entity;
  }

  @Override
  public void toJson(JsonWriter writer, PeakRewardsSummaryEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null entity is not written as JSON null. It throws a NullPointerException unless the
    // adapter is wrapped with nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("devices");
    this.devicesAdapter.toJson(writer, value_.getDevices());
    writer.name("programs");
    this.programsAdapter.toJson(writer, value_.getPrograms());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity of 46 is the exact length: 21 characters for GeneratedJsonAdapter(, 24 for the
    // class name and 1 for the closing parenthesis.
    String text = (new StringBuilder(46)).append("GeneratedJsonAdapter(").append("PeakRewardsSummaryEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
    return text;
  }
}
