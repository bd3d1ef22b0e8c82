/*
 * Holds a confirmation number read from JSON, empty when the key is absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BudgetBillingTransactionEntity(
        @field:Json(name = "confirmationNumber") val confirmationNumber: String = ""
)
