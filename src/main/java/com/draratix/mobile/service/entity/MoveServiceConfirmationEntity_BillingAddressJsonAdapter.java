/*
 * Reads and writes MoveServiceConfirmationEntity.BillingAddress as a JSON object with five string
 * keys, all handled by one String adapter taken from Moshi in the constructor. fromJson records
 * which keys appeared in a bit mask. If all five appeared, it calls the plain constructor;
 * otherwise it passes the values and the mask to a reflected defaults constructor cached in a
 * volatile field. toJson writes the five keys back in key-table order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class MoveServiceConfirmationEntity_BillingAddressJsonAdapter
    extends JsonAdapter<MoveServiceConfirmationEntity.BillingAddress> {
  /**
   * Positions 0 (StreetName) to 4 (ZipCode) match the switch cases and mask bits 0 to 4.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Looked up on the first partial read and reused; volatile so other threads see it, and a race
   * only repeats the lookup.
   */
  private volatile Constructor<MoveServiceConfirmationEntity.BillingAddress> constructor;

  public MoveServiceConfirmationEntity_BillingAddressJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("StreetName", "ApartmentUnitNo",
			"City", "State", "ZipCode");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"StreetName\", \"ApartmentUnitNo\",\n" +
			"      \"City\", \"State\", \"ZipCode\")");
    this.options = options;
    // One String adapter is reused for all five keys.
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "streetName");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n" +
			"      emptySet(), \"streetName\")");
    this.stringAdapter = adapter;
  }

  @Override
  public MoveServiceConfirmationEntity.BillingAddress fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Mask of unread properties: case n clears bit n, so 0xFFFFFFFE clears bit 0, 0xFFFFFFFD bit
      // 1, and so on.
      int i = -1;
      String str1 = null;
      String str2 = null;
      String str3 = null;
      String str4 = null;
      String str5 = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // An unknown key is skipped, name and value both.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            // A null from the adapter is stored and still clears the bit, so it overrides the
            // default; a repeated key overwrites the earlier value.
            str1 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFFFE;
            continue;
          case 1:
            str2 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFFFD;
            continue;
          case 2:
            str3 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFFFB;
            continue;
          case 3:
            str4 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFFF7;
            continue;
          case 4:
            str5 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFFEF;
            continue;
        }
      }
      reader.endObject();
      // every property was read, so the regular constructor can be used
      if (i == -32)
        return new MoveServiceConfirmationEntity.BillingAddress(str1, str2, str3, str4, str5);
      // -32 is ~0x1F, so the plain path above needs all five bits cleared. With only City present,
      // i = -1 & ~4 = -5, and the reflected constructor receives bits 0, 1, 3 and 4 set for
      // defaults.
      Constructor<MoveServiceConfirmationEntity.BillingAddress> constructor1 = this.constructor;
      if (constructor1 == null) {
        // The signature is five Strings followed by the int mask and the marker type; a mismatch
        // throws NoSuchMethodException, which the catch rethrows.
        constructor1 = MoveServiceConfirmationEntity.BillingAddress.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructor = constructor1;
        Intrinsics.checkNotNullExpressionValue(constructor1, "MoveServiceConfirmationEntity.BillingAddress::class.java.getDeclaredConstructor(String::class.java,\n" +
				"          String::class.java, String::class.java, String::class.java, String::class.java,\n" +
				"          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n" +
				"          this.constructorRef = it }");
      }

      // The trailing null fills the marker parameter, and any reflection failure goes to the catch
      // below.
      MoveServiceConfirmationEntity.BillingAddress billingAddress = constructor1.newInstance(str1, str2, str3, str4, str5, Integer.valueOf(i), null);
      Intrinsics.checkNotNullExpressionValue(billingAddress, "localConstructor.newInstance(\n" +
			"          streetName,\n" +
			"          apartmentUnitNo,\n" +
			"          city,\n" +
			"          state,\n" +
			"          zipCode,\n" +
			"          mask0,\n" +
			"          /* DefaultConstructorMarker */ null\n" +
			"      )");
      return billingAddress;
    } catch (Throwable throwable) {
      // Rethrows the original exception unchanged, checked or not.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MoveServiceConfirmationEntity.BillingAddress value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused; wrapping with nullSafe lets a null be written instead.
    if (value_ == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("StreetName");
    this.stringAdapter.toJson(writer, value_.getStreetName());
    writer.name("ApartmentUnitNo");
    this.stringAdapter.toJson(writer, value_.getApartmentUnitNo());
    writer.name("City");
    this.stringAdapter.toJson(writer, value_.getCity());
    writer.name("State");
    this.stringAdapter.toJson(writer, value_.getState());
    writer.name("ZipCode");
    this.stringAdapter.toJson(writer, value_.getZipCode());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 66 is the exact length: 21 characters of prefix, 44 of the type name and 1 for the
    // parenthesis.
    int i = 66;
    StringBuilder stringBuilder = new StringBuilder(i);
    String str = "GeneratedJsonAdapter(";
    StringBuilder stringBuilder1 = stringBuilder.append(str);
    str = "MoveServiceConfirmationEntity.BillingAddress";
    stringBuilder1 = stringBuilder1.append(str);
    char b = ')';
    stringBuilder1 = stringBuilder1.append(b);
    str = stringBuilder1.toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
    return str;
  }

  // throws any exception, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
