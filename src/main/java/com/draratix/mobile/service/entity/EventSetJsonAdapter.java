/*
 * Converts EventSet objects to and from JSON with Moshi through the keys status, description and
 * dateTime. status and description are required and must not be null. dateTime may be null or
 * absent, and absence is resolved to the entity's default. fromJson records in a bit mask whether
 * dateTime was read, then chooses between the direct constructor and a cached reflective one that
 * fills in defaults. toJson writes all three keys in the same order, using a separate adapter for
 * dateTime.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EventSetJsonAdapter extends JsonAdapter<EventSet> {
   private final JsonReader.Options options;
   /**
    * Used for both status and description.
    */
   private final JsonAdapter<String> stringAdapter;
   /**
    * Also a String adapter, kept separately for dateTime, which is the only property whose null is
    * accepted.
    */
   private final JsonAdapter<String> dateTimeAdapter;
   /**
    * Looked up on the first read without dateTime and reused afterwards; volatile so other threads
    * see the stored value.
    */
   private volatile Constructor<EventSet> constructorRef;

   public EventSetJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("status", "description", "dateTime");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"status\", \"description\",\n      \"dateTime\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"status\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "dateTime");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"dateTime\")");
      this.dateTimeAdapter = adapter;
   }

   @Override
   public EventSet fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Only bit 2, for dateTime, is ever cleared. status and description are required, so they
         // carry no bit.
         int mask0 = -1;
         String status = null;
         String description = null;
         String dateTime = null;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               switch (index) {
                  case 0:
                     status = this.stringAdapter.fromJson(reader);
                     // An explicit null in a required field fails immediately, and the error
                     // carries the reader's JSON path.
                     if (status == null) {
                        JsonDataException error = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"status\",\n            \"status\", reader)");
                        throw error;
                     }
                     break;
                  case 1:
                     description = this.stringAdapter.fromJson(reader);
                     if (description == null) {
                        JsonDataException error = Util.unexpectedNull("description", "description", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"description\", \"description\", reader)");
                        throw error;
                     }
                     break;
                  case 2:
                     // There is no null check here: a JSON null is kept and, because the bit is
                     // still cleared, it overrides the default.
                     dateTime = this.dateTimeAdapter.fromJson(reader);
                     mask0 &= -5;
               }
            } else {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         // -5 means bit 2 was cleared, that is, dateTime was present, possibly as null. An object
         // holding only status and description leaves mask0 at -1 and uses the reflective
         // constructor.
         if (mask0 == -5) {
            // Required fields are checked in declaration order, so when several are missing the
            // first one is reported.
            if (status == null) {
               JsonDataException error = Util.missingProperty("status", "status", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"status\", \"status\", reader)");
               throw error;
            }

            if (description == null) {
               JsonDataException error = Util.missingProperty("description", "description", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"description\", \"description\",\n              reader)");
               throw error;
            }

            return new EventSet(status, description, dateTime);
         }

         // Absent properties take their defaults through the synthetic constructor
         Constructor<EventSet> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            localConstructor = EventSet.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            Intrinsics.checkNotNullExpressionValue(localConstructor, "EventSet::class.java.getDeclaredConstructor(String::class.java, String::class.java,\n          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
         }

         // The same checks as on the direct path are repeated, because both paths must reject a
         // missing required field.
         if (status == null) {
            JsonDataException error = Util.missingProperty("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"status\", \"status\", reader)");
            throw error;
         }

         if (description == null) {
            JsonDataException error = Util.missingProperty("description", "description", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"description\", \"description\", reader)");
            throw error;
         }

         // With mask bit 2 set, the constructor discards the null dateTime argument and applies
         // the default.
         Object localInstance = localConstructor.newInstance(status, description, dateTime, mask0, null);
         Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          status ?: throw Util.missingProperty(\"status\", \"status\", reader),\n          description ?: throw Util.missingProperty(\"description\", \"description\", reader),\n          dateTime,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
         return (EventSet) localInstance;
      } catch (Throwable thrown) {
         // IOExceptions and reflection failures leave the method exactly as thrown, without
         // wrapping.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, EventSet value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         // Null is refused instead of being written; nullSafe() is needed for nullable values.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("status");
         this.stringAdapter.toJson(writer, value_.getStatus());
         writer.name("description");
         this.stringAdapter.toJson(writer, value_.getDescription());
         writer.name("dateTime");
         this.dateTimeAdapter.toJson(writer, value_.getDateTime());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 30 is 21 for the prefix, plus 8 for EventSet, plus 1 for the parenthesis.
      StringBuilder builder = new StringBuilder(30);
      String prefix = "GeneratedJsonAdapter(";
      builder.append(prefix);
      String typeName = "EventSet";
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
