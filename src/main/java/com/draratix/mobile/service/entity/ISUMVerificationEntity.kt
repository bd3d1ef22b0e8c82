/*
 * Models a JSON object that Moshi reads and writes through ISUMVerificationEntityJsonAdapter: a
 * required StartStopMoveServiceDetails object, six Boolean flags stored under wire names that
 * differ from the property names, and a ServiceLists array.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.ServiceLists
import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Every property except startStopMoveDetails has a default, which applies when its key is absent
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ISUMVerificationEntity(
    @Json(name = "StartStopMoveServiceDetails") val startStopMoveDetails: StartStopMoveDetails,
    @Json(name = "AppointmentExists") val appointmentExists: Boolean = false,
    @Json(name = "AppointmentRequired") val appointmentRequired: Boolean = false,
    @Json(name = "CanStop") val isStoppable: Boolean = false,
    @Json(name = "IspartialStop") val isPartialStop: Boolean = false,
    @Json(name = "StopExists") val isExistingStop: Boolean = false,
    @Json(name = "RCDCapable") val isRemoteCapable: Boolean = false,
    @Json(name = "ServiceLists") val serviceLists: List<ServiceLists> = emptyList()
)
