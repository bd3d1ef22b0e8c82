/*
 * Shows the commercial usage screen: a tab bar whose tabs each load widget HTML into a WebView, a
 * two-column grid of usage tool tiles, and pull-to-refresh that reloads the current account. The
 * view model drives the screen through property-change notifications, which JsPropertyListener
 * turns into data reloads, tab visibility, JavaScript injection, analytics and tool-list updates.
 * Two daemon Timers run beside this: one clears the SSO loading state if the widget page does not
 * switch over within 15 seconds, and the other calls refreshAnalysis 15 minutes after a widget
 * load. The callback is added in onViewCreated and removed in onDestroyView, where both timers are
 * also cancelled. When the feature is disabled, an OpowerWidgetFragment is added instead of
 * setting up the WebView.
 */
package app.usage.mibetec

import accountpicker.AccountPickerViewModel
import accountpicker.BaseFragment
import analytics.AnalyticsTracker
import analytics.FeatureFlags
import analytics.ScreenName
import analytics.HostNames
import analytics.AccessibilityUtils.createViewModelIntCallback
import analytics.AccessibilityUtils.setOnClickAction
import analytics.ScreenTrackingKt.trackFragmentScreen
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ServiceLocator
import app.binding.FragmentUsageBinding
import app.model.RewardProgram
import com.draratix.mobile.ui.usage.root.UsageFragmentViewModel
import app.outage.widget.OpowerWidgetFragment
import com.draratix.mobile.ui.common.container.AccessibleTabLayout
import com.draratix.mobile.ui.common.container.ScrollableWebView
import com.draratix.mobile.ui.common.container.WebviewActivity
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity
import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType
import com.draratix.mobile.ui.usage.energy_tips.EnergyTipsModalActivity
import com.draratix.mobile.ui.usage.energy_wise_rewards.EnergyWiseRewardsActivity
import com.draratix.mobile.ui.usage.graph.UsageGraphActivity
import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity
import com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity
import com.draratix.mobile.ui.usage.peakrewards.PeakRewardsActivity
import com.draratix.mobile.ui.usage.pesc.PESCActivity
import com.draratix.mobile.ui.usage.pts_ser.SerPtsActivity
import com.draratix.mobile.ui.usage.pts_ser.SerWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.ifactorconsulting.acelectric.R
import java.util.Timer
import java.util.TimerTask

class CommercialUsageFragment : BaseFragment<UsageFragmentViewModel>(), UsageToolAdapter.OnItemClickListener {

    private lateinit var commercialTabs: AccessibleTabLayout
    private lateinit var commercialWebview: ScrollableWebView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var toolsRecycler: RecyclerView
    /**
     * Set from the fragment arguments in onCreateView; it stays null when there are no arguments
     * or the id is not one of the two projection ids, and the 228 branch then does nothing.
     */
    private var projectionMode: Int? = null
    /**
     * Built on first use, in onViewCreated or the 1004 branch, from the view model's tool list at
     * that moment; later lists reach it only through setItems.
     */
    private val toolsAdapter by lazy { UsageToolAdapter(viewModel.usageToolListItemViewModels, this@CommercialUsageFragment) }

    /**
     * Each timer is cancelled before being replaced, so at most one task per field is pending. A
     * new Timer is created every time because a cancelled java.util.Timer cannot schedule again.
     */
    private var widgetTimer: Timer? = null
    private var loadingTimer: Timer? = null

    /**
     * Lazy so the exact instance added in onViewCreated is the one removed in onDestroyView.
     */
    private val bindingCallbacks by lazy {
        createViewModelIntCallback(this, JsPropertyListener(this))
    }

    /**
     * Receives every observed view model property change and maps its id to a screen update. It
     * holds the fragment directly and reads its views, so it only acts while registered between
     * onViewCreated and onDestroyView.
     */
    private class JsPropertyListener(private val fragment: CommercialUsageFragment) : (Int) -> Unit {

        override fun invoke(propertyId: Int) {
            // Every change is forwarded to child fragments as a "propertyChanged" result before
            // the switch below, including ids that no branch handles.
            fragment.childFragmentManager.setFragmentResult("propertyChanged", bundleOf("propertyId" to propertyId))
            // Ids of the observed view model properties (data-binding BR values)
            when (propertyId) {
                210 -> fragment.loadCommercialData(true)
                212 -> {
                    (fragment.commercialTabs.getChildAt(0) as? ViewGroup)?.let { tabStrip ->
                        if (tabStrip.childCount > TabListId.TAB_OPERATING_SCHEDULE) {
                            tabStrip[TabListId.TAB_OPERATING_SCHEDULE].visibility = if (!fragment.viewModel.isResidential) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                    // The refresh spinner is stopped once the tab visibility has been updated for
                    // the new data.
                    fragment.swipeRefresh.isRefreshing = false
                }
                361 -> {
                    if (!fragment.viewModel.isFeatureDisabled) {
                        val webview = fragment.commercialWebview
                        // The script output is only logged. The loading timer started next is
                        // cancelled by onPageStarted when the widget navigates to a "tenant_id"
                        // URL; if that does not happen within LoadingTimeout, LoadingTimeoutTask
                        // gives up.
                        webview.evaluateJavascript(fragment.viewModel.fuelFundWidgetJs) { message ->
                            Log.d("Commercial Usage JS", message)
                        }
                        fragment.loadingTimer?.cancel()
                        fragment.loadingTimer = Timer("CommercialWidgetLoadingTimer", true).apply {
                            schedule(LoadingTimeoutTask(fragment), LoadingTimeout)
                        }
                    }
                    // Cleared whether or not the script ran, so a disabled feature never leaves
                    // the SSO loading flag set.
                    fragment.viewModel.isLoadingSsoData = false
                }
                497 -> {
                    // The spinner is only stopped while accounts are still loading and maintenance
                    // mode is off; in every other case this branch leaves it as it is.
                    if (fragment.viewModel.isLoadingAccounts && fragment.viewModel.maintenanceMode.not()) {
                        fragment.swipeRefresh.isRefreshing = false
                    }
                }
                759 -> {
                    val tabName = when (fragment.viewModel.selectedCommercialWidget) {
                        UsageFragmentViewModel.CommercialUsageWidget.BILLING_HISTORY -> "ComUsageBilling"
                        UsageFragmentViewModel.CommercialUsageWidget.WEATHER_IMPACT -> "ComUsageWeather"
                        UsageFragmentViewModel.CommercialUsageWidget.USAGE_TRENDS -> "ComUsageTrends"
                        UsageFragmentViewModel.CommercialUsageWidget.OPERATING_SCHEDULE -> "ComUsageOpSchedule"
                        else -> return
                    }
                    AnalyticsTracker.trackScreen(tabName)
                }
                228 -> {
                    val mode = fragment.projectionMode ?: return
                    // The first argument is always true here; mode is one of the ProjectionType
                    // values, 1 for gas or 0 for electric.
                    fragment.viewModel.selectService(true, mode)
                }
                1004 -> {
                    fragment.toolsAdapter.setItems(fragment.viewModel.usageToolListItemViewModels)
                }
            }
        }
    }

    /**
     * Uses requireActivity, so it must be called only while the fragment is attached; the
     * application context passed may be null when there is no activity.
     */
    override fun createViewModel(): UsageFragmentViewModel {
        return UsageFragmentViewModel(
            mibeTecService = ServiceLocator.provideDeviceInfo(requireActivity()),
            stringResourceService = ServiceLocator.provideStorage(requireActivity()), context = activity?.applicationContext
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The return inside the inline also block returns from onCreateView itself, handing back
        // the inflated root.
        FragmentUsageBinding.inflate(inflater, container, false).also { binding ->

            binding.setViewModel(viewModel)

            commercialTabs = binding.tabLayout
            commercialWebview = binding.webView
            swipeRefresh = binding.refreshLayout
            toolsRecycler = binding.recyclerView

            setOnClickAction(binding.toolbar.actionButton, ::launchPrepaidDashboard)

            setOnClickAction(binding.primaryButton, ::prevYearBtnClick)
            setOnClickAction(binding.secondaryButton, ::prevMonthBtnClick)
            setOnClickAction(binding.rootLayout, ::onUsageDetailsClick)

            with(binding.usageSummary) {
                setOnClickAction(title, ::onRetryMaintClick)
            }

            with(binding.statusSection) {
                // The status section button forces a refresh of the current account with the
                // fallback flag set, the same call as a swipe.
                mButton.setOnClickListener { viewModel.refreshCurrentAccount(true) }
            }

            swipeRefresh.setOnRefreshListener { onSwipeRefreshed() }
            // Pull-to-refresh is turned off only for non-residential accounts when the feature is
            // disabled.
            if (!viewModel.isResidential && viewModel.isFeatureDisabled) {
                swipeRefresh.isEnabled = false
            }
            arguments?.apply {
                // A missing "projectionParams" key defaults to the gas id, so arguments without it
                // select Gas (1).
                val propParams = getInt("projectionParams", R.id.projected_gas)
                projectionMode = when (propParams) {
                    R.id.projected_gas -> ProjectionType.Gas
                    R.id.projected_electric -> ProjectionType.Electric
                    else -> null
                }
            }

            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy bindingCallbacks instance added here is the same one removed in onDestroyView.
        viewModel.addOnPropertyChangedCallback(bindingCallbacks)

        setStyle(AccountPickerViewModel.Style.ON_WHITE)

        toolsRecycler.layoutManager = GridLayoutManager(activity, 2)
        toolsRecycler.adapter = toolsAdapter

        // The WebView is configured only when the feature is enabled; otherwise the Opower child
        // fragment is shown instead.
        if (!viewModel.isFeatureDisabled) {
            commercialWebview.settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(commercialWebview, true)

            commercialWebview.webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // A "tenant_id" URL means the SSO page has finished. Its load is stopped, the
                    // loading timeout is cancelled, and the widget HTML for the usage trend tab is
                    // loaded in its place.
                    if (url.contains("tenant_id")) {
                        loadingTimer?.cancel()
                        view.stopLoading()
                        // If this changes the selection, the tab listener below also loads the
                        // widget and starts its timer; the cancel at 214 then replaces that timer
                        // with the WidgetRefreshTask one.
                        commercialTabs.getTabAt(TabListId.TAB_USAGE_TREND)?.select()
                        viewModel.isLoadingSsoData = false
                        view.loadDataWithBaseURL("", viewModel.commercialWidgetHtml, "text/html", "UTF-8", "")
                        widgetTimer?.cancel()
                        val timer = Timer("CommercialWidgetTimer", true)
                        timer.schedule(WidgetRefreshTask(this@CommercialUsageFragment), WidgetTimeout)
                        widgetTimer = timer
                    }
                    super.onPageStarted(view, url, favicon)
                }
            }

            // The saved widget's tab is selected before the listener is added, so restoring the
            // selection does not reload the widget or start a timer.
            commercialTabs.getTabAt(viewModel.selectedCommercialWidget.index)?.select()
            commercialTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Positions follow TabListId; any other position, including 0, falls back to
                    // usage trends.
                    viewModel.selectedCommercialWidget = when (tab.position) {
                        TabListId.TAB_BILLING_HISTORY -> UsageFragmentViewModel.CommercialUsageWidget.BILLING_HISTORY
                        TabListId.TAB_WEATHER_IMPACT -> UsageFragmentViewModel.CommercialUsageWidget.WEATHER_IMPACT
                        TabListId.TAB_OPERATING_SCHEDULE -> UsageFragmentViewModel.CommercialUsageWidget.OPERATING_SCHEDULE
                        else -> UsageFragmentViewModel.CommercialUsageWidget.USAGE_TRENDS
                    }

                    // Each selection reloads the widget HTML, restarts the 15-minute refresh timer
                    // and cancels any pending one. Reselecting the current tab does nothing.
                    commercialWebview.loadDataWithBaseURL("", viewModel.commercialWidgetHtml, "text/html", "UTF-8", "")

                    widgetTimer?.cancel()
                    val timer = Timer("CommercialWidgetTimer", true)
                    timer.schedule(TabRefreshTask(this@CommercialUsageFragment), WidgetTimeout)
                    widgetTimer = timer
                }
            })

        } else {
            // Added on each view creation while the feature is disabled, under the class's simple
            // name as tag.
            childFragmentManager.beginTransaction()
                .add(R.id.opowerWidgetFragment, OpowerWidgetFragment(), OpowerWidgetFragment::class.simpleName)
                .commit()
        }
    }

    override fun onItemClick(usageToolListIteviewModel: UsageToolItem) {
        // The !! throws when the item has no program. Programs without a branch are ignored.
        when (usageToolListIteviewModel.usage!!) {
            RewardProgram.peakrewards -> {
                AnalyticsTracker.trackScreen("ViewUsagePeakRewards")
                startActivity(Intent(activity, PeakRewardsActivity::class.java))
            }
            RewardProgram.hourlypricing -> {
                // Enrolled accounts open the enrolled URL with the account number appended in the
                // in-app WebviewActivity. Others open the unenrolled URL through ACTION_VIEW,
                // which goes to whichever app handles it.
                if (viewModel.getAccountDetails().isHourlyPricing) {
                    AnalyticsTracker.trackEvent(
                        "HourlyPricing",
                        7,
                        getString(R.string.hourly_pricing_url_enrolled) + viewModel.currentAccount?.number
                    )
                    AnalyticsTracker.trackEvent("HourlyPricing", 9, "enrolled")
                    startActivity(
                        Intent(activity, WebviewActivity::class.java)
                            .putExtra(
                                "webview_url",
                                getString(R.string.hourly_pricing_url_enrolled) + viewModel.currentAccount?.number
                            )
                            .putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", false)
                            .putExtra(
                                "activity_title",
                                getString(R.string.opco_card_comed_hourly_webview_title)
                            )
                    )
                } else {
                    AnalyticsTracker.trackEvent("HourlyPricing", 7, resources.getString(R.string.hourly_pricing_url_unenrolled))
                    AnalyticsTracker.trackEvent("HourlyPricing", 9, "unenrolled")
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(resources.getString(R.string.hourly_pricing_url_unenrolled))
                        )
                    )
                }
            }
            RewardProgram.smartenergyrewards -> {
                AnalyticsTracker.trackScreen("ViewSmartEnergyRewards")
                startActivity(
                    if (FeatureFlags.INSTANCE.isB2CAuthentication) {
                        Intent(activity, OpowerWidgetActivity::class.java)
                            .putExtra("com.draratix.mobile.OpowerWidgetName", UsageChartType.SER)
                    } else {
                        Intent(activity, SerWebViewActivity::class.java)
                    }
                )
            }
            RewardProgram.top5energytips -> {
                AnalyticsTracker.trackEvent("ViewTopTips", 8, AnalyticsTracker.getCustomerType())
                startActivity(Intent(activity, EnergyTipsModalActivity::class.java))
            }
            RewardProgram.energywiserewards ->
                startActivity(Intent(activity, EnergyWiseRewardsActivity::class.java))
            RewardProgram.updatehomeprofile -> {
                AnalyticsTracker.trackEvent("ViewHomeProfile", 8, AnalyticsTracker.getCustomerType())
                startActivity(Intent(activity, HomeProfileActivity::class.java))
            }
            RewardProgram.peakenergysavings -> {
                startActivity(Intent(activity, PESCActivity::class.java))
            }
            RewardProgram.peaktimesavings -> {
                // Compared with true, so an account whose flag is null gets the promotion link
                // rather than the PTS screen.
                if (viewModel.getAccountDetails().isPtsAccount == true) {
                    AnalyticsTracker.trackScreen("ViewPeakTimeSavings")

                    startActivity(Intent(activity, SerPtsActivity::class.java))
                } else {
                    AnalyticsTracker.trackEvent(
                        "PeakTimePromo",
                        7,
                        resources.getString(R.string.peak_time_savings_url)
                    )
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(resources.getString(R.string.peak_time_savings_url))
                        )
                    )
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Uses the same lazily created callback instance that onViewCreated added, so the removal
        // matches. Both timers are cancelled so no scheduled task runs after the view is gone.
        viewModel.removeOnPropertyChangedCallback(bindingCallbacks)
        widgetTimer?.cancel()
        loadingTimer?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any launched activity tracks the screen again.
        trackFragmentScreen(this, ScreenName.UsageView)
    }

    private fun onSwipeRefreshed() {
        // The fallback flag is passed as true, the same as the status section button.
        viewModel.refreshCurrentAccount(true)
    }

    private fun launchPrepaidDashboard() {
        // The host is formatted into the prepaid URL string resource, and the result opens outside
        // the app.
        val pppciUrl = resources.getString(
            R.string.billing_card_prepaid_cta_url,
            HostNames.getDefaultHost()
        )

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pppciUrl)))

        // An unavailable view model is tracked as enrolled and any other state as pending, after
        // the activity has been started.
        val analyticsScreenName = if (viewModel.isUnavailable) "PrePaidEnrolled" else "PrePaidPending"
        AnalyticsTracker.trackScreen(analyticsScreenName)
    }

    private fun prevYearBtnClick() {
        // Stores the view id of the chosen comparison in the view model; the next method does the
        // same for the previous bill.
        viewModel.selectedComparison = R.id.last_year
    }

    private fun prevMonthBtnClick() {
        viewModel.selectedComparison = R.id.previous_bill
    }

    private fun onUsageDetailsClick() {
        // The feature flag selects the Opower usage graph widget or the native UsageGraphActivity.
        if (FeatureFlags.INSTANCE.isB2CAuthentication) {
            val intent = Intent(activity, OpowerWidgetActivity::class.java)
            intent.putExtra(
                "com.draratix.mobile.OpowerWidgetName",
                UsageChartType.UsageGraph
            )
            startActivity(intent)
        } else {
            startActivity(Intent(activity, UsageGraphActivity::class.java))
        }
    }

    private fun onRetryMaintClick() {
        loadCommercialData(true)
    }

    private fun loadCommercialData(allowApiFallback: Boolean) {
        // Skipped while comparison data or accounts are loading or maintenance mode is on. This
        // prevents overlapping fetches, and in maintenance mode only something else can clear the
        // flag.
        if (viewModel.isLoadingComparisonData || viewModel.isLoadingAccounts || viewModel.maintenanceMode) return

        viewModel.fetchAccount { result ->
            val response = result.value
            // The first matching case wins. When notifications are enabled, the maintenance screen
            // opens and maintenanceMode stays unchanged; a null response falls through to the else
            // case and refreshes.
            when {
                response?.isNotificationsEnabled == true -> {
                    startActivity(
                        Intent(activity, MaintenanceActivity::class.java)
                            .putExtra(MaintenanceActivity.RESPONSE_KEY, result.value)
                    )
                }
                // Marketing enabled switches on maintenance mode without opening any screen. Later
                // loadCommercialData calls then return early at the guard.
                result.value?.isMarketingEnabled == true -> {
                    viewModel.maintenanceMode = true
                }
                else -> {
                    viewModel.maintenanceMode = false

                    viewModel.refreshCurrentAccount(allowApiFallback)
                }
            }
        }
    }

    /**
     * Fires on the Timer's thread 15 min after a tab selection and posts its work to the main thread.
     */
    private class TabRefreshTask(private val fragment: CommercialUsageFragment) : TimerTask() {
        override fun run() {
            // Refreshes the analysis once; a new tab selection cancels this task and schedules a
            // fresh one.
            Handler(Looper.getMainLooper()).post { fragment.viewModel.refreshAnalysis() }
        }
    }

    /**
     * Positions must match the tab order in the layout, since onTabSelected maps positions and
     * selectedCommercialWidget.index selects by position.
     */
    private object TabListId {
        const val TAB_USAGE_TREND = 0
        const val TAB_BILLING_HISTORY = 1
        const val TAB_WEATHER_IMPACT = 2
        const val TAB_OPERATING_SCHEDULE = 3
    }

    /**
     * Passed as the mode argument of selectService: gas is 1 and electric is 0.
     */
    private object ProjectionType {
        const val Gas = 1
        const val Electric = 0
    }

    /**
     * Fires on the Timer's thread and posts its work to the main thread.
     */
    private class LoadingTimeoutTask(private val fragment: CommercialUsageFragment) : TimerTask() {
        override fun run() {
            // Runs only if onPageStarted did not cancel the timer within 15 seconds. It marks
            // usage as ineligible and clears SSO loading.
            Handler(Looper.getMainLooper()).post {
            fragment.viewModel.isEligibleForUsage = false

            fragment.viewModel.isLoadingSsoData = false
            }
        }
    }

    /**
     * Fires on the Timer's thread 15 min after the "tenant_id" page replacement and posts its work to
     * the main thread.
     */
    private class WidgetRefreshTask(private val fragment: CommercialUsageFragment) : TimerTask() {
        override fun run() {
            // Refreshes the analysis once; the next "tenant_id" load or tab selection cancels and
            // replaces it.
            Handler(Looper.getMainLooper()).post { fragment.viewModel.refreshAnalysis() }
        }
    }

    companion object {
        /**
         * Milliseconds: 15000 ms is 15 seconds.
         */
        private const val LoadingTimeout = 15000L
        /**
         * Milliseconds: 15 × 60 × 1000 = 900000 ms, which is 15 minutes.
         */
        private const val WidgetTimeout = 900000L
    }
}
