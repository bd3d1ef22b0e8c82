/*
 * Moshi model for an account validation response, mapping JSON keys to Kotlin names that differ,
 * such as type to accountTypes and ebill to isEBill. The lists and flags have defaults;
 * customerName has none, so it must always be passed even though it may be null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ValidatedAccountEntity(
    @field:Json(name = "accounts") val accounts: List<Account> = emptyList(),
    @field:Json(name = "type") val accountTypes: List<String> = emptyList(),
    @field:Json(name = "ebill") val isEBill: Boolean = false,
    @field:Json(name = "multipleCustomers") val isMultipleCustomers: Boolean = false,
    @field:Json(name = "customerName") val customerName: String?
) {

    /**
     * Each account field is nullable and has no default, so every one must be supplied, possibly
     * as null.
     */
    @JsonClass(generateAdapter = true)
    data class Account(
        @Json(name = "customerID") val customerId: String?,
        @Json(name = "accountNumber") val accountNumber: String?,
        @Json(name = "fullAccountNumber") val fullAccountNumber: String?,
        @Json(name = "street") val street: String?,
        @Json(name = "unit") val unit: String?,
    )
}
