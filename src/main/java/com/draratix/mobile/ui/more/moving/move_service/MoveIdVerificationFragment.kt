package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseActivity
import accountpicker.BaseFragment2
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import analytics.AccessibilityUtils
import analytics.ScreenName
import analytics.ScreenTrackingKt.trackFragmentScreen
import api.ResourceStrings
import app.binding.MoveIdVerificationBinding
import app.dialog.MessageDialogFragment
import app.dialog.OptionsSheetDialogFragment
import app.moving.IdentityVerificationViewModel
import app.moving.MoveServiceViewModel
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.LocalDate
import java.util.ArrayList

/** ID verification step of the move service flow, handling SSN/tax ID, driver license, birth date and employment status. */
class MoveIdVerificationFragment : BaseFragment2<IdentityVerificationViewModel>(), OptionsSheetDialogFragment.Callback {

    /** Option labels under the employment status prompt. */
    enum class EmploymentStatus(val code: Int, val label: String, val description: String) {
        EM(1,"OVER 3 YRS", "Employed more than 3 years"),
        EL(2,"LESS THAN 3 YRS", "Employed less than 3 years"),
        RT(3,"RETIRED", "Retired"),
        RA(4,"RECEIVES ASST", "Receives Assistance"),
        OT(5,"UNEMPLOYED", "Other")
    }

    val moveViewModel: MoveServiceViewModel by activityViewModels()
    val resourceStrings: ResourceStrings = DraratixMobileApplication.serviceFactory.storage
    private lateinit var etSsnTaxId: EditText
    private lateinit var etDriverLicense: EditText
    private var birthDateText: String? = ""
    private var savedFirstName = ""
    private var savedLastName = ""
    private var savedDriverLicense: String? = ""
    private var birthDate: LocalDate? = null
    private var isSubmitted = false
    private var isReviewEdit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = MoveIdVerificationBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        etSsnTaxId = binding.confirmIdInput
        etDriverLicense = binding.idNumberInput
        val activity = activity
        // Next starts disabled until a refresh finds the viewModel valid.
        if (activity != null && activity is BaseActivity<*>) {
            val baseActivity = activity as BaseActivity<*>
            baseActivity.setFooterEnabled(false)
        }

        /** Reopen prior entries when the user edits from the review step. */
        isReviewEdit = getArguments()?.getBoolean("ReviewEdit", false) == true
        // In review-edit mode the saved fields snapshot the shared view model's ssn, driverLicense
        // and idType, which populateFields fills from ssnNo, driverLicense and pendingText.
        // isFormUnchanged compares against this snapshot, so Next stays off until a value differs.
        if (isReviewEdit) {
            moveViewModel.isStopOpen = true
            savedFirstName = moveViewModel.ssn
            savedLastName = moveViewModel.driverLicense
            savedDriverLicense = moveViewModel.idType
            birthDate = moveViewModel.confirmedDate
            // toString of a null date gives "null". This matches viewModel.birthDate.toString()
            // when the viewModel also has no date, so two unset dates count as unchanged.
            birthDateText = moveViewModel.confirmedDate.toString()
            // Loads the snapshot back into the viewModel so the form shows the prior entries.
            viewModel.saveApplicantInfo(savedFirstName, savedLastName, savedDriverLicense, birthDate)
            viewModel.notifyChange()
            (activity as BaseActivity<*>).setFooterEnabled(false)
        }
        // The SSN is pushed to the viewModel on both focus gain and focus loss, because hasFocus
        // is not checked.
        etSsnTaxId.setOnFocusChangeListener{ _: View, hasFocus: Boolean ->
            onSsnFocusChanged(hasFocus)
        }
        binding.submitButton.setOnClickListener { onEmploymentClick(it) }
        binding.cancelButton.setOnClickListener { onBirthDateClick(it) }
        binding.idImage.setOnClickListener { onLicenseInfoClick(it) }

        // Re-evaluate the next button whenever a property changes.
        viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this) {
            refreshNavigation()
        })

        // Update SSN/TIN errors and age errors
        viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this) {
            if (!viewModel.isSsnInvalid) {
                viewModel.ssnErrorText = resourceStrings.getString(R.string.moving_move_identity_error_ssn_id)
            } else {
                viewModel.ssnErrorText = ""
            }
            if (!viewModel.isAdult) {
                viewModel.ageErrorText = resourceStrings.getString(R.string.moving_move_identity_age_error)
            }else {
                viewModel.ageErrorText = ""
            }
        })
        etSsnTaxId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            // Every SSN edit re-evaluates the Next button.
            override fun afterTextChanged(s: Editable) { refreshNavigation() }
        })

        etDriverLicense.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty() && viewModel.ssnNo.isEmpty()) {
                    (this@MoveIdVerificationFragment.activity as BaseActivity<*>).setFooterEnabled(false)
                }else{
                    refreshNavigation()
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackFragmentScreen(this, if (moveViewModel.isSeamless) ScreenName.UnauthMoveIdVerificationView else ScreenName.MoveIdVerificationView)
        refreshNavigation()
    }

    private fun onBirthDateSet(
        view: DatePickerDialog?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // The picker's month is zero-based and LocalDate's is 1 to 12. For example, picking March
        // gives month 2, which becomes LocalDate month 3.
        viewModel.updateAge(LocalDate.of(year, month + 1, dayOfMonth))
    }

    private fun onEmploymentClick(view: View) {
        showEmploymentStatusDialog()
    }

    private fun onBirthDateClick(view: View) {
        showBirthDatePicker()
    }

    private fun onLicenseInfoClick(view: View) {
        val dialog = MessageDialogFragment(
            resourceStrings.getString(R.string.moving_move_identity_tooltip_message),
            resourceStrings.getString(R.string.moving_move_identity_tooltip_title)
        )
        dialog.show(parentFragmentManager, "Driver license info")
    }

    private fun onSsnFocusChanged(hasFocus: Boolean) {
        val ssn = etSsnTaxId.text.toString()
        updateSsnTaxId(ssn)
    }
    private fun updateSsnTaxId(ssn: String) {
        viewModel.ssnNo = (ssn)
        viewModel.notifyChange()
    }

    private fun showEmploymentStatusDialog(){
        // Each item's id is the enum code so onOptionSelected can map the tap back. The sheet
        // shows the description, not the label.
        val items = EmploymentStatus.values().map { status: EmploymentStatus ->
            OptionsSheetDialogFragment.OptionSheetItem(status.code, status.description)
        }
        val dialog = OptionsSheetDialogFragment.newInstance(Bundle().apply {
            putString("KEY_TITLE", "Select Employment Status")
            putParcelableArrayList("KEY_LIST", ArrayList(items))
        })
        val theCallback: OptionsSheetDialogFragment.Callback = this
        // Bind this fragment as the callback
        // to see the user's clicks.
        dialog.setCallback(theCallback)
        dialog.show(parentFragmentManager, "Select Employment Status")
    }

    override fun onCancelled() {
        refreshNavigation()
    }

    override fun onOptionSelected(itemId: Int) {
        // The viewModel stores the description, not the code. An id with no matching status sets
        // pendingText to null.
        viewModel.pendingText = (EmploymentStatus.values().firstOrNull { it.code == itemId }?.description)
        viewModel.notifyChange()
    }

    override fun createViewModel(): IdentityVerificationViewModel {
        return IdentityVerificationViewModel(moveViewModel)
    }

    private fun showBirthDatePicker() {
        try {
            var date = viewModel.birthDate
            // With no birth date yet, the picker opens on today.
            if (date == null) {
                date = LocalDate.now()
            }
            val picker = DatePickerDialog.newInstance(
                { view: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int ->
                    onBirthDateSet(
                        view,
                        year,
                        month,
                        dayOfMonth
                    )
                },
                date.year,
                date.monthValue - 1,
                date.dayOfMonth
            )
            // A show that throws IllegalStateException, for example after the fragment's state was
            // saved, leaves the form unchanged.
            picker.show(parentFragmentManager, "date_dialog")
        } catch (ex: IllegalStateException) {
            // Picker could not be shown; ignored.
        }
    }

    // Marks the form as submitted and restores the saved applicant info.
    fun submitForm() {
        isSubmitted = true
        // Re-saves the values captured on review entry. Outside review edit these are still empty
        // strings and null.
        viewModel.saveApplicantInfo(savedFirstName, savedLastName, savedDriverLicense, birthDate)
    }

    fun resetForm() {
        // Clears the form unless it was opened for a review edit.
        if (!isReviewEdit) {
            viewModel.saveApplicantInfo("","", null, null)
            viewModel.notifyChange()
        }
    }

    // Copies the form values into the shared move view model until the form is submitted.
    private fun populateFields() {
            // After submitForm, viewModel changes no longer overwrite the shared view model.
            if(!isSubmitted) {
                moveViewModel.ssn = viewModel.ssnNo
                moveViewModel.driverLicense = viewModel.driverLicense
                moveViewModel.confirmedDate = viewModel.birthDate
                moveViewModel.idNumber = viewModel.formattedBirthDate
                moveViewModel.idType = viewModel.pendingText
            }
    }

    private fun refreshNavigation() {
        val currentActivity = activity
        if (currentActivity != null && currentActivity is BaseActivity<*>) {
            // Runs before the validity check, so the shared view model is synced on every
            // navigation refresh.
            populateFields()
            val nextEnabled = if (isReviewEdit) {
                // Keep next disabled during a review edit until the form fields are modified.
                !isFormUnchanged() && viewModel.isValid
            } else {
                viewModel.isValid
            }
            currentActivity.setFooterEnabled(nextEnabled)
        }
    }
    private fun isFormUnchanged() : Boolean{
        // String?.equals treats null as equal to null, so a missing license or status on both
        // sides still counts as unchanged.
        return savedFirstName.equals(viewModel.ssnNo) &&
        savedLastName.equals(viewModel.driverLicense) &&
                savedDriverLicense.equals(viewModel.pendingText) &&
                birthDateText.equals (viewModel.birthDate.toString())
    }

}
