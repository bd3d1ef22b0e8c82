/*
 * Describes a bill comparison as Moshi reads it: units, currency symbol, a list of analysis
 * results and two usage periods, reference and compared, either of which may be null. The nested
 * classes carry the per-analysis cost explanations and the per-period figures.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import java.util.Date
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CompareBillEntity(
        @field:Json(name = "meterUnit") val meterUnit: String = "",
        @field:Json(name = "currencySymbol") val currencySymbol: String = "",
        @field:Json(name = "temperatureUnit") val temperatureUnit: String = "",
        @field:Json(name = "analysisResults") val analysisResults: List<AnalysisResult> = emptyList(),
        @field:Json(name = "reference") val reference: Usage?,
        @field:Json(name = "compared") val compared: Usage?
) {
    /**
     * The JSON keys differ from the property names: analysisName becomes type and
     * costDifferenceExplained becomes change.
     */
    @JsonClass(generateAdapter = true)
    data class AnalysisResult(
            @field:Json(name = "analysisName") val type: String = "",
            @field:Json(name = "costDifferenceExplained") val change: Double = 0.0
    )

    /**
     * The Date properties need a Date adapter registered on the Moshi instance, since Moshi has
     * none built in.
     */
    @JsonClass(generateAdapter = true)
    data class Usage(
            @field:Json(name = "charges") val charges: Double = 0.0,
            @field:Json(name = "usage") val usage: Double = 0.0,
            @field:Json(name = "startDate") val startDate: Date?,
            @field:Json(name = "endDate") val endDate: Date?,
            @field:Json(name = "averageTemperature") val averageTemperature: Double = 0.0,
            @field:Json(name = "ratePlan") val ratePlan: String = ""
    )
}
