/*
 * Describes a customer's payment-arrangement eligibility and arrangement details as read by
 * Moshi's generated adapters. customerInfo and paData have no defaults and are non-null, so a
 * response missing either key fails to parse. The nested types default their Booleans to false and
 * their counts to null.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.ForceToBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentArrangementEntity (
    @param:Json(name = "customerInfo")
    val customerInfo: CustomerInfo,

    @param:Json(name = "PAData")
    val paData: List<PAData>
) {
    @JsonClass(generateAdapter = true)
    data class CustomerInfo(
        @param:Json(name = "PAEligibility")
        @param:ForceToBoolean
        val paEligible: Boolean = false,

        @param:Json(name = "hasPABilled")
        var paBilled: Boolean = false
    ) {
        override fun toString(): String {
            return "CustomerInfo(isDpaEligible=$paEligible, hasPABilled=$paBilled)"
        }
    }

    @JsonClass(generateAdapter = true)
    data class PAData(
        @param:Json(name = "monthlyInstallment")
        val monthlyInstallment: Any?,

        @param:Json(name = "noOfInstallmentsLeft")
        val noOfInstallmentsLeft: Int? = null,

        @param:Json(name = "numberOfInstallments")
        val numberOfInstallments: Int? = null,

        @param:Json(name = "remainingPaymentAmount")
        val remainingPaymentAmount: Double = 0.0,

        @param:Json(name = "dpaEnrollmentStatus")
        val dpaEnrollmentStatus: Boolean = false
    ) {
        override fun toString(): String {
            return "PAData(monthlyInstallment=$monthlyInstallment, noOfInstallmentsLeft=$noOfInstallmentsLeft, numberOfInstallments=$numberOfInstallments, remainingPaymentAmount=$remainingPaymentAmount, dpaEnrollmentStatus=$dpaEnrollmentStatus)"
        }
    }
}
