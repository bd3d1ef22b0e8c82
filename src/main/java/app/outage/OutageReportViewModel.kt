package app.outage

import accountpicker.BaseViewModel
import api.OutageApi
import api.Result
import app.model.Bill
import app.model.Customer
import com.draratix.mobile.DraratixMobileApplication

/**
 * Form state of the report-an-outage screen for one outage status. Property ids: 157 breaker
 * check, 942 submit enabled. Signed out (or when the caller asks for it) the report goes through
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

    /** A contact phone and the breaker check, and no report sent from this form yet. */
    fun isSubmitEnabled(): Boolean =
        reportSubmittable && circuitBreakerChecked && phoneNumber.isNotBlank()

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
