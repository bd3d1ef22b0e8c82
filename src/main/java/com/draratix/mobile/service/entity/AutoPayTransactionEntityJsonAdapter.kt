/*
 * Converts AutoPayTransactionEntity to and from a JSON object with the keys confirmationNumber,
 * header and message, using one Moshi String adapter for every value. fromJson reads keys in any
 * order, skips unknown ones and records in a bit mask which keys were seen, while toJson always
 * writes all three. When every key was present the constructor is called directly; otherwise a
 * constructor found by reflection receives the mask and is cached in constructorRef.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class AutoPayTransactionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayTransactionEntity>() {
    /**
     * The order here fixes the codes selectName returns: 0 is confirmationNumber, 1 is header and
     * 2 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber", "header", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "confirmationNumber")
    @Volatile
    private var constructorRef: Constructor<AutoPayTransactionEntity>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("AutoPayTransactionEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AutoPayTransactionEntity {
        var confirmationNumber: String? = null
        var header: String? = null
        var message: String? = null

        // All bits start set, and each key that is read clears its own bit (bit 0, 1 or 2), so a
        // bit still set marks a missing key. Example: with only header and message given, the mask
        // ends as 0xfffffff9, with bit 0 still set.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of being stored, so a cleared bit always means a
                    // non-null value; a repeated key overwrites the earlier value.
                    confirmationNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "confirmationNumber", "confirmationNumber", reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    header = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("header", "header", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // The value -8 means exactly the three low bits were cleared, so the casts below cannot
        // fail.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AutoPayTransactionEntity(confirmationNumber as String, header as String, message as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AutoPayTransactionEntity> = this.constructorRef ?:
                    AutoPayTransactionEntity::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that selects the synthetic constructor.
            localConstructor.newInstance(confirmationNumber,
                    header,
                    message,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AutoPayTransactionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("confirmationNumber")
        stringAdapter.toJson(writer, value_.confirmationNumber)
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
