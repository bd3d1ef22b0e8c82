/*
 * Reads and writes BillingHistoryEntity JSON with Moshi: a list of history items under
 * billing_and_payment_history, and two booleans under is_hide_bill and is_partial_result. The list
 * has no default, so it must be present and non-null. The booleans may be absent and then take the
 * entity's defaults. fromJson tracks which booleans it read in a bit mask and uses the direct
 * constructor when both appeared, or otherwise a lazily cached reflective constructor that applies
 * defaults for the rest. toJson emits the three keys in the same order under the names fromJson
 * accepts.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BillingHistoryEntityJsonAdapter extends JsonAdapter<BillingHistoryEntity> {
   private final JsonReader.Options options;
   /**
    * Built from a parameterized List<HistoryItem> type, so converting each element is left to
    * whatever adapter Moshi resolves for HistoryItem.
    */
   private final JsonAdapter<List<BillingHistoryEntity.HistoryItem>> historyItemsAdapter;
   /**
    * Requested for the primitive boolean type and shared by both boolean properties.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Cached on the first read that lacks a boolean; volatile so the stored reference is visible
    * across threads.
    */
   private volatile Constructor<BillingHistoryEntity> constructorRef;

   public BillingHistoryEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("billing_and_payment_history", "is_hide_bill", "is_partial_result");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"billing_and_payment_history\",\n      \"is_hide_bill\", \"is_partial_result\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, BillingHistoryEntity.HistoryItem.class), SetsKt.emptySet(), "historyItems");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      BillingHistoryEntity.HistoryItem::class.java), emptySet(), \"historyItems\")");
      this.historyItemsAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isHideBill");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isHideBill\")");
      this.booleanAdapter = adapter;
   }

   @Override
   public BillingHistoryEntity fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         // Both booleans start as false placeholders. When a key is absent, its mask bit makes the
         // reflective constructor ignore this value and use the default.
         Boolean isHideBill = false;
         reader.beginObject();
         Boolean isPartialResult = isHideBill;
         // Only bits 1 and 2 are ever cleared, for is_hide_bill and is_partial_result. The list
         // has no bit because it has no default.
         int mask0 = -1;
         List<BillingHistoryEntity.HistoryItem> historyItems = null;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               switch (index) {
                  case 0:
                     historyItems = this.historyItemsAdapter.fromJson(reader);
                     // An explicit JSON null is rejected at once, whereas an absent key is
                     // reported only after the whole object has been read.
                     if (historyItems == null) {
                        JsonDataException error = Util.unexpectedNull("historyItems", "billing_and_payment_history", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"historyItems\", \"billing_and_payment_history\", reader)");
                        throw error;
                     }
                     break;
                  case 1:
                     isHideBill = this.booleanAdapter.fromJson(reader);
                     // Nulls are rejected because the value is later unboxed to a primitive
                     // boolean.
                     if (isHideBill == null) {
                        JsonDataException error = Util.unexpectedNull("isHideBill", "is_hide_bill", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"isHideBill\",\n              \"is_hide_bill\", reader)");
                        throw error;
                     }

                     mask0 &= -3;
                     break;
                  case 2:
                     isPartialResult = this.booleanAdapter.fromJson(reader);
                     if (isPartialResult == null) {
                        JsonDataException error = Util.unexpectedNull("isPartialResult", "is_partial_result", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"isPartialResult\", \"is_partial_result\", reader)");
                        throw error;
                     }

                     mask0 &= -5;
               }
            } else {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         // -7 has bits 1 and 2 clear, so both booleans were read; bit 0 stays set because nothing
         // clears it. Reading only is_hide_bill leaves -3, which goes to the reflective path.
         if (mask0 == -7) {
            // The list is checked on both paths because it is required whichever constructor runs.
            if (historyItems == null) {
               JsonDataException error = Util.missingProperty("historyItems", "billing_and_payment_history", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"historyItems\",\n              \"billing_and_payment_history\", reader)");
               throw error;
            }

            return new BillingHistoryEntity(historyItems, isHideBill.booleanValue(), isPartialResult.booleanValue());
         }

         // Absent properties take their defaults through the synthetic constructor
         Constructor<BillingHistoryEntity> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            // Looks up the constructor that takes the three properties plus an int mask and a
            // marker parameter. The lookup runs before the list check, so the constructor may be
            // cached even when this call then throws.
            localConstructor = BillingHistoryEntity.class.getDeclaredConstructor(List.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            Intrinsics.checkNotNullExpressionValue(localConstructor, "BillingHistoryEntity::class.java.getDeclaredConstructor(List::class.java,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
         }

         if (historyItems == null) {
            JsonDataException error = Util.missingProperty("historyItems", "billing_and_payment_history", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"historyItems\", \"billing_and_payment_history\",\n              reader)");
            throw error;
         }

         // The booleans are passed boxed, and newInstance unboxes them to the primitive
         // parameters.
         Object localInstance = localConstructor.newInstance(historyItems, isHideBill, isPartialResult, mask0, null);
         Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          historyItems ?: throw Util.missingProperty(\"historyItems\", \"billing_and_payment_history\",\n              reader),\n          isHideBill,\n          isPartialResult,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
         return (BillingHistoryEntity) localInstance;
      } catch (Throwable thrown) {
         // IOExceptions, JsonDataExceptions and reflection failures all propagate exactly as
         // thrown.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, BillingHistoryEntity value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused instead of being written; use nullSafe() for nullable values.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("billing_and_payment_history");
         this.historyItemsAdapter.toJson(writer, value_.getHistoryItems());
         writer.name("is_hide_bill");
         this.booleanAdapter.toJson(writer, value_.isHideBill());
         writer.name("is_partial_result");
         this.booleanAdapter.toJson(writer, value_.isPartialResult());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 42 is the prefix's 21 characters, plus 20 for the type name, plus 1 for the closing
      // parenthesis.
      StringBuilder builder = new StringBuilder(42);
      String prefix = "GeneratedJsonAdapter(";
      builder.append(prefix);
      String typeName = "BillingHistoryEntity";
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
