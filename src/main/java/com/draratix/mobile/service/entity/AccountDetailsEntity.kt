package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class AccountDetailsEntity(
        @Json(name = "accountNumber") val accountNumber: String,
        @Json(name = "customerNumber") val customerNumber: String,
        @Json(name = "premiseNumber") val premiseNumber: String?,
        @Json(name = "status") val status: String?,
        @Json(name = "releaseOfInformation") val releaseOfInformation: String?,
        @Json(name = "electricChoiceID") val electricChoiceID: String?,
        @Json(name = "gasChoiceID") val gasChoiceID: String?,
        @Json(name = "serviceType") val serviceType: String?,
        @Json(name = "isCutOutNonPay") val isCutOutNonPay: Boolean = false,
        @Json(name = "isCutOutIssued") val isCutOutIssued: Boolean = false,
        @Json(name = "isCashOnly") val isCashOnly: Boolean = false,
        @Json(name = "isLowIncome") val isLowIncome: Boolean = false,
        @Json(name = "flagFinaled") val isFinaled: Boolean = false,
        @Json(name = "activeSeverance") val isActiveSeverance: Boolean = false,
        @Json(name = "isBudgetBillEligible") val isBudgetBillEligible: Boolean = false,
        @Json(name = "isBudgetBill") val isBudgetBillEnrolled: Boolean = false,
        @Json(name = "budgetBillMessage") val budgetBillMessage: String = "",
        @Json(name = "isEBillEligible") val isEBillEligible: Boolean = false,
        @Json(name = "isEBillEnrollment") val isEBillEnrolled: Boolean = false,
        @Json(name = "isAutoPayEligible") val isAutoPayEligible: Boolean = false,
        @Json(name = "isAutoPay") val isAutoPayEnrolled: Boolean = false,
        @Json(name = "isBGEasy") val isBGEasyEnrolled: Boolean = false,
        @Json(name = "isModeledForOpower") val isModeledForOpower: Boolean = false,
        @Json(name = "prepaid_status") val prepaidStatus: String = "",
        @Json(name = "isEnergyWiseRewardsEnrolled") val isEnergyWiseEnrolled: Boolean = false,
        @Json(name = "isPippEnrolled") val isPippEnrolled: Boolean = false,
        @Json(name = "isPESCEligible") val isPESCEligible: Boolean = false,
        @Json(name = "isPeakEnergySavingsCreditEnrolled") val isPESCEnrolled: Boolean = false,
        @Json(name = "isOHEPEligible") val isOHEPEligible: Boolean = false,
        @Json(name = "isPendingDisconnectElectic") val isPendingDisconnectElectric: Boolean = false,
        @Json(name = "isPendingDisconnectGas") val isPendingDisconnectGas: Boolean = false,
        @Json(name = "isPendingDisconnect") val isPendingDisconnect: Boolean = false,
        @Json(name = "isResidential") val isResidential: Boolean = false,
        @Json(name = "isSmallCommercialCustomer") val isSmallCommercialCustomer: Boolean = false,
        @Json(name = "isGasOnly") val isGasOnly: Boolean = false,
        @Json(name = "isSupplier") val isSupplier: Boolean = false,
        @Json(name = "isAMIAccount") val isAMIAccount: Boolean = false,
        @Json(name = "isRCDCapable") val isRCDCapable: Boolean? = false,
        @Json(name = "isPTSAccount") val isPTSAccount: Boolean = false,
        @Json(name = "isHUAEligible") val isHUAEligible: Boolean = false,
        @Json(name = "isPTSEligible") val isPTSEligible: Boolean = false,
        @Json(name = "isPTREligible") val isPTREligible: Boolean = false,
        @Json(name = "hasThirdPartySupplier") val isThirdPartySupplier: Boolean = false,
        @Json(name = "isSingleBillOption") val isSingleBillOption: Boolean = false,
        @Json(name = "isDualBillOption") val isDualBillOption: Boolean = false,
        @Json(name = "isHourlyPricing") val isHourlyPricing: Boolean = false,
        @Json(name = "is_dpa_enrolled") val isDpaEnrolled: Boolean = false,
        @Json(name = "isDueDateExtensionEligible") val isDueDateExtensionEligible: Boolean = false,
        @Json(name = "is_dpa_reinstate_eligible") val isDpaReinstateEligible: Boolean = false,
        @Json(name = "is_dpa_eligible") val isDpaEligible: Boolean = false,
        @Json(name = "CustomerInfo") val customerInfo: CustomerInfo,
        @Json(name = "PremiseInfo") val premises: List<PremiseInfoEntity> = listOf(),
        @Json(name = "BillingInfo") val billingInfo: BillingInfo,
        @Json(name = "SERInfo") val serInfo: SERInfo?,
        @Json(name = "zipCode") val zipCode: String?,
        @Json(name = "isPeakRewards") val isPeakRewards: Boolean = false,
        @Json(name = "peakRewards") val peakRewardsStatus: String?,
        @Json(name = "accountStatusCode") val accountStatusCode: String?,
        @Json(name = "accountType") val accountType: String?,
        @Json(name = "accountNickname") val accountNickname: String?,
        @Json(name = "isDefaultProfile") val isDefaultProfile: Boolean = false,
        @Json(name = "isPasswordProtected") val isPasswordProtected: Boolean = false,
        @Json(name = "billRouteType") val billRouteType: String?,
        @Json(name = "isNetMetering") val isNetMetering: Boolean = false,
        @Json(name = "rateSchedule") val rateSchedule: String?
) {

    // The parent holds this as nullable, so a missing SERInfo object gives null. When the object
    // is present, missing fields give "" and an empty list.
    @JsonClass(generateAdapter = true)
    data class SERInfo(
            @Json(name = "ControlGroupFlag") val controlGroupFlag: String = "",
            @Json(name = "eventResults") val eventResults: List<SEREventEntity> = listOf()
    )

    // Every field has a default, so an empty JSON object decodes. Absent text reads as "", not
    // null, and phoneInfo is never null.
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

    // When the number is absent it defaults to "", so an empty string stands for "no primary
    // phone".
    @JsonClass(generateAdapter = true)
    data class PhoneInfo(@Json(name = "primaryPhoneNumber") val primaryPhoneNumber: String = "")

    // None of the amounts have defaults, so null means the server left the figure out, which
    // callers must not treat as 0.0. Moshi has no built-in LocalDate adapter, so decoding fails
    // unless the Moshi instance has one registered for these dates. payments defaults to an empty
    // list when absent.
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
