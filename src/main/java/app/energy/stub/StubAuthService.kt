/*
 * Answers the unauthenticated API calls with fixed data, acting as a guest who is never logged in.
 * Most methods pass a canned value to respond, which pairs it with a simulated NetworkException
 * when simulateError was set at construction. registerDevice and searchAddresses pick success or
 * failure from their input. On failure they build the error Result themselves with a null payload,
 * so simulateError does not change those failures. getSettings hands back the Settings instance
 * given to the constructor.
 */
package app.energy.stub

import api.Credentials
import api.NetworkException
import api.ResponseCallback
import api.Result
import api.UnauthenticatedApi
import app.config2.AccountType
import app.model.Profile
import app.model.ProfileStatus
import app.model.Meter
import app.model.Note
import app.model.Settings
import com.draratix.mobile.service.entity.FeatureFlagsEntity
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity
import java.time.LocalDate

open class StubAuthService(
    private val simulateError: Boolean = false,
    private val mMaintenanceResponse: Settings = Settings()
) : UnauthenticatedApi {

    private var accountType: AccountType = AccountType.Residential
    private var appIdentifier: String = ""

    override fun isGuest(): Boolean = true

    override fun login(
        authorization: Credentials, 
        callback: ResponseCallback<Boolean>?
    ) {
        respond(callback, true)
    }

    override fun verifyAccount(
        currentPassword: String, 
        newPassword: String, 
        callback: ResponseCallback<Boolean?>?
    ) {
        respond(callback, true)
    }

    override fun logout(callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    override fun registerDevice(
        deviceId: String?, 
        identifier: String, 
        deviceType: Int, 
        appName: String?, 
        userToken: String?, 
        callback: ResponseCallback<String?>?
    ) {
        // Only appName "draratix", in any letter case, succeeds. A null appName fails too, because
        // Kotlin's String?.equals returns false when the receiver is null and the other string is
        // not. The success value is a fixed email-style string.
        if (appName.equals("draratix", ignoreCase = true)) {
            respond(callback, "username@email.com")
        } else {
            // Create an API exception for Incorrect Response
            val responseException = NetworkException("ERROR", "Incorrect response")

            // Calls back directly rather than through respond, so this error is sent whether or
            // not simulateError is set.
            callback?.onResponse(Result.create(null, responseException))
        }
    }

    override fun resetPassword(
        username: String, 
        currentPassword: String,
        newPassword: String, 
        callback: ResponseCallback<Boolean?>?
    ) {
        respond(callback, true)
    }

    override fun getToken(
        accountNumber: String, 
        callback: ResponseCallback<String>?
    ) {
        // The same token is returned for every account number.
        val token = "1234-5678-9012"
        respond(callback, token)
    }

    override fun validateEmail(
        username: String, 
        callback: ResponseCallback<Boolean?>?
    ) {
        respond(callback, true)
    }

    override fun getAvailableDates(
        premiseNumber: String, 
        callback: ResponseCallback<List<LocalDate>?>?
    ) {
        // Today, the next day and three days out; the day after tomorrow is skipped.
        val result: List<LocalDate> = listOf(
            LocalDate.now(),
            LocalDate.now().plusDays(1),
            LocalDate.now().plusDays(3)
        )
        respond(callback, result)
    }

    override fun lookupUnauthAccount(
        phoneNumber: String, 
        ssnNumber: String, 
        preFilled: Boolean, 
        callback: ResponseCallback<List<UnauthAccountLookupResponseEntity>?>?
    ) {
        // Always an empty result list, whatever the lookup fields are.
        val result = ArrayList<UnauthAccountLookupResponseEntity>()
        respond(callback, result)
    }

    override fun searchAddresses(
        search: String?, 
        zip: String?, 
        callback: ResponseCallback<List<Profile?>?>?
    ) {
        val accountOne = Profile()
        accountOne.lastName = "1234567890"
        accountOne.street = "1268"
        accountOne.zipCode = "12B"
        val addresses = ArrayList<Profile>()
        // The zip picks the case: "0000" gives an error with no payload, "1111" gives one profile,
        // and anything else, null included, gives three. For example, zip "1234" fails both equals
        // checks and yields accountOne, accountTwo and accountThree. The error branch calls back
        // directly, bypassing respond.
        if (zip.equals("0000", ignoreCase = true)) {

            // Create an API exception for No Account
            val responseException = NetworkException("ERROR","No account found.")
            callback?.onResponse(Result.create(null, responseException))
        } else {
            addresses.add(accountOne)
            if (!zip.equals("1111", ignoreCase = true)) {
                val accountTwo = Profile()
                accountTwo.lastName = "9876543210"
                accountTwo.street = "6789"
                accountTwo.zipCode = "99A"
                addresses.add(accountTwo)
                val accountThree = Profile()
                accountThree.lastName = "2647293746"
                // accountThree gets no zipCode, unlike the other two.
                accountThree.street = "999"
                addresses.add(accountThree)
            }
            respond(callback, addresses)
        }
    }

    override fun getSubscriptions(
        phoneNumber: String?, 
        accountNumber: String?, 
        callback: ResponseCallback<List<Meter>>?
    ) {
        // getSubscriptions and getSubscriptionsByKey build the same single record and ignore their
        // arguments.
        val subscription = Meter()
        subscription.type = "u**********e@email.com"
        subscription.model = "What is your mother's maiden name?"
        subscription.channels = 1
        val subscriptions = listOf(subscription)
        respond(callback, subscriptions)
    }

    override fun getSubscriptionsByKey(
        phoneNumber: String?, 
        accountNumber: String?, 
        utilityCompanyName: String?, 
        callback: ResponseCallback<List<Meter>>?
    ) {
        val subscription = Meter()
        subscription.type = "u**********e@email.com"
        subscription.model = "What is your mother's maiden name?"
        subscription.channels = 1
        val subscriptions = listOf(subscription)
        respond(callback, subscriptions)
    }

    override fun getCustomer(
        authorization: Credentials, 
        callback: ResponseCallback<ProfileStatus>?
    ) {
        // An empty ProfileStatus; the credentials are not checked.
        val status = ProfileStatus()
        respond(callback, status)
    }

    override fun getCustomerByPhone(phone: String, callback: ResponseCallback<ProfileStatus>?) {
        respond(callback, ProfileStatus())
    }

    override fun signInWithToken(idToken: String, callback: ResponseCallback<ProfileStatus>?) {
        respond(callback, ProfileStatus())
    }

    override fun getSettings(callback: ResponseCallback<Settings>?) {
        // Returns the same Settings object on every call, either the one passed in or the
        // default-constructed one.
        respond(callback, mMaintenanceResponse)
    }

    override fun getAppConfig(callback: ResponseCallback<Note>?) {
        respond(callback, Note())
    }

    override fun getDeviceContext(): AccountType {
        return accountType
    }

    override fun getFeatureFlags(callback: ResponseCallback<FeatureFlagsEntity?>?) {
        // Fixed flags with every boolean switched on; nothing here depends on input.
        val response = FeatureFlagsEntity(FeatureFlagsEntity.Android(
            outageMapURL = "https://kubra.io/stormcenter/views/00000000-0000-0000-0000-000000000000",
            streetlightMapURL = "https://opco.streetlightoutages.com",
            billingVideoURL = "https://www.youtube.com/playlist?list=playlistId",
            hasDefaultAccount = true,
            hasForgotPasswordLink = true,
            paymentProgramAds = true,
            isAzureAuthentication = true,
            agentisWidgets = true))
        respond(callback, response)
    }

    override fun getAppId(): String {
        return appIdentifier
    }

    /**
     * A null callback makes this a no-op; otherwise the callback runs before the calling method
     * returns.
     */
    private fun <T> respond(callback: ResponseCallback<T>?, type: T) {

        // Network exposed exception
        val responseException = if (simulateError) {
            NetworkException(
                "0",

                "Simulated Error"
            )
        } else null

        val result = Result.create(type, responseException)
        callback?.onResponse(result)
    }

}
