/*
 * Reads and writes EnergyTipEntity as JSON with Moshi, sharing one nullable string adapter between
 * image and shortBody. fromJson tracks only title in its bitmask, since title is the only
 * parameter with a default. It then builds the entity directly or through a cached reflective
 * constructor.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnergyTipEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnergyTipEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "shortBody")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<EnergyTipEntity>? = null

  override fun fromJson(reader: JsonReader): EnergyTipEntity {
    var title: String? = null
    var image: String? = null
    var shortBody: String? = null
    // Only bit 0 is ever cleared; image and shortBody stay null when absent because their locals
    // start null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          image = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          shortBody = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means title was read. For {"image":"a"}, mask0 stays -1, so the constructor below
    // receives null for title with bit 0 set and uses the default empty string.
    return if (mask0 == -2) {
      EnergyTipEntity(
        title = title!!,
        image = image,
        shortBody = shortBody
      )
    } else {
      // Cached after the first lookup, so later reads that lack title skip reflection.
      val localConstructorRef = this.constructorRef
          ?: EnergyTipEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructorRef.newInstance(
        title,
        image,
        shortBody,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all three names every time; a null image or shortBody is passed to the nullable adapter
   * rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: EnergyTipEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("shortBody")
    nullableStringAdapter.toJson(writer, value_.shortBody)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"EnergyTipEntity"})"
}
