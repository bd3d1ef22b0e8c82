/*
 * Maps a JSON object of the form {"key": ..., "value": ...} to a workday entry holding a String
 * index and a LocalDate. Both keys are required. fromJson rejects an explicit null for either key
 * while reading, and a missing key after the object ends, each with a JsonDataException naming
 * both the property and the JSON key. toJson writes the two keys back in the same form.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.time.LocalDate;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class WorkdaysEntity_DayJsonAdapter extends JsonAdapter<WorkdaysEntity.Day> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<LocalDate> localDateAdapter;

   public WorkdaysEntity_DayJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options options = JsonReader.Options.of(new String[]{"key", "value"});
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "index");
      this.stringAdapter = adapter;
      // Date parsing and formatting come from whatever adapter the Moshi instance supplies for
      // LocalDate, so the textual date format is decided there, not in this class.
      adapter = moshi.adapter(LocalDate.class, SetsKt.emptySet(), "date");
      this.localDateAdapter = adapter;
   }

   @Override
   public WorkdaysEntity.Day fromJson(JsonReader reader) throws IOException {
      String index = null;
      LocalDate date = null;
      reader.beginObject();

      while(reader.hasNext()) {
         // Case 0 is "key" and case 1 is "value", following the order given to options; unknown
         // keys are skipped with their values.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            index = this.stringAdapter.fromJson(reader);
            // A JSON null for "key" fails immediately, before the rest of the object is read.
            if (index == null) {
               JsonDataException exception = Util.unexpectedNull("index", "key", reader);
               throw exception;
            }
            break;
         case 1:
            date = this.localDateAdapter.fromJson(reader);
            if (date == null) {
               JsonDataException exception = Util.unexpectedNull("date", "value", reader);
               throw exception;
            }
         }
      }

      reader.endObject();
      // index is checked before date, so an object lacking both keys reports only the missing
      // "key".
      if (index == null) {
         JsonDataException exception = Util.missingProperty("index", "key", reader);
         throw exception;
      } else if (date == null) {
         JsonDataException exception = Util.missingProperty("date", "value", reader);
         throw exception;
      } else {
         return new WorkdaysEntity.Day(index, date);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WorkdaysEntity.Day value_) throws IOException {
      // Writing a null Day itself throws; only the wrapper from nullSafe() writes null.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("key");
         this.stringAdapter.toJson(writer, value_.getIndex());
         writer.name("value");
         this.localDateAdapter.toJson(writer, value_.getDate());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 40 is the exact length: a 21-character prefix, an 18-character type name and 1
      // parenthesis.
      StringBuilder builder = new StringBuilder(40);
      builder.append("GeneratedJsonAdapter(");
      builder.append("WorkdaysEntity.Day");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
