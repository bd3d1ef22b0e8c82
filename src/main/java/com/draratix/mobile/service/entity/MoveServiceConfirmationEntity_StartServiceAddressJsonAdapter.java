/*
 * Reads and writes MoveServiceConfirmationEntity.StartServiceAddress as a JSON object with seven
 * string keys, through one String adapter fetched from Moshi in the constructor. fromJson clears
 * one bit of an int mask per key it reads and then checks the mask. If all seven keys appeared, it
 * calls the plain constructor; otherwise it passes the values and the mask to a reflected defaults
 * constructor that it looks up once and caches in a volatile field. toJson writes all seven keys
 * in key-table order.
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

public final class MoveServiceConfirmationEntity_StartServiceAddressJsonAdapter
    extends JsonAdapter<MoveServiceConfirmationEntity.StartServiceAddress> {
  /**
   * Positions 0 to 6 are StreetName, ApartmentUnitNo, HouseNo, City, ZipCode, State and Country,
   * matching the switch cases and mask bits; ZipCode comes before State here.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Cached on the first partial read; volatile so other threads see it, and a race only repeats
   * the lookup.
   */
  private volatile Constructor<MoveServiceConfirmationEntity.StartServiceAddress> constructor;

  public MoveServiceConfirmationEntity_StartServiceAddressJsonAdapter(
      Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("StreetName", "ApartmentUnitNo",
			"HouseNo", "City", "ZipCode", "State", "Country");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"StreetName\", \"ApartmentUnitNo\",\n" +
			"      \"HouseNo\", \"City\", \"ZipCode\", \"State\", \"Country\")");
    this.options = options;
    // The same String adapter serves all seven keys.
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "streetName");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n" +
			"      emptySet(), \"streetName\")");
    this.stringAdapter = adapter;
  }

  @Override
  public MoveServiceConfirmationEntity.StartServiceAddress fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Mask of unread properties: every bit starts set, and case n clears bit n.
      int i = -1;
      String str1 = null;
      String str2 = null;
      String str3 = null;
      String str4 = null;
      String str5 = null;
      String str6 = null;
      String str7 = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // An unknown key has its name and whole value skipped.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            // The value is stored even when null, and the bit is still cleared, so an explicit
            // null replaces the default; a repeated key overwrites the earlier value.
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
          case 5:
            str6 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFFDF;
            continue;
          case 6:
            str7 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFFBF;
            continue;
        }
      }
      reader.endObject();
      // every property was read, so the regular constructor can be used
      if (i == -128)
        return new MoveServiceConfirmationEntity.StartServiceAddress(str1, str2, str3, str4, str5, str6, str7);
      // -128 is ~0x7F, so the plain path above needs all seven bits cleared. If HouseNo and
      // Country are missing, the cleared bits are 0x3B, i = ~0x3B = -60, and bits 2 and 6 stay set
      // for the defaults constructor.
      Constructor<MoveServiceConfirmationEntity.StartServiceAddress> constructor1 = this.constructor;
      if (constructor1 == null) {
        // The signature is seven Strings followed by the int mask and the marker type; a mismatch
        // throws NoSuchMethodException, which the catch rethrows.
        constructor1 = MoveServiceConfirmationEntity.StartServiceAddress.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructor = constructor1;
        Intrinsics.checkNotNullExpressionValue(constructor1, "MoveServiceConfirmationEntity.StartServiceAddress::class.java.getDeclaredConstructor(String::class.java,\n" +
				"          String::class.java, String::class.java, String::class.java, String::class.java,\n" +
				"          String::class.java, String::class.java, Int::class.javaPrimitiveType,\n" +
				"          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }

      // Arguments are the seven values in key order, then the mask, then null for the marker.
      MoveServiceConfirmationEntity.StartServiceAddress startServiceAddress = constructor1.newInstance(str1, str2, str3, str4, str5, str6, str7, Integer.valueOf(i), null);
      Intrinsics.checkNotNullExpressionValue(startServiceAddress, "localConstructor.newInstance(\n" +
			"          streetName,\n" +
			"          apartmentUnitNo,\n" +
			"          houseNo,\n" +
			"          city,\n" +
			"          zipCode,\n" +
			"          state,\n" +
			"          country,\n" +
			"          mask0,\n" +
			"          /* DefaultConstructorMarker */ null\n" +
			"      )");
      return startServiceAddress;
    } catch (Throwable throwable) {
      // Rethrows the original exception as is, including reflection failures.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MoveServiceConfirmationEntity.StartServiceAddress value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused; nullSafe wrapping is needed to write null.
    if (value_ == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Writes each key through the same String adapter used for reading, in key-table order.
    writer.beginObject();
    writer.name("StreetName");
    this.stringAdapter.toJson(writer, value_.getStreetName());
    writer.name("ApartmentUnitNo");
    this.stringAdapter.toJson(writer, value_.getApartmentUnitNo());
    writer.name("HouseNo");
    this.stringAdapter.toJson(writer, value_.getHouseNo());
    writer.name("City");
    this.stringAdapter.toJson(writer, value_.getCity());
    writer.name("ZipCode");
    this.stringAdapter.toJson(writer, value_.getZipCode());
    writer.name("State");
    this.stringAdapter.toJson(writer, value_.getState());
    writer.name("Country");
    this.stringAdapter.toJson(writer, value_.getCountry());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 71 is the exact length: 21 characters of prefix, 49 of the type name and the closing
    // parenthesis.
    int i = 71;
    StringBuilder stringBuilder = new StringBuilder(i);
    String str = "GeneratedJsonAdapter(";
    StringBuilder stringBuilder1 = stringBuilder.append(str);
    str = "MoveServiceConfirmationEntity.StartServiceAddress";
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
