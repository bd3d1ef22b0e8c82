package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import n9.b_2

/**
 * MinimumVersionEntity() yields android.minVersion "0.0.0", but both properties stay nullable.
 */
@JsonClass(generateAdapter = true)
data class MinimumVersionEntity(
    @b_2(name = "android")
    val android: Android? = Android()
) {
    @JsonClass(generateAdapter = true)
    data class Android(
        @b_2(name = "minVersion")
        val minVersion: String? = "0.0.0"
    )
}
