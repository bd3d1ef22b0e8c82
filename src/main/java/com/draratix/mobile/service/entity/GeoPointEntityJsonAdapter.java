/*
 * Converts GeoPointEntity to and from JSON with Moshi, using string keys id and type and a nested
 * properties object. Every property is required and non-null, so no defaults are handled. fromJson
 * collects the three values and fails on any explicit null as soon as it is read. After the object
 * ends, it fails on the first absent key in the order id, type, properties. The entity is then
 * built with the plain constructor, with no reflection or cached state, and toJson writes the
 * three keys in that same order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GeoPointEntityJsonAdapter extends JsonAdapter<GeoPointEntity> {
   private final JsonReader.Options options;
   /**
    * Shared by id and type.
    */
   private final JsonAdapter<String> stringAdapter;
   /**
    * Hands the nested properties object to whatever adapter Moshi provides for
    * GeoPointEntity.Properties.
    */
   private final JsonAdapter<GeoPointEntity.Properties> propertiesAdapter;

   public GeoPointEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("id", "type", "properties");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"type\", \"properties\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(GeoPointEntity.Properties.class, SetsKt.emptySet(), "properties");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(GeoPointEntity.Properties::class.java, emptySet(), \"properties\")");
      this.propertiesAdapter = adapter;
   }

   @Override
   public GeoPointEntity fromJson(JsonReader reader) throws java.io.IOException {
      // No catch-and-rethrow is needed here, because only the reader's IOException and the
      // unchecked JsonDataException can escape.
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String id = null;
      String type = null;
      GeoPointEntity.Properties properties = null;

      while (reader.hasNext()) {
         // -1 marks a key other than id, type and properties.
         int index = reader.selectName(this.options);
         if (index != -1) {
            switch (index) {
               case 0:
                  id = this.stringAdapter.fromJson(reader);
                  // Null is rejected at read time, so the checks after the loop only need to
                  // detect absent keys.
                  if (id == null) {
                     JsonDataException error = Util.unexpectedNull("id", "id", reader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"id\", \"id\", reader)");
                     throw error;
                  }
                  break;
               case 1:
                  type = this.stringAdapter.fromJson(reader);
                  if (type == null) {
                     JsonDataException error = Util.unexpectedNull("type", "type", reader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"type\", \"type\",\n            reader)");
                     throw error;
                  }
                  break;
               case 2:
                  properties = this.propertiesAdapter.fromJson(reader);
                  if (properties == null) {
                     JsonDataException error = Util.unexpectedNull("properties", "properties", reader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"properties\", \"properties\", reader)");
                     throw error;
                  }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // The checks run in this order, so an object missing both type and properties reports type.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      } else if (type == null) {
         JsonDataException error = Util.missingProperty("type", "type", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"type\", \"type\", reader)");
         throw error;
      } else if (properties != null) {
         return new GeoPointEntity(id, type, properties);
      } else {
         JsonDataException error = Util.missingProperty("properties", "properties", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"properties\", \"properties\", reader)");
         throw error;
      }
   }

   @Override
   public void toJson(JsonWriter writer, GeoPointEntity value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused; wrap the adapter with nullSafe() to allow writing null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("type");
         this.stringAdapter.toJson(writer, value_.getType());
         writer.name("properties");
         this.propertiesAdapter.toJson(writer, value_.getProperties());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 36 is 21 for the prefix, plus 14 for GeoPointEntity, plus 1 for the parenthesis.
      StringBuilder builder = new StringBuilder(36);
      String prefix = "GeneratedJsonAdapter(";
      builder.append(prefix);
      String typeName = "GeoPointEntity";
      builder.append(typeName);
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }
}
