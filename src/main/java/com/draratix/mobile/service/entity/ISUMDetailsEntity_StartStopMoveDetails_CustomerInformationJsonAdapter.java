/*
 * Converts ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation to and from a JSON object
 * with twelve keys: ten strings, a nested BillingAddress read by its own adapter, and the
 * UseAltBillingAddress flag. toJson writes every key in a fixed order. fromJson records in a
 * bitmask which keys were present, and every property is defaultable. When all twelve keys appear
 * it calls the constructor directly. Otherwise it calls the Kotlin default-argument constructor by
 * reflection, which is cached in a volatile field, so the class's defaults fill the missing
 * properties.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ISUMDetailsEntity_StartStopMoveDetails_CustomerInformationJsonAdapter extends JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation> {
  /**
   * Positions 0 to 11 match the case labels in fromJson and the mask bits 0 to 11 that those cases
   * clear.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress> billingAddressAdapter;

  private final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Null until the first input that lacks at least one key; it holds the reflective constructor
   * after that.
   */
  private volatile Constructor<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation> constructorRef;

  public ISUMDetailsEntity_StartStopMoveDetails_CustomerInformationJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("FirstName", "LastName", "Address", "City", "State", "ZipCode", "Email", "ContactPhoneNo", "ContactPhoneNoType", "AltContactPhoneNo", "BillingAddress", "UseAltBillingAddress");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"FirstName\", \"LastName\",\n      \"Address\", \"City\", \"State\", \"ZipCode\", \"Email\", \"ContactPhoneNo\", \"ContactPhoneNoType\",\n      \"AltContactPhoneNo\", \"BillingAddress\", \"UseAltBillingAddress\")");
    this.options = options;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "firstName");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"firstName\")");
    this.stringAdapter = stringAdapter;
    JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress> billingAddressAdapter = moshi.adapter(ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress.class, SetsKt.emptySet(), "billingAddress");
    Intrinsics.checkNotNullExpressionValue(billingAddressAdapter, "moshi.adapter(ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress::class.java,\n      emptySet(), \"billingAddress\")");
    this.billingAddressAdapter = billingAddressAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "useAltBillingAddress");
    Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"useAltBillingAddress\")");
    this.booleanAdapter = booleanAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("FirstName");
    this.stringAdapter.toJson(writer, value_.getFirstName());
    writer.name("LastName");
    this.stringAdapter.toJson(writer, value_.getLastName());
    writer.name("Address");
    this.stringAdapter.toJson(writer, value_.getAddress());
    writer.name("City");
    this.stringAdapter.toJson(writer, value_.getCity());
    writer.name("State");
    this.stringAdapter.toJson(writer, value_.getState());
    writer.name("ZipCode");
    this.stringAdapter.toJson(writer, value_.getZipCode());
    writer.name("Email");
    this.stringAdapter.toJson(writer, value_.getEmail());
    writer.name("ContactPhoneNo");
    this.stringAdapter.toJson(writer, value_.getContactPhoneNo());
    writer.name("ContactPhoneNoType");
    this.stringAdapter.toJson(writer, value_.getContactPhoneNoType());
    writer.name("AltContactPhoneNo");
    this.stringAdapter.toJson(writer, value_.getAltContactPhoneNo());
    writer.name("BillingAddress");
    this.billingAddressAdapter.toJson(writer, value_.getBillingAddress());
    writer.name("UseAltBillingAddress");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getUseAltBillingAddress()));
    writer.endObject();
  }

  @Override
  public ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // FALSE is what gets passed if the key is absent; because bit 11 then stays set, the default
      // constructor applies the declared default for useAltBillingAddress.
      Boolean useAltBillingAddress = Boolean.FALSE;
      reader.beginObject();
      // Starts with every bit set; a set bit n means the property at options index n has not been
      // read.
      int mask = -1;
      String firstName = null;
      String lastName = null;
      String address = null;
      String city = null;
      String state = null;
      String zipCode = null;
      String email = null;
      String contactPhoneNo = null;
      String contactPhoneNoType = null;
      String altContactPhoneNo = null;
      ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress billingAddress = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            firstName = this.stringAdapter.fromJson(reader);
            // -2 is ~1 and clears bit 0; each later case clears the next bit, -3 for bit 1, -5 for
            // bit 2, and so on up to -2049 for bit 11. A JSON null is stored and the bit is still
            // cleared, so an explicit null overrides the default while an absent key does not.
            mask &= -2;
            break;
          case 1:
            lastName = this.stringAdapter.fromJson(reader);
            mask &= -3;
            break;
          case 2:
            address = this.stringAdapter.fromJson(reader);
            mask &= -5;
            break;
          case 3:
            city = this.stringAdapter.fromJson(reader);
            mask &= -9;
            break;
          case 4:
            state = this.stringAdapter.fromJson(reader);
            mask &= -17;
            break;
          case 5:
            zipCode = this.stringAdapter.fromJson(reader);
            mask &= -33;
            break;
          case 6:
            email = this.stringAdapter.fromJson(reader);
            mask &= -65;
            break;
          case 7:
            contactPhoneNo = this.stringAdapter.fromJson(reader);
            mask &= -129;
            break;
          case 8:
            contactPhoneNoType = this.stringAdapter.fromJson(reader);
            mask &= -257;
            break;
          case 9:
            altContactPhoneNo = this.stringAdapter.fromJson(reader);
            mask &= -513;
            break;
          case 10:
            billingAddress = this.billingAddressAdapter.fromJson(reader);
            mask &= -1025;
            break;
          case 11:
            useAltBillingAddress = this.booleanAdapter.fromJson(reader);
            // Only this key rejects null, because it maps to a primitive boolean; the other eleven
            // properties accept a JSON null.
            if (useAltBillingAddress == null) {
              JsonDataException exception = Util.unexpectedNull("useAltBillingAddress", "UseAltBillingAddress", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"useAltBillingAddress\", \"UseAltBillingAddress\", reader)");
              throw exception;
            } 
            mask &= -2049;
            break;
        } 
      } 
      reader.endObject();
      // -4096 is -1 with bits 0 to 11 cleared, meaning every key was read. If only Email is
      // missing, for example, bit 6 stays set and the mask is -4096 | 64 = -4032, which takes the
      // reflective path.
      if (mask == -4096)
        return new ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation(firstName, lastName, address, city, state, zipCode, email, contactPhoneNo, contactPhoneNoType, altContactPhoneNo, billingAddress, useAltBillingAddress
            .booleanValue()); 
      // Some properties were absent: use the synthetic constructor that applies the defaults selected by the mask
      Constructor<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation> localConstructor = this.constructorRef;
      // Concurrent first calls may each run this lookup and store equivalent constructors, so no
      // lock is needed.
      if (localConstructor == null) {
        localConstructor = ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java,\n          ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress::class.java,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      } 
      // The arguments follow the looked-up signature: twelve properties in options order, the
      // boxed mask, then null for the marker parameter.
      Object instance = localConstructor.newInstance(new Object[] { 
            firstName, lastName, address, city, state, zipCode, email, contactPhoneNo, contactPhoneNoType, altContactPhoneNo, 
            billingAddress, useAltBillingAddress, Integer.valueOf(mask), null
          });
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          firstName,\n          lastName,\n          address,\n          city,\n          state,\n          zipCode,\n          email,\n          contactPhoneNo,\n          contactPhoneNoType,\n          altContactPhoneNo,\n          billingAddress,\n          useAltBillingAddress,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation)instance;
    } catch (Throwable error) {
      // Data errors, I/O errors and reflection failures all propagate as the original throwable,
      // without wrapping.
      throw sneakyThrow(error);
    } 
  }

  @Override
  public String toString() {
    // Gives "GeneratedJsonAdapter(ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation)",
    // which is 21 + 58 + 1 = 80 characters and exactly the initial capacity.
    String text = (new StringBuilder(80)).append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
    return text;
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased, unchecked cast turns this into a plain throw of the argument; the
    // RuntimeException return type only lets the caller write throw sneakyThrow(error).
    throw (T) thrown;
  }
}
