/*
 * Declares the account details model that Moshi decodes from JSON: identifiers and yes/no flags
 * for one account, plus nested customer, premise, billing and SER records. Each class uses a Moshi
 * adapter generated at compile time. Every property names its JSON key with @Json, so a Kotlin
 * property can be renamed without changing the wire format, but changing a key string changes
 * which field is read. Constructor defaults cover absent keys, and a missing non-nullable property
 * with no default makes the generated adapter throw JsonDataException.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Four properties have no default and are not nullable: accountNumber, customerNumber,
 * customerInfo and billingInfo; a response without any of them fails to decode. The Boolean flags
 * fall back to false only when the key is absent, because an explicit JSON null for a non-nullable
 * property makes the generated adapter throw instead. rcdCapable is the one flag typed Boolean?,
 * so an absent key gives false while an explicit null stays null. Keys mix camelCase, snake_case
 * (prepaid_status, is_dpa_enrolled) and capitalised names (CustomerInfo, PremiseInfo). Several
 * properties drop the key's "is" prefix or take a new name, as PremiseInfo does with premises.
 */
@JsonClass(generateAdapter = true)
data class AccountDetailsEntity(
        @Json(name = "accountNumber") val accountNumber: String,
        @Json(name = "customerNumber") val customerNumber: String,
        @Json(name = "premiseNumber") val premiseNumber: String?,
        @Json(name = "status") val status: String?,
        @Json(name = "releaseOfInformation") val releaseOfInformation: String?,
        @Json(name = "electricChoiceID") val electricChoiceId: String?,
        @Json(name = "gasChoiceID") val gasChoiceId: String?,
        @Json(name = "serviceType") val serviceType: String?,
        @Json(name = "isCutOutNonPay") val cutOutNonPay: Boolean = false,
        @Json(name = "isCutOutIssued") val cutOutIssued: Boolean = false,
        @Json(name = "isCashOnly") val cashOnly: Boolean = false,
        @Json(name = "isLowIncome") val lowIncome: Boolean = false,
        @Json(name = "flagFinaled") val flagFinaled: Boolean = false,
        @Json(name = "activeSeverance") val activeSeverance: Boolean = false,
        @Json(name = "isBudgetBillEligible") val budgetBillEligible: Boolean = false,
        @Json(name = "isBudgetBill") val budgetBill: Boolean = false,
        @Json(name = "budgetBillMessage") val budgetBillMessage: String = "",
        @Json(name = "isEBillEligible") val eBillEligible: Boolean = false,
        @Json(name = "isEBillEnrollment") val eBillEnrollment: Boolean = false,
        @Json(name = "isAutoPayEligible") val autoPayEligible: Boolean = false,
        @Json(name = "isAutoPay") val autoPay: Boolean = false,
        @Json(name = "isBGEasy") val bgEasy: Boolean = false,
        @Json(name = "isModeledForOpower") val modeledForOpower: Boolean = false,
        @Json(name = "prepaid_status") val prepaidStatus: String = "",
        @Json(name = "isEnergyWiseRewardsEnrolled") val energyWiseRewardsEnrolled: Boolean = false,
        @Json(name = "isPippEnrolled") val pippEnrolled: Boolean = false,
        @Json(name = "isPESCEligible") val pescEligible: Boolean = false,
        @Json(name = "isPeakEnergySavingsCreditEnrolled") val peakEnergySavingsCreditEnrolled: Boolean = false,
        @Json(name = "isOHEPEligible") val ohepEligible: Boolean = false,
        @Json(name = "isPendingDisconnectElectic") val pendingDisconnectElectric: Boolean = false,
        @Json(name = "isPendingDisconnectGas") val pendingDisconnectGas: Boolean = false,
        @Json(name = "isPendingDisconnect") val pendingDisconnect: Boolean = false,
        @Json(name = "isResidential") val residential: Boolean = false,
        @Json(name = "isSmallCommercialCustomer") val smallCommercialCustomer: Boolean = false,
        @Json(name = "isGasOnly") val gasOnly: Boolean = false,
        @Json(name = "isSupplier") val supplier: Boolean = false,
        @Json(name = "isAMIAccount") val amiAccount: Boolean = false,
        @Json(name = "isRCDCapable") val rcdCapable: Boolean? = false,
        @Json(name = "isPTSAccount") val ptsAccount: Boolean = false,
        @Json(name = "isHUAEligible") val huaEligible: Boolean = false,
        @Json(name = "isPTSEligible") val ptsEligible: Boolean = false,
        @Json(name = "isPTREligible") val ptrEligible: Boolean = false,
        @Json(name = "hasThirdPartySupplier") val thirdPartySupplier: Boolean = false,
        @Json(name = "isSingleBillOption") val singleBillOption: Boolean = false,
        @Json(name = "isDualBillOption") val dualBillOption: Boolean = false,
        @Json(name = "isHourlyPricing") val hourlyPricing: Boolean = false,
        @Json(name = "is_dpa_enrolled") val dpaEnrolled: Boolean = false,
        @Json(name = "isDueDateExtensionEligible") val dueDateExtensionEligible: Boolean = false,
        @Json(name = "is_dpa_reinstate_eligible") val dpaReinstateEligible: Boolean = false,
        @Json(name = "is_dpa_eligible") val dpaEligible: Boolean = false,
        @Json(name = "CustomerInfo") val customerInfo: CustomerInfo,
        @Json(name = "PremiseInfo") val premises: List<PremiseInfoEntity> = listOf(),
        @Json(name = "BillingInfo") val billingInfo: BillingInfo,
        @Json(name = "SERInfo") val serInfo: SERInfo?,
        @Json(name = "zipCode") val zipCode: String?,
        @Json(name = "isPeakRewards") val peakRewardsFlag: Boolean = false,
        @Json(name = "peakRewards") val peakRewards: String?,
        @Json(name = "accountStatusCode") val accountStatusCode: String?,
        @Json(name = "accountType") val accountType: String?,
        @Json(name = "accountNickname") val accountNickname: String?,
        @Json(name = "isDefaultProfile") val defaultProfile: Boolean = false,
        @Json(name = "isPasswordProtected") val passwordProtected: Boolean = false,
        @Json(name = "billRouteType") val billRouteType: String?,
        @Json(name = "isNetMetering") val netMetering: Boolean = false,
        @Json(name = "rateSchedule") val rateSchedule: String?
) {

    // The parent's serInfo is nullable, so the whole block may be missing. When it is present, an
    // empty object decodes to controlGroupFlag "" and an empty eventResults list. ControlGroupFlag
    // is kept as the raw string rather than parsed to a Boolean.
    @JsonClass(generateAdapter = true)
    data class SERInfo(
            @Json(name = "ControlGroupFlag") val controlGroupFlag: String = "",
            @Json(name = "eventResults") val eventResults: List<SEREventEntity> = listOf()
    )

    // Every field has a default, so an empty object {} decodes to empty strings and a PhoneInfo
    // whose number is "". Readers therefore see "" rather than null for missing customer data, but
    // an explicit JSON null on any of these fields still fails decoding.
    @JsonClass(generateAdapter = true)
    data class CustomerInfo(
            @Json(name = "number") val number: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "firstName") val firstName: String = "",
            @Json(name = "lastName") val lastName: String = "",
            @Json(name = "nameCompressed") val nameCompressed: String = "",
            @Json(name = "emailAddress") val emailAddress: String = "",
            @Json(name = "customerType") val customerType: String = "",
            @Json(name = "PhoneInfo") val phoneInfo: PhoneInfo = PhoneInfo()
    )

    // The no-argument form PhoneInfo() serves as CustomerInfo's default when PhoneInfo is absent.
    @JsonClass(generateAdapter = true)
    data class PhoneInfo(@Json(name = "primaryPhoneNumber") val primaryPhoneNumber: String = "")

    // The amounts are Double? with no defaults, so a value that is null in the JSON stays null
    // rather than becoming 0.0. The four LocalDate fields need a LocalDate adapter registered on
    // the Moshi instance used, because Moshi has no built-in java.time support. isDisconnectNotice
    // is the only non-null scalar here and defaults to false. payments becomes an empty list when
    // the key is absent.
    @JsonClass(generateAdapter = true)
    data class BillingInfo(
            @Json(name = "deliveryCharges") val deliveryCharges: Double?,
            @Json(name = "supplyCharges") val supplyCharges: Double?,
            @Json(name = "taxesAndFees") val taxesAndFees: Double?,
            @Json(name = "convenienceFee") val convenienceFee: Double?,
            @Json(name = "maximumPaymentAmount") val maximumPaymentAmount: Double?,
            @Json(name = "maximumPaymentAmountACH") val maximumPaymentAmountACH: Double?,
            @Json(name = "minimumPaymentAmount") val minimumPaymentAmount: Double?,
            @Json(name = "currentDueAmount") val currentDueAmount: Double?,
            @Json(name = "netDueAmount") val netDueAmount: Double?,
            @Json(name = "pastDueAmount") val pastDueAmount: Double?,
            @Json(name = "pastDueRemaining") val pastDueRemaining: Double?,
            @Json(name = "lastPaymentAmount") val lastPaymentAmount: Double?,
            @Json(name = "remainingBalanceDue") val remainingBalanceDue: Double?,
            @Json(name = "restorationAmount") val restorationAmount: Double?,
            @Json(name = "amtDpaReinst") val amtDpaReinst: Double?,
            @Json(name = "atReinstateFee") val atReinstateFee: Double?,
            @Json(name = "disconnectNoticeArrears") val disconnectNoticeArrears: Double?,
            @Json(name = "isDisconnectNotice") val isDisconnectNotice: Boolean = false,
            @Json(name = "billDate") val billDate: LocalDate?,
            @Json(name = "dueByDate") val dueByDate: LocalDate?,
            @Json(name = "lastPaymentDate") val lastPaymentDate: LocalDate?,
            @Json(name = "turnOffNoticeExtendedDueDate") val turnOffNoticeExtendedDueDate: LocalDate?,
            @Json(name = "documentID") val documentID: String?,
            @Json(name = "payments") val payments: List<PaymentItemEntity> = listOf()
    )
}
