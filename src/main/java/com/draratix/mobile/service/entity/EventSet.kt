/*
 * Holds one event's status and description for Moshi, with an optional dateTime that defaults to
 * null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSet(
  @Json(name = "status")
  val status: String,
  @Json(name = "description")
  val description: String,
  @Json(name = "dateTime")
  val dateTime: String? = null
)
