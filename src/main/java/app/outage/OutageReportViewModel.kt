package app.outage

import accountpicker.BaseViewModel
import api.OutageApi
import api.ResponseCallback
import api.Result
import app.model.Alert
import app.model.Bill
import app.model.Customer
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.R

/**
 * Form state of the report-an-outage screen for one outage status. Property ids: 157 breaker
 * check, 942 submit enabled, 506 meter check running, 611 meter check state, 768 outage type. Signed out (or when the caller asks for it) the report goes through
 * reportOutage, signed in through updateOutageRequest for the current account.
 */
class OutageReportViewModel(val outageStatus: Bill, private val unauthenticatedOverride: Boolean) : BaseViewModel() {

    private val outageApi: OutageApi = DraratixMobileApplication.serviceFactory.sessionManager
    private var contactFocused = false
    private var circuitBreakerChecked = false
    private var reportSubmittable = true

    var phoneNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(942)
        }

    var unusualText: String = ""

    var outageType: Customer.OutageType = Customer.OutageType.AllOut

    private var pinging = false
    private var meterCheck: Alert? = null

    /** The premise address the report is for. */
    fun getTitleText(): String? = outageStatus.billingAddress

    /** The masked account number, as the outage lookup returns it. */
    fun getAccountNumber(): String? = outageStatus.accountName

    /** The account number digit by digit, so a screen reader reads each digit. */
    fun getAccountNumberDescription(): String =
        DraratixMobileApplication.serviceFactory.storage.getString(R.string.report_outage_account_description,
            getAccountNumber().orEmpty().toList().joinToString(" "))

    /** The segment index of the outage type: all out, part out, flickering. */
    fun getSelectedSegment(): Int = outageType.ordinal

    fun setSelectedSegment(index: Int) {
        outageType = Customer.OutageType.values().getOrElse(index) { outageType }
        notifyPropertyChanged(768)
    }

    fun isPinging(): Boolean = pinging

    /** The meter check panel shows while the meter is asked and once it has answered. */
    fun isRootLayoutVisible(): Boolean = pinging || meterCheck != null

    /** What the meter answered: no answer, power at the meter, or none. */
    fun getStatusText(): String? = meterCheck?.let {
        DraratixMobileApplication.serviceFactory.storage.getString(when {
            !it.isRead -> R.string.meter_ping_no_answer
            it.isDismissed -> R.string.meter_ping_power_on
            else -> R.string.meter_ping_power_off
        })
    }

    /** The form and the breaker check are offered once the meter check is over. */
    fun isFormVisible(): Boolean = !pinging

    fun isAgreeAvailable(): Boolean = !pinging

    fun isPingContainerVisible(): Boolean = isAgreeAvailable() && circuitBreakerChecked

    private fun setPinging(value: Boolean) {
        pinging = value
        notifyPropertyChanged(506)
        notifyPropertyChanged(611)
    }

    /** Asks the meter whether it has power: signed out through the anonymous ping, else the account's. */
    fun pingMeter() {
        setPinging(true)
        val callback = ResponseCallback<Alert> { result ->
            meterCheck = result.value
            setPinging(false)
        }
        if (isUnauthenticated()) {
            outageApi.getOutageDetail(outageStatus.billId ?: "", outageStatus.premiseId, callback)
        } else {
            outageApi.getOutageSummary(outageStatus.billId ?: "", outageStatus.premiseId, callback)
        }
    }

    fun isUnauthenticated(): Boolean =
        unauthenticatedOverride || !DraratixMobileApplication.serviceFactory.settingsStore.isLoggedIn()

    fun setContactFocused(focused: Boolean) {
        contactFocused = focused
        notifyPropertyChanged(942)
    }

    fun isCircuitBreakerChecked(): Boolean = circuitBreakerChecked

    fun setCircuitBreakerChecked(checked: Boolean) {
        circuitBreakerChecked = checked
        notifyPropertyChanged(157)
        notifyPropertyChanged(942)
    }

    /** A 10-digit contact phone and the breaker check, and no report sent from this form yet. */
    fun isSubmitEnabled(): Boolean =
        reportSubmittable && circuitBreakerChecked && phoneNumber.filter { it.isDigit() }.length == 10

    fun setReportSubmittable(reportIsSubmittable: Boolean) {
        reportSubmittable = reportIsSubmittable
        notifyPropertyChanged(942)
    }

    fun submitReport(callback: (Result<Boolean>) -> Unit) {
        setReportSubmittable(reportIsSubmittable = false)
        val customer = Customer().apply {
            accountNumber = outageStatus.billId
            address = outageStatus.billingAddress
            phoneNumber = this@OutageReportViewModel.phoneNumber.filter { it.isDigit() }
            outageType = this@OutageReportViewModel.outageType
            comment = unusualText
        }
        val account = DraratixMobileApplication.serviceFactory.authenticator.currentAccount
        if (isUnauthenticated() || account == null) {
            outageApi.reportOutage(outageStatus.billId ?: "", outageStatus.premiseId, customer) { callback(it) }
        } else {
            outageApi.updateOutageRequest(account, customer) { callback(it) }
        }
    }
}
