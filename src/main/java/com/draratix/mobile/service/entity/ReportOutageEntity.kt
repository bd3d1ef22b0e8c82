/*
 * Holds the fields of an outage report, each property mapped by @Json to a differently named JSON
 * key. Only issue is non-null. Phone and ext default to empty strings and the other optional
 * fields to null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportOutageEntity(
    @field:Json(name = "phone")
    val unformattedPhoneNumber: String? = "",
    @field:Json(name = "outage_issue")
    val issue: String = "",
    @field:Json(name = "auid")
    val auid: String? = null,
    @field:Json(name = "ext")
    val phoneExtension: String? = "",
    @field:Json(name = "location_id")
    val premiseId: String? = null,
    @field:Json(name = "account_number")
    val accountNumber: String? = null,
    @field:Json(name = "unusual")
    val isUnusual: String? = null,
    @field:Json(name = "unusual_specify")
    val unusualMessage: String? = null,
)
