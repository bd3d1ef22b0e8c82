/*
 * Reads and writes ZipEntity through Moshi using a nullable Boolean adapter. fromJson keeps only
 * isValidZipCode, skips every other key, and always returns a ZipEntity, even for an empty object.
 * toJson writes that single key back.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ZipEntityJsonAdapter extends JsonAdapter<ZipEntity> {
   private final JsonReader.Options options;
   private final JsonAdapter<Boolean> booleanAdapter;

   public ZipEntityJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options options = JsonReader.Options.of(new String[]{"isValidZipCode"});
      this.options = options;
      // Boolean.class rather than Boolean.TYPE requests the boxed type, so a JSON null is read as
      // null and passed on to the constructor.
      JsonAdapter adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isValidZipCode");
      this.booleanAdapter = adapter;
   }

   @Override
   public ZipEntity fromJson(JsonReader reader) throws IOException {
      reader.beginObject();

      // If the key never appears, the entity is built with null, the same result as an explicit
      // JSON null; a repeated key keeps the last value.
      Boolean isValidZipCode = null;
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            isValidZipCode = this.booleanAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new ZipEntity(isValidZipCode);
   }

   @Override
   public void toJson(JsonWriter writer, ZipEntity value_) throws IOException {
      if (value_ == null) {
         // A null ZipEntity is refused here; wrap this adapter with nullSafe() to write null.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("isValidZipCode");
         this.booleanAdapter.toJson(writer, value_.getIsValidZipCode());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 31 is the exact length: a 21-character prefix, a 9-character type name and 1 parenthesis.
      StringBuilder builder = new StringBuilder(31);
      builder.append("GeneratedJsonAdapter(");
      builder.append("ZipEntity");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
