/*
 * Wraps a payments response: an e-bill eligibility flag, which is false when absent, and optional
 * billing info that holds the list of payment items.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentEntity(
    @param:Json(name = "isEBillEligible")
    val eBillEligible: Boolean = false,

    @param:Json(name = "BillingInfo")
    val billingInfo: BillingInfo?
){
    override fun toString(): String {
        return "PaymentEntity(isEBillEligible=$eBillEligible, billingInfo=$billingInfo)"
    }

    @JsonClass(generateAdapter = true)
    data class BillingInfo(
        @param:Json(name = "payments")
        val payments: List<PaymentItemEntity>?
    ){
        override fun toString(): String {
            return "BillingInfo(payments=$payments)"
        }
    }
}
