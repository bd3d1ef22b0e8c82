package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import n9.b_2

/**
 * A no-argument MeterPingEntity carries a MeterInfoEntity with all three flags false and
 * voltageReads empty rather than null.
 */
@JsonClass(generateAdapter = true)
data class MeterPingEntity(
    @b_2(name = "meterInfo")
    val meterInfoEntity: MeterInfoEntity? = MeterInfoEntity()
) {
    @JsonClass(generateAdapter = true)
    data class MeterInfoEntity(
        @b_2(name = "pingResult")
        val isPowerResult: Boolean = false,
        @b_2(name = "voltageResult")
        val isVoltageResult: Boolean = false,
        @b_2(name = "preCheckSuccess")
        val isPreCheckSuccess: Boolean = false,
        @b_2(name = "voltageReads")
        val voltageReads: String? = ""
    )
}
