/*
 * Converts alert language, alert preference and update entities into app models, and turns alert
 * preferences back into entities. MapStruct generates the abstract list methods, which apply the
 * single-item methods here to each element. Each single-item method returns null for null input.
 * mapAlertPreference and mapToAlertPreference form a round trip through Outage, and the channel is
 * fixed to "push" on the way back.
 */
package com.draratix.mobile.service.mapping

import app.model.AccountSummary
import app.model.Language
import app.model.LanguageHolder
import app.model.Outage
import com.draratix.mobile.service.entity.AlertLanguageEntity
import com.draratix.mobile.service.entity.AlertPreferencesEntity
import com.draratix.mobile.service.entity.UpdatesEntity
import org.mapstruct.factory.Mappers
import org.mapstruct.IterableMapping
import org.mapstruct.Mapper

@Mapper
abstract class AlertEntityMappers {

    fun mapAlertLanguage(alertPreferencesEntity: AlertLanguageEntity?): LanguageHolder? {
        if (alertPreferencesEntity == null) {
            return null
        }
        val alertLanguage = LanguageHolder()
        // Only the exact string "Spanish" selects Spanish, and anything else, null included, gives
        // English.
        alertLanguage.setLanguage(if (alertPreferencesEntity.language == "Spanish") Language.Spanish else Language.English)
        return alertLanguage
    }

    @IterableMapping(elementTargetType = Outage::class)
    abstract fun mapAlertPreferences(alertPreferencesEntity: MutableList<AlertPreferencesEntity.AlertPreference>): MutableList<Outage?>?

    fun mapAlertPreference(alertPreferencesEntity: AlertPreferencesEntity.AlertPreference?): Outage? {
        if (alertPreferencesEntity == null) {
            return null
        }

        val outage = Outage()
        outage.reason = (alertPreferencesEntity.programName)
        outage.setLegacyReason(alertPreferencesEntity.type)
        outage.estimatedDuration = (alertPreferencesEntity.daysPrior)
        outage.customersAffected = (alertPreferencesEntity.alertThreshold)
        outage.isActive = alertPreferencesEntity.isActive
        // The legacy count copies customersAffected after that field is set, so both end up
        // holding the alert threshold.
        outage.setLegacyCount(outage.customersAffected)

        return outage
    }

    @IterableMapping(elementTargetType = AlertPreferencesEntity.AlertPreference::class)
    abstract fun mapToAlertPreferences(outages: List<Outage>): MutableList<AlertPreferencesEntity.AlertPreference?>?

    fun mapToAlertPreference(outage: Outage?): AlertPreferencesEntity.AlertPreference? {
        if (outage == null) {
            return null
        }

        // The type argument is always "push", and the outage's legacy reason is not read here.
        return AlertPreferencesEntity.AlertPreference(
                outage.reason,
                "push",
                outage.estimatedDuration,
                outage.customersAffected,
                outage.isActive)
    }

    @IterableMapping(elementTargetType = AccountSummary::class)
    abstract fun mapUpdateResults(updatesEntity: MutableList<UpdatesEntity.Result>): MutableList<AccountSummary?>?

    fun mapUpdateResult(updatesEntity: UpdatesEntity.Result?): AccountSummary? {
        if (updatesEntity == null) {
            return null
        }

        val accountSummary = AccountSummary()
        // The update's message lands in lastName and its title in firstName.
        accountSummary.lastName = updatesEntity.message
        accountSummary.firstName = updatesEntity.title

        return accountSummary
    }

    companion object {
        private val instance = Mappers.getMapper(AlertEntityMappers::class.java)

        @JvmStatic
        fun getInstance(): AlertEntityMappers = instance
    }

}
