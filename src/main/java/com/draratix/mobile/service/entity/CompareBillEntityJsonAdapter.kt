/*
 * Converts the bill-comparison JSON object to and from CompareBillEntity with Moshi. fromJson
 * matches each name against the options table and hands its value to a child adapter: String for
 * the three unit and symbol fields, a List adapter for analysisResults, and the Usage adapter for
 * both reference and compared. It records in mask0 which of the first four parameters were read,
 * then builds the entity through either the plain constructor or a reflective constructor that
 * takes that mask. toJson writes all six names in a fixed order through the same child adapters.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompareBillEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompareBillEntity>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering these strings changes which field a value lands in; names not in the list come
     * back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meterUnit", "currencySymbol", "temperatureUnit", "analysisResults", "reference", "compared")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "meterUnit")

    private val analysisResultsAdapter: JsonAdapter<List<CompareBillEntity.AnalysisResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, CompareBillEntity.AnalysisResult::class.java), emptySet(), "analysisResults")

    /**
     * Declared nullable so that reference and compared may hold JSON null; the same instance
     * decodes both.
     */
    private val usageAdapter: JsonAdapter<CompareBillEntity.Usage?> = moshi.adapter(CompareBillEntity.Usage::class.java, emptySet(), "reference")

    @Volatile
    private var constructorRef: Constructor<CompareBillEntity>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(CompareBillEntity)"
    }

    override fun fromJson(reader: JsonReader): CompareBillEntity {
        reader.beginObject()

        var meterUnit: String? = null
        var currencySymbol: String? = null
        var temperatureUnit: String? = null
        var analysisResults: List<CompareBillEntity.AnalysisResult>? = null
        var reference: CompareBillEntity.Usage? = null
        var compared: CompareBillEntity.Usage? = null
        // Starts with every bit set; bit n is cleared when the nth constructor parameter is read,
        // and a bit still set asks the mask constructor for that parameter's default. Example:
        // reading only meterUnit and currencySymbol gives -1 and ~1 and ~2 = -4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws unexpectedNull instead of falling back to a default;
                    // only an absent name leaves the bit set.
                    meterUnit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("meterUnit", "meterUnit", reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    currencySymbol = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencySymbol", "currencySymbol", reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    temperatureUnit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("temperatureUnit", "temperatureUnit", reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    analysisResults = analysisResultsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("analysisResults", "analysisResults", reader)

                    mask0 = mask0 and 8.inv()
                }
                // Not tracked in mask0, and a JSON null is stored as it is.
                4 -> reference = usageAdapter.fromJson(reader)
                5 -> compared = usageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 15 covers bits 0 to 3, so mask0 equals ~15 = -16 only when all four non-null fields were
        // read; the plain constructor is then called, and the !! casts cannot throw.
        if (mask0 == 15.inv()) {
            // All parameters default masked
            return CompareBillEntity(meterUnit!!, currencySymbol!!, temperatureUnit!!, analysisResults!!, reference, compared)
        } else {
            // Looks up the Kotlin default-arguments constructor: the six fields, then the Int mask
            // and Moshi's marker type. The result is cached in constructorRef.
            val localConstructor: Constructor<CompareBillEntity> =
                constructorRef ?: CompareBillEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, CompareBillEntity.Usage::class.java, CompareBillEntity.Usage::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Absent fields are passed as null and replaced by the class defaults for the bits
            // still set; the trailing null fills the marker parameter.
            return localConstructor.newInstance(meterUnit, currencySymbol, temperatureUnit, analysisResults, reference, compared, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompareBillEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output always contains all six names in this order, whichever of them were present when
        // read.
        writer.beginObject()
        writer.name("meterUnit")
        stringAdapter.toJson(writer, value_.meterUnit)

        writer.name("currencySymbol")
        stringAdapter.toJson(writer, value_.currencySymbol)

        writer.name("temperatureUnit")
        stringAdapter.toJson(writer, value_.temperatureUnit)

        writer.name("analysisResults")
        analysisResultsAdapter.toJson(writer, value_.analysisResults)

        writer.name("reference")
        usageAdapter.toJson(writer, value_.reference)

        writer.name("compared")
        usageAdapter.toJson(writer, value_.compared)

        writer.endObject()
    }
}
