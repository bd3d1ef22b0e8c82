/*
 * Backs an account picker screen through data-binding properties: it loads the customer's
 * accounts, works out which one is current, fetches that account's meter details and builds labels
 * from them. Each observable property is declared through RefreshBinding.bindRefreshArray with the
 * binding ids it notifies, and the response handlers notify further ids by hand. The current
 * account is read from the repository on every access and matched by number against this model's
 * list. fetchAccounts should therefore fill the list first, since the detail fetches do nothing
 * while it is empty.
 */
package accountpicker

import account.service.NetworkManager
import analytics.ErrorMessages
import analytics.FirebaseAnalyticsLogger
import analytics.RefreshBinding
import analytics.UserProperty
import android.net.ConnectivityManager
import api.ResourceStrings
import api.Result
import api.ResponseCallback
import api.ServiceApi
import api.UnauthenticatedApi
import app.config2.UtilityCompany
import app.di.BuildSettings
import app.model.Account2
import app.model.BillingSummary
import app.model.Meter2
import app.model.Settings
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.BR
import com.ifactorconsulting.acelectric.R

open class AccountPickerViewModel : BaseViewModel() {
    val accountRepository: ServiceApi = DraratixMobileApplication.serviceFactory.authenticator
    val settings: UnauthenticatedApi = DraratixMobileApplication.serviceFactory.settingsStore
    val analytics: ErrorMessages = DraratixMobileApplication.serviceFactory.logger
    private val resources: ResourceStrings = DraratixMobileApplication.serviceFactory.storage
    protected var selectedAccountId = ""
    private val manager = DraratixMobileApplication.serviceFactory.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var accounts: List<Account2> = emptyList()
    private val emptySummary = BillingSummary()
    private val emptyDetails = Meter2()
    private var hasAdditionalAccounts = false
    var style by (RefreshBinding.bindRefreshArray(this, Style.ON_PRIMARY, intArrayOf(BR.style), null))
    var isLoadingAccounts by (RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.loadingAccounts), null))
    var isLoadingAccountDetails by (RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.loadingAccountDetails), null))
    var loadingMessage by (RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.loadingMessage), null))
    /**
     * Returns -1 when there is no current account, or when the repository's account is not in the
     * list and no list element equals it.
     */
    fun getAccountCount(): Int { return accounts.indexOf(currentAccount) }
    /**
     * The trailing block also notifies the title and message ids, so views bound to them re-read
     * the texts set just before the flag.
     */
    var isBlocked by (RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.blocked)) {
        notifyPropertyChanged(BR.blockedTitle)
        notifyPropertyChanged(BR.blockedMessage)
    })
    var blockedTitle by (RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.blockedTitle), null))
    var blockedMessage by (RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.blockedMessage), null))
    var isCheckingMaintenance by (RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.checkingMaintenance), null))
    var networkAvailable by (RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.networkAvailable), null))

    enum class Style {
        ON_PRIMARY,
        ON_WHITE,
        ON_BLACK
    }
    
    fun getAccountsList(): List<Account2> {
        return accounts
    }
    /**
     * A null id never equals the stored string, so isSelectedAccountChanged(null) is always true.
     */
    fun isSelectedAccountChanged(id: String?): Boolean = selectedAccountId != id

    private fun handleDetailsResponse(callback: ResponseCallback<Settings>?, result: Result<Settings>) {
        isCheckingMaintenance = false
        // A screen that has gone released this model: its answer is dropped, not handed to it.
        if (pendingCallbacks.remove(callback)) callback?.onResponse(result)
    }

    // The callbacks of the requests still running, for the screen that holds this model.
    private val pendingCallbacks = mutableListOf<ResponseCallback<Settings>?>()

    fun fetchAccount(callback: ResponseCallback<Settings>?) {
        isCheckingMaintenance = true
        // The callback is registered before the request so that an answer arriving synchronously
        // still finds it. Each call adds one entry, and each answer removes one, so two running
        // requests sharing a callback are both delivered.
        pendingCallbacks.add(callback)
        settings.getSettings { handleDetailsResponse(callback, it) }
    }

    override fun release() {
        // Answers arriving after this still reset isCheckingMaintenance, but none reaches a
        // callback.
        pendingCallbacks.clear()
    }

    fun updateNetworkAvailability() {
        // Takes a one-time reading of the online state; nothing here keeps it up to date.
        networkAvailable = NetworkManager.INSTANCE.isOnline
    }

    fun getAccountDetailsSummary(): BillingSummary {
        // Falls back to a single shared empty summary, so callers without a current account all
        // receive the same object.
        return if (getAccountDetails().settings == null) emptySummary else getAccountDetails().settings!!
    }
    // The repository's current account as held in this model's list: another screen's later fetch
    // replaces the repository's objects, while getAccountCount indexes this list.
    val currentAccount: Account2?
        get() = accountRepository.currentAccount?.let { current -> accounts.firstOrNull { it.number == current.number } ?: current }

    fun getAccessibilityLabel(): String {
        // The label is built from the type label, the number, an optional street-address phrase
        // when the address is not blank, and a switch hint when hasMultipleAccounts is true. It is
        // empty with no current account.
        return currentAccount?.let {
            "${getAccountTypeLabel()} ${it.number} ${if (!it.streetAddress.isNullOrBlank()) "${resources.getString(R.string.content_street_address)} ${it.streetAddress}" else ""}${if (hasMultipleAccounts()) ", Double tap to switch accounts." else ""}"
        } ?: ""
    }

    open fun getAccountNickname(): String {
        return currentAccount?.displayName ?: ""
    }

    fun getAccountDetails(): Meter2 {
        return currentAccount?.meter ?: emptyDetails
    }

    fun refreshCurrentAccount(keepDialog: Boolean) {
        fetchCurrentAccountDetails(keepDialog, false)
    }

    fun hasMultipleAccounts(): Boolean {
        // True for two or more accounts, and also for a single account whose hasMultipleBills was
        // true when the list was last loaded.
        return accounts.size >= 2 || hasAdditionalAccounts
    }

    /**
     * Fetches the details of the current account.
     **/
    fun fetchCurrentAccountDetails(keepDialog: Boolean = true, isFromOutage: Boolean = false) {
        if (isFromOutage) {
            // Once this is cleared, isSelectedAccountChanged reports true for any non-empty id.
            selectedAccountId = ""
        }
        if (accounts.isNotEmpty()) {
            // keepDialog false fetches without raising the loading flag.
            isLoadingAccountDetails = keepDialog
            isBlocked = false
            // The number is captured now, so the handler can tell whether the user switched
            // accounts while the request ran.
            val number = currentAccount?.number
            accountRepository.getAccountDetails(currentAccount) { result: Result<Meter2> ->
                handleCurrentAccountResponse(number, result)
            }
        }
    }

    private fun handleCurrentAccountResponse(number: String?, result: Result<Meter2>) {
        if (result.error == null) {
            isBlocked = false
            isLoadingAccountDetails = false
            // Only report when the response still belongs to the current account
            if (number == currentAccount?.number) {
                notifyPropertyChanged(BR.loadingAccountDetails)
                notifyPropertyChanged(212)
                // A missing value counts as residential. Region "GAS" maps to gas, "ELECTRIC" maps
                // to electric, and any other region, including null, maps to both.
                FirebaseAnalyticsLogger.setUserProperty(UserProperty.customerType, if (result.value == null || result.value!!.isResidential) "residential" else "commercial")
                val serviceType = if (result.value?.region == "GAS") "gas" else if (result.value?.region == "ELECTRIC") "electric" else "both"
                FirebaseAnalyticsLogger.setUserProperty(UserProperty.serviceType, serviceType)
                // This is true only for the BGE flavor when the service label equals "Control"
                // ignoring case; a missing label gives false.
                FirebaseAnalyticsLogger.setUserProperty(UserProperty.isControlGroup, BuildSettings.flavor == UtilityCompany.BGE && result.value?.serviceInfo?.label?.equals("Control", true) ?: false)
            }
        } else {
            // The code is upper-cased, so "fn-acct-protected" also matches. Any other code clears
            // the blocked flag but leaves the previous title and message in place.
            when (result.error?.code?.uppercase()) {
                "FN-ACCT-PROTECTED" -> {
                    blockedTitle = resources.getString(R.string.pw_protected_title_text)
                    blockedMessage = resources.getString(R.string.pw_protected_subtitle_text)
                    isBlocked = true
                }
                "FN-ACCT-DISALLOW" -> {
                    blockedTitle = resources.getString(R.string.account_disallowed_title_text)
                    blockedMessage = resources.getString(R.string.account_disallowed_subtitle_text)
                    isBlocked = true
                }
                else -> {
                    isBlocked = false
                }
            }
            // The loading flag is cleared in every error branch, just as on success.
            isLoadingAccountDetails = false
        }
    }

    fun fetchCurrentAccountDetailsIfNeeded(loading: Boolean = true) {
        if (accounts.isNotEmpty()) {
            // A meter already held on the account is reused instead of fetched; with an empty list
            // neither branch runs.
            if (currentAccount?.meter != null) {
                isLoadingAccountDetails = false
                notifyPropertyChanged(212)
            } else {
                fetchCurrentAccountDetails(loading)
            }
        }
    }

    fun fetchAccounts(showLoading: Boolean) {
        isLoadingAccounts = true
        // A loading fetch also forgets the selected id, so the next isSelectedAccountChanged check
        // sees a change.
        if (showLoading) selectedAccountId = ""
        loadingMessage = ""
        notifyPropertyChanged(BR.loadingMessage)
        accountRepository.getAllAccounts { handleAccountsResponse(it) }
    }

    private fun handleAccountsResponse(result: Result<List<Account2>?>) {
        isLoadingAccounts = false
        if (result.error == null) {
            // A successful but null value yields an empty list. On failure the previous accounts
            // are kept and only the message changes.
            accounts = result.value ?: emptyList()
            // hasAdditionalAccounts is recomputed from the new list on every successful load.
            hasAdditionalAccounts = accounts.any { it.hasMultipleBills() }
        } else {
            loadingMessage = "Error Loading Account Data"
        }
        // These notifications fire on both success and failure, so bound views drop their loading
        // state either way.
        notifyPropertyChanged(BR.loadingMessage)
        notifyPropertyChanged(229)
        notifyPropertyChanged(BR.loadingAccounts)
        notifyPropertyChanged(210)
    }

    fun fireAccountChanged() {
        notifyPropertyChanged(210)
        notifyPropertyChanged(213)
    }

    val displayName: String
        get() {
            var additionalText = statusText
            // With number "12345" and a status text "X", the result is "12345 (X)". An empty
            // status text leaves the bare number.
            if (additionalText.isNotEmpty()) additionalText = " ($additionalText)"
            return currentAccount?.number?.let { it + additionalText } ?: ""
        }

    fun getAccountNumber(): String? {
        return currentAccount?.name
    }

    fun getAccountTypeLabel(): String {
        val account = currentAccount
        // Falls back to R.string.empty when there is no current account.
        return resources.getString(account?.titleResource ?: R.string.empty)
    }

    fun getAccountIndex(): Int? {
        return currentAccount?.fallbackIconResource
    }

    val statusText: String
        get() {
            // Commercial accounts and accounts whose status is "inactive" in any case get the
            // finaled text, even when they have a smart meter. Only the remaining accounts are
            // checked for a smart meter to get the linked text.
            return currentAccount?.let { account ->
                resources.getString(if (account.isCommercial || account.status.equals("inactive", true)) R.string.account_picker_status_finaled else if (account.isSmartMeter) R.string.account_picker_status_linked else R.string.empty)
            } ?: ""
        }

    companion object
}
