/*
 * Reads and writes DraratixErrorResponse as a JSON object with the keys success and meta, using
 * Boolean and Meta adapters fetched once from Moshi in the constructor. Reading matches each key
 * against a prebuilt options table, stores values in locals, skips unknown keys with their values,
 * and builds the response only after the object ends. The success key is required and may not be
 * null, while meta may be absent or null. Writing always emits both keys, success first.
 */
package com.draratix.mobile.service.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DraratixErrorResponseJsonAdapter extends JsonAdapter<DraratixErrorResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<Meta> metaAdapter;

  public DraratixErrorResponseJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The order of names fixes the indexes selectName returns: 0 for success and 1 for meta.
    JsonReader.Options names = JsonReader.Options.of("success", "meta");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"success\", \"meta\")");
    this.options = names;
    JsonAdapter adapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "isSuccess");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isSuccess\")");
    this.booleanAdapter = adapter;
    adapter = moshi.adapter(Meta.class, SetsKt.emptySet(), "meta");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Meta::class.java, emptySet(),\n      \"meta\")");
    this.metaAdapter = adapter;
  }

  @Override
  public DraratixErrorResponse fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Boolean bool = null;
    reader.beginObject();
    Meta meta = null;
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; that case falls through to skipName and
      // skipValue, so unknown keys are ignored.
      int index = reader.selectName(this.options);
      if(index != -1) {
        if(index != 0) {
          if(index != 1) {
            continue;
          }

          // If a key repeats, the later value overwrites the earlier one, for meta as for success.
          meta = this.metaAdapter.fromJson(reader);
          continue;
        }

        bool = this.booleanAdapter.fromJson(reader);
        // An explicit JSON null for success fails at once with a JsonDataException that names both
        // isSuccess and success.
        if(bool == null) {
          JsonDataException error = Util.unexpectedNull("isSuccess", "success", reader);
          Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"isSuccess\",\n            \"success\", reader)");
          throw error;
        }

        continue;
      }

      reader.skipName();
      reader.skipValue();
    }

    reader.endObject();
    // This is reached when success never appeared in the object; a meta key alone is not enough
    // and gives a missingProperty error.
    if(bool == null) {
      JsonDataException error = Util.missingProperty("isSuccess", "success", reader);
      Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"isSuccess\", \"success\", reader)");
      throw error;
    }

    return new DraratixErrorResponse(bool, meta);
  }

  @Override
  public void toJson(JsonWriter writer, DraratixErrorResponse value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null response is refused here; wrapping the adapter with Moshi's nullSafe() is the way to
    // write null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("success");
    this.booleanAdapter.toJson(writer, value_.getSuccess());
    writer.name("meta");
    // Meta is passed to its adapter even when it is null, so the meta key is always written after
    // success.
    this.metaAdapter.toJson(writer, value_.getMeta());
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(41);
    builder.append("GeneratedJsonAdapter(");
    builder.append("DraratixErrorResponse");
    builder.append(')');
    String body = builder.toString();
    Intrinsics.checkNotNullExpressionValue(body, "StringBuilder(capacity).\u2026builderAction).toString()");
    return body;
  }
}
