/*
 * Converts between a JSON object and ProgramEntity.SERInfo with Moshi, handling only the
 * "eventResults" key, whose value is a list of SEREventEntity. fromJson reads each key and passes
 * the list to a nested list adapter. A bit mask records whether the key appeared. When the key is
 * absent, a cached reflective constructor is used so the class's own default applies. toJson
 * writes the single key back through the same list adapter.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class ProgramEntity_SERInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramEntity.SERInfo>() {
    /**
     * selectName returns 0 for "eventResults" and -1 for any other key, which is skipped with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventResults")
    private val nullableListOfNullableSEREventEntityAdapter: JsonAdapter<List<SEREventEntity>> = moshi.adapter<List<SEREventEntity>>(Types.newParameterizedType(List::class.java, SEREventEntity::class.java), emptySet(), "eventResults")
    /**
     * Looked up lazily and shared across threads; two threads racing here only repeat the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProgramEntity.SERInfo>? = null
    override fun fromJson(reader: JsonReader): ProgramEntity.SERInfo {
        var eventResults: List<SEREventEntity>? = null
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
                    // A JSON null for the list throws, so eventResults is never null once bit 0 is
                    // cleared.
                    eventResults = this.nullableListOfNullableSEREventEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventResults", "eventResults", reader)
                    // Clearing bit 0 marks the parameter as supplied: -1 and 0xfffffffe gives -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the only parameter was read, so the ordinary constructor runs and the
        // cast holds.
        if (mask0 == -2) {
            return ProgramEntity.SERInfo(eventResults as List<SEREventEntity>)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = ProgramEntity.SERInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(eventResults, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProgramEntity.SERInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventResults")
        this.nullableListOfNullableSEREventEntityAdapter.toJson(writer, value.eventResults)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProgramEntity.SERInfo").append(')')
    }
}
