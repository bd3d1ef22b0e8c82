package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import errors.DataException;

import parsing.ParseUtil;

import collections.Sets;

import checks.NullChecks;

/**
 * Adapter for GeoPointEntity. All three properties are required and non-null, so there is no mask,
 * no synthetic constructor and no reflection.
 */
public final class GeoPointEntityJsonAdapter extends JsonAdapter<GeoPointEntity> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<GeoPointEntity.Properties> propertiesAdapter;

   public GeoPointEntityJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("id", "type", "properties");
      NullChecks.checkNotNullExpressionValue(options, "of(\"id\", \"type\", \"properties\")");
      this.options = options;
      // One String adapter serves both id and type.
      JsonAdapter adapter = moshi.adapter(String.class, Sets.emptySet(), "id");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(GeoPointEntity.Properties.class, Sets.emptySet(), "properties");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(GeoPointEntity.Properties::class.java, emptySet(), \"properties\")");
      this.propertiesAdapter = adapter;
   }

   @Override
   public GeoPointEntity fromJson(JsonReader reader) {
      NullChecks.checkNotNullParameter(reader, "reader");
      reader.b();
      String id = null;
      String type = null;
      GeoPointEntity.Properties properties = null;

      while (reader.D()) {
         int index = reader.O0(this.options);
         if (index != -1) {
            switch (index) {
               case 0:
                  id = this.stringAdapter.fromJson(reader);
                  // An explicit null fails as soon as it is read. An absent key fails only after
                  // the whole object has been read.
                  if (id == null) {
                     DataException error = ParseUtil.unexpectedNull("id", "id", reader);
                     NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"id\", \"id\", reader)");
                     throw error;
                  }
                  break;
               case 1:
                  type = this.stringAdapter.fromJson(reader);
                  if (type == null) {
                     DataException error = ParseUtil.unexpectedNull("type", "type", reader);
                     NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"type\", \"type\",\n            reader)");
                     throw error;
                  }
                  break;
               case 2:
                  // A nested properties object comes back whole from its own adapter, and only
                  // null is rejected here.
                  properties = this.propertiesAdapter.fromJson(reader);
                  if (properties == null) {
                     DataException error = ParseUtil.unexpectedNull("properties", "properties", reader);
                     NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"properties\", \"properties\", reader)");
                     throw error;
                  }
            }
         } else {
            reader.S0();
            reader.T0();
         }
      }

      reader.o();
      // The checks run in the order id, type, properties, so only the first missing property is
      // reported.
      if (id == null) {
         DataException error = ParseUtil.missingProperty("id", "id", reader);
         NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      } else if (type == null) {
         DataException error = ParseUtil.missingProperty("type", "type", reader);
         NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"type\", \"type\", reader)");
         throw error;
      } else if (properties != null) {
         return new GeoPointEntity(id, type, properties);
      } else {
         DataException error = ParseUtil.missingProperty("properties", "properties", reader);
         NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"properties\", \"properties\", reader)");
         throw error;
      }
   }

   @Override
   public void toJson(JsonWriter writer, GeoPointEntity value_) {
      NullChecks.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         // The keys are written in the same order and spelling as the options so the output reads
         // back.
         writer.Y("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.Y("type");
         this.stringAdapter.toJson(writer, value_.getType());
         writer.Y("properties");
         this.propertiesAdapter.toJson(writer, value_.getProperties());
         writer.s();
      }
   }

   @Override
   public String toString() {
      // 21 + 14 + 1 = 36 characters.
      StringBuilder builder = new StringBuilder(36);
      String prefix = "GeneratedJsonAdapter(";
      builder.append(prefix);
      String typeName = "GeoPointEntity";
      builder.append(typeName);
      builder.append(')');
      String result = builder.toString();
      NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }
}
