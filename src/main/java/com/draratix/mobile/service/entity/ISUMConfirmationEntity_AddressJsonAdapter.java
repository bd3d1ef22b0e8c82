/*
 * Reads and writes ISUMConfirmationEntity.Address as a JSON object of seven capitalized string
 * fields, all handled by one shared String adapter. fromJson skips unknown names and tracks in a
 * bit mask which of the seven fields appeared. It uses the plain constructor when all seven
 * appeared or a cached reflective defaults constructor otherwise; toJson writes the seven names
 * back in the same order.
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
 * {@link JsonAdapter} for {@link ISUMConfirmationEntity.Address}.
 *
 */
public final class ISUMConfirmationEntity_AddressJsonAdapter extends JsonAdapter<Address> {
   /**
    * Position in this list is the case number in fromJson and the mask bit that case clears, from
    * StreetName at bit 0 to AccountNumber at bit 6.
    */
   private final JsonReader.Options options;

   /**
    * Serves all seven fields, so none of them is checked for null here.
    */
   private final JsonAdapter<String> stringAdapter;

   /**
    * Looked up on the first object that lacks a field and reused afterwards; volatile makes the
    * stored reference visible across threads.
    */
   private volatile Constructor<Address> constructorRef;

   public ISUMConfirmationEntity_AddressJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("StreetName", "City", "State", "Country", "ZipCode", "PremiseID", "AccountNumber");
      Intrinsics.checkNotNullExpressionValue(names, "of(\"StreetName\", \"City\", \"State\",\n      \"Country\", \"ZipCode\", \"PremiseID\", \"AccountNumber\")");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "streetName");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"streetName\")");
      this.stringAdapter = adapter;
   }

   @Override
   public Address fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Each field read clears its bit even for a JSON null, so only absent fields keep their
         // bits set and get defaults.
         int mask0 = -1;
         String streetName = null;
         String city = null;
         String state = null;
         String country = null;
         String zipCode = null;
         String premiseID = null;
         String accountNumber = null;

         // Every path returns or throws, so the outer loop body runs once.
         while (true) {
            while (reader.hasNext()) {
               // Unknown names give -1 and are skipped with their values; a repeated name
               // overwrites the earlier value.
               int index = reader.selectName(this.options);
               switch (index) {
                  case -1:
                     reader.skipName();
                     reader.skipValue();
                     break;
                  case 0:
                     streetName = this.stringAdapter.fromJson(reader);
                     mask0 &= -2;
                     break;
                  case 1:
                     city = this.stringAdapter.fromJson(reader);
                     mask0 &= -3;
                     break;
                  case 2:
                     state = this.stringAdapter.fromJson(reader);
                     mask0 &= -5;
                     break;
                  case 3:
                     country = this.stringAdapter.fromJson(reader);
                     mask0 &= -9;
                     break;
                  case 4:
                     zipCode = this.stringAdapter.fromJson(reader);
                     mask0 &= -17;
                     break;
                  case 5:
                     premiseID = this.stringAdapter.fromJson(reader);
                     mask0 &= -33;
                     break;
                  case 6:
                     accountNumber = this.stringAdapter.fromJson(reader);
                     mask0 &= -65;
               }
            }

            reader.endObject();
            // -128 has all bits set except bits 0 to 6, so this is true only when all seven fields
            // were read. Example: with only City and ZipCode, mask0 is -1 & -3 & -17 = -19, so the
            // reflective path runs.
            if (mask0 == -128) {
               return new Address(streetName, city, state, country, zipCode, premiseID, accountNumber);
            }

            Constructor cached = this.constructorRef;
            Constructor localConstructor = cached;
            if (cached == null) {
               // Seven String parameters come first, then the int mask whose set bits select
               // defaults and a marker type passed as null.
               localConstructor = Address.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "ISUMConfirmationEntity.Address::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            // mask0 is boxed into the array. In the -19 example, bits 0, 2, 3, 5 and 6 stay set,
            // so those five fields take their defaults.
            Object[] args = new Object[]{streetName, city, state, country, zipCode, premiseID, accountNumber, mask0, null};
            Object result = localConstructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInstance(\n          streetName,\n          city,\n          state,\n          country,\n          zipCode,\n          premiseID,\n          accountNumber,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (Address) result;
         }
      } catch (Throwable thrown) {
         // Hands any exception, checked reflective ones included, to the caller unwrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Address value_) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null Address is rejected before anything is written.
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("StreetName");
      this.stringAdapter.toJson(writer, value_.getStreetName());
      writer.name("City");
      this.stringAdapter.toJson(writer, value_.getCity());
      writer.name("State");
      this.stringAdapter.toJson(writer, value_.getState());
      writer.name("Country");
      this.stringAdapter.toJson(writer, value_.getCountry());
      writer.name("ZipCode");
      this.stringAdapter.toJson(writer, value_.getZipCode());
      writer.name("PremiseID");
      this.stringAdapter.toJson(writer, value_.getPremiseID());
      writer.name("AccountNumber");
      this.stringAdapter.toJson(writer, value_.getAccountNumber());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 52 is the exact result length: 21 characters of prefix, 30 of type name and 1 for the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(52);
      builder.append("GeneratedJsonAdapter(");
      builder.append("ISUMConfirmationEntity.Address");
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
