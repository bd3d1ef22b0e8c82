/*
 * Converts authentication-service entities into app model objects through a MapStruct mapper, and
 * callers reach it through the one shared instance in the companion object. Each single-item
 * method returns null for a null entity. Otherwise it builds a fresh model with apply and fills
 * absent text with empty strings or fixed defaults. The abstract list methods are generated and
 * reuse those single-item methods for each element. The maintenance mapping merges top-level and
 * Android-specific flags into one Settings object.
 */
package com.draratix.mobile.service.mapping

import com.draratix.mobile.service.entity.AccountLookupEntity
import com.draratix.mobile.service.entity.MaintenanceEntity
import com.draratix.mobile.service.entity.MaskedUsernameEntity
import com.draratix.mobile.service.entity.MinimumVersionEntity
import app.model.Meter
import app.model.Note
import app.model.Profile
import app.model.Settings
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers.getMapper

@Mapper
abstract class AuthenticationEntityMappers {

    /**
     * MapStruct generates this body, converting each element through mapAccountLookup, the method
     * whose types match the list elements.
     */
    abstract fun mapAccountLookups(entities: List<AccountLookupEntity>): List<Profile>

    fun mapAccountLookup(entity: AccountLookupEntity?): Profile? {

        if (entity == null) {

            return null
        }

        return Profile().apply {

            // Missing account detail fields become empty strings, so Profile gets no null field
            // from this mapper.
            firstName = entity.accountDetails.customerID ?: ""

            lastName = entity.accountDetails.accountNumber ?: ""

            street = entity.accountDetails.streetNumber ?: ""

            zipCode = entity.accountDetails.unitNumber ?: ""
        }
    }

    abstract fun mapMaskedUsernames(entities: List<MaskedUsernameEntity>): List<Meter>

    fun mapMaskedUsername(entity: MaskedUsernameEntity?): Meter? {

        if (entity == null) {

            return null
        }

        return Meter().apply {

            type = entity.email

            // A null questionId becomes 1, while type takes email as it is with no default.
            channels = entity.questionId ?: 1

            model = entity.question ?: ""

            serialNumber = entity.cipherString ?: ""
        }
    }

    fun mapMaintenance(entity: MaintenanceEntity?): Settings? {

        if (entity == null) {

            return null
        }

        // The build type is fixed at compile time; "rc" builds ignore every maintenance flag except storm
        val isReleaseCandidate = "release" == "rc"

        return Settings().apply {

            // Each of these flags is set when either the top-level or the Android entry has it;
            // for example all false with android.all true still enables notifications.
            isNotificationsEnabled = if (isReleaseCandidate) false else entity.all || entity.android.all

            isLocationEnabled = if (isReleaseCandidate) false else entity.bill || entity.android.bill

            isBiometricEnabled = if (isReleaseCandidate) false else entity.home || entity.android.home

            isDarkMode = if (isReleaseCandidate) false else entity.outage || entity.android.outage

            isMarketingEnabled = if (isReleaseCandidate) false else entity.usage || entity.android.usage

            // The Android message wins unless it is empty, so an empty android.message falls back
            // to the top-level message.
            token = if (isReleaseCandidate) "" else
                if (entity.android.message.isEmpty()) entity.message else entity.android.message

            // Unlike the flags above, this value is not gated by the release-candidate check.
            isAnalyticsEnabled = entity.storm || entity.android.storm
        }
    }

    fun mapMinimumVersion(entity: MinimumVersionEntity?): Note? {

        if (entity == null) {

            return null
        }

        return Note().apply {

            // Gives 0.0.0 when either the android block or its minVersion is null.
            text = entity.android?.minVersion ?: "0.0.0"
        }
    }

    companion object {

        /**
         * Created once when the companion initialises; getMapper loads the MapStruct-generated
         * implementation of this abstract class.
         */
        private val instance: AuthenticationEntityMappers =

            getMapper(AuthenticationEntityMappers::class.java)


        @JvmStatic
        fun getInstance(): AuthenticationEntityMappers = instance
    }
}
