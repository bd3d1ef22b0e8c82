package app.moving

import accountpicker.AccountPickerViewModel
import analytics.AccessibilityUtils
import analytics.AuthMoveEvent
import analytics.FirebaseAnalyticsLogger
import analytics.RefreshBinding
import analytics.UnauthMoveScreen
import app.util.DateFormatters
import app.util.DateUtils2
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.R
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

/**
 * Main moving date selection screen.
 * Screen handles its own loading logic, and other related items.
 */
class MovingDateSelectionViewModel(private val activityViewModal: MoveServiceViewModel) :
    AccountPickerViewModel() {

    // The numbers passed to the bindings are data binding ids.
    var selectedStopDate: LocalDate? by RefreshBinding.bindRefreshArray(this, null, intArrayOf(779)) {
        // Every stop date change is copied to the parent's stopDate.
        activityViewModal.stopDate = it
    }
    var useDifferentAddressIndex: Int by RefreshBinding.bindRefreshArray(this, 0, intArrayOf(1006)) {
        // Changes are flagged from the new index, and only index 1 counts as a different address.
        activityViewModal.setHasChanges(isDifferentAddressSelected)
    }
    var workdays: Array<Calendar>? by RefreshBinding.bindRefreshArray(this, null, intArrayOf(1045), null)
    var isLoadingDates: Boolean by RefreshBinding.bindRefreshArray(this, false, intArrayOf(503), null)
    var isLoadingEligibility: Boolean by RefreshBinding.bindRefreshArray(this, false, intArrayOf(504), null)
    var apiError: Boolean by RefreshBinding.bindRefreshArray(this, false, intArrayOf(78), null)
    var errorScreenClose: Boolean by RefreshBinding.bindRefreshArray(this, false, intArrayOf(312), null)

    /**
     * Check whether the current account is eligible for move.
     */
    val isAccountEligible: Boolean
        get() = activityViewModal.validation?.isEligibleForSeamless == true

    /**
     * Check if the account has self-service enabled.
     */
    val isSelfServiceEnabled: Boolean
        get() = activityViewModal.validation?.rcdCapable == true

    /**
     * Whether the "different address" option is selected.
     */
    val isDifferentAddressSelected: Boolean
        get() = useDifferentAddressIndex == 1

    /**
     * The selected stop date formatted for display, or null when none is selected.
     */
    val formattedStopDate: String?
        get() = selectedStopDate?.format(DateFormatters.LONG_DATE_FORMATTER)

    /**
     * Whether the current account's commodity type is electric.
     */
    val isElectric: Boolean
        get() = activityViewModal.meter?.region?.startsWith("elec", ignoreCase = true) == true

    /**
     * Whether the current account's commodity type is gas.
     */
    val isGas: Boolean
        get() = activityViewModal.meter?.region?.startsWith("gas", ignoreCase = true) == true

    /**
     * Retrieve the appropriate error title based on account status.
     */
    val errorTitle: String
        get() = if (isPendingDisconnect) {
            DraratixMobileApplication.serviceFactory.storage.getString(R.string.moving_pending_disconnect_error_title)
        } else {
            DraratixMobileApplication.serviceFactory.storage.getString(R.string.moving_inactive_error_title)
        }

    /**
     * Retrieve the appropriate error description based on account status.
     */
    val errorDescription: String
        get() = if (isPendingDisconnect) {
            DraratixMobileApplication.serviceFactory.storage.getString(R.string.moving_pending_disconnect_error_description)
        } else {
            DraratixMobileApplication.serviceFactory.storage.getString(R.string.moving_inactive_error_description)
        }

    /**
     * Determine if the move date selection is ready based on the selected date and busy state.
     */
    val isMoveDateReady: Boolean
        get() = selectedStopDate != null && !isBusy


    /**
     * Check if the user is eligible for awaiting registered move.
     */
    val isAwaitingRegisteredMove: Boolean
        get() = hasMultipleAccounts() && !isRegistered()

    /**
     * Pending disconnect is currently never reported.
     */
    val isPendingDisconnect: Boolean get() {
        // Because this is always false, the error texts always use the inactive variants and the
        // pending-disconnect logging below never runs.
        return false
    }

    /**
     * Determine if the current account is inactive.
     */
    val isAccountInactive: Boolean
        get() {
            val inactive = activityViewModal.meter?.isFinalBill == true
                    || activityViewModal.meter?.vendor.equals("Inactive", ignoreCase = true)
                    || activityViewModal.meter?.vendor.equals("Closed", ignoreCase = true)
            // Reading this property also sets errorScreenClose and notifies it, so every check,
            // including the guards in init, raises the close flag.
            if (inactive) {
                errorScreenClose = true
                notifyPropertyChanged(312)
            }
            return inactive
        }

    val formattedAddress: String
        get() {
            // With no selected item or no detail, a fixed placeholder is shown instead of building
            // a line.
            return if (activityViewModal.findSelectedItem() == null || activityViewModal.findSelectedItem()?.detail == null)
                "No Address Available"
            else
                activityViewModal.buildAddressLine(activityViewModal.findSelectedItem()?.detail?.notes?.firstOrNull(), activityViewModal.findSelectedItem()?.detail?.address?.city, activityViewModal.findSelectedItem()?.detail?.address?.postalCode, activityViewModal.findSelectedItem()?.detail?.address?.line1)
        }

    /**
     * Check if any of the loading operations are in progress.
     */
    val isBusy: Boolean
        get() = isLoadingAccounts || isLoadingAccountDetails || isLoadingDates


    init {
        //fetch or set account for non-registered user
        if (!isRegistered()) {
            // Unregistered users have no account yet, so dates and eligibility are loaded by the
            // 210 callback once the picker has accounts.
            fetchAccounts(false)
        } else {
            // Dates are not fetched while a fetch is running or for an inactive account.
            if (!isLoadingDates && !isAccountInactive) {
                loadWorkdaysByAccount()
            }
            if (!isLoadingEligibility && !isAccountInactive) {
                checkEligibility()
            }
        }
        addOnPropertyChangedCallback(AccessibilityUtils.createIntCallback(this) {
            when (it) {
                210 -> {
                    fetchCurrentAccountDetailsIfNeeded()
                    if (!isLoadingDates && !isAccountInactive) {
                        // After the picker refreshes, dates come from the selected item's id
                        // instead of the region code.
                        loadWorkdaysByAddress()
                    }
                    if (!isLoadingEligibility && !isAccountInactive) {
                        checkEligibility()
                    }
                }
                212 -> {
                    // This must run before selectedAccountId is reassigned, or the account would
                    // no longer look new and the selection would not be reset.
                    if (isSelectedAccountChanged(currentAccount?.number)) {
                        selectedAccountId = currentAccount?.number ?: ""
                        // Clearing the date and address choice stops a previous account's values
                        // from carrying over.
                        selectedStopDate = null
                        useDifferentAddressIndex = 0
                    }
                    if (isAccountInactive) {
                        if (isRegistered()) {
                            FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveAction.finaled)
                        } else {
                            FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveAction.finaled)
                        }
                    } else if (isPendingDisconnect) {
                        if (isRegistered()) {
                            FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveAction.pending_disconnect)
                        } else {
                            FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveAction.pending_disconnect)
                        }
                    }
                }
                496, 497 -> {
                    val selectedItem = activityViewModal.findSelectedItem()
                    // On either binding change, the parent's security token follows the currently
                    // selected item, possibly null.
                    activityViewModal.setSecurityToken(selectedItem?.id)
                }
            }
        })
    }

    /**
     * Triggers a verification call to check eligibility for move reservation service.
     */
    private fun checkEligibility() {
        isLoadingEligibility = true
        // The account's own date format is used when present, otherwise the app-wide configured
        // one.
        val dateFormat: String = activityViewModal.meter?.rateInfo?.dateFormat ?: DateUtils2.DATE_FORMAT.toPattern()
        val phoneNumber = activityViewModal.accountNumber ?: ""
        // Missing selected-item fields are sent as empty strings rather than skipping the call.
        val token = activityViewModal.findSelectedItem()?.id ?: ""
        val city = activityViewModal.findSelectedItem()?.detail?.address?.city ?: ""
        val zipCode = activityViewModal.findSelectedItem()?.detail?.address?.postalCode ?: ""
        val streetAddress = activityViewModal.findSelectedItem()?.detail?.address?.line1 ?: ""
        accountRepository.verifyIdentity(dateFormat, phoneNumber, token, city, zipCode, streetAddress) { result ->
            if (result.isSuccess) {
                activityViewModal.setVerification(result.value)
                isLoadingEligibility = false
            } else {
                // On failure the error flag is raised and isLoadingEligibility is cleared.
                isLoadingEligibility = false
                apiError = true
                notifyPropertyChanged(78)
            }
        }
    }

    /**
     * Retrieves workdays for a given region.
     */
    private fun loadWorkdaysByAccount() {
        isLoadingDates = true
        // A missing account sends an empty account number.
        accountRepository.getAvailableDates(activityViewModal.accountNumber ?: "") { result ->
            if (result.isSuccess) {
                workdays = result.value?.map { localDate ->
                    val calendar = Calendar.getInstance()
                    // Calendar months are zero-based, so March (3) becomes 2. The time of day
                    // stays at the moment getInstance was called.
                    calendar.set(localDate.year, localDate.monthValue - 1, localDate.dayOfMonth)
                    calendar
                }?.toTypedArray() ?: emptyArray()
                when {
                    // Eligible self-service accounts within hours keep today, after hours lose the
                    // first date, and all others lose the first three.
                    isAccountEligible
                            && isSelfServiceEnabled
                            && isWithinServiceHours
                            -> trimAndSetWorkdays(
                        workdays, 0
                    )


                    isAccountEligible
                            && isSelfServiceEnabled
                            && !isWithinServiceHours
                            -> trimAndSetWorkdays(
                        workdays, 1
                    )


                    else -> trimAndSetWorkdays(
                        workdays, 3
                    )
                }

                isLoadingDates = false
            } else {
                isLoadingDates = false
                apiError = true
                notifyPropertyChanged(78)
            }
        }
    }

    /**
     * Fetches and processes workdays for the selected item asynchronously.
     * Formats results based on that fetch.
     */
    private fun loadWorkdaysByAddress() {
        isLoadingDates = true
        settings.getAvailableDates(activityViewModal.findSelectedItem()?.id ?: "") { result ->
            if (result.isSuccess) {

                workdays = result.value?.map { localDate ->
                    val calendar = Calendar.getInstance()
                    calendar.set(localDate.year, localDate.monthValue - 1, localDate.dayOfMonth)
                    calendar
                }?.toTypedArray() ?: emptyArray()
                when {


                    isAccountEligible
                            && isSelfServiceEnabled
                            && isWithinServiceHours
                            -> trimAndSetWorkdays(
                        workdays, 0
                    )


                    isAccountEligible
                            && isSelfServiceEnabled
                            && !isWithinServiceHours
                            -> trimAndSetWorkdays(
                        workdays, 1
                    )


                    else -> trimAndSetWorkdays(
                        workdays, 3
                    )

                }

                // On success the loading flag is cleared after the calendar dates are set.
                isLoadingDates = false
            } else {
                isLoadingDates = false
                apiError = true
                notifyPropertyChanged(78)
            }
        }
    }


    /**
     * Determines if the current time is within valid service hours.
     */
    val isWithinServiceHours: Boolean
        get() { //If the current time is not between midnight and 18:00, then the dates will be trimmed to remove today's date.
            // The window runs from today's 00:00:00 to 18:00:00, with both ends excluded, so
            // exactly 18:00 counts as outside. Milliseconds are not cleared and keep their current
            // value.
            val currentDateTime = Date(System.currentTimeMillis())
            val beginCalendar = Calendar.getInstance()
            // The six-argument Calendar.set fills year, month, day, hour, minute and second, so
            // this sets 00:00:00 today.
            beginCalendar[beginCalendar[Calendar.YEAR], beginCalendar[Calendar.MONTH], beginCalendar[Calendar.DAY_OF_MONTH], 0, 0] =
                0
            val beginDate = beginCalendar.time
            val expCalendar = Calendar.getInstance()
            // Today's fields are taken from beginCalendar so both bounds fall on the same day.
            expCalendar[beginCalendar[Calendar.YEAR], beginCalendar[Calendar.MONTH], beginCalendar[Calendar.DAY_OF_MONTH], 18, 0] =
                0
            val expDate = expCalendar.time
            return currentDateTime.after(beginDate) && currentDateTime.before(expDate)
        }

    /**
     * Trims and sets calendar dates based on the given mode.
     */
    private fun trimAndSetWorkdays(dates: Array<Calendar>?, mode: Int) {
        if (dates != null) {
            if (mode > 0 && mode <= dates.size) {
                val subDates: MutableList<Calendar> =
                    dates.toMutableList()
                var i = 0
                while (i < mode) {
                    subDates.removeAt(0)
                    i++
                }
                activityViewModal.setCalendarDates(subDates.toTypedArray())
            } else {
                activityViewModal.setCalendarDates(dates)
            }
        }
    }


    /**
     * Check if the user came through the registered (seamless) flow.
     */
    fun isRegistered(): Boolean = activityViewModal.isSeamless


    /**
     * Refreshes the account picker bindings when the user isn't registered.
     */
    fun handleUnregistered() {
        if (!isRegistered()) {
            // These ids fire the account picker callback registered in init, which fetches
            // accounts and then dates and eligibility.
            notifyPropertyChanged(210)
            notifyPropertyChanged(213)
        }
    }
}
