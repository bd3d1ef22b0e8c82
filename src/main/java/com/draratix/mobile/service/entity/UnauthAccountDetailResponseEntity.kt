/*
 * Maps a JSON account-detail payload onto Kotlin data classes that Moshi parses through generated
 * adapters. The top-level class holds address, status and enrollment flags. Two optional nested
 * objects, BillingInfo and CustomerInfo, sit beside them, and CustomerInfo in turn nests
 * PhoneInfo. Each JSON key is bound by its @Json name, so renaming a Kotlin property leaves
 * parsing unchanged. Keys missing from the payload fall back to the Kotlin defaults declared here.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generated adapters, an absent key takes the declared default. A nullable Boolean such as
 * isAutoPay therefore reads false when its key is missing but null when the JSON sends an explicit
 * null, so callers must treat null and false as separate cases. Non-null String fields like city
 * default to "" only when absent. An explicit null for them makes Moshi throw a JsonDataException.
 * The three supplier flags are non-null Booleans, so the same rule applies to them.
 */
@JsonClass(generateAdapter = true)
data class UnauthAccountDetailResponseEntity(
        @Json(name = "CustomerInfo")
        val customerInfo: CustomerInfo? = null,
        @Json(name = "addressLine")
        val addressLine: String = "",
        @Json(name = "street")
        val street: String = "",
        @Json(name = "city")
        val city: String = "",
        @Json(name = "state")
        val state: String = "",
        @Json(name = "zipCode")
        val zipCode: String = "",
        @Json(name = "buildingNumber")
        val buildingNumber: String = "",
        @Json(name = "premiseNumber")
        val premiseNumber: String = "",
        @Json(name = "isResidential")
        val isResidential: Boolean? = false,
        @Json(name = "isPasswordProtected")
        val isPasswordProtected: Boolean? = false,
        @Json(name = "isGasOnly")
        val isGasOnly: Boolean? = false,
        @Json(name = "status")
        val status: String = "",
        @Json(name = "isFinaled")
        val isFinaled: Boolean? = false,
        @Json(name = "serviceType")
        val serviceType: String = "",
        @Json(name = "isCutOutNonPay")
        val isCutOutNonPay: Boolean? = false,
        @Json(name = "isCutOutIssued")
        val isCutOutIssued: Boolean? = false,
        @Json(name = "isCutOutDispatched")
        val isCutOutDispatched: Boolean? = false,
        @Json(name = "serviceAgreementCount")
        val serviceAgreementCount: Int? = 0,
        @Json(name = "isSupplier")
        val isSupplier: Boolean = false,
        @Json(name = "hasElectricSupplier")
        val hasElectricSupplier: Boolean = false,
        @Json(name = "hasGasSupplier")
        val hasGasSupplier: Boolean = false,
        @Json(name = "isCashOnly")
        val isCashOnly: Boolean? = false,
        @Json(name = "isAutoPay")
        val isAutoPay: Boolean? = false,
        @Json(name = "isAutoPayEligible")
        val isAutoPayEligible: Boolean? = false,
        @Json(name = "isBGEasy")
        val isBGEasy: Boolean? = false,
        @Json(name = "isEBillEligible")
        val isEBillEligible: Boolean? = false,
        @Json(name = "isEBillEnrollment")
        val isEBillEnrollment: Boolean? = false,
        @Json(name = "isBudgetBill")
        val isBudgetBill: Boolean? = false,
        @Json(name = "isBudgetBillEligible")
        val isBudgetBillEligible: Boolean? = false,
        @Json(name = "isNetMetering")
        val isNetMetering: Boolean? = false,
        @Json(name = "BillingInfo")
        val billingInfo: BillingInfo? = null
) {
    // The four Double amounts have no defaults, so a BillingInfo object lacking any of them fails
    // to parse, while the whole object may be omitted, leaving billingInfo null. dueByDate becomes
    // "" when absent but may still be null if sent as null. payments defaults to an empty array.
    @JsonClass(generateAdapter = true)
    data class BillingInfo (
            @Json(name = "convenienceFee")
            val convenienceFee: Double,
            @Json(name = "pastDueAmount")
            val pastDueAmount: Double,
            @Json(name = "currentDueAmount")
            val currentDueAmount: Double,
            @Json(name = "dueByDate")
            val dueByDate: String? = "",
            @Json(name = "remainingBalanceDue")
            val remainingBalanceDue: Double,
            @Json(name = "payments")
            val payments: Array<String> = arrayOf()
    )

    // phoneInfo is non-null with no default, so any CustomerInfo object in the payload must
    // include a PhoneInfo key, or parsing fails. Each String field here defaults to "" when its
    // key is missing.
    @JsonClass(generateAdapter = true)
    data class CustomerInfo(
            @Json(name = "number")
            val number: String = "",
            @Json(name = "name")
            val name: String = "",
            @Json(name = "firstName")
            val firstName: String = "",
            @Json(name = "lastName")
            val lastName: String = "",
            @Json(name = "nameCompressed")
            val nameCompressed: String = "",
            @Json(name = "emailAddress")
            val emailAddress: String = "",
            @Json(name = "customerType")
            val customerType: String = "",
            @Json(name = "PhoneInfo")
            val phoneInfo: PhoneInfo
    ) {
        /**
         * primaryPhoneNumber becomes "" when absent. alternatePhoneNumber is nullable with no
         * default, so callers must handle null.
         */
        @JsonClass(generateAdapter = true)
        data class PhoneInfo(
            @Json(name = "primaryPhoneNumber")
            val primaryPhoneNumber: String = "",
            @Json(name = "alternatePhoneNumber")
            val alternatePhoneNumber: String?
        )
    }
}
