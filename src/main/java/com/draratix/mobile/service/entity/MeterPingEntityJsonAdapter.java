/*
 * Converts MeterPingEntity to and from a JSON object with one key, "meterInfo", and hands the
 * nested object to an adapter taken from the Moshi instance at construction. While reading,
 * presence of the key is recorded in an int mask. If the key was present, the one-argument
 * constructor is used. Otherwise a constructor that also takes the mask and a marker is looked up
 * by reflection once, cached in a volatile field and invoked. Writing always emits the key through
 * the same nested adapter.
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
 * JSON adapter for {@link MeterPingEntity}.
 */
public final class MeterPingEntityJsonAdapter extends JsonAdapter<MeterPingEntity> {
  private final JsonReader.Options options;

  private final JsonAdapter<MeterPingEntity.MeterInfoEntity> meterInfoEntityAdapter;

  /**
   * Filled on the first read that lacks "meterInfo"; two threads racing here may both do the
   * lookup, and either stored result is the same constructor.
   */
  private volatile Constructor<MeterPingEntity> constructorCache;

  public MeterPingEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    JsonReader.Options of = JsonReader.Options.of("meterInfo");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"meterInfo\")");
    this.options = of;

    JsonAdapter<MeterPingEntity.MeterInfoEntity> adapter = moshi.adapter(MeterPingEntity.MeterInfoEntity.class, SetsKt.emptySet(), "meterInfoEntity");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(MeterPingEntity.MeterInfoEntity::class.java, emptySet(), \"meterInfoEntity\")");
    this.meterInfoEntityAdapter = adapter;
  }

  @Override
  public String toString() {
    // The capacity 37 is the exact output length: 21 prefix characters, 15 for the type name and 1
    // closing parenthesis.
    return new StringBuilder(37).append("GeneratedJsonAdapter(").append("MeterPingEntity").append(')').toString();
  }


  @Override
  public MeterPingEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      reader.beginObject();
      MeterPingEntity.MeterInfoEntity meterInfoEntity;

      // A cleared bit marks a property that was present in the JSON.
      int mask = -1;
      meterInfoEntity = null;

      while (reader.hasNext()) {
        // selectName returns the key's index in options, here only 0, or -1 for any other key;
        // that key's name and value are then skipped, so unknown keys are ignored.
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            meterInfoEntity = meterInfoEntityAdapter.fromJson(reader);
            mask &= 0xfffffffe;
            break;
        }
      }

      reader.endObject();
      // Only bit 0 is used, so 0xfffffffe means the key was seen; an empty object leaves mask at
      // -1 and takes the reflective path.
      if (mask == 0xfffffffe) {
        return new MeterPingEntity(meterInfoEntity);
      }

      Constructor<MeterPingEntity> constructor = this.constructorCache;
      if (constructor == null) {
          constructor = MeterPingEntity.class.getDeclaredConstructor(MeterPingEntity.MeterInfoEntity.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorCache = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "MeterPingEntity::class.java.getDeclaredConstructor(MeterPingEntity.MeterInfoEntity::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }

      // The mask tells the constructor that meterInfo was not supplied; the trailing null fills
      // the marker parameter.
      MeterPingEntity instance = constructor.newInstance(meterInfoEntity, mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          meterInfoEntity,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return instance;
    } catch (Throwable t) {
      // Checked exceptions from reflection, such as a missing constructor, leave unwrapped even
      // though only IOException is declared.
      throw sneakyThrow(t);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MeterPingEntity value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();
    writer.name("meterInfo");
    meterInfoEntityAdapter.toJson(writer, value_.getMeterInfo());
    writer.endObject();
  }

  /**
   * Rethrows any throwable unchanged, without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
