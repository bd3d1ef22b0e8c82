/*
 * Answers the ServiceApi calls with canned data instead of a network, calling each callback right
 * away on the calling thread. Nearly every method passes a fixed value to the shared respond
 * helper. That helper wraps the value in a Result together with an error chosen from
 * errorDescription and simulateError, then calls the callback if one was given. Only
 * getBillingInfo and getInvoice touch account state, through getCurrentAccount and refreshAccount.
 * This class is open so those can be overridden; here the getter throws NullPointerException and
 * the refresh does nothing.
 */
package app.energy.stub

import api.NetworkException
import api.ResponseCallback
import api.Result
import api.ServiceApi
import app.billing.status.AccountTestDataProvider
import app.model.Account2
import app.model.AccountDetails
import app.model.DailyReading
import app.model.ChargeLine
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
import java.time.LocalDate

open class StubAccountService : ServiceApi {
    override fun getCurrentAccount(): Account2? {
        // Throws instead of returning null, so getBillingInfo and getInvoice, which call this
        // first, throw as well unless a subclass overrides it.
        throw NullPointerException()
    }

    override fun getCacheVersion(): Int {
        return 0
    }

    override fun refreshAccount(account: Account2?) {
        // Do nothing.
    }

    /**
     * When true, respond attaches a NetworkException with code "0" and the account refresh in
     * getBillingInfo and getInvoice is skipped.
     */
    private var simulateError = false
    /**
     * When non-null, respond builds the error from this text instead, and it takes precedence over
     * simulateError.
     */
    private var errorDescription: String? = null

    override fun getBillingInfo(
        phoneNumber: String,
        accountNumber: String,
        ssn: String,
        callback: ResponseCallback<Meter2?>?
    ) {
        // Puts the fixed default account in place when none is current, so the meter read below
        // has an account to come from; the phone, account and ssn arguments are not consulted.
        if (getCurrentAccount() == null) {
            refreshAccount(buildDefaultAccount())
        }
        // The refresh runs only when no error is being simulated; with simulateError set, the
        // caller still gets the current meter, paired with the simulated error.
        if (!simulateError) {
            refreshAccount(getCurrentAccount())
        }
        // Yields null when there is no current account or it has no meter.
        respond(callback, getCurrentAccount()?.meter)
    }

    override fun checkPassword(accountId: String, password: String?, callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    override fun getIsumQuote(body: ISUMDetailsEntity, callback: ResponseCallback<SeamlessMoveEligibility>?) {
        // The same eligibility record comes back whatever the body holds.
        respond(callback, SeamlessMoveEligibility(true, "7", "0200020", true, true, false))

    }

    override fun getInvoice(account: Account2?, key: Int, callback: ResponseCallback<Meter2?>?) {
        // Follows the same steps as getBillingInfo; the account and key arguments are ignored.
        if (getCurrentAccount() == null) {
            refreshAccount(buildDefaultAccount())
        }
        if (!simulateError) {
            refreshAccount(getCurrentAccount())
        }
        respond(callback, getCurrentAccount()?.meter)
    }

    override fun getBalance(
        accountId: String,
        password: String?,
        callback: ResponseCallback<AccountDetails>?
    ) {
        respond(callback, AccountDetails())
    }

    override fun lookupZip(zipCode: String, callback: ResponseCallback<ZipEntity>?) {
        respond(callback, ZipEntity(false))
    }

    override fun verifyIdentity(
        customerNumber: String,
        accountNumber: String,
        premiseNumber: String,
        city: String,
        state: String,
        zipCode: String,
        callback: ResponseCallback<ISUMVerificationEntity>?
    ) {
        // Wraps a fixed detail record; none of the lookup fields affect the result.
        respond(callback, ISUMVerificationEntity(ISUMDetailsEntity.StartStopMoveDetails("123456789")))
    }

    /**
     * Fixed test account with a fresh, empty Meter2.
     */
    private fun buildDefaultAccount(): Account2 {
        val account = Account2()
        account.number = "11111111"
        account.status = "2"
        account.meter = Meter2()
        return account
    }

    override fun lookupApartments(
        reqMap: Map<String, *>,
        handler: ResponseCallback<List<AptNoData>>?
    ) {
        respond(handler, ArrayList())
    }

    private var wallets: List<DailyReading>? = null

    override fun getServiceList(account: Account2, callback: ResponseCallback<List<DailyReading>>?) {
        // Sends the wallets list when one is set, otherwise a new empty list, so the callback
        // never receives null.
        respond(callback, wallets ?: ArrayList())
    }

    override fun getAvailableDates(premiseNumber: String, callback: ResponseCallback<List<LocalDate>>?) {
        // Today, the next day and three days out; the day after tomorrow is skipped.
        val result = listOf(
            LocalDate.now(),
            LocalDate.now().plusDays(1),
            LocalDate.now().plusDays(3)
        )
        respond(callback, result)
    }

    override fun getPlanDetails(accountId: String, password: String?, callback: ResponseCallback<AccountDetails?>?) {
        respond(callback, AccountDetails())
    }

    override fun getPlanPrice(accountId: String, password: String?, callback: ResponseCallback<AccountDetails?>?) {
        respond(callback, AccountDetails())
    }

    override fun isEligible(account: Account2, callback: ResponseCallback<Boolean?>?) {
        respond(callback, true)
    }

    /**
     * Declared without override, so it is not part of ServiceApi; it always confirms.
     */
    fun verifyEbudgetSsn(
        accountNumber: String,
        ssnNumber: String?,
        callback: ResponseCallback<Boolean?>?
    ) {
        respond(callback, true)
    }

    override fun submitMoveService(
        accountNumber: String,
        premiseNumber: String,
        moveServiceDetails: MoveServiceDetailsRequestEntity,
        callback: ResponseCallback<MoveServiceConfirmationEntity>?
    ) {
        // Reports success with a fixed message and an empty billing address, whatever the move
        // details are.
        respond(
            callback,
            MoveServiceConfirmationEntity(
                true,
                "Thank you for contacting Riverton Power. We will process your request in the order in which it was received",
                MoveServiceConfirmationEntity.BillingAddress()
            )
        )

    }

    override fun submitIsumRequest(
        accountNumber: String, premiseNumber: String,
        stopServiceDetails: ISUMDetailsEntity,
        callback: ResponseCallback<ISUMConfirmationEntity?>?
    ) {
        respond(
            callback,
            ISUMConfirmationEntity(
                true,
                "Thank you for contacting Riverton Power. We will process your request in the order in which it was received",
                ""
            )
        )
    }

    override fun getAccounts(forceRefresh: Boolean, callback: ResponseCallback<List<Account2>>?) {
        // Both account list calls return AccountTestDataProvider.accounts(); forceRefresh has no
        // effect.
        respond(callback, AccountTestDataProvider.accounts())
    }

    override fun getAllAccounts(callback: ResponseCallback<List<Account2>>?) {
        respond(callback, AccountTestDataProvider.accounts())
    }

    override fun getAccountDetails(account: Account2, callback: ResponseCallback<Meter2>?) {
        // Echoes the meter already on the passed account.
        respond(callback, account.meter)
    }

    override fun getServiceHistory(account: Account2, callback: ResponseCallback<List<ChargeLine>>?) {
        // Falls back to an empty list when the provider has no scheduled payments.
        respond(callback, AccountTestDataProvider.scheduledPayments ?: ArrayList())
    }

    override fun getPaymentMethods(account: Account2, callback: ResponseCallback<List<ServiceSlot>>?) {
        respond(callback, AccountTestDataProvider.appointments())
    }

    override fun lookupAddress(filters: Map<String, *>, callback: ResponseCallback<List<AddressLookUpEntity>>?) {
        respond(callback, ArrayList())
    }

    override fun searchCities(filters: Map<String, *>, callback: ResponseCallback<List<String>>?) {
        respond(callback, ArrayList())
    }

    override fun confirmEmail(accountId: String, planId: String, callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    override fun saveAccount(accountNumber: String, nickname: String, callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    override fun changePasswordForUser(username: String, currentPassword: String, newPassword: String, callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    override fun changePassword(currentPassword: String, newPassword: String, callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    override fun requestPasswordReset(username: String, callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    /**
     * Builds the error first, then one Result carrying both the payload and the error, so callers
     * receive the canned value even when an error is attached. errorDescription wins: with
     * errorDescription "X" the error is NetworkException("X", "Custom Code Description") whatever
     * simulateError is. With it null and simulateError true, the error is NetworkException("0",
     * "Simulated Error"); otherwise it is null. A null callback makes the call a no-op.
     */
    private fun <T> respond(callback: ResponseCallback<T>?, type: T) {

        // Network exposed exception
        val responseException = errorDescription?.let {
            NetworkException(
                it,
                "Custom Code Description"
            )
        } ?: if (simulateError) {
            NetworkException(
                "0",

                "Simulated Error"
            )
        } else null

        val result = Result.create(type, responseException)
        callback?.onResponse(result)
    }

    companion object

}
