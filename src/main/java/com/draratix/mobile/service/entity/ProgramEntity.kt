/*
 * Models a JSON object whose "SERInfo" member wraps an "eventResults" list, with adapters
 * generated by Moshi.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ProgramEntity(
  @Json(name = "SERInfo")
  val serInfo: SERInfo
) {
  /**
   * A missing eventResults key yields an empty list.
   */
  @JsonClass(generateAdapter = true)
  internal data class SERInfo(
    @Json(name = "eventResults")
    val eventResults: List<SEREventEntity> = emptyList()
  )
}
