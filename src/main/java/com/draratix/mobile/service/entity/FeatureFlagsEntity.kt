package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import json.JsonName

/**
 * Both sections default to an all-default Android, so an absent section leaves every flag off and
 * every URL empty. Both types are nullable, so callers still have to handle null.
 */
@JsonClass(generateAdapter = true)
data class FeatureFlagsEntity(
    @JsonName(name = "android")
    val android: Android? = Android(),
    @JsonName(name = "android_rc")
    val android_rc: Android? = Android()
) {
    /**
     * Several annotation keys differ from their property names; for example, isAgentisUsageWidget
     * is read into isAgentisElectricUsageWidget. Keep the annotation key when renaming a property.
     * An absent key leaves its flag false and its URL empty.
     */
    @JsonClass(generateAdapter = true)
    data class Android(
        @JsonName(name = "outageMapURL")
        val outageMapURL: String = "",
        @JsonName(name = "streetlightMapURL")
        val streetlightMapURL: String = "",
        @JsonName(name = "billingVideoURL")
        val billingVideoURL: String = "",
        @JsonName(name = "hasDefaultAccount")
        val hasDefaultAccount: Boolean = false,
        @JsonName(name = "hasForgotPasswordLink")
        val hasForgotPasswordLink: Boolean = false,
        @JsonName(name = "paymentProgramAds")
        val paymentProgramAds: Boolean = false,
        @JsonName(name = "isAzureAuthentication")
        val isAzureAuthentication: Boolean = false,
        @JsonName(name = "isPkceAuthentication")
        val isPkceAuthentication: Boolean = false,
        @JsonName(name = "agentisWidgets")
        val agentisWidgets: Boolean = false,
        @JsonName(name = "hasAuthenticatedISUM")
        val hasAuthenticatedISUM: Boolean = false,
        @JsonName(name = "hasUnauthenticatedISUM")
        val hasUnauthenticatedISUM: Boolean = false,
        @JsonName(name = "hasAssistanceEnrollment")
        val hasAssistanceEnrollment: Boolean = false,
        @JsonName(name = "isLowPaymentAllowed")
        val isLowPaymentAllowed: Boolean = false,
        @JsonName(name = "hasAssistanceFinder")
        val hasAssistanceFinder: Boolean = false,
        @JsonName(name = "isAgentisUsageWidget")
        val isAgentisElectricUsageWidget: Boolean = false,
        @JsonName(name = "isAgentisGasUsageWidget")
        val isAgentisGasUsageWidget: Boolean = false,
        @JsonName(name = "isAgentisCompareWidget")
        val isAgentisElectricCompareBillsWidget: Boolean = false,
        @JsonName(name = "isAgentisGasCompareBillsWidget")
        val isAgentisGasCompareBillsWidget: Boolean = false,
        @JsonName(name = "isAgentisTipsWidget")
        val isAgentisElectricTipsWidget: Boolean = false,
        @JsonName(name = "isAgentisGasTipsWidget")
        val isAgentisGasTipsWidget: Boolean = false,
        @JsonName(name = "isAgentisProjectedWidget")
        val isAgentisProjectedUsageWidget: Boolean = false
    )
}
