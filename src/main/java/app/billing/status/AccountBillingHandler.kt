package app.billing.status

import api.ResponseCallback
import api.NetworkException
import api.Result
import app.energy.stub.StubBillingService
import app.model.Account
import app.model.Bill
import app.model.Customer
import app.model.KeyValueRecord
import java.util.Calendar
import java.util.Date

class AccountBillingHandler : StubBillingService() {

    override fun getOutagesForAccount(
        account: Account,
        completedOnly: Boolean,
        callback: ResponseCallback<List<Bill>>?
    ) {
        val result: Result<List<Bill>>

        // Scenario names compare case-insensitively; any other value takes the success path.
        when {
            /**
             * Let's mock some billing errors
             */
            FakeDataSource.scenario.equals( "nopay", ignoreCase = true ) -> {
                // The selected bill is replaced before failing, so callers see the flag matching
                // the error.
                FakeDataSource.account.selectedBill = Bill().apply {
                    payable = false
                }
                result = Result.create(null, NetworkException("FN-ACCOUNT-NOPAY", null))
            }

            FakeDataSource.scenario.equals( "finaled", ignoreCase = true ) -> {
                FakeDataSource.account.selectedBill = Bill().apply {
                    finaled = true
                }
                result = Result.create(null, NetworkException("FN-ACCOUNT-FINALED", null))
            }

            else -> {
                val bills = listOf(
                    FakeDataSource.bill
                ) as List<Bill>
                FakeDataSource.account.bills = bills
                result = Result.success(bills)
            }
        }

        /**
         * Call the callback
         */
        callback?.onResponse(result)
    }

    override fun updateOutageRequest(
        account: Account,
        customer: Customer,
        callback: ResponseCallback<Boolean>?
    ) {
        /**
         * Record a date six hours from now
         */
        val calendar = Calendar.getInstance()
        // Calendar.HOUR rolls across midnight, so 22:00 becomes 04:00 the next day.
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

    /**
     * Returns the first match in insertion order; a null customer id on either side matches any
     * record for the account.
     */
    override fun getOutageSchedule(account: Account, customerId: String?): KeyValueRecord? {
        for (record in records) {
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
        account: Account, date: Date
    ) {
        // Single-bill accounts store a null customer id, so their record matches every customer
        // lookup.
        val bill = if (account.hasMultipleBills) account.customers[account.selectedCustomerIndex] else null
        val record = getOutageSchedule(
            account,
            bill?.id
        )
        // A matching record is touched rather than duplicated, and the new date is not stored.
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
                key = account.number,
                value = bill?.id,
                date
            )
        )
    }
}
