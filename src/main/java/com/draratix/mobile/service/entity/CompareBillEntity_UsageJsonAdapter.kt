/*
 * Converts a Usage JSON object (charges, usage, a date range, average temperature and rate plan)
 * to and from CompareBillEntity.Usage. fromJson sends each name to a double, Date or String
 * adapter and clears a bit in mask0 for each numeric or rate-plan field it reads. It then chooses
 * between the plain constructor and a cached reflective mask constructor. toJson emits every field
 * in the order of the options table.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class CompareBillEntity_UsageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompareBillEntity.Usage>() {
    /**
     * The position in this list is the selectName case; cases 2 and 3 are the two date fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("charges", "usage", "startDate", "endDate", "averageTemperature", "ratePlan")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "charges")

    /**
     * The date format on both read and write comes from whatever Date adapter this Moshi instance
     * supplies.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ratePlan")

    @Volatile
    private var constructorRef: Constructor<CompareBillEntity.Usage>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(CompareBillEntity.Usage)"
    }

    override fun fromJson(reader: JsonReader): CompareBillEntity.Usage {
        var charges: Double? = 0.0
        reader.beginObject()

        // All three doubles start at 0.0 (usage and averageTemperature copy charges before
        // anything is read), so the primitive double parameters of the mask constructor never
        // receive null.
        var usage: Double? = charges
        var averageTemperature: Double? = usage
        var startDate: Date? = null
        var endDate: Date? = null
        var ratePlan: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    charges = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("charges", "charges", reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    usage = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usage", "usage", reader)

                    mask0 = mask0 and 2.inv()
                }
                // Dates accept JSON null and are stored without touching mask0.
                2 -> startDate = dateAdapter.fromJson(reader)
                3 -> endDate = dateAdapter.fromJson(reader)
                4 -> {
                    averageTemperature = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("averageTemperature", "averageTemperature", reader)

                    // 0x10 is bit 4, matching averageTemperature's fifth constructor position;
                    // bits 2 and 3 fall on the date positions.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    ratePlan = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ratePlan", "ratePlan", reader)

                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0x33 = 1+2+16+32 are the bits of charges, usage, averageTemperature and ratePlan. When
        // all four were read, mask0 is ~0x33 = -52 and the plain constructor is used.
        if (mask0 == 0x33.inv()) {
            // All parameters default masked
            return CompareBillEntity.Usage(charges!!, usage!!, startDate, endDate, averageTemperature!!, ratePlan!!)
        } else {
            val localConstructor: Constructor<CompareBillEntity.Usage> =
                constructorRef ?: CompareBillEntity.Usage::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Date::class.java, Date::class.java, Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: a missing ratePlan leaves bit 5 set, so the constructor supplies its
            // default for ratePlan while the parsed charges and usage pass through unchanged.
            return localConstructor.newInstance(charges, usage, startDate, endDate, averageTemperature, ratePlan, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompareBillEntity.Usage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are written every time, in the same order as the options table.
        writer.beginObject()
        writer.name("charges")
        doubleAdapter.toJson(writer, value_.charges)

        writer.name("usage")
        doubleAdapter.toJson(writer, value_.usage)

        writer.name("startDate")
        dateAdapter.toJson(writer, value_.startDate)

        writer.name("endDate")
        dateAdapter.toJson(writer, value_.endDate)

        writer.name("averageTemperature")
        doubleAdapter.toJson(writer, value_.averageTemperature)

        writer.name("ratePlan")
        stringAdapter.toJson(writer, value_.ratePlan)

        writer.endObject()
    }
}
