/*
 * Converts between JSON and AlertPreferencesEntity with Moshi. fromJson scans one object and keeps
 * only the alertPreferences key, handing its array to a list adapter for AlertPreference elements
 * that comes from the Moshi instance; toJson writes that single key back. A bitmask records which
 * defaulted constructor parameters were present. That mask decides between the plain constructor
 * and a Kotlin defaults constructor, which is found by reflection and cached after first use.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertPreferencesEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<AlertPreferencesEntity>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("alertPreferences")

  private val alertPreferencesAdapter: JsonAdapter<List<AlertPreferencesEntity.AlertPreference>> =
      moshi.adapter<List<AlertPreferencesEntity.AlertPreference>>(Types.newParameterizedType(List::class.java,
      AlertPreferencesEntity.AlertPreference::class.java), emptySet(), "alertPreferences")

  @Volatile
  private var constructorRef: Constructor<AlertPreferencesEntity>? = null

  override fun fromJson(reader: JsonReader): AlertPreferencesEntity {
    // Starts with every bit set, and bit 0 is cleared once alertPreferences is read. Any bit still
    // set tells the defaults constructor to use that parameter's declared default.
    var result = -1
    var alertPreferences: List<AlertPreferencesEntity.AlertPreference>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          alertPreferences = alertPreferencesAdapter.fromJson(reader)
          if (alertPreferences == null) {
              throw Util.unexpectedNull("alertPreferences", "alertPreferences", reader)
          }
          result = result and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 is cleared, so the list was read and is non-null here. For {}
    // the mask stays -1, and the reflected path below supplies the default instead.
    if (result == 0xfffffffe.toInt()) {
      // All parameters present, invoke constructor directly.
      return AlertPreferencesEntity(
          alertPreferences!!
      )
    }
    // Looked up once and kept in the volatile field. Concurrent first calls may each look it up,
    // which only repeats the same work.
    val constructor = constructorRef ?:
        AlertPreferencesEntity::class.java.getDeclaredConstructor(List::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return constructor.newInstance(alertPreferences, result, null)
  }

  override fun toJson(writer: JsonWriter, entity: AlertPreferencesEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertPreferences")
    alertPreferencesAdapter.toJson(writer, entity.alertPreferences)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AlertPreferencesEntity").append(')')
  }
}
