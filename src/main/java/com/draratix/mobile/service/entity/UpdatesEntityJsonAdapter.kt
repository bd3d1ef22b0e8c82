/*
 * Reads and writes UpdatesEntity as a JSON object whose single key "mobile" holds the list of
 * results. The list itself goes through a Moshi adapter built for List<UpdatesEntity.Result>.
 * fromJson uses a one-bit mask to track whether "mobile" appeared. If it did not, the object is
 * built through a cached reflective constructor so that the class's default list applies.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UpdatesEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatesEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile")

    private val resultsAdapter: JsonAdapter<List<UpdatesEntity.Result>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    UpdatesEntity.Result::class.java), emptySet(), "results")

    @Volatile private var constructorRef: Constructor<UpdatesEntity>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UpdatesEntity").append(')') }

    override fun fromJson(reader: JsonReader): UpdatesEntity {
        var results: List<UpdatesEntity.Result>? = null
        // Bit 0 stays set while "mobile" has not been seen, which marks its default for use.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    results = this.resultsAdapter.fromJson(reader)
                    if (results == null) {
                        // A present but null "mobile" value fails here instead of falling back to
                        // the empty-list default.
                        throw Util.unexpectedNull("results", "mobile", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"mobile":[]} turns -1 into 0xfffffffe, so this branch runs. {} keeps -1, so
        // the reflective constructor gets results = null with mask -1 and the class supplies its
        // empty list.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are absent, invoke the constructor directly.
            return UpdatesEntity(
                    results as List<UpdatesEntity.Result>
            )
        } else {
            // At least one parameter has a default value, look up the constructor
            // (cached).
            val localConstructor: Constructor<UpdatesEntity> =
                    this.constructorRef ?:
                    UpdatesEntity::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    results,
                    mask0,
                    null
            )
        }
    }

    /**
     * Nulls are refused, and the list is always written under "mobile", even when empty.
     */
    override fun toJson(writer: JsonWriter, entity: UpdatesEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        this.resultsAdapter.toJson(writer, entity.results)
        writer.endObject()
    }
}
