/*
 * Drives a home-screen usage card: refresh() checks the placeholder, meter and payment gates, then
 * asks the payment service for a usage summary for the selected fuel, and onBillLoaded stores that
 * summary and builds two bars from it. The text getters read usageSummary and selectedBar
 * together, so bar 0 maps to latestPeriod and any other index maps to usagePerDay. Setting
 * selectedServiceIndex sets selectedComparison, whose callback logs analytics and starts a soft
 * refresh. A response is dropped if the fuel selection changed while its request was pending.
 */
package app.viewmodel

import analytics.AnalyticsTracker
import analytics.FirebaseAnalyticsLogger
import analytics.HomeScreenKey
import analytics.HomeScreenKey.HomeAction
import analytics.OutageUtils
import analytics.RefreshBinding
import android.content.Context
import android.view.View
import api.PaymentApi
import api.Result
import api.ResourceStrings
import api.ServiceApi
import app.bills.HomeCardViewModel
import app.chart.BarData
import app.model.UsageSummary
import app.model.UsageSummary.BillingPeriod
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.common.control.BarGraphView
import com.ifactorconsulting.acelectric.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class MibeTecViewModel(
    private val mibeTecService: PaymentApi,
    private val accountService: ServiceApi,
    private val stringResourceService: ResourceStrings
) : HomeCardViewModel() {

    /**
     * Stays null until a response arrives, and is set back to null for non-residential meters or
     * an empty response. While it is null, every text getter returns "".
     */
    private var usageSummary: UsageSummary? = null

    // the numbers are data-binding property ids
    var isLoading by RefreshBinding.bindRefreshArray(this, false, intArrayOf(494), null)

    var isInitialLoad by RefreshBinding.bindRefreshArray(this, false, intArrayOf(430), null)

    var isError by RefreshBinding.bindRefreshArray(this, false, intArrayOf(304), null)

    var isEmpty by RefreshBinding.bindRefreshArray(this, false, intArrayOf(290), null)

    var isSwitchEnabled by RefreshBinding.bindRefreshArray(this, false, intArrayOf(948), null)

    /**
     * Each new bar list moves the selection to index 1, so after a load the usagePerDay bar is the
     * one selected.
     */
    var barItems by RefreshBinding.bindRefreshArray(this, emptyList<BarData>(), intArrayOf(107)) {
        selectedBar = 1
    }

    var selectedBar by RefreshBinding.bindRefreshArray(this, 0, intArrayOf(752), null)

    /**
     * Logs a screen and an event for electric or gas, and logs nothing for any other id. It then
     * reloads with refresh(false), which keeps the service cache.
     */
    var selectedComparison by RefreshBinding.bindRefreshArray(this, R.id.electric, intArrayOf(760)) { comparison ->
        when (comparison) {
            R.id.electric -> {
                AnalyticsTracker.trackScreen("ViewUsageElectricity")
                FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeAction.usage_electric_press)
            }

            R.id.gas -> {
                AnalyticsTracker.trackScreen("ViewUsageGas")
                FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeAction.usage_gas_press)
            }
        }
        refresh(false)
    }

    /**
     * Maps 0 to electric and 1 to gas. Any other value returns early and leaves selectedComparison
     * unchanged.
     */
    var selectedServiceIndex by RefreshBinding.bindRefreshArray(
        this, 0,
        intArrayOf(774)
    ) { value ->
        val comparison = when (value) {
            0 -> R.id.electric
            1 -> R.id.gas
            else -> return@bindRefreshArray
        }
        selectedComparison = comparison
    }

    /**
     * For example, selectedBar 0 gives 1/3 (about 0.33) and selectedBar 1 gives 2/3.
     */
    fun getBarWidth(): Float {
        return (selectedBar + 1) / 3f
    }

    fun getPrimaryAmount(): String {
        // Picks the entry by the selected bar and returns "" when either the summary or that entry
        // is null.
        val entry = (if (selectedBar == 0)
            usageSummary?.latestPeriod
        else
            usageSummary?.usagePerDay) ?: return ""
        return currencyFormat.format(entry.days)
    }

    fun getPrimaryIconRes(): Int {
        val meter = accountService?.getCurrentAccount()?.getMeter()
        // A meter that is missing counts as not commercial, so the non-commercial icon is shown.
        val commercial = meter != null && !meter.isResidential
        return if (commercial) R.drawable.ic_primary_usage_commercial else R.drawable.ic_primary_usage_empty_small
    }

    fun getUsageSummary(): String {
        val summary = usageSummary ?: return ""
        val entry = (if (selectedBar == 0)
            summary.latestPeriod
        else
            summary.usagePerDay) ?: return ""
        // The usage value is truncated to an Int, so 412.7 becomes "412", and the summary end date
        // follows it.
        return "${entry.usage.toInt()} ${summary.endDate}"
    }

    fun getDateRangeText(): String {
        val summary = usageSummary ?: return ""
        val entry = (if (selectedBar == 0)
            summary.latestPeriod
        else
            summary.usagePerDay) ?: return ""
        return "${longDateFormat.format(entry.startDate)} - ${longDateFormat.format(entry.endDate)}"
    }

    fun getBarLabelFormatter(): BarGraphView.AccessibilityProvider {
        return BarGraphView.AccessibilityProvider { context, index -> barAccessibilityLabel(context, index) }
    }

    fun getHomeTitle(): String {
        val account = accountService?.getCurrentAccount()
        val meter = account?.getMeter()
        val commercial = meter != null && !meter.isResidential
        return if (commercial) stringResourceService.getString(R.string.bill_analysis_home_commercial) else stringResourceService.getString(R.string.bill_analysis_home_usage_overview)
    }

    fun getFooterText(): String {
        val account = accountService?.getCurrentAccount()
        val meter = account?.getMeter()
        val commercial = meter != null && !meter.isResidential
        // The checks run in this order: commercial first, then a disabled switch gives the generic
        // text, then selectedComparison chooses the electric or gas text.
        return if (commercial) {
            stringResourceService.getString(R.string.bill_analysis_home_footer_commercial)
        } else if (!isSwitchEnabled) {
            stringResourceService.getString(R.string.bill_analysis_footer_empty, stringResourceService.getString(R.string.bill_analysis_usage_generic))
        } else if (selectedComparison == R.id.electric) {
            stringResourceService.getString(R.string.bill_analysis_footer_empty, stringResourceService.getString(R.string.bill_analysis_usage_electric))
        } else {
            stringResourceService.getString(R.string.bill_analysis_footer_empty, stringResourceService.getString(R.string.bill_analysis_usage_gas))
        }
    }

    fun hasComparisonData(): Boolean {
        // Returns true only when a summary is loaded and it has a usagePerDay entry.
        return usageSummary?.usagePerDay != null
    }

    fun onUsageClick(view: View?) {
        AnalyticsTracker.trackViewUsage()
        FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeAction.usage_cta)
        // Navigation happens only when the view's context is a MainActivity; otherwise only the
        // analytics calls run.
        if (view != null && view.context is MainActivity) {
            (view.context as MainActivity).navigateTo(R.id.action_usage, true)
        }
    }

    fun onBarSelected(view: BarGraphView?, index: Int) {
        selectedBar = index
    }

    fun refresh(isHardRefresh: Boolean) {
        if (isHardRefresh) {
            // A hard refresh clears the service cache before the request is made.
            mibeTecService.clearCache()
        }

        // isGas is captured before the region check below may reassign selectedComparison, and
        // onBillLoaded compares it with the selection that is current when the response comes
        // back.
        val isGas = selectedComparison != R.id.electric
        val account = accountService.getCurrentAccount()
        val meter = account?.getMeter()

        // In placeholder mode the method returns before the error or loading flags are touched.
        if (shouldShowPlaceholder()) {
            return
        }
        // A missing meter sets isError, which also makes shouldShowPlaceholder return false on
        // later calls.
        if (meter == null) {
            isError = true
            return
        }
        isError = false

        // When payment is not allowed, the card shows its empty state instead of loading.
        if (OutageUtils.isPaymentAllowed(accountService.getCurrentAccount())) {
            if (meter.isResidential) {
                isEmpty = false
                isLoading = true

                // A null region turns loading off again and sends no request.
                val region = meter.region ?: run {
                    isLoading = false
                    return
                }
                // The switch is enabled only for the exact region "GAS/ELECTRIC".
                isSwitchEnabled = region == "GAS/ELECTRIC"
                if ("GAS" == region) {
                    selectedComparison = R.id.gas
                }

                val accountNumber = accountService.getCurrentAccount()?.getNumber() ?: ""
                val model = meter.model ?: ""
                // A null account number or model is passed as "". The last argument selects "GAS"
                // or "ELEC" from isGas, and the callback hands that same flag on to onBillLoaded.
                mibeTecService.getConfirmation(
                    accountNumber,
                    model,
                    null,
                    "PREVIOUS",
                    if (isGas) "GAS" else "ELEC"
                ) { usage: Result<UsageSummary?> ->
                    onBillLoaded(
                        isGas,
                        usage
                    )
                }
            } else {
                usageSummary = null
                isLoading = false
                isEmpty = false
            }
        } else {
            isEmpty = true
            isLoading = false
        }
    }

    /**
     * The error state overrides the placeholder; otherwise the placeholder shows when either card
     * flag is enabled.
     */
    fun shouldShowPlaceholder(): Boolean {
        if (isError) {
            return false
        }
        return cardData.isNotificationsEnabled() || cardData.isMarketingEnabled()
    }

    private fun onBillLoaded(isGas: Boolean, response: Result<UsageSummary?>) {
        val isRequestedGas = selectedComparison != R.id.electric
        // For example, a request for electric is followed by a switch to gas before it returns:
        // isGas is false and isRequestedGas is true, so the response is ignored and the loading
        // flags stay as they are.
        if (isGas != isRequestedGas) {
            return
        }
        usageSummary = response.value
        if (usageSummary == null) {
            AnalyticsTracker.trackScreen("EmptyStateUsageOverview")
        } else {
            // Bar 0 comes from latestPeriod and bar 1 from usagePerDay, and a null period becomes
            // a "No Data" total.
            barItems = listOf(
                toBarData(usageSummary!!.latestPeriod),
                toBarData(usageSummary!!.usagePerDay)
            )
            // Notifies 752 again, the same id that selectedBar is bound to.
            notifyPropertyChanged(752)
        }

        // Both loading flags are cleared whether the response holds a summary or not.
        isInitialLoad = false
        isLoading = false
    }

    private fun barAccessibilityLabel(context: Context, index: Int): String {
        val summary = usageSummary ?: return ""
        // Index 0 reads latestPeriod and any other index reads usagePerDay, the same mapping the
        // getters use.
        val period = (if (index == 0) summary.latestPeriod else summary.usagePerDay) ?: return ""
        return stringResourceService.getString(
            R.string.bill_analysis_accessibility_card,
            longDateFormat.format(period.startDate),
            longDateFormat.format(period.endDate),
            currencyFormat.format(period.days),
            period.usage.toString()
        ) ?: ""
    }

    private fun toBarData(period: BillingPeriod?): BarData {
        if (period == null) {
            return BarData.createTotal("No Data")
        }

        // An end date of 5 March formats as "Mar\n05", which puts the month and day on two lines,
        // and becomes "MAR\n05" after upper-casing.
        var label = shortDateFormat.format(period.endDate)
        label = label.uppercase(Locale.getDefault())
        // Falls back to a "No Data" total when createAmount returns null.
        return BarData.createAmount(label, currencyFormat.format(period.days), period.days.toFloat())
            ?: BarData.createTotal("No Data")
    }

    companion object {
        /**
         * These formatters are shared by every instance and fixed to Locale.US, so their output
         * does not follow the device locale.
         */
        private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
        private val shortDateFormat = SimpleDateFormat("MMM\ndd", Locale.US)
        private val longDateFormat = SimpleDateFormat("MMMM dd", Locale.US)
    }
}
