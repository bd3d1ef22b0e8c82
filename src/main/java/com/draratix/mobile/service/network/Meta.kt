/*
 * Holds a meta block with optional code and description strings and a context string that defaults
 * to empty.
 */
package com.draratix.mobile.service.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(@field:Json(name = "code") val code: String? = null, @field:Json(name = "description") val description: String? = null, @field:Json(name = "context") val context: String = "")
