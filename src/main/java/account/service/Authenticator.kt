/*
 * Serves the signed-in account endpoints of AccountServiceApi behind ServiceApi: each method
 * builds a request from its arguments, enqueues one call and posts a Result of the value (often
 * mapped) and the error to its callback through MainThreadPoster. The account list is cached
 * together with the NetworkManager token it was read under, so a changed token forces a new read,
 * and cacheVersion counts each list that replaced the cache. current follows the selected account
 * by number across refreshes. Details fetched through getInvoice are stored on the Account2 object
 * itself, so every holder of that account sees them.
 */
package account.service

import api.ResponseCallback
import api.ResponseCallback.MainThreadPoster
import api.Result
import api.ServiceApi
import app.di.BuildSettings
import app.model.Account2
import app.model.AccountDetails
import app.model.ChargeLine
import app.model.DailyReading
import app.model.Meter2
import app.model.SeamlessMoveEligibility
import app.model.ServiceSlot
import com.draratix.mobile.service.entity.AddressLookUpEntity
import com.draratix.mobile.service.entity.AptNoData
import com.draratix.mobile.service.entity.ISUMConfirmationEntity
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity
import com.draratix.mobile.service.entity.ZipEntity
import com.draratix.mobile.service.mapping.AccountEntityMappers
import java.time.LocalDate

/**
 * The signed-in account calls (the ServiceLocator's authenticator): the customer's accounts and
 * their details, payments, appointments and the start/stop/move service requests. The account list
 * is kept once read in a session (token); the current account stays selected while listed, else the first one.
 */
class Authenticator : ServiceApi {

    /**
     * These are getters, not stored values: NetworkManager's accountApi, the flavor abbreviation
     * and the mapper instance are looked up on every use, so a replaced accountApi takes effect on
     * the next call.
     */
    private val api: AccountServiceApi get() = NetworkManager.INSTANCE.accountApi
    private val opco: String get() = BuildSettings.flavor.abbreviation
    private val mappers: AccountEntityMappers get() = AccountEntityMappers.instance

    /**
     * The last list read successfully; it stays null until then, so the first getAccounts always
     * goes to the network.
     */
    private var accounts: List<Account2>? = null
    /**
     * The token the cached list was read under, compared with the current token by equality;
     * signing in again with a different token makes the cache miss.
     */
    private var accountsToken: String? = null
    /**
     * The selected account. After each successful refresh it is one of the list's elements, or
     * null for an empty list; refreshAccount can also set it directly.
     */
    private var current: Account2? = null
    /**
     * Raised by one for each list that replaced the cache; failed reads and cache hits leave it
     * unchanged, so callers can compare it to see whether the list objects changed.
     */
    private var cacheVersion = 0

    override fun getAccounts(forceRefresh: Boolean, callback: ResponseCallback<List<Account2>>) {
        val cached = accounts
        // A cache hit needs a list, no forced refresh and an unchanged token. Even then the result
        // is posted through MainThreadPoster rather than passed directly, so callers get the same
        // asynchronous delivery as after a network read.
        if (!forceRefresh && cached != null && accountsToken == NetworkManager.INSTANCE.token) {
            MainThreadPoster.post(callback, Result.create(cached, null))
            return
        }
        // kept and current are read inside the completion callback, so they reflect any list or
        // selection stored while the call was in flight.
        api.getAccounts().enqueue { response, error ->
            val kept = accounts
            // Accounts already handed out stay the same objects (screens keep details and bills on them), with the fresh names, default and paperless flags.
            val entities = response?.data
            // The mapped accounts have their nulls dropped, then each one is swapped for the
            // already-held account of the same number, which is updated in place. Example: held
            // [100, 200] and fresh [100 named Home, 300] give [held 100, now named Home, fresh
            // 300]; 200 is dropped.
            val list = entities?.let { mappers.mapAccounts(it.toMutableList())?.filterNotNull() }
                ?.map { fresh -> kept?.firstOrNull { it.number == fresh.number }
                    ?.apply { setAccountName(fresh.name); city = fresh.city; setUsageEnabled(fresh.isUsageEnabled)
                        // The paperless flag is copied only when the held account already has
                        // details; the entity is found by matching its accountNumber to the
                        // account's number.
                        meter?.setPaperless(entities.first { it.accountNumber == number }.isEBillEnrollment) } ?: fresh }
            // On a failed read (null list) the cache, its token, cacheVersion and current stay as
            // they were, and the error is posted with a null list; an empty list still replaces
            // the cache.
            if (list != null) {
                accounts = list
                accountsToken = NetworkManager.INSTANCE.token
                // After the count is raised, the selection is kept by number. With current 200, a
                // new list [100, 200] picks the list's 200, a list [100, 300] falls back to 100,
                // and an empty list leaves current null.
                cacheVersion++
                current = list.firstOrNull { it.number == current?.number } ?: list.firstOrNull()
            }
            MainThreadPoster.post(callback, Result.create(list, error))
        }
    }

    /**
     * Always forces a network read, bypassing the cache check.
     */
    override fun getAllAccounts(callback: ResponseCallback<List<Account2>>) = getAccounts(true, callback)

    override fun getCurrentAccount(): Account2? = current

    override fun getCacheVersion(): Int = cacheVersion

    /** Makes the account the current one and reads its details again, keeping them on the account. */
    override fun refreshAccount(account: Account2) {
        // current changes at once, before the details arrive. The empty callback discards the
        // Result, so the details reach screens only through account.meter once stored.
        current = account
        getAccountDetails(account, ResponseCallback { })
    }

    /** The details with every section asked for. */
    override fun getAccountDetails(account: Account2, callback: ResponseCallback<Meter2>) = getInvoice(account, 63, callback)

    /**
     * The details with the sections named by the bits of [invoiceId]: 1 summary, 2 payments,
     * 4 budget billing, 8 programs, 16 remote connect/disconnect, 32 alert eligibilities.
     */
    override fun getInvoice(account: Account2, invoiceId: Int, callback: ResponseCallback<Meter2>) {
        // Each flag is (invoiceId and bit) != 0, because Kotlin's infix and binds tighter than !=.
        // Example: 63 is 1+2+4+8+16+32 and asks for all six sections; 9 asks only for the summary
        // and programs.
        api.getAccountDetails(account.number, invoiceId and 1 != 0, invoiceId and 2 != 0, invoiceId and 4 != 0,
            invoiceId and 8 != 0, invoiceId and 16 != 0, invoiceId and 32 != 0).enqueue { response, error ->
            val details = mappers.mapAccountDetails(response?.data)
            // A failed or unmappable response leaves the account's previous meter in place, while
            // the callback still receives the null details and the error.
            if (details != null) account.meter = details
            MainThreadPoster.post(callback, Result.create(details, error))
        }
    }

    /** Peak savings events of the account. */
    override fun getServiceList(account: Account2, callback: ResponseCallback<List<DailyReading>>) {
        // Only the fourth flag (programs, bit 8) is set. The events come from serInfo.eventResults
        // and are null when that section is absent.
        api.getAccountDetails(account.number, false, false, false, true, false, false).enqueue { response, error ->
            val events = response?.data?.serInfo?.eventResults?.let { mappers.mapSerEvents(it.toMutableList()) }
            MainThreadPoster.post(callback, Result.create(events, error))
        }
    }

    /** Makes the account the customer's default one. */
    override fun isEligible(account: Account2, callback: ResponseCallback<Boolean>) {
        // Posts response.success, which is null when the call failed, alongside the error.
        api.setDefaultAccount(account.number).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    /** Payments made on the account. */
    override fun getServiceHistory(account: Account2, callback: ResponseCallback<List<ChargeLine>>) {
        // Payments are read from billingInfo.payments; null entries from the mapper are dropped.
        api.getPayments(account.number).enqueue { response, error ->
            val items = response?.data?.billingInfo?.payments?.let { mappers.mapPaymentItems(it.toMutableList())?.filterNotNull() }
            MainThreadPoster.post(callback, Result.create(items, error))
        }
    }

    /** Service appointments at the account's premise. */
    override fun getPaymentMethods(account: Account2, callback: ResponseCallback<List<ServiceSlot>>) {
        // The premise number comes from details already stored on account.meter; before any
        // details were loaded, an empty string is sent.
        api.getAppointments(account.number, account.meter?.premiseNumber ?: "").enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data?.let { mappers.mapAppointments(it.toMutableList()) }, error))
        }
    }

    /** Single sign-on data of the account's premise. */
    override fun getPlanPrice(uuid: String, userId: String, callback: ResponseCallback<AccountDetails>) {
        api.getSsoData(uuid, userId).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapSso(response?.data), error))
        }
    }

    /**
     * This method and the neighbouring getPlanPrice and getBalance call three different SSO
     * endpoints but map every answer with the same mapSso.
     */
    override fun getPlanDetails(accountId: String, planCode: String, callback: ResponseCallback<AccountDetails>) {
        api.getFfssoData(accountId, planCode).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapSso(response?.data), error))
        }
    }

    override fun getBalance(accountNumber: String, accountType: String, callback: ResponseCallback<AccountDetails>) {
        api.getIntelliSourceSso(accountNumber, accountType).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapSso(response?.data), error))
        }
    }

    /** Saves the account's release-of-information choice ("01", "02" or "03"). */
    override fun checkPassword(accountNumber: String, release: String, callback: ResponseCallback<Boolean>) {
        api.releasePreferences(accountNumber, mapOf("release_info" to release)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    override fun changePassword(currentPassword: String, newPassword: String, callback: ResponseCallback<Boolean>) {
        // Unlike changePasswordForUser, no username and no opco are sent, only the old and new
        // passwords.
        api.changePassword(mapOf("old_password" to currentPassword, "new_password" to newPassword)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    override fun saveAccount(accountNumber: String, nickname: String, callback: ResponseCallback<Boolean>) {
        // Only the server is updated. The cached account objects keep the old name until a later
        // getAccounts read copies the fresh name onto them.
        api.updateAccountNickname(mapOf("account_number" to accountNumber, "nickname" to nickname)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    override fun changePasswordForUser(username: String, currentPassword: String, newPassword: String, callback: ResponseCallback<Boolean>) {
        // The new password is sent as both password and confirm_password, so the confirmation
        // always equals it.
        val body = mapOf("username" to username, "current_password" to currentPassword, "password" to newPassword, "confirm_password" to newPassword)
        api.changeAnonPassword(opco, body).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    override fun requestPasswordReset(username: String, callback: ResponseCallback<Boolean>) {
        api.recoverPassword(opco, mapOf("username" to username)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.success, error))
        }
    }

    override fun confirmEmail(accountId: String, planId: String, callback: ResponseCallback<Boolean>) {
        // Posts response.data rather than response.success, and uses the same confirmation
        // endpoint as SettingsStore.verifyAccount.
        api.updateRegistrationConfirmation(opco, mapOf("username" to accountId, "guid" to planId)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun lookupZip(zip: String, callback: ResponseCallback<ZipEntity>) {
        api.validateZipCode(zip).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    /**
     * Null filter values are removed by toBody before sending; the same holds for the two lookups
     * below.
     */
    override fun lookupApartments(filters: Map<String, *>, callback: ResponseCallback<List<AptNoData>>) {
        api.lookupAddressUnits(opco, filters.toBody()).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun lookupAddress(filters: Map<String, *>, callback: ResponseCallback<List<AddressLookUpEntity>>) {
        api.lookupAddress(opco, filters.toBody()).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun searchCities(filters: Map<String, *>, callback: ResponseCallback<List<String>>) {
        api.lookupStreets(opco, filters.toBody()).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun getAvailableDates(accountNumber: String, callback: ResponseCallback<List<LocalDate>>) {
        // This body uses the key AccountNumber, and the dates go through mapWorkdays, unlike
        // SettingsStore.getAvailableDates, which sends premise_id and reads results directly.
        api.getWorkdays(opco, mapOf("AccountNumber" to accountNumber)).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapWorkdays(response?.data), error))
        }
    }

    /** Checks who is stopping service: the customer, the account and the premise with its address. */
    override fun verifyIdentity(customerNumber: String, accountNumber: String, premiseNumber: String, city: String, state: String,
                                zipCode: String, callback: ResponseCallback<ISUMVerificationEntity>) {
        // The account number is put both on the move details and on the stop-service address.
        val details = ISUMDetailsEntity(ISUMDetailsEntity.StartStopMoveDetails(
            accountNumber = accountNumber,
            customerID = customerNumber,
            stopServiceAddress = ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
                city = city, state = state, zipCode = zipCode, accountNumber = accountNumber, premiseID = premiseNumber)))
        api.verifyServiceStop(opco, details).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun getIsumQuote(isumDetails: ISUMDetailsEntity, callback: ResponseCallback<SeamlessMoveEligibility>) {
        // Of the stop and move calls, only this one maps its answer, through
        // mapMoveServiceEligibility; the others post the response entity as is.
        api.checkMoveServiceEligibility(opco, isumDetails).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapMoveServiceEligibility(response?.data), error))
        }
    }

    override fun submitIsumRequest(accountNumber: String, isumDate: String, isumDetails: ISUMDetailsEntity,
                                   callback: ResponseCallback<ISUMConfirmationEntity>) {
        api.submitServiceStop(opco, isumDetails).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    override fun submitMoveService(serviceCode: String, tariffOption: String, moveDetails: MoveServiceDetailsRequestEntity,
                                   callback: ResponseCallback<MoveServiceConfirmationEntity>) {
        api.submitMoveService(opco, moveDetails).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(response?.data, error))
        }
    }

    /** The unsigned lookup of an account by phone, account number and identifier. */
    override fun getBillingInfo(accountNumber: String, accountType: String, startDate: String, callback: ResponseCallback<Meter2>) {
        val body = mapOf<String, Any>("phone" to accountNumber, "accountNumber" to accountType, "identifier" to startDate)
        api.getUnauthAccountDetails(opco, body).enqueue { response, error ->
            MainThreadPoster.post(callback, Result.create(mappers.mapUnauthAccountDetails(response?.data), error))
        }
    }

    /**
     * Drops entries whose value is null so that the body type can be non-null; the !! cannot fail
     * because only non-null values remain. Example: zip 12345 and unit null give a body with only
     * zip.
     */
    private fun Map<String, *>.toBody(): Map<String, Any> = entries.filter { it.value != null }.associate { it.key to it.value!! }
}
