/*
 * Holds the user's list of alert preferences; an absent "alertPreferences" key yields an empty
 * list.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertPreferencesEntity(
    @field:Json(name = "alertPreferences")
    val alertPreferences: List<AlertPreference> = listOf()
) {
    /**
     * Only programName is required. When their keys are absent, type becomes "push", isActive
     * becomes true, and daysPrior and alertThreshold stay null.
     */
    @JsonClass(generateAdapter = true)
    data class AlertPreference(
        @field:Json(name = "programName")
        val programName: String,
        @field:Json(name = "type")
        val type: String = "push",
        @field:Json(name = "daysPrior")
        val daysPrior: Int? = null,
        @field:Json(name = "alertThreshold")
        val alertThreshold: Int? = null,
        @field:Json(name = "isActive")
        val isActive: Boolean = true
    )
}
