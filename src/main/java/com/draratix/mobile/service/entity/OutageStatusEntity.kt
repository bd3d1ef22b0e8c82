/*
 * Models one account's outage status as it arrives in JSON, for Moshi's generated adapter, which
 * maps each constructor parameter to the key in its @Json annotation. When a key is missing, the
 * Boolean flags fall back to false and status falls back to an empty string. An explicit JSON null
 * for a non-null Boolean makes the adapter throw. The Moshi instance must be able to supply an
 * adapter for java.util.Date, because etr is read through one.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OutageStatusEntity(
    @param:Json(name = "accountNumber") val accountNumber: String?,
    @param:Json(name = "maskedAccountNumber") val maskedAccountNumber: String?,
    @param:Json(name = "contactHomeNumber") val contactHomeNumber: String?,
    @param:Json(name = "auid") val auid: String?,
    @param:Json(name = "flagGasOnly") val isFlagGasOnly: Boolean = false,
    @param:Json(name = "address") val address: String?,
    @param:Json(name = "maskedAddress") val maskedAddress: String?,
    @param:Json(name = "addressNumber") val addressNumber: String?,
    @param:Json(name = "addressName") val addressName: String?,
    @param:Json(name = "locationId") val locationId: String?,
    @param:Json(name = "premiseNumber") val premiseNumber: String?,
    @param:Json(name = "apartmentUnitNumber") val apartmentUnitNumber: String?,
    @param:Json(name = "isPasswordProtected") val isPasswordProtected: Boolean = false,
    @param:Json(name = "outageReported") val outageReported: String?,
    @param:Json(name = "status") val status: String? = "",
    @param:Json(name = "flagFinaled") val isFlagFinaled: Boolean = false,
    @param:Json(name = "flagNoPay") val isFlagNoPay: Boolean = false,
    @param:Json(name = "flagNonService") val isFlagNonService: Boolean = false,
    @param:Json(name = "smartMeterStatus") val isSmartMeterStatus: Boolean = false,
    @param:Json(name = "ETR") val etr: Date?
) {
    /**
     * Several labels here differ from the property names (homeContactNumber, premiseId,
     * outageMessage, estimatedRestorationTime), so log lines cannot be searched by field name.
     */
    override fun toString(): String {
        return "OutageStatusEntity(accountNumber=$accountNumber, maskedAccountNumber=$maskedAccountNumber, homeContactNumber=$contactHomeNumber, auid=$auid, isGasOnly=$isFlagGasOnly, address=$address, maskedAddress=$maskedAddress, addressNumber=$addressNumber, addressName=$addressName, locationId=$locationId, premiseId=$premiseNumber, unitNumber=$apartmentUnitNumber, isPasswordProtected=$isPasswordProtected, outageMessage=$outageReported, status=$status, isAccountFinaled=$isFlagFinaled, isCutForNoPay=$isFlagNoPay, flagNonService=$isFlagNonService, isSmartMeterStatus=$isSmartMeterStatus, estimatedRestorationTime=$etr)"
    }
}
