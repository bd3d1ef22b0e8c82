/*
 * Reads a customer-info JSON object into a `UnauthAccountDetailResponseEntity.CustomerInfo` and
 * writes it back out. A string adapter is shared by all seven text fields, and a nested adapter
 * handles the phone details under the JSON key `PhoneInfo`. `fromJson` collects the values in
 * locals and tracks the present defaulted parameters in `mask0`. It calls the ordinary constructor
 * only when all seven strings were read. Otherwise it calls a reflective defaults constructor,
 * cached in `constructorRef`, passing the mask so that defaults fill the gaps.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UnauthAccountDetailResponseEntity_CustomerInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo>() {
  /**
   * Index order here drives the `when` in `fromJson`: 0 to 6 are the strings and 7 is the phone
   * object. The JSON key is capitalised `PhoneInfo`, unlike the property `phoneInfo`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "name", "firstName", "lastName", "nameCompressed", "emailAddress", "customerType",
      "PhoneInfo")

  /**
   * Non-null string adapter used for every text field; a JSON null read through it is turned into
   * an `unexpectedNull` failure by `fromJson`.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  /**
   * Delegates the nested object to whatever adapter Moshi supplies for `PhoneInfo`, both when
   * reading and writing.
   */
  private val phoneInfoAdapter: JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo>
      = moshi.adapter(UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo::class.java,
      emptySet(), "phoneInfo")

  /**
   * Cached defaults constructor, found once via reflection and reused; concurrent first calls may
   * each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UnauthAccountDetailResponseEntity.CustomerInfo>? = null

  override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity.CustomerInfo {
    var number: String? = null
    var name: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nameCompressed: String? = null
    var emailAddress: String? = null
    var customerType: String? = null
    var phoneInfo: UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo? = null
    // Bits 0 to 6 are cleared as the seven string parameters are read; `phoneInfo` has no default
    // and never touches the mask.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the unknown value keeps the reader positioned at the next name.
          reader.skipValue()
        }
        0 -> {
          number = stringAdapter.fromJson(reader)
          if (number == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
          // Each string branch clears only its own bit, so after a duplicate key the last value
          // wins and the mask is unchanged.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "firstName", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "lastName", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          nameCompressed = stringAdapter.fromJson(reader)
          if (nameCompressed == null) {
            throw Util.unexpectedNull("nameCompressed", "nameCompressed", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          emailAddress = stringAdapter.fromJson(reader)
          if (emailAddress == null) {
            throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          customerType = stringAdapter.fromJson(reader)
          if (customerType == null) {
            throw Util.unexpectedNull("customerType", "customerType", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          phoneInfo = phoneInfoAdapter.fromJson(reader)
          if (phoneInfo == null) {
            // The error reports both the property name and the JSON key, which differ only in
            // case.
            throw Util.unexpectedNull("phoneInfo", "PhoneInfo", reader)
          }
        }
      }
    }
    reader.endObject()
    // `0xffffff80` is -1 with bits 0 to 6 cleared, so every string key must appear. For example,
    // input with just `number` and `PhoneInfo` leaves `0xfffffffe` and uses the reflective
    // constructor.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UnauthAccountDetailResponseEntity.CustomerInfo(
          number = number as String,
          name = name as String,
          firstName = firstName as String,
          lastName = lastName as String,
          nameCompressed = nameCompressed as String,
          emailAddress = emailAddress as String,
          customerType = customerType as String,
          phoneInfo = phoneInfo ?: throw Util.missingProperty("phoneInfo", "PhoneInfo", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UnauthAccountDetailResponseEntity.CustomerInfo> =
          this.constructorRef ?:
          UnauthAccountDetailResponseEntity.CustomerInfo::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
      // Absent strings are passed as null with their bits still set, so the constructor uses its
      // defaults for them. A missing `PhoneInfo` still throws `missingProperty` first.
      return localConstructor.newInstance(
          number,
          name,
          firstName,
          lastName,
          nameCompressed,
          emailAddress,
          customerType,
          phoneInfo ?: throw Util.missingProperty("phoneInfo", "PhoneInfo", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: UnauthAccountDetailResponseEntity.CustomerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys, including the capitalised `PhoneInfo`, are written exactly as `options` expects, so
    // output reads back through `fromJson`.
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

  /**
   * A capacity of 68 characters matches the length of the label built below.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("UnauthAccountDetailResponseEntity.CustomerInfo").append(')')
    }
}
