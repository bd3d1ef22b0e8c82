/*
 * Drives a stop/move service screen by holding the chosen stop date, address choice, available
 * workdays and loading and error flags as bindable properties, and by mirroring the user's choices
 * into the shared StopMoveState passed in. Construction starts an account fetch and registers a
 * listener keyed on property ids. On 210 it refreshes the account, loads workdays and verifies the
 * premise; on 496/497 it copies the location and account number into the shared state; on 212 it
 * resets choices after an account switch and logs analytics. Dates arrive through
 * accountRepository callbacks and are converted to Calendar, then trimmed by scheduled-move
 * status, remote capability and time of day before landing in the shared state.
 */
package app.model.schedule

import accountpicker.AccountPickerViewModel
import analytics.AccessibilityUtils
import analytics.AuthStopEvent
import analytics.FirebaseAnalyticsLogger
import analytics.RefreshBinding
import androidx.databinding.Bindable
import api.ResponseCallback
import app.model.Enrollment
import app.model.Meter2
import app.util.DateFormatters
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.ifactorconsulting.acelectric.R
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class MovingViewModel(private val activityViewModel: StopMoveState) : AccountPickerViewModel() {

    /**
     * Storage from the service factory, used here only to look up string resources.
     */
    private val resourceStrings = DraratixMobileApplication.serviceFactory.storage

    @get:Bindable
    var selectedStopDate: LocalDate? by RefreshBinding.bindRefreshArray(
        this, null,
        intArrayOf(779)
    ) {
        // The trailing lambda pushes each new date into the shared state so it tracks the user's
        // choice.
        activityViewModel.selectedStopDate = it
    }

    @get:Bindable
    var useDifferentAddressIndex by RefreshBinding.bindRefreshArray(
        this, 0,
        intArrayOf(1006)
    ) {
        // Index 1 means a different billing address; any other value, including the default 0,
        // reports false.
        activityViewModel.isBillingAddressSelected = isUsingDifferentAddress
    }

    /**
     * Untrimmed available dates; the trimmed set the user picks from is stored in
     * activityViewModel.calendars.
     */
    @get:Bindable
    var workdays: Array<Calendar>? by RefreshBinding.bindRefreshArray(
        this, null,
        intArrayOf(1045), null
    )

    /**
     * Loading flags stop overlapping requests in the 210 handler; isLoadingDates and
     * isLoadingEligibility also feed isBusy.
     */
    var isLoadingDates by RefreshBinding.bindRefreshArray(
        this, false,
        intArrayOf(503), null
    )

    var isLoadingEligibility by RefreshBinding.bindRefreshArray(
        this, false,
        intArrayOf(504), null
    )

    var isLoadingAccount by RefreshBinding.bindRefreshArray(
        this, false,
        intArrayOf(497), null
    )

    var isError by RefreshBinding.bindRefreshArray(
        this, false,
        intArrayOf(304), null
    )

    /**
     * Set when an available-dates or eligibility request fails.
     */
    @get:Bindable
    var apiFailureError by RefreshBinding.bindRefreshArray(
            this, false,
            intArrayOf(79), null
    )

    /**
     * Set as a side effect of reading errorDescription for a finaled account.
     */
    @get:Bindable
    var errorScreenClose by RefreshBinding.bindRefreshArray(
            this, false,
            intArrayOf(312), null
    )



    init {
        fetchAccounts(false)

        addOnPropertyChangedCallback(AccessibilityUtils.createIntCallback(this) {
            when (it) {
                210 -> {
                    refreshCurrentAccount(true)
                    // Finaled accounts are not fetched dates, since they cannot be stopped.
                    if (!isLoadingDates && !isFinaled) {
                        loadWorkdays()
                    }
                    if (!isLoadingEligibility && !isFinaled && !isLoadingAccount) {
                        // With no selected location the premise number falls back to an empty
                        // string.
                        val premiseNumber = findSelectedLocation()?.id ?: ""
                        verifyPremise(premiseNumber) { response ->
                            if (response.isSuccess) {
                                activityViewModel.verification = response.value
                                isLoadingEligibility = false
                            } else {
                                this.apiFailureError = true
                                notifyPropertyChanged(78)
                            }
                        }
                    }
                }
                496, 497 -> {
                    activityViewModel.setIgnoredText(findSelectedLocation()?.id)
                    activityViewModel.selectedAccountNumber = this.currentAccount?.number
                }
                212 -> {
                    // Only a switch to a different account clears the stop date and address
                    // choice, so refreshing the same account keeps the user's selections.
                    if (isSelectedAccountChanged(currentAccount?.number)) {
                        this.selectedAccountId = (this.currentAccount?.number ?: "")
                        this.selectedStopDate = null
                        this.useDifferentAddressIndex = 0
                    }
                    //Log Firebase event
                    if(isFinaled) {
                        FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.finaled)
                    } else if (isPendingDisconnect) {
                        FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.pending_disconnect)
                    }

                }
            }
        })
    }


    /**
     * Drops the first trimNum dates and stores the rest in the shared state, e.g. five dates with
     * trimNum 3 leave the last two. A count of zero, a negative count or one larger than the array
     * stores every date unchanged, and a null array stores nothing.
     */
    private fun trimWorkdays(dates: Array<Calendar>?, trimNum: Int) {
        dates?.let {
            when {
                trimNum <= 0 || trimNum > it.size -> activityViewModel.calendars = it
                else -> {
                    val list = it.toMutableList()
                    if (trimNum > 0) repeat(trimNum) { list.removeAt(0) }
                    activityViewModel.calendars = list.toTypedArray()
                }
            }
        }
    }

    /**
     * True from midnight up to, but not including, 18:00 local time today, e.g. 17:30 gives true
     * and 19:00 gives false.
     */
    private fun isWithinBusinessHours(): Boolean {
        val currentDate = Date(System.currentTimeMillis())

        // Start of today
        val calendar = Calendar.getInstance()
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        val minHrSeconds = calendar.time

        // Set time to 6pm
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 18, 0, 0)
        val maxHrSeconds = calendar.time

        return currentDate.after(minHrSeconds) && currentDate.before(maxHrSeconds)
    }

    private fun loadWorkdays() {
        isLoadingDates = true
        val premiseNumber = findSelectedLocation()?.id ?: ""
        this.accountRepository.getAvailableDates(premiseNumber) { response ->
            if (response.isSuccess) {
                workdays = response.value?.map {
                    // Calendar months are zero-based, so a LocalDate with monthValue 3 becomes
                    // Calendar month 2; the time-of-day fields keep the current time.
                    Calendar.getInstance().apply { set(it.year, it.monthValue - 1, it.dayOfMonth) }
                }?.toTypedArray() ?: arrayOf()
                // Scheduled moves with remote capability keep every day during business hours and
                // lose one day after 18:00; every other case loses the first three days.
                when {
                    isScheduledMove && hasSpecialDates && isWithinBusinessHours() -> {
                        // keep all days available for move
                        trimWorkdays(this.workdays, 0)
                    }
                    isScheduledMove && hasSpecialDates && !isWithinBusinessHours() -> {
                        // remove the first day available for move
                        trimWorkdays(this.workdays, 1)
                    }
                    else -> {
                        // remove the first 3 days available for move
                        trimWorkdays(this.workdays, 3)
                    }
                }
                isLoadingDates = false
            } else {
                isLoadingDates = false
                this.apiFailureError = true
                notifyPropertyChanged(79)
            }
        }
    }

    /**
     * Picks the reading at the repository account's selectedIndex, defaulting to 0; an
     * out-of-range index or a missing meter yields null.
     */
    private fun findSelectedLocation(): Enrollment? =
        this.currentAccount?.meter?.readings?.getOrNull(this.accountRepository.currentAccount?.selectedIndex ?: 0)

    fun formatSelectedStopDate(): String? = selectedStopDate?.format(DateFormatters.US_DATE_FORMATTER)

    val selectedAddressIndex: Int
        get() = this.useDifferentAddressIndex

    val isScheduledMove: Boolean
        get() = this.currentAccount?.meter?.isScheduled ?: false

    val isTransferable: Boolean
        get() = activityViewModel.isMoveStopPending

    val isElectric: Boolean
        get() = this.currentAccount?.meter?.region?.contains("elec", true) ?: false

    /**
     * With a null meter, the final-bill test gives false, and the vendor comparisons also give
     * false because equals on a null String returns false.
     */
    val isFinaled: Boolean
        get() = this.currentAccount?.meter?.isFinalBill ?: false
            || this.currentAccount?.meter?.vendor.equals("Inactive", ignoreCase = true)
            || this.currentAccount?.meter?.vendor.equals("Closed", ignoreCase = true)

    val isStopBlocked: Boolean
        get() = this.isFinaled || this.isPendingDisconnect

    val isGas: Boolean
        get() = this.currentAccount?.meter?.region?.contains("gas", true) ?: false

    /**
     * isLoadingAccount is not part of this check.
     */
    val isBusy: Boolean
        get() = this.isLoadingAccounts || this.isLoadingAccountDetails || this.isLoadingDates || this.isLoadingEligibility

    val isPendingDisconnect: Boolean
        get() = this.currentAccount?.meter?.settings?.isAutoPay ?: false

    val hasSpecialDates: Boolean
        get() = activityViewModel.verification?.isRemoteCapable ?: false

    val hasSelectedStopDate: Boolean
        get() = this.selectedStopDate != null

    val isUsingDifferentAddress: Boolean
        get() = this.useDifferentAddressIndex == 1

    /**
     * The flag is cleared and the caller's callback runs before property 497 is announced, so the
     * 496/497 listener runs after the caller has handled the response.
     */
    fun loadPremise(callback: ResponseCallback<Meter2>) {
        isLoadingAccount = true
        this.accountRepository.getInvoice(this.accountRepository.currentAccount, 16) { response ->
            isLoadingAccount = false
            callback.onResponse(response)
            notifyPropertyChanged(497)
        }
    }

    fun requestRefresh() {
        // Announcing 210 triggers the account refresh, date load and eligibility check in the init
        // listener.
        notifyPropertyChanged(210)
        notifyPropertyChanged(213)
    }

    /**
     * Builds the identity check from the user id, the current account number and the selected
     * location's city, postal code and first line, each empty when missing; the loading flag is
     * cleared only after the callback returns.
     */
    fun verifyPremise(premiseNumber: String, callback: ResponseCallback<ISUMVerificationEntity>) {
        isLoadingEligibility = true
        val address = this.findSelectedLocation()?.detail
        val uuid = DraratixMobileApplication.api.userId ?: ""
        val accountNumber = this.currentAccount?.number ?: ""
        this.accountRepository.verifyIdentity(
            uuid,
            accountNumber,
            premiseNumber,
            address?.address?.city ?: "",
            address?.address?.postalCode ?: "",
            address?.address?.line1 ?: ""
        ) { response ->
            callback.onResponse(response)
            isLoadingEligibility = false
        }
    }

    val errorDescription: String
        get() = when {
            // Finaled takes precedence over pending disconnect, and reading this getter in the
            // finaled case also sets errorScreenClose and announces 312.
            isFinaled -> {
                errorScreenClose = true
                notifyPropertyChanged(312)
                resourceStrings.getString(R.string.moving_inactive_error_description)

            }


            isPendingDisconnect -> {
                resourceStrings.getString(R.string.moving_disconnect_pending_alert_message)
            }
            else -> ""
        }

    val errorTitle: String
        get() = when {
            isFinaled -> resourceStrings.getString(R.string.moving_finaled_alert_title)

            isPendingDisconnect -> {
                // The pending-disconnect title embeds today's date in long format.
                resourceStrings.getString(R.string.moving_disconnect_pending_alert_title, LocalDate.now().format(DateFormatters.LONG_DATE_FORMATTER))
            }

            else -> ""
        }

    val addressText: String
        get() {
            val selectedAddress = this.findSelectedLocation()?.detail
            // Produces the first note, a line break, then city, postal code and line1; a missing
            // part appears as the text null, because StringBuilder.append renders null that way.
            // Without location detail, the no-address string is returned.
            return selectedAddress?.let {
                StringBuilder()
                    .append(it.notes?.firstOrNull()).append('\n')
                    .append(it.address?.city).append(' ')
                    .append(it.address?.postalCode).append(", ")
                    .append(it.address?.line1)
                    .toString()
            } ?: resourceStrings.getString(R.string.moving_no_address_available)
        }
}
