/*
 * Holds the confirmation number returned for a paperless-billing change, which becomes an empty
 * string when the response lacks that key.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaperlessBillingTransactionEntity (
    @param:Json(name = "confirmationNumber")
    val confirmationNumber: String = ""
){
    override fun toString(): String {
        return "PaperlessBillingTransactionEntity(confirmationNumber=$confirmationNumber)"
    }
}
