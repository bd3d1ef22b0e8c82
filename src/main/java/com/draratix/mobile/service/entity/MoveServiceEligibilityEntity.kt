/*
 * Models a move-eligibility JSON response as Moshi-mapped data classes. The top level holds
 * "seamlessflag" and an optional "queryStartPayload", which defaults to null when absent and nests
 * a MoveInfo under "StartServiceResultForSecondStep".
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveServiceEligibilityEntity(
    @Json(name = "seamlessflag")
    val seamlessFlag: String,
    @Json(name = "queryStartPayload")
    val queryStartPayload: QueryStartPayload? = null
) {
    @JsonClass(generateAdapter = true)
    data class QueryStartPayload(
        @Json(name = "StartServiceResultForSecondStep")
        val moveInfo: MoveInfo,

        @Json(name = "Noun")
        val noun: String?
    ) {
        /**
         * An absent boolean key falls back to false, while "PackageID" must be present and
         * non-null for the generated adapter to build a MoveInfo.
         */
        @JsonClass(generateAdapter = true)
        data class MoveInfo(
            @Json(name = "ServiceOrderID")
            val serviceOrderID: String?,
            @Json(name = "PackageID")
            val packageID: String,
            @Json(name = "RCDCapable")
            val rcdCapable: Boolean = false,
            @Json(name = "ServiceOff")
            val serviceOff: Boolean = false,
            @Json(name = "AppointmentRequired")
            val appointmentRequired: Boolean = false
        )
    }
}
