/*
 * Maps one update alert between a JSON object and UpdatesEntity.Result, using the keys
 * "AlertTypeString", "Title", "Message" and "Order". fromJson reads the three text fields through
 * one shared String adapter and the number through an Int adapter, and it rejects explicit nulls.
 * Each key that appears clears its own bit in a four-bit mask. The final mask decides between the
 * direct constructor and a cached reflective one that applies the class defaults for missing keys.
 * toJson writes all four keys in the same order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UpdatesEntity_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatesEntity.Result>() {
    /**
     * Positions 0 to 3 here match the when branches and mask bits 0 to 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AlertTypeString", "Title",
            "Message", "Order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<UpdatesEntity.Result>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdatesEntity.Result").append(')') }

    override fun fromJson(reader: JsonReader): UpdatesEntity.Result {
        var type: String? = null
        var title: String? = null
        var message: String? = null
        // Starts at 0 rather than null, so when "Order" is missing the reflective constructor
        // still receives an int it can unbox; the class then substitutes its own default.
        var order: Int? = 0
        // Bit 0 tracks AlertTypeString, bit 1 Title, bit 2 Message and bit 3 Order; a bit stays
        // set while its key is missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "AlertTypeString", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "Title", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "Message", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    order = this.intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "Order", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only "Title" and "Order" present, mask0 becomes -1 and ~2 and ~8 =
        // 0xfffffff5. That is not 0xfffffff0, so the reflective path runs, and type becomes "None"
        // and message empty from the class defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are absent, invoke the constructor directly.
            return UpdatesEntity.Result(
                    type as String,
                    title as String,
                    message as String,
                    order as Int
            )
        } else {
            // At least one parameter has a default value, look up the constructor
            // (cached).
            val localConstructor: Constructor<UpdatesEntity.Result> =
                    this.constructorRef ?:
                    UpdatesEntity.Result::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The arguments follow the signature looked up above: the four properties, then the
            // mask, then null for the marker.
            return localConstructor.newInstance(
                    type,
                    title,
                    message,
                    order,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every key is written, including default values such as type "None"; a null Result throws.
     */
    override fun toJson(writer: JsonWriter, result: UpdatesEntity.Result?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AlertTypeString")
        this.stringAdapter.toJson(writer, result.type)
        writer.name("Title")
        this.stringAdapter.toJson(writer, result.title)
        writer.name("Message")
        this.stringAdapter.toJson(writer, result.message)
        writer.name("Order")
        this.intAdapter.toJson(writer, result.order)
        writer.endObject()
    }
}
