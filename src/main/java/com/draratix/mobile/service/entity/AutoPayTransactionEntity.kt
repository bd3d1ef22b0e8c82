package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * READ ONLY
 */

@JsonClass(generateAdapter = true)
data class AutoPayTransactionEntity(
    @Json(name = "confirmationNumber")  val confirmationNumber: String = "",
    @Json(name = "header")  val header: String = "",
    @Json(name = "message")  val message: String = ""
)
