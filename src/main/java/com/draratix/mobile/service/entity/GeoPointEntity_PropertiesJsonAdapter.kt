/*
 * Converts GeoPointEntity.Properties to and from JSON by streaming. fromJson reads keys in any
 * order, matches each against a fixed option table and records it by clearing one bit of an
 * integer mask. After the object closes, the mask picks either the plain constructor or Kotlin's
 * defaults constructor, which is found once by reflection and cached in a shared field. toJson
 * writes all nine keys in a fixed order with the same delegate adapters.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

//
// GeneratedJsonAdapter for Properties
//
@Suppress("unused")
class GeoPointEntity_PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<GeoPointEntity.Properties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("@id", "@type", "gridId",
      "gridX", "gridY", "cwa", "radarStation", "forecast", "forecastHourly")

  /**
   * One nullable String adapter serves all six optional string fields; the last argument names the
   * field in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val gridIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "gridId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "gridX")

  @Volatile
  private var constructorRef: Constructor<GeoPointEntity.Properties>? = null

  /**
   * Capacity 47 is the exact result length: 21 characters of prefix, 25 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GeoPointEntity.Properties").append(')')
  }

  override fun fromJson(reader: JsonReader): GeoPointEntity.Properties {
    reader.beginObject()
    // All 32 bits start set; each key read clears its own bit, so a bit still set later means that
    // property was absent.
    var maskResult = -1
    var id: String? = null
    var type: String? = null
    var gridId: String? = null
    var gridX: Int = 0
    var gridY: Int = 0
    var cwa: String? = null
    var radarStation: String? = null
    var forecast: String? = null
    var forecastHourly: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          maskResult = maskResult and 0x1.inv()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          maskResult = maskResult and 0x2.inv()
        }
        2 -> {
          // An explicit JSON null for gridId, gridX or gridY throws here instead of falling back
          // to the default.
          gridId = gridIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gridId", "gridId", reader)
          maskResult = maskResult and 0x4.inv()
        }
        3 -> {
          gridX = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gridX", "gridX", reader)
          maskResult = maskResult and 0x8.inv()
        }
        4 -> {
          gridY = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gridY", "gridY", reader)
          maskResult = maskResult and 0x10.inv()
        }
        5 -> {
          cwa = stringAdapter.fromJson(reader)
          maskResult = maskResult and 0x20.inv()
        }
        6 -> {
          radarStation = stringAdapter.fromJson(reader)
          maskResult = maskResult and 0x40.inv()
        }
        7 -> {
          forecast = stringAdapter.fromJson(reader)
          maskResult = maskResult and 0x80.inv()
        }
        8 -> {
          forecastHourly = stringAdapter.fromJson(reader)
          maskResult = maskResult and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed the unmatched name; skipValue then drops its value, nested
          // content included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the nine bits 0x1FF from all-ones leaves 0xFFFFFE00, so equality means every key
    // appeared. Example: with only gridId, gridX and gridY present the mask is 0xFFFFFFE3, which
    // takes the other branch.
    if (maskResult == 0xFFFFFE00.toInt()) {
      // Every property was read, so the constructor can be called directly without defaults.
      return GeoPointEntity.Properties(
          id,
          type,
          gridId as String,
          gridX,
          gridY,
          cwa,
          radarStation,
          forecast,
          forecastHourly
      )
    } else {
      val localConstructorRef: Constructor<GeoPointEntity.Properties>? = this.constructorRef
      val constructorReference: Constructor<GeoPointEntity.Properties>
      if (localConstructorRef == null) {
        // The nine properties, then the Int mask and the marker type, match Kotlin's synthetic
        // defaults constructor; each set mask bit makes it replace that argument with the declared
        // default.
        constructorReference = GeoPointEntity.Properties::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored in the volatile field; threads racing here each do the lookup and store a
                // constructor.
                this.constructorRef = it
            }
      } else {
        constructorReference = localConstructorRef
      }
      // Some properties were absent: the defaults constructor fills them in according to the mask.
      return constructorReference.newInstance(
          id,
          type,
          gridId,
          gridX,
          gridY,
          cwa,
          radarStation,
          forecast,
          forecastHourly,
          maskResult,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GeoPointEntity.Properties?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; those nulls reach the writer through
    // stringAdapter.
    writer.beginObject()
    writer.name("@id")
    stringAdapter.toJson(writer, value.id)
    writer.name("@type")
    stringAdapter.toJson(writer, value.type)
    writer.name("gridId")
    gridIdAdapter.toJson(writer, value.gridId)
    writer.name("gridX")
    intAdapter.toJson(writer, value.gridX)
    writer.name("gridY")
    intAdapter.toJson(writer, value.gridY)
    writer.name("cwa")
    stringAdapter.toJson(writer, value.cwa)
    writer.name("radarStation")
    stringAdapter.toJson(writer, value.radarStation)
    writer.name("forecast")
    stringAdapter.toJson(writer, value.forecast)
    writer.name("forecastHourly")
    stringAdapter.toJson(writer, value.forecastHourly)
    writer.endObject()
  }
}
