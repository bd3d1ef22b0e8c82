/*
 * Reads and writes one AlertPreference JSON object. selectName maps each key to its index in
 * options, the value goes through a string, nullable int or boolean adapter taken from the Moshi
 * instance, and unknown keys are skipped. programName is required, while type, daysPrior,
 * alertThreshold and isActive each clear a bit in a mask when seen. After the object ends, the
 * mask decides whether the plain constructor can run or whether a cached reflected defaults
 * constructor must fill the missing values. toJson passes each of the five properties to the
 * writer under its key in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertPreferencesEntity_AlertPreferenceJsonAdapter(moshi: Moshi) :
  JsonAdapter<AlertPreferencesEntity.AlertPreference>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("programName",
      "type", "daysPrior", "alertThreshold", "isActive")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "programName")

  /**
   * No null check follows its reads, so a JSON null for daysPrior or alertThreshold is kept as
   * null and still counts as present.
   */
  private val int_Adapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Integer::class.java, emptySet(), "daysPrior")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<AlertPreferencesEntity.AlertPreference>? = null

  override fun fromJson(reader: JsonReader): AlertPreferencesEntity.AlertPreference {
    var result = -1
    var programName: String? = null
    var type: String? = null
    var daysPrior: Int? = null
    var alertThreshold: Int? = null
    // This false only fills the primitive boolean slot of the reflected call. When isActive is
    // absent, bit 4 stays set and the declared default is used instead.
    var isActive: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          programName = stringAdapter.fromJson(reader)
          if (programName == null) {
              throw Util.unexpectedNull("programName", "programName", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
          result = result and 0x00000002.inv()
        }
        2 -> {
          daysPrior = int_Adapter.fromJson(reader)
          result = result and 0x00000004.inv()
        }
        3 -> {
          alertThreshold = int_Adapter.fromJson(reader)
          result = result and 0x00000008.inv()
        }
        4 -> {
          isActive = booleanAdapter.fromJson(reader)
          if (isActive == null) {
              throw Util.unexpectedNull("isActive", "isActive", reader)
          }
          result = result and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 has bits 1 through 4 cleared, meaning all four defaulted fields appeared. For
    // example, {"programName":"p","type":"t"} leaves the mask at 0xfffffffd, so the reflected path
    // runs with defaults for daysPrior, alertThreshold and isActive.
    if (result == 0xffffffe1.toInt()) {
      // All parameters present, invoke constructor directly.
      return AlertPreferencesEntity.AlertPreference(
          programName ?: throw Util.missingProperty("programName", "programName", reader),
          type!!,
          daysPrior,
          alertThreshold,
          isActive!!
      )
    }
    // The parameter list mirrors the five properties plus the int mask and the marker that
    // Kotlin's defaults constructor takes. A mismatch would make getDeclaredConstructor throw.
    val constructor = this.constructorRef ?:
        AlertPreferencesEntity.AlertPreference::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Integer::class.java, Integer::class.java,
        java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return constructor.newInstance(
        programName ?: throw Util.missingProperty("programName", "programName", reader),
        type, daysPrior, alertThreshold, isActive, result, null)
  }

  override
      fun toJson(writer: JsonWriter, preference: AlertPreferencesEntity.AlertPreference?) {
    if (preference == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("programName")
    stringAdapter.toJson(writer, preference.programName)
    writer.name("type")
    stringAdapter.toJson(writer, preference.type)
    writer.name("daysPrior")
    int_Adapter.toJson(writer, preference.daysPrior)
    writer.name("alertThreshold")
    int_Adapter.toJson(writer, preference.alertThreshold)
    writer.name("isActive")
    booleanAdapter.toJson(writer, preference.isActive)
    writer.endObject()
  }

  override fun toString(): String {
      return buildString(60) { append("GeneratedJsonAdapter(").append(
          "AlertPreferencesEntity.AlertPreference").append(')') }
  }
}
