/*
 * Reads and writes PremiseInfoEntity.ServicePointValue as a JSON object holding only an mRID
 * string. fromJson skips every other key, and toJson writes just that one key.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

public final class PremiseInfoEntity_ServicePointValueJsonAdapter extends JsonAdapter<PremiseInfoEntity.ServicePointValue> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public PremiseInfoEntity_ServicePointValueJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // With a single name, selectName returns 0 for mRID and -1 for any other key.
    JsonReader.Options of = JsonReader.Options.of("mRID");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"mRID\")");
    this.options = of;
    JsonAdapter jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mRID");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"mRID\")");
    this.stringAdapter = jsonAdapter;
  }

  @Override
  public PremiseInfoEntity.ServicePointValue fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // If mRID appears more than once, the last value read replaces the earlier ones.
    String mRID = null;
    while(reader.hasNext()) {
      int i = reader.selectName(options);
      if(i != -1) {
        if(i != 0) {
          continue;
        }
        mRID = stringAdapter.fromJson(reader);
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // mRID stays null when the key is absent or null, so even an empty object yields a value.
    return new PremiseInfoEntity.ServicePointValue(mRID);
  }

  @Override
  public void toJson(JsonWriter writer, PremiseInfoEntity.ServicePointValue value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused here; wrap the adapter with nullSafe() to write null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("mRID");
    stringAdapter.toJson(writer, value_.getMRID());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity 57 equals the result length: 21 for the prefix, 35 for the label and 1 for the
    // parenthesis.
    String sb = new StringBuilder(57).append("GeneratedJsonAdapter(").append("PremiseInfoEntity.ServicePointValue").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
