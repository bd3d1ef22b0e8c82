/*
 * Converts between a JSON object and AccountDetailsEntity.PhoneInfo using Moshi. The only field it
 * reads is primaryPhoneNumber, and other keys are skipped. A bit mask records whether that key was
 * seen, and the result picks either the direct constructor or a cached reflective default-argument
 * constructor.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccountDetailsEntity_PhoneInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountDetailsEntity.PhoneInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primaryPhoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "primaryPhoneNumber")

  @Volatile
  private var constructorRef: Constructor<AccountDetailsEntity.PhoneInfo>? = null

  public override fun fromJson(reader: JsonReader): AccountDetailsEntity.PhoneInfo {
    var primaryPhoneNumber: String? = null
    // Bit 0 stays set until primaryPhoneNumber is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          primaryPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryPhoneNumber",
              "primaryPhoneNumber", reader)
          mask0 = mask0 and (0b01.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Reading the key clears bit 0, so -1 becomes -2; any other value means the key was absent.
    return if (mask0 == -2) {
      AccountDetailsEntity.PhoneInfo(
        primaryPhoneNumber = primaryPhoneNumber!!
      )
    } else {
      // Taken only when the key is missing. The constructor lookup happens once and is cached in
      // constructorRef, and mask0 of -1 tells it to use its default for primaryPhoneNumber.
      val localConstructor: Constructor<AccountDetailsEntity.PhoneInfo> = this.constructorRef ?:
          AccountDetailsEntity.PhoneInfo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(primaryPhoneNumber, mask0, null)
    }
  }

  /**
   * Always writes a one-key object. A null value throws, so callers that need nulls must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AccountDetailsEntity.PhoneInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryPhoneNumber")
    stringAdapter.toJson(writer, value_.primaryPhoneNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AccountDetailsEntity.PhoneInfo").append(')')
  }
}
