package app.payment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import analytics.AccessibilityUtils
import analytics.CurrencyTextWatcher2
import app.binding.PaymentAmountSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.model.Meter2
import com.draratix.mobile.ui.billing.payment.PaymentAmountSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ifactorconsulting.acelectric.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Shows the Select Payment Amount sheet.
 */
class PaymentAmountDialog : BottomSheetDialogFragment() {

    /**
     * [PaymentAmountSheetViewModel] shared view model between dialog fragment and view component
     */
    private val viewModel by viewModels<PaymentAmountSheetViewModel>()

    /**
     * Receives the chosen amount text when the user picks an amount.
     */
    var callback: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme here is the bottom sheet style set in onCreate, which runs before
        // onCreateDialog.
        val dialog = PaymentSheetDialog(requireContext(), theme)
        // Runs on every show, so the expansion is applied again each time the dialog appears.
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A value that isn't a Meter2 becomes null through the safe cast, and a null is not
            // stored at all.
            val customerAccountDetail = it.getSerializable("customerAccountDetail")
            if (customerAccountDetail != null) {
                viewModel.customerAccountDetail = customerAccountDetail as? Meter2
            }
        }
        arguments?.let {
            // getBoolean returns false for a missing key, so the view model always gets a value
            // whenever arguments exist.
            arguments?.getBoolean("isBankAccount")?.let { isBankAccount ->
                viewModel.isBankAccount = isBankAccount
            }
        }
        arguments?.let {
            // A missing or null amount leaves the view model's existing text in place.
            it.getString("userInputPaymentAmount")?.let { userInputPaymentAmount ->
                viewModel.customPaymentAmount = userInputPaymentAmount
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is a plain property, not an argument, so keeping the instance across
        // configuration changes is what keeps it set.
        retainInstance = true
        // prefer to use bottomSheetTheme instead of the regular dialog theme
        @Suppress("DEPRECATION")
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Expands the bottom sheet when accessibility services call for it
     *
     * @param dialog the dialog which its view needs to be expanded
     * @param di the dialog interface passed to the show listener
     *
     */
    private fun expandBottomSheet(dialog: PaymentSheetDialog, di: DialogInterface) {
        // The sheet opens fully only for screen reader or switch access users; otherwise it keeps
        // its default state.
        if (AccessibilityUtils.isScreenReaderEnabled() || AccessibilityUtils.isSwitchAccessEnabled()) {


            // If the Material container isn't found, the state is left unchanged.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = bottomSheet?.let {
                BottomSheetBehavior.from<View>(it)
            }
            behavior?.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PaymentAmountSheetBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Each fixed option passes its view model text as is; only an entered amount is formatted
        // here.
        binding.totalLayout.setOnClickListener(this::onFirstOptionClicked)
        binding.confirmLayout.setOnClickListener(this::onSecondOptionClicked)
        binding.feeLayout.setOnClickListener(this::onThirdOptionClicked)
        binding.cancelLayout.setOnClickListener(this::enableEditing)
        binding.confirmButton.setOnClickListener(this::onFormattedAmountClicked)
        binding.cancelButton.setOnClickListener(this::disableEditing)
        binding.amountField.addTextChangedListener(CurrencyTextWatcher2(binding.amountField))
        binding.amountField.setOnEditorActionListener(::onEditorDone)
        // Returning false from onCreateActionMode stops the selection menu, so copy, cut and paste
        // aren't offered on this field.
        binding.amountField.customSelectionActionModeCallback = EmptyActionModeCallback()
        return binding.root
    }

    /**
     * Passes the total due text to the callback and closes the sheet
     *
     */
    private fun onFirstOptionClicked(view: View) {
        callback?.invoke(viewModel.totalDueText)
        dismiss()
    }

    /**
     * Passes the past due text to the callback and closes the sheet
     *
     */
    private fun onSecondOptionClicked(view: View) {
        callback?.invoke(viewModel.pastDueText)
        dismiss()
    }


    /**
     * Passes the selected amount text to the callback and closes the sheet
     *
     */
    private fun onThirdOptionClicked(view: View) {
        callback?.invoke(viewModel.selectedAmountText)
        dismiss()
    }

    /**
     * Switches the sheet to entering another amount
     *
     */
    private fun enableEditing(view: View) {
        viewModel.isOtherAmountSelected = true
    }

    /**
     * Passes the entered amount, formatted as US currency, to the callback and closes the sheet
     *
     */
    private fun onFormattedAmountClicked(view: View) {
        // For example, 12.5 becomes "$12.50" whatever the device locale is. This path does not
        // check isValid.
        callback?.invoke(
            NumberFormat
                .getCurrencyInstance(Locale.US)
                .format(viewModel.otherAmount)
        )
        dismiss()
    }

    /**
     * Leaves entering another amount
     *
     */
    private fun disableEditing(view: View) {
        viewModel.isOtherAmountSelected = false
    }

    /**
     * Submits a valid entered amount when the keyboard's Done action is pressed
     *
     */
    private fun onEditorDone(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // An invalid amount keeps the sheet open and passes nothing.
            if (viewModel.isValid) {
                callback?.invoke(
                    NumberFormat
                        .getCurrencyInstance(Locale.US)
                        .format(viewModel.otherAmount)
                )
                dismiss()
            }
        }
        // Returning false leaves the Done action to the editor's default handling as well.
        return false
    }


    /**
     * Dialog whose back press first leaves entering another amount before cancelling
     *
     */
    inner class PaymentSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        override fun onBackPressed() {
            // The first back press only leaves the amount entry, and a second one closes the
            // sheet.
            if (viewModel.isOtherAmountSelected) {
                viewModel.isOtherAmountSelected = false
            } else {
                cancel()
            }
        }
    }

    /**
     * Blocks the text selection action mode on the amount field
     */
    class EmptyActionModeCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode): Unit = Unit


    }

    companion object {


        /**
         * Creates the sheet with its arguments
         *
         */
        fun newInstance(
            customerAccountDetail: Meter2?,
            isBankAccount: Boolean?,
            userInputPaymentAmount: String?
        ): PaymentAmountDialog {
            val fragment = PaymentAmountDialog()
            fragment.arguments = Bundle().apply {
                putSerializable("customerAccountDetail", customerAccountDetail)
                // A null flag is stored as false, matching what onAttach reads for a missing key.
                putBoolean("isBankAccount", isBankAccount ?: false)
                putString("userInputPaymentAmount", userInputPaymentAmount)
            }
            return fragment
        }
    }
}
