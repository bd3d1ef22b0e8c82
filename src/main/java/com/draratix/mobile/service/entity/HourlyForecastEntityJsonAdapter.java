/*
 * Reads and writes HourlyForecastEntity as a JSON object whose one required field, properties,
 * goes through the adapter Moshi supplies for the nested Properties type. fromJson skips unknown
 * names and fails if properties is null or absent; toJson writes just that field.
 */
package com.draratix.mobile.service.entity;

import com.draratix.mobile.service.entity.HourlyForecastEntity.Properties;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link JsonAdapter} for {@link HourlyForecastEntity}.
 *
 */
public final class HourlyForecastEntityJsonAdapter extends JsonAdapter<HourlyForecastEntity> {
   private final JsonReader.Options options;

   private final JsonAdapter<Properties> propertiesAdapter;

   public HourlyForecastEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("properties");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"properties\")");
      this.options = names;
      // Moshi resolves this nested adapter once here, and every read and write reuses it.
      JsonAdapter adapter = moshi.adapter(Properties.class, SetsKt.emptySet(), "properties");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(HourlyForecastEntity.Properties::class.java, emptySet(), \"properties\")");
      this.propertiesAdapter = adapter;
   }

   @Override
   public HourlyForecastEntity fromJson(JsonReader reader) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Properties properties = null;

      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // A repeated properties name is read again and overwrites the earlier value.
         if (index != -1) {
            if (index == 0) {
               properties = this.propertiesAdapter.fromJson(reader);
               // An explicit JSON null fails at once, naming the field and the reader's path.
               if (properties == null) {
                  throw Util.unexpectedNull("properties", "properties", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Reaching the end with no value means the name never appeared, which raises a
      // missing-property error rather than the null error above.
      if (properties == null) {
         throw Util.missingProperty("properties", "properties", reader);
      } else {
         return new HourlyForecastEntity(properties);
      }
   }

   @Override
   public void toJson(JsonWriter writer, HourlyForecastEntity value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // The entity itself must be non-null, while its properties value goes to the nested adapter
      // with no check here.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("properties");
      this.propertiesAdapter.toJson(writer, value_.getProperties());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 42 is the exact result length: 21 characters of prefix, 20 of type name and 1 for the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(42);
      builder.append("GeneratedJsonAdapter(");
      builder.append("HourlyForecastEntity");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }
}
