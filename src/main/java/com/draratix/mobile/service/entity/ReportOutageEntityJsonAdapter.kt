/*
 * Reads and writes ReportOutageEntity as a JSON object with Moshi. fromJson matches each key
 * against an options table and decodes values with a nullable or a non-null string adapter. It
 * clears one mask bit for each of the eight fields it sees. After the object closes, a mask with
 * all eight bits cleared calls the constructor directly. Otherwise a cached synthetic constructor
 * receives the mask, so missing fields take their declared defaults. toJson writes all eight keys
 * in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportOutageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ReportOutageEntity>() {
    /**
     * Option indexes 0 to 7 follow this order, and both the when branches and the mask bit
     * positions depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "outage_issue", "auid", "ext", "location_id", "account_number", "unusual", "unusual_specify")
    /**
     * Shared by the seven nullable properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "unformattedPhoneNumber")
    /**
     * Used only for issue, the one non-null property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "issue")
    @Volatile
    private var constructorRef: Constructor<ReportOutageEntity>? = null
    override fun fromJson(reader: JsonReader): ReportOutageEntity {
        // Every local starts null, even for properties whose default is an empty string. The mask,
        // not the null, tells which keys were absent.
        var unformattedPhoneNumber: String? = null
        var issue: String? = null
        var auid: String? = null
        var phoneExtension: String? = null
        var premiseId: String? = null
        var accountNumber: String? = null
        var isUnusual: String? = null
        var unusualMessage: String? = null
        // Each set bit marks a constructor parameter that keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    unformattedPhoneNumber = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for phone. Each later branch clears the next bit in option
                    // order.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    issue = this.stringAdapter.fromJson(reader)
                    // A JSON null for outage_issue throws and reports both the property name and
                    // the JSON name.
                    if (issue == null) {
                        throw Util.unexpectedNull("issue", "outage_issue", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    auid = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    phoneExtension = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    premiseId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    accountNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isUnusual = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    unusualMessage = this.nullableStringAdapter.fromJson(reader)
                    // Bit 7 is the last field, so seeing all eight keys leaves 0xffffff00, which
                    // is -256.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // For example, if only "ext" is missing, bit 3 stays set and the mask is -248, so the
        // reflective path runs.
        if (mask0 == -256) {
            // The cast holds because bit 1 is cleared only after issue passed the null check.
            return ReportOutageEntity(unformattedPhoneNumber, issue as String, auid, phoneExtension, premiseId, accountNumber, isUnusual, unusualMessage)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = ReportOutageEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // If outage_issue was absent, issue is still null here, but its set bit makes the
            // constructor substitute the empty-string default.
            return localConstructor.newInstance(unformattedPhoneNumber, issue, auid, phoneExtension, premiseId, accountNumber, isUnusual, unusualMessage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReportOutageEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names, not the property names, in the same order as
        // options.
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value.unformattedPhoneNumber)
        writer.name("outage_issue")
        this.stringAdapter.toJson(writer, value.issue)
        writer.name("auid")
        this.nullableStringAdapter.toJson(writer, value.auid)
        writer.name("ext")
        this.nullableStringAdapter.toJson(writer, value.phoneExtension)
        writer.name("location_id")
        this.nullableStringAdapter.toJson(writer, value.premiseId)
        writer.name("account_number")
        this.nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("unusual")
        this.nullableStringAdapter.toJson(writer, value.isUnusual)
        writer.name("unusual_specify")
        this.nullableStringAdapter.toJson(writer, value.unusualMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReportOutageEntity").append(')')
    }
}
