/*
 * Converts MeterPingEntity.MeterInfoEntity to and from a JSON object whose keys "pingResult",
 * "voltageResult", "preCheckSuccess" and "voltageReads" map to three booleans and a string. A
 * single boolean adapter serves all three flags and a string adapter serves the reads; both come
 * from the Moshi instance passed in. Reading clears bit i of a mask when the key at index i of
 * options is seen. A null flag aborts with JsonDataException, while a null string is accepted.
 * With all four keys present the public constructor runs; otherwise a reflective mask-taking
 * constructor, cached on first use, builds the object.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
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
 * JSON adapter for {@link MeterPingEntity.MeterInfoEntity}.
 */
public final class MeterPingEntity_MeterInfoEntityJsonAdapter extends JsonAdapter<MeterPingEntity.MeterInfoEntity> {
  private final JsonReader.Options options;

  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<String> stringAdapter;

  private volatile Constructor<MeterPingEntity.MeterInfoEntity> constructorCache;

  public MeterPingEntity_MeterInfoEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    // The order here fixes the indices selectName returns: 0 pingResult, 1 voltageResult, 2
    // preCheckSuccess, 3 voltageReads, matching the cases and mask bits below.
    JsonReader.Options of = JsonReader.Options.of("pingResult", "voltageResult",
  "preCheckSuccess", "voltageReads");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"pingResult\", \"voltageResult\",\n      \"preCheckSuccess\", \"voltageReads\")");
    this.options = of;

    JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isPowerResult");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isPowerResult\")");
    this.booleanAdapter = adapter;

    JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "voltageReads");
    Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(String::class.java,\n      emptySet(), \"voltageReads\")");
    this.stringAdapter = adapter1;
  }

  @Override
  public String toString() {
    // 53 = 21 prefix characters + 31 for the type name + 1 parenthesis.
    return new StringBuilder(53).append("GeneratedJsonAdapter(").append("MeterPingEntity.MeterInfoEntity").append(')').toString();
  }


  @Override
  public MeterPingEntity.MeterInfoEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      reader.beginObject();
      // Flags are boxed so each read can be checked for null; a missing key leaves false, which
      // reaches the reflective constructor with its mask bit still set.
      Boolean isPowerResult = false, isVoltageResult = false, isPreCheckSuccess = false;

      String voltageReads;

      // A cleared bit marks a property that was present in the JSON.
      int mask = -1;
      isPowerResult = false;
      isVoltageResult = false;
      isPreCheckSuccess = false;
      voltageReads = null;

      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // JSON "pingResult" fills isPowerResult; a null aborts the whole read with an
            // exception built from both names.
            isPowerResult = booleanAdapter.fromJson(reader);
            if (isPowerResult == null) {
              JsonDataException exception = Util.unexpectedNull("isPowerResult", "pingResult", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isPowerResult\", \"pingResult\", reader)");
              throw exception;
            }
            mask &= 0xfffffffe;
            break;
          case 1:
            isVoltageResult = booleanAdapter.fromJson(reader);
            if (isVoltageResult == null) {
              JsonDataException exception = Util.unexpectedNull("isVoltageResult", "voltageResult", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isVoltageResult\", \"voltageResult\", reader)");
              throw exception;
            }
            mask &= 0xfffffffd;
            break;
          case 2:
            isPreCheckSuccess = booleanAdapter.fromJson(reader);
            if (isPreCheckSuccess == null) {
              JsonDataException exception = Util.unexpectedNull("isPreCheckSuccess", "preCheckSuccess", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isPreCheckSuccess\", \"preCheckSuccess\", reader)");
              throw exception;
            }
            mask &= 0xfffffffb;
            break;
          case 3:
            // No null check here: a JSON null and a missing key both leave voltageReads null, and
            // only the mask bit tells them apart.
            voltageReads = stringAdapter.fromJson(reader);
            mask &= 0xfffffff7;
            break;
        }
      }

      reader.endObject();
      // Four keys clear bits 0 to 3 of -1, giving 0xfffffff0. For example, JSON holding only
      // pingResult and voltageReads gives 0xfffffff6 and goes to the reflective constructor.
      if (mask == 0xfffffff0) {
        return new MeterPingEntity.MeterInfoEntity(isPowerResult, isVoltageResult, isPreCheckSuccess, voltageReads);
      }

      Constructor<MeterPingEntity.MeterInfoEntity> constructor = this.constructorCache;
      if (constructor == null) {
          // The parameter types must match exactly: three primitive booleans, the string, the int
          // mask and the marker class.
          constructor = MeterPingEntity.MeterInfoEntity.class.getDeclaredConstructor(Boolean.TYPE,Boolean.TYPE,Boolean.TYPE,String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorCache = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "MeterPingEntity.MeterInfoEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }

      // Reflection unboxes the Boolean locals into the primitive parameters.
      MeterPingEntity.MeterInfoEntity instance = constructor.newInstance(isPowerResult, isVoltageResult, isPreCheckSuccess, voltageReads, mask, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          isPowerResult,\n          isVoltageResult,\n          isPreCheckSuccess,\n          voltageReads,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return instance;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MeterPingEntity.MeterInfoEntity value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();
    writer.name("pingResult");
    // Keys are written under their JSON names, so reading the output back fills isPowerResult from
    // getPingResult's value.
    booleanAdapter.toJson(writer, value_.getPingResult());
    writer.name("voltageResult");
    booleanAdapter.toJson(writer, value_.getVoltageResult());
    writer.name("preCheckSuccess");
    booleanAdapter.toJson(writer, value_.getPreCheckSuccess());
    writer.name("voltageReads");
    stringAdapter.toJson(writer, value_.getVoltageReads());
    writer.endObject();
  }

  /**
   * Rethrows any throwable unchanged, without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
