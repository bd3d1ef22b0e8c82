/*
 * Describes a meter ping result: meterInfo carries three boolean check results that default to
 * false and a voltageReads string that defaults to empty when keys are absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MeterPingEntity(
    @Json(name = "meterInfo")
    val meterInfo: MeterInfoEntity? = MeterInfoEntity()
) {
    /**
     * When meterInfo is absent, the outer default builds this type with every field at its
     * default.
     */
    @JsonClass(generateAdapter = true)
    data class MeterInfoEntity(
        @Json(name = "pingResult")
        val pingResult: Boolean = false,
        @Json(name = "voltageResult")
        val voltageResult: Boolean = false,
        @Json(name = "preCheckSuccess")
        val preCheckSuccess: Boolean = false,
        @Json(name = "voltageReads")
        val voltageReads: String? = ""
    )
}
