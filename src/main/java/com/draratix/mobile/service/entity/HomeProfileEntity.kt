package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ───────────────────────────────────────────────────────────────────────────
// HOME PROFILE ENTITY
// ───────────────────────────────────────────────────────────────────────────
@JsonClass(generateAdapter = true)
class HomeProfileEntity(
    @field:Json(name = "heatType")         var heatType:          String? = null,
    @field:Json(name = "dwellingType")     var dwellingType:      String? = null,
    @field:Json(name = "squareFeet")       var squareFeet:        Int?    = null,
    @field:Json(name = "numberOfAdults")   var numberOfAdults:    Int?    = null,
    @field:Json(name = "numberOfChildren") var numberOfChildren:  Int?    = null
)
