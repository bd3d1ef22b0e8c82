/*
 * Holds a located point read from JSON with Moshi: a top-level id and type plus a nested
 * properties object. The three outer fields have no defaults, so each must be present.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ───────────────────────────────────────────────────────────────────────────
// GeoPointEntity
// ───────────────────────────────────────────────────────────────────────────
@JsonClass(generateAdapter = true)
data class GeoPointEntity(
    @Json(name = "id")         val id: String,
    @Json(name = "type")       val type: String,
    @Json(name = "properties") val properties: Properties
) {
    /**
     * Absent grid keys give an empty gridId and zero coordinates; the six nullable fields stay
     * null. The keys starting with @ map to id and type here.
     */
    @JsonClass(generateAdapter = true)
    data class Properties(
        @Json(name = "@id")              val id: String? = null,
        @Json(name = "@type")            val type: String? = null,
        @Json(name = "gridId")           val gridId: String = "",
        @Json(name = "gridX")            val gridX: Int = 0,
        @Json(name = "gridY")            val gridY: Int = 0,
        @Json(name = "cwa")              val cwa: String? = null,
        @Json(name = "radarStation")     val radarStation: String? = null,
        @Json(name = "forecast")         val forecast: String? = null,
        @Json(name = "forecastHourly")   val forecastHourly: String? = null
    )
}
