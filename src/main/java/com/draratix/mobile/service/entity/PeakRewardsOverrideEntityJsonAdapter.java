package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.collections.h_2;

import java.util.Date;
import java.util.Objects;

import n9.c_2;

import o9.b_2;

import v9.b0_2;

/**
 * device must be present and non-null. Status, created, start and stop accept both null and
 * absence.
 */
public final class PeakRewardsOverrideEntityJsonAdapter extends JsonAdapter<PeakRewardsOverrideEntity> {
  private final JsonReader.Options options;

  private final JsonAdapter<PeakRewardsOverrideEntity.Device> deviceAdapter;

  private final JsonAdapter<String> stringAdapter;

  /**
   * One Date adapter serves created, start and stop, so any Date handling registered with Moshi
   * applies to all three alike.
   */
  private final JsonAdapter<Date> dateAdapter;

  public PeakRewardsOverrideEntityJsonAdapter(Moshi moshi) {
    h_2.f(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("device", "status", "created","start","stop");
    h_2.e(readerOptions, "of(\"device\", \"status\", \"created\",\n      \"start\", \"stop\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(PeakRewardsOverrideEntity.Device.class, b0_2.b(), "device");
    h_2.e(adapter, "moshi.adapter(PeakRewardsOverrideEntity.Device::class.java, emptySet(), \"device\")");
    this.deviceAdapter = adapter;
    JsonAdapter textAdapter = moshi.adapter(String.class, b0_2.b(), "status");
    h_2.e(textAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"status\")");
    this.stringAdapter = textAdapter;
    JsonAdapter timeAdapter = moshi.adapter(Date.class, b0_2.b(), "created");
    h_2.e(timeAdapter, "moshi.adapter(Date::class.java, emptySet(),\n      \"created\")");
      this.dateAdapter = timeAdapter;

  }

  @Override
  public PeakRewardsOverrideEntity fromJson(JsonReader reader) {
    h_2.f(reader, "reader");
    reader.b();
    PeakRewardsOverrideEntity.Device device = null;
    String status = null;
    java.util.Date created = null;
    java.util.Date start = null;
    java.util.Date stop = null;
    while (reader.D()) {
      switch (reader.O0(this.options)) {
        case -1:
          reader.S0();
          reader.T0();
          break;
        case 0:
          device = this.deviceAdapter.fromJson(reader);
          // An explicit JSON null for "device" fails here. A missing key is caught after the loop
          // with a different error.
          if (device == null) {
            c_2 exception = b_2.u("device", "device",
                reader);
            h_2.e(exception, "unexpectedNull(\"device\",\n            \"device\", reader)");
            throw exception;
          }
          break;
        case 1:
          status = this.stringAdapter.fromJson(reader);
          break;
        case 2:
          created = this.dateAdapter.fromJson(reader);
          break;
          case 3:
              start = this.dateAdapter.fromJson(reader);
              break;
          case 4:
              stop = this.dateAdapter.fromJson(reader);
              break;
        default:
          break;
      }
    }
    reader.o();
    // device never appeared in the object, so this is reported as a missing property rather than
    // as a null value.
    if (device == null) {
      c_2 missingProperty = b_2.m("device", "device", reader);
      h_2.e(missingProperty, "missingProperty(\"device\", \"device\", reader)");
      throw missingProperty;
    }
    return new PeakRewardsOverrideEntity(device, status, created,start,stop);
  }

  @Override
  public void toJson(JsonWriter writer, PeakRewardsOverrideEntity value_) {
    h_2.f(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Keys are written in this fixed order whatever order they were read in.
    writer.b();
    writer.Y("device");
    this.deviceAdapter.toJson(writer, value_.getDevice());
    writer.Y("status");
    this.stringAdapter.toJson(writer, value_.getStatus());
    writer.Y("created");
    this.dateAdapter.toJson(writer, value_.getCreated());
      writer.Y("start");
      this.dateAdapter.toJson(writer, value_.getStart());
      writer.Y("stop");
      this.dateAdapter.toJson(writer, value_.getStop());
      writer.s();
  }

  @Override
  public String toString() {
    // The capacity is 21 + 25 for "PeakRewardsOverrideEntity" + 1 = 47.
    StringBuilder builder = new StringBuilder(47);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PeakRewardsOverrideEntity");
    builder.append(')');
    String result = builder.toString();
    h_2.e(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
