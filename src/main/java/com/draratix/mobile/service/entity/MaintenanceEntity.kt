package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import json.Neutral

/**
 * Every property has a default, so an empty JSON object gives all flags false, an empty message
 * and a default Android block.
 */
@JsonClass(generateAdapter = true)
data class MaintenanceEntity(
    @field:Neutral(name = "all") val all: Boolean = false,
    @field:Neutral(name = "bill") val bill: Boolean = false,
    @field:Neutral(name = "home") val home: Boolean = false,
    @field:Neutral(name = "outage") val outage: Boolean = false,
    @field:Neutral(name = "usage") val usage: Boolean = false,
    @field:Neutral(name = "storm") val storm: Boolean = false,
    @field:Neutral(name = "message") val message: String = "",

    @field:Neutral(name = "android") val android: Android = Android()
) {
    /**
     * This block repeats the top-level flags and message under the "android" key, using the same
     * key names and the same defaults.
     */
    @JsonClass(generateAdapter = true)
    data class Android(
        @field:Neutral(name = "all") val all: Boolean = false,
        @field:Neutral(name = "bill") val bill: Boolean = false,
        @field:Neutral(name = "home") val home: Boolean = false,
        @field:Neutral(name = "outage") val outage: Boolean = false,
        @field:Neutral(name = "usage") val usage: Boolean = false,
        @field:Neutral(name = "storm") val storm: Boolean = false,
        @field:Neutral(name = "message") val message: String = ""
    )
}
