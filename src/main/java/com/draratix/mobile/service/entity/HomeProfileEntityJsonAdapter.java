/*
 * Reads and writes HomeProfileEntity as a JSON object with five fields. fromJson matches names
 * against the options list and records in a bit mask which fields appeared. It then calls the
 * plain constructor when all five appeared, or a cached defaults constructor found by reflection
 * otherwise. toJson writes the same five names back in the same order.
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

/**
 * {@link JsonAdapter} for {@link HomeProfileEntity}.
 *
 */
public final class HomeProfileEntityJsonAdapter extends JsonAdapter<HomeProfileEntity> {
   /**
    * The name order sets the indexes 0 to 4 that the switch in fromJson uses, so changing it means
    * changing those cases and their mask bits too.
    */
   private final JsonReader.Options options;

   private final JsonAdapter<String> stringAdapter;

   private final JsonAdapter<Integer> integerAdapter;

   /**
    * Looked up on the first object that lacks a field and reused afterwards; volatile makes the
    * stored reference visible to other threads calling fromJson.
    */
   private volatile Constructor<HomeProfileEntity> constructorRef;

   public HomeProfileEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("heatType", "dwellingType", "squareFeet", "numberOfAdults", "numberOfChildren");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"heatType\", \"dwellingType\",\n      \"squareFeet\", \"numberOfAdults\", \"numberOfChildren\")");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "heatType");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"heatType\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "squareFeet");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"squareFeet\")");
      this.integerAdapter = adapter;
   }

   @Override
   public HomeProfileEntity fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Every bit starts set, and reading a field clears its bit, from bit 0 for heatType to
         // bit 4 for numberOfChildren, so a bit still set means the field was absent. A JSON null
         // also clears the bit, so that field gets null rather than its default.
         int mask0 = -1;
         String heatType = null;
         String dwellingType = null;
         Integer squareFeet = null;
         Integer numAdults = null;
         Integer numChildren = null;

         while (reader.hasNext()) {
            // Names not in options give -1, and their values are skipped; a repeated name
            // overwrites the earlier value.
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  heatType = this.stringAdapter.fromJson(reader);
                  mask0 &= -2;
                  break;
               case 1:
                  dwellingType = this.stringAdapter.fromJson(reader);
                  mask0 &= -3;
                  break;
               case 2:
                  squareFeet = this.integerAdapter.fromJson(reader);
                  mask0 &= -5;
                  break;
               case 3:
                  numAdults = this.integerAdapter.fromJson(reader);
                  mask0 &= -9;
                  break;
               case 4:
                  numChildren = this.integerAdapter.fromJson(reader);
                  mask0 &= -17;
            }
         }

         reader.endObject();
         // -32 has all bits set except bits 0 to 4, so this holds only when all five fields were
         // read. Example: with only heatType and squareFeet, mask0 is -1 & -2 & -5 = -6, which
         // leaves bits 1, 3 and 4 set, so the reflective path runs.
         if (mask0 == -32) {
            return new HomeProfileEntity(heatType, dwellingType, squareFeet, numAdults, numChildren);
         }

         Constructor cached = this.constructorRef;
         Constructor localConstructor = cached;
         if (cached == null) {
            // This constructor takes the five values, then an int whose set bits tell which
            // parameters get their defaults, then a marker argument that is passed as null.
            localConstructor = HomeProfileEntity.class.getDeclaredConstructor(String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            Intrinsics.checkNotNullExpressionValue(localConstructor, "HomeProfileEntity::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,\n          Int::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
         }

         Object result = localConstructor.newInstance(heatType, dwellingType, squareFeet, numAdults, numChildren, mask0, null);
         Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInstance(\n          heatType,\n          dwellingType,\n          squareFeet,\n          numAdults,\n          numChildren,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
         return (HomeProfileEntity) result;
      } catch (Throwable thrown) {
         // Hands any exception, checked reflective ones included, to the caller unwrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, HomeProfileEntity value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      // Every name is written each time, null values included, in the order of options.
      writer.beginObject();
      writer.name("heatType");
      this.stringAdapter.toJson(writer, value_.getHeatType());
      writer.name("dwellingType");
      this.stringAdapter.toJson(writer, value_.getDwellingType());
      writer.name("squareFeet");
      this.integerAdapter.toJson(writer, value_.getSquareFeet());
      writer.name("numberOfAdults");
      this.integerAdapter.toJson(writer, value_.getNumberOfAdults());
      writer.name("numberOfChildren");
      this.integerAdapter.toJson(writer, value_.getNumberOfChildren());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 39 is the exact result length: 21 characters of prefix, 17 of type name and 1 for the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(39);
      builder.append("GeneratedJsonAdapter(");
      builder.append("HomeProfileEntity");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets the compiler treat the throw as type T, so a checked throwable
      // passes without a throws clause at the call site.
      throw (T) thrown;
   }
}
