/*
 * OutageApi stub whose methods return without invoking their callbacks, so a caller waiting for a
 * response gets none. getOutageSchedule answers synchronously with null. The companion cache is
 * one map shared by all instances, keyed first by Class and then by String.
 */
package app.energy.stub

import api.ResponseCallback
import api.OutageApi
import app.model.Account2
import app.model.Alert
import app.model.Bill
import app.model.Customer
import app.model.KeyValueRecord
import com.draratix.mobile.service.entity.OutageTrackerData
import java.util.HashMap

open class StubBillingService : OutageApi {


    companion object {
        private val cache: MutableMap<Class<*>, MutableMap<String, Any>> = HashMap()
    }


    override fun getOutageSummary(accountNumber: String, premiseId: String?, callback: ResponseCallback<Alert>?) {

    }

    override fun getOutageItems(
        accountNumber: String?,
        premiseId: String?,
        deviceID: String?,
        callback: ResponseCallback<List<Bill>>?
    ) {

    }

    override fun getOutageDetail(accountNumber: String?, premiseId: String?, callback: ResponseCallback<Alert>?) {

    }

    override fun getOutageTracker(
        accountNumber: String,
        deviceID: String,
        servicePointID: String,
        callback: ResponseCallback<OutageTrackerData>?
    ) {
        TODO("Not yet implemented")
    }

    override fun reportOutage(
        accountNumber: String,
        premiseId: String?,
        customer: Customer?,
        callback: ResponseCallback<Boolean>?
    ) {

    }


    override fun getOutagesForAccount(account: Account2, includeEstimated: Boolean, callback: ResponseCallback<List<Bill>>?) {

    }

    override fun updateOutageRequest(account: Account2, customer: Customer, callback: ResponseCallback<Boolean>?) {

    }

    override fun getOutageSchedule(account: Account2, referenceYear: String?): KeyValueRecord? = null

}
