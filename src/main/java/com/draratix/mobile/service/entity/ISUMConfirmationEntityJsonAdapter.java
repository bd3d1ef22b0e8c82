/*
 * Reads and writes ISUMConfirmationEntity, an object of eleven JSON fields whose names partly
 * differ in case from the property names, such as IsManualCallResult and ErrorMessage. The
 * constructor resolves four shared adapters: one Boolean adapter for the four flags, one String
 * adapter for the nullable texts, a separate one for finalBillEmail and one Address adapter for
 * both addresses. fromJson requires finalBillEmail to be present and non-null and records in a bit
 * mask which of fields 3 to 10 appeared. It then builds the entity through the plain constructor
 * or a cached reflective defaults constructor. toJson writes all eleven names back in options
 * order.
 */
package com.draratix.mobile.service.entity;

import com.draratix.mobile.service.entity.ISUMConfirmationEntity.Address;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link JsonAdapter} for {@link ISUMConfirmationEntity}.
 *
 */
public final class ISUMConfirmationEntityJsonAdapter extends JsonAdapter<ISUMConfirmationEntity> {
   /**
    * The index of each name here is its case number in fromJson and, for indexes 3 to 10, the mask
    * bit that case clears.
    */
   private final JsonReader.Options options;

   /**
    * Serves isManualCallResult, hasError, isResolved and appointmentRequested alike.
    */
   private final JsonAdapter<Boolean> booleanAdapter;

   /**
    * Shared by confirmationMessage, errorMessage, accountNumber and stopDate.
    */
   private final JsonAdapter<String> confirmationMessageAdapter;

   /**
    * A separate String adapter used only for finalBillEmail, the one field fromJson requires.
    */
   private final JsonAdapter<String> finalBillEmailAdapter;

   /**
    * Shared by finalBillAddress and stopAddress.
    */
   private final JsonAdapter<Address> finalBillAddressAdapter;

   /**
    * Cached defaults constructor, looked up on the first object that lacks one of fields 3 to 10;
    * volatile publishes it to other threads.
    */
   private volatile Constructor<ISUMConfirmationEntity> constructorRef;

   public ISUMConfirmationEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("IsManualCallResult", "ConfirmationMessage", "finalBillEmail", "HasError", "isResolved", "ErrorMessage", "accountNumber", "appointmentRequested", "stopDate", "finalBillAddress", "stopAddress");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"IsManualCallResult\",\n      \"ConfirmationMessage\", \"finalBillEmail\", \"HasError\", \"isResolved\", \"ErrorMessage\",\n      \"accountNumber\", \"appointmentRequested\", \"stopDate\", \"finalBillAddress\", \"stopAddress\")");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isManualCallResult");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"isManualCallResult\")");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "confirmationMessage");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"confirmationMessage\")");
      this.confirmationMessageAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "finalBillEmail");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"finalBillEmail\")");
      this.finalBillEmailAdapter = adapter;
      adapter = moshi.adapter(ISUMConfirmationEntity.Address.class, SetsKt.emptySet(), "finalBillAddress");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(ISUMConfirmationEntity.Address::class.java, emptySet(), \"finalBillAddress\")");
      this.finalBillAddressAdapter = adapter;
   }

   @Override
   public ISUMConfirmationEntity fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Every bit starts set. Cases 3 to 10 clear bits 3 to 10, while cases 0 to 2 clear
         // nothing, so bits 0 to 2 stay set on every path.
         int mask0 = -1;
         Boolean isManualCallResult = null;
         String confirmationMessage = null;
         String finalBillEmail = null;
         Boolean hasError = null;
         Boolean isResolved = null;
         String errorMessage = null;
         String accountNumber = null;
         Boolean appointmentRequested = null;
         String stopDate = null;
         Address finalBillAddress = null;
         Address stopAddress = null;

         // Every path through these loops returns or throws, so the outer two loops run their body
         // once.
         while (true) {
            while (true) {
               while (reader.hasNext()) {
                  int index = reader.selectName(this.options);
                  switch (index) {
                     case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                     case 0:
                        // isManualCallResult and confirmationMessage accept null and leave no
                        // trace in the mask.
                        isManualCallResult = this.booleanAdapter.fromJson(reader);
                        break;
                     case 1:
                        confirmationMessage = this.confirmationMessageAdapter.fromJson(reader);
                        break;
                     case 2:
                        finalBillEmail = this.finalBillEmailAdapter.fromJson(reader);
                        // An explicit JSON null for finalBillEmail fails at once, naming the field
                        // and the reader path.
                        if (finalBillEmail == null) {
                           throw Util.unexpectedNull("finalBillEmail", "finalBillEmail", reader);
                        }
                        break;
                     case 3:
                        // hasError and each later field clear their bits even when the JSON value
                        // is null, so null is passed rather than the default.
                        hasError = this.booleanAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                     case 4:
                        isResolved = this.booleanAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                     case 5:
                        errorMessage = this.confirmationMessageAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                     case 6:
                        accountNumber = this.confirmationMessageAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                     case 7:
                        appointmentRequested = this.booleanAdapter.fromJson(reader);
                        mask0 &= -129;
                        break;
                     case 8:
                        stopDate = this.confirmationMessageAdapter.fromJson(reader);
                        mask0 &= -257;
                        break;
                     case 9:
                        finalBillAddress = this.finalBillAddressAdapter.fromJson(reader);
                        mask0 &= -513;
                        break;
                     case 10:
                        stopAddress = this.finalBillAddressAdapter.fromJson(reader);
                        mask0 &= -1025;
                  }
               }

               reader.endObject();
               // -2041 has every bit set except bits 3 to 10 (2040 = 8 + 16 + ... + 1024), so this
               // holds only when all eight of those fields were read, whatever fields 0 to 2 did.
               // Example: reading only HasError and stopDate gives -1 & -9 & -257 = -265, so the
               // reflective path runs.
               if (mask0 == -2041) {
                  // An absent finalBillEmail is caught here, after parsing, as a missing property.
                  if (finalBillEmail == null) {
                     throw Util.missingProperty("finalBillEmail", "finalBillEmail", reader);
                  }

                  return new ISUMConfirmationEntity(isManualCallResult, confirmationMessage, finalBillEmail, hasError, isResolved, errorMessage, accountNumber, appointmentRequested, stopDate, finalBillAddress, stopAddress);
               }

               Constructor cached = this.constructorRef;
               Constructor localConstructor = cached;
               if (cached == null) {
                  // The parameters mirror the eleven fields, followed by the int mask whose set
                  // bits select defaults and a marker type passed as null.
                  localConstructor = ISUMConfirmationEntity.class.getDeclaredConstructor(Boolean.class, String.class, String.class, Boolean.class, Boolean.class, String.class, String.class, Boolean.class, String.class, Address.class, Address.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                  this.constructorRef = localConstructor;
                  Intrinsics.checkNotNullExpressionValue(localConstructor, "ISUMConfirmationEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,\n          String::class.java, String::class.java, Boolean::class.javaObjectType,\n          Boolean::class.javaObjectType, String::class.java, String::class.java,\n          Boolean::class.javaObjectType, String::class.java,\n          ISUMConfirmationEntity.Address::class.java, ISUMConfirmationEntity.Address::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
               }

               // Thirteen slots hold the eleven values, the mask and the null marker, in the
               // parameter order of the lookup above.
               Object[] args = new Object[13];
               args[0] = isManualCallResult;
               args[1] = confirmationMessage;
               // The same missing-property check as on the direct path, so finalBillEmail is
               // required whichever constructor runs.
               if (finalBillEmail == null) {
                  throw Util.missingProperty("finalBillEmail", "finalBillEmail", reader);
               }

               args[2] = finalBillEmail;
               args[3] = hasError;
               args[4] = isResolved;
               args[5] = errorMessage;
               args[6] = accountNumber;
               args[7] = appointmentRequested;
               args[8] = stopDate;
               args[9] = finalBillAddress;
               args[10] = stopAddress;
               // In the -265 example, bits 0 to 2 and the bits of every field except HasError and
               // stopDate stay set.
               args[11] = mask0;
               args[12] = null;
               Object result = localConstructor.newInstance(args);
               Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInstance(\n          isManualCallResult,\n          confirmationMessage,\n          finalBillEmail ?: throw Util.missingProperty(\"finalBillEmail\", \"finalBillEmail\", reader),\n          hasError,\n          isResolved,\n          errorMessage,\n          accountNumber,\n          appointmentRequested,\n          stopDate,\n          finalBillAddress,\n          stopAddress,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
               return (ISUMConfirmationEntity) result;
            }
         }
      } catch (Throwable thrown) {
         // Hands any exception, checked reflective ones included, to the caller unwrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, ISUMConfirmationEntity value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      // Names are written exactly as options lists them, so when fromJson reads the output back,
      // each value maps to the same field.
      writer.name("IsManualCallResult");
      this.booleanAdapter.toJson(writer, value_.isManualCallResult());
      writer.name("ConfirmationMessage");
      this.confirmationMessageAdapter.toJson(writer, value_.getConfirmationMessage());
      writer.name("finalBillEmail");
      this.finalBillEmailAdapter.toJson(writer, value_.getFinalBillEmail());
      writer.name("HasError");
      this.booleanAdapter.toJson(writer, value_.getHasError());
      writer.name("isResolved");
      this.booleanAdapter.toJson(writer, value_.isResolved());
      writer.name("ErrorMessage");
      this.confirmationMessageAdapter.toJson(writer, value_.getErrorMessage());
      writer.name("accountNumber");
      this.confirmationMessageAdapter.toJson(writer, value_.getAccountNumber());
      writer.name("appointmentRequested");
      this.booleanAdapter.toJson(writer, value_.getAppointmentRequested());
      writer.name("stopDate");
      this.confirmationMessageAdapter.toJson(writer, value_.getStopDate());
      writer.name("finalBillAddress");
      this.finalBillAddressAdapter.toJson(writer, value_.getFinalBillAddress());
      writer.name("stopAddress");
      this.finalBillAddressAdapter.toJson(writer, value_.getStopAddress());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 44 is the exact result length: 21 characters of prefix, 22 of type name and 1 for the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(44);
      builder.append("GeneratedJsonAdapter(");
      builder.append("ISUMConfirmationEntity");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
      return result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked throwable leave without a throws clause at the call
      // site.
      throw (T) thrown;
   }
}
