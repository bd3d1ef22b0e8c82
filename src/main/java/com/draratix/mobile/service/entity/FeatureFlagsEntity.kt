/*
 * Models a feature-flag JSON payload for Moshi: the top-level object holds two Android flag sets,
 * one under "android" and one under "android_rc", each made of URL strings and boolean switches.
 * Moshi's generated adapters fill these classes, and each property's default applies when its key
 * is absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Both sections are nullable but default to an all-default Android(), so a missing key gives empty
 * URLs and false flags, while an explicit JSON null leaves the property null for callers to
 * handle.
 */
@JsonClass(generateAdapter = true)
data class FeatureFlagsEntity(
    @Json(name = "android")
    val android: Android? = Android(),
    @Json(name = "android_rc")
    val android_rc: Android? = Android()
) {
    @JsonClass(generateAdapter = true)
    data class Android(
        @Json(name = "outageMapURL")
        val outageMapURL: String = "",
        @Json(name = "streetlightMapURL")
        val streetlightMapURL: String = "",
        @Json(name = "billingVideoURL")
        val billingVideoURL: String = "",
        @Json(name = "hasDefaultAccount")
        val hasDefaultAccount: Boolean = false,
        @Json(name = "hasForgotPasswordLink")
        val hasForgotPasswordLink: Boolean = false,
        @Json(name = "paymentProgramAds")
        val paymentProgramAds: Boolean = false,
        @Json(name = "isAzureAuthentication")
        val isAzureAuthentication: Boolean = false,
        @Json(name = "isPkceAuthentication")
        val isPkceAuthentication: Boolean = false,
        @Json(name = "agentisWidgets")
        val agentisWidgets: Boolean = false,
        @Json(name = "hasAuthenticatedISUM")
        val hasAuthenticatedISUM: Boolean = false,
        @Json(name = "hasUnauthenticatedISUM")
        val hasUnauthenticatedISUM: Boolean = false,
        @Json(name = "hasAssistanceEnrollment")
        val hasAssistanceEnrollment: Boolean = false,
        @Json(name = "isLowPaymentAllowed")
        val isLowPaymentAllowed: Boolean = false,
        @Json(name = "hasAssistanceFinder")
        val hasAssistanceFinder: Boolean = false,
        @Json(name = "isAgentisUsageWidget")
        val isAgentisElectricUsageWidget: Boolean = false,
        @Json(name = "isAgentisGasUsageWidget")
        val isAgentisGasUsageWidget: Boolean = false,
        @Json(name = "isAgentisCompareWidget")
        val isAgentisElectricCompareBillsWidget: Boolean = false,
        @Json(name = "isAgentisGasCompareBillsWidget")
        val isAgentisGasCompareBillsWidget: Boolean = false,
        @Json(name = "isAgentisTipsWidget")
        val isAgentisElectricTipsWidget: Boolean = false,
        @Json(name = "isAgentisGasTipsWidget")
        val isAgentisGasTipsWidget: Boolean = false,
        @Json(name = "isAgentisProjectedWidget")
        val isAgentisProjectedUsageWidget: Boolean = false
    )
}
