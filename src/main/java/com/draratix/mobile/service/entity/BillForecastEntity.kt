package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.util.Date

import jsonmodel.JsonFieldName

/**
 * An absent key takes the default, but an explicit JSON null stays null for nullable fields. So
 * errorMessage and currencySymbol may be "" or null. An absent Int reads as 0, the same as a real
 * zero.
 */
@JsonClass(generateAdapter = true)
data class BillForecastEntity(
    @JsonFieldName(name = "errorMessage") val errorMessage: String? = "",
    @JsonFieldName(name = "billingStartDate") val billingStartDate: LocalDate? = null,
    @JsonFieldName(name = "billingEndDate") val billingEndDate: LocalDate? = null,
    @JsonFieldName(name = "calculationDate") val calculationDate: Date? = null,
    @JsonFieldName(name = "toDateUsage") val toDateUsage: Int = 0,
    @JsonFieldName(name = "toDateCost") val toDateCost: Int = 0,
    @JsonFieldName(name = "projectedUsage") val projectedUsage: Int = 0,
    @JsonFieldName(name = "projectedCost") val projectedCost: Int = 0,
    @JsonFieldName(name = "baselineUsage") val baselineUsage: Int = 0,
    @JsonFieldName(name = "baselineCost") val baselineCost: Int = 0,
    @JsonFieldName(name = "currencySymbol") val currencySymbol: String? = "",
    @JsonFieldName(name = "utilityAccountDTO") val utilityAccount: UtilityAccountEntity? = null,
) {
    /**
     * Every field defaults to "" when its key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class UtilityAccountEntity(
        @JsonFieldName(name = "id") val id: String? = "",
        @JsonFieldName(name = "utilityAccountId") val utilityAccountId: String? = "",
        @JsonFieldName(name = "utilityAccountId2") val utilityAccountId2: String? = "",
        @JsonFieldName(name = "meterType") val meterType: String? = "",
        @JsonFieldName(name = "meterUnit") val meterUnit: String? = "",
    )
}
