/*
 * Converts between a JSON object and AccountDetailsEntity.CustomerInfo using Moshi. fromJson reads
 * each known key through a shared String adapter or the nested PhoneInfo adapter, skips unknown
 * keys and records each key it saw in a bit mask. If every field arrived, the primary constructor
 * is called. Otherwise a reflective default-argument constructor is looked up once and cached, and
 * it receives the mask so the class can fill in the missing values. toJson always writes all eight
 * keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccountDetailsEntity_CustomerInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountDetailsEntity.CustomerInfo>() {
  /**
   * The order of these names sets the indices 0 to 7 that selectName returns in fromJson. The wire
   * key is "PhoneInfo" with a capital P while the property is phoneInfo, so names here must match
   * the JSON exactly, not the Kotlin names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "name", "firstName", "lastName", "nameCompressed", "emailAddress", "customerType",
      "PhoneInfo")

  /**
   * All seven string fields share this one adapter; the trailing argument only labels the adapter
   * in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  private val phoneInfoAdapter: JsonAdapter<AccountDetailsEntity.PhoneInfo> =
      moshi.adapter(AccountDetailsEntity.PhoneInfo::class.java, emptySet(), "phoneInfo")

  @Volatile
  private var constructorRef: Constructor<AccountDetailsEntity.CustomerInfo>? = null

  public override fun fromJson(reader: JsonReader): AccountDetailsEntity.CustomerInfo {
    var number: String? = null
    var name: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nameCompressed: String? = null
    var emailAddress: String? = null
    var customerType: String? = null
    var phoneInfo: AccountDetailsEntity.PhoneInfo? = null
    // Starts with every bit set; bit i is cleared when the key at options index i is read, so a
    // bit still set means that field was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected with a JsonDataException naming both the property
          // and the JSON key, rather than being treated like a missing key.
          number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
          mask0 = mask0 and (0b01.inv())
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (0b10.inv())
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
          mask0 = mask0 and (0b100.inv())
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
          mask0 = mask0 and (0b1000.inv())
        }
        4 -> {
          nameCompressed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameCompressed",
              "nameCompressed", reader)
          mask0 = mask0 and (0b10000.inv())
        }
        5 -> {
          emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
              "emailAddress", reader)
          mask0 = mask0 and (0b100000.inv())
        }
        6 -> {
          customerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerType",
              "customerType", reader)
          mask0 = mask0 and (0b1000000.inv())
        }
        7 -> {
          phoneInfo = phoneInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneInfo",
              "PhoneInfo", reader)
          mask0 = mask0 and (0b10000000.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // With all eight keys present, bits 0 to 7 are cleared, giving -1 and not 0xFF, which is -256,
    // so the non-null assertions below cannot fail.
    return if (mask0 == -256) {
      AccountDetailsEntity.CustomerInfo(
        number = number!!,
        name = name!!,
        firstName = firstName!!,
        lastName = lastName!!,
        nameCompressed = nameCompressed!!,
        emailAddress = emailAddress!!,
        customerType = customerType!!,
        phoneInfo = phoneInfo!!
      )
    } else {
      // Example: if only emailAddress is missing, mask0 is -256 with bit 5 set, which is -224, and
      // the constructor uses its default for that one parameter.
      val localConstructor: Constructor<AccountDetailsEntity.CustomerInfo> = this.constructorRef ?:
          AccountDetailsEntity.CustomerInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, AccountDetailsEntity.PhoneInfo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The final null fills the marker parameter; any absent field is passed as null and replaced
      // through the mask.
      localConstructor.newInstance(number, name, firstName, lastName, nameCompressed, emailAddress,
          customerType, phoneInfo, mask0, null)
    }
  }

  /**
   * Nullable values must go through nullSafe(). The keys are written in the same order and
   * spelling as options, with the phone data nested as an object.
   */
  public override fun toJson(writer: JsonWriter, value_: AccountDetailsEntity.CustomerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("nameCompressed")
    stringAdapter.toJson(writer, value_.nameCompressed)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("customerType")
    stringAdapter.toJson(writer, value_.customerType)
    writer.name("PhoneInfo")
    phoneInfoAdapter.toJson(writer, value_.phoneInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AccountDetailsEntity.CustomerInfo")
          .append(')')
  }
}
