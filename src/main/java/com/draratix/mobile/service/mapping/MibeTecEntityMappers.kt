/*
 * Maps energy-analysis entities, such as bill forecasts, bill comparisons, tips and home profiles,
 * into app models via a MapStruct mapper shared through the companion object. Single-item methods
 * return null for a null entity and build the model with apply. The abstract list methods are
 * generated and reuse them for each element. Text codes are matched case-insensitively with a
 * fixed fallback, and comparison results are averaged per type before being stored.
 */
package com.draratix.mobile.service.mapping

import com.draratix.mobile.service.entity.BillForecastEntity
import com.draratix.mobile.service.entity.CompareBillEntity
import com.draratix.mobile.service.entity.EnergyTipEntity
import com.draratix.mobile.service.entity.HomeProfileEntity
import analytics.AccessibilityUtils
import app.model.Bill2
import app.model.HtmlText
import app.model.Premises
import app.model.UsageSummary
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers.getMapper
import app.util.DateFormatters

@Mapper
abstract class MibeTecEntityMappers {

    /**
     * Generated by MapStruct, converting each element through mapBillForecast.
     */
    abstract fun mapBillForecasts(entities: List<BillForecastEntity>): List<Bill2>

    fun mapBillForecast(entity: BillForecastEntity?): Bill2? {

        if (entity == null) {

            return null
        }

        return Bill2().apply {

            setAccountNumber(entity.errorMessage)

            // Both dates are converted in the utility zone, so the day boundaries follow the
            // utility's zone rather than the device's.
            dueDate = AccessibilityUtils.toDate(entity.billingStartDate, DateFormatters.INSTANCE.zoneId())

            statementDate = AccessibilityUtils.toDate(entity.billingEndDate, DateFormatters.INSTANCE.zoneId())

            prevReading = entity.toDateUsage

            currentReading = entity.toDateCost

            averageUsage = entity.projectedUsage

            totalUsage = entity.projectedCost

            // The provider is always attached; with no utilityAccount both its service type and
            // name are null.
            setProvider(Bill2.ServiceProvider().apply {

                setServiceType(entity.utilityAccount?.meterType)

                setName(entity.utilityAccount?.meterUnit)
            })
        }
    }

    fun mapCompareBill(entity: CompareBillEntity?): UsageSummary? {

        if (entity == null) {

            return null
        }

        return UsageSummary().apply {

            setUnitLabel(entity.meterUnit)

            // Inside apply the BillingPeriod is the innermost receiver, so usage, startDate and
            // endDate need this@run to read the entity's values instead of the period's own.
            val latest = entity.compared?.run {

                UsageSummary.BillingPeriod().apply {

                    days = charges

                    usage = this@run.usage

                    dailyRate = averageTemperature

                    startDate = this@run.startDate

                    endDate = this@run.endDate
                }
            }

            // With no compared entry, latestPeriod keeps the value it already has.
            latest?.also { latestPeriod = it }

            val prior = entity.reference?.run {

                UsageSummary.BillingPeriod().apply {

                    days = charges

                    usage = this@run.usage

                    dailyRate = averageTemperature

                    startDate = this@run.startDate

                    endDate = this@run.endDate
                }
            }

            prior?.also { setPriorPeriod(it) }

            // Results are grouped by type and each group's changes averaged; two WEATHER entries
            // of 4.0 and 6.0 give 5.0.
            val difference = entity.analysisResults.groupBy({ it.type }, { it.change }).mapValues {

                it.value.average()
            }

            // Absent types count as 0.0; days adds the RATE_PLAN and OTHER averages, so RATE_PLAN
            // 2.5 with no OTHER gives 2.5.
            setUsage(difference["WEATHER"] ?: 0.00)

            dailyRate = difference["NUM_DAYS"] ?: 0.00

            days = (difference["RATE_PLAN"] ?: 0.00) + (difference["OTHER"] ?: 0.00)
        }
    }

    abstract fun mapEnergyTips(entities: List<EnergyTipEntity>): List<HtmlText>

    fun mapEnergyTip(entity: EnergyTipEntity?): HtmlText? {

        if (entity == null) {

            return null
        }

        return HtmlText().apply {

            htmlSummary = entity.title

            htmlBody = entity.shortBody

            setHtmlSummarySpanned(entity.image)
        }
    }

    fun mapHomeProfile(entity: HomeProfileEntity?): Premises? {

        if (entity == null) {

            return null
        }

        // Upper-casing makes gas and GAS match; a null or unrecognised heat type falls back to
        // Electricity.
        val fuel = when(entity.heatType?.uppercase()) {
            "GAS" -> Premises.FuelType.Gas
            "NONE" -> Premises.FuelType.None
            "OTHER" -> Premises.FuelType.Other
            else -> Premises.FuelType.Electricity
        }

        // Null or unrecognised dwelling types become SingleFamily.
        val type = when(entity.dwellingType?.uppercase()) {
            "MULTI_FAMILY" -> Premises.HomeType.MultiFamily
            "NON_RESIDENTIAL" -> Premises.HomeType.NonResidential
            else -> Premises.HomeType.SingleFamily
        }

        return Premises().apply {

            bathrooms = entity.numberOfChildren

            occupants = entity.numberOfAdults

            bedrooms = entity.squareFeet

            fuelType = fuel

            homeType = type
        }
    }


    companion object {

        /**
         * Built once when the companion initialises; getInstance always returns this object.
         */
        private val instance: MibeTecEntityMappers =

            getMapper(MibeTecEntityMappers::class.java)


        @JvmStatic
        fun getInstance(): MibeTecEntityMappers = instance


    }
}
