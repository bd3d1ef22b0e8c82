/*
 * Reads and writes DraratixResponse<T> as a JSON object with the keys success, meta and data. The
 * adapter for data is looked up from the single type argument given at construction. Construction
 * fails unless exactly one type is passed, and otherwise caches the Boolean, Meta and payload
 * adapters. Reading accepts the keys in any order, skips unknown ones, requires a non-null
 * success, and leaves meta or data null when absent. Writing always emits all three keys in the
 * order success, meta, data.
 */
package com.draratix.mobile.service.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DraratixResponseJsonAdapter<T> extends JsonAdapter<DraratixResponse<T>> {
  private final JsonReader.Options options;

  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<Meta> metaAdapter;

  private final JsonAdapter<T> dataAdapter;

  /**
   * The types array holds the actual argument for T; for a DraratixResponse<List<String>> it holds
   * the one type List<String>.
   */
  public DraratixResponseJsonAdapter(Moshi moshi, Type[] types) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Intrinsics.checkNotNullParameter(types, "types");
    // Any count other than one, such as zero or two, ends in IllegalArgumentException whose
    // message ends with the count received, for example "but received 2".
    boolean singleType = types.length == 1 ? true : false;
    if(singleType == false) {
      StringBuilder message = new StringBuilder();
      message.append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ");
      message.append(types.length);
      String text = message.toString();
      Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
      IllegalArgumentException e = new IllegalArgumentException(text.toString());
      throw e;
    }
    else {
      JsonReader.Options names = JsonReader.Options.of("success", "meta", "data");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"success\", \"meta\", \"data\")");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "isSuccess");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isSuccess\")");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(Meta.class, SetsKt.emptySet(), "meta");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Meta::class.java, emptySet(),\n      \"meta\")");
      this.metaAdapter = adapter;
      // The length check above guarantees types[0] exists, and this element alone decides how the
      // data value is parsed and written.
      adapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(types[0], emptySet(),\n      \"data\")");
      this.dataAdapter = adapter;
      return;
    }
  }

  @Override
  public DraratixResponse<T> fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    Boolean success = null;
    Meta meta = null;
    // The payload is held as Object and passed to the raw constructor, so it is not cast to T
    // here.
    Object data = null;
    while (reader.hasNext()) {
      // Indexes follow the order of names: 0 for success, 1 for meta, 2 for data, and -1 for any
      // other key.
      int index = reader.selectName(this.options);
      if(index != -1) {
        if(index != 0) {
          if(index != 1) {
            if(index != 2) {
              continue;
            }

            // Unlike success, data gets no null or presence check, so a missing data key simply
            // leaves the payload null.
            data = this.dataAdapter.fromJson(reader);
            continue;
          }

          meta = this.metaAdapter.fromJson(reader);
          continue;
        }

        // An explicit JSON null for success fails at once with unexpectedNull, which names both
        // isSuccess and success.
        success = this.booleanAdapter.fromJson(reader);
        if(success == null) {
          JsonDataException error = Util.unexpectedNull("isSuccess", "success", reader);
          Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"isSuccess\",\n            \"success\", reader)");
          throw error;
        }

        continue;
      }

      // Unknown keys are consumed together with their values, so the next loop pass starts at the
      // next name.
      reader.skipName();
      reader.skipValue();
    }

    reader.endObject();
    // This is reached when success never appeared; an object holding only meta and data still
    // fails with missingProperty.
    if(success == null) {
      JsonDataException error = Util.missingProperty("isSuccess", "success", reader);
      Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"isSuccess\", \"success\", reader)");
      throw error;
    }

    return new DraratixResponse(success, meta, data);
  }

  @Override
  public void toJson(JsonWriter writer, DraratixResponse<T> value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null response is refused here; wrapping the adapter with Moshi's nullSafe() is the way to
    // write null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("success");
    this.booleanAdapter.toJson(writer, value_.getSuccess());
    writer.name("meta");
    this.metaAdapter.toJson(writer, value_.getMeta());
    writer.name("data");
    // The payload is passed to the data adapter even when it is null, so the data key is always
    // written last.
    this.dataAdapter.toJson(writer, value_.getData());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The returned text is GeneratedJsonAdapter(DraratixResponse), whatever T is.
    StringBuilder builder = new StringBuilder(36);
    builder.append("GeneratedJsonAdapter(");
    builder.append("DraratixResponse");
    builder.append(')');
    String body = builder.toString();
    Intrinsics.checkNotNullExpressionValue(body, "StringBuilder(capacity).\u2026builderAction).toString()");
    return body;
  }
}
