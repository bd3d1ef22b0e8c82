/*
 * Lets the user pick the stop date for a move and switch the account. The screen is bound to a
 * MovingDateSelectionViewModel, which is built around the activity-scoped MoveServiceViewModel.
 * Taps on bound views open a date picker, an account picker sheet or an info dialog, and the
 * callbacks of those dialogs write their results back into the two view models. The view model's
 * property-changed callback then reacts to integer codes: it refreshes the date view and footer,
 * navigates to the error screen, swaps the toolbar icon or shows an API failure dialog. onResume
 * logs the screen and rechecks the unregistered state.
 */
package com.draratix.mobile.ui.more.moving.move_service

import accountpicker2.AccountPickerSheet
import analytics.AccessibilityUtils
import analytics.AuthMoveEvent
import analytics.FirebaseAnalyticsLogger
import analytics.ScreenName
import analytics.UnauthMoveScreen
import analytics.ScreenTrackingKt.trackFragmentScreen
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import accountpicker.BaseActivity
import accountpicker.BaseFragment
import app.binding.MovingMoveStopDateBinding
import com.ifactorconsulting.acelectric.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.dialog.MessageDialogFragment
import app.moving.MoveServiceViewModel
import app.moving.MovingDateSelectionViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.LocalDate

class StopDateSelectionFragment : BaseFragment<MovingDateSelectionViewModel>() {
    /**
     * Scoped to the hosting activity, so every fragment of the move flow reads the same seamless
     * flag, calendar dates and account state.
     */
    private val moveViewModel: MoveServiceViewModel by activityViewModels()

    /**
     * The title only changes when the host is a BaseActivity. It receives isMoveDateReady, so it
     * must be called again whenever that flag can change.
     */
    private fun updateTitle(){
        // Copied into a local so the type check below smart-casts it for the setFooterEnabled
        // call.
        val activity = activity
        if(activity is BaseActivity<*>){
            activity.setFooterEnabled(viewModel.isMoveDateReady)
        }
    }

    private fun showStopDateInfo(view: View) {
        try{
            // The strings come from the activity; when the fragment is detached both are null and
            // the dialog is built with empty text.
            val message = activity?.getString(R.string.moving_stop_date_info_message)
            val title = activity?.getString(R.string.moving_stop_date_info_title)
            val dialogFragment = MessageDialogFragment(message ?: "", title ?: "")
            // Showing can throw IllegalStateException once the fragment manager has saved its
            // state; the catch drops it and no dialog appears.
            dialogFragment.show(parentFragmentManager, "Stop Date Info")
        } catch (exception: IllegalStateException){
        }
    }

    private fun openDatePicker(view: View) {
        // The analytics event group depends on whether the move runs in seamless mode.
        if(moveViewModel.isSeamless){
            FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveAction.calendar_stop_date)
        }else {
            FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveAction.calendar_stop_date)
        }
        try{
            // The picker opens on the previously chosen stop date, or on today when none is set.
            val cal = viewModel?.selectedStopDate ?: LocalDate.now() // Get Current Date

            // The picker counts months from zero while LocalDate counts from one. The month is
            // lowered by one going in and raised by one coming back, so March (monthValue 3) is
            // passed as 2 and a returned 2 becomes month 3 again.
            val datePickerDialog = DatePickerDialog.newInstance(
                { dialog, year, month, dayOfMonth ->
                    viewModel?.selectedStopDate = LocalDate.of(year, month+1, dayOfMonth)
                }, cal.year, cal.monthValue - 1, cal.dayOfMonth
            )
            // Only the days listed in the shared view model's calendarDates can be chosen.
            datePickerDialog.setSelectableDays(moveViewModel.calendarDates)
            datePickerDialog.show(parentFragmentManager, "date_dialog")
        } catch (exception: IllegalStateException){
        }
    }

    private fun openAccountPicker(view:View) {
        try {
            val accountPickerSheet = AccountPickerSheet()
            // Runs after the user picks an account in the sheet.
            accountPickerSheet.setRefreshCallback {
                if(moveViewModel.isSeamless){
                    FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveAction.account_changed)
                }else {
                    FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveAction.account_changed)
                }
                // The account flag is set on the shared view model before the date view model
                // re-evaluates its unregistered state.
                moveViewModel.setHasAccount(true)
                viewModel.handleUnregistered()
            }
            accountPickerSheet.setDisableInactive(true)
            accountPickerSheet.show(parentFragmentManager, "account_picker")
        } catch (exception: IllegalStateException){
        }
    }

    /**
     * BaseFragment calls this to build the screen's view model and passes in the shared
     * moveViewModel, so both work on the same move state.
     */
    override fun createViewModel(): MovingDateSelectionViewModel {
        return MovingDateSelectionViewModel(moveViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MovingMoveStopDateBinding.inflate(inflater, container,false)
        binding.setViewModel(viewModel)
        binding.moveButtonWrapper.setOnClickListener { view -> openDatePicker(view) }
        binding.stopDateAction.setOnClickListener { view -> openAccountPicker(view) }
        binding.titleIcon.setOnClickListener { view -> showStopDateInfo(view) }
        // Sets the footer once from the initial state; later changes arrive through the callback
        // below.
        updateTitle()

        // react to property changes of the view model
        viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this) {code ->
            when(code){
                // Any of these codes marks the date view's bounds dirty and recomputes the footer
                // state from isMoveDateReady.
                210, 212,
                503, 779, 1006 -> {
                    binding.moveButtonWrapper.markBoundsDirty()
                    updateTitle()
                }
                304 -> {
                    // Navigates to the error screen on this code without checking any flag.
                    NavHostFragment.findNavController(this@StopDateSelectionFragment).navigate(R.id.action_date_to_error)
                }
                312 -> {
                    if(viewModel.errorScreenClose) {
                        /** there was an error  so need to show the close button instead of back button */
                        val activity = activity as MoveServiceActivity
                        activity.findViewById<Toolbar>(R.id.toolbar)
                            ?.setNavigationIcon(R.drawable.ic_action_close)
                    }
                }
                78 -> {
                    if(viewModel.apiError){
                        // Skipped while the fragment is detached, since the cast needs a live
                        // activity.
                        if(activity != null) {
                            val activity = activity as MoveServiceActivity
                            activity.showApiFailureDialog()
                        }
                    }
                }
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The logged screen name follows the same seamless or authenticated split as the analytics
        // events.
        trackFragmentScreen(this, if(moveViewModel.isSeamless){ScreenName.UnauthMoveSelectStopDateView}else{ScreenName.MoveSelectStopDateView})
        // Runs on every resume, including the first, so returning from another screen re-evaluates
        // the unregistered state.
        viewModel.handleUnregistered()
    }
}
