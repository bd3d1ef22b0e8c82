package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.config2.UtilityCompany
import app.di.BuildSettings

/**
 * Defaults apply only when a key is absent. Missing accountNumber or customerNumber fails parsing.
 * Missing utilityCode takes BuildSettings.flavor, and missing flags are false, except
 * isResidential, which is true. An explicit null amountDue stays null rather than 0.0, while an
 * explicit null for any Boolean flag fails because they are non-nullable. "PremiseInfo" is
 * capitalized, unlike the other keys.
 */
@JsonClass(generateAdapter = true)
data class AccountEntity(
    @field:Json(name = "accountNumber")
    val accountNumber: String,
    @field:Json(name = "customerNumber")
    val customerNumber: String,
    @field:Json(name = "premiseNumber")
    val premiseNumber: String?,
    @field:Json(name = "PremiseInfo")
    val premiseInfo: List<PremiseInfoEntity>?,
    @field:Json(name = "accountNickname")
    val accountNickname: String?,
    @field:Json(name = "status")
    val status: String?,
    @field:Json(name = "accountStatusCode")
    val accountStatusCode: String?,
    @field:Json(name = "utility")
    val utility: String?,
    @field:Json(name = "utilityCode")
    val utilityCode: UtilityCompany? = BuildSettings.flavor,
    @field:Json(name = "serviceType")
    val serviceType: String?,
    @field:Json(name = "address")
    val address: String?,
    @field:Json(name = "amountDue")
    val amountDue: Double? = 0.0,
    @field:Json(name = "dueDate")
    val dueDate: String?,
    @field:Json(name = "isDefaultProfile")
    val isDefaultProfile: Boolean = false,
    @field:Json(name = "isLinkedProfile")
    val isLinkedProfile: Boolean = false,
    @field:Json(name = "flagFinaled")
    val isFlagFinaled: Boolean = false,
    @field:Json(name = "isPasswordProtected")
    val isPasswordProtected: Boolean = false,
    @field:Json(name = "isAMIAccount")
    val isAMIAccount: Boolean = false,
    @field:Json(name = "isEBillEligible")
    val isEBillEligible: Boolean = false,
    @field:Json(name = "isEBillEnrollment")
    val isEBillEnrollment: Boolean = false,
    @field:Json(name = "isGasOnly")
    val isGasOnly: Boolean = false,
    @field:Json(name = "isNonService")
    val isNonService: Boolean = false,
    @field:Json(name = "isPTSAccount")
    val isPTSAccount: Boolean = false,
    @field:Json(name = "isResidential")
    val isResidential: Boolean = true,
    @field:Json(name = "hidden")
    val isHidden: Boolean = false
)
