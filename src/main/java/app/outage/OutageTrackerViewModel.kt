/*
 * Builds the display state of an outage tracker screen for the currently picked account.
 * loadOutageTracker fetches the account's details, onAccountLoaded passes their location, meter
 * type and notes to the outage service, and onTrackerLoaded maps the returned tracker data onto
 * bindable fields whose setters store the value and fire a property-change notification. Header,
 * subheader, icon and ETR text are derived by helpers that read flags (rerouted, tempStop,
 * extendedDamage, partialRestore, stormMode) and start and end events, so onTrackerLoaded must
 * assign those first. Last, saveEtrToPrefs compares the new ETR strings with stored ones to set
 * etrChanged and hands the new strings to the application object.
 */
package app.outage

import accountpicker.AccountPickerViewModel
import analytics.OutageTracker
import analytics.FirebaseAnalyticsLogger
import analytics.RefreshBinding
import android.view.Gravity
import api.OutageApi
import api.Result
import api.ResourceStrings
import app.model.Meter2
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.PreferencesStore
import com.draratix.mobile.service.entity.EventSet
import com.draratix.mobile.service.entity.OutageStatus
import com.draratix.mobile.service.entity.OutageTrackerData
import com.draratix.mobile.ui.storm.root.StormViewModel
import com.ifactorconsulting.acelectric.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date

/**
 * Open so a storm screen can extend it; isStormRoot switches the outage icons when the instance is
 * a StormViewModel.
 */
open class OutageTrackerViewModel : AccountPickerViewModel() {

    /**
     * Length buckets for a restored outage, produced by getOutageDuration; UNDEFINED is returned
     * only when that computation throws a NullPointerException, not when a date is missing.
     */
    private enum class OutageDuration{
        UNDEFINED,
        SHORT,
        REGULAR,
        LONG,
    }

    val accountService: OutageApi = DraratixMobileApplication.serviceFactory.sessionManager
    private val stringResources: ResourceStrings = DraratixMobileApplication.serviceFactory.storage

    /**
     * These three are delegated to RefreshBinding rather than using hand-written setters; loading
     * starts true, so the view shows progress before the first response, and trackerAvailable
     * starts true until a failure clears it.
     */
    var outageTracker: OutageTrackerData? by RefreshBinding.bindRefreshArray(this, null, intArrayOf(616), null)
    var isLoadingOutageTracker: Boolean by RefreshBinding.bindRefreshArray(this, true, intArrayOf(507), null)
    var trackerAvailable: Boolean by RefreshBinding.bindRefreshArray(this, true, intArrayOf(979), null)

    /**
     * Label for the action button, set by getStatusMessage for the rerouted, temporary-stop and
     * restored cases.
     */
    var buttonText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }

    /**
     * Raw tracker status label, written only through setOutageStatus; getTextGravity and the
     * restored-time swap in onTrackerLoaded read it.
     */
    private var outageStatus: String? = null

    /**
     * Set by getStatusMessage on each known status; unlike most fields it fires no notification,
     * so it must be set before a notified field triggers a rebind.
     */
    var title: String? = null

    var causeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(599)
        }

    var startEventTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(608)
        }

    var startEvent: EventSet? = null
        set(value) {
            field = value
            notifyPropertyChanged(609)
        }

    var customerMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(615)
        }

    var etrBody: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(617)
        }

    var statusHeader: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(678)
        }

    var subheaderText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(619)
            notifyPropertyChanged(870)
        }

    var customerAffected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(620)
        }

    /**
     * Private with an explicit setter, setPartialRestore, which also notifies; read by
     * getStatusMessage and getRestorationSubheader.
     */
    private var partialRestore: Boolean = false

    var endEventTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(678)
        }

    var endEvent: EventSet? = null
        set(value) {
            field = value
            notifyPropertyChanged(679)
        }

    var safetyHazardVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(724)
        }

    var actionButtonVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(793)
        }

    /**
     * Gates hasCauseText: while false the cause is hidden even when causeText holds text.
     */
    private var etrVisible: Boolean = false

    var crewAssigned: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(843)
        }

    var crewInfoVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(898)
        }

    var etrChanged: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(907)
        }

    var lastUpdate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(1001)
        }

    var rerouted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(193)
        }

    var stormMode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(793)
        }

    var previousEventTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(191)
        }

    var previousEvent: EventSet? = null
        set(value) {
            field = value
            notifyPropertyChanged(192)
        }

    var nextEventTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(194)
        }

    var nextEvent: EventSet? = null
        set(value) {
            field = value
            notifyPropertyChanged(195)
        }

    /**
     * Both set from crew flags in onTrackerLoaded; tempStop turns in-progress icons to paused and
     * takes precedence over extendedDamage in the on-site header.
     */
    private var extendedDamage: Boolean = false

    private var tempStop: Boolean = false

    var lastEvent: EventSet? = null
        set(value) {
            field = value
            notifyPropertyChanged(198)
        }

    var lastEventTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(199)
        }

    var customersOut: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(231)
        }

    var etrTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(320)
        }

    /**
     * When true and the status is Outage Reported, getRestorationSubheader shows the nested-outage
     * subheader.
     */
    private var nestedReported: Boolean = false

    val isStormRoot: Boolean
        get() = this is StormViewModel

    /**
     * Requires both the ETR section to be visible and non-empty cause text; for example etrVisible
     * false with causeText set still gives false.
     */
    val hasCauseText: Boolean
        get() {
            if (etrVisible) {
                return !causeText.isNullOrEmpty()
            }
            return false
        }

    val hasSubheaderText: Boolean
        get() = subheaderText?.isNotEmpty() == true

    /**
     * Compares the event status with localized resource strings, so the server's status text must
     * match the strings of the current locale. An in-progress step shows the paused icon when the
     * crew left the site or was rerouted, and a null event or any other status shows not-started.
     */
    open fun getStatusIcon(eventSet: EventSet?) : Int{
        return if(eventSet?.status == stringResources.getString(R.string.completed)){
            R.drawable.ic_tracker_complete
        }else if (eventSet?.status == stringResources.getString(R.string.in_progress)){
            if(!tempStop && !rerouted){
                R.drawable.ic_tracker_inprogress
            }else{
                R.drawable.ic_tracker_paused
            }
        }else{
            R.drawable.ic_tracker_notstarted
        }
    }

    /**
     * Matches the tracker's raw status label; each known status has one drawable for the regular
     * screen and one for the storm screen, and a null or unknown status falls back to the orange
     * alert icon.
     */
    open fun getOutageIcon(): Int {
        when (outageTracker?.trackerStatus) {
            "Power Restored" -> return if (!isStormRoot) R.drawable.avd_outage_on else R.drawable.avd_sm_ot_on
            "Crew Assigned" -> return if (!isStormRoot) R.drawable.avd_ot_assigned else R.drawable.avd_sm_ot_assigned
            "Crew En Route" -> return if (!isStormRoot) R.drawable.avd_ot_enroute else R.drawable.avd_sm_ot_enroute
            "Crew On Site" -> return if (!isStormRoot) R.drawable.avd_ot_onsite else R.drawable.avd_sm_ot_onsite
            "Outage Reported" -> return if (!isStormRoot) R.drawable.avd_ot_reported else R.drawable.avd_sm_ot_reported
        }
        return R.drawable.ic_orange_alert_large
    }

    fun setOutageStatus(status: String?) {
        outageStatus = status
        notifyPropertyChanged(980)
    }

    fun setPartialRestore(partialRestore: Boolean) {
        this.partialRestore = partialRestore
        notifyPropertyChanged(630)
    }

    fun setEtrVisibility(visible: Boolean) {
        etrVisible = visible
        notifyPropertyChanged(816)
    }

    fun setExtendedDamage(extendedDamage: Boolean) {
        this.extendedDamage = extendedDamage
        notifyPropertyChanged(196)
    }

    fun setTempStop(tempStop: Boolean) {
        this.tempStop = tempStop
        notifyPropertyChanged(197)
    }

    fun setNestedReported(nestedReported: Boolean) {
        this.nestedReported = nestedReported
        notifyPropertyChanged(553)
    }

    fun setECTRVisibility(visible: Boolean) {
        notifyPropertyChanged(322)
    }

    private var eventSummary: String? = null

    fun getEventSummary(): String? = eventSummary

    fun setEventSummary(summary: String?) {
        eventSummary = summary
        notifyPropertyChanged(618)
    }

    /**
     * Does nothing when no account is picked, leaving the loading flag as it was; otherwise it
     * sets loading and continues asynchronously in onAccountLoaded.
     */
    protected fun loadOutageTracker() {
        val account = currentAccount
        if (account != null) {
            isLoadingOutageTracker = true
            accountRepository.getAccountDetails(account) { response ->
                onAccountLoaded(response)
            }
        }
    }

    /**
     * A failed response or missing details ends loading, marks the tracker unavailable and logs a
     * technical error event; a null meter type or notes is sent as an empty string.
     */
    private fun onAccountLoaded(response: Result<Meter2>){
        val accountDetail = response.value
        if(response.isSuccess && accountDetail != null){
            accountService.getOutageTracker(accountDetail.location,
            accountDetail.meterType ?: "",
            accountDetail.notes ?: ""){response2 ->
                onTrackerLoaded(response2)
            }
        }else{
            isLoadingOutageTracker = false
            trackerAvailable = false
            FirebaseAnalyticsLogger.logEventWithParams(OutageTracker.INSTANCE, OutageTracker.OutageErrorType.technical_error)
        }
    }

    /**
     * Returns the status header and, as side effects, sets title, ETR visibility, crew flags and
     * the action button. It reads rerouted, tempStop, extendedDamage, partialRestore, stormMode
     * and the start and end events, so those must be assigned first. An unknown or null status
     * returns an empty string and changes nothing.
     */
    private fun getStatusMessage(status: String?): String {
        when(status){
            "Crew Assigned" -> {
                title = stringResources.getString(R.string.outage_tracker_etr_title)
                etrChanged = false
                setEtrVisibility(true)
                crewAssigned = true
                crewInfoVisible = true
                return stringResources.getString(R.string.outage_tracker_crew_assigned)
            }
            "Crew En Route" -> {
                title = stringResources.getString(R.string.outage_tracker_etr_title)
                etrChanged = false
                setEtrVisibility(true)
                crewAssigned = true
                crewInfoVisible = true
                // Only a rerouted crew gets the action button and the reroute header; otherwise
                // the plain en-route header is used.
                if(rerouted){
                    buttonText = stringResources.getString(R.string.outage_tracker_btn_happen_title)
                    actionButtonVisible = true
                    return stringResources.getString(R.string.outage_tracker_crew_reroute)
                }else{
                    return stringResources.getString(R.string.outage_tracker_crew_en_route)
                }
            }
            "Crew On Site" -> {
                title = stringResources.getString(R.string.outage_tracker_etr_title)
                crewAssigned = true
                etrChanged = true
                setEtrVisibility(true)
                crewInfoVisible = true
                // Temporary stop wins over extended damage; partial restore and the default case
                // give the same header, and the partial-restore detail goes into the subheader
                // instead.
                return if(tempStop){
                    actionButtonVisible = true
                    buttonText = stringResources.getString(R.string.outage_tracker_btn_happen_title)
                    stringResources.getString(R.string.outage_tracker_temp_stop)
                }else if(extendedDamage){
                    stringResources.getString(R.string.outage_tracker_ext_damage_header)
                }else if(partialRestore){
                    stringResources.getString(R.string.outage_tracker_crew_on_site)
                }else{
                    stringResources.getString(R.string.outage_tracker_crew_on_site)
                }
            }
            "Power Restored" -> {
                title = stringResources.getString(R.string.outage_tracker_etr_restored_title)
                etrChanged = true
                setEtrVisibility(true)
                crewAssigned = false
                crewInfoVisible = false
                buttonText = stringResources.getString(R.string.outage_tracker_btn_outage_title)
                actionButtonVisible = true
                // In storm mode a REGULAR or LONG outage gets the titled restored header and SHORT
                // or UNDEFINED gets the other; outside storm mode duration does not affect the
                // header.
                val duration = getOutageDuration()
                return if(stormMode){
                    when(duration){
                        OutageDuration.REGULAR,
                        OutageDuration.LONG -> stringResources.getString(R.string.outage_tracker_crew_power_restored_title)
                        else -> stringResources.getString(R.string.outage_tracker_crew_power_restored)
                    }
                }else{
                    stringResources.getString(R.string.outage_tracker_crew_power_restored_non)
                }
            }
            "Outage Reported" -> {
                title = stringResources.getString(R.string.outage_tracker_etr_title)
                etrChanged = false
                setEtrVisibility(true)
                crewAssigned = true
                crewInfoVisible = true
                return stringResources.getString(R.string.outage_tracker_crew_reported)
            }
        }
        return ""
    }

    /**
     * Centers text only when the status label maps to Power_Restored; every other or unknown
     * status is start-aligned.
     */
    fun getTextGravity(): Int {
        return if(OutageStatus.fromLabel(outageStatus) == OutageStatus.Power_Restored){
            Gravity.CENTER
        } else{
            Gravity.START
        }
    }

    /**
     * After restoration the formatted end-event time is shown; in every other case the formatted
     * ETR is shown.
     */
    fun getEtrDisplayText(): String? {
        val status = outageTracker?.trackerStatus?.let { OutageStatus.fromLabel(it) }
        return if (status == OutageStatus.Power_Restored) endEventTime else etrTime
    }

    // Minutes from startDate to endDate, or -1 when a date is missing or unparsable
    private fun minutesBetween(endDate: String?, startDate: String?) : Long{
        if(endDate == null || startDate == null) return -1
        try {
            // The pattern has no zone, so both dates are read in the device's default zone and any
            // offset cancels out in the difference.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val start: Date = formatter.parse(startDate)
            // Integer division truncates: start 10:00:00 and end 10:45:30 give 2730 seconds and 45
            // minutes; an end before the start gives a negative count.
            val seconds: Long = (formatter.parse(endDate).time - start.time) / 1000

            val secondsInMinute: Long = 60

            val minutes = seconds / secondsInMinute
            val days = minutes / secondsInMinute / 24
            return minutes
        }catch (e: ParseException){
            return -1
        }
    }

    /**
     * Maps a raw outage cause, matched without regard to case, to a customer-facing sentence;
     * null, empty, generic and unlisted causes give an empty string. onTrackerLoaded uses the
     * result only to decide whether to show a cause and then builds the visible text from the raw
     * cause, while saveEtrToPrefs compares the sentence itself.
     */
    private fun getCauseDescription(cause: String?): String{
        if(cause.isNullOrEmpty()){
            return ""
        }

        return when(cause.lowercase()){
            "tree-not confirmed",
            "unknown",
            "none",
            "operating errors",
            "overload",
            "vandalism",
            "no outage",
            "other" -> ""
            "secondary failed into primary" -> "This outage was caused by damaged power lines."
            "flooding" -> "This outage was caused by flooding."
            "vehicle-pole damage" -> "A vehicle accident interfered with equipment likely causing an outage"
            "tree-on row-whole",
            "tree-on row-natural growth",
            "tree-on row-portion",
            "tree-off row-natural growth",
            "tree-public interference",
            "tree-vine",
            "tree-off row-whole",
            "tree-off row-portion" -> "This outage was caused by a downed tree or tree limb."
            "wind/rain",
            "ice/snow",
            "foreign objects-blown by wind" -> "This outage was caused by severe weather."
            "dig in - company/co. contractor",
            "dig in - non-company",
            "dig in - unknown" -> "This outage was caused by underground equipment damage."
            "animal",
            "osprey" -> "This outage was caused by wildlife."
            "plnd/schd-customer notified",
            "plnd/schd-customer not notified" -> "This outage was caused by system maintenance."
            "lightning" -> "This outage was caused by a lightning strike."
            "fires" -> "This outage was caused by a fire."
            "vehicle-other damage" -> "This outage was caused by a vehicle accident."
            "slack conductors",
            "public interference non-tree/dig",
            "improper construct/install",
            "deterioration/corrosion",
            "loose connection",
            "equipment failure",
            "contamination",
            "erosion" -> "This outage was caused by equipment damage."
            "customer subst. activity/equip." -> "This outage was caused by a non-utility equipment problem."
            else -> ""
        }

    }

    /**
     * Measures start to end event in minutes. In storm mode 45 or fewer is SHORT, 46 to 179
     * REGULAR and 180 or more LONG; otherwise under 180 is REGULAR. A missing or unparsable date
     * gives -1, which becomes SHORT in storm mode and REGULAR otherwise.
     */
    private fun getOutageDuration(): OutageDuration {
        return try {
            val end = endEvent?.dateTime
            val outageDuration = minutesBetween(end, startEvent?.dateTime)
            if(stormMode){
                if(outageDuration <= 45) {
                    OutageDuration.SHORT
                }else if(outageDuration in 46..179) {
                    OutageDuration.REGULAR
                }else{
                    OutageDuration.LONG
                }
            }else{
                if(outageDuration < 180) {
                    OutageDuration.REGULAR
                }else{
                    OutageDuration.LONG
                }
            }
        }catch (e: NullPointerException){
            OutageDuration.UNDEFINED
        }
    }

    /**
     * Picks the subheader for the status label. Crew on site combines the extended-damage text
     * with the partial-restore text, which is formatted with customersOut, when both flags hold.
     * Restored text depends on storm mode and duration, and reported text depends on
     * nestedReported. Any case that does not return falls through to the final check, which shows
     * the partial-restore text or an empty string.
     */
    private fun getRestorationSubheader(status: String?, customersOut: String?): String {
        when (OutageStatus.fromLabel(status)) {
            OutageStatus.Crew_On_Site -> {
                if(extendedDamage){
                    return if(partialRestore){
                        stringResources.getString(R.string.outage_tracker_ext_damage_sub_header) +
                                "\n\n" +
                                stringResources.getString(R.string.outage_tracker_crew_on_site_partial_restore_sub_header, customersOut)
                    }else
                        stringResources.getString(R.string.outage_tracker_ext_damage_sub_header)
                }else if(partialRestore) {
                    return stringResources.getString(R.string.outage_tracker_crew_on_site_partial_restore_sub_header, customersOut)
                }
            }
            OutageStatus.Power_Restored -> {
                val duration = getOutageDuration()

                return if(stormMode){
                    when(duration){
                        OutageDuration.SHORT -> stringResources.getString(R.string.outage_tracker_restoration_sub_header_short_def)
                        OutageDuration.REGULAR -> stringResources.getString(R.string.outage_tracker_restoration_sub_header_regular_def)
                        else -> stringResources.getString(R.string.outage_tracker_restoration_sub_header_long_def)
                    }
                }else{
                    when(duration){
                        OutageDuration.REGULAR -> stringResources.getString(R.string.outage_tracker_restoration_sub_header_regular_non)
                        OutageDuration.LONG -> stringResources.getString(R.string.outage_tracker_restoration_sub_header_long_non)
                        else -> stringResources.getString(R.string.outage_tracker_restoration_sub_header_regular_non)
                    }
                }

            }
            OutageStatus.Outage_Reported -> {
                if(nestedReported) {
                    return stringResources.getString(R.string.outage_tracker_reported_nested_sub_header)
                }
            }
            else -> {}
        }
        return if(partialRestore) {
            stringResources.getString(R.string.outage_tracker_crew_on_site_partial_restore_sub_header, customersOut)
        }else {
            ""
        }
    }

    /**
     * An ETR source of g or f, matched without regard to case, selects the global or feeder text
     * for every active status, and a null source matches neither. Without one, crew on site uses
     * the on-site text when the loaded tracker has an ETR, which reads outageTracker rather than
     * the argument. Other active statuses use the history text, and restored or unknown statuses
     * give an empty string.
     */
    private fun getEtrBody(status: String?, etrSource: String?): String {
        when(status){
            "Crew On Site" ->{
                return if (etrSource?.lowercase().equals("g")) {
                    stringResources.getString(R.string.outage_tracker_etr_global_text)
                } else if (etrSource?.lowercase().equals("f")) {
                    stringResources.getString(R.string.outage_tracker_etr_feeder_text)
                } else if (outageTracker?.etr != null) {
                    stringResources.getString(R.string.outage_tracker_etr_body_on_site)
                } else {
                    stringResources.getString(R.string.outage_tracker_etr_body_reported)
                }
            }
            "Crew Assigned",
            "Crew En Route",
            "Outage Reported" -> {
                return if (etrSource?.lowercase().equals("g")) {
                    stringResources.getString(R.string.outage_tracker_etr_global_text)
                } else if (etrSource?.lowercase().equals("f")) {
                    stringResources.getString(R.string.outage_tracker_etr_feeder_text)
                } else {
                    stringResources.getString(R.string.outage_tracker_etr_body_history)
                }
            }
            else -> {
                return ""
            }
        }
    }

    /***
     * Save ETR time & change to sharedPrefs
     * Compare current ETR time to last saved ETR time
     */
    fun saveEtrToPrefs(trackerData: OutageTrackerData?) {
        try {
            // Missing keys read as empty strings, so the first run always counts as changed unless
            // every new value is also empty.
            val prevTime: String? = DraratixMobileApplication.api.preferences.getString(PreferencesStore.PrefKey.ETR_TIME.toString(), "")
            val prevTitle: String? = DraratixMobileApplication.api.preferences.getString(PreferencesStore.PrefKey.ETR_TITLE.toString(), "")
            val prevCause: String? = DraratixMobileApplication.api.preferences.getString(PreferencesStore.PrefKey.ETR_CAUSE.toString(), "")
            val prevBody: String? = DraratixMobileApplication.api.preferences.getString(PreferencesStore.PrefKey.ETR_BODY.toString(), "")

            // Recomputes the same four values the screen shows, using the same helpers and title
            // rule as onTrackerLoaded, so the comparison matches what the user sees.
            val etrBody = getEtrBody(trackerData?.trackerStatus, trackerData?.etrType)
            val cause = getCauseDescription(trackerData?.cause)
            val headerTime: String = formatEtr(trackerData?.etr)
            val etrTitle: String = if(trackerData?.trackerStatus == "Power Restored"){
                stringResources.getString(R.string.outage_tracker_etr_restored_title)
            }else{
                stringResources.getString(R.string.outage_tracker_etr_title)
            }
            // Any single difference is enough: an unchanged time and title with a new cause
            // sentence still sets etrChanged true. This overwrites the value getStatusMessage set,
            // because saveEtrToPrefs runs after it.
            etrChanged = !(prevTime == headerTime) || !(prevTitle == etrTitle) || !(prevCause == cause) || !(prevBody == etrBody)

            DraratixMobileApplication.api.etrTime = if(headerTime.isEmpty()) "" else headerTime
            DraratixMobileApplication.api.etrCause = if(cause.isEmpty()) "" else cause
            DraratixMobileApplication.api.etrTitle = if(etrTitle.isEmpty()) "" else etrTitle
            DraratixMobileApplication.api.etrBody = if(etrBody.isEmpty()) "" else etrBody
        }catch (e: NullPointerException){
            etrChanged = false
        }
    }

    /**
     * Parses the server ETR and the current local time with the same zone-less pattern. An ETR
     * earlier than now, a null date or an unparsable one gives the fixed unavailable text, which
     * onTrackerLoaded compares against by value. An ETR equal to or after now is shown with the
     * full month name, day and 12-hour time.
     */
    fun formatEtr(date: String?): String {
        if(date != null){
            try {
                val todayTime = LocalDateTime.now().toString()
                val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                val sdfm = SimpleDateFormat(pattern)
                val sdf =  SimpleDateFormat("MMMM dd, h:mm a")
                val dt: Date? = sdfm.parse(date)
                val dt2: Date? = sdfm.parse(todayTime)
                if(dt != null && dt.before(dt2)){
                    return "Currently Unavailable"
                }
                return sdf.format(dt)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return "Currently Unavailable"
    }

    /**
     * Formats an event date with an abbreviated month and a two-digit 12-hour clock; a null or
     * unparsable date gives an empty string, which onTrackerLoaded treats as having no time.
     */
    fun formatEventTime(date: String?): String {
        if(date != null){
            try {
                val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                val sdfm = SimpleDateFormat(pattern)
                val sdf =  SimpleDateFormat("MMM dd, hh:mm a")
                val dt: Date? = sdfm.parse(date)
                return sdf.format(dt)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Shows only the time of day with a fixed prefix, so an update from a previous day looks the
     * same as one from today.
     */
    fun formatLastUpdate(date: String?): String {
        if(date != null){
            try {
                val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                val sdfm = SimpleDateFormat(pattern)
                val sdf =  SimpleDateFormat("h:mm a")
                val dt: Date? = sdfm.parse(date)
                return "Last Update: " +sdf.format(dt)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Loading ends and outageTracker is replaced before the success check, so a failed response
     * clears the tracker while the other fields keep their earlier values. On success the raw
     * fields are set first, then the flags and events, then the header, subheader and ETR
     * comparison that read them.
     */
    private fun onTrackerLoaded(response: Result<OutageTrackerData>){
        isLoadingOutageTracker = false
        outageTracker = response.value
        if (response.isSuccess && response.value != null) {
            trackerAvailable = true
            // A null count becomes the literal text null through toString.
            customersOut = outageTracker?.customersOutOnOutage.toString()
            // Treats a null, empty or literal "null" summary as missing and shows Unavailable.
            customerMessage = if (!outageTracker?.outageSummary.isNullOrEmpty()) {
                if (outageTracker?.outageSummary != "null") outageTracker?.outageSummary else "Unavailable"
            } else {
                "Unavailable"
            }
            customerAffected = outageTracker?.outageValid ?: false
            setOutageStatus(outageTracker?.trackerStatus)
            causeText = getCauseDescription(outageTracker?.cause)
            setECTRVisibility(outageTracker?.etrOverrideOn == "Y")
            // The description only decides whether a cause is shown; the visible text is the cause
            // resource formatted with the raw cause in lower case, and any description containing
            // none is blanked.
            if (!causeText.isNullOrEmpty()) {
                if (causeText!!.lowercase().contains("none")) {
                    causeText = ""
                } else {
                    causeText = stringResources.getString(
                        R.string.outage_tracker_cause,
                        outageTracker?.cause?.lowercase()
                    )
                }
            }
            etrTime = formatEtr(outageTracker?.etr)
            stormMode = outageTracker?.meterStatus == "ON"
            // A past or missing ETR gives one of two fixed messages, chosen by the override flag Y
            // or N. Any other override value, or a future ETR, falls back to getEtrBody, and only
            // that path updates the event summary with the ETR type or an empty string.
            val etrText: String = if (outageTracker?.etrOverrideOn == "Y" && etrTime == "Currently Unavailable") {
                "Northgate Energy team members are actively working to restore power outages resulting from stormy weather conditions and will provide an ETR as quickly as possible."
            } else if (outageTracker?.etrOverrideOn == "N" && etrTime == "Currently Unavailable") {
                "Northgate Energy team members are actively working to restore power and will provide an updated ETR as soon as new information becomes available."
            } else {
                if (outageTracker?.etrType.isNullOrEmpty()) {
                    setEventSummary("")
                    getEtrBody(outageTracker?.trackerStatus, "")
                } else {
                    setEventSummary(outageTracker?.etrType)
                    getEtrBody(outageTracker?.trackerStatus, outageTracker?.etrType)
                }
            }

            etrBody = etrText

            // These flags must be set before getStatusMessage and getRestorationSubheader, which
            // read them.
            setPartialRestore(outageTracker?.partialRestoration == true)
            rerouted = outageTracker?.crewDiverted == true
            setExtendedDamage(outageTracker?.crewExtDamage == true)
            setTempStop(outageTracker?.crewLeftSite == true)
            safetyHazardVisible = outageTracker?.trackerStatus != "Power Restored" && outageTracker?.safetyHazard == true
            setNestedReported(outageTracker?.multipleOutage == true)
            // The event set is read by position: 0 start, 1 previous, 2 next, 3 last, 4 end;
            // getOutageDuration uses the start and end dates.
            startEvent = outageTracker?.eventSet?.get(0)
            previousEvent = outageTracker?.eventSet?.get(1)
            nextEvent = outageTracker?.eventSet?.get(2)
            lastEvent = outageTracker?.eventSet?.get(3)
            endEvent = outageTracker?.eventSet?.get(4)

            startEventTime = formatEventTime(startEvent?.dateTime)
            previousEventTime = formatEventTime(previousEvent?.dateTime)
            lastEventTime = formatEventTime(lastEvent?.dateTime)
            nextEventTime = formatEventTime(nextEvent?.dateTime)
            endEventTime = formatEventTime(endEvent?.dateTime)

            val restoredTime = formatEventTime(endEvent?.dateTime)
            // After restoration the ETR slot shows the formatted restoration time, and it is
            // cleared when the end event has no usable date.
            if (outageStatus == "Power Restored") {
                if (restoredTime.isEmpty()) {
                    etrTime = ""
                } else {
                    etrTime = restoredTime
                }
            }
            lastUpdate = formatLastUpdate(outageTracker?.lastUpdated)
            // Runs after the flags and events are set; its etrChanged value is then replaced by
            // saveEtrToPrefs on the next line.
            statusHeader = getStatusMessage(outageTracker?.trackerStatus)
            subheaderText = getRestorationSubheader(outageTracker?.trackerStatus, outageTracker?.customersOutOnOutage)
            saveEtrToPrefs(outageTracker)
        } else {
            // Only availability is cleared here; the bound text fields keep what the previous
            // successful load set.
            trackerAvailable = false
        }
    }
}
