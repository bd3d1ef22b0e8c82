/*
 * Translates peak-rewards entities to and from app models: schedules, thermostat settings,
 * overrides and per-device program lists. Schedule conversion goes through the private period
 * helpers, which share one HH:mm formatter under synchronized blocks. toSummaryDto and
 * toOverrideDtos are generated by MapStruct. populateDevices only updates bills that already exist
 * in the BillingResponse it is given.
 */
package com.draratix.mobile.service.mapping

import com.draratix.mobile.service.entity.PeakRewardsOverrideEntity
import com.draratix.mobile.service.entity.PeakRewardsScheduleEntity
import com.draratix.mobile.service.entity.PeakRewardsSettingsEntity
import com.draratix.mobile.service.entity.PeakRewardsSummaryEntity
import app.model.BillingResponse
import app.model.ServicePeriod
import app.model.Summary
import app.model.ThermostatState
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers
import java.text.SimpleDateFormat
import java.util.Locale

@Mapper
abstract class PeakRewardsEntityMappers {
    companion object {
        private val mapper: PeakRewardsEntityMappers = Mappers.getMapper(PeakRewardsEntityMappers::class.java)
        /**
         * SimpleDateFormat keeps mutable state while formatting and parsing and is not
         * thread-safe, so every use below locks on this shared instance.
         */
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)

        @JvmStatic
        fun getInstance() = mapper
    }

    private fun toPeriodEntity(period: Summary.TimeWindow): PeakRewardsScheduleEntity.Period {
        return with(period) {
            // A window with no time gives a null startTime. Otherwise the Date is rendered as
            // 24-hour text such as "07:30".
            PeakRewardsScheduleEntity.Period(getHour(), getMinute(), getTime()?.run { synchronized(timeFormat) { timeFormat.format(this) } })
        }
    }

    private fun toPeriodDto(period: PeakRewardsScheduleEntity.Period?): Summary.TimeWindow? {
        return period?.let {
            Summary.TimeWindow().apply {
                // Missing values become 0 rather than null. A startTime that is not in HH:mm form
                // makes parse throw ParseException, which is not caught here.
                setHour(period.coolTemp ?: 0)
                setMinute(period.heatTemp ?: 0)
                setTime(period.startTime?.run { synchronized(timeFormat) { timeFormat.parse(this) } })
            }
        }
    }

    private fun toProgramDto(program: PeakRewardsSummaryEntity.Program?): BillingResponse.Surcharge? {
        return program?.let {
            BillingResponse.Surcharge().apply {
                setReserved(program.name)
                code = program.displayName
                label = program.status
                date = program.startDate
            }
        }
    }

    fun populateDevices(from: PeakRewardsSummaryEntity, to: BillingResponse) {
        // Each name resolves to the first program with that name. A name with no match passes null
        // to toProgramDto, which returns null, and mapNotNull drops it. Example: programArray
        // ["A","B"] with only "A" defined yields one surcharge.
        from.devices.forEach { device ->
            val programs = device.programArray.mapNotNull { name ->
                from.programs.firstOrNull { it.name == name }.let { toProgramDto(it) }
            }

            // Only the first bill whose id equals the deviceId is updated, and its surcharges are
            // replaced, not appended. If no bill matches, the built list is discarded.
            to.bills.firstOrNull { it.id == device.deviceId }?.apply {
                surcharges = programs
            }
        }
    }

    abstract fun toSummaryDto(summary: PeakRewardsSummaryEntity): BillingResponse

    fun toOverrideDto(entity: PeakRewardsOverrideEntity?): ServicePeriod? {
        return entity?.let {
            ServicePeriod().apply {
                accountName = entity.device.serialNumber
                setAccountStub(entity.device.programName)
                accountNumber = entity.status
                startDate = entity.start
                endDate = entity.stop
                setDateStub(entity.created)
            }
        }
    }

    abstract fun toOverrideDtos(overrides: List<PeakRewardsOverrideEntity>): List<ServicePeriod>

    fun toScheduleEntity(request: Summary): PeakRewardsScheduleEntity {
        val sleepPeriod = toPeriodEntity(request.shoulderWindow)
        val wakePeriod = toPeriodEntity(request.superPeakWindow)
        val leavePeriod = toPeriodEntity(request.peakWindow)
        val returnPeriod = toPeriodEntity(request.offPeakWindow)

        // Windows pair with periods as shoulder to sleep, superPeak to wake, peak to leave and
        // offPeak to return. toScheduleDto uses the same pairing in reverse, so a round trip keeps
        // each window in place. The leading argument is always false.
        return PeakRewardsScheduleEntity(false, wakePeriod, leavePeriod, returnPeriod, sleepPeriod)
    }

    fun toScheduleDto(entity: PeakRewardsScheduleEntity?): Summary? {
        return entity?.let {
            Summary().apply {
                superPeakWindow = toPeriodDto(entity.wakePeriod)
                peakWindow = toPeriodDto(entity.leavePeriod)
                offPeakWindow = toPeriodDto(entity.returnPeriod)
                shoulderWindow = toPeriodDto(entity.sleepPeriod)
            }
        }
    }

    /**
     * Both enums are stored through toString, and the last argument is always false.
     */
    fun toSettingsEntity(request: ThermostatState) = PeakRewardsSettingsEntity(
            request.setPoint,
            request.fanMode.toString(),
            request.mode.toString(),
            request.isPowered,
            false)

    fun toSettingsDto(entity: PeakRewardsSettingsEntity?): ThermostatState? {
        entity ?: return null

        // Both lookups are exact, case-sensitive matches against uppercase strings. The fan mode
        // is chosen from entity.mode and the thermostat mode from entity.fan. Anything unmatched,
        // null included, gives Off and On respectively.
        val fanMode = when (entity.mode) {
            "COOL" -> ThermostatState.FanMode.Cool
            "HEAT" -> ThermostatState.FanMode.Heat
            else -> ThermostatState.FanMode.Off
        }

        val mode = when (entity.fan) {
            "AUTO" -> ThermostatState.ThermostatMode.Auto
            "CIRCULATE" -> ThermostatState.ThermostatMode.Circulate
            else -> ThermostatState.ThermostatMode.On
        }

        return ThermostatState(
                entity.temp,
                fanMode,
                mode,
                entity.hold)
    }
}
