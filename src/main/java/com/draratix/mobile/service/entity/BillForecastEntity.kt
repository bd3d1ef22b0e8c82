/*
 * Describes a bill forecast payload that a Moshi generated adapter decodes, mapping each JSON key
 * named in @Json to a property. Every parameter has a default, so any key may be absent; the
 * LocalDate and Date fields need adapters registered on the Moshi instance, as Moshi has no
 * built-in adapters for them.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.util.Date

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BillForecastEntity(
    @Json(name = "errorMessage") val errorMessage: String? = "",
    @Json(name = "billingStartDate") val billingStartDate: LocalDate? = null,
    @Json(name = "billingEndDate") val billingEndDate: LocalDate? = null,
    @Json(name = "calculationDate") val calculationDate: Date? = null,
    @Json(name = "toDateUsage") val toDateUsage: Int = 0,
    @Json(name = "toDateCost") val toDateCost: Int = 0,
    @Json(name = "projectedUsage") val projectedUsage: Int = 0,
    @Json(name = "projectedCost") val projectedCost: Int = 0,
    @Json(name = "baselineUsage") val baselineUsage: Int = 0,
    @Json(name = "baselineCost") val baselineCost: Int = 0,
    @Json(name = "currencySymbol") val currencySymbol: String? = "",
    @Json(name = "utilityAccountDTO") val utilityAccount: UtilityAccountEntity? = null,
) {
    /**
     * Nested account record read from the utilityAccountDTO key; an absent string key becomes an
     * empty string, while an explicit JSON null stays null.
     */
    @JsonClass(generateAdapter = true)
    data class UtilityAccountEntity(
        @Json(name = "id") val id: String? = "",
        @Json(name = "utilityAccountId") val utilityAccountId: String? = "",
        @Json(name = "utilityAccountId2") val utilityAccountId2: String? = "",
        @Json(name = "meterType") val meterType: String? = "",
        @Json(name = "meterUnit") val meterUnit: String? = "",
    )
}
