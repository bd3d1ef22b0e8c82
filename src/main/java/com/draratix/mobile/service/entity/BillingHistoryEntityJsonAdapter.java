package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;

import errors.DataException;

import parsing.ParseUtil;

import collections.Sets;

import checks.NullChecks;

/**
 * Adapter for BillingHistoryEntity. The history list is required and has no default. The two flags
 * are optional, but an explicit null for either is rejected.
 */
public final class BillingHistoryEntityJsonAdapter extends JsonAdapter<BillingHistoryEntity> {
   private final JsonReader.Options options;
   private final JsonAdapter<List<BillingHistoryEntity.HistoryItem>> historyItemsAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;
   private volatile Constructor<BillingHistoryEntity> constructorRef;

   public BillingHistoryEntityJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("billing_and_payment_history", "is_hide_bill", "is_partial_result");
      NullChecks.checkNotNullExpressionValue(options, "of(\"billing_and_payment_history\",\n      \"is_hide_bill\", \"is_partial_result\")");
      this.options = options;
      // The list element type is captured with Types.newParameterizedType so Moshi resolves an
      // adapter for List<HistoryItem>, not a raw List.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, BillingHistoryEntity.HistoryItem.class), Sets.emptySet(), "historyItems");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      BillingHistoryEntity.HistoryItem::class.java), emptySet(), \"historyItems\")");
      this.historyItemsAdapter = adapter;
      // Requested for the primitive boolean type, and one adapter serves both flags.
      adapter = moshi.adapter(Boolean.TYPE, Sets.emptySet(), "isHideBill");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isHideBill\")");
      this.booleanAdapter = adapter;
   }

   @Override
   public BillingHistoryEntity fromJson(JsonReader reader) {
      try {
         NullChecks.checkNotNullParameter(reader, "reader");
         // These are placeholders only. When a flag is absent its mask bit stays set and the
         // synthetic constructor supplies the real default. isPartialResult starts from the same
         // false.
         Boolean isHideBill = false;
         reader.b();
         Boolean isPartialResult = isHideBill;
         // Bit 1 tracks is_hide_bill and bit 2 tracks is_partial_result. The history list has no
         // bit because it has no default.
         int mask0 = -1;
         List<BillingHistoryEntity.HistoryItem> historyItems = null;

         while (reader.D()) {
            int index = reader.O0(this.options);
            if (index != -1) {
               switch (index) {
                  case 0:
                     historyItems = this.historyItemsAdapter.fromJson(reader);
                     if (historyItems == null) {
                        // An explicit null is reported here as unexpected. An absent key is
                        // reported separately, after the loop, as a missing property.
                        DataException error = ParseUtil.unexpectedNull("historyItems", "billing_and_payment_history", reader);
                        NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"historyItems\", \"billing_and_payment_history\", reader)");
                        throw error;
                     }
                     break;
                  case 1:
                     isHideBill = this.booleanAdapter.fromJson(reader);
                     if (isHideBill == null) {
                        DataException error = ParseUtil.unexpectedNull("isHideBill", "is_hide_bill", reader);
                        NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"isHideBill\",\n              \"is_hide_bill\", reader)");
                        throw error;
                     }

                     mask0 &= -3;
                     break;
                  case 2:
                     isPartialResult = this.booleanAdapter.fromJson(reader);
                     if (isPartialResult == null) {
                        DataException error = ParseUtil.unexpectedNull("isPartialResult", "is_partial_result", reader);
                        NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"isPartialResult\", \"is_partial_result\", reader)");
                        throw error;
                     }

                     mask0 &= -5;
               }
            } else {
               reader.S0();
               reader.T0();
            }
         }

         reader.o();
         // -7 is -1 with bits 1 and 2 cleared (-1 & ~6), so both flags were present.
         if (mask0 == -7) {
            // The list carries no mask bit, so its presence has to be checked on both construction
            // paths.
            if (historyItems == null) {
               DataException error = ParseUtil.missingProperty("historyItems", "billing_and_payment_history", reader);
               NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"historyItems\",\n              \"billing_and_payment_history\", reader)");
               throw error;
            }

            return new BillingHistoryEntity(historyItems, isHideBill.booleanValue(), isPartialResult.booleanValue());
         }

         // Absent properties take their defaults through the synthetic constructor
         Constructor<BillingHistoryEntity> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            localConstructor = BillingHistoryEntity.class.getDeclaredConstructor(List.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, ParseUtil.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = localConstructor;
            NullChecks.checkNotNullExpressionValue(localConstructor, "BillingHistoryEntity::class.java.getDeclaredConstructor(List::class.java,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
         }

         if (historyItems == null) {
            DataException error = ParseUtil.missingProperty("historyItems", "billing_and_payment_history", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"historyItems\", \"billing_and_payment_history\",\n              reader)");
            throw error;
         }

         // Reflection unboxes the Boolean objects into the primitive parameters. For any flag
         // whose bit is still set, the placeholder false is ignored in favour of the default.
         Object localInstance = localConstructor.newInstance(historyItems, isHideBill, isPartialResult, mask0, null);
         NullChecks.checkNotNullExpressionValue(localInstance, "localConstructor.newInstance(\n          historyItems ?: throw Util.missingProperty(\"historyItems\", \"billing_and_payment_history\",\n              reader),\n          isHideBill,\n          isPartialResult,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
         return (BillingHistoryEntity) localInstance;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, BillingHistoryEntity value_) {
      NullChecks.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         // All three keys are always written, in the same order as the options.
         writer.Y("billing_and_payment_history");
         this.historyItemsAdapter.toJson(writer, value_.getHistoryItems());
         writer.Y("is_hide_bill");
         this.booleanAdapter.toJson(writer, value_.isHideBill());
         writer.Y("is_partial_result");
         this.booleanAdapter.toJson(writer, value_.isPartialResult());
         writer.s();
      }
   }

   @Override
   public String toString() {
      // 21 + 20 + 1 = 42 characters.
      StringBuilder builder = new StringBuilder(42);
      String prefix = "GeneratedJsonAdapter(";
      builder.append(prefix);
      String typeName = "BillingHistoryEntity";
      builder.append(typeName);
      builder.append(')');
      String result = builder.toString();
      NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
