/*
 * Holds an hourly forecast read from JSON with Moshi: a properties object carrying the list of
 * forecast periods.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ───────────────────────────────────────────────────────────────────────────
// HourlyForecastEntity
// ───────────────────────────────────────────────────────────────────────────
@JsonClass(generateAdapter = true)
data class HourlyForecastEntity(
    @Json(name = "properties") val properties: Properties
) {
    @JsonClass(generateAdapter = true)
    data class Properties(
        @Json(name = "periods") val periods: List<Period>
    ) {
        /**
         * Only number has no default and must be present. An absent icon becomes an empty string,
         * while an explicit null stays null.
         */
        @JsonClass(generateAdapter = true)
        data class Period(
            @Json(name = "number")         val number: Int,
            @Json(name = "temperature")    val temperature: Double = 0.0,
            @Json(name = "shortForecast")  val shortForecast: String = "",
            @Json(name = "isDaytime")      val isDaytime: Boolean = true,
            @Json(name = "icon")           val icon: String? = ""
        )
    }
}
