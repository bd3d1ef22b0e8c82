/*
 * Converts between JSON objects and BudgetBillingInfoEntity for Moshi, mapping ten JSON keys onto
 * the entity's properties. fromJson streams the object key by key and dispatches on the index that
 * selectName returns from the options table. Each value is decoded with one of four shared
 * delegate adapters, and the keys seen are recorded in a bitmask. When all ten keys were seen it
 * calls the primary constructor directly; otherwise it calls the Kotlin default-argument
 * constructor through reflection, passing the mask so absent properties take their declared
 * defaults. toJson writes the same ten keys in the same order with the same delegates.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BudgetBillingInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BudgetBillingInfoEntity>() {
    /**
     * A name's index here is both the number matched in fromJson's when and the bit cleared in
     * mask0 (index 3 clears 0x8), so reordering or inserting names means renumbering both; the key
     * "enrolled" feeds the property isEnrolled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enrolled", "averageMonthlyBill", "budgetBill", "budgetBillDifference", "budgetBillBalance", "budgetBillPayoff", "programStatusCode", "programCode", "programStartDate", "isBudgetBillingAvailable")
    /**
     * Shared by both boolean properties; all delegates are resolved from Moshi once, when the
     * adapter is built, and one double delegate serves the five Double properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnrolled")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "averageMonthlyBill")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "programStatusCode")

    /**
     * Kept apart from stringAdapter because it accepts JSON null, which programCode and
     * programStartDate may hold but programStatusCode may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "programCode")

    @Volatile
    private var cachedConstructor: Constructor<BudgetBillingInfoEntity>? = null

    override fun fromJson(reader: JsonReader): BudgetBillingInfoEntity {
        // When a key is absent its placeholder is still passed to the reflective constructor, but
        // the bit left set in mask0 makes the constructor use the declared default instead.
        var isEnrolled = false
        var averageMonthlyBill: Double = 0.0
        var budgetBill: Double = 0.0
        var budgetBillDifference: Double = 0.0
        var budgetBillBalance: Double = 0.0
        var budgetBillPayoff: Double = 0.0
        var programStatusCode: String? = null
        var programCode: String? = null
        var programStartDate: String? = null
        var isBudgetBillingAvailable = false

        reader.beginObject()
        // Each property read from the JSON clears its bit
        var mask0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value, nested or not, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-nullable property throws through Util.unexpectedNull,
                    // naming both the property and the JSON key; a repeated key just overwrites
                    // the earlier value.
                    val result: Boolean = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEnrolled", "enrolled", reader)
                    isEnrolled = result
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    val result: Double = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("averageMonthlyBill", "averageMonthlyBill", reader)
                    averageMonthlyBill = result
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    val result: Double = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetBill", "budgetBill", reader)
                    budgetBill = result
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    val result: Double = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetBillDifference", "budgetBillDifference", reader)
                    budgetBillDifference = result
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    val result: Double = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetBillBalance", "budgetBillBalance", reader)
                    budgetBillBalance = result
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    val result: Double = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetBillPayoff", "budgetBillPayoff", reader)
                    budgetBillPayoff = result
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    val result: String = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("programStatusCode", "programStatusCode", reader)
                    programStatusCode = result
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // An explicit JSON null is accepted and still clears the bit, so it counts as
                    // present and overrides any default.
                    programCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    programStartDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    val result: Boolean = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isBudgetBillingAvailable", "isBudgetBillingAvailable", reader)
                    isBudgetBillingAvailable = result
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC00 is the mask with its low ten bits clear, reached only when all ten keys
        // appeared, so programStatusCode was read non-null and the cast holds. A body with only
        // enrolled and programStatusCode leaves 0xFFFFFFBE, so the else branch runs.
        return if (mask0 == 0xFFFFFC00.toInt()) {
            BudgetBillingInfoEntity(
                    isEnrolled = isEnrolled,
                    averageMonthlyBill = averageMonthlyBill,
                    budgetBill = budgetBill,
                    budgetBillDifference = budgetBillDifference,
                    budgetBillBalance = budgetBillBalance,
                    budgetBillPayoff = budgetBillPayoff,
                    programStatusCode = programStatusCode as String,
                    programCode = programCode,
                    programStartDate = programStartDate,
                    isBudgetBillingAvailable = isBudgetBillingAvailable
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<BudgetBillingInfoEntity> = this.cachedConstructor ?:
            BudgetBillingInfoEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The looked-up parameter types follow the primary constructor's order, then the Int
            // mask and the marker type; one Int mask covers these ten parameters, and the marker
            // argument is passed as null.
            localConstructor.newInstance(
                    isEnrolled,
                    averageMonthlyBill,
                    budgetBill,
                    budgetBillDifference,
                    budgetBillBalance,
                    budgetBillPayoff,
                    programStatusCode,
                    programCode,
                    programStartDate,
                    isBudgetBillingAvailable,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every key is written even when programCode or programStartDate is null; whether those null
     * pairs reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BudgetBillingInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enrolled")
        this.booleanAdapter.toJson(writer, value_.isEnrolled)
        writer.name("averageMonthlyBill")
        this.doubleAdapter.toJson(writer, value_.averageMonthlyBill)
        writer.name("budgetBill")
        this.doubleAdapter.toJson(writer, value_.budgetBill)
        writer.name("budgetBillDifference")
        this.doubleAdapter.toJson(writer, value_.budgetBillDifference)
        writer.name("budgetBillBalance")
        this.doubleAdapter.toJson(writer, value_.budgetBillBalance)
        writer.name("budgetBillPayoff")
        this.doubleAdapter.toJson(writer, value_.budgetBillPayoff)
        writer.name("programStatusCode")
        this.stringAdapter.toJson(writer, value_.programStatusCode)
        writer.name("programCode")
        this.nullableStringAdapter.toJson(writer, value_.programCode)
        writer.name("programStartDate")
        this.nullableStringAdapter.toJson(writer, value_.programStartDate)
        writer.name("isBudgetBillingAvailable")
        this.booleanAdapter.toJson(writer, value_.isBudgetBillingAvailable)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is exactly the length of GeneratedJsonAdapter(BudgetBillingInfoEntity).
        val builder: StringBuilder = StringBuilder(45)
        return builder.append("GeneratedJsonAdapter(").append("BudgetBillingInfoEntity").append(')').toString()
    }
}
