/*
 * Pairs a required premiseID with a suiteNumber that defaults to an empty string when omitted.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AptNoData(
    @field:Json(name = "premiseID")
    val premiseID: String,
    @field:Json(name = "suiteNumber")
    val suiteNumber: String = ""
)
