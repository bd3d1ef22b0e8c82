/*
 * Converts ProgramEntity to and from a JSON object whose only known key is SERInfo. That key's
 * value goes to the adapter Moshi supplies for ProgramEntity.SERInfo. fromJson requires the key to
 * be present and non-null and skips any other key. toJson writes the value back under the same
 * name.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class ProgramEntityJsonAdapter extends JsonAdapter<ProgramEntity> {
  private final JsonReader.Options options;

  private final JsonAdapter<ProgramEntity.SERInfo> serInfoAdapter;

  public ProgramEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("SERInfo");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"SERInfo\")");
    this.options = of;
    // The "serInfo" label is the property name; the JSON key SERInfo lives in options.
    JsonAdapter jsonAdapter = moshi.adapter(ProgramEntity.SERInfo.class, SetsKt.emptySet(), "serInfo");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(ProgramEntity.SERInfo::class.java, emptySet(), \"serInfo\")");
    this.serInfoAdapter = jsonAdapter;
  }

  @Override
  public ProgramEntity fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    ProgramEntity.SERInfo serInfo = null;
    while(reader.hasNext()) {
      int i = reader.selectName(options);
      if(i != -1) {
        if(i != 0) {
          continue;
        }
        serInfo = serInfoAdapter.fromJson(reader);
        // A JSON null for SERInfo fails at once. The exception names both the property serInfo and
        // the JSON key SERInfo.
        if(serInfo == null) {
          JsonDataException exception = Util.unexpectedNull("serInfo", "SERInfo", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"serInfo\",\n            \"SERInfo\", reader)");
          throw exception;
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Finishing the object without ever seeing SERInfo is a separate error. Absence and explicit
    // null therefore produce different exceptions.
    if(serInfo == null) {
      JsonDataException exception = Util.missingProperty("serInfo", "SERInfo", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"serInfo\", \"SERInfo\", reader)");
      throw exception;
    }
    return new ProgramEntity(serInfo);
  }

  @Override
  public void toJson(JsonWriter writer, ProgramEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null ProgramEntity is refused; wrap the adapter with nullSafe() to allow it.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("SERInfo");
    serInfoAdapter.toJson(writer, value_.getSerInfo());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity 35 equals the result length: 21 for the prefix, 13 for the label and 1 for the
    // parenthesis.
    String sb = new StringBuilder(35).append("GeneratedJsonAdapter(").append("ProgramEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
