/*
 * Maps one appointment JSON object to AppointmentEntity and back. fromJson reads keys by their
 * index in options, skips unknown ones, rejects null for id, status and timeSlot, and accepts null
 * dates. Only timeSlot clears a bit in the mask, since it is the sole parameter with a default.
 * When timeSlot was present the data-class constructor is called directly; otherwise a defaults
 * constructor found by reflection and cached in constructorRef fills it in.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AppointmentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentEntity>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "status", "startDate", "stopDate",
      "createDate", "timeSlot")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Resolved once when this adapter is built, so the Moshi instance passed in must be able to
   * supply a Date adapter.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter<Date?>(Date::class.java, emptySet(), "startDate")

  @Volatile
  private var constructorRef: Constructor<AppointmentEntity>? = null

  override fun fromJson(reader: JsonReader): AppointmentEntity {
    var result = -1
    var id: String? = null
    var status: String? = null
    var startDate: Date? = null
    var stopDate: Date? = null
    var createDate: Date? = null
    var timeSlot: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
              throw Util.unexpectedNull("status", "status", reader)
          }
        }
        // Dates carry no mask bit, so a missing or null date simply stays null.
        2 -> startDate = nullableDateAdapter.fromJson(reader)
        3 -> stopDate = nullableDateAdapter.fromJson(reader)
        4 -> createDate = nullableDateAdapter.fromJson(reader)
        5 -> {
          timeSlot = stringAdapter.fromJson(reader)
          if (timeSlot == null) {
              throw Util.unexpectedNull("timeSlot", "timeSlot", reader)
          }
          result = result and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffdf is -1 with bit 5 cleared, meaning timeSlot was read. For {"id":"a","status":"b"}
    // the mask stays -1, and the reflected call below receives timeSlot as null with bit 5 set, so
    // the entity gets its empty-string default.
    if (result == 0xffffffdf.toInt()) {
      // All parameters present, invoke constructor directly.
      return AppointmentEntity(
          id ?: throw Util.missingProperty("id", "id", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          startDate,
          stopDate,
          createDate,
          timeSlot!!
      )
    }
    val constructor = constructorRef ?:
        AppointmentEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Date::class.java, Date::class.java, Date::class.java, String::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // id and status are checked while the arguments are built, so an object missing them throws
    // missingProperty before newInstance is reached.
    return constructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        startDate,
        stopDate,
        createDate,
        timeSlot,
        result,
        null
    )
  }

  override fun toJson(writer: JsonWriter, entity: AppointmentEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, entity.id)
    writer.name("status")
    stringAdapter.toJson(writer, entity.status)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, entity.startDate)
    writer.name("stopDate")
    nullableDateAdapter.toJson(writer, entity.stopDate)
    writer.name("createDate")
    nullableDateAdapter.toJson(writer, entity.createDate)
    writer.name("timeSlot")
    stringAdapter.toJson(writer, entity.timeSlot)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AppointmentEntity").append(')')
  }
}
