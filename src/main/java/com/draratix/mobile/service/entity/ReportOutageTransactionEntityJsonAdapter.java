/*
 * Converts ReportOutageTransactionEntity to and from JSON with keys etr_message, etr and
 * confirmationNumber. A shared String adapter handles the two text fields, and the Date adapter
 * Moshi supplies handles etr. fromJson accepts any subset of these keys and skips unknown ones.
 * toJson writes all three in a fixed order.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ReportOutageTransactionEntityJsonAdapter extends JsonAdapter<ReportOutageTransactionEntity> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Date> dateAdapter;

  public ReportOutageTransactionEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // selectName returns positions etr_message 0, etr 1 and confirmationNumber 2, which fromJson's
    // branches test.
    JsonReader.Options of = JsonReader.Options.of("etr_message", "etr",
          "confirmationNumber");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"etr_message\", \"etr\",\n      \"confirmationNumber\")");
    this.options = of;
    JsonAdapter jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "etrMessage");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"etrMessage\")");
    this.stringAdapter = jsonAdapter;
    // This class never parses dates itself, so etr's wire format is whatever the Date adapter from
    // this Moshi instance reads and writes.
    JsonAdapter dateJsonAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "etr");
    Intrinsics.checkNotNullExpressionValue(dateJsonAdapter, "moshi.adapter(Date::class.java, emptySet(),\n      \"etr\")");
    this.dateAdapter = dateJsonAdapter;
  }

  @Override
  public ReportOutageTransactionEntity fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String etrMessage = null;
    Date etr = null;
    String confirmationNumber = null;
    while(reader.hasNext()) {
      // A -1 result marks an unknown key, which is skipped along with its value.
      int i = reader.selectName(options);
      if(i != -1) {
        if(i != 0) {
          if(i != 1) {
            if(i != 2) {
              continue;
            }
            confirmationNumber = stringAdapter.fromJson(reader);
          } else {
            etr = dateAdapter.fromJson(reader);
          }
        } else {
          etrMessage = stringAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // No field is required: absent or null keys pass through as null constructor arguments.
    return new ReportOutageTransactionEntity(etrMessage, etr, confirmationNumber);
  }

  @Override
  public void toJson(JsonWriter writer, ReportOutageTransactionEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null entity is refused; callers that must write null wrap this adapter with nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // The names written here match options, so output from toJson parses back through fromJson.
    writer.name("etr_message");
    stringAdapter.toJson(writer, value_.getEtrMessage());
    writer.name("etr");
    dateAdapter.toJson(writer, value_.getEtr());
    writer.name("confirmationNumber");
    stringAdapter.toJson(writer, value_.getConfirmationNumber());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity 51 equals the result length: 21 for the prefix, 29 for the label and 1 for the
    // parenthesis.
    String sb = new StringBuilder(51).append("GeneratedJsonAdapter(").append("ReportOutageTransactionEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
