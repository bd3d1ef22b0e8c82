package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The account's alert language as the API sends it, e.g. "English" or "Spanish".
 */
@JsonClass(generateAdapter = true)
data class AlertLanguageEntity(
    @Json(name = "language") val language: String
)
