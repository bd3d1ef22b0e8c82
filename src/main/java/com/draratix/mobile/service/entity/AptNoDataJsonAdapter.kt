/*
 * Converts AptNoData to and from a JSON object with the string keys premiseID and suiteNumber,
 * using one shared String adapter for both. fromJson records in mask0 whether suiteNumber was
 * seen. If it was, fromJson calls the two-argument constructor. If not, it calls a constructor
 * that also takes the mask, so the class supplies its own value, and caches that constructor in
 * constructorRef.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AptNoData] in the form produced by Moshi's code generator.
 */
class AptNoDataJsonAdapter(moshi: Moshi) : JsonAdapter<AptNoData>() {

    /**
     * selectName returns a key's index in this list, or -1 for an unknown key, and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("premiseID", "suiteNumber")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "premiseID"
    )

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
     * may each look it up, and the last one stored is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AptNoData>? = null

    override fun toString() = "GeneratedJsonAdapter(${"AptNoData"})"

    override fun fromJson(reader: JsonReader): AptNoData {
        var premiseID: String? = null
        var suiteNumber: String? = null
        // All bits start set, and reading suiteNumber clears bit 1, so -1 means it was absent and
        // -3 (0xfffffffd) means it was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> premiseID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "premiseID", "premiseID", reader
                )
                1 -> {
                    suiteNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "suiteNumber", "suiteNumber", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null for either key already threw while reading, so here only a missing
        // premiseID can still fail.
        if (mask0 == -3) {
            val result = premiseID ?: throw Util.missingProperty("premiseID", "premiseID", reader)
            return AptNoData(result, suiteNumber as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: AptNoData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With bit 1 still set, the constructor ignores the null suiteNumber passed here and
            // uses the class default.
            return localConstructor.newInstance(
                premiseID ?: throw Util.missingProperty("premiseID", "premiseID", reader),
                suiteNumber,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws on null; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: AptNoData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premiseID")
        stringAdapter.toJson(writer, value.premiseID)
        writer.name("suiteNumber")
        stringAdapter.toJson(writer, value.suiteNumber)
        writer.endObject()
    }

}
