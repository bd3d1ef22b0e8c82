/*
 * Declares every stored setting as a property, so screens and session code read and write them
 * without knowing the storage keys; the implementation decides where each value lives. Besides the
 * properties, the set and save functions and the second property group below offer further ways to
 * write or read some of these values, so one stored value can be reachable through more than one
 * member.
 */
package api

import android.content.SharedPreferences
import app.config2.AccountType
import app.config2.AppFeature
import app.config2.ServiceEnvironment
import app.config2.UtilityCompany

/**
 * The app's stored settings: session tokens and their expiries, the stored sign-in, the fetched
 * feature flags and the small UI memories. PreferencesStore keeps them in shared preferences.
 */
interface PreferenceStore {
    var hasPrompted: Boolean
    var isBiometricsEnabled: Boolean
    var customerIdentifier: String
    var accountType: AccountType
    var storedUsername: String
    /**
     * Nullable, unlike storedUsername and most other strings, so an absent session token can be
     * told apart.
     */
    var authToken: String?
    var authTokenExpiration: Long
    /**
     * Nullable for the same reason; its expiry is a separate Long.
     */
    var refreshToken: String?
    var refreshTokenExpiration: Long
    var cipherIV: String
    var storedPassword: String
    var acceptedTerms: Boolean
    var homeEditTutorialVersion: String
    var homeCardOrder: String
    var lastPhoneNumberUpdatePrompt: Long
    var useCelsius: Boolean
    var etrTitle: String
    var etrBody: String
    var etrCause: String
    var etrTime: String
    var lastRatingPromptTime: Long
    /** When the promo card was last shown; 0 = never. */
    var lastPromoShownTime: Long
    var isNotificationsEnabled: Boolean
    var numRatingPromptTriggers: Int
    var projectPrefix: AppFeature
    var serviceEnvironment: ServiceEnvironment
    var lastFetchedFeatures: Long
    var outageMapURL: String
    var streetlightMapURL: String
    var billingVideoURL: String
    var hasDefaultAccount: Boolean
    var hasForgotPasswordLink: Boolean
    var paymentProgramAds: Boolean
    var hasAzureAuthentication: Boolean
    var isPkceAuthentication: Boolean
    var hasAgentisWidgets: Boolean
    var hasAuthenticatedISUM: Boolean
    var hasUnauthenticatedISUM: Boolean
    var hasAssistanceEnrollment: Boolean
    var isLowPaymentAllowed: Boolean
    var hasAssistanceFinder: Boolean
    var isAgentisElectricUsageWidget: Boolean
    var isAgentisGasUsageWidget: Boolean
    var isAgentisElectricCompareBillsWidget: Boolean
    var isAgentisGasCompareBillsWidget: Boolean
    var isAgentisElectricTipsWidget: Boolean
    var isAgentisGasTipsWidget: Boolean
    var isAgentisProjectedUsageWidget: Boolean

    /** The general (non-secure) preferences file. */
    val preferences: SharedPreferences

    // The same values under the names the session code and the screens read them by.
    var token: String?
    var tokenExpiry: Long
    var sessionExpiry: Long
    var userId: String?
    var username: String
    var password: String
    /**
     * Read-only, unlike username and password, so this interface gives no way to write it
     * directly.
     */
    val storedCredential: String
    /**
     * Read-only here; nothing in this interface writes the utility company.
     */
    val opCo: UtilityCompany
    var environment: ServiceEnvironment
    val feature: AppFeature
    val appFeature: AppFeature
    val loginRequest: AppFeature
    val deviceContext: AccountType

    /**
     * The only writer declared for loginRequest, which is a read-only val.
     */
    fun saveLoginRequest(feature: AppFeature)
    fun getCipherIv(): String
    fun saveCipherIv(iv: String)
    fun isBiometricLoginEnabled(): Boolean
    fun setBiometricLoginEnabled(enabled: Boolean)
    /**
     * A getter and setter pair for a value that has no matching property among those above.
     */
    fun isRememberDisabled(): Boolean
    fun setRememberDisabled(disabled: Boolean)
    fun setTermsAccepted(accepted: Boolean)
    fun setHomeEditVersion(version: String)
    fun setLastPhonePromptTime(time: Long)
    fun setPhoneNumber(etrTime: String)
    fun setLastLocale(etrCause: String)
    fun setLastError(etrTitle: String)
    fun setEmailAddress(etrBody: String)
    fun setLookupAccountNumber(value: String)
    fun setLookupPhoneNumber(value: String)
    fun setLookupAddress(value: String)
    fun setLookupZipCode(value: String)
}
