/*
 * Models the account-lookup JSON response: a single "AccountDetails" object whose fields are all
 * optional strings, with capitalized keys mapped onto camel-case properties.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLookupEntity(
    @field:Json(name = "AccountDetails")
    val accountDetails: AccountDetails = AccountDetails()
) {
    /**
     * Each field defaults to an empty string when its key is absent, so AccountDetails() holds no
     * nulls.
     */
    @JsonClass(generateAdapter = true)
    data class AccountDetails(
        @field:Json(name = "AccountNumber")
        val accountNumber: String? = "",
        @field:Json(name = "CustomerID")
        val customerID: String? = "",
        @field:Json(name = "StreetNumber")
        val streetNumber: String? = "",
        @field:Json(name = "StreetAddress")
        val streetAddress: String? = "",
        @field:Json(name = "ApartmentUnitNumber")
        val unitNumber: String? = ""
    )
}
