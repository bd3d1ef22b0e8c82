package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseFragment2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.MovingStartServiceBinding
import app.moving.BookingDatePage
import app.moving.MoveServiceViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.LocalDate

/** Start-service step: the start date at the new address and whether it is rented or owned. */
class StartServiceFragment : BaseFragment2<BookingDatePage>() {
    private val moveViewModel: MoveServiceViewModel by activityViewModels()

    override fun createViewModel() = BookingDatePage(moveViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MovingStartServiceBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.actionInput.setOnClickListener { openDatePicker() }
        return binding.root
    }

    /** Opens the picker on the chosen start date (or today) with the workdays the view model loaded. */
    private fun openDatePicker() {
        val date = viewModel.selectedStartDate ?: LocalDate.now()
        val picker = DatePickerDialog.newInstance({ _, year, month, day -> viewModel.selectedStartDate = LocalDate.of(year, month + 1, day) },
            date.year, date.monthValue - 1, date.dayOfMonth)
        moveViewModel.calendarDates?.let { picker.setSelectableDays(it) }
        picker.show(parentFragmentManager, "date_dialog")
    }

    /** Keeps the chosen date and premise type on the shared model (the activity calls it on back). */
    fun submitStart() = viewModel.selectDate(viewModel.selectedStartDate, if (viewModel.isRenting) "RENTING" else "BUYING OR OWNS")
}
