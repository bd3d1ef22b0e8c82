/*
 * Moshi adapter that turns a JSON object with one BankName key into a ValidateBankEntity and back.
 * fromJson records in a bitmask whether BankName appeared. It then either calls the constructor
 * directly or, when the key is missing, calls the Kotlin default-argument constructor found by
 * reflection and cached in constructorRef. toJson always writes the single key.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ValidateBankEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateBankEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("BankName")

    private val bankNameAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "bankName"
    )

    @Volatile
    private var constructorRef: Constructor<ValidateBankEntity>? = null

    override fun fromJson(reader: JsonReader): ValidateBankEntity {
        var bankName: String? = null
        // Bit 0 set means BankName has not been read yet; starting from -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bankName = bankNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
                        "BankName", reader)
                    // Clearing bit 0 records that a value arrived; a JSON null throws above, so
                    // the bit is cleared only for a real string.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe, which is -1 with bit 0 cleared, only when BankName was read,
        // so only then is the direct call possible.
        return if (mask0 == 0xfffffffe.toInt()) {
            ValidateBankEntity(
                bankName = bankName as String
            )
        } else {
            // The synthetic constructor takes the argument, the mask and a marker, and each set
            // mask bit tells it to use that parameter's declared default. Concurrent first calls
            // may each look the constructor up, with the same result.
            val localConstructor: Constructor<ValidateBankEntity> = this.constructorRef ?:
            ValidateBankEntity::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                bankName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, entity: ValidateBankEntity?) {
        // Null entities are rejected; callers who want JSON null must wrap the adapter with
        // nullSafe().
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BankName")
        bankNameAdapter.toJson(writer, entity.bankName)
        writer.endObject()
    }

    /**
     * A capacity of 40 is exactly the length of the text: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ValidateBankEntity").append(')')
    }
}
