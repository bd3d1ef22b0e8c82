/*
 * Converts between JSON objects and BillForecastEntity.UtilityAccountEntity values with Moshi,
 * reading and writing all five string properties through one shared String adapter. fromJson
 * matches each key against the options table and records which properties it saw in a bit mask. If
 * all five were present it calls the plain constructor; otherwise it uses a cached reflective
 * constructor that receives the mask, so the unseen properties get their defaults. toJson writes
 * the same five keys in the same order, so fromJson can read its output back. The cached
 * constructor is the only state kept between calls.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BillForecastEntity_UtilityAccountEntityJsonAdapter
    extends JsonAdapter<BillForecastEntity.UtilityAccountEntity> {
  /**
   * Key table whose order sets the switch indices in fromJson: id is 0, utilityAccountId 1,
   * utilityAccountId2 2, meterType 3 and meterUnit 4.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Filled on the first fromJson call that lacks a property. It is volatile so other threads see
   * the stored reference. Two threads racing may each look the constructor up, and either stores
   * an equivalent constructor.
   */
  private volatile Constructor<BillForecastEntity.UtilityAccountEntity> constructorRef;

  public BillForecastEntity_UtilityAccountEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("id", "utilityAccountId", "utilityAccountId2", "meterType", "meterUnit");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"utilityAccountId\",\n      \"utilityAccountId2\", \"meterType\", \"meterUnit\")");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"id\")");
    this.stringAdapter = adapter;
  }

   @Override
   public BillForecastEntity.UtilityAccountEntity fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Starts with every bit set, and reading property i clears bit i, so a bit that is still
         // set marks a property that never appeared.
         int mask0 = -1;
         String id = null;
         String utilityAccountId = null;
         String utilityAccountId2 = null;
         String meterType = null;
         String meterUnit = null;

         while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a key that is not in the table.
            int index = reader.selectName(this.options);
            if (index != -1) {
               switch (index) {
                  case 0:
                     id = this.stringAdapter.fromJson(reader);
                     // A JSON null is stored and still clears the bit, so an explicit null reaches
                     // the constructor instead of the default; the same holds for the four cases
                     // below.
                     mask0 &= -2;
                     break;
                  case 1:
                     utilityAccountId = this.stringAdapter.fromJson(reader);
                     mask0 &= -3;
                     break;
                  case 2:
                     utilityAccountId2 = this.stringAdapter.fromJson(reader);
                     mask0 &= -5;
                     break;
                  case 3:
                     meterType = this.stringAdapter.fromJson(reader);
                     mask0 &= -9;
                     break;
                  case 4:
                     meterUnit = this.stringAdapter.fromJson(reader);
                     mask0 &= -17;
               }
            } else {
               // The unknown name and its value are both consumed, so the reader is left on the
               // next name.
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         // -32 has all bits set except the low five, which means all five properties were read.
         // For example, an object holding only id leaves mask0 at -2 and takes the reflective
         // path.
         if (mask0 == -32) {
            return new BillForecastEntity.UtilityAccountEntity(id, utilityAccountId, utilityAccountId2, meterType, meterUnit);
         }

         // Absent properties take their defaults through the synthetic constructor
         Constructor<BillForecastEntity.UtilityAccountEntity> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            localConstructor = BillForecastEntity.UtilityAccountEntity.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            Intrinsics.checkNotNullExpressionValue(localConstructor, "BillForecastEntity.UtilityAccountEntity::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
         }

         // Each set bit in the mask tells the constructor to replace that argument with its
         // default. The trailing null fills the marker parameter.
         Object localInstance = localConstructor.newInstance(id, utilityAccountId, utilityAccountId2, meterType, meterUnit, mask0, null);
         Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          id,\n          utilityAccountId,\n          utilityAccountId2,\n          meterType,\n          meterUnit,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
         return (BillForecastEntity.UtilityAccountEntity) localInstance;
      } catch (Throwable thrown) {
         // Any throwable propagates unchanged rather than wrapped, including reflection errors
         // such as NoSuchMethodException or InvocationTargetException.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, BillForecastEntity.UtilityAccountEntity value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null values are refused here; a caller that must write null has to wrap the adapter with
      // nullSafe().
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      // The keys must match the option names so the output reads back. "id" comes from
      // getId() and "utilityAccountId2" from getUtilityAccountId2().
      writer.name("id");
      this.stringAdapter.toJson(writer, value_.getId());
      writer.name("utilityAccountId");
      this.stringAdapter.toJson(writer, value_.getUtilityAccountId());
      writer.name("utilityAccountId2");
      this.stringAdapter.toJson(writer, value_.getUtilityAccountId2());
      writer.name("meterType");
      this.stringAdapter.toJson(writer, value_.getMeterType());
      writer.name("meterUnit");
      this.stringAdapter.toJson(writer, value_.getMeterUnit());
      writer.endObject();
   }

   @Override
   public String toString() {
      // Capacity 61 is the exact length of the result: 21 characters for the prefix, 39 for the
      // type name and 1 for the closing parenthesis.
      StringBuilder builder = new StringBuilder(61);
      String prefix = "GeneratedJsonAdapter(";
      builder.append(prefix);
      String typeName = "BillForecastEntity.UtilityAccountEntity";
      builder.append(typeName);
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
