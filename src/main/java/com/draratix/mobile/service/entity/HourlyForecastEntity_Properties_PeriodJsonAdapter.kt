/*
 * Converts JSON objects into HourlyForecastEntity.Properties.Period and back with Moshi. Reading
 * matches each name against a fixed options table, hands the value to a per-type adapter, and
 * records in a bit mask which defaulted fields were present. If all of them arrived, the
 * constructor is called directly; otherwise the synthetic defaults constructor is looked up once,
 * cached, and given the mask so absent fields take defaults. Writing emits all five fields in
 * fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HourlyForecastEntity_Properties_PeriodJsonAdapter(moshi: Moshi) :
    JsonAdapter<HourlyForecastEntity.Properties.Period>() {
  /**
   * Order must match the when branches in fromJson: selectName returns 0 for "number" through 4
   * for "icon", or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "temperature",
      "shortForecast", "isDaytime", "icon")

  private val numberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "number")

  private val temperatureAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "temperature")

  private val shortForecastAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "shortForecast")

  private val isDaytimeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDaytime")

  private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  /**
   * Volatile so a constructor cached by one thread is seen by others, sparing repeated reflective
   * lookups.
   */
  @Volatile
  private var constructorRef: Constructor<HourlyForecastEntity.Properties.Period>? = null

  override fun fromJson(reader: JsonReader): HourlyForecastEntity.Properties.Period {
    var number: Int? = null

    // These starting values are never used as defaults: when the field is absent its mask bit
    // stays set and the constructor's own default applies.
    var temperature: Double? = 0.0

    var shortForecast: String? = null

    var isDaytime: Boolean? = false

    var icon: String? = null

    // All bits start set; bits 1 to 4 are cleared as temperature, shortForecast, isDaytime and
    // icon are read. number has no bit because it has no default and is checked separately.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        1 -> {
          temperature = temperatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperature",
              "temperature", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shortForecast = shortForecastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortForecast",
              "shortForecast", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isDaytime = isDaytimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDaytime",
              "isDaytime", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          icon = iconAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, so this holds only when all four were read;
    // reading just number, temperature and icon leaves 0xffffffed and takes the reflective path.
    if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HourlyForecastEntity.Properties.Period(
          number = number ?: throw Util.missingProperty("number", "number", reader),
          temperature = temperature!!,
          shortForecast = shortForecast as String,
          isDaytime = isDaytime!!,
          icon = icon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HourlyForecastEntity.Properties.Period> =
          this.constructorRef ?:
          HourlyForecastEntity.Properties.Period::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // The mask's set bits tell the constructor which parameters to default; the trailing null
      // fills the marker slot.
      return localConstructor.newInstance(
          number ?: throw Util.missingProperty("number", "number", reader),
          temperature,
          shortForecast,
          isDaytime,
          icon,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HourlyForecastEntity.Properties.Period?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    numberAdapter.toJson(writer, value_.number)
    writer.name("temperature")
    temperatureAdapter.toJson(writer, value_.temperature)
    writer.name("shortForecast")
    shortForecastAdapter.toJson(writer, value_.shortForecast)
    writer.name("isDaytime")
    isDaytimeAdapter.toJson(writer, value_.isDaytime)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("HourlyForecastEntity.Properties.Period").append(')')
    }
}
