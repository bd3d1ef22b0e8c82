/*
 * Reads and writes HourlyForecastEntity.Properties as a JSON object with one required field,
 * periods, a list whose elements go through the Period adapter Moshi supplies. fromJson skips
 * unknown names and rejects a null or absent list; toJson writes the list back under the same
 * name.
 */
package com.draratix.mobile.service.entity;

import com.draratix.mobile.service.entity.HourlyForecastEntity.Properties;
import com.draratix.mobile.service.entity.HourlyForecastEntity.Properties.Period;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link JsonAdapter} for {@link HourlyForecastEntity.Properties}.
 *
 */
public final class HourlyForecastEntity_PropertiesJsonAdapter extends JsonAdapter<Properties> {
   private final JsonReader.Options options;

   private final JsonAdapter<List<Period>> periodsAdapter;

   public HourlyForecastEntity_PropertiesJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("periods");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"periods\")");
      this.options = names;
      // The parameterized List<Period> type makes Moshi return a list adapter that delegates each
      // element to the Period adapter.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, Period.class), SetsKt.emptySet(), "periods");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      HourlyForecastEntity.Properties.Period::class.java), emptySet(), \"periods\")");
      this.periodsAdapter = adapter;
   }

   @Override
   public Properties fromJson(JsonReader reader) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      List periods = null;

      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index == 0) {
               // The raw List cast matches the untyped local, and a repeated periods name replaces
               // the earlier list.
               periods = (List) this.periodsAdapter.fromJson(reader);
               // A JSON null for periods fails at once, whereas an empty array gives an empty list
               // and passes.
               if (periods == null) {
                  throw Util.unexpectedNull("periods", "periods", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Reaching the end without the name raises a missing-property error, distinct from the
      // explicit-null error above.
      if (periods == null) {
         throw Util.missingProperty("periods", "periods", reader);
      } else {
         return new Properties(periods);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Properties value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("periods");
      // The list goes to the list adapter as is, and the Period adapter writes each element.
      this.periodsAdapter.toJson(writer, value_.getPeriods());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 53 is the exact result length: 21 characters of prefix, 31 of type name and 1 for the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(53);
      builder.append("GeneratedJsonAdapter(");
      builder.append("HourlyForecastEntity.Properties");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }
}
