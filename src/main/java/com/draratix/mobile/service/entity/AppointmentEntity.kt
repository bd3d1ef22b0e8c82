/*
 * Holds one appointment as exchanged in JSON. id and status are required, the three dates may be
 * null, and timeSlot falls back to an empty string when absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AppointmentEntity(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "status")
    val status: String,
    @field:Json(name = "startDate")
    val startDate: Date?,
    @field:Json(name = "stopDate")
    val stopDate: Date?,
    @field:Json(name = "createDate")
    val createDate: Date?,
    @field:Json(name = "timeSlot")
    val timeSlot: String = ""
)
