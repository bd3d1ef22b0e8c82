/*
 * Converts between JSON objects and ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo with
 * Moshi, using one shared string adapter for all four fields. fromJson accepts the names in any
 * order, skips unknown ones, and rejects JSON null for every field. A missing name instead lets
 * the property's default apply, through a mask-driven reflected constructor cached in
 * constructorRef. toJson writes the four names in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ISUMDetailsEntity_StartStopMoveDetails_CustomerInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo>() {
  /**
   * Positions 0 to 3 are the indices selectName returns and the mask bits fromJson clears, so the
   * list and the when branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "SSNNumber",
      "DateOfBirth",
      "EmploymentStatus",
      "DriverLicenseNumber")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "ssn")

  @Volatile
  private var constructorRef: Constructor<ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo>? = null

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo").append(')')
  }

  /**
   * A name that is absent falls back to a default. A name that is present with a null value throws
   * from Util.unexpectedNull, which reports both the property and the JSON key.
   */
  override fun fromJson(reader: JsonReader): ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo {
    var ssn: String? = null
    var dateOfBirth: String? = null
    var employmentStatus: String? = null
    var driversLicense: String? = null
    // Bit n stays set while parameter n has not been read and must take its default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ssn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssn", "SSNNumber", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "DateOfBirth", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          employmentStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employmentStatus",
              "EmploymentStatus", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          driversLicense = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driversLicense",
              "DriverLicenseNumber", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing four bits from -1 leaves 0xfffffff0. If DateOfBirth alone was missing, bit 1
    // remains, mask0 is 0xfffffff2, and the defaults constructor is used instead.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly
      return ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo(
          ssn = ssn as String,
          dateOfBirth = dateOfBirth as String,
          employmentStatus = employmentStatus as String,
          driversLicense = driversLicense as String)
    }
    // Some parameters are missing: use the synthetic defaults constructor with the bit mask
    val localConstructor: Constructor<ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo> =
        this.constructorRef ?: ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With mask 0xfffffff2, the synthetic constructor keeps the three values that were read and
    // applies the default for dateOfBirth; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        ssn,
        dateOfBirth,
        employmentStatus,
        driversLicense,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes SSNNumber, DateOfBirth, EmploymentStatus and DriverLicenseNumber in that order. A null
   * CustomerInfo is rejected here, just as in the StartStopMoveDetails adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SSNNumber")
    stringAdapter.toJson(writer, value_.ssn)
    writer.name("DateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("EmploymentStatus")
    stringAdapter.toJson(writer, value_.employmentStatus)
    writer.name("DriverLicenseNumber")
    stringAdapter.toJson(writer, value_.driversLicense)
    writer.endObject()
  }
}
