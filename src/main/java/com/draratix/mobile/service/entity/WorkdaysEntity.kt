/*
 * Holds the workdays read from the WorkDayList field, each pairing a key string with a LocalDate;
 * the list defaults to empty.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class WorkdaysEntity(
  @Json(name = "WorkDayList")
  val results: List<Day> = emptyList()
) {

  @JsonClass(generateAdapter = true)
  data class Day(
    @Json(name = "key")
    val index: String,
    @Json(name = "value")
    val date: LocalDate
  )
}
