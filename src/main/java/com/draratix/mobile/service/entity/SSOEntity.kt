/*
 * Carries single sign-on values as nullable strings. Only relayStatePESC has a default, so the
 * other seven must be passed to the constructor. JSON keys nonResHost and nonResJSPath map to
 * commercialHost and commercialJSPath.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SSOEntity(
    @field:Json(name = "ssoPostURL") val ssoPostURL: String?,
    @field:Json(name = "relayState") val relayState: String?,
    @field:Json(name = "relayStatePESC") val relayStatePESC: String? = null,
    @field:Json(name = "utilityCustomerId") val utilityCustomerId: String?,
    @field:Json(name = "samlResponse") val samlResponse: String?,
    @field:Json(name = "username") val username: String?,
    @field:Json(name = "nonResHost") val commercialHost: String?,
    @field:Json(name = "nonResJSPath") val commercialJSPath: String?
)
