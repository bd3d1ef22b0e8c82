/*
 * Holds the bank name from "BankName", or an empty string when the key is absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateBankEntity(
        @Json(name = "BankName")
        val bankName: String = ""
)
