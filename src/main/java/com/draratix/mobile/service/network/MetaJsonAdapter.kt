/*
 * Reads and writes Meta as JSON for Moshi. fromJson matches the three known keys by their index in
 * options, skips any other key, and records in the mask mask0 which keys it saw. When all three
 * keys are present it calls Meta directly. Otherwise it calls a constructor, found by reflection,
 * that fills in defaults for the absent keys. toJson always writes all three keys in a fixed
 * order.
 */
package com.draratix.mobile.service.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    private val contextAdapter: JsonAdapter<String>

    @Volatile
    private var constructorRef: Constructor<Meta>? = null
    override fun fromJson(reader: JsonReader): Meta {
        var code: String? = null
        var description: String? = null
        var context: String? = null
        // Bits 0, 1 and 2 stand for code, description and context. A set bit marks a key as
        // absent, so the constructor uses that key's default. For example, {"code":"X"} clears
        // only bit 0 and leaves 0xfffffffe, so description defaults to null and context to an
        // empty string.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A context key that is present but null is rejected, because the property is
                    // non-null. A context key that is absent is left to its default instead.
                    context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff8.toInt()) {
            // We defaulted all parameters, no need for reflection
            return Meta(
                    code = code, description = description,
                    context = context as String)
        }
        // Reflection fallback necessary, lookup the constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Meta> = this.constructorRef ?:
                Meta::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(code,
                description,
                context,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length of "GeneratedJsonAdapter(Meta)".
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Meta")
            append(')')
        }
    }

    init {
        val options = JsonReader.Options.of("code", "description", "context")
        this.options = options
        val stringAdapter: JsonAdapter<String?> = moshi
                .adapter(String::class.java,
                        emptySet(), "code")
        this.stringAdapter = stringAdapter
        val contextAdapter: JsonAdapter<String> = moshi
                .adapter(String::class.java,
                        emptySet(), "context")
        this.contextAdapter = contextAdapter
    }
}
