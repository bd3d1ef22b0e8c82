/*
 * Runs an account lookup through the application's authenticator service, keeps a loading flag
 * around the request and turns lookup results into AccountItemViewModel rows. lookupAccount sets
 * loading before the request, and onLookupResponse clears it before forwarding the result.
 */
package app.ui.unauth

import api.ResponseCallback
import api.Result
import api.ServiceApi
import accountpicker.BaseViewModel
import analytics.RefreshBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity
import app.model.Meter2

class AccountLookupViewModel : BaseViewModel() {

    private val accountService: ServiceApi = DraratixMobileApplication.serviceFactory.authenticator

    private var lookupResults: List<UnauthAccountLookupResponseEntity> = ArrayList()
    var addressItems: List<AccountItemViewModel> = ArrayList()
        private set

    /**
     * Delegated to RefreshBinding, so each assignment goes through the binding; it starts as
     * false.
     */
    var loading: Boolean? by RefreshBinding.bindRefreshArray<Boolean?>(this, false, intArrayOf(494), null)

    fun lookupAccount(
        phoneNumber: String,
        accountNumber: String?,
        ssnNumber: String,
        callback: ResponseCallback<Meter2?>
    ) {
        loading = true
        // A null account number is sent as an empty string; the lambda serves as the
        // ResponseCallback.
        accountService.getBillingInfo(phoneNumber, accountNumber ?: "", ssnNumber) { response: Result<Meter2?> ->
            onLookupResponse(callback, response)
        }
    }

    private fun onLookupResponse(callback: ResponseCallback<Meter2?>, response: Result<Meter2?>) {
        // Cleared before forwarding, for error results too, since errors arrive inside the same
        // Result.
        loading = false
        callback.onResponse(response)
    }

    fun updateAddressItems(items: List<UnauthAccountLookupResponseEntity>?) {
        // A null argument keeps the previous results, so the rows are rebuilt from the last list.
        // A new list replaces addressItems each time, so earlier references to it stay unchanged.
        if (items != null) {
            lookupResults = items
        }
        addressItems = ArrayList()
        for (item in lookupResults) {
            (addressItems as ArrayList<AccountItemViewModel>).add(AccountItemViewModel(item.accountDetails))
        }
    }

}
