/*
 * Data classes describing a premise as it appears in JSON, mapped with Moshi, with the address and
 * service points nested inside it. When a key is absent, the defaults in the constructor apply.
 * The one exception is mainAddress, which has no default and is non-null, so a payload without it
 * cannot produce an entity.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PremiseInfoEntity(
    @Json(name = "premiseNumber") val premiseNumber: String?,
    @Json(name = "mainAddress") val mainAddress: MainAddress,
    @Json(name = "peakRewards") val peakRewards: String = "INACTIVE",
    @Json(name = "smartEnergyRewards") val smartEnergyRewards: String = "",
    @Json(name = "servicePoints") val servicePoints: List<ServicePoint>? = emptyList()
)
{
    /**
     * A street and town object are both required, but each of their fields may be null.
     */
    @JsonClass(generateAdapter = true)
    data class MainAddress(
        @Json(name = "addressGeneral") val addressGeneral: String?,
        @Json(name = "addressLine") val addressLine: List<String>?,
        @Json(name = "streetDetail") val streetDetail: StreetDetail,
        @Json(name = "townDetail") val townDetail: TownDetail,
    ) {
        @JsonClass(generateAdapter = true)
        data class StreetDetail(
            @Json(name = "mRID") val mRID: String?,
            @Json(name = "name") val name: String?,
            @Json(name = "suffix") val suffix: String?,
        )

        @JsonClass(generateAdapter = true)
        data class TownDetail(
            @Json(name = "code") val code: String?,
            @Json(name = "name") val name: String?,
            @Json(name = "stateOrProvince") val stateOrProvince: String?,
        )
    }

    @JsonClass(generateAdapter = true)
    data class ServicePoint(
        @Json(name = "ServiceLocation") val serviceLocation: ServicePointValue?,
        @Json(name = "UsagePointLocation") val usagePointLocation: ServicePointValue?,
    )

    /**
     * Shared by both ServicePoint locations, and it carries only an mRID.
     */
    @JsonClass(generateAdapter = true)
    data class ServicePointValue(
        @Json(name = "mRID") val mRID: String?,
    )
}
