/*
 * Reads and writes the account-details part of an account lookup response as JSON through Moshi.
 * fromJson walks the object once and routes each known key, by its position in options, to one of
 * three delegate adapters. It then builds the result with the ordinary constructor when
 * flagSmallCommAcctRep was read. When that key was absent, it uses a constructor found by
 * reflection that takes a bit mask of defaulted parameters, looked up once and kept in
 * constructorRef. toJson writes the same seven keys back in a fixed order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class UnauthAccountLookupResponseEntity_AccountDetailsJsonAdapter extends JsonAdapter<UnauthAccountLookupResponseEntity.AccountDetails> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> accountNumberAdapter;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Volatile so that a constructor cached by one thread is visible to others; if two threads find
    * it null at the same moment, each performs the same lookup and stores an equivalent result.
    */
   private volatile Constructor<UnauthAccountLookupResponseEntity.AccountDetails> constructorRef;

   public UnauthAccountLookupResponseEntity_AccountDetailsJsonAdapter(Moshi moshi) {
      super();
      // The array order fixes the case numbers in fromJson: AccountNumber is 0 and
      // maskedAccountNumber is 6, so reordering keys here means renumbering the switch.
      JsonReader.Options options = JsonReader.Options.of(new String[]{"AccountNumber", "CustomerID", "PastDueAmount", "StreetNumber", "StreetAddress", "flagSmallCommAcctRep", "maskedAccountNumber"});
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "accountNumber");
      this.accountNumberAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "customerID");
      this.stringAdapter = adapter;
      // Boolean.TYPE requests the adapter for primitive boolean, matching the Boolean.TYPE slot in
      // the reflective constructor signature below.
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "flagSmallCommAcctRep");
      this.booleanAdapter = adapter;
   }

   @Override
   public UnauthAccountLookupResponseEntity.AccountDetails fromJson(JsonReader reader) throws java.io.IOException {
      try {
         // Placeholder only: while bit 5 of the mask stays set, the defaulting constructor
         // substitutes its own value and this false is not used.
         Boolean flagSmallCommAcctRep = false;
         reader.beginObject();
         // All 32 bits start set, so every default-capable parameter is treated as missing; only
         // bit 5 (value 32) is ever cleared, so after the loop mask is either -1 or -33.
         int mask = -1;
         String accountNumber = null;
         String customerID = null;
         String pastDueAmount = null;
         String streetNumber = null;
         String streetAddress = null;
         String maskedAccountNumber = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            // Unknown keys are skipped together with their values, so extra fields do not fail
            // parsing; a repeated known key overwrites the earlier value.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               accountNumber = this.accountNumberAdapter.fromJson(reader);
               // An explicit JSON null for AccountNumber fails here with unexpectedNull; a key
               // that never appears is caught after the loop with missingProperty instead.
               if (accountNumber == null) {
                  JsonDataException exception = Util.unexpectedNull("accountNumber", "AccountNumber", reader);
                  throw exception;
               }
               break;
            case 1:
               // customerID and the other plain string fields accept JSON null and stay null when
               // their keys are absent.
               customerID = this.stringAdapter.fromJson(reader);
               break;
            case 2:
               pastDueAmount = this.stringAdapter.fromJson(reader);
               break;
            case 3:
               streetNumber = this.stringAdapter.fromJson(reader);
               break;
            case 4:
               streetAddress = this.stringAdapter.fromJson(reader);
               break;
            case 5:
               flagSmallCommAcctRep = this.booleanAdapter.fromJson(reader);
               if (flagSmallCommAcctRep == null) {
                  JsonDataException exception = Util.unexpectedNull("flagSmallCommAcctRep", "flagSmallCommAcctRep", reader);
                  throw exception;
               }

               // Clear the bit telling the constructor to use the default for this property
               mask &= -33;
               break;
            case 6:
               maskedAccountNumber = this.stringAdapter.fromJson(reader);
            }
         }

         reader.endObject();
         // -33 means flagSmallCommAcctRep was read, so every argument is known and the plain
         // constructor is called without reflection.
         if (mask == -33) {
            if (accountNumber == null) {
               JsonDataException exception = Util.missingProperty("accountNumber", "AccountNumber", reader);
               throw exception;
            } else {
               return new UnauthAccountLookupResponseEntity.AccountDetails(accountNumber, customerID, pastDueAmount, streetNumber, streetAddress, flagSmallCommAcctRep, maskedAccountNumber);
            }
         } else {
            // Reached only with mask -1, meaning the flag was absent; bit 5 stays set, so the
            // defaulting constructor supplies the sixth argument itself.
            Constructor<UnauthAccountLookupResponseEntity.AccountDetails> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // Parameter types must match the target constructor exactly: the seven properties,
               // then the int mask, then the marker type that distinguishes this constructor.
               Class[] parameterTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               localConstructor = UnauthAccountLookupResponseEntity.AccountDetails.class.getDeclaredConstructor(parameterTypes);
               this.constructorRef = localConstructor;
            }

            // Nine slots match the nine parameter types above; slot 7 carries the mask, and slot
            // 8, for the marker type, is passed as null.
            Object[] arguments = new Object[9];
            if (accountNumber == null) {
               JsonDataException exception = Util.missingProperty("accountNumber", "AccountNumber", reader);
               throw exception;
            } else {
               arguments[0] = accountNumber;
               arguments[1] = customerID;
               arguments[2] = pastDueAmount;
               arguments[3] = streetNumber;
               arguments[4] = streetAddress;
               arguments[5] = flagSmallCommAcctRep;
               arguments[6] = maskedAccountNumber;
               arguments[7] = mask;
               arguments[8] = null;
               Object instance = localConstructor.newInstance(arguments);
               return (UnauthAccountLookupResponseEntity.AccountDetails)instance;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable from the body, including JsonDataException and exceptions from the
         // reflective lookup or newInstance, leaves as the same object rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, UnauthAccountLookupResponseEntity.AccountDetails value_) throws IOException {
      // Nullable values must go through nullSafe(), which deals with null before this method is
      // reached.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys use the same spelling as options so output can be read back by fromJson; all seven
         // keys are written for every value.
         writer.beginObject();
         writer.name("AccountNumber");
         this.accountNumberAdapter.toJson(writer, value_.getAccountNumber());
         writer.name("CustomerID");
         this.stringAdapter.toJson(writer, value_.getCustomerID());
         writer.name("PastDueAmount");
         this.stringAdapter.toJson(writer, value_.getPastDueAmount());
         writer.name("StreetNumber");
         this.stringAdapter.toJson(writer, value_.getStreetNumber());
         writer.name("StreetAddress");
         this.stringAdapter.toJson(writer, value_.getStreetAddress());
         writer.name("flagSmallCommAcctRep");
         this.booleanAdapter.toJson(writer, value_.getFlagSmallCommAcctRep());
         writer.name("maskedAccountNumber");
         this.stringAdapter.toJson(writer, value_.getMaskedAccountNumber());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 70 is the exact length of the finished string (a 21-character prefix, a 48-character type
      // name and 1 parenthesis), so the builder never grows.
      StringBuilder builder = new StringBuilder(70);
      builder.append("GeneratedJsonAdapter(");
      builder.append("UnauthAccountLookupResponseEntity.AccountDetails");
      builder.append(')');
      String result = builder.toString();
      return result;
   }

   // Rethrows checked reflection and I/O exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
