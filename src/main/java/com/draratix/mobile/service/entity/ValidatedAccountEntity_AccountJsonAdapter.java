/*
 * Converts the account object of a validated-account response to and from JSON through Moshi,
 * using one shared String adapter for all five fields. fromJson matches keys by their index in
 * options and skips unknown ones. It always builds an Account, because any field may be null or
 * absent. toJson writes the five keys back in the same order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ValidatedAccountEntity_AccountJsonAdapter extends JsonAdapter<ValidatedAccountEntity.Account> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public ValidatedAccountEntity_AccountJsonAdapter(Moshi moshi) {
      super();
      // The array order sets the switch cases in fromJson: customerID is 0, accountNumber 1,
      // fullAccountNumber 2, street 3 and unit 4.
      JsonReader.Options options = JsonReader.Options.of(new String[]{"customerID", "accountNumber", "fullAccountNumber", "street", "unit"});
      this.options = options;
      // This one String adapter is reused for every key, since all five fields are nullable
      // Strings.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "customerNumber");
      this.stringAdapter = adapter;
   }

   @Override
   public ValidatedAccountEntity.Account fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Each field stays null if its key is missing, so an empty object {} yields an Account with
      // five nulls.
      String customerId = null;
      String accountNumber = null;
      String fullAccountNumber = null;
      String street = null;
      String unit = null;

      while(reader.hasNext()) {
         // When a key repeats, the later value overwrites the earlier one.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            customerId = this.stringAdapter.fromJson(reader);
            break;
         case 1:
            accountNumber = this.stringAdapter.fromJson(reader);
            break;
         case 2:
            fullAccountNumber = this.stringAdapter.fromJson(reader);
            break;
         case 3:
            street = this.stringAdapter.fromJson(reader);
            break;
         case 4:
            unit = this.stringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // No field is checked for presence or null before construction, so no input object reaching
      // this point is rejected for its contents.
      return new ValidatedAccountEntity.Account(customerId, accountNumber, fullAccountNumber, street, unit);
   }

   @Override
   public void toJson(JsonWriter writer, ValidatedAccountEntity.Account value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("customerID");
         // The JSON key customerID is written from getCustomerId, mirroring the first constructor
         // argument read from that key.
         this.stringAdapter.toJson(writer, value_.getCustomerId());
         writer.name("accountNumber");
         this.stringAdapter.toJson(writer, value_.getAccountNumber());
         writer.name("fullAccountNumber");
         this.stringAdapter.toJson(writer, value_.getFullAccountNumber());
         writer.name("street");
         this.stringAdapter.toJson(writer, value_.getStreet());
         writer.name("unit");
         this.stringAdapter.toJson(writer, value_.getUnit());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 52 is the exact length: a 21-character prefix, a 30-character type name and 1 parenthesis.
      StringBuilder builder = new StringBuilder(52);
      builder.append("GeneratedJsonAdapter(");
      builder.append("ValidatedAccountEntity.Account");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
