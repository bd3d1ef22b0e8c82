/*
 * Stubs billing calls with canned results picked by the scenario that AccountTestDataProvider
 * reports. The bill listing either adds an unpaid or final bill to the provider's account and
 * returns an error, or replaces the account's bills with the provider's single bill and returns
 * it. The update request stores a time six hours ahead through recordAccountDate, which first
 * looks for a matching record with getOutageSchedule. Records sit in a companion list shared by
 * every instance.
 */
package app.billing.status

import api.ResponseCallback
import api.NetworkException
import api.Result
import app.energy.stub.StubBillingService
import app.model.Account2
import app.model.Bill
import app.model.Customer
import app.model.KeyValueRecord
import java.util.Calendar
import java.util.Date

class AccountBillingHandler : StubBillingService() {

    override fun getOutagesForAccount(
        account: Account2,
        completedOnly: Boolean,
        callback: ResponseCallback<List<Bill>>?
    ) {
        // Each when branch assigns result exactly once before the callback runs.
        val result: Result<List<Bill>>

        when {
            /**
             * Let's mock some billing errors
             */
            AccountTestDataProvider.getScenario().equals( "nopay", ignoreCase = true ) -> {
                // Scenario matching ignores case, and the bill is added to the account even though
                // the call then reports failure.
                AccountTestDataProvider.account().addBill(Bill().apply {
                    isPaid = false
                })
                result = Result.create(null, NetworkException("FN-ACCOUNT-NOPAY", null))
            }

            AccountTestDataProvider.getScenario().equals( "finaled", ignoreCase = true ) -> {
                AccountTestDataProvider.account().addBill(Bill().apply {
                    isFinalBill = true
                })
                result = Result.create(null, NetworkException("FN-ACCOUNT-FINALED", null))
            }

            else -> {
                val bills = listOf(
                    AccountTestDataProvider.bill()
                ) as List<Bill>
                // This branch replaces the account's bills, while the error branches append to
                // them.
                AccountTestDataProvider.account().setBills(bills)
                result = Result.success(bills)
            }
        }

        /**
         * Call the callback
         */
        callback?.onResponse(result)
    }

    override fun updateOutageRequest(
        account: Account2,
        customer: Customer,
        callback: ResponseCallback<Boolean>?
    ) {
        /**
         * Record a date six hours from now
         */
        val calendar = Calendar.getInstance()
        // Adds six hours to the current time, so 10:00 becomes 16:00.
        calendar.add(Calendar.HOUR, 6)
        recordAccountDate(account, calendar.time)
        callback?.onResponse(Result.success(true))
    }

    companion object {
        /**
         * Records storage
         */
        private val records = mutableListOf<KeyValueRecord>()
    }

    override fun getOutageSchedule(account: Account2, customerId: String?): KeyValueRecord? {
        for (record in records) {
            // A null customerId or a stored null value acts as a wildcard, so any record for the
            // account number matches.
            if (record.key == account.number &&
                (customerId == null || record.value == null || record.value == customerId)
            ) {
                return record
            }
        }
        return null
    }

    /**
     * Record date time for account and customer
     */
    fun recordAccountDate(
        account: Account2, date: Date
    ) {
        // Only multi-bill accounts get a bill id; otherwise the record key is the account number
        // alone.
        val bill = if (account.hasMultipleBills()) account.bills[account.selectedIndex] else null
        val record = getOutageSchedule(
            account,
            bill?.id
        )
        // An existing record is touched and the new date is dropped, so no duplicate is stored.
        if (record != null) {
            /**
             * The record already exists
             */
            record.touch()
            return
        }

        /**
         * Create a new record
         */
        records.add(
            KeyValueRecord(
                account.number,
                bill?.id,
                date
            )
        )
    }
}
