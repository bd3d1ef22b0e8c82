/*
 * Converts MinimumVersionEntity.Android to and from a JSON object holding a single "minVersion"
 * string, read and written through a String adapter from the Moshi instance. Presence of the key
 * is recorded in bit 0 of a mask. If the key is present, the public one-argument constructor is
 * used. If it is absent, a reflective constructor taking the string, the mask and a marker is
 * looked up on first need and kept in a volatile cache. Writing always emits "minVersion".
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * JSON adapter for {@link MinimumVersionEntity.Android}.
 */
public final class MinimumVersionEntity_AndroidJsonAdapter extends JsonAdapter<MinimumVersionEntity.Android> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private volatile Constructor<MinimumVersionEntity.Android> constructorCache;

  public MinimumVersionEntity_AndroidJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    JsonReader.Options of = JsonReader.Options.of("minVersion");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"minVersion\")");
    this.options = of;

    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "minVersion");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"minVersion\")");
    this.stringAdapter = adapter;
  }

  @Override
  public String toString() {
    // 50 = 21 prefix characters + 28 for the type name + 1 parenthesis.
    return new StringBuilder(50).append("GeneratedJsonAdapter(").append("MinimumVersionEntity.Android").append(')').toString();
  }


  @Override
  public MinimumVersionEntity.Android fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      reader.beginObject();
      String minVersion;

      // A cleared bit marks a property that was present in the JSON.
      int mask = -1;
      minVersion = null;

      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // No null check: "minVersion": null clears the bit like a real string and reaches the
            // public constructor with null, while an absent key goes through the reflective path.
            minVersion = stringAdapter.fromJson(reader);
            mask &= 0xfffffffe;
            break;
        }
      }

      reader.endObject();
      if (mask == 0xfffffffe) {
        return new MinimumVersionEntity.Android(minVersion);
      }

      Constructor<MinimumVersionEntity.Android> constructor = this.constructorCache;
      if (constructor == null) {
          // The lookup needs the exact signature (String, int, marker class); later reads reuse
          // the cached result.
          constructor = MinimumVersionEntity.Android.class.getDeclaredConstructor(String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorCache = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "MinimumVersionEntity.Android::class.java.getDeclaredConstructor(String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }

      MinimumVersionEntity.Android instance = constructor.newInstance(minVersion, mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          minVersion,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return instance;
    } catch (Throwable t) {
      // Any Throwable from parsing or reflection is rethrown as is, though only IOException is
      // declared.
      throw sneakyThrow(t);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MinimumVersionEntity.Android value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();
    writer.name("minVersion");
    // Whatever getMinVersion returns, null included, is handed to the string adapter; the key is
    // written in every case.
    stringAdapter.toJson(writer, value_.getMinVersion());
    writer.endObject();
  }

  /**
   * Rethrows any throwable unchanged, without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
