/*
 * Converts the town part of an address between a JSON object and
 * PremiseInfoEntity.MainAddress.TownDetail. One String adapter handles all three keys: code, name
 * and stateOrProvince. fromJson reads whichever of them appear, skips unknown keys and builds the
 * value at the end of the object. toJson writes the three keys back in the same order.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

public final class PremiseInfoEntity_MainAddress_TownDetailJsonAdapter extends JsonAdapter<PremiseInfoEntity.MainAddress.TownDetail> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public PremiseInfoEntity_MainAddress_TownDetailJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // selectName returns positions code 0, name 1 and stateOrProvince 2, matching the branches in
    // fromJson.
    JsonReader.Options of = JsonReader.Options.of("code", "name",
          "stateOrProvince");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"code\", \"name\", \"stateOrProvince\")");
    this.options = of;
    // All fields are Strings, so this single adapter is shared. The "code" argument is only the
    // label Moshi uses for the field.
    JsonAdapter jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"code\")");
    this.stringAdapter = jsonAdapter;
  }

  @Override
  public PremiseInfoEntity.MainAddress.TownDetail fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String code = null;
    String name = null;
    String stateOrProvince = null;
    while(reader.hasNext()) {
      // Unknown keys yield -1, and both the key and its value are skipped.
      int i = reader.selectName(options);
      if(i != -1) {
        if(i != 0) {
          if(i != 1) {
            if(i != 2) {
              continue;
            }
            stateOrProvince = stringAdapter.fromJson(reader);
          } else {
            name = stringAdapter.fromJson(reader);
          }
        } else {
          code = stringAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // No key is required: absent or null keys leave null fields, so an empty object still yields a
    // TownDetail.
    return new PremiseInfoEntity.MainAddress.TownDetail(code, name, stateOrProvince);
  }

  @Override
  public void toJson(JsonWriter writer, PremiseInfoEntity.MainAddress.TownDetail value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null TownDetail is refused here; wrap the adapter with nullSafe() to write null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("code");
    stringAdapter.toJson(writer, value_.getCode());
    writer.name("name");
    stringAdapter.toJson(writer, value_.getName());
    writer.name("stateOrProvince");
    stringAdapter.toJson(writer, value_.getStateOrProvince());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity 62 equals the result length: 21 for the prefix, 40 for the label and 1 for the
    // parenthesis.
    String sb = new StringBuilder(62).append("GeneratedJsonAdapter(").append("PremiseInfoEntity.MainAddress.TownDetail").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
