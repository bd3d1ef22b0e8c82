/*
 * Serves the signed-out endpoints behind UnauthenticatedApi: each method builds a body from its
 * arguments, enqueues one call (with the flavor's opco where the endpoint takes one) and posts a
 * Result to the callback through MainThreadPoster. Sign-in runs through requestToken, which picks
 * one of two token endpoints and stores the access token, expiries, user id and refresh token
 * before it hands the token on. isLoggedIn reads only NetworkManager's token, so sign-in,
 * signInWithToken and logout decide what it reports. Several methods put their arguments under
 * request keys unlike their parameter names, so the body built in each method defines what is
 * sent.
 */
package account.service

import analytics.AuthConfigKt
import analytics.FeatureFlags
import api.Credentials
import api.NetworkException
import api.ResponseCallback
import api.ResponseCallback.MainThreadPoster
import api.Result
import api.UnauthenticatedApi
import app.config2.AccountType
import app.config2.AppConfig
import app.di.BuildSettings
import app.model.Meter
import app.model.Note
import app.model.Profile
import app.model.ProfileStatus
import app.model.Settings
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.FeatureFlagsEntity
import com.draratix.mobile.service.entity.ProfileStatusEntity
import com.draratix.mobile.service.entity.TokenEntity
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity
import com.draratix.mobile.service.mapping.AuthenticationEntityMappers
import java.time.LocalDate

/**
 * The signed-out calls (the ServiceLocator's settingsStore): configuration, sign-in and account
 * recovery, each sent to its AccountServiceApi or token endpoint and answered on the main thread.
 */
class SettingsStore : UnauthenticatedApi {

    /**
     * Looked up on each use, like the getters in Authenticator.
     */
    private val api: AccountServiceApi get() = NetworkManager.INSTANCE.accountApi
    private val opco: String get() = BuildSettings.flavor.abbreviation
    private val mappers get() = AuthenticationEntityMappers.getInstance()

    override fun getDeviceContext(): AccountType = DraratixMobileApplication.api.deviceContext

    /**
     * Only the presence of a token counts; its expiry is not checked here.
     */
    override fun isLoggedIn(): Boolean = NetworkManager.INSTANCE.token != null

    override fun isGuest(): Boolean = !isLoggedIn()

    override fun getAppId(): String = AuthConfigKt.clientId(AppConfig)

    /** The maintenance switches. */
    override fun getSettings(callback: ResponseCallback<Settings>) {
        api.getMaintenanceConfig(opco).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapMaintenance(response?.data), error))
        }
    }

    /** The lowest app version the service still serves. */
    override fun getAppConfig(callback: ResponseCallback<Note>) {
        api.getMinimumVersion(opco).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapMinimumVersion(response?.data), error))
        }
    }

    override fun getFeatureFlags(callback: ResponseCallback<FeatureFlagsEntity>) {
        api.getFeatureFlags(opco).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    /** Accounts found by phone number and account number or other identifier. */
    override fun searchAddresses(query: String, locale: String, callback: ResponseCallback<List<Profile>>) {
        // query is sent as phone and locale as identifier.
        api.lookupAccounts(opco, mapOf("phone" to query, "identifier" to locale)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data?.let { mappers.mapAccountLookups(it) }, error))
        }
    }

    /** Accounts found by phone number and SSN or PIN. */
    override fun lookupUnauthAccount(phoneNumber: String, ssnNumber: String, validateAddress: Boolean,
                                     callback: ResponseCallback<List<UnauthAccountLookupResponseEntity>>) {
        // The map is typed Any so that the Boolean validateAddress can sit beside the strings.
        val body = mapOf<String, Any>("phone" to phoneNumber, "identifier" to ssnNumber, "validateAddress" to validateAddress)
        api.lookupUnauthAccounts(opco, body).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun resetPassword(email: String, newPassword: String, confirmPassword: String, callback: ResponseCallback<Boolean>) {
        // Unlike Authenticator.changePasswordForUser, no current password is sent, and the
        // confirmation comes from the caller instead of being copied from the new password.
        val body = mapOf("username" to email, "password" to newPassword, "confirm_password" to confirmPassword)
        api.changeAnonPassword(opco, body).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    /** Masked usernames of the accounts matching the phone number and the account number. */
    override fun getSubscriptions(premiseId: String, address: String, callback: ResponseCallback<List<Meter>>) {
        // premiseId is sent as phone and address as account_number.
        recoverUsernames(mapOf("phone" to premiseId, "account_number" to address), callback)
    }

    /** The identifier or the account number can be absent (the account-number step sends no identifier): left out. */
    override fun getSubscriptionsByKey(key: String?, premiseId: String?, address: String?, callback: ResponseCallback<List<Meter>>) {
        val body = mapOf("phone" to key, "identifier" to premiseId, "account_number" to address)
        // Null entries are removed before the non-null map is made. Example: key 5551234,
        // premiseId null and address 987 send only phone and account_number.
        recoverUsernames(body.filterValues { it != null }.mapValues { it.value!! }, callback)
    }

    /**
     * Shared by both getSubscriptions variants; the masked usernames are mapped to Meter items.
     */
    private fun recoverUsernames(body: Map<String, String>, callback: ResponseCallback<List<Meter>>) {
        api.lookupMaskedUsernames(opco, body).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data?.let { mappers.mapMaskedUsernames(it) }, error))
        }
    }

    /** Answers a security question to have the username of one masked account sent. */
    override fun registerDevice(pushToken: String, platform: String?, deviceId: Int, model: String, osVersion: String,
                                callback: ResponseCallback<String>) {
        // Arguments map to keys as follows: pushToken is sent as phone, deviceId as the
        // question_id string, model as question_response and osVersion as masked_account.
        val body = mutableMapOf("phone" to pushToken, "question_id" to deviceId.toString(),
            "question_response" to model, "masked_account" to osVersion)
        // identifier is added only when given, so a null platform leaves the key out rather than
        // sending null.
        if (platform != null) body["identifier"] = platform
        api.recoverUsername(opco, body).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun getAvailableDates(premiseId: String, callback: ResponseCallback<List<LocalDate>>) {
        // Dates are read straight from results, unlike Authenticator.getAvailableDates, which maps
        // them through mapWorkdays.
        api.getWorkdays(opco, mapOf("premise_id" to premiseId)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data?.results?.map { it.date }, error))
        }
    }

    override fun getToken(premiseId: String, callback: ResponseCallback<String>) {
        // The key is premiseNumber, and the data is posted unmapped.
        api.getEncryptionKey(mapOf("premiseNumber" to premiseId)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    /** True when no profile uses the address yet. */
    override fun validateEmail(email: String, callback: ResponseCallback<Boolean>) {
        api.checkDuplicateRegistration(opco, mapOf("username" to email)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    override fun verifyAccount(accountId: String, token: String, callback: ResponseCallback<Boolean>) {
        api.updateRegistrationConfirmation(opco, mapOf("username" to accountId, "guid" to token)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun getCustomerByPhone(phone: String, callback: ResponseCallback<ProfileStatus>) {
        // Signs in with the phone number as username and an empty password, through getCustomer.
        getCustomer(Credentials.forPassword(phone, ""), callback)
    }

    /** Signs in: a token for the credentials, kept by NetworkManager for the signed-in calls. */
    override fun getCustomer(credentials: Credentials, callback: ResponseCallback<ProfileStatus>) {
        // status stays null on failure. On success, tempPassword is true only when the parsed
        // token lists a status named tempPassword with value true; a token that parse returns null
        // for gives false through orEmpty.
        requestToken(credentials) { token, error ->
            val status = token?.let { ProfileStatus(accountType = DraratixMobileApplication.api.deviceContext,
                isTempPassword = ProfileStatusEntity.parse(it.token)?.statuses.orEmpty().any { s -> s.name == "tempPassword" && s.value == true }) }
            MainThreadPoster.post(callback, Result.create(status, error))
        }
    }

    override fun signInWithToken(idToken: String, callback: ResponseCallback<ProfileStatus>) {
        // Takes the token as given: no expiry, session expiry, user id or refresh token is stored,
        // and the status carries no temporary-password check.
        NetworkManager.INSTANCE.setToken(idToken)
        MainThreadPoster.post(callback, Result.create(ProfileStatus(accountType = DraratixMobileApplication.api.deviceContext), null))
    }

    override fun login(credentials: Credentials, callback: ResponseCallback<Boolean>) {
        // Posts true only when requestToken delivered a token, which also means the token was
        // stored.
        requestToken(credentials) { token, error ->
            MainThreadPoster.post(callback, Result.create(token != null, error))
        }
    }

    /** A null callback is allowed: the session is cleared either way. */
    override fun logout(callback: ResponseCallback<Boolean>?) {
        // The session is cleared synchronously before the callback is posted, so isLoggedIn is
        // already false when the callback runs.
        NetworkManager.INSTANCE.clearSession()
        MainThreadPoster.post(callback, Result.create(true, null))
    }

    private fun requestToken(credentials: Credentials, then: (TokenEntity?, NetworkException?) -> Unit) {
        // Grant choice: an authorization code always uses authAzureApi with the authorization_code
        // grant and the code verifier (empty if absent). Without a code, the
        // hasAzureAuthentication flag selects authAzureApi with the password grant and the openid
        // offline_access scope; otherwise authApi gets a plain password grant.
        val call = if (FeatureFlags.INSTANCE.hasAzureAuthentication || credentials.authorizationCode != null) {
            val params = if (credentials.authorizationCode != null) {
                mapOf("grant_type" to "authorization_code", "code" to credentials.authorizationCode,
                    "code_verifier" to (credentials.codeVerifier ?: ""), "client_id" to AuthConfigKt.authClientId(AppConfig))
            } else {
                // A missing username or password is sent as an empty string rather than omitted.
                mapOf("grant_type" to "password", "username" to (credentials.username ?: ""),
                    "password" to (credentials.password ?: ""), "client_id" to AuthConfigKt.authClientId(AppConfig),
                    "scope" to "openid offline_access")
            }
            // The tenant and sign-in policy come from AppConfig.
            NetworkManager.INSTANCE.authAzureApi.requestTokenCall(AuthConfigKt.tenantName(AppConfig), AuthConfigKt.signInPolicy(AppConfig), params)
        } else {
            NetworkManager.INSTANCE.authApi.requestTokenCall(mapOf("username" to (credentials.username ?: ""),
                "password" to (credentials.password ?: ""), "grant_type" to "password"))
        }
        call.enqueue { token, error ->
            val access = token?.access_token ?: token?.token
            // Everything is stored before then runs, so the continuation already sees a signed-in
            // NetworkManager; a response without any access token counts as a failure.
            if (token != null && access != null) {
                NetworkManager.INSTANCE.setToken(access)
                NetworkManager.INSTANCE.setTokenExpiry(token.expiresIn)
                NetworkManager.INSTANCE.setSessionExpiry(token.refreshTokenExpiresIn)
                NetworkManager.INSTANCE.setUserId(credentials.username)
                DraratixMobileApplication.api.refreshToken = token.refreshToken
                then(token, null)
            } else {
                // A transport error wins. Otherwise the error is built from the response's
                // errorCode and error, both null when no response came.
                then(null, error ?: NetworkException(token?.errorCode, token?.error))
            }
        }
    }
}
