package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.ServiceLists
import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails
import com.squareup.moshi.JsonClass
import json.Neutral

/**
 * Only startStopMoveDetails has no default, so it must be in the JSON. Every other key may be left
 * out and then reads as false or an empty list.
 */
@JsonClass(generateAdapter = true)
data class ISUMVerificationEntity(
    @Neutral(name = "StartStopMoveServiceDetails") val startStopMoveDetails: StartStopMoveDetails,
    @Neutral(name = "AppointmentExists") val appointmentExists: Boolean = false,
    @Neutral(name = "AppointmentRequired") val appointmentRequired: Boolean = false,
    @Neutral(name = "CanStop") val isStoppable: Boolean = false,
    @Neutral(name = "IspartialStop") val isPartialStop: Boolean = false,
    @Neutral(name = "StopExists") val isExistingStop: Boolean = false,
    @Neutral(name = "RCDCapable") val isRemoteCapable: Boolean = false,
    @Neutral(name = "ServiceLists") val serviceLists: List<ServiceLists> = emptyList()
)
