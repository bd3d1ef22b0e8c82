/*
 * Persists app settings and session data in two SharedPreferences files, using Kotlin property
 * delegates, and exposes them through the PreferenceStore interface. Each delegate class wraps one
 * file and one PrefKey. It reads with a typed getter and a default on every access, and writes
 * through an edit block. General settings, feature flags and lookup fields go to the general file.
 * Tokens, their expirations, the cipher IV and the stored password go to the second file. The
 * interface members at the end forward to those delegated properties, so this class keeps no
 * copies of its own beyond what SharedPreferences holds.
 */
package com.draratix.mobile.service

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import api.PreferenceStore
import app.di.BuildSettings
import com.draratix.mobile.service.PreferencesStore.PrefKey.*
import app.config2.AccountType
import app.config2.AppFeature
import app.config2.UtilityCompany
import app.config2.ServiceEnvironment
import kotlin.reflect.KProperty

// Preference-backed implementation of PreferenceStore. General settings live in the shared
// preferences file; tokens and stored credentials live in the secure preferences file.
class PreferencesStore(context: Context) : PreferenceStore {

    /**
     * Must stay declared above the delegates. They are built during construction and read the
     * preferences getter, which returns this field, so moving it below them would hand the
     * general-file delegates an uninitialized value.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Second file, opened with the same private mode; only delegates given securePreferences read
     * or write it.
     */
    private val securePreferences: SharedPreferences =
        context.getSharedPreferences(SECURE_PREFS_NAME, Context.MODE_PRIVATE)

    // 1 - property delegate definitions to physical storage,
    //     all enumerated in one place so we can see it
    //--------------------------------------------------------------------

    override var hasPrompted      by BooleanPref(preferences, HAS_BIO_PROMPT_OCCURRED)
    /**
     * Delegates hit storage on every access, so two reads of the same property can differ if the
     * file was written in between.
     */
    override var isBiometricsEnabled by BooleanPref(preferences, IS_FINGERPRINT_ENABLED)
    /**
     * Non-null string: an absent identifier reads as "", and userId below returns that ""
     * unchanged.
     */
    override var customerIdentifier    by StringPref(preferences, CUSTOMER_IDENTIFIER)
    /**
     * Stored as the constant's name; reads as Residential when nothing, or a name matching no
     * constant, is stored.
     */
    override var accountType         by EnumPref(preferences, ACCOUNT_TYPE, AccountType.Residential, AccountType::class.java)

    override var storedUsername       by StringPref(preferences, STORED_USERNAME)
    /**
     * Nullable so that assigning null removes the entry, after which reads return the null default
     * again.
     */
    override var authToken      by NullableStringPref(securePreferences, AUTH_TOKEN, null)
    /**
     * Reads 0 until an expiration has been written; tokenExpiry below forwards to this value.
     */
    override var authTokenExpiration        by LongPref(securePreferences, AUTH_TOKEN_EXP, 0L)
    override var refreshToken        by NullableStringPref(securePreferences, REFRESH_TOKEN, null)
    override var refreshTokenExpiration      by LongPref(securePreferences, REFRESH_TOKEN_EXP, 0L)
    /**
     * Reads "" until saveCipherIv has stored a value, so getCipherIv also returns "" on a fresh
     * install.
     */
    override var cipherIV          by StringPref(securePreferences, CIPHER_IV)
    override var storedPassword       by StringPref(securePreferences, STORED_PASSWORD)

    override var acceptedTerms       by BooleanPref(preferences, ACCEPTED_TERMS)
    /**
     * A device that never stored a version reads "0.0.0".
     */
    override var homeEditTutorialVersion    by StringPref(preferences, HOME_EDIT_SEEN_TUTORIAL, "0.0.0")
    override var homeCardOrder          by StringPref(preferences, HOME_EDIT_CARD_ORDER)
    override var lastPhoneNumberUpdatePrompt by LongPref(preferences, LAST_PHONE_NUMBER_UPDATE_PROMPT, 0L) // last time we prompted the user
    /**
     * Stored under PEAK_REWARDS_CELSIUS and reads false when absent.
     */
    override var useCelsius by BooleanPref(preferences, PEAK_REWARDS_CELSIUS)

    override var etrTitle    by StringPref(preferences, ETR_TITLE, "")
    override var etrBody     by StringPref(preferences, ETR_BODY, "")
    override var etrCause    by StringPref(preferences, ETR_CAUSE, "")
    override var etrTime   by StringPref(preferences, ETR_TIME, "")

    override var lastRatingPromptTime    by LongPref(preferences, LAST_FEEDBACK_OFFER_TIME, 0L)
    /**
     * Reads 0 when absent; a read followed by an assignment is two separate storage operations,
     * not one atomic increment.
     */
    override var numRatingPromptTriggers by IntPref(preferences, NUM_TRIGGERS, 0)

    override var projectPrefix  by EnumPref(preferences, PROJECT_PREFIX, AppFeature.NONE, AppFeature::class.java)
    /**
     * The default is taken from BuildSettings once, when this delegate is built, and is returned
     * whenever no valid environment name is stored.
     */
    override var serviceEnvironment   by EnumPref(preferences, SERVICE_ENVIRONMENT, BuildSettings.environment, ServiceEnvironment::class.java)
    /**
     * Time values here are raw Long values that read 0 when absent; no unit conversion happens in
     * this class.
     */
    override var lastFetchedFeatures       by LongPref(preferences, LAST_FETCHED_FEATURES, 0L)
    override var lastPromoShownTime        by LongPref(preferences, LAST_PROMO_SHOWN_TIME, 0L)
    /**
     * The only Boolean delegate whose absent value reads as true; every other one defaults to
     * false.
     */
    override var isNotificationsEnabled    by BooleanPref(preferences, NOTIFICATIONS_ENABLED, true)
    override var outageMapURL           by StringPref(preferences, OUTAGE_MAP_URL, "")
    override var streetlightMapURL       by StringPref(preferences, STREETLIGHT_MAP_URL, "")
    override var billingVideoURL         by StringPref(preferences, BILLING_VIDEO_URL, "")

    override var hasDefaultAccount       by BooleanPref(preferences, HAS_DEFAULT_ACCOUNT, false)
    override var hasForgotPasswordLink      by BooleanPref(preferences, HAS_FORGOT_PASSWORD_LINK, false)
    override var paymentProgramAds  by BooleanPref(preferences, PAYMENT_PROGRAM_ADS, false)
    override var hasAzureAuthentication  by BooleanPref(preferences, AZURE_AUTHENTIXATION, false)
    override var isPkceAuthentication by BooleanPref(preferences, IS_PKCE_AUTHENTICATION, false)
    override var hasAgentisWidgets      by BooleanPref(preferences, AGENTIS_WIDGETS, false)
    override var hasAuthenticatedISUM      by BooleanPref(preferences, AUTHENTICATED_ISUM, false)
    override var hasUnauthenticatedISUM    by BooleanPref(preferences, UNAUTHENTICATED_ISUM, false)
    override var hasAssistanceEnrollment    by BooleanPref(preferences, HAS_ASSISTANCE_ENROLLMENT, false)
    override var isLowPaymentAllowed by BooleanPref(preferences, IS_LOW_PAYMENT_ALLOWED, false)
    override var hasAssistanceFinder     by BooleanPref(preferences, HAS_ASSISTANCE_FINDER, false)
    override var isAgentisElectricUsageWidget by BooleanPref(preferences, AGENTIS_ELECTRIC_USAGE_WIDGET, false)
    override var isAgentisGasUsageWidget by BooleanPref(preferences, AGENTIS_GAS_USAGE_WIDGET, false)
    override var isAgentisElectricCompareBillsWidget by BooleanPref(preferences, AGENTIS_ELECTRIC_COMPARE_WIDGET, false)
    override var isAgentisGasCompareBillsWidget by BooleanPref(preferences, AGENTIS_GAS_COMPARE_WIDGET, false)
    override var isAgentisElectricTipsWidget by BooleanPref(preferences, AGENTIS_ELECTRIC_TIPS_WIDGET, false)
    override var isAgentisGasTipsWidget by BooleanPref(preferences, AGENTIS_GAS_TIPS_WIDGET, false)
    override var isAgentisProjectedUsageWidget by BooleanPref(preferences, AGENTIS_PROJECTED_USAGE_WIDGET, false)

    /**
     * Private; reached only through isRememberDisabled and setRememberDisabled.
     */
    private var rememberDisabledPref by BooleanPref(preferences, REMEMBER_DISABLED, false)
    /**
     * These four lookup fields are private and are assigned only through the setLookup setters at
     * the end.
     */
    private var lookupAccountNumberPref by StringPref(preferences, LOOKUP_ACCOUNT_NUMBER)
    private var lookupPhoneNumberPref by StringPref(preferences, LOOKUP_PHONE_NUMBER)
    private var lookupAddressPref by StringPref(preferences, LOOKUP_ADDRESS)
    private var lookupZipCodePref by StringPref(preferences, LOOKUP_ZIP_CODE)

    // Preference keys; each value is stored under the constant's name.
    enum class PrefKey {
        // The storage key is each constant's name, so renaming a constant makes its old entry read
        // as missing and return the default; reordering constants has no effect.
        HAS_BIO_PROMPT_OCCURRED,
        IS_FINGERPRINT_ENABLED,
        CUSTOMER_IDENTIFIER,
        ACCOUNT_TYPE,

        STORED_USERNAME,
        AUTH_TOKEN,
        AUTH_TOKEN_EXP,
        REFRESH_TOKEN,
        REFRESH_TOKEN_EXP,
        CIPHER_IV,
        STORED_PASSWORD,

        ETR_TITLE,
        ETR_BODY,
        ETR_TIME,
        ETR_CAUSE,
        UPDATE_REFRESH,

        ACCEPTED_TERMS,
        HOME_EDIT_SEEN_TUTORIAL,
        HOME_EDIT_CARD_ORDER,
        LAST_PHONE_NUMBER_UPDATE_PROMPT,
        PEAK_REWARDS_CELSIUS,
        LAST_FEEDBACK_OFFER_TIME,
        NUM_TRIGGERS,

        PROJECT_PREFIX,
        SERVICE_ENVIRONMENT,

        LAST_FETCHED_FEATURES,

        OUTAGE_MAP_URL,
        STREETLIGHT_MAP_URL,
        BILLING_VIDEO_URL,

        HAS_DEFAULT_ACCOUNT,
        HAS_FORGOT_PASSWORD_LINK,
        PAYMENT_PROGRAM_ADS,
        AZURE_AUTHENTIXATION,
        IS_PKCE_AUTHENTICATION,
        AGENTIS_WIDGETS,
        AUTHENTICATED_ISUM,
        UNAUTHENTICATED_ISUM,
        HAS_ASSISTANCE_ENROLLMENT,
        IS_LOW_PAYMENT_ALLOWED,
        HAS_ASSISTANCE_FINDER,
        AGENTIS_ELECTRIC_USAGE_WIDGET,
        AGENTIS_GAS_USAGE_WIDGET,
        AGENTIS_ELECTRIC_COMPARE_WIDGET,
        AGENTIS_GAS_COMPARE_WIDGET,
        AGENTIS_ELECTRIC_TIPS_WIDGET,
        AGENTIS_GAS_TIPS_WIDGET,
        AGENTIS_PROJECTED_USAGE_WIDGET,

        REMEMBER_DISABLED,
        LOOKUP_ACCOUNT_NUMBER,
        LOOKUP_PHONE_NUMBER,
        LOOKUP_ADDRESS,
        LOOKUP_ZIP_CODE,
        LAST_PROMO_SHOWN_TIME,
        NOTIFICATIONS_ENABLED

    }

    companion object {
        /**
         * Changing either file name opens a new, empty file, so every value stored there would
         * read as its default.
         */
        private const val SHARED_PREFS_NAME = "com.draratix.mobile.SHARED_PREFS"
        private const val SECURE_PREFS_NAME = "com.draratix.mobile.SECURE_PREFS"
    }


    /**
     * Non-null string preference; a missing value reads as the default.
     */
    private class StringPref(private val preferences: SharedPreferences, private val key: PrefKey, private val defaultValue: String = "") {
        /**
         * getString returns the default when the key is absent, and the elvis only satisfies the
         * non-null return type. A key holding a non-string value makes getString throw
         * ClassCastException.
         */
        operator fun getValue(thisRef: Any, property: KProperty<*>): String {
            return this.preferences.getString(this.key.name, this.defaultValue) ?: ""
        }

        /**
         * The androidx edit block applies the change, which is visible in memory at once and
         * written to disk asynchronously.
         */
        operator fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            this.preferences.edit {
                putString(this@StringPref.key.name, value)
            }
        }
    }

    /**
     * Nullable pref
     */
    private class NullableStringPref(private val preferences: SharedPreferences, private val key: PrefKey, private val defaultValue: String?) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
            // Returns defaultValue, null for both uses here, when the key is absent.
            return this.preferences.getString(this.key.name, this.defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // Passing null to putString removes the key, per the SharedPreferences contract.
            this.preferences.edit {
                putString(this@NullableStringPref.key.name, value)
            }
        }
    }

    /**
     * Boolean preference.
     */
    private class BooleanPref(private val preferences: SharedPreferences, private val key: PrefKey, private val defaultValue: Boolean = false) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            // A missing key yields defaultValue; a key stored with another type throws
            // ClassCastException, as with strings.
            return this.preferences.getBoolean(this.key.name, this.defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            this.preferences.edit {
                putBoolean(this@BooleanPref.key.name, value)
            }
        }
    }

    /**
     * Int preference.
     */
    private class IntPref(private val preferences: SharedPreferences, private val key: PrefKey, private val defaultValue: Int) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): Int {
            return this.preferences.getInt(this.key.name, this.defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            this.preferences.edit {
                putInt(this@IntPref.key.name, value)
            }
        }
    }

    /**
     * Long preference.
     * 64 bit number
     */
    private class LongPref(private val preferences: SharedPreferences, private val key: PrefKey, private val defaultValue: Long) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): Long {
            return this.preferences.getLong(this.key.name, this.defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            this.preferences.edit {
                putLong(this@LongPref.key.name, value)
            }
        }
    }

    // Enum stored by constant name; an unknown or missing name reads as the default.
    private class EnumPref<E:Enum<E>>(private val preferences: SharedPreferences, private val key: PrefKey, private val defaultValue: E, private val enumClass: Class<E>) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): E {
            // Matches the stored name against the constants of enumClass, calling getString once
            // per constant checked. For example, a stored "Residential" for AccountType returns
            // that constant. A missing key reads as "", which matches no constant, so defaultValue
            // is returned.
            return enumClass.enumConstants?.find {
                it.name == this.preferences.getString(key.name, "")
            } ?: defaultValue
        }
        operator fun setValue(thisRef: Any, property: KProperty<*>, value: E) {
            this.preferences.edit{
                // Writes the name, not the ordinal, so adding or reordering constants keeps stored
                // values readable.
                putString(key.name, value.name)
            }
        }
    }


    //2 - PreferenceStore interface implementation
    // ------------------------------------------------------

    /**
     * The general (non-secure) preferences file.
     */
    override val preferences: SharedPreferences
        get() = this.sharedPreferences

    // The session code and the screens read these values under these names.
    override var token: String?
        get() = authToken
        set(value) { authToken = value }
    /**
     * Alias of authTokenExpiration, held in the secure file.
     */
    override var tokenExpiry: Long
        get() = authTokenExpiration
        set(value) { authTokenExpiration = value }
    /**
     * Session expiry is the refresh token's expiration, not the access token's.
     */
    override var sessionExpiry: Long
        get() = refreshTokenExpiration
        set(value) { refreshTokenExpiration = value }
    /**
     * A null assignment is stored as "", so reading back after userId = null returns "" rather
     * than null.
     */
    override var userId: String?
        get() = customerIdentifier
        set(value) { customerIdentifier = value ?: "" }
    override var username: String
        get() = storedUsername
        set(value) { storedUsername = value }
    override var password: String
        get() = storedPassword
        set(value) { storedPassword = value }
    /**
     * Same stored password that the password property reads and writes.
     */
    override val storedCredential: String
        get() = storedPassword
    /**
     * Not stored: always taken from BuildSettings.flavor, so it cannot be changed through this
     * store.
     */
    override val opCo: UtilityCompany
        get() = BuildSettings.flavor
    /**
     * Setting this persists the constant's name; until then the BuildSettings environment is
     * returned.
     */
    override var environment: ServiceEnvironment
        get() = serviceEnvironment
        set(value) { serviceEnvironment = value }
    /**
     * feature, appFeature and loginRequest all return the projectPrefix value, which
     * saveLoginRequest writes.
     */
    override val feature: AppFeature
        get() = projectPrefix
    override val appFeature: AppFeature
        get() = projectPrefix
    override val loginRequest: AppFeature
        get() = projectPrefix
    /**
     * Read-only here; only the accountType property writes the stored value.
     */
    override val deviceContext: AccountType
        get() = accountType

    override fun saveLoginRequest(feature: AppFeature) { projectPrefix = feature }
    override fun getCipherIv(): String = cipherIV
    override fun saveCipherIv(iv: String) { cipherIV = iv }
    /**
     * Both biometric accessors share the IS_FINGERPRINT_ENABLED entry with isBiometricsEnabled.
     */
    override fun isBiometricLoginEnabled(): Boolean = isBiometricsEnabled
    override fun setBiometricLoginEnabled(enabled: Boolean) { isBiometricsEnabled = enabled }
    override fun isRememberDisabled(): Boolean = rememberDisabledPref
    override fun setRememberDisabled(disabled: Boolean) { rememberDisabledPref = disabled }
    /**
     * These three setters write the general file; their values are read back through the delegated
     * properties above.
     */
    override fun setTermsAccepted(accepted: Boolean) { acceptedTerms = accepted }
    override fun setHomeEditVersion(version: String) { homeEditTutorialVersion = version }
    override fun setLastPhonePromptTime(time: Long) { lastPhoneNumberUpdatePrompt = time }
    /**
     * Each of these four setters writes the ETR entry matching its parameter name: time, cause,
     * title and body.
     */
    override fun setPhoneNumber(etrTime: String) { this.etrTime = etrTime }
    override fun setLastLocale(etrCause: String) { this.etrCause = etrCause }
    override fun setLastError(etrTitle: String) { this.etrTitle = etrTitle }
    override fun setEmailAddress(etrBody: String) { this.etrBody = etrBody }
    /**
     * Each lookup setter overwrites its field; an empty string is stored as is rather than
     * removing the entry.
     */
    override fun setLookupAccountNumber(value: String) { lookupAccountNumberPref = value }
    override fun setLookupPhoneNumber(value: String) { lookupPhoneNumberPref = value }
    override fun setLookupAddress(value: String) { lookupAddressPref = value }
    override fun setLookupZipCode(value: String) { lookupZipCodePref = value }
}
