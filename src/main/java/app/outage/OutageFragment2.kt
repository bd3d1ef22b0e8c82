/*
 * Drives the signed-in outage screen: it inflates the binding, connects each button to a
 * navigation or refresh action, and reacts to view-model property changes through one callback.
 * That callback is built in onCreate, attached in onCreateView and detached in onDestroyView, so
 * it must exist before any view is made. Load and status notifications stop the pull-to-refresh
 * spinner, run a pending report-outage shortcut or open maintenance, while tracker updates turn
 * the outage data into analytics events. Reporting an outage hands off to another activity and
 * returns through onActivityResult, which refreshes the view model and marks the outage reported.
 */
package app.outage

import accountpicker.AccountPickerViewModel
import analytics.AnalyticsTracker
import analytics.AuthOutageEvent
import analytics.AuthOutageEvent.AuthOutageAction
import analytics.FeatureFlags
import analytics.FirebaseAnalyticsLogger
import analytics.OutageTracker
import analytics.ScreenName
import analytics.ScreenTrackingKt.trackFragmentScreen
import analytics.TextUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentBgeOutageBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.OutageStatus
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity
import com.draratix.mobile.ui.outage.map.OutageMapActivity
import com.draratix.mobile.ui.outage.report.ReportOutageActivity
import com.ifactorconsulting.acelectric.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class OutageFragment2 : BaseOutageFragment<OutageViewModel>() {
    private lateinit var propertyCallback: Observable.OnPropertyChangedCallback
    /**
     * Set in onCreateView from the binding; outside code can read it but only this class assigns
     * it, and it stays null until a view exists.
     */
    var swipeRefresh: SwipeRefreshLayout? = null
	private set
    /**
     * Extra flag sent to the alert preferences screen; this class always sets it to true.
     */
    private val enrollExtraKey = "enroll_outage_notifications"

    /**
     * Link-click handler for the footer's phone links. It strips every non-digit from the tapped
     * URL, so "tel:1-800-555-0133" becomes "18005550133", and logs which category of number was
     * tapped; an unlisted number logs only the screen hit.
     */
    private fun dialNumber(view: TextView, url: String): Boolean {
	AnalyticsTracker.trackScreen("OutageAuthEmergencyCall")
	val str = "[^\\d]".toRegex().replace(url, "")

	when (str) {
	    "18005550100", "18005550111", "18005550122" -> FirebaseAnalyticsLogger.logEventWithParams(
		AuthOutageEvent.INSTANCE,
		AuthOutageAction.phone_number_main
	    )
	    "18005550133" -> FirebaseAnalyticsLogger.logEventWithParams(
		AuthOutageEvent.INSTANCE,
		AuthOutageAction.phone_number_emergency_electric
	    )
	    "18005550144" -> FirebaseAnalyticsLogger.logEventWithParams(
		AuthOutageEvent.INSTANCE,
		AuthOutageAction.phone_number_emergency_gas
	    )
	}

	// Returning false leaves the click unhandled, so the link movement method still carries out
	// its default action for the link.
	return false
    }

    override fun onReportOutage() {
	// Acts only when the account has service; otherwise the tap does nothing. The current outage
	// goes along as an extra, and the request code lets onActivityResult recognise the return.
	if (viewModel!!.serviceOn) {
	    FirebaseAnalyticsLogger.logEventWithParams(
		AuthOutageEvent.INSTANCE,
		AuthOutageAction.report_outage
	    )
	    val intent = Intent(activity, ReportOutageActivity::class.java)
	    intent.putExtra(EXTRA_OUTAGE_STATUS, viewModel!!.outage)
	    startActivityForResult(intent, REQUEST_OUTAGE_REPORTED)
	}
    }

    private fun openAlertPreferences() {
	val intent = Intent(activity, AlertPreferencesActivity::class.java)
	intent.putExtra(enrollExtraKey, true)
	startActivity(intent)
    }

    private fun openBillTab() {
	activity?.let {
	    if (it is MainActivity) {
		it.navigateTo(R.id.action_bill, true)
	    }
	}
    }

    private fun openStreetlightMap() {
	val intent = Intent(activity, OutageMapActivity::class.java)
	intent.putExtra(OUTAGE_MAP_STREETLIGHT, true)
	startActivity(intent)
	FirebaseAnalyticsLogger.logEventWithParams(
	    AuthOutageEvent.INSTANCE,
	    AuthOutageAction.streetlight_map
	)
    }

    private fun hideLoading() {
	// Skipped while the view model is busy, so a new refresh is not started on top of one already
	// running.
	viewModel?.let {
	    if (!it.isBusy) {
		it.refresh(false)
	    }
	}
    }

    private fun openMap() {
	if (viewModel!!.serviceOn) {
	    startActivity(Intent(activity, OutageMapActivity::class.java))
	    FirebaseAnalyticsLogger.logEventWithParams(AuthOutageEvent.INSTANCE, AuthOutageAction.map)
	}
    }

    private fun handleShortcut() {
	// A shortcutAction extra of 2 on the hosting activity's intent asks for a report. The extra is
	// reset to 0 before reporting, so later load notifications do not open the report screen
	// again.
	val intent = activity?.intent
	if (intent != null && intent.getIntExtra("shortcutAction", 0) == 2) {
	    activity?.intent?.putExtra("shortcutAction", 0)
	    onReportOutage()
	}
    }

    private fun completeStatusOffer() {
	// Runs on every resume and on one view-model property change; it does nothing while a load is
	// in progress.
	if (!viewModel!!.isBusy) {
	    viewModel!!.reload()
	    AnalyticsTracker.trackScreen("OutageStatusOfferComplete")
	}
    }

    /**
     * Turns the tracker state into analytics events. An unavailable tracker, a gas-only account or
     * an out-of-service account is checked in that order; the first that matches logs one event
     * and stops, and missing tracker data stops without logging.
     */
    private fun showOutageMessages() {
	if (!viewModel!!.trackerAvailable) {
	    FirebaseAnalyticsLogger.logEventWithParams(OutageTracker.INSTANCE, OutageTracker.OutageErrorType.technical_error)
	    return
	}
	if (viewModel!!.isGasOnly) {
	    FirebaseAnalyticsLogger.logEventWithParams(
		OutageTracker.INSTANCE,
		OutageTracker.OutageEventType.account_gas_only
	    )
	    return
	}
	if (viewModel!!.isOutOfService) {
	    FirebaseAnalyticsLogger.logEventWithParams(
		OutageTracker.INSTANCE,
		OutageTracker.OutageEventType.account_inactive
	    )
	    return
	}
	val data = viewModel!!.outageTracker
	if (data == null) {
	    return
	}
	// From here on, several events can fire together: a valid outage with status Crew_On_Site,
	// crewDiverted true and safetyHazard true logs active_outage, crew_on_site_diverted and
	// safety_hazard.
	FirebaseAnalyticsLogger.logEventWithParams(
	    OutageTracker.INSTANCE,
	    if (data.outageValid) OutageTracker.OutageEventType.active_outage else OutageTracker.OutageEventType.power_on
	)
	val status =
	    data.trackerStatus?.let { OutageStatus.fromLabel(it) }
	if (status === OutageStatus.Power_Restored) {
	    // Storm mode decides whether the definitive or the non-definitive form of the restored
	    // event is logged.
	    if (viewModel!!.stormMode) {
		FirebaseAnalyticsLogger.logEventWithParams(
		    OutageTracker.INSTANCE,
		    OutageTracker.OutageEventType.power_restored_definitive
		)
	    } else {
		FirebaseAnalyticsLogger.logEventWithParams(
		    OutageTracker.INSTANCE,
		    OutageTracker.OutageEventType.power_restored_non_definitive
		)
	    }
	} else if (data.crewDiverted == true) {
	    if (status === OutageStatus.Crew_En_Route) {
		FirebaseAnalyticsLogger.logEventWithParams(
		    OutageTracker.INSTANCE,
		    OutageTracker.OutageEventType.crew_en_route_diverted
		)
	    } else if (status === OutageStatus.Crew_On_Site) {
		FirebaseAnalyticsLogger.logEventWithParams(
		    OutageTracker.INSTANCE,
		    OutageTracker.OutageEventType.crew_on_site_diverted
		)
	    }
	}
	// These flags are checked separately from the status branches above, and a null flag counts as
	// false.
	if (data.partialRestoration == true) {
	    FirebaseAnalyticsLogger.logEventWithParams(
		OutageTracker.INSTANCE,
		OutageTracker.OutageEventType.partial_restoration
	    )
	}
	if (data.crewExtDamage == true) {
	    FirebaseAnalyticsLogger.logEventWithParams(
		OutageTracker.INSTANCE,
		OutageTracker.OutageEventType.extensive_damage
	    )
	}
	if (data.safetyHazard == true) {
	    FirebaseAnalyticsLogger.logEventWithParams(
		OutageTracker.INSTANCE,
		OutageTracker.OutageEventType.safety_hazard
	    )
	}
	if (data.multipleOutage == true) {
	    FirebaseAnalyticsLogger.logEventWithParams(
		OutageTracker.INSTANCE,
		OutageTracker.OutageEventType.nested_outage
	    )
	}
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
	super.onActivityResult(requestCode, resultCode, data)
	// Only a successful return from the report screen, started with this request code, counts. The
	// view model is refreshed first and then marked reported.
	if (requestCode == REQUEST_OUTAGE_REPORTED && resultCode == Activity.RESULT_OK) {
	    showToast(getString(R.string.outage_reported_success))
	    if (viewModel != null) {
		viewModel!!.refresh(false)
	    }
	    if (viewModel != null) {
		viewModel!!.setReported(true)
	    }
	    FirebaseAnalyticsLogger.logEventWithParams(
		AuthOutageEvent.INSTANCE,
		AuthOutageAction.report_complete
	    )
	}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
	super.onCreate(savedInstanceState)
	// Built here, before onCreateView attaches it to the view model, because the property is
	// lateinit and must be set by then.
	propertyCallback = object : Observable.OnPropertyChangedCallback() {
	    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
		// Data-binding property ids of the view model
		if (isAdded) {
		    if (propertyId == 216) {
			swipeRefresh?.setRefreshing(false)
			handleShortcut()
		    } else if (propertyId == 616) {
			showOutageMessages()
		    } else if (propertyId == 927) {
			if (viewModel!!.status === OutageViewModel.OutageStatus.FULL_MAINTENANCE) {
			    startActivity(
				Intent(
				    activity, MaintenanceActivity::class.java
				)
			    )
			} else if (viewModel!!.status !== OutageViewModel.OutageStatus.LOADING) {
			    swipeRefresh?.setRefreshing(false)
			}
		    } else if (propertyId == 210) {
			completeStatusOffer()
		    }
		}
	    }
	}
	// Each time the fragment is created, the four lookup values on the shared api object are set
	// to empty strings.
	DraratixMobileApplication.api.setLookupAccountNumber("")
	DraratixMobileApplication.api.setLookupPhoneNumber("")
	DraratixMobileApplication.api.setLookupAddress("")
	DraratixMobileApplication.api.setLookupZipCode("")
    }

    override fun onDestroyView() {
	viewModel!!.removeOnPropertyChangedCallback(propertyCallback)
	super.onDestroyView()
    }

    override fun onResume() {
	super.onResume()
	trackFragmentScreen(this, ScreenName.OutageView)
	completeStatusOffer()
    }

    override fun onCreateView(
	inflater: LayoutInflater,
	container: ViewGroup?,
	savedInstanceState: Bundle?
    ): View {
	setStyle(AccountPickerViewModel.Style.ON_WHITE)
	val b = FragmentBgeOutageBinding.inflate(inflater, container, false)
	b.setViewModel(viewModel)
	swipeRefresh = b.swipeRefresh
	// Added with each view; removed again in onDestroyView.
	viewModel!!.addOnPropertyChangedCallback(propertyCallback)
	val outageFooter = b.outageFooter
	val outageGasBody = b.outageGasBody
	val outageNonserviceBody = b.outageNonserviceBody
	val maintenanceOutageFooterText = b.layoutMaintenanceOutage.firstText
	val reportButton = b.reportButton
	reportButton.setOnClickListener { onReportOutage() }
	b.bodyTextView.setOnClickListener { openStreetlightMap() }
	b.moveAddressHintView.setOnClickListener { openMap() }
	b.retryButton.setOnClickListener { openBillTab() }
	b.layoutMaintenanceOutage.secondText.setOnClickListener { hideLoading() }
	b.rootLayout.setOnClickListener { openAlertPreferences() }
	// Checks network availability again before refreshing, so the retry uses the current
	// connection state.
	b.aptInputWrapper.mButton.setOnClickListener {
	    viewModel!!.updateNetworkAvailability()
	    viewModel!!.refresh(false)
	}
	// A pull refresh passes true to the view model, unlike the button-driven refreshes, and also
	// refreshes the feature flags.
	swipeRefresh?.setOnRefreshListener {
	    viewModel!!.refresh(true)
	    FeatureFlags.INSTANCE.refresh()
	}
	// Only the footer is linkified with the dialNumber listener; the URL-span replacement below
	// also covers the gas, non-service and maintenance texts.
	BetterLinkMovementMethod.linkify(4, outageFooter).setOnLinkClickListener { view, url -> dialNumber(view, url) }
	TextUtil.replaceUrlSpans(outageFooter.text)
	TextUtil.replaceUrlSpans(outageGasBody.text)
	TextUtil.replaceUrlSpans(outageNonserviceBody.text)
	TextUtil.replaceUrlSpans(maintenanceOutageFooterText.text)
	return b.root
    }

    override fun createViewModel(): OutageViewModel {
	// The view model receives the estimate format string from resources when it is created.
	val estimateFormat = getString(R.string.etr_format)
	return OutageViewModel(estimateFormat)
    }

    companion object {
	/**
	 * Request code that onActivityResult checks to recognise a finished outage report.
	 */
	private const val REQUEST_OUTAGE_REPORTED = 6
	private const val EXTRA_OUTAGE_STATUS = "com.draratix.mobile.outagestatus"
	private const val OUTAGE_MAP_STREETLIGHT = "OUTAGE_MAP_STREETLIGHT"
    }
}
