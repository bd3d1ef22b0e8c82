/*
 * Reads and writes one AnalysisResult object, mapping the JSON names analysisName and
 * costDifferenceExplained onto the properties type and change. fromJson tracks which of the two
 * values arrived in mask0. When both did, it uses the plain constructor; otherwise it uses the
 * reflective default-mask constructor cached in constructorRef.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompareBillEntity_AnalysisResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompareBillEntity.AnalysisResult>() {
    /**
     * analysisName is case 0 and costDifferenceExplained is case 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analysisName", "costDifferenceExplained")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "change")

    @Volatile
    private var constructorRef: Constructor<CompareBillEntity.AnalysisResult>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(CompareBillEntity.AnalysisResult)"
    }

    override fun fromJson(reader: JsonReader): CompareBillEntity.AnalysisResult {
        // Preset to 0.0 because reflection cannot pass null into the primitive double parameter of
        // the mask constructor; when the name is absent, the set bit makes the constructor use its
        // own default instead.
        var costDifferenceExplained: Double? = 0.0
        reader.beginObject()

        var analysisName: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    analysisName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "analysisName", reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    costDifferenceExplained = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("change", "costDifferenceExplained", reader)

                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 3.inv() = -4 means both bits were cleared, so both fields were read and neither !! can
        // throw.
        if (mask0 == 3.inv()) {
            // All parameters default masked
            return CompareBillEntity.AnalysisResult(analysisName!!, costDifferenceExplained!!)
        } else {
            val localConstructor: Constructor<CompareBillEntity.AnalysisResult> =
                constructorRef ?: CompareBillEntity.AnalysisResult::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: if only analysisName was read, the mask is -1 and ~1 = -2; bit 1 stays set,
            // so the constructor substitutes the default for change.
            return localConstructor.newInstance(analysisName, costDifferenceExplained, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompareBillEntity.AnalysisResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("analysisName")
        // Writes under the JSON names, so a read followed by a write keeps the keys analysisName
        // and costDifferenceExplained.
        stringAdapter.toJson(writer, value_.type)

        writer.name("costDifferenceExplained")
        doubleAdapter.toJson(writer, value_.change)

        writer.endObject()
    }
}
