/*
 * Converts PeakRewardsOverrideEntity to and from a JSON object with the keys "device", "status",
 * "created", "start" and "stop". The device value goes through an adapter that Moshi supplies for
 * the nested Device type, the status through a String adapter, and all three dates through one
 * shared Date adapter. Reading requires "device" to be present and non-null and leaves any other
 * missing value null. Writing always emits all five keys in order, and every read value goes
 * straight to the public constructor, with no mask or reflection.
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

public final class PeakRewardsOverrideEntityJsonAdapter extends JsonAdapter<PeakRewardsOverrideEntity> {
  /**
   * Indices 0 to 4 follow this key order, and any other key gives -1.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<PeakRewardsOverrideEntity.Device> deviceAdapter;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Obtained under the name "created" but shared by "start" and "stop".
   */
  private final JsonAdapter<Date> dateAdapter;

  public PeakRewardsOverrideEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("device", "status", "created","start","stop");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"device\", \"status\", \"created\",\n      \"start\", \"stop\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(PeakRewardsOverrideEntity.Device.class, SetsKt.emptySet(), "device");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(PeakRewardsOverrideEntity.Device::class.java, emptySet(), \"device\")");
    this.deviceAdapter = adapter;
    JsonAdapter textAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
    Intrinsics.checkNotNullExpressionValue(textAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"status\")");
    this.stringAdapter = textAdapter;
    // Moshi's built-in adapters do not cover java.util.Date, so this lookup succeeds only if a
    // Date adapter has been registered on the Moshi instance.
    JsonAdapter timeAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "created");
    Intrinsics.checkNotNullExpressionValue(timeAdapter, "moshi.adapter(Date::class.java, emptySet(),\n      \"created\")");
      this.dateAdapter = timeAdapter;

  }

  @Override
  public PeakRewardsOverrideEntity fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Null also serves as "not seen yet", which the check after the loop depends on.
    PeakRewardsOverrideEntity.Device device = null;
    String status = null;
    java.util.Date created = null;
    java.util.Date start = null;
    java.util.Date stop = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          device = this.deviceAdapter.fromJson(reader);
          // A JSON null for "device" fails at once with a JsonDataException, separate from the
          // missing-key error below.
          if (device == null) {
            JsonDataException exception = Util.unexpectedNull("device", "device",
                reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"device\",\n            \"device\", reader)");
            throw exception;
          }
          break;
        case 1:
          // The status and the three dates accept a JSON null without complaint.
          status = this.stringAdapter.fromJson(reader);
          break;
        case 2:
          created = this.dateAdapter.fromJson(reader);
          break;
          case 3:
              // The three date keys share one adapter and differ only in which local variable they
              // fill.
              start = this.dateAdapter.fromJson(reader);
              break;
          case 4:
              stop = this.dateAdapter.fromJson(reader);
              break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reached only when "device" never appeared, since a null value would already have thrown
    // inside the loop.
    if (device == null) {
      JsonDataException missingProperty = Util.missingProperty("device", "device", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"device\", \"device\", reader)");
      throw missingProperty;
    }
    // Device is non-null at this point, so the constructor's own null check cannot fail.
    return new PeakRewardsOverrideEntity(device, status, created,start,stop);
  }

  @Override
  public void toJson(JsonWriter writer, PeakRewardsOverrideEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null entity is refused; nullable use needs the nullSafe() wrapper.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("device");
    this.deviceAdapter.toJson(writer, value_.getDevice());
    writer.name("status");
    this.stringAdapter.toJson(writer, value_.getStatus());
    writer.name("created");
    this.dateAdapter.toJson(writer, value_.getCreated());
      writer.name("start");
      this.dateAdapter.toJson(writer, value_.getStart());
      writer.name("stop");
      this.dateAdapter.toJson(writer, value_.getStop());
      writer.endObject();
  }

  @Override
  public String toString() {
    // 47 is 21 for "GeneratedJsonAdapter(", plus 25 for "PeakRewardsOverrideEntity", plus 1 for
    // ")".
    StringBuilder builder = new StringBuilder(47);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PeakRewardsOverrideEntity");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
