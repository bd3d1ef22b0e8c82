/*
 * Converts the street part of an address between a JSON object and
 * PremiseInfoEntity.MainAddress.StreetDetail. One String adapter serves all three keys: mRID, name
 * and suffix. fromJson reads whichever of them appear, skips unknown keys and builds the value
 * when the object ends. toJson writes the three keys back in that same order.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

public final class PremiseInfoEntity_MainAddress_StreetDetailJsonAdapter extends JsonAdapter<PremiseInfoEntity.MainAddress.StreetDetail> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public PremiseInfoEntity_MainAddress_StreetDetailJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // selectName returns positions mRID 0, name 1 and suffix 2, which are what the branches in
    // fromJson test.
    JsonReader.Options of = JsonReader.Options.of("mRID", "name",
          "suffix");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"mRID\", \"name\", \"suffix\")");
    this.options = of;
    // Every field is a String, so this one adapter is reused for all three keys. The "mRID"
    // argument only labels it.
    JsonAdapter jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mRID");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"mRID\")");
    this.stringAdapter = jsonAdapter;
  }

  @Override
  public PremiseInfoEntity.MainAddress.StreetDetail fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String mRID = null;
    String name = null;
    String suffix = null;
    while(reader.hasNext()) {
      // Unknown keys yield -1 and are skipped together with their values.
      int i = reader.selectName(options);
      if(i != -1) {
        if(i != 0) {
          if(i != 1) {
            if(i != 2) {
              continue;
            }
            suffix = stringAdapter.fromJson(reader);
          } else {
            name = stringAdapter.fromJson(reader);
          }
        } else {
          mRID = stringAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Nothing is required here: a missing or null key leaves null in the resulting StreetDetail,
    // and even {} produces a value.
    return new PremiseInfoEntity.MainAddress.StreetDetail(mRID, name, suffix);
  }

  @Override
  public void toJson(JsonWriter writer, PremiseInfoEntity.MainAddress.StreetDetail value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null StreetDetail is refused here; wrap the adapter with nullSafe() to allow it.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("mRID");
    stringAdapter.toJson(writer, value_.getMRID());
    writer.name("name");
    stringAdapter.toJson(writer, value_.getName());
    writer.name("suffix");
    stringAdapter.toJson(writer, value_.getSuffix());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity 64 equals the result length: 21 for the prefix, 42 for the label and 1 for the
    // parenthesis.
    String sb = new StringBuilder(64).append("GeneratedJsonAdapter(").append("PremiseInfoEntity.MainAddress.StreetDetail").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
