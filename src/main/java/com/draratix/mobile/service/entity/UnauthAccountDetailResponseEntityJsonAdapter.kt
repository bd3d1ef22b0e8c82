/*
 * Converts between JSON objects and UnauthAccountDetailResponseEntity values with Moshi, holding
 * one nested adapter per property type. Reading walks the object's keys and matches each one
 * against a fixed name table. It stores the decoded value in a local and clears that key's bit in
 * an int mask. When the object ends, a mask with only the sign bit left means every key was
 * present, so the entity's constructor is called directly. Otherwise a Kotlin defaults
 * constructor, found by reflection, receives the mask so that absent properties take their
 * declared defaults. Writing emits all 31 properties in the same order as the name table.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the nested adapters once, at construction. Apart from
 * the cached constructor, the adapter keeps no state between reads.
 */
internal class UnauthAccountDetailResponseEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnauthAccountDetailResponseEntity>() {

    /**
     * A name's position in this table is the index selectName returns and also the mask bit
     * fromJson clears. It must stay in step with the when branches and the constructor argument
     * order. For example, "zipCode" is index 5: branch 5 handles it and clears bit 0x20 (1 shl 5).
     * The keys "CustomerInfo" and "BillingInfo" are capitalized, unlike the matching Kotlin
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CustomerInfo",
        "addressLine",
        "street",
        "city",
        "state",
        "zipCode",
        "buildingNumber",
        "premiseNumber",
        "isResidential",
        "isPasswordProtected",
        "isGasOnly",
        "status",
        "isFinaled",
        "serviceType",
        "isCutOutNonPay",
        "isCutOutIssued",
        "isCutOutDispatched",
        "serviceAgreementCount",
        "isSupplier",
        "hasElectricSupplier",
        "hasGasSupplier",
        "isCashOnly",
        "isAutoPay",
        "isAutoPayEligible",
        "isBGEasy",
        "isEBillEligible",
        "isEBillEnrollment",
        "isBudgetBill",
        "isBudgetBillEligible",
        "isNetMetering",
    "BillingInfo",
    )

    /**
     * Decodes the nested CustomerInfo object. Its result is stored without a null check, so an
     * explicit JSON null gives a null customerInfo.
     */
    private val customerInfoAdapter: JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo> =
        moshi.adapter(UnauthAccountDetailResponseEntity.CustomerInfo::class.java, setOf(), "customerInfo")

    /**
     * One String adapter serves all eight string properties. Each caller rejects a null result
     * itself with Util.unexpectedNull, which builds a JsonDataException naming the property and
     * the reader's path.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "addressLine")

    /**
     * Uses the boxed Boolean type, so a JSON null is accepted and stored as null for the sixteen
     * optional flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "isResidential")

    /**
     * Boxed Int, used only for serviceAgreementCount, which may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "serviceAgreementCount")

    /**
     * Primitive boolean type, used for isSupplier, hasElectricSupplier and hasGasSupplier. Their
     * call sites still turn a null result into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "isSupplier")

    /**
     * Decodes the nested BillingInfo object stored under the capitalized key. As with
     * customerInfo, a JSON null is kept as null.
     */
    private val billingInfoAdapter: JsonAdapter<UnauthAccountDetailResponseEntity.BillingInfo> =
        moshi.adapter(UnauthAccountDetailResponseEntity.BillingInfo::class.java, setOf(), "billingInfo")

    @Volatile
    private var constructorRef: Constructor<UnauthAccountDetailResponseEntity>? = null

    /**
     * Builds the entity in two steps: first it collects each property into a local while recording
     * presence in mask0, then it picks a constructor based on that mask.
     */
    override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity {
        // Each local starts as null. After the loop a null can mean either that the key was absent
        // or, for nullable properties, that the JSON value was null; only the mask tells the two
        // apart.
        var customerInfo: UnauthAccountDetailResponseEntity.CustomerInfo? = null
        var addressLine: String? = null
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var buildingNumber: String? = null
        var premiseNumber: String? = null
        var isResidential: Boolean? = null
        var isPasswordProtected: Boolean? = null
        var isGasOnly: Boolean? = null
        var status: String? = null
        var isFinaled: Boolean? = null
        var serviceType: String? = null
        var isCutOutNonPay: Boolean? = null
        var isCutOutIssued: Boolean? = null
        var isCutOutDispatched: Boolean? = null
        var serviceAgreementCount: Int? = null
        // These three start as false rather than null because they feed primitive boolean
        // constructor parameters, which cannot take null. When the key is absent, its mask bit
        // stays set and the constructor ignores this placeholder in favour of the property's
        // default.
        var isSupplier: Boolean? = false
        var hasElectricSupplier: Boolean? = false
        var hasGasSupplier: Boolean? = false
        var isCashOnly: Boolean? = null
        var isAutoPay: Boolean? = null
        var isAutoPayEligible: Boolean? = null
        var isBGEasy: Boolean? = null
        var isEBillEligible: Boolean? = null
        var isEBillEnrollment: Boolean? = null
        var isBudgetBill: Boolean? = null
        var isBudgetBillEligible: Boolean? = null
        var isNetMetering: Boolean? = null
        var billingInfo: UnauthAccountDetailResponseEntity.BillingInfo? = null
        // All 32 bits start set, and each property read clears bit n for table index n. After the
        // loop, any set bit among the low 31 marks a property that was never read. Bit 31 belongs
        // to no property and stays set.
        var mask0 = -1
        // beginObject throws if the next token is not an object, so a JSON array or scalar fails
        // before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its table index. A duplicate key
            // runs its branch again and overwrites the earlier value; clearing a bit that is
            // already clear changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    customerInfo = customerInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null for a required string fails here and never reaches the
                    // constructor.
                    addressLine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressLine",
                        "addressLine",
                        reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "street",
                        "street",
                        reader
                    )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city",
                        "city",
                        reader
                    )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "state",
                        "state",
                        reader
                    )
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "zipCode",
                        "zipCode",
                        reader
                    )
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    buildingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buildingNumber",
                        "buildingNumber",
                        reader
                    )
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    premiseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premiseNumber",
                        "premiseNumber",
                        reader
                    )
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    // A JSON null still counts as present: the bit is cleared and null is passed
                    // on instead of the property's default.
                    isResidential = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    isPasswordProtected = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    isGasOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    isFinaled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceType",
                        "serviceType",
                        reader
                    )
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isCutOutNonPay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    isCutOutIssued = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    isCutOutDispatched = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    serviceAgreementCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    // The null check keeps null out of a Boolean? local that is later cast or
                    // unboxed into a primitive parameter.
                    isSupplier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSupplier",
                        "isSupplier",
                        reader
                    )
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    hasElectricSupplier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasElectricSupplier",
                        "hasElectricSupplier",
                        reader
                    )
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    hasGasSupplier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasGasSupplier",
                        "hasGasSupplier",
                        reader
                    )
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    isCashOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    isAutoPay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    isAutoPayEligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    isBGEasy = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    isEBillEligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    isEBillEnrollment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    isBudgetBill = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    isBudgetBillEligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    isNetMetering = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    // The highest used index, 30, clears bit 0x40000000, the last bit below the
                    // unused sign bit.
                    billingInfo = billingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Only this branch has to skip the name, because selectName does not consume a
                    // name it cannot match. skipValue then skips the value whether it is a scalar,
                    // an array or a whole object.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the reader sits just past this object when control
        // returns to the caller.
        reader.endObject()
        // All 31 bits cleared means every property was read, so no defaults are needed.
        if (mask0 == 0x80000000.toInt()) {
            // The casts to String and Boolean cannot fail in this branch. Every required string
            // and boolean passed its null check when its bit was cleared, and here all bits are
            // cleared.
            @Suppress("UNCHECKED_CAST")
            return UnauthAccountDetailResponseEntity(
                customerInfo = customerInfo,
                addressLine = addressLine as String,
                street = street as String,
                city = city as String,
                state = state as String,
                zipCode = zipCode as String,
                buildingNumber = buildingNumber as String,
                premiseNumber = premiseNumber as String,
                isResidential = isResidential,
                isPasswordProtected = isPasswordProtected,
                isGasOnly = isGasOnly,
                status = status as String,
                isFinaled = isFinaled,
                serviceType = serviceType as String,
                isCutOutNonPay = isCutOutNonPay,
                isCutOutIssued = isCutOutIssued,
                isCutOutDispatched = isCutOutDispatched,
                serviceAgreementCount = serviceAgreementCount,
                isSupplier = isSupplier as Boolean,
                hasElectricSupplier = hasElectricSupplier as Boolean,
                hasGasSupplier = hasGasSupplier as Boolean,
                isCashOnly = isCashOnly,
                isAutoPay = isAutoPay,
                isAutoPayEligible = isAutoPayEligible,
                isBGEasy = isBGEasy,
                isEBillEligible = isEBillEligible,
                isEBillEnrollment = isEBillEnrollment,
                isBudgetBill = isBudgetBill,
                isBudgetBillEligible = isBudgetBillEligible,
                isNetMetering = isNetMetering,
                billingInfo = billingInfo,
            )
        } else {
            // The parameter list mirrors the entity's constructor with two extras appended: an int
            // mask and a DefaultConstructorMarker. In Kotlin's defaults constructor, a set mask
            // bit means "use this parameter's default". For example, JSON without "status" leaves
            // bit 11 (0x800) set, so status takes its declared default while every other argument
            // is used as passed.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: UnauthAccountDetailResponseEntity::class.java.getDeclaredConstructor(
                UnauthAccountDetailResponseEntity.CustomerInfo::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                UnauthAccountDetailResponseEntity.BillingInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the same order as the types in the lookup above. The trailing
            // null fills the marker slot, which exists only to give this constructor a distinct
            // signature. The three boolean placeholders unbox without error because they are never
            // null.
            return constructor.newInstance(
                customerInfo,
                addressLine,
                street,
                city,
                state,
                zipCode,
                buildingNumber,
                premiseNumber,
                isResidential,
                isPasswordProtected,
                isGasOnly,
                status,
                isFinaled,
                serviceType,
                isCutOutNonPay,
                isCutOutIssued,
                isCutOutDispatched,
                serviceAgreementCount,
                isSupplier,
                hasElectricSupplier,
                hasGasSupplier,
                isCashOnly,
                isAutoPay,
                isAutoPayEligible,
                isBGEasy,
                isEBillEligible,
                isEBillEnrollment,
                isBudgetBill,
                isBudgetBillEligible,
                isNetMetering,
                billingInfo,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property, in table order, under the same JSON names fromJson accepts, so this
     * adapter can read its own output back.
     */
    override fun toJson(writer: JsonWriter, value: UnauthAccountDetailResponseEntity?) {
        // Rejects a null entity outright instead of writing JSON null. The nullSafe() wrapper
        // named in the message deals with null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CustomerInfo")
        customerInfoAdapter.toJson(writer, value.customerInfo)
        writer.name("addressLine")
        stringAdapter.toJson(writer, value.addressLine)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("buildingNumber")
        stringAdapter.toJson(writer, value.buildingNumber)
        writer.name("premiseNumber")
        stringAdapter.toJson(writer, value.premiseNumber)
        // For nullable properties a null value is passed to the writer. The writer's
        // serializeNulls setting decides whether the name appears with null or is dropped.
        writer.name("isResidential")
        nullableBooleanAdapter.toJson(writer, value.isResidential)
        writer.name("isPasswordProtected")
        nullableBooleanAdapter.toJson(writer, value.isPasswordProtected)
        writer.name("isGasOnly")
        nullableBooleanAdapter.toJson(writer, value.isGasOnly)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("isFinaled")
        nullableBooleanAdapter.toJson(writer, value.isFinaled)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("isCutOutNonPay")
        nullableBooleanAdapter.toJson(writer, value.isCutOutNonPay)
        writer.name("isCutOutIssued")
        nullableBooleanAdapter.toJson(writer, value.isCutOutIssued)
        writer.name("isCutOutDispatched")
        nullableBooleanAdapter.toJson(writer, value.isCutOutDispatched)
        writer.name("serviceAgreementCount")
        nullableIntAdapter.toJson(writer, value.serviceAgreementCount)
        writer.name("isSupplier")
        booleanAdapter.toJson(writer, value.isSupplier)
        writer.name("hasElectricSupplier")
        booleanAdapter.toJson(writer, value.hasElectricSupplier)
        writer.name("hasGasSupplier")
        booleanAdapter.toJson(writer, value.hasGasSupplier)
        writer.name("isCashOnly")
        nullableBooleanAdapter.toJson(writer, value.isCashOnly)
        writer.name("isAutoPay")
        nullableBooleanAdapter.toJson(writer, value.isAutoPay)
        writer.name("isAutoPayEligible")
        nullableBooleanAdapter.toJson(writer, value.isAutoPayEligible)
        writer.name("isBGEasy")
        nullableBooleanAdapter.toJson(writer, value.isBGEasy)
        writer.name("isEBillEligible")
        nullableBooleanAdapter.toJson(writer, value.isEBillEligible)
        writer.name("isEBillEnrollment")
        nullableBooleanAdapter.toJson(writer, value.isEBillEnrollment)
        writer.name("isBudgetBill")
        nullableBooleanAdapter.toJson(writer, value.isBudgetBill)
        writer.name("isBudgetBillEligible")
        nullableBooleanAdapter.toJson(writer, value.isBudgetBillEligible)
        writer.name("isNetMetering")
        nullableBooleanAdapter.toJson(writer, value.isNetMetering)
        // This capitalized key matches table index 30, so the value round-trips through fromJson.
        writer.name("BillingInfo")
        billingInfoAdapter.toJson(writer, value.billingInfo)
        writer.endObject()
    }

    /**
     * The capacity of 55 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 33 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("UnauthAccountDetailResponseEntity").append(')')
    }
}
