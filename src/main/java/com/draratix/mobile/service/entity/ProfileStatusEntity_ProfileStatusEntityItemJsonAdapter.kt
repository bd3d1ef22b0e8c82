/*
 * Converts one ProfileStatusEntityItem to and from a JSON object with the keys "name", "value",
 * "dateTime" and "reason". Only "name" is required to be non-null when present. "value" may hold
 * any JSON type. The two text fields share one String adapter. As in the parent adapter, a bitmask
 * picks between the primary constructor and a cached reflected one that fills in defaults.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProfileStatusEntity_ProfileStatusEntityItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileStatusEntity.ProfileStatusEntityItem>() {
  /**
   * selectName's result indexes this list, so its order must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "dateTime", "reason")

  private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

  /**
   * Moshi's adapter for Any reads objects as maps, arrays as lists and numbers as Double, so
   * integers come back as Double.
   */
  private val valueAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "value")

  /**
   * Also reads and writes "reason", since both fields are strings.
   */
  private val dateTimeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "dateTime")

  /**
   * Caches the reflected defaults constructor after its first lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileStatusEntity.ProfileStatusEntityItem>? = null

  /**
   * Unknown keys are skipped, a repeated key keeps the last value, and an explicit null "name"
   * throws unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): ProfileStatusEntity.ProfileStatusEntityItem {
    var name: String? = null
    var value: Any? = null
    var dateTime: String? = null
    var reason: String? = null
    // One bit per parameter with a default; a cleared bit means the value was read
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          // name is the first parameter, so reading it clears bit 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> value = valueAdapter.fromJson(reader)
        2 -> dateTime = dateTimeAdapter.fromJson(reader)
        3 -> reason = dateTimeAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffffe only when "name" was present and non-null, so the cast to String
    // holds here.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return ProfileStatusEntity.ProfileStatusEntityItem(
          name = name as String,
          value = value,
          dateTime = dateTime,
          reason = reason)
    } else {
      // Fall back to the synthetic constructor that fills in the defaults from the mask
      val localConstructor: Constructor<ProfileStatusEntity.ProfileStatusEntityItem> =
          this.constructorRef ?: ProfileStatusEntity.ProfileStatusEntityItem::class.java
          .getDeclaredConstructor(String::class.java, Any::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Reached when "name" was absent: for {"value": 1}, mask0 stays -1, and the constructor
      // substitutes the declared default for name.
      return localConstructor.newInstance(
          name,
          value,
          dateTime,
          reason,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null item is rejected; key order is fixed, and "reason" is written through the dateTime
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: ProfileStatusEntity.ProfileStatusEntityItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("dateTime")
    dateTimeAdapter.toJson(writer, value.dateTime)
    writer.name("reason")
    dateTimeAdapter.toJson(writer, value.reason)
    writer.endObject()
  }

  /**
   * Capacity 65 is 21 characters of prefix, 43 for the nested class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ProfileStatusEntity.ProfileStatusEntityItem").append(')')
    }
}
