package app.energy.stub

import api.Callback
import api.OutageApi
import app.model.Alert
import app.model.Bill
import app.model.Customer
import com.draratix.mobile.service.entity.OutageTrackerData
import java.util.HashMap

/**
 * Except for getOutageTracker, every method returns without invoking its callback, so a caller
 * waiting on one never gets an answer.
 */
class StubBillingService : OutageApi {


    companion object {
        private val cache: MutableMap<Class<*>, MutableMap<String, Any>> = HashMap()
    }


    override fun getOutageSummary(accountNumber: String, premiseId: String?, callback: Callback<Alert>?) {

    }

    override fun getOutageItems(
        accountNumber: String?,
        premiseId: String?,
        deviceID: String?,
        callback: Callback<List<Bill>>?
    ) {

    }

    override fun getOutageDetail(accountNumber: String?, premiseId: String?, callback: Callback<Alert>?) {

    }

    override fun getOutageTracker(
        accountNumber: String,
        deviceID: String,
        servicePointID: String,
        callback: Callback<OutageTrackerData>?
    ) {
        // Throws NotImplementedError.
        TODO("Not yet implemented")
    }

    override fun reportOutage(
        accountNumber: String,
        premiseId: String?,
        customer: Customer?,
        callback: Callback<Boolean>?
    ) {

    }


}
