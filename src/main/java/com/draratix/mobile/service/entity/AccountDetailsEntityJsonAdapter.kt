/*
 * Converts account-details JSON objects to AccountDetailsEntity and back using Moshi. The option
 * table, the constructor's parameter positions and the bits in two Int masks all share one
 * numbering, so key index n maps to parameter n and to bit n % 32 of mask n / 32. fromJson matches
 * each key to its index and decodes the value with a delegate adapter for its type. It stores the
 * value in a local and clears the mask bit of every defaulted parameter it sees. It then calls the
 * primary constructor when all defaulted parameters appeared, or otherwise a cached reflective
 * constructor that fills in defaults. toJson writes the properties back under the same key
 * strings, in the same order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved once, while the fields are initialised, and the Moshi instance is
 * not kept afterwards. Apart from the lazily cached constructor, an adapter holds no per-call
 * state, so one instance can serve repeated fromJson and toJson calls.
 */
@Suppress("DEPRECATION")
class AccountDetailsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountDetailsEntity>() {
      /**
       * The position of each key in this list is the index that selectName returns, and the
       * branches in fromJson, the mask bits and the constructor argument order all depend on it.
       * Inserting or reordering a key shifts every later index. For example, "isResidential" is
       * index 32, which makes it mask1 bit 0. The key strings must match the names toJson writes
       * exactly, or a written object will not read back into the same properties.
       */
      private val options: JsonReader.Options =
        JsonReader.Options.of("accountNumber", "customerNumber", "premiseNumber", "status",
        "releaseOfInformation", "electricChoiceID", "gasChoiceID", "serviceType", "isCutOutNonPay",
        "isCutOutIssued", "isCashOnly", "isLowIncome", "flagFinaled", "activeSeverance",
        "isBudgetBillEligible", "isBudgetBill", "budgetBillMessage", "isEBillEligible",
        "isEBillEnrollment", "isAutoPayEligible", "isAutoPay", "isBGEasy", "isModeledForOpower",
        "prepaid_status", "isEnergyWiseRewardsEnrolled", "isPippEnrolled", "isPESCEligible",
        "isPeakEnergySavingsCreditEnrolled", "isOHEPEligible", "isPendingDisconnectElectic",
        "isPendingDisconnectGas", "isPendingDisconnect", "isResidential", "isSmallCommercialCustomer",
        "isGasOnly", "isSupplier", "isAMIAccount", "isRCDCapable", "isPTSAccount", "isHUAEligible",
        "isPTSEligible", "isPTREligible", "hasThirdPartySupplier", "isSingleBillOption",
        "isDualBillOption", "isHourlyPricing", "is_dpa_enrolled", "isDueDateExtensionEligible",
        "is_dpa_reinstate_eligible", "is_dpa_eligible", "CustomerInfo", "PremiseInfo",
        "BillingInfo", "SERInfo", "zipCode","isPeakRewards","peakRewards",
             "accountStatusCode", "accountType",
             "accountNickname",
             "isDefaultProfile",
             "isPasswordProtected",
             "billRouteType",
             "isNetMetering",
             "rateSchedule")

    /**
     * Resolves the same String type as nullableStringAdapter, so the two fields differ only in how
     * their call sites use them: wherever stringAdapter is used, a JSON null is turned into an
     * exception by the elvis throw next to the call. The empty annotation set means no qualified
     * adapter is chosen, and the trailing name only labels a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accountNumber")

    /**
     * A JSON null or a missing key both leave the matching local as null, and these properties
     * never touch the masks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "premiseNumber")

    /**
     * The primitive boolean type is requested here, so a JSON null for any of these keys is
     * rejected either by the adapter itself or by the elvis throw at the call site.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCutOutNonPay")

    /**
     * The boxed type lets isRCDCapable carry a JSON null through to the entity, unlike every other
     * boolean key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRCDCapable")

    private val customerInfoAdapter: JsonAdapter<AccountDetailsEntity.CustomerInfo> =
        moshi.adapter(AccountDetailsEntity.CustomerInfo::class.java, emptySet(), "customerInfo")

    /**
     * A parameterized List type is built so that each array element is decoded by the
     * PremiseInfoEntity adapter rather than treated as an untyped value.
     */
    private val premisesAdapter: JsonAdapter<List<PremiseInfoEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PremiseInfoEntity::class.java),
        emptySet(), "premises")

    private val billingInfoAdapter: JsonAdapter<AccountDetailsEntity.BillingInfo> =
        moshi.adapter(AccountDetailsEntity.BillingInfo::class.java, emptySet(), "billingInfo")

    private val serInfoAdapter: JsonAdapter<AccountDetailsEntity.SERInfo> =
        moshi.adapter(AccountDetailsEntity.SERInfo::class.java, emptySet(), "serInfo")

    /**
     * Holds the reflective constructor that accepts the three masks and the marker; it is looked
     * up only the first time a payload omits some defaulted parameter. Volatile makes a stored
     * reference visible to other threads. Two threads racing on the first lookup each find an
     * equivalent Constructor, and the later write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<AccountDetailsEntity>? = null

    /**
     * Reads exactly one JSON object from the reader. Each recognised key overwrites its local, so
     * when a key appears twice the last value wins and its mask bit stays cleared. Unknown keys
     * are skipped. After the object closes, the required values are checked and one of two
     * construction paths is chosen from the masks. A JSON null for a non-nullable key, or a
     * missing accountNumber, customerNumber, CustomerInfo or BillingInfo, throws instead of
     * returning.
     */
    override fun fromJson(reader: JsonReader): AccountDetailsEntity {
        // The required strings start as null and only turn into a missingProperty error after the
        // whole object has been read, so their key order in the payload does not matter.
        var accountNumber: String? = null
        var customerNumber: String? = null
        var premiseNumber: String? = null
        var status: String? = null
        var releaseOfInformation: String? = null
        var electricChoiceId: String? = null
        var gasChoiceId: String? = null
        var serviceType: String? = null
        // The false starting values are placeholders. If the key never appears, its mask bit stays
        // set and the constructor that takes the masks substitutes the declared default, ignoring
        // this false.
        var cutOutNonPay: Boolean? = false
        var cutOutIssued: Boolean? = false
        var cashOnly: Boolean? = false
        var lowIncome: Boolean? = false
        var flagFinaled: Boolean? = false
        var activeSeverance: Boolean? = false
        var budgetBillEligible: Boolean? = false
        var budgetBill: Boolean? = false
        var budgetBillMessage: String? = null
        var eBillEligible: Boolean? = false
        var eBillEnrollment: Boolean? = false
        var autoPayEligible: Boolean? = false
        var autoPay: Boolean? = false
        var bgEasy: Boolean? = false
        var modeledForOpower: Boolean? = false
        var prepaidStatus: String? = null
        var energyWiseRewardsEnrolled: Boolean? = false
        var pippEnrolled: Boolean? = false
        var pescEligible: Boolean? = false
        var peakEnergySavingsCreditEnrolled: Boolean? = false
        var ohepEligible: Boolean? = false
        var pendingDisconnectElectric: Boolean? = false
        var pendingDisconnectGas: Boolean? = false
        var pendingDisconnect: Boolean? = false
        var residential: Boolean? = false
        var smallCommercialCustomer: Boolean? = false
        var gasOnly : Boolean? = false
        var supplier: Boolean? = false
        var amiAccount: Boolean? = false
        // Starts as null rather than false. Even so, its mask bit decides whether the declared
        // default or the value read here reaches the entity.
        var rcdCapable: Boolean? = null
        var ptsAccount: Boolean? = false
        var huaEligible: Boolean? = false
        var ptsEligible: Boolean? = false
        var ptrEligible: Boolean? = false
        var thirdPartySupplier: Boolean? = false
        var singleBillOption: Boolean? = false
        var dualBillOption: Boolean? = false
        var hourlyPricing: Boolean? = false
        var dpaEnrolled: Boolean? = false
        var dueDateExtensionEligible: Boolean? = false
        var dpaReinstateEligible: Boolean? = false
        var dpaEligible: Boolean? = false
        // The three nested objects and the premises list start as null; only CustomerInfo and
        // BillingInfo are later enforced as present.
        var customerInfo: AccountDetailsEntity.CustomerInfo? = null
        var premises: List<PremiseInfoEntity>? = null
        var billingInfo: AccountDetailsEntity.BillingInfo? = null
        var serInfo: AccountDetailsEntity.SERInfo? = null
        var zipCode: String? = null
        var isPeakRewards : Boolean? = false
        var peakRewards : String? = null
        var accountStatusCode: String? = null
        var accountType: String? = null
        var accountNickname: String? = null
        var defaultProfile: Boolean? = false
        var passwordProtected: Boolean? = false
        var billRouteType: String? = null
        var netMetering: Boolean? = false
        var rateSchedule: String? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON:
        // mask0 covers parameters 0-31, mask1 parameters 32-63.
        var mask0 = -1
        var mask1 = -1

        // Fails unless the next token opens an object, so an array or scalar at this position
        // never reaches the field loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the precomputed option table and returns
            // its index, or -1 when no entry matches exactly, case included.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unrecognised name and its entire value, including nested objects or
                    // arrays, are consumed so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // accountNumber and customerNumber have no mask bit because they have no default.
                // A present null fails here, and an absent key fails after the loop.
                0 -> accountNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountNumber", "accountNumber", reader)
                1 -> customerNumber = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("customerNumber", "customerNumber", reader)
                // Indices 2 to 7 are nullable strings without defaults, so a JSON null and an
                // absent key both leave null, and bits 0 to 7 of mask0 are never cleared.
                2 -> premiseNumber = this.nullableStringAdapter.fromJson(reader)
                3 -> status = this.nullableStringAdapter.fromJson(reader)
                4 -> releaseOfInformation = this.nullableStringAdapter.fromJson(reader)
                5 -> electricChoiceId = this.nullableStringAdapter.fromJson(reader)
                6 -> gasChoiceId = this.nullableStringAdapter.fromJson(reader)
                7 -> serviceType = this.nullableStringAdapter.fromJson(reader)
                8 -> {
                    cutOutNonPay = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCutOutNonPay", "isCutOutNonPay", reader)
                    // (1 shl 8).inv() is 0xFFFFFEFF, so the and clears only bit 8 and leaves every
                    // other recorded presence untouched; repeating it for a duplicate key changes
                    // nothing.
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    cutOutIssued = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCutOutIssued", "isCutOutIssued", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    cashOnly = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCashOnly", "isCashOnly", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    lowIncome = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isLowIncome", "isLowIncome", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    flagFinaled = this.booleanAdapter.fromJson(reader) ?: throw
                        // The two labels passed to unexpectedNull can differ from each other; both
                        // only feed the exception message, which also carries the reader's current
                        // path.
                        Util.unexpectedNull("isFinaled", "flagFinaled", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    activeSeverance = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isActiveSeverance", "activeSeverance", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    budgetBillEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isBudgetBillEligible", "isBudgetBillEligible", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    budgetBill = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isBudgetBillEnrolled", "isBudgetBill", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    // budgetBillMessage is a string with a default that still rejects JSON null.
                    // Presence with a real string clears bit 16, and absence leaves the default to
                    // the constructor.
                    budgetBillMessage = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("budgetBillMessage", "budgetBillMessage", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    eBillEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEBillEligible", "isEBillEligible", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    eBillEnrollment = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEBillEnrolled", "isEBillEnrollment", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    autoPayEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isAutoPayEligible", "isAutoPayEligible", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    autoPay = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isAutoPayEnrolled", "isAutoPay", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    bgEasy = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isBGEasyEnrolled", "isBGEasy", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    modeledForOpower = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isModeledForOpower", "isModeledForOpower", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    // The JSON key is "prepaid_status" while the local is prepaidStatus; like
                    // budgetBillMessage, it rejects null but has a default.
                    prepaidStatus = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("prepaidStatus", "prepaid_status", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    energyWiseRewardsEnrolled = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEnergyWiseEnrolled", "isEnergyWiseRewardsEnrolled",
                            reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    pippEnrolled = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPippEnrolled", "isPippEnrolled", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    pescEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPESCEligible", "isPESCEligible", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    peakEnergySavingsCreditEnrolled = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPESCEnrolled", "isPeakEnergySavingsCreditEnrolled",
                            reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    ohepEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isOHEPEligible", "isOHEPEligible", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    pendingDisconnectElectric = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPendingDisconnectElectric", "isPendingDisconnectElectic",
                            reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    pendingDisconnectGas = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPendingDisconnectGas", "isPendingDisconnectGas",
                            reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    pendingDisconnect = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPendingDisconnect", "isPendingDisconnect", reader)
                    // 1 shl 31 is Int.MIN_VALUE, so its inverse is 0x7FFFFFFF and clearing it
                    // makes mask0 non-negative; the final comparison handles that case like any
                    // other bit.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    residential = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isResidential", "isResidential", reader)
                    // From index 32 on, bits live in mask1 at position index minus 32, so
                    // isResidential at index 32 clears bit 0.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    smallCommercialCustomer = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSmallCommercialCustomer", "isSmallCommercialCustomer",
                            reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    gasOnly = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isGasOnly", "isGasOnly", reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    supplier = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSupplier", "isSupplier", reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    amiAccount = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isAMIAccount", "isAMIAccount", reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    // An explicit JSON null is stored and still clears bit 5, so the entity
                    // receives null rather than its default. Only an absent key leaves the default
                    // in place.
                    rcdCapable = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    ptsAccount = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPTSAccount", "isPTSAccount", reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    huaEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isHUAEligible", "isHUAEligible", reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    ptsEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPTSEligible", "isPTSEligible", reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    ptrEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPTREligible", "isPTREligible", reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    thirdPartySupplier = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isThirdPartySupplier", "hasThirdPartySupplier", reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    singleBillOption = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSingleBillOption", "isSingleBillOption", reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    dualBillOption = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDualBillOption", "isDualBillOption", reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    hourlyPricing = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isHourlyPricing", "isHourlyPricing", reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    dpaEnrolled = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDpaEnrolled", "is_dpa_enrolled", reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    dueDateExtensionEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDueDateExtensionEligible",
                            "isDueDateExtensionEligible", reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    dpaReinstateEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDpaReinstateEligible", "is_dpa_reinstate_eligible",
                            reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    dpaEligible = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDpaEligible", "is_dpa_eligible", reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                // CustomerInfo (index 50) clears no bit, so mask1 bit 18 stays set. Its presence
                // is enforced after the loop through missingProperty.
                50 -> customerInfo = this.customerInfoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customerInfo", "CustomerInfo", reader)
                51 -> {
                    // premises is index 51, hence bit 19. A present null throws, while an absent
                    // key leaves the list to the constructor's default.
                    premises = this.premisesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("premises", "PremiseInfo", reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                52 -> billingInfo = this.billingInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("billingInfo", "BillingInfo", reader)
                // SERInfo is nullable and has no default, so no bit changes and a missing key
                // yields null.
                53 -> serInfo = this.serInfoAdapter.fromJson(reader)
                54 -> zipCode = this.nullableStringAdapter.fromJson(reader)
                55 -> {
                    isPeakRewards = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPeakRewards", "isPeakRewards", reader)
                    // isPeakRewards is index 55, so it clears bit 23; bits 20 to 22 belong to
                    // BillingInfo, SERInfo and zipCode, which have no defaults.
                    mask1 = mask1 and (1 shl 23).inv()
                }
                56 -> peakRewards = this.nullableStringAdapter.fromJson(reader)
                57 -> accountStatusCode = this.nullableStringAdapter.fromJson(reader)
                58 -> accountType = this.nullableStringAdapter.fromJson(reader)
                59 -> accountNickname = this.nullableStringAdapter.fromJson(reader)
                60 -> {
                    defaultProfile = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
                    // isDefaultProfile at index 60 maps to bit 28 and isPasswordProtected at 61 to
                    // bit 29. Indices 56 to 59 have no defaults, so bits 24 to 27 stay set.
                    mask1 = mask1 and (1 shl 28).inv()
                }
                61 -> {
                    passwordProtected = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPasswordProtected", "isPasswordProtected", reader)
                    mask1 = mask1 and (1 shl 29).inv()
                }
                62 -> billRouteType = this.nullableStringAdapter.fromJson(reader)
                63 -> {
                    netMetering = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isNetMetering", "isNetMetering", reader)
                    // isNetMetering at index 63 maps to bit 31 of mask1; bit 30 stays set because
                    // billRouteType at index 62 has no default.
                    mask1 = mask1 and (1 shl 31).inv()
                }
                // rateSchedule is a nullable string, so both a JSON null and an absent key give
                // null here.
                64 -> rateSchedule = this.nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever encloses
        // it.
        reader.endObject()
        // These constants are the masks that remain once every defaulted parameter has appeared:
        // 0xff keeps bits 0 to 7 of mask0 for the eight parameters without defaults, and
        // 0x4f740000 keeps mask1 bits 18, 20, 21, 22, 24, 25, 26, 27 and 30 for parameters 50, 52,
        // 53, 54, 56, 57, 58, 59 and 62. For example, a payload missing only "isCashOnly" leaves
        // mask0 at 0x4ff, which fails this test and takes the reflective path. Inside the branch,
        // each "as Boolean" or "as String" cast relies on that value having been read.
        if (mask0 == 0x000000ff && mask1 == 0x4f740000) {
            // Every parameter with a default value was present, so the primary constructor is used
            return AccountDetailsEntity(
                accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
                "accountNumber", reader),
                customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber",
                "customerNumber", reader),
                premiseNumber = premiseNumber,
                status = status,
                releaseOfInformation = releaseOfInformation,
                electricChoiceId = electricChoiceId,
                gasChoiceId = gasChoiceId,
                serviceType = serviceType,
                cutOutNonPay = cutOutNonPay as Boolean,
                cutOutIssued = cutOutIssued as Boolean,
                cashOnly = cashOnly as Boolean,
                lowIncome = lowIncome as Boolean,
                flagFinaled = flagFinaled as Boolean,
                activeSeverance = activeSeverance as Boolean,
                budgetBillEligible = budgetBillEligible as Boolean,
                budgetBill = budgetBill as Boolean,
                budgetBillMessage = budgetBillMessage as String,
                eBillEligible = eBillEligible as Boolean,
                eBillEnrollment = eBillEnrollment as Boolean,
                autoPayEligible = autoPayEligible as Boolean,
                autoPay = autoPay as Boolean,
                bgEasy = bgEasy as Boolean,
                modeledForOpower = modeledForOpower as Boolean,
                prepaidStatus = prepaidStatus as String,
                energyWiseRewardsEnrolled = energyWiseRewardsEnrolled as Boolean,
                pippEnrolled = pippEnrolled as Boolean,
                pescEligible = pescEligible as Boolean,
                peakEnergySavingsCreditEnrolled = peakEnergySavingsCreditEnrolled as Boolean,
                ohepEligible = ohepEligible as Boolean,
                dpaEligible = dpaEligible as Boolean,
                pendingDisconnectElectric = pendingDisconnectElectric as Boolean,
                pendingDisconnectGas = pendingDisconnectGas as Boolean,
                pendingDisconnect = pendingDisconnect as Boolean,
                residential = residential as Boolean,
                smallCommercialCustomer = smallCommercialCustomer as Boolean,
                gasOnly = gasOnly as Boolean,
                supplier = supplier as Boolean,
                amiAccount = amiAccount as Boolean,
                rcdCapable = rcdCapable, ptsAccount = ptsAccount as Boolean,
                huaEligible = huaEligible as Boolean,
                ptsEligible = ptsEligible as Boolean,
                ptrEligible = ptrEligible as Boolean,
                thirdPartySupplier = thirdPartySupplier as Boolean,
                singleBillOption = singleBillOption as Boolean,
                dualBillOption = dualBillOption as Boolean,
                hourlyPricing = hourlyPricing as Boolean,
                dpaEnrolled = dpaEnrolled as Boolean,
                dueDateExtensionEligible = dueDateExtensionEligible as Boolean,
                dpaReinstateEligible = dpaReinstateEligible as Boolean,
                customerInfo = customerInfo ?: throw Util.missingProperty("customerInfo", "CustomerInfo",
                reader),
                premises = premises as List<PremiseInfoEntity>,
                billingInfo = billingInfo ?: throw Util.missingProperty("billingInfo", "BillingInfo",
                reader),
                serInfo = serInfo,
                zipCode = zipCode,
                peakRewardsFlag = isPeakRewards as Boolean, peakRewards = peakRewards,
                accountStatusCode = accountStatusCode,
                accountType = accountType,
                accountNickname = accountNickname,
                defaultProfile = defaultProfile as Boolean,
                passwordProtected = passwordProtected as Boolean,
                billRouteType = billRouteType,
                netMetering = netMetering as Boolean,
                rateSchedule = rateSchedule,
            )
        }
        // Some defaulted parameters are missing: use the synthetic constructor that takes the masks
        val localConstructor: Constructor<AccountDetailsEntity> = this.constructorRef
            ?: AccountDetailsEntity::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                AccountDetailsEntity.CustomerInfo::class.java, List::class.java,
                AccountDetailsEntity.BillingInfo::class.java, AccountDetailsEntity.SERInfo::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Every argument is passed in parameter order, followed by the two masks, -1 for the third
        // mask and a null marker. Each set bit tells the constructor to ignore the argument in
        // that slot and use the declared default, which is why the false and null placeholders are
        // harmless. Required values are still checked here, because this path is also reached when
        // they are missing. Exceptions thrown inside the constructor arrive wrapped by reflection
        // rather than directly.
        return localConstructor.newInstance(
            accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
            customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
            premiseNumber,
            status,
            releaseOfInformation,
            electricChoiceId,
            gasChoiceId,
            serviceType,
            cutOutNonPay,
            cutOutIssued,
            cashOnly,
            lowIncome,
            flagFinaled,
            activeSeverance,
            budgetBillEligible,
            budgetBill,
            budgetBillMessage,
            eBillEligible,
            eBillEnrollment,
            autoPayEligible,
            autoPay,
            bgEasy,
            modeledForOpower,
            prepaidStatus,
            energyWiseRewardsEnrolled,
            pippEnrolled,
            pescEligible,
            peakEnergySavingsCreditEnrolled,
            ohepEligible,
            pendingDisconnectElectric,
            pendingDisconnectGas,
            pendingDisconnect,
            residential,
            smallCommercialCustomer,
            gasOnly,
            supplier,
            amiAccount,
            rcdCapable,
            ptsAccount,
            huaEligible,
            ptsEligible,
            ptrEligible,
            thirdPartySupplier,
            singleBillOption,
            dualBillOption,
            hourlyPricing,
            dpaEnrolled,
            dueDateExtensionEligible,
            dpaReinstateEligible,
            dpaEligible,
            customerInfo ?: throw Util.missingProperty("customerInfo", "CustomerInfo", reader),
            premises,
            billingInfo ?: throw Util.missingProperty("billingInfo", "BillingInfo", reader),
            serInfo,
            zipCode,
            isPeakRewards,
            peakRewards,
            accountStatusCode,
            accountType,
            accountNickname,
            defaultProfile,
            passwordProtected,
            billRouteType,
            netMetering,
            rateSchedule,
            mask0, mask1, -1,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes every property in the same order and under the same key strings that fromJson
     * accepts, so an entity written here reads back through the option table.
     */
    override fun toJson(writer: JsonWriter, value: AccountDetailsEntity?) {
        // The adapter itself does not accept a null entity; callers that need JSON null must use
        // the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written unconditionally, defaulted ones included, so the output always
        // carries each key regardless of whether the original payload had it.
        writer.beginObject()
        writer.name("accountNumber")
        // Both required strings go through stringAdapter, matching the read side where they may
        // not be null.
        this.stringAdapter.toJson(writer, value.accountNumber)
        writer.name("customerNumber")
        this.stringAdapter.toJson(writer, value.customerNumber)
        writer.name("premiseNumber")
        // A null value here becomes JSON null or is dropped along with its name, depending on the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.premiseNumber)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("releaseOfInformation")
        this.nullableStringAdapter.toJson(writer, value.releaseOfInformation)
        writer.name("electricChoiceID")
        this.nullableStringAdapter.toJson(writer, value.electricChoiceId)
        writer.name("gasChoiceID")
        this.nullableStringAdapter.toJson(writer, value.gasChoiceId)
        writer.name("serviceType")
        this.nullableStringAdapter.toJson(writer, value.serviceType)
        writer.name("isCutOutNonPay")
        this.booleanAdapter.toJson(writer, value.cutOutNonPay)
        writer.name("isCutOutIssued")
        this.booleanAdapter.toJson(writer, value.cutOutIssued)
        writer.name("isCashOnly")
        this.booleanAdapter.toJson(writer, value.cashOnly)
        writer.name("isLowIncome")
        this.booleanAdapter.toJson(writer, value.lowIncome)
        writer.name("flagFinaled")
        this.booleanAdapter.toJson(writer, value.flagFinaled)
        writer.name("activeSeverance")
        this.booleanAdapter.toJson(writer, value.activeSeverance)
        writer.name("isBudgetBillEligible")
        this.booleanAdapter.toJson(writer, value.budgetBillEligible)
        writer.name("isBudgetBill")
        this.booleanAdapter.toJson(writer, value.budgetBill)
        writer.name("budgetBillMessage")
        // budgetBillMessage and prepaid_status use stringAdapter, mirroring the read side, which
        // rejects null for those keys.
        this.stringAdapter.toJson(writer, value.budgetBillMessage)
        writer.name("isEBillEligible")
        this.booleanAdapter.toJson(writer, value.eBillEligible)
        writer.name("isEBillEnrollment")
        this.booleanAdapter.toJson(writer, value.eBillEnrollment)
        writer.name("isAutoPayEligible")
        this.booleanAdapter.toJson(writer, value.autoPayEligible)
        writer.name("isAutoPay")
        this.booleanAdapter.toJson(writer, value.autoPay)
        writer.name("isBGEasy")
        this.booleanAdapter.toJson(writer, value.bgEasy)
        writer.name("isModeledForOpower")
        this.booleanAdapter.toJson(writer, value.modeledForOpower)
        writer.name("prepaid_status")
        this.stringAdapter.toJson(writer, value.prepaidStatus)
        writer.name("isEnergyWiseRewardsEnrolled")
        this.booleanAdapter.toJson(writer, value.energyWiseRewardsEnrolled)
        writer.name("isPippEnrolled")
        this.booleanAdapter.toJson(writer, value.pippEnrolled)
        writer.name("isPESCEligible")
        this.booleanAdapter.toJson(writer, value.pescEligible)
        writer.name("isPeakEnergySavingsCreditEnrolled")
        this.booleanAdapter.toJson(writer, value.peakEnergySavingsCreditEnrolled)
        writer.name("isOHEPEligible")
        this.booleanAdapter.toJson(writer, value.ohepEligible)
        writer.name("isPendingDisconnectElectic")
        this.booleanAdapter.toJson(writer, value.pendingDisconnectElectric)
        writer.name("isPendingDisconnectGas")
        this.booleanAdapter.toJson(writer, value.pendingDisconnectGas)
        writer.name("isPendingDisconnect")
        this.booleanAdapter.toJson(writer, value.pendingDisconnect)
        writer.name("isResidential")
        this.booleanAdapter.toJson(writer, value.residential)
        writer.name("isSmallCommercialCustomer")
        this.booleanAdapter.toJson(writer, value.smallCommercialCustomer)
        writer.name("isGasOnly")
        this.booleanAdapter.toJson(writer, value.gasOnly)
        writer.name("isSupplier")
        this.booleanAdapter.toJson(writer, value.supplier)
        writer.name("isAMIAccount")
        this.booleanAdapter.toJson(writer, value.amiAccount)
        writer.name("isRCDCapable")
        // Uses the boxed adapter so that a null rcdCapable is written as null, which fromJson
        // later reads back as an explicit null rather than the default.
        this.nullableBooleanAdapter.toJson(writer, value.rcdCapable)
        writer.name("isPTSAccount")
        this.booleanAdapter.toJson(writer, value.ptsAccount)
        writer.name("isHUAEligible")
        this.booleanAdapter.toJson(writer, value.huaEligible)
        writer.name("isPTSEligible")
        this.booleanAdapter.toJson(writer, value.ptsEligible)
        writer.name("isPTREligible")
        this.booleanAdapter.toJson(writer, value.ptrEligible)
        writer.name("hasThirdPartySupplier")
        this.booleanAdapter.toJson(writer, value.thirdPartySupplier)
        writer.name("isSingleBillOption")
        this.booleanAdapter.toJson(writer, value.singleBillOption)
        writer.name("isDualBillOption")
        this.booleanAdapter.toJson(writer, value.dualBillOption)
        writer.name("isHourlyPricing")
        this.booleanAdapter.toJson(writer, value.hourlyPricing)
        writer.name("is_dpa_enrolled")
        this.booleanAdapter.toJson(writer, value.dpaEnrolled)
        writer.name("isDueDateExtensionEligible")
        this.booleanAdapter.toJson(writer, value.dueDateExtensionEligible)
        writer.name("is_dpa_reinstate_eligible")
        this.booleanAdapter.toJson(writer, value.dpaReinstateEligible)
        writer.name("is_dpa_eligible")
        this.booleanAdapter.toJson(writer, value.dpaEligible)
        writer.name("CustomerInfo")
        // CustomerInfo and BillingInfo are written through their non-null adapters, matching the
        // read side, which requires both.
        this.customerInfoAdapter.toJson(writer, value.customerInfo)
        writer.name("PremiseInfo")
        // The list is written as a JSON array under "PremiseInfo", each element through the
        // PremiseInfoEntity adapter resolved with the parameterized type.
        this.premisesAdapter.toJson(writer, value.premises)
        writer.name("BillingInfo")
        this.billingInfoAdapter.toJson(writer, value.billingInfo)
        writer.name("SERInfo")
        this.serInfoAdapter.toJson(writer, value.serInfo)
        writer.name("zipCode")
        this.nullableStringAdapter.toJson(writer, value.zipCode)
        writer.name("isPeakRewards")
        // The peakRewardsFlag property is written under "isPeakRewards", the key at option index
        // 55, while the separate string property goes under "peakRewards".
        this.booleanAdapter.toJson(writer, value.peakRewardsFlag)
        writer.name("peakRewards")
        this.nullableStringAdapter.toJson(writer, value.peakRewards)
        writer.name("accountStatusCode")
        this.nullableStringAdapter.toJson(writer, value.accountStatusCode)
        writer.name("accountType")
        this.nullableStringAdapter.toJson(writer, value.accountType)
        writer.name("accountNickname")
        this.nullableStringAdapter.toJson(writer, value.accountNickname)
        writer.name("isDefaultProfile")
        this.booleanAdapter.toJson(writer, value.defaultProfile)
        writer.name("isPasswordProtected")
        this.booleanAdapter.toJson(writer, value.passwordProtected)
        writer.name("billRouteType")
        this.nullableStringAdapter.toJson(writer, value.billRouteType)
        writer.name("isNetMetering")
        this.booleanAdapter.toJson(writer, value.netMetering)
        writer.name("rateSchedule")
        this.nullableStringAdapter.toJson(writer, value.rateSchedule)
        // Closes the object opened at the start so that the writer's nesting is balanced for any
        // enclosing value.
        writer.endObject()
    }

    /**
     * Produces a fixed descriptive label for the adapter, which does not depend on any entity
     * value.
     */
    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("AccountDetailsEntity")
            .append(')')
            .toString()
    }
}
