/*
 * Wraps the android minimum version; absent keys give an Android object whose minVersion is
 * "0.0.0".
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MinimumVersionEntity(
    @Json(name = "android")
    val android: Android? = Android()
) {
    @JsonClass(generateAdapter = true)
    data class Android(
        @Json(name = "minVersion")
        val minVersion: String? = "0.0.0"
    )
}
