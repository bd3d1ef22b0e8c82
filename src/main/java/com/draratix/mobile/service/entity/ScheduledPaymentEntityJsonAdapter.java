/*
 * Reads and writes ScheduledPaymentEntity as a one-key JSON object for Moshi, handing the string
 * value to a String adapter. fromJson scans every key, keeps only confirmationNumber and calls the
 * one-argument constructor directly, so no presence mask or reflection is involved.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;

import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ScheduledPaymentEntityJsonAdapter extends JsonAdapter<ScheduledPaymentEntity> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public ScheduledPaymentEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options_ = JsonReader.Options.of("confirmationNumber");
    Intrinsics.checkNotNullExpressionValue(options_, "of(\"confirmationNumber\")");
    options = options_;
    JsonAdapter stringAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "confirmationNumber");
    Intrinsics.checkNotNullExpressionValue(stringAdapter_, "moshi.adapter(String::class.java,\n      emptySet(), \"confirmationNumber\")");
    stringAdapter = stringAdapter_;
  }

  @Override
  public ScheduledPaymentEntity fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Stays null when the key is absent. No null check is made, so a missing or null value gives
    // an entity with a null number, and a repeated key keeps the last value.
    String confirmationNumber = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // Keys other than confirmationNumber are skipped along with their values.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          confirmationNumber = stringAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    ScheduledPaymentEntity scheduledPaymentEntity = new ScheduledPaymentEntity(
        confirmationNumber);
    return scheduledPaymentEntity;
  }

  @Override
  public void toJson(JsonWriter writer, ScheduledPaymentEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Only the entity itself must be non-null; a null confirmation number is passed to the string
    // adapter as it is.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("confirmationNumber");
    this.stringAdapter.toJson(writer, value_.getConfirmationNumber());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 44 = a 21-character prefix + 22 for the class name + 1 for the parenthesis.
    String s = (new StringBuilder(44)).append("GeneratedJsonAdapter(").append("ScheduledPaymentEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
    return s;
  }
}
