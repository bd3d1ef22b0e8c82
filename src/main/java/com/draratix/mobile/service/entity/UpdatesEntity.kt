/*
 * Holds the list of updates found under the JSON key "mobile"; every property has a default, so an
 * empty object still parses.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatesEntity(
        @Json(name = "mobile")
        val results: List<Result> = listOf()
) {
    /**
     * type falls back to "None" when the alert type key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
            @Json(name = "AlertTypeString")
            val type: String = "None",
            @Json(name = "Title")
            val title: String = "",
            @Json(name = "Message")
            val message: String = "",
            @Json(name = "Order")
            val order: Int = 0
    )
}
