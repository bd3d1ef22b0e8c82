/*
 * Describes the account lookup response: an "AccountDetails" object plus a flag. The same flag
 * also appears inside the details, and both are false when absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthAccountLookupResponseEntity(
    @Json(name = "AccountDetails") val accountDetails: AccountDetails,
    @Json(name = "flagSmallCommAcctRep") val flagSmallCommAcctRep: Boolean = false
) {
    @JsonClass(generateAdapter = true)
    data class AccountDetails(
        @Json(name = "AccountNumber") var accountNumber: String,
        @Json(name = "CustomerID") var customerID: String?,
        @Json(name = "PastDueAmount") var pastDueAmount: String?,
        @Json(name = "StreetNumber") var streetNumber: String?,
        @Json(name = "StreetAddress") var streetAddress: String?,
        @Json(name="flagSmallCommAcctRep") val flagSmallCommAcctRep: Boolean = false,
        var maskedAccountNumber: String?
    )
}
