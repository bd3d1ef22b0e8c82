/*
 * Backs the review step of a service move by reading the answers held in the shared
 * MoveServiceViewModel, formatting them for display and sending them as one ISUM quote request.
 * Available dates are fetched when property 210 changes. They are turned into Calendar values,
 * trimmed by a count that depends on deposit and seamless eligibility and on the time of day, and
 * stored in the activity view model's calendarDates. Submitting builds the request from the
 * activity view model and the selected dates, then writes the returned eligibility back before
 * calling the caller's callback. Most getters read the activity view model on each call, so they
 * follow its current state.
 */
package app.moving

import accountpicker.BaseViewModel
import analytics.AccessibilityUtils
import analytics.RefreshBinding
import api.ResourceStrings
import api.Result
import api.ResponseCallback
import api.ServiceApi
import api.UnauthenticatedApi
import app.di.BuildSettings
import app.model.Account2
import app.model.Address2
import app.model.Enrollment
import app.model.SeamlessMoveEligibility
import app.util.DateFormatters
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import com.draratix.mobile.ui.more.moving.move_service.MoveIdVerificationFragment
import com.ifactorconsulting.acelectric.R
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

/**
 * The constructor argument is kept as viewModel. The start date, stop date and e-bill flag take
 * their first values from it, and each later assignment is written back to it by the binding
 * lambdas.
 */
class MoveServiceReviewViewModel(activityViewModal: MoveServiceViewModel) : BaseViewModel() {
    /**
     * Serves the date lookup, the quote submission and the current account shown by
     * getServiceArea.
     */
    private val api: ServiceApi =
        DraratixMobileApplication.serviceFactory.authenticator
    private val repository: UnauthenticatedApi =
        DraratixMobileApplication.serviceFactory.settingsStore
    private val viewModel: MoveServiceViewModel = activityViewModal
    val isLoading by RefreshBinding.bindRefreshArray(this, false, intArrayOf(494), null)
    /**
     * Starts from activityViewModal.startDate at construction; each assignment is copied to
     * viewModel.startDate.
     */
    var selectedStartDate: LocalDate? by RefreshBinding.bindRefreshArray(
        this, activityViewModal.startDate,
        intArrayOf(776)
    ) { value -> viewModel.startDate = value }
    var selectedStopDate: LocalDate? by RefreshBinding.bindRefreshArray(
        this, activityViewModal.stopDate,
        intArrayOf(779)
    ) { value -> viewModel.stopDate = value }
    /**
     * Each assignment is passed on to viewModel.resetFlag.
     */
    var agreeEbillEnrolled by RefreshBinding.bindRefreshArray(this, false, intArrayOf(44)) { value ->
        viewModel.resetFlag(
            value
        )
    }
    /**
     * Set to true only when the available-dates request fails.
     */
    var apiError by RefreshBinding.bindRefreshArray(this, false, intArrayOf(78), null)
    /**
     * True from the start of a date request until its response is handled, so the init callback
     * skips a second load while one is running.
     */
    var isLoadingDates by RefreshBinding.bindRefreshArray(this, false, intArrayOf(503), null)
    /**
     * Holds every returned date before trimming; the trimmed copy goes to viewModel.calendarDates.
     */
    var workdays by RefreshBinding.bindRefreshArray(this, null as Array<java.util.Calendar>?, intArrayOf(1045), null)
    private val resources: ResourceStrings = DraratixMobileApplication.serviceFactory.storage

    init {
        // A change of property 210 reloads the available dates unless a load is already running.
        addOnPropertyChangedCallback(AccessibilityUtils.createIntCallback(this) { value ->
            if (value == 210 && !isLoadingDates) {
                loadWorkdays()
            }
        })
    }

    private fun loadWorkdays() {
        this@MoveServiceReviewViewModel.isLoadingDates = true
        // With no selected enrollment the request is sent with an empty id.
        api.getAvailableDates(getAddressData()?.id ?: "") { result ->
            if (result.isSuccess) {
                this@MoveServiceReviewViewModel.workdays =
                    result.value ?.map { date ->
                        val temp = java.util.Calendar.getInstance()
                        // Calendar months start at zero, so a LocalDate in March (3) becomes month
                        // 2. Hour, minute and second keep the current time from getInstance.
                        temp.set(date.year, date.monthValue - 1, date.dayOfMonth)
                        temp
                    } ?.toTypedArray() ?: emptyArray()
                // With seamless eligibility and a deposit, no dates are dropped before 18:00 and
                // one date is dropped after it. Any other combination drops the first three.
                if (hasAccountFlag && hasDeposit && isWithinServiceHours()) {
                    trimWorkdays(this.workdays, 0)
                } else if (hasAccountFlag && hasDeposit && !isWithinServiceHours()) {
                    trimWorkdays(this.workdays, 1)
                } else {
                    trimWorkdays(this.workdays, 3)
                }
                // Cleared only after calendarDates has been updated, so a new load cannot start
                // halfway through.
                this@MoveServiceReviewViewModel.isLoadingDates = false
            } else {
                this@MoveServiceReviewViewModel.apiError = true
                this@MoveServiceReviewViewModel.isLoadingDates = false
                // Property 78 is notified again here, after the setter has already run.
                this@MoveServiceReviewViewModel.notifyPropertyChanged(
                    78
                )
            }
        }
    }

    // Drops the first [count] dates before handing them to the activity view model.
    private fun trimWorkdays(calendars: Array<java.util.Calendar>?, count: Int) {
        // A null array leaves calendarDates as it was.
        if (calendars != null) {
            // Zero or less, or a count larger than the array, hands over the whole array. For
            // example, 2 dates with count 3 keeps both, while a count equal to the size leaves an
            // empty array.
            if (count <= 0 || count > calendars.size) {
                viewModel.calendarDates = calendars
            } else {
                // The copy leaves the workdays array untrimmed.
                val dates = calendars.toMutableList()
                var i = 0
                // Removes index 0 count times: 5 dates with count 3 leave the last 2.
                while (i < count) {
                    i++
                    dates.removeAt(0)
                }
                viewModel.calendarDates = dates.toTypedArray()
            }
        }
    }

    /**
     * Matches case-insensitively; a null serviceType gives false. The three checks below follow
     * the same rule.
     */
    val isElectricMove: Boolean
        get() = viewModel.serviceType?.equals("elec", ignoreCase = true) ?: false
    val isGasMove: Boolean
        get() = viewModel.serviceType?.equals("gas", ignoreCase = true) ?: false
    val isElectricAccount: Boolean
        get() = viewModel.meter?.region?.equals("elec", ignoreCase = true) ?: false
    val isGasAccount: Boolean
        get() = viewModel.meter?.region?.equals("gas", ignoreCase = true) ?: false
    val hasEbillStatus: Boolean
        get() = viewModel.meter?.isPaperless ?: false
    val isChangeRequest: Boolean
        get() = viewModel.isMailingComplete
    /**
     * Reads viewModel.validation, which submitMove replaces, so this and hasAccountFlag can change
     * after a submission.
     */
    val hasDeposit: Boolean
        get() = viewModel.validation?.rcdCapable ?: false
    val hasAccountFlag: Boolean
        get() = viewModel.validation?.isEligibleForSeamless ?: false
    val isSpecialCase: Boolean
        get() = viewModel.validation?.appointmentRequired ?: false

    fun getSelectedStartDateText(): String? {
        return selectedStartDate?.format(DateFormatters.LONG_DATE_FORMATTER)
    }

    fun getSelectedStopDateText(): String? {
        return selectedStopDate?.format(DateFormatters.LONG_DATE_FORMATTER)
    }

    fun getServiceArea(): Account2? {
        return api.currentAccount
    }

    /**
     * For "123456789" this gives "Ending in 6789". A value shorter than four characters is shown
     * whole.
     */
    fun getAccountNumberText(): String {
        return if (viewModel.ssn.isNullOrEmpty()) {
            "None Provided"
        } else "Ending in " + viewModel.ssn.toString().takeLast(4)
    }

    fun getContactPhone(): String {
        return viewModel.meter?.rateInfo?.phoneNumber ?: ""
    }

    /**
     * A null or empty licence value shows "None Provided"; otherwise the value itself is returned.
     */
    fun getContactInfoText(): String? {
        return if (viewModel.driverLicense.isNullOrEmpty()) "None Provided" else viewModel.driverLicense
    }

    fun getOwnershipType(): String {
        // ownership must be set before this is called, because !! throws on null. A value holding
        // "owns" in any case ("BUYING OR OWNS") counts as Owner, any other ("RENTING") as Renter.
        return if (viewModel.ownership!!.contains("owns", true)) "Owner" else "Renter"
    }

    fun getAddressData(): Enrollment? {
        return viewModel.findSelectedItem()
    }

    fun getServiceTypeLabel(): String? {
        return viewModel.formatAddress(viewModel.startAddress)
    }

    /**
     * The selected enrollment's first note, city, postal code and line1 are passed to
     * buildAddressLine in that order.
     */
    fun getServiceAddressText(): String? {
        return if (viewModel.findSelectedItem() == null) {
            "No Address Available"
        } else viewModel.buildAddressLine(
            getAddressData()?.detail?.notes?.firstOrNull(),
            getAddressData()?.detail?.address?.city,
            getAddressData()?.detail?.address?.postalCode,
            getAddressData()?.detail?.address?.line1
        )
    }

    // True between midnight and 18:00 of the current day.
    fun isWithinServiceHours(): Boolean {
        // Both bounds are strict comparisons. At 17:59 this returns true and at 18:30 it returns
        // false, which makes loadWorkdays drop one date instead of none.
        val today = Date(System.currentTimeMillis())
        val calendar = java.util.Calendar.getInstance()
        calendar[java.util.Calendar.HOUR_OF_DAY] = 0
        calendar[java.util.Calendar.MINUTE] = 0
        calendar[java.util.Calendar.SECOND] = 0
        val dayStart: Date = calendar.time
        // Reuses the same calendar, so only the hour moves and dayEnd falls on the same day as
        // dayStart.
        calendar[java.util.Calendar.HOUR_OF_DAY] = 18
        val dayEnd: Date = calendar.time
        return today.after(dayStart) && today.before(dayEnd)
    }

    fun getDateOfBirthText(): String? {
        return viewModel.confirmedDate?.format(DateFormatters.LONG_DATE_FORMATTER)
    }

    fun getIdType(): String? {
        return viewModel.idType
    }

    /**
     * Gives the unchanged-address text unless this is a change request whose mailing apartment is
     * non-empty. In that case it builds street, a line break, nickname, state name and the
     * apartment value.
     */
    fun getReviewSummary(): String? {
        return when {
            this.isChangeRequest.not() -> resources.getString(R.string.moving_move_review_unchanged)
            this.viewModel.mailingAddress.apartment.isEmpty() -> resources.getString(R.string.moving_move_review_unchanged)
            else -> {
                "${this.viewModel.mailingAddress.street},\n${this.viewModel.mailingAddress.nickname}, ${this.viewModel.mailingAddress.state?.name} ${this.viewModel.mailingAddress.apartment}"
            }
        }
    }

    /**
     * Editing is allowed when the activity view model reports no changes, or when this is a change
     * request.
     */
    fun canEditReview(): Boolean {
        return viewModel.hasChanges.not() || isChangeRequest
    }

    /**
     * Every field is read at call time, so the dates and answers must be set before this runs. The
     * response updates the activity view model before the callback sees it.
     */
    fun submitMove(callback: ResponseCallback<SeamlessMoveEligibility>?) {
        api.getIsumQuote(
            ISUMDetailsEntity(
                ISUMDetailsEntity.StartStopMoveDetails(
                    accountNumber = viewModel.accountNumber ?: "",
                    customerID = viewModel.meter?.rateInfo?.customerNumber,
                    customerInfo = ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo(
                        viewModel.ssn,
                        DateFormatters.US_DATE_FORMATTER.format(viewModel.confirmedDate),
                        MoveIdVerificationFragment.EmploymentStatus.values()
                            .firstOrNull { it.description == viewModel.idType }?.code?.toString() ?: "",
                        viewModel.driverLicense
                    ),
                    primaryCustInformation = ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation(
                        viewModel.meter?.rateInfo?.firstName,
                        viewModel.meter?.rateInfo?.lastName,
                        viewModel.meter?.account?.number,
                        viewModel.verification?.startStopMoveDetails?.primaryCustInformation?.billingAddress?.city,
                        (try {
                            // An unknown state string, or the empty string used when none is
                            // present, makes valueOf throw. The catch turns that into a null state
                            // instead of failing the submission.
                            Address2.UsState.valueOf(
                                viewModel.verification?.startStopMoveDetails?.primaryCustInformation?.billingAddress?.state ?: ""
                            )
                        } catch (e: IllegalArgumentException) {
                            null
                        })?.name,
                        viewModel.verification?.startStopMoveDetails?.primaryCustInformation?.billingAddress?.zipCode,
                        viewModel.meter?.rateInfo?.emailAddress,
                        viewModel.meter?.rateInfo?.phoneNumber,
                        billingAddress = ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress(
                            viewModel.buildBillingAddress().streetName,
                            viewModel.buildBillingAddress().apartmentUnitNo,
                            viewModel.buildBillingAddress().city,
                            viewModel.buildBillingAddress().state,
                            viewModel.buildBillingAddress().zipCode
                        )
                    ),
                    startServiceDate = DateFormatters.US_DATE_FORMATTER.format(selectedStartDate),
                    stopServiceDate = DateFormatters.US_DATE_FORMATTER.format(selectedStopDate),
                    startServiceAddress = ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
                        streetName = viewModel.startAddress.street,
                        city = viewModel.startAddress.city,
                        premiseID = viewModel.startAddress.nickname ?: "",
                        state = viewModel.startAddress.state?.name,
                        country = "United States of America",
                        apartmentUnitNo = viewModel.startAddress.apartment,
                        zipCode = viewModel.startAddress.zipCode,
                        accountNumber = viewModel.accountNumber ?: "",
                    ),
                    stopServiceAddress = ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
                        streetName = viewModel.getStopAddress()?.street,
                        zipCode = viewModel.getStopAddress()?.zipCode,
                        premiseID = viewModel.getStopAddress()?.nickname,
                        state = viewModel.getStopAddress()?.state?.name,
                        country = "United States of America",
                        apartmentUnitNo = viewModel.getStopAddress()?.apartment,
                        accountNumber = viewModel.accountNumber ?: "",
                    ),
                    selectedStopServicePoints = viewModel.verification?.serviceLists?.map { it.servicePointID } ?: emptyList(),
                    serviceLists = viewModel.verification?.serviceLists ?: emptyList(),
                ),
                true
            )
        ) { response ->
            val data = response.value
            // With no value, the activity view model is left unchanged, but the callback below
            // still runs with the error.
            data?.let {
                viewModel.setIdVerified(
                    it.isEligibleForSeamless
                )
                // Replacing validation changes what hasDeposit, hasAccountFlag and isSpecialCase
                // return on their next read.
                viewModel.validation = it
            }
            // The callback is optional. It receives a new Result built from the same value and
            // error.
            callback?.onResponse(Result.create(response.value, response.error))
        }
    }
}
