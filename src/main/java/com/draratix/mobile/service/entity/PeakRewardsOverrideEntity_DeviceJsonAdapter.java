package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.collections.h_2;

import java.util.Objects;

import n9.c_2;

import o9.b_2;

import v9.b0_2;

/**
 * programName and serialNumber are both required. A null value fails inside the loop, and a
 * missing key fails after it.
 */
public final class PeakRewardsOverrideEntity_DeviceJsonAdapter extends JsonAdapter<PeakRewardsOverrideEntity.Device> {
  private final JsonReader.Options options;

  /**
   * One String adapter serves both fields.
   */
  private final JsonAdapter<String> stringAdapter;

  public PeakRewardsOverrideEntity_DeviceJsonAdapter(Moshi moshi) {
    h_2.f(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("programName", "serialNumber");
    h_2.e(readerOptions, "of(\"programName\", \"serialNumber\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(String.class, b0_2.b(), "programName");
    h_2.e(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"programName\")");
    this.stringAdapter = adapter;
  }

  @Override
  public PeakRewardsOverrideEntity.Device fromJson(JsonReader reader) {
    h_2.f(reader, "reader");
    reader.b();
    String programName = null;
    String serialNumber = null;
    while (reader.D()) {
      switch (reader.O0(this.options)) {
        case -1:
          reader.S0();
          reader.T0();
          break;
        case 0:
          programName = this.stringAdapter.fromJson(reader);
          // An explicit null is rejected at once, so the checks after the loop only catch keys
          // that never appeared.
          if (programName == null) {
            c_2 exception = b_2.u("programName", "programName", reader);
            h_2.e(exception, "unexpectedNull(\"programName\", \"programName\", reader)");
            throw exception;
          }
          break;
        case 1:
          serialNumber = this.stringAdapter.fromJson(reader);
          if (serialNumber == null) {
            c_2 exception = b_2.u("serialNumber", "serialNumber", reader);
            h_2.e(exception, "unexpectedNull(\"serialNumber\", \"serialNumber\", reader)");
            throw exception;
          }
          break;
        default:
          break;
      }
    }
    reader.o();
    // programName is checked first, so an object lacking both keys reports programName.
    if (programName == null) {
      c_2 missingProperty = b_2.m("programName", "programName", reader);
      h_2.e(missingProperty, "missingProperty(\"programName\", \"programName\",\n            reader)");
      throw missingProperty;
    }
    if (serialNumber == null) {
      c_2 missingProperty = b_2.m("serialNumber", "serialNumber", reader);
      h_2.e(missingProperty, "missingProperty(\"serialNumber\", \"serialNumber\",\n            reader)");
      throw missingProperty;
    }
    return new PeakRewardsOverrideEntity.Device(programName, serialNumber);
  }

  @Override
  public void toJson(JsonWriter writer,
      PeakRewardsOverrideEntity.Device value_) {
    h_2.f(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.Y("programName");
    this.stringAdapter.toJson(writer, value_.getProgramName());
    writer.Y("serialNumber");
    this.stringAdapter.toJson(writer, value_.getSerialNumber());
    writer.s();
  }

  @Override
  public String toString() {
    // The capacity is 21 + 32 for "PeakRewardsOverrideEntity.Device" + 1 = 54.
    StringBuilder builder = new StringBuilder(54);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PeakRewardsOverrideEntity.Device");
    builder.append(')');
    String result = builder.toString();
    h_2.e(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
