/*
 * Lets the user pick the stop date for stopping service and switch accounts. The screen is backed
 * by a MovingViewModel built around the activity-scoped StopMoveState. The date picker writes
 * selectedStopDate and offers only the days in stopState.calendars. Choosing an account starts a
 * chain: loadPremise, then onResponse, then verifyPremise for accounts that are not finaled, then
 * onVerified. onVerified either stores the verification in stopState or sets an API failure flag
 * and notifies property code 78. Integer codes on the view model's property-changed callback drive
 * the view refresh, error navigation, toolbar icon and API error dialog, and onResume logs the
 * screen and requests a refresh.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import accountpicker2.AccountPickerSheet
import analytics.AccessibilityUtils
import analytics.AuthStopEvent
import analytics.FirebaseAnalyticsLogger
import analytics.ScreenName
import analytics.ScreenTrackingKt.trackFragmentScreen
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import api.Result
import accountpicker.BaseActivity
import accountpicker.BaseFragment
import app.binding.MovingStopDateBinding
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.ifactorconsulting.acelectric.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.dialog.MessageDialogFragment
import app.model.Meter2
import app.model.schedule.MovingViewModel
import app.model.schedule.StopMoveState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.LocalDate

class DateSelectionFragment : BaseFragment<MovingViewModel>() {
    private val stopState: StopMoveState by activityViewModels()

    /**
     * Enables the host's footer only after a stop date has been selected; it has no effect outside
     * a BaseActivity.
     */
    private fun updateTitle(){
        val activity = activity
        if(activity is BaseActivity<*>){
            activity.setFooterEnabled(viewModel.hasSelectedStopDate)
        }
    }

    private fun showStopDateInfo(view: View) {
        try{
            // When the fragment is detached these are null and the dialog falls back to empty
            // text.
            val message = activity?.getString(R.string.moving_stop_date_info_message)
            val title = activity?.getString(R.string.moving_stop_date_info_title)
            val dialogFragment = MessageDialogFragment(message ?: "", title ?: "")
            dialogFragment.show(parentFragmentManager, "Stop Date Info")
        } catch (exception: IllegalStateException){
        }
    }

    private fun openDatePicker(view: View) {
        // The event is logged before the dialog is built, so it is recorded even when showing
        // fails.
        FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.calendar)
        try{
            // Opens on the stored selectedStopDate, or on today when it is null.
            val cal = viewModel?.selectedStopDate ?: LocalDate.now() // Get Current Date
            // The picker months are zero-based, so the month is shifted down going in and back up
            // in the callback: monthValue 3 is passed as 2, and a returned 2 becomes 3.
            val datePickerDialog = DatePickerDialog.newInstance(
                { dialog, year, month, dayOfMonth ->
                    viewModel?.selectedStopDate = LocalDate.of(year, month+1, dayOfMonth)
                }, cal.year, cal.monthValue - 1, cal.dayOfMonth
            )
            // Restricts the choice to the days held in the shared stopState.calendars.
            datePickerDialog.setSelectableDays(stopState.calendars)
            datePickerDialog.show(parentFragmentManager, "date_dialog")
        } catch (exception: IllegalStateException){
        }
    }

    /**
     * Handles the premise lookup started from the account picker. Every path clears
     * isLoadingAccountDetails, either here or in onVerified once verification returns. A finaled
     * account skips verification, and a missing meter model is sent to verifyPremise as empty
     * text.
     */
    private fun onResponse(result: Result<Meter2>) {
        if(result.isSuccess) {
            if(!viewModel.isFinaled) {
                viewModel.verifyPremise(result.value?.model ?: "") { verification ->
                    onVerified(verification)
                }
            } else {
                viewModel.isLoadingAccountDetails = false
            }
        } else {
            viewModel.isLoadingAccountDetails = false
        }
    }

    /**
     * Clears the account loading flag first, whatever the outcome. On success the verification is
     * stored in the shared stopState for later steps, and eligibility loading ends. On failure
     * isLoadingEligibility is left unchanged, and the view model is flagged and notified with code
     * 78.
     */
    private fun onVerified(result: Result<ISUMVerificationEntity>) {
        viewModel.isLoadingAccountDetails = false
        if(result.isSuccess) {
            stopState.verification = result.value
            viewModel.isLoadingEligibility = false
        } else {
            viewModel.apiFailureError = true
            viewModel.notifyPropertyChanged(78)
        }
    }

    private fun openAccountPicker(view:View) {
        try {
            val accountPickerSheet = AccountPickerSheet()
            accountPickerSheet.setRefreshCallback {
                FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.account_changed)
                // Set before loadPremise so the view shows loading while the request runs; the
                // result comes back through onResponse.
                viewModel.isLoadingAccountDetails = true
                viewModel.loadPremise { result ->
                    onResponse(result)
                }
                // Marks unsaved changes as soon as the account changes, without waiting for the
                // premise result.
                stopState.setHasUnsavedChanges(true)
            }
            accountPickerSheet.setDisableInactive(true)
            accountPickerSheet.show(parentFragmentManager, "account_picker")
        } catch (exception: IllegalStateException){
        }
    }

    /**
     * Built around the shared stopState, so date, verification and calendar data stay in one place
     * across the flow.
     */
    override fun createViewModel(): MovingViewModel {
        return MovingViewModel(stopState)
    }

    /**
     * Reports the view model's selectedAddressIndex as the current step.
     */
    fun getCurrentStep(): Int {
        return viewModel.selectedAddressIndex
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MovingStopDateBinding.inflate(inflater, container,false)
        binding.setViewModel(viewModel)
        // Wires the three tappable views to the date picker, the account picker and the info
        // dialog.
        binding.dateWrapper.setOnClickListener { view -> openDatePicker(view) }
        binding.fifthItemIcon.setOnClickListener { view -> openAccountPicker(view) }
        binding.firstItemIcon.setOnClickListener { view -> showStopDateInfo(view) }

        // react to property changes of the view model
        viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this) {code ->
            when(code){
                210, 212,
                503, 779, 1006 -> {
                    binding.dateWrapper.markBoundsDirty()
                    // The footer is updated only from this branch, so its state is first set when
                    // one of these codes fires.
                    updateTitle()
                }
                304 -> {
                    // Navigates to the error screen only while isError is set.
                    if(viewModel.isError) {
                        NavHostFragment.findNavController(this@DateSelectionFragment).navigate(R.id.action_date_to_error)
                    }
                }
                312 -> {
                    if(viewModel.errorScreenClose) {
                        // The cast needs a StopServiceActivity host; any other host throws
                        // ClassCastException here.
                        val activity = activity as StopServiceActivity
                        activity.findViewById<Toolbar>(R.id.toolbar)
                            ?.setNavigationIcon(R.drawable.ic_action_close)
                    }
                }
                79 -> {
                    // Shows the host's API error dialog only when apiFailureError is set and the
                    // fragment is still attached.
                    if(viewModel.apiFailureError){
                        if(activity != null) {
                            val activity = activity as StopServiceActivity
                            activity.showApiError()
                        }
                    }
                }
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackFragmentScreen(this, ScreenName.StopSelectStopDateView)
        // Asks the view model to refresh on every resume, including the first one after the view
        // is created.
        viewModel.requestRefresh()
    }
}
