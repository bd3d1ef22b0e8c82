/*
 * Mirrors a JSON object of six Boolean flags and a message string, plus a nested android object
 * with the same seven keys. Any absent key falls back to false, an empty string or a default
 * Android instance.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MaintenanceEntity(
    @field:Json(name = "all") val all: Boolean = false,
    @field:Json(name = "bill") val bill: Boolean = false,
    @field:Json(name = "home") val home: Boolean = false,
    @field:Json(name = "outage") val outage: Boolean = false,
    @field:Json(name = "usage") val usage: Boolean = false,
    @field:Json(name = "storm") val storm: Boolean = false,
    @field:Json(name = "message") val message: String = "",

    @field:Json(name = "android") val android: Android = Android()
) {
    /**
     * Holds the same seven keys as the outer object, but they are read only from the android
     * sub-object.
     */
    @JsonClass(generateAdapter = true)
    data class Android(
        @field:Json(name = "all") val all: Boolean = false,
        @field:Json(name = "bill") val bill: Boolean = false,
        @field:Json(name = "home") val home: Boolean = false,
        @field:Json(name = "outage") val outage: Boolean = false,
        @field:Json(name = "usage") val usage: Boolean = false,
        @field:Json(name = "storm") val storm: Boolean = false,
        @field:Json(name = "message") val message: String = ""
    )
}
