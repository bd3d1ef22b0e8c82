/*
 * Converts between JSON and BudgetBillingTransactionEntity for Moshi using a single known key,
 * confirmationNumber. fromJson skips every other key and clears bit 0 of mask0 when that key is
 * read. It then builds the entity directly, or, when the key was missing, through the reflective
 * default-argument constructor, so the property gets its declared empty default.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BudgetBillingTransactionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BudgetBillingTransactionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "confirmationNumber")

    /**
     * Looked up lazily, only once confirmationNumber has been found missing, then reused by later
     * calls.
     */
    @Volatile
    private var cachedConstructor: Constructor<BudgetBillingTransactionEntity>? = null

    override fun fromJson(reader: JsonReader): BudgetBillingTransactionEntity {
        var confirmationNumber: String? = null

        reader.beginObject()
        // Each property read from the JSON clears its bit
        var mask0: Int = -1

        while (reader.hasNext()) {
            val i: Int = reader.selectName(options)
            if (i != -1) {
                if (i != 0) {
                    continue
                }
                confirmationNumber = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("confirmationNumber", "confirmationNumber", reader))
                mask0 = mask0 and 1.inv()
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // 0xFFFFFFFE is -1 with only bit 0 cleared, so the direct constructor runs exactly when
        // confirmationNumber was read, and the cast cannot fail.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return BudgetBillingTransactionEntity(confirmationNumber as String)
        }
        // The property was absent: the synthetic constructor fills in its default
        val localConstructor: Constructor<BudgetBillingTransactionEntity> = this.cachedConstructor ?:
        BudgetBillingTransactionEntity::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // mask0 is still -1 here, with bit 0 set, which makes the synthetic constructor replace
        // the null argument with the default.
        return localConstructor.newInstance(confirmationNumber, mask0, null)
    }

    /**
     * A null entity throws instead of producing JSON null; a non-null entity always yields a
     * one-key object.
     */
    override fun toJson(writer: JsonWriter, value_: BudgetBillingTransactionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("confirmationNumber")
        this.stringAdapter.toJson(writer, value_.confirmationNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 matches the length of GeneratedJsonAdapter(BudgetBillingTransactionEntity).
        val builder: StringBuilder = StringBuilder(52)
        return builder.append("GeneratedJsonAdapter(").append("BudgetBillingTransactionEntity").append(')').toString()
    }
}
