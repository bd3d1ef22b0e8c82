/*
 * Converts between a JSON object and AccountDetailsEntity.SERInfo using Moshi. It reads the
 * "ControlGroupFlag" string and the "eventResults" list of SEREventEntity and skips other keys. A
 * two-bit mask tracks which of these keys appeared. When both are present the primary constructor
 * is called; otherwise a cached reflective default-argument constructor receives the mask.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccountDetailsEntity_SERInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountDetailsEntity.SERInfo>() {
  /**
   * Index 0 is "ControlGroupFlag", capitalized on the wire though the property is
   * controlGroupFlag; index 1 is "eventResults".
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("ControlGroupFlag", "eventResults")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "controlGroupFlag")

  /**
   * Built from a parameterized List type so Moshi resolves the element adapter for SEREventEntity;
   * a null list or a failing element stops the whole read.
   */
  private val eventResultsAdapter: JsonAdapter<List<SEREventEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SEREventEntity::class.java), emptySet(),
      "eventResults")

  @Volatile
  private var constructorRef: Constructor<AccountDetailsEntity.SERInfo>? = null

  public override fun fromJson(reader: JsonReader): AccountDetailsEntity.SERInfo {
    var controlGroupFlag: String? = null
    var eventResults: List<SEREventEntity>? = null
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
          controlGroupFlag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlGroupFlag",
              "ControlGroupFlag", reader)
          mask0 = mask0 and (0b01.inv())
        }
        1 -> {
          eventResults = eventResultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventResults",
              "eventResults", reader)
          mask0 = mask0 and (0b10.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Both keys clear bits 0 and 1, turning -1 into -4. If only eventResults is missing, mask0 is
    // -3 and the reflective path runs.
    return if (mask0 == -4) {
      AccountDetailsEntity.SERInfo(
        controlGroupFlag = controlGroupFlag!!,
        eventResults = eventResults!!
      )
    } else {
      // The signature matches the two properties plus the mask int and the marker. It is looked up
      // on first use and reused afterwards.
      val localConstructor: Constructor<AccountDetailsEntity.SERInfo> = this.constructorRef ?:
          AccountDetailsEntity.SERInfo::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(controlGroupFlag, eventResults, mask0, null)
    }
  }

  /**
   * Writes both keys in the order of options, with the list delegated to eventResultsAdapter. A
   * null value throws unless the adapter is wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AccountDetailsEntity.SERInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ControlGroupFlag")
    stringAdapter.toJson(writer, value_.controlGroupFlag)
    writer.name("eventResults")
    eventResultsAdapter.toJson(writer, value_.eventResults)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AccountDetailsEntity.SERInfo").append(')')
  }
}
