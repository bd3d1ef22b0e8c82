/*
 * Converts MinimumVersionEntity to and from a JSON object with the single key "android". The
 * nested object is handled by an adapter for MinimumVersionEntity.Android taken from the Moshi
 * instance. Reading records the key's presence in a mask. With the key present, the one-argument
 * constructor is used. Without it, a reflective constructor that also takes the mask and a marker
 * is fetched once, cached and invoked. Writing always emits "android" with the nested value.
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
 * JSON adapter for {@link MinimumVersionEntity}.
 */
public final class MinimumVersionEntityJsonAdapter extends JsonAdapter<MinimumVersionEntity> {
  private final JsonReader.Options options;

  private final JsonAdapter<MinimumVersionEntity.Android> androidAdapter;

  /**
   * Volatile so a constructor found by one thread is seen by others; a race only repeats the
   * lookup.
   */
  private volatile Constructor<MinimumVersionEntity> constructorCache;

  public MinimumVersionEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    JsonReader.Options of = JsonReader.Options.of("android");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"android\")");
    this.options = of;

    JsonAdapter<MinimumVersionEntity.Android> adapter = moshi.adapter(MinimumVersionEntity.Android.class, SetsKt.emptySet(), "android");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(MinimumVersionEntity.Android::class.java, emptySet(), \"android\")");
    this.androidAdapter = adapter;
  }

  @Override
  public String toString() {
    // 42 = 21 prefix characters + 20 for the type name + 1 closing parenthesis.
    return new StringBuilder(42).append("GeneratedJsonAdapter(").append("MinimumVersionEntity").append(')').toString();
  }


  @Override
  public MinimumVersionEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      reader.beginObject();
      MinimumVersionEntity.Android android;

      // A cleared bit marks a property that was present in the JSON.
      int mask = -1;
      android = null;

      while (reader.hasNext()) {
        // Keys other than "android" give -1 and are skipped, name and value both, so they never
        // fail the read.
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            android = androidAdapter.fromJson(reader);
            mask &= 0xfffffffe;
            break;
        }
      }

      reader.endObject();
      // mask equals 0xfffffffe exactly when bit 0 was cleared; an object with no "android" key,
      // even an empty one, keeps -1.
      if (mask == 0xfffffffe) {
        return new MinimumVersionEntity(android);
      }

      Constructor<MinimumVersionEntity> constructor = this.constructorCache;
      if (constructor == null) {
          constructor = MinimumVersionEntity.class.getDeclaredConstructor(MinimumVersionEntity.Android.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorCache = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "MinimumVersionEntity::class.java.getDeclaredConstructor(MinimumVersionEntity.Android::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }

      // A mask of -1 marks the android argument as not supplied, while the null value only fills
      // its slot.
      MinimumVersionEntity instance = constructor.newInstance(android, mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          android,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return instance;
    } catch (Throwable t) {
      // Reflection errors and reader IOExceptions propagate as they are, without wrapping.
      throw sneakyThrow(t);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MinimumVersionEntity value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();
    writer.name("android");
    androidAdapter.toJson(writer, value_.getAndroid());
    writer.endObject();
  }

  /**
   * Rethrows any throwable unchanged, without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
