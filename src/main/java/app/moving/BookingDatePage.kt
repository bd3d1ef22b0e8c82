/*
 * Lets the user pick a move start date: it loads the available dates for the current premise,
 * trims them based on meter activity, a capability flag and the time of day, and hands the result
 * to the shared MoveServiceViewModel. Bindable properties refresh their views through
 * RefreshBinding integer ids, and several also write back into activityViewModel. On construction
 * it either loads dates directly or fetches accounts; property-change events then reload dates,
 * update the security token, or reset the selection.
 */
package app.moving

import accountpicker.AccountPickerViewModel
import analytics.AccessibilityUtils
import analytics.RefreshBinding
import api.Result
import app.model.Enrollment
import app.util.DateFormatters
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

public class BookingDatePage public constructor(
  private val activityViewModel: MoveServiceViewModel,
) : AccountPickerViewModel() {
  /**
   * Starts from the shared startDate and copies every assigned value back to it.
   */
  public var selectedStartDate: LocalDate? by RefreshBinding.bindRefreshArray(this, activityViewModel.startDate, intArrayOf(776)) { value ->
    activityViewModel.startDate = value
  }

  public var workdays: Array<Calendar>? by RefreshBinding.bindRefreshArray<Array<Calendar>?>(this, null, intArrayOf(1045), null)

  public var isLoadingDates: Boolean by RefreshBinding.bindRefreshArray(this, false, intArrayOf(503), null)

  /**
   * Index 1 means renting; the callback writes "RENTING" for it and "BUYING OR OWNS" for any other
   * index.
   */
  public var usePremiseTypeIndex: Int by RefreshBinding.bindRefreshArray(this, 0, intArrayOf(1008)) {
    activityViewModel.ownership = if (isRenting) "RENTING" else "BUYING OR OWNS"
  }

  public var apiError: Boolean by RefreshBinding.bindRefreshArray(this, false, intArrayOf(78), null)

  /**
   * A load is skipped while one is already running, so constructing the page twice does not start
   * two requests.
   */
  init {
    if (isViewModelReady) {
      if (!isLoadingDates) {
        getAvailableDates()
      }
    } else {
      fetchAccounts(false)
    }

    addOnPropertyChangedCallback(AccessibilityUtils.createIntCallback(this) { eventType -> when (eventType) {
      210 -> {
        refreshCurrentAccount(true)

        if (!isLoadingDates) {
          loadDates()
        }
      }
      496, 497 -> {
        activityViewModel.securityToken = premises?.id
      }
      212 -> {
        // Clearing the date and resetting the index keeps a previous account's choice from
        // carrying over; the index reset also rewrites ownership through its callback.
        if (isSelectedAccountChanged(currentAccount?.number)) {
          selectedAccountId = currentAccount?.number ?: ""
          selectedStartDate = null
          usePremiseTypeIndex = 0
        }
      }
    }
    })
  }

  private val premises: Enrollment? get() = activityViewModel.findSelectedItem()

  public fun isElecPremise(): Boolean = activityViewModel.serviceType?.equals("elec", ignoreCase = true) ?: false

  public fun isGasPremise(): Boolean = activityViewModel.serviceType?.equals("gas", ignoreCase = true) ?: false

  public fun isSelectionEnabled(): Boolean = activityViewModel.meter?.isActive ?: false

  public fun isAvailableFlag(): Boolean = activityViewModel.validation?.rcdCapable ?: false

  public val isRenting: Boolean get() = usePremiseTypeIndex == 1

  public val hasSelectedStartDate: Boolean get() = selectedStartDate != null

  public val premiseLabel: String get() = activityViewModel.formatAddress(activityViewModel.startAddress)

  /** The premise's date text is hidden while the current account has no selected premise. */
  public fun isPremiseDateHidden(): Boolean = premises == null

  public val isViewModelReady: Boolean get() = activityViewModel.isSeamless

  public fun selectDate(date: LocalDate?, premiseType: String) {
    selectedStartDate = date
    activityViewModel.startDate = date
    // Only the exact string "RENTING" selects renting; anything else, such as "renting", gives
    // index 0 and "BUYING OR OWNS".
    if (premiseType == "RENTING") {
      usePremiseTypeIndex = 1
      activityViewModel.ownership = premiseType
    } else {
      usePremiseTypeIndex = 0
      activityViewModel.ownership = "BUYING OR OWNS"
    }
  }

  /**
   * Uses the selected premise's id with accountRepository, while getAvailableDates uses
   * accountInfo.premiseNumber with settings; a missing id is sent as an empty string.
   */
  private fun loadDates() {
    isLoadingDates = true
    val premise = premises

    accountRepository.getAvailableDates(premise?.id ?: "",
        fun(result: Result<List<LocalDate>>) {
      if (result.isSuccess) {
        // LocalDate months run 1 to 12 and Calendar months 0 to 11, so 2024-03-05 becomes MARCH.
        // Only the date is set, so the hour and minute stay at the current time.
        val dates = result.value?.map { Calendar.getInstance().apply { set(it.year, it.monthValue - 1, it.dayOfMonth) } }?.toTypedArray()
        workdays = dates ?: emptyArray<Calendar>()
        // With both flags on before 18:00, no dates are dropped. With both on after hours, the
        // first date is dropped. Otherwise the first three are dropped.
        if (isSelectionEnabled() && isAvailableFlag() && isWithinWorkingHours(Date(System.currentTimeMillis()))) {
          updateWorkdays(workdays, 0)
        } else if (isSelectionEnabled() && isAvailableFlag() && !isWithinWorkingHours(Date(System.currentTimeMillis()))) {
          updateWorkdays(workdays, 1)
        } else {
          updateWorkdays(workdays, 3)
        }
        isLoadingDates = false
      } else {
        // On failure workdays keeps its old value and calendarDates is not touched.
        isLoadingDates = false
        apiError = true
        notifyPropertyChanged(78)
      }
    })
  }

  private fun getAvailableDates() {
    isLoadingDates = true
    val account = activityViewModel.accountInfo

    settings.getAvailableDates(account?.premiseNumber ?: "",
        fun(result: Result<List<LocalDate>>) {
      if (result.isSuccess) {
        val dates = result.value?.map { Calendar.getInstance().apply { set(it.year, it.monthValue - 1, it.dayOfMonth) } }?.toTypedArray()
        workdays = dates ?: emptyArray<Calendar>()
        if (isSelectionEnabled() && isAvailableFlag() && isWithinWorkingHours(Date(System.currentTimeMillis()))) {
          updateWorkdays(workdays, 0)
        } else if (isSelectionEnabled() && isAvailableFlag() && !isWithinWorkingHours(Date(System.currentTimeMillis()))) {
          updateWorkdays(workdays, 1)
        } else {
          updateWorkdays(workdays, 3)
        }
        isLoadingDates = false
      } else {
        isLoadingDates = false
        apiError = true
        notifyPropertyChanged(78)
      }
    })
  }

  // True when the date lies between today's midnight and 18:00.
  public fun isWithinWorkingHours(date: Date): Boolean {
    // set() leaves MILLISECOND at its current value, so both bounds carry the present
    // milliseconds. Both comparisons are strict, so any time on another day gives false.
    val calendar = Calendar.getInstance()
    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
    val date1 = calendar.time
    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH), 18, 0, 0)
    val date2 = calendar.time
    return date.after(date1) && date.before(date2)
  }

  /**
   * True while any of the account, account-detail or date loads is still in flight.
   */
  public fun isBusy(): Boolean = isLoadingAccounts || isLoadingAccountDetails || isLoadingDates

  // Drops the first `offset` dates before handing them to the activity view model.
  private fun updateWorkdays(dates: Array<Calendar>?, offset: Int) {
    if (dates == null) return
    // An offset of 0 or below, or one larger than the list, passes the full array. For example,
    // offset 3 with 2 dates keeps both, and offset 3 with 5 dates keeps the last 2.
    if (offset <= 0 || offset > dates.size) {
      activityViewModel.calendarDates = dates
    } else {
      val shortList = dates.toMutableList()

      if (offset > 0) {
        var i = 0

        // Runs exactly offset times, removing the head each time.
        do {
          i++
          shortList.removeAt(0)
        } while (i < offset)
      }

      activityViewModel.calendarDates = shortList.toTypedArray()
    }
  }

  /**
   * Returns null when no date has been chosen.
   */
  public fun formatSelectedDate(): String? = selectedStartDate?.format(DateFormatters.US_DATE_FORMATTER)
}
