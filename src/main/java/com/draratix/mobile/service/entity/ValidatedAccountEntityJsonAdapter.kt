/*
 * Moshi adapter that maps ValidatedAccountEntity to and from a JSON object with the keys accounts,
 * type, ebill, multipleCustomers and customerName. fromJson matches each key by its index in
 * options and decodes it with the adapter for its type. For each of the four defaulted properties
 * it sees, it clears one bit of mask0. After the object ends, the mask chooses between the direct
 * constructor call and the reflective default-argument constructor cached in constructorRef.
 * toJson writes all five keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ValidatedAccountEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidatedAccountEntity>() {
    /**
     * Each name's position is the number selectName returns, so when branches 0 to 4 must keep the
     * same order as this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accounts", "type", "ebill", "multipleCustomers", "customerName")

    private val accountsAdapter: JsonAdapter<List<ValidatedAccountEntity.Account>> =
        moshi.adapter<List<ValidatedAccountEntity.Account>>(
        Types.newParameterizedType(List::class.java, ValidatedAccountEntity.Account::class.java),
        emptySet(),
        "accounts"
    )

    private val accountTypesAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "accountTypes"
    )

    /**
     * One Boolean adapter serves both ebill and multipleCustomers.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isEBill"
    )

    /**
     * Nullable adapter: customerName accepts JSON null, unlike the other four properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "customerName"
    )

    @Volatile
    private var constructorRef: Constructor<ValidatedAccountEntity>? = null

    override fun fromJson(reader: JsonReader): ValidatedAccountEntity {
        var accounts: List<ValidatedAccountEntity.Account>? = null
        var accountTypes: List<String>? = null
        // The booleans start as false rather than null, so the !! in the direct call cannot fail.
        // When a key is missing, its mask bit stays set and the constructor's default is used
        // instead.
        var isEBill: Boolean? = false
        var isMultipleCustomers: Boolean? = false
        var customerName: String? = null
        // Bits 0 to 3 stand for accounts, type, ebill and multipleCustomers; a set bit means that
        // key was not read.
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
                    // A JSON null for accounts throws rather than falling back to emptyList();
                    // only an absent key gets the default.
                    accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
                            "accounts", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    accountTypes = accountTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accountTypes", "type", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isEBill = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEBill",
                        "ebill", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    isMultipleCustomers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMultipleCustomers", "multipleCustomers", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                // customerName has no mask bit: a missing key and an explicit null both leave it
                // null, which the constructor accepts.
                4 -> customerName = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: when all four defaulted keys are present, bits 0 to 3 are cleared, giving
        // 0xfffffff0 and the direct call. With only accounts and type present, mask0 is
        // 0xfffffffc, so the reflective path runs.
        return if (mask0 == 0xfffffff0.toInt()) {

                ValidatedAccountEntity(
                accounts = accounts as List<ValidatedAccountEntity.Account>,
                accountTypes = accountTypes as List<String>,
                isEBill = isEBill!!,
                isMultipleCustomers = isMultipleCustomers!!,
                customerName = customerName
            )
        } else {
            // With mask 0xfffffffc, bits 2 and 3 make the synthetic constructor drop the passed
            // isEBill and isMultipleCustomers values and use their declared defaults, false.
            // Concurrent first calls may each look the constructor up, with the same result.
            val localConstructor: Constructor<ValidatedAccountEntity> = this.constructorRef ?:
            ValidatedAccountEntity::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    Boolean::class.java, Boolean::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                accounts,
                accountTypes,
                isEBill,
                isMultipleCustomers,
                customerName,
                mask0,
                null
            )
        }
    }

    /**
     * Null entities throw; wrapping with nullSafe() is the way to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, entity: ValidatedAccountEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, entity.accounts)
        writer.name("type")
        accountTypesAdapter.toJson(writer, entity.accountTypes)
        writer.name("ebill")
        booleanAdapter.toJson(writer, entity.isEBill)
        writer.name("multipleCustomers")
        booleanAdapter.toJson(writer, entity.isMultipleCustomers)
        writer.name("customerName")
        stringAdapter.toJson(writer, entity.customerName)
        writer.endObject()
    }

    /**
     * A capacity of 44 equals the length of the result: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ValidatedAccountEntity").append(')')
    }
}
