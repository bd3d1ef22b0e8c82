/*
 * Holds one event's results: optional start and end dates and four Double measures. The measures
 * are baseline and actual kWh and savings in dollars and kWh, each defaulting to 0.0.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SEREventEntity(
    @field:Json(name = "eventStart") val eventStart: Date? = null,
    @field:Json(name = "eventEnd") val eventEnd: Date? = null,
    @field:Json(name = "baselineKWH") val baselineKWH: Double = 0.0,
    @field:Json(name = "actualKWH") val actualKWH: Double = 0.0,
    @field:Json(name = "savingDollar") val savingDollar: Double = 0.0,
    @field:Json(name = "savingKWH") val savingKWH: Double = 0.0
)
