/*
 * Runs the review step of the move flow through a MoveServiceReviewViewModel built on the
 * activity-scoped MoveServiceViewModel, which the other move steps share. Three icons open a
 * stop-date picker, a start-date picker or the address editor. Both pickers are limited to the
 * shared calendar dates and write the chosen date back into the review view model, and a
 * start-date choice also logs an analytics event. Each resume tracks the screen, refreshes
 * property 210, clears isMailSame and enables the footer. An API error raised through property 78
 * opens the activity's failure dialog.
 */
package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseActivity
import accountpicker.BaseFragment2
import analytics.AccessibilityUtils
import analytics.AuthMoveEvent
import analytics.FirebaseAnalyticsLogger
import analytics.ScreenName
import analytics.UnauthMoveScreen
import analytics.ScreenTrackingKt.trackFragmentScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.MovingMoveReviewBinding
import app.moving.MoveServiceReviewViewModel
import app.moving.MoveServiceViewModel
import com.ifactorconsulting.acelectric.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.LocalDate

/** Review step showing the selected address and move dates before submission. */
class MoveReviewFragment : BaseFragment2<MoveServiceReviewViewModel>() {

    /**
     * Scoped to the activity, so this is the same move state that the earlier steps filled in.
     */
    private val moveState: MoveServiceViewModel by activityViewModels()
    public override fun createViewModel(): MoveServiceReviewViewModel {
        return MoveServiceReviewViewModel(moveState)
    }

    /**
     * Wires the icons and the error callback once per view creation.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MovingMoveReviewBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // sixthIcon sets the stop date and secondIcon sets the start date.
        binding.sixthIcon.setOnClickListener { showSecondDatePicker(it) }
        binding.secondIcon.setOnClickListener { showMoveDatePicker(it) }
        binding.firstIcon.setOnClickListener {  openEditAddress(it) }
        viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this) {
            // Reacts only when property id 78 changes while apiError is true and the fragment is
            // still attached.
            if (it == 78 && viewModel.apiError && activity != null) {
                (activity as MoveServiceActivity).showApiFailureDialog()
            }
        })
        return binding.root
    }

    public override fun onResume() {
        super.onResume()
        trackFragmentScreen(this, if (moveState.isSeamless) ScreenName.UnauthMoveReviewView else ScreenName.MoveReviewView)
        // Forces bindings tied to property 210 to refresh each time the screen comes back into
        // view.
        viewModel.notifyPropertyChanged(210)
        moveState.isMailSame = false
        val activity = activity
        if (activity != null && activity is BaseActivity<*>) {
            val baseActivity = activity as BaseActivity<*>
            // Unlike the ID step, the footer is enabled without any validity check.
            baseActivity.setFooterEnabled(true)
        }
    }

    /** Return to the address editor with the current address values. */
    private fun openEditAddress(view: View) {
        val b = Bundle()
        // This is the same "ReviewEdit" key that MoveIdVerificationFragment reads to enter
        // review-edit mode.
        b.putBoolean("ReviewEdit", true)
        // Passes the current start address so the editor opens with these values filled in.
        b.putString("ReviewZip", moveState.startAddress.zipCode)
        b.putString("ReviewAddress", moveState.startAddress.street)
        b.putString("ReviewApt", moveState.startAddress.apartment)

            NavHostFragment.findNavController(this).navigate(R.id.action_review_to_edit_address, b)

    }

    /** Capture the requested start date. */
    private fun onMoveDateSet(view: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int) {
        // Seamless moves log the unauthenticated event and other moves log the authenticated one,
        // both with the calendar start date action.
        if(moveState.isSeamless) {
            FirebaseAnalyticsLogger.logEventWithParams(
                UnauthMoveScreen.INSTANCE,
                UnauthMoveScreen.UnauthMoveAction.calendar_start_date
            )
        }else{
            FirebaseAnalyticsLogger.logEventWithParams(
                AuthMoveEvent.INSTANCE,
                AuthMoveEvent.AuthMoveAction.calendar_start_date
            )
        }
        val presenter = viewModel
        if (presenter != null) {
            // The picker's month is zero-based, so a callback month of 2 with day 15 becomes March
            // 15.
            presenter.selectedStartDate = LocalDate.of(year, month + 1, dayOfMonth)
        }
    }

    /** Capture the requested stop date. */
    private fun onSecondDateSet(view: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int) {
        val presenter = viewModel
        if (presenter != null) {
            presenter.selectedStopDate = LocalDate.of(year, month + 1, dayOfMonth)
        }
    }

    /** Show the start-date picker with the current selection. */
    private fun showMoveDatePicker(view: View) {
        try {
            var date = viewModel?.selectedStartDate
            // With no date selected yet, the picker opens on today.
            if (date == null) {
                date = LocalDate.now()
            }
            val picker = DatePickerDialog.newInstance(
                { dialog: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int ->
                    onMoveDateSet(
                        dialog,
                        year,
                        month,
                        dayOfMonth
                    )
                },
                date.getYear(),
                date.getMonthValue() - 1,
                date.getDayOfMonth()
            )
            // Only the days from getCalendarDates can be picked, and the stop-date picker uses the
            // same list.
            picker.setSelectableDays(moveState.getCalendarDates())
            // An IllegalStateException from showing the picker is caught below, and no dialog
            // appears.
            picker.show(parentFragmentManager, "date_dialog")
        } catch (ex: IllegalStateException) {
            // Picker could not be shown; ignored.
        }
    }

    /** Show the stop-date picker with the current selection. */
    private fun showSecondDatePicker(view: View) {
        try {
            // Starts from the current stop date, or from today when none is set.
            var date = viewModel?.selectedStopDate
            if (date == null) {
                date = LocalDate.now()
            }
            val picker = DatePickerDialog.newInstance(
                { dialog: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int ->
                    onSecondDateSet(
                        dialog,
                        year,
                        month,
                        dayOfMonth
                    )
                },
                date.getYear(),
                date.getMonthValue() - 1,
                date.getDayOfMonth()
            )
            picker.setSelectableDays(moveState.getCalendarDates())
            picker.show(parentFragmentManager, "date_dialog")
        } catch (ex: IllegalStateException) {
            // Picker could not be shown; ignored.
        }
    }


}
