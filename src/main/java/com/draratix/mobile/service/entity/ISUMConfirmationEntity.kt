/*
 * Models a confirmation response that Moshi decodes through a generated adapter, mapping the JSON
 * keys named in each @Json annotation onto properties, with a nested Address for the final-bill
 * and stop addresses.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * finalBillEmail alone is non-null with no default, so a missing or null value fails parsing;
 * other absent keys take the listed defaults.
 */
@JsonClass(generateAdapter = true)
data class ISUMConfirmationEntity(
    @Json(name = "IsManualCallResult") val isManualCallResult: Boolean?,
    @Json(name = "ConfirmationMessage") val confirmationMessage:String?,
    @Json(name = "finalBillEmail") val finalBillEmail:String,
    @Json(name = "HasError") val hasError: Boolean? = false,
    @Json(name = "isResolved") val isResolved: Boolean? = false,
    @Json(name = "ErrorMessage") val errorMessage: String? = null,
    @Json(name = "accountNumber") val accountNumber: String? = null,
    @Json(name="appointmentRequested") val appointmentRequested: Boolean? = false,
    @Json(name="stopDate") val stopDate: String?= null,
    @Json(name="finalBillAddress") val finalBillAddress: Address? = null,
    @Json(name="stopAddress") val stopAddress: Address?= null
) {
    /**
     * Every field defaults to null, so an empty object gives an all-null Address; only
     * accountNumber is a var.
     */
    @JsonClass(generateAdapter = true)
    data class Address(@Json(name = "StreetName") val streetName: String?=null,
                       @Json(name = "City") val city: String?=null,
                       @Json(name = "State") val state: String?=null,
                       @Json(name = "Country") val country: String?=null,
                       @Json(name = "ZipCode") val zipCode: String?=null,
                       @Json(name = "PremiseID") val premiseID: String?=null,
                       @Json(name = "AccountNumber") var accountNumber: String?=null
                       )
}
