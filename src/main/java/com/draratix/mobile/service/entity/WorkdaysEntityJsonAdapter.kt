/*
 * Converts WorkdaysEntity to and from a JSON object whose only key is WorkDayList, handing the
 * list of Day entries to an adapter from the supplied Moshi. fromJson clears mask bit 0 when it
 * reads the list. If the list was never seen, it calls the cached Kotlin defaults constructor so
 * the property gets its default value.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkdaysEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkdaysEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("WorkDayList")

  private val resultsAdapter: JsonAdapter<List<WorkdaysEntity.Day>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkdaysEntity.Day::class.java),
      emptySet(), "results")

  /**
   * Looked up once, on the first object without WorkDayList, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<WorkdaysEntity>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(")
      append("WorkdaysEntity")
      append(')')
    }

  override fun fromJson(reader: JsonReader): WorkdaysEntity {
    var results: List<WorkdaysEntity.Day>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = resultsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("results", "WorkDayList", reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading WorkDayList clears bit 0 of -1, which gives 0xfffffffe. An empty object leaves the
    // mask at -1 and takes the defaults path below, while a JSON null list throws.
    if (mask0 == 0xfffffffe.toInt()) {
      return WorkdaysEntity(results as List<WorkdaysEntity.Day>)
    }
    // Missing properties fall back to their defaults through the synthetic constructor
    val localConstructor: Constructor<WorkdaysEntity> = this.constructorRef ?:
        WorkdaysEntity::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(results, mask0, null)
  }

  /**
   * Always writes WorkDayList, even when the list is empty; a null entity throws.
   */
  override fun toJson(writer: JsonWriter, value_: WorkdaysEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("WorkDayList")
    resultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
