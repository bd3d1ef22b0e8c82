/*
 * Drives a usage screen that shows either a residential bar chart (previous bill or last year
 * compared with the current bill, plus an optional forecast bar) or a commercial web widget set up
 * from SSO data. Account changes arrive as property-change ids handled in init, which reset state
 * and call refreshAnalysis. For residential accounts, refreshAnalysis starts two async requests;
 * each callback records its result and calls buildChartData, which builds the bars only after both
 * have answered. Selection properties are bound delegates whose callbacks log analytics and reload
 * the charts. Bar descriptions, dates, temperatures and accessibility text are all read back from
 * chartData and the two stored responses by bar index.
 */
package com.draratix.mobile.ui.usage.root

import accountpicker.AccountPickerViewModel
import analytics.AccessibilityUtils
import analytics.RefreshBinding
import analytics.AnalyticsTracker
import analytics.FeatureFlags
import analytics.FirebaseAnalyticsLogger
import analytics.OutageUtils
import app.usage.mibetec.UsageToolItem
import analytics.UsageEvent
import android.content.Context
import api.PaymentApi
import api.ResourceStrings
import app.chart.BarData
import app.config2.AppConfig
import app.config2.ServiceEnvironment
import app.config2.UtilityCompany
import app.di.BuildSettings
import app.model.UsageSummary
import app.model.AccountDetails
import app.model.Meter2
import app.model.Bill2
import app.model.RewardProgram
import com.draratix.mobile.ui.common.control.BarGraphView
import com.ifactorconsulting.acelectric.R
import java.io.InputStreamReader
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The context is read only once, to load the widget template. When it is null,
 * commercialWidgetHtml is always empty.
 */
class UsageFragmentViewModel(private val mibeTecService: PaymentApi,
                             private val stringResourceService: ResourceStrings, context: Context?) : AccountPickerViewModel()
{
  companion object

  /**
   * The flag shares notification id 500 with isLoadingComparisonData. It is also set to true on
   * failures (missing account details, missing chart data, a failed SSO lookup), so showError
   * reads it as an error flag and not only as "loading".
   */
  private var loading: Boolean = false
    set(value)
    {
      field = value
      notifyPropertyChanged(500)
    }
  /**
   * Both response flags gate buildChartData, which returns early until the bill comparison and the
   * forecast have both arrived for the current request round.
   */
  private var hasForecastResponse: Boolean = false
  private var hasBillDataResponse: Boolean = false
  private var isProjectionSelected: Boolean = false
  /**
   * Latest comparison response. Bars 0 and 1 and their descriptions, dates and temperatures are
   * derived from it.
   */
  private var billData: UsageSummary? = null
  private var forecastData: Bill2.UtilityBills? = null

  private val yearFormat = SimpleDateFormat("yyyy", Locale.US)
  private val monthFormat = SimpleDateFormat("MMM dd", Locale.US)
  private val monthYearFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)

  private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)
  /**
   * Set to false only when the account region is "GAS/ELECTRIC". isDualFuel depends on it.
   */
  private var isSingleService: Boolean = true
  private var username: String = ""
  private var commercialHost: String = ""
  private var commercialJsPath: String = ""

  val chartData: MutableList<BarData> = arrayListOf()
  /**
   * The raw template is read eagerly during construction, and both the stream and the reader are
   * closed by use.
   */
  private val widgetTemplate: String? =
    context?.resources?.openRawResource(R.raw.first_fuel_widget)?.use { InputStreamReader(it).use { r -> r.readText() } }

  init
  {
    // This handler reacts to property ids notified by this object and its base class.
    addOnPropertyChangedCallback(AccessibilityUtils.createIntCallback(this) {
      when (it)
      {
        // Id 228 is notified by the customerAccountDetails binding. It clears the loading flag and
        // reloads the analysis for the new details.
        228 ->
        {
          loading = false
          refreshAnalysis()
        }
        212 ->
        {
          // Continues only if the screen is in the loading or error state or the picked account
          // differs from selectedAccountId. Otherwise the same account is not reloaded.
          if (!loading && !isSelectedAccountChanged(currentAccount?.number))
            return@createIntCallback

          // Assigning customerAccountDetails runs its binding callback, which recomputes
          // eligibility, service type and rewards for the new account.
          selectedAccountId = currentAccount!!.number
          customerAccountDetails = getAccountsList()[getAccountCount()].meter
        }
        210 -> updateNetworkAvailability()
      }
    })

    // Takes the initial network state without waiting for the first id 210 notification.
    updateNetworkAvailability()
  }

  // The numbers passed to Refresh are the data-binding ids notified on change
  var isLoadingComparisonData by RefreshBinding.bindRefreshArray(this, false, intArrayOf(500), null)
  var isLoadingSsoData by RefreshBinding.bindRefreshArray(this, false, intArrayOf(509), null)
  var maintenanceMode by RefreshBinding.bindRefreshArray(this, false, intArrayOf(523), null)
  var isEligibleForUsage by RefreshBinding.bindRefreshArray(this, true, intArrayOf(284), null)
  var isResidential by RefreshBinding.bindRefreshArray(this, true, intArrayOf(716), null)
  /**
   * Ignored for non-residential accounts. Otherwise it logs the toggle and makes sure the charts
   * reload exactly once: changing selectedComparison back to previous bill reloads them through
   * that property's callback, and the else branch reloads them directly when the comparison is
   * already previous bill.
   */
  var selectedType by RefreshBinding.bindRefreshArray(this, R.id.electric, intArrayOf(780)) {
    if (!isResidential)
      return@bindRefreshArray

    when (it)
    {
      R.id.electric ->
      {
        AnalyticsTracker.trackScreen("BillElectricityToggle")
        FirebaseAnalyticsLogger.logEventWithParams(UsageEvent.INSTANCE,
                                                   UsageEvent.UsageAction.electric_segment_press)
      }
      R.id.gas ->
      {
        AnalyticsTracker.trackScreen("BillGasToggle")
        FirebaseAnalyticsLogger.logEventWithParams(UsageEvent.INSTANCE,
                                                   UsageEvent.UsageAction.gas_segment_press)
      }
    }

    if (selectedComparison != R.id.previous_bill)
      selectedComparison = R.id.previous_bill
    else refreshCharts()
  }
  /**
   * Maps a service tab position to a service type: 0 is electric and 1 is gas. Any other index
   * leaves selectedType unchanged.
   */
  var selectedServiceIndex by RefreshBinding.bindRefreshArray(this, 0, intArrayOf(774)) {
    when (it)
    {
      0 -> selectedType = R.id.electric
      1 -> selectedType = R.id.gas
    }
  }
  /**
   * Ignored for non-residential accounts. Each change logs which comparison was picked and starts
   * a fresh chart load.
   */
  var selectedComparison by RefreshBinding.bindRefreshArray(this, R.id.previous_bill, intArrayOf(760)) {
    if (!isResidential)
      return@bindRefreshArray

    when (it)
    {
      R.id.previous_bill ->
      {
        AnalyticsTracker.trackScreen("BillPreviousToggle")
        FirebaseAnalyticsLogger.logEventWithParams(UsageEvent.INSTANCE,
                                                   UsageEvent.UsageAction.last_bill_graph_press)
      }
      R.id.last_year ->
      {
        AnalyticsTracker.trackScreen("BillLastYearToggle")
        FirebaseAnalyticsLogger.logEventWithParams(UsageEvent.INSTANCE,
                                                   UsageEvent.UsageAction.last_year_graph_press)
      }
    }
    refreshCharts()
  }

  /**
   * Index of the highlighted bar. 0 is the previous or last-year bar, 1 is the current bar and 2
   * is the forecast bar. buildChartData sets it to -1 when no chart can be drawn. Changes are
   * logged only for 0 to 2.
   */
  var activeBar by RefreshBinding.bindRefreshArray<Int>(this, 2, intArrayOf(32)) {
    when (it)
    {
      0 -> FirebaseAnalyticsLogger.logEventWithParams(UsageEvent.INSTANCE,
                                                      UsageEvent.UsageAction.previous_bar_press)
      1 -> FirebaseAnalyticsLogger.logEventWithParams(UsageEvent.INSTANCE,
                                                      UsageEvent.UsageAction.current_bar_press)
      2 -> FirebaseAnalyticsLogger.logEventWithParams(UsageEvent.INSTANCE,
                                                      UsageEvent.UsageAction.projected_bar_press)
    }
  }
  /**
   * The list is changed in place by rebuildRewards, which then notifies id 1004 itself.
   */
  val usageToolListItemViewModels: MutableList<UsageToolItem> by RefreshBinding.bindRefreshArray(this, mutableListOf(), intArrayOf(1004), null)

  /**
   * A null value marks the screen as loading or failed and aborts the callback with
   * InterruptedException, so eligibility and the service type keep their old values. A non-null
   * value resets the service type from its region and forces the comparison back to previous bill.
   */
  var customerAccountDetails: Meter2? by RefreshBinding.bindRefreshArray<Meter2?>(this, getAccountDetails(), intArrayOf(228)) {
    loading = it == null

    if (loading) throw InterruptedException()

    isEligibleForUsage = OutageUtils.isPaymentAllowed(currentAccount)
    isResidential = it!!.isResidential
    // Set the initial state of selectedComparison to previous bill

    if (isEligibleForUsage)
    {
      // Single-service regions fix the selected type. For "GAS/ELECTRIC", id 904 is notified so
      // views that depend on isDualFuel refresh. Other region strings change nothing.
      when (it.region)
      {
        "ELECTRIC" -> selectedType = R.id.electric
        "GAS" -> selectedType = R.id.gas
        "GAS/ELECTRIC" ->
        {
          isSingleService = false
          notifyPropertyChanged(904)
        }
      }
      // Resetting the comparison goes through that property's callback, which ends in
      // refreshCharts.
      selectedComparison = R.id.previous_bill

      rebuildRewards()
    }
  }

  /**
   * Rebuilds the tool list from scratch for the build flavor and the current account details.
   * Nothing happens, and the old list stays, if the account or the details are null.
   */
  private fun rebuildRewards()
  {
    val account = currentAccount
    val details = getAccountDetails()
    if (account != null && details != null)
    {
      usageToolListItemViewModels.clear()
      val company = BuildSettings.flavor
      // The reading is indexed by selectedIndex only when the account has multiple bills, because
      // && short-circuits. An active reward status alone is enough.
      if (company == UtilityCompany.BGE && (details.peakRewards.equals("ACTIVE", true) ||
                                            account.hasMultipleBills() && details.readings[account.selectedIndex].isRecurring))
        usageToolListItemViewModels.add(UsageToolItem(RewardProgram.peakrewards))
      if (company == UtilityCompany.DPL || company == UtilityCompany.PEPCO)
        usageToolListItemViewModels.add(UsageToolItem(RewardProgram.energywiserewards))
      if (company == UtilityCompany.COMED && details.isResidential)
        usageToolListItemViewModels.add(UsageToolItem(RewardProgram.hourlypricing))
      // These two entries are added for every flavor. The flavor-specific entries that come before
      // and after them fix the display order.
      usageToolListItemViewModels.add(UsageToolItem(RewardProgram.top5energytips))
      usageToolListItemViewModels.add(UsageToolItem(RewardProgram.updatehomeprofile))
      if (company == UtilityCompany.BGE && (details.isPtrEligible || details.serviceInfo != null))
        usageToolListItemViewModels.add(UsageToolItem(RewardProgram.smartenergyrewards))
      if (company == UtilityCompany.COMED && (details.isPtsEligible || details.isAmi))
        usageToolListItemViewModels.add(UsageToolItem(RewardProgram.peaktimesavings))
      // Requires both a matching rate class and premise value (see isPeakEnergySavingsRegion) and
      // explicit enrollment. A null enrollment value counts as not enrolled.
      if (isPeakEnergySavingsRegion && getAccountDetails().isPeakSavingsEnrolled == true)
        usageToolListItemViewModels.add(UsageToolItem(RewardProgram.peakenergysavings))
      notifyPropertyChanged(1004)
    }
  }

  var selectedCommercialWidget by RefreshBinding.bindRefreshArray(this, CommercialUsageWidget.USAGE_TRENDS, intArrayOf(759), null)
  var fuelFundWidgetJs by RefreshBinding.bindRefreshArray(this, "", intArrayOf(361), null)
    private set

  /**
   * Taken from the postal code of the first bill's address. It is an empty string when there is no
   * account, bill or address, and no region check matches that value.
   */
  private val premiseState: String
    get() = currentAccount?.bills?.firstOrNull()?.detail?.address?.postalCode ?: ""

  /**
   * True only for two rate classes and only when premiseState equals one of the listed codes for
   * that class. Every other rate class gives false.
   */
  private val isPeakEnergySavingsRegion: Boolean
    get() = when (currentAccount?.rateClass)
    {
      UtilityCompany.PEPCO -> premiseState == "MD"
      UtilityCompany.DPL -> premiseState == "MD" || premiseState == "DE"
      else -> false
    }

  private val currentForecastData: Bill2?
    get() = if (selectedType == R.id.electric) forecastData?.electricBill else forecastData?.gasBill

  /**
   * Both cost getters return -1 when no forecast has loaded. Later checks test for <= 0, so -1 is
   * handled the same way as a zero cost.
   */
  val currentProjectedCost: Int
    get() = (if (selectedType == R.id.electric) forecastData?.electricBill?.totalUsage
    else forecastData?.gasBill?.totalUsage) ?: -1

  val currentToDateCost: Int
    get() = (if (selectedType == R.id.electric) forecastData?.electricBill?.currentReading
    else forecastData?.gasBill?.currentReading) ?: -1

  /**
   * Builds the spoken label for a bar from the same date range, temperature and description
   * helpers that the visible text uses. A temperature phrase is included only for bars 0 and 1,
   * because other indices return Int.MIN_VALUE. toSpokenText turns dashes and "kWh" into words.
   */
  val barAccessibilityProvider: BarGraphView.AccessibilityProvider
    get() = BarGraphView.AccessibilityProvider { _, index ->
      stringResourceService.getString(R.string.bill_analysis_accessibility,
                                      toSpokenText(getBarDateRange(index)),
                                      if (getBarTemperature(index) != Int.MIN_VALUE)
                                        stringResourceService.getString(R.string.bill_analysis_avg_temp_cd,
                                                                        getBarTemperature(index))
                                      else "",
                                      toSpokenText(stringResourceService.getString(getBarDescriptionRes(index),
                                                                                   *getBarDescriptionArgs(index))))
    }

  /**
   * Horizontal fraction of the chart width at which the highlight sits. With 3 bars and activeBar
   * 2, it is 0.22 + 2 × 0.28 = 0.78. With 2 bars and activeBar 1, it is 0.36 + 0.28 = 0.64. Any
   * other bar count, including an empty chart, centres it at 0.5.
   */
  val activeBarPosition: Float
    get()
    {
      val start = when (chartData.size)
      {
        2 -> 0.36f
        3 -> 0.22f
        else -> return 0.5f
      }
      return start + activeBar * 0.28f
    }

  val commercialWidgetId: String
    get() = when (selectedCommercialWidget)
    {
      CommercialUsageWidget.USAGE_TRENDS -> stringResourceService.getString(R.string.usage_commercial_id_trends)
      CommercialUsageWidget.BILLING_HISTORY -> stringResourceService.getString(R.string.usage_commercial_id_history)
      CommercialUsageWidget.WEATHER_IMPACT -> stringResourceService.getString(R.string.usage_commercial_id_weather)
      CommercialUsageWidget.OPERATING_SCHEDULE -> stringResourceService.getString(R.string.usage_commercial_id_schedule)
    }

  val isPreviousBillSelected: Boolean
    get() = selectedComparison == R.id.previous_bill

  val isLastYearSelected: Boolean
    get() = selectedComparison == R.id.last_year

  val comparisonTitle: String
    get() = if (selectedComparison == R.id.last_year)
      stringResourceService.getString(R.string.usage_comparison_last_year)
    else stringResourceService.getString(R.string.usage_comparison_prev_bill)

  /**
   * getAccountDetails() is dereferenced without a null check here. Forecasts are offered only to
   * non-commercial smart-meter accounts whose region is not "GAS".
   */
  val isForecastAvailable: Boolean
    get() = currentAccount != null && !currentAccount!!.isCommercial &&
            getAccountDetails().isAmi && getAccountDetails().region != "GAS"

  val emptyFooterText: String
    get() = stringResourceService.getString(R.string.bill_analysis_footer_empty,
                                            if (isDualFuel)
                                            {
                                              if (selectedType == R.id.electric)
                                                stringResourceService.getString(R.string.bill_analysis_usage_electric)
                                              else stringResourceService.getString(R.string.bill_analysis_usage_gas)
                                            }
                                            else stringResourceService.getString(R.string.bill_analysis_usage_generic))

  // Fills the placeholders of the widget template
  val commercialWidgetHtml: String
    get() = widgetTemplate
              ?.replaceFirst("\ud83d\ude00", username)
              ?.replaceFirst("\ud83c\udd94", currentAccount?.number ?: "")
              ?.replaceFirst("\ud83e\udde9", commercialWidgetId)
              ?.replaceFirst("\u2615\ufe0f", commercialHost + commercialJsPath)
              ?.replaceFirst("\ud83c\udfe0", commercialHost)
              ?.replaceFirst("\ud83c\udf33",
                             if (AppConfig.getEnvironment() == ServiceEnvironment.PRODUCTION) "INFO" else "DEBUG")
            ?: ""

  val activeBarDescriptionArgs: Array<out Any?>
    get() = getBarDescriptionArgs(activeBar)

  val activeBarTemperature: Int
    get() = getBarTemperature(activeBar)

  /**
   * A temperature exists only when the active bar is 0 or 1 and the comparison has a latest
   * period.
   */
  val hasTemperature: Boolean
    get() = activeBarTemperature != Int.MIN_VALUE && billData?.latestPeriod != null

  val activeBarDescriptionRes: Int
    get() = getBarDescriptionRes(activeBar)

  val activeBarDateRange: String
    get() = getBarDateRange(activeBar)

  /**
   * Any outstanding account or SSO load, or a missing network, counts as unavailable. The
   * showNoData, showNotEligible and showUsageContent getters all check it first.
   */
  val isUnavailable: Boolean
    get() = !networkAvailable || isLoadingAccountDetails || isLoadingAccounts || isLoadingSsoData

  val isFeatureDisabled: Boolean
    get() = with(FeatureFlags.INSTANCE) {
      isAgentisElectricUsageWidget || isAgentisGasUsageWidget || isAgentisElectricCompareBillsWidget || isAgentisGasCompareBillsWidget ||
      isAgentisElectricTipsWidget || isAgentisGasTipsWidget || isAgentisProjectedUsageWidget
    }

  /**
   * The comparison is shown only when the account is eligible, no error or comparison load is
   * pending, and comparison data exists.
   */
  val showComparison: Boolean
    get() = isEligibleForUsage && !loading && !isLoadingComparisonData && billData != null

  val showUsageFooter: Boolean
    get() = showUsageContent && !loading

  fun showsLoadingState(): Boolean = loading

  val showNotEligible: Boolean
    get() = !isUnavailable && !isEligibleForUsage && !showNoData

  /**
   * Shows an error when the loading flag is set while no comparison request is running, which
   * happens only after a failure path has set it.
   */
  val showError: Boolean
    get() = !isLoadingComparisonData && loading

  /**
   * Only an empty, non-null readings list counts as "no data". Null details or null readings give
   * false.
   */
  val showNoData: Boolean
    get() = !isUnavailable && customerAccountDetails?.readings?.size == 0

  val showUsageContent: Boolean
    get() = !isUnavailable && !isBlocked && isEligibleForUsage

  /**
   * One flavor never shows per-fuel wording, even for "GAS/ELECTRIC" accounts.
   */
  val isDualFuel: Boolean
    get() = BuildSettings.flavor != UtilityCompany.COMED && !isSingleService

  /**
   * Does nothing while a comparison load is running or when the account is not eligible.
   * Residential accounts load the comparison and the forecast in parallel. Other accounts load SSO
   * data for the commercial widget.
   */
  fun refreshAnalysis()
  {
    if (!isLoadingComparisonData && isEligibleForUsage)
    {
      if (isResidential)
      {
        // The service cache is cleared first, so a refresh fetches new responses.
        mibeTecService.clearCache()
        isLoadingComparisonData = true
        loadBillComparison()
        loadForecast()
      }
      else
      {
        isLoadingSsoData = true
        loadSsoData()
      }
    }
  }

  /**
   * The projection choice is stored before the index changes, so a chart rebuild started by the
   * index change already sees it when choosing activeBar.
   */
  fun selectService(showProjection: Boolean, index: Int)
  {
    isProjectionSelected = showProjection
    selectedServiceIndex = index
  }

  /**
   * Clears only the bill-comparison flag, so buildChartData waits for the new comparison. The
   * forecast is requested again only if no forecast response has arrived, because a single
   * response holds both electric and gas bills.
   */
  private fun refreshCharts()
  {
    hasBillDataResponse = false
    isLoadingComparisonData = true
    loading = false
    loadBillComparison()
    if (!hasForecastResponse)
      loadForecast()
  }

  /**
   * The comparison and service type are captured when the request is sent: last year maps to
   * "YEAR_AGO" and previous bill to "PREVIOUS", electric to "ELEC" and gas to "GAS".
   */
  private fun loadBillComparison()
  {
    val isLastYear = selectedComparison == R.id.last_year
    val isElectric = selectedType == R.id.electric
    val account = currentAccount?.number ?: ""
    val premise = getAccountDetails().premiseNumber ?: ""
    hasBillDataResponse = false
    // The callback drops any response whose captured comparison or type no longer matches the
    // current selection. That way a slow, outdated reply cannot overwrite newer chart data.
    mibeTecService.getConfirmation(account, premise, null, if (isLastYear) "YEAR_AGO" else "PREVIOUS",
                                          if (isElectric) "ELEC" else "GAS") { response ->
      // Ignore responses for a comparison or service that is no longer selected
      if (isLastYear != (selectedComparison == R.id.last_year))
        return@getConfirmation
      if (isElectric != (selectedType == R.id.electric))
        return@getConfirmation

      // The response value is stored even when it is null. buildChartData then takes its no-data
      // branch.
      hasBillDataResponse = true
      billData = response.value
      buildChartData()
    }
  }

  /**
   * Forecast responses are not checked against the current selection, because currentForecastData
   * picks the electric or gas bill at read time.
   */
  private fun loadForecast()
  {
    isLoadingComparisonData = true
    hasForecastResponse = false
    val account = currentAccount?.number ?: ""
    val premise = getAccountDetails().premiseNumber ?: ""
    // The whole response value is wrapped in a UtilityBills, and that wrapper is stored even when
    // the value is null.
    mibeTecService.getBills(account, premise) { response ->
      @Suppress("UNCHECKED_CAST")
      forecastData = Bill2.UtilityBills(response.value)
      hasForecastResponse = true
      buildChartData()
    }
  }

  /**
   * Defaults to account number "0" when no account is selected.
   */
  private fun loadSsoData()
  {
    accountRepository.getPlanDetails(currentAccount?.number ?: "0",
                                currentAccount?.meter?.premiseNumber) { response ->
      response.value?.let {
        // A successful lookup fills the SSO script and the host, path and user values that
        // commercialWidgetHtml inserts into the template. The SSO loading flag is cleared last.
        fuelFundWidgetJs = stringResourceService.getString(R.string.usage_commercial_sso_js, it.customerName, it.accountNumber,
                                                           it.serviceZip)
        username = it.meterNumber
        commercialHost = it.serviceAddress
        commercialJsPath = it.serviceCity
        isLoadingSsoData = false
      } ?: run {
        // A missing value puts the screen in the error state (see showError) and also ends the SSO
        // loading state.
        loading = true
        isLoadingSsoData = false
      }
    }
  }

  /**
   * Runs after either response arrives, but builds the chart only once both the comparison and the
   * forecast have answered. It then refreshes the comparison, active-bar and id 106 bindings.
   */
  private fun buildChartData()
  {
    if (hasBillDataResponse && hasForecastResponse)
    {
      isLoadingComparisonData = false
      chartData.clear()
      val data = billData
      if (data != null && data.usagePerDay != null)
      {
        val isLastYear = selectedComparison == R.id.last_year
        // Last-year mode labels bars by year. Otherwise labels are "MMM dd" in upper case.
        val format = if (isLastYear) yearFormat else monthFormat
        if (data.latestPeriod != null)
        {
          // The period's days value is formatted as currency for the label and used as the bar
          // height.
          chartData.add(BarData.createAmount(format.format(data.latestPeriod.endDate).uppercase(),
                                              currencyFormatter.format(data.latestPeriod.days),
                                              data.latestPeriod.days.toFloat()))
        }
        else
        {
          // Without a latest period, a placeholder total bar is added, labelled with the year
          // before the current period's end year. An end date in year Y gives the label Y − 1.
          val calendar = Calendar.getInstance()
          calendar.time = data.usagePerDay.endDate
          chartData.add(BarData.createTotal((calendar.get(Calendar.YEAR) - 1).toString()))
        }
        chartData.add(BarData.createAmount(format.format(data.usagePerDay.endDate).uppercase(),
                                            currencyFormatter.format(data.usagePerDay.days),
                                            data.usagePerDay.days.toFloat()))
        // The forecast bar is shown only when forecast data exists, the comparison is previous
        // bill and the account has a smart meter. Missing details count as no smart meter.
        val isSmartMeter = customerAccountDetails?.isAmi ?: false
        val showForecast = forecastData != null && !isLastYear && isSmartMeter
        if (showForecast)
          addForecastBar()
        // The projection bar is highlighted only if it was shown and the user asked for it.
        // Otherwise the current bar (index 1) is highlighted.
        activeBar = if (showForecast && isProjectionSelected) 2 else 1
      }
      else
      {
        // With no usable comparison, the chart stays empty, nothing is highlighted and the error
        // state is set.
        activeBar = -1
        loading = true
      }
      notifyPropertyChanged(760)
      notifyPropertyChanged(32)
      notifyPropertyChanged(106)
    }
  }

  /**
   * Adds no bar when there is no forecast for the selected service. Otherwise it adds either a
   * range bar or a countdown bar.
   */
  private fun addForecastBar()
  {
    currentForecastData?.let {
      // The isPastDue flag decides the bar type: true gives a projected range bar, and false gives
      // a count bar using daysUntilDue.
      if (it.isPastDue)
      {
        // Uses the same usage-or-cost test as getBarDescriptionArgs and getBarDescriptionRes. A
        // usage label is used when the account is not modelled and either this is not the Draratix
        // utility or a projected or to-date cost is missing or non-positive. Gas units are
        // "therms", except "CCF" for one flavor and the Draratix utility.
        val valueLabel =
          if (getAccountDetails().isModeledForOpower != true &&
              (!AccessibilityUtils.isDraratixUtility() || currentProjectedCost <= 0 || currentToDateCost <= 0))
            "${it.averageUsage}  " +
            if (selectedType == R.id.electric) "kWh"
            else if (BuildSettings.flavor != UtilityCompany.PECO && !AccessibilityUtils.isDraratixUtility()) "therms"
            else "CCF"
          else
            currencyFormatter.format(it.totalUsage.toLong())
        // The range spans the absolute total and current readings, so negative values still draw
        // upward.
        chartData.add(BarData.createRange(monthFormat.format(it.statementDate).uppercase(),
                                               valueLabel,
                                               abs(it.totalUsage).toFloat(),
                                               abs(it.currentReading).toFloat()))
      }
      else
      {
        chartData.add(BarData.createCount(monthFormat.format(it.statementDate).uppercase(),
                                               it.daysUntilDue))
      }
    }
  }

  /**
   * Returns 0 for an index past the end of chartData, for example bar 2 when no forecast bar was
   * added.
   */
  private fun getBarValue(index: Int): Float
  {
    return if (chartData.size <= index) 0f else chartData[index].amount
  }

  /**
   * The arguments must match the placeholders of the string that getBarDescriptionRes picks for
   * the same index. Both use the same conditions.
   */
  private fun getBarDescriptionArgs(index: Int): Array<out Any?>
  {
    return when (index)
    {
      0 ->
        if (billData?.latestPeriod == null) arrayOf(0)
        else arrayOf(currencyFormatter.format(abs(getBarValue(index))),
                     billData?.latestPeriod?.usage ?: 0.0,
                     billData?.endDate ?: "")
      1 -> arrayOf(currencyFormatter.format(abs(getBarValue(index))),
                   billData?.usagePerDay?.usage ?: 0.0,
                   billData?.endDate ?: "")
      // In usage mode, returns the average and previous readings with a unit. In cost mode,
      // returns the bar value and the current reading as currency. Without a forecast, usage mode
      // returns zeros.
      2 ->
        if (getAccountDetails().isModeledForOpower != true &&
            (!AccessibilityUtils.isDraratixUtility() || currentProjectedCost <= 0 || currentToDateCost <= 0))
        {
          if (currentForecastData == null) arrayOf(0, 0)
          else
          {
            val unit = if (selectedType == R.id.electric) "kWh"
            else if (BuildSettings.flavor != UtilityCompany.PECO && !AccessibilityUtils.isDraratixUtility()) "therms"
            else "CCF"
            arrayOf("${currentForecastData?.averageUsage} $unit",
                    "${currentForecastData?.prevReading} $unit")
          }
        }
        else arrayOf(currencyFormatter.format(getBarValue(index)),
                     currencyFormatter.format(currentForecastData?.currentReading ?: 0))
      else -> arrayOf(0)
    }
  }

  /**
   * A bar with no temperature gets Int.MIN_VALUE. Only bars 0 and 1 have one. A missing rate
   * becomes 0. Rounding uses roundToInt, so 71.5 becomes 72.
   */
  private fun getBarTemperature(index: Int): Int
  {
    val temperature = when (index)
    {
      0 -> billData?.latestPeriod?.dailyRate ?: 0.0
      1 -> billData?.usagePerDay?.dailyRate ?: 0.0
      else -> return Int.MIN_VALUE
    }
    return temperature.roundToInt()
  }

  /**
   * With no comparison data, returns the empty string for every index. Bars 0 and 1 fall through
   * to the "previous" text unless the value is a credit (negative) or, for bar 0, the period is
   * missing.
   */
  private fun getBarDescriptionRes(index: Int): Int
  {
    val data = billData ?: return R.string.empty
    when (index)
    {
      0 ->
      {
        if (data.latestPeriod == null)
          return R.string.bill_analysis_nnda
        if (data.latestPeriod.days < 0.0)
          return R.string.bill_analysis_credit
      }
      1 -> if (data.usagePerDay.days < 0.0) return R.string.bill_analysis_credit
      2 ->
      {
        // With no forecast, bar 2 falls through to the cost text.
        if (currentForecastData != null)
        {
          if (currentForecastData?.isPastDue == false)
            return R.string.bill_analysis_projection_not_available_text
          if (getAccountDetails().isModeledForOpower != true &&
              (!AccessibilityUtils.isDraratixUtility() || currentProjectedCost <= 0 || currentToDateCost <= 0))
            return R.string.bill_analysis_projected_usage
        }
        return R.string.bill_analysis_projected_cost
      }
      else -> return R.string.empty
    }
    return R.string.bill_analysis_previous
  }

  /**
   * Ranges are formatted as "MMM dd, yyyy - MMM dd, yyyy". A missing start or end date shows as
   * "null" through %s.
   */
  private fun getBarDateRange(index: Int): String
  {
    return when (index)
    {
      0 ->
      {
        if (billData?.latestPeriod == null)
          return stringResourceService.getString(R.string.bill_analysis_last_year)
        String.format("%s - %s",
                      billData?.latestPeriod?.startDate?.let { monthYearFormat.format(it) },
                      billData?.latestPeriod?.endDate?.let { monthYearFormat.format(it) })
      }
      1 -> String.format("%s - %s",
                         billData?.usagePerDay?.startDate?.let { monthYearFormat.format(it) },
                         billData?.usagePerDay?.endDate?.let { monthYearFormat.format(it) })
      // A past-due forecast shows its due date through its statement date. Any other forecast
      // shows the "not available" text. With no forecast, the result is empty.
      2 ->
      {
        val forecast = currentForecastData ?: return ""
        (if (forecast.isPastDue)
          monthYearFormat.format(forecast.dueDate) + " - " + monthYearFormat.format(forecast.statementDate)
        else stringResourceService.getString(R.string.bill_analysis_projection_not_available)) ?: ""
      }
      else -> ""
    }
  }

  /**
   * Each "-" becomes "to" with no added spaces, so " - " in date ranges is read as " to ".
   */
  private fun toSpokenText(text: String): String
  {
    return text.replace("-", "to").replace("kWh", "kilowatt hours")
  }

  /**
   * Lists the commercial widget choices. commercialWidgetId maps each entry to a widget id string.
   */
  enum class CommercialUsageWidget(val index: Int, titleRes: Int)
  {
    USAGE_TRENDS(0, R.string.usage_commercial_title_trends),
    BILLING_HISTORY(1, R.string.usage_commercial_title_history),
    WEATHER_IMPACT(2, R.string.usage_commercial_title_weather),
    OPERATING_SCHEDULE(3, R.string.usage_commercial_title_schedule),;
  }
}
