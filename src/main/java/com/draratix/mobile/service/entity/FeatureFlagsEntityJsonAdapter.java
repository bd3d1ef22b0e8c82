/*
 * Maps FeatureFlagsEntity to and from a JSON object with two optional keys, android and
 * android_rc, both holding FeatureFlagsEntity.Android values converted by one shared adapter.
 * fromJson notes which keys it read in a bit mask. When both keys appeared it calls the
 * constructor directly; otherwise it uses a lazily cached reflective constructor so the missing
 * ones receive their defaults. toJson always writes both keys.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagsEntityJsonAdapter extends JsonAdapter<FeatureFlagsEntity> {
   private final JsonReader.Options options;
   /**
    * Serves both android and android_rc, since they share a type.
    */
   private final JsonAdapter<FeatureFlagsEntity.Android> androidAdapter;
   /**
    * Set the first time an object lacks one of the keys, then reused; volatile for visibility
    * across threads.
    */
   private volatile Constructor<FeatureFlagsEntity> constructorRef;

   public FeatureFlagsEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("android", "android_rc");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"android\", \"android_rc\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(FeatureFlagsEntity.Android.class, SetsKt.emptySet(), "android");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(FeatureFlagsEntity.Android::class.java, emptySet(), \"android\")");
      this.androidAdapter = adapter;
   }

   @Override
   public FeatureFlagsEntity fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         FeatureFlagsEntity.Android android = null;
         FeatureFlagsEntity.Android androidRc = null;
         // Bit 0 tracks android and bit 1 tracks android_rc.
         int mask0 = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               // Index 0 skips this block and fills android below, while index 1 fills android_rc.
               if (index != 0) {
                  if (index != 1) {
                     continue;
                  }

                  androidRc = this.androidAdapter.fromJson(reader);
                  mask0 &= -3;
                  continue;
               }

               android = this.androidAdapter.fromJson(reader);
               mask0 &= -2;
               continue;
            }

            // Reached only for index -1: the unknown name and its value are discarded.
            reader.skipName();
            reader.skipValue();
         }

         reader.endObject();
         // -4 has the two low bits clear, meaning both keys were present; a document holding only
         // android leaves mask0 at -3.
         if (mask0 == -4) {
            return new FeatureFlagsEntity(android, androidRc);
         }

         // Absent properties take their defaults through the synthetic constructor
         Constructor<FeatureFlagsEntity> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            localConstructor = FeatureFlagsEntity.class.getDeclaredConstructor(FeatureFlagsEntity.Android.class, FeatureFlagsEntity.Android.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            Intrinsics.checkNotNullExpressionValue(localConstructor, "FeatureFlagsEntity::class.java.getDeclaredConstructor(FeatureFlagsEntity.Android::class.java,\n          FeatureFlagsEntity.Android::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
         }

         // Values read as JSON null are passed as null because their bits were cleared; only
         // absent keys take defaults.
         Object localInstance = localConstructor.newInstance(android, androidRc, mask0, null);
         Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          android,\n          android_rc,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
         return (FeatureFlagsEntity) localInstance;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, FeatureFlagsEntity value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         // Null is refused rather than written; wrap the adapter with nullSafe() to allow it.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("android");
         this.androidAdapter.toJson(writer, value_.getAndroid());
         writer.name("android_rc");
         this.androidAdapter.toJson(writer, value_.getAndroid_rc());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 40 is 21 for the prefix, plus 18 for FeatureFlagsEntity, plus 1 for the parenthesis.
      StringBuilder builder = new StringBuilder(40);
      String prefix = "GeneratedJsonAdapter(";
      builder.append(prefix);
      String typeName = "FeatureFlagsEntity";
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
