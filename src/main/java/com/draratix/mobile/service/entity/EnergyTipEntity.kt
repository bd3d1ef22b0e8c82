/*
 * Holds one energy tip for Moshi: a title that defaults to an empty string, plus an optional image
 * and short body.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnergyTipEntity (
  @Json(name = "title")
  val title: String = "",
  @Json(name = "image")
  val image: String?,
  @Json(name = "shortBody")
  val shortBody: String?
)
