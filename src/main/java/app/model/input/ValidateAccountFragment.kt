/*
 * Lets a user identify an account by phone number, account number and a secondary identifier, all
 * bound to an AccountRecoveryViewModel through data binding. Focus changes on each input are
 * passed to the view model. A property callback keeps the host's submit button enabled or disabled
 * through InteractionListener. validateAccount shows a loader and starts searchAccounts, and
 * handleValidateResponse routes the result to an error dialog, the multiple-accounts flow or the
 * account choices. The callbacks rely on a set order: onAttach resolves the listener, onCreate
 * builds the callback and focus listeners, onCreateView registers them, and onDestroyView
 * unregisters the property callback.
 */
package app.model.input

import accountpicker.BaseFragment2
import analytics.KeyboardUtils
import analytics.PhoneNumberTextWatcher
import analytics.ScreenName
import analytics.ScreenTrackingKt
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import api.Result
import app.binding.ValidateAccountBinding
import app.chart.LoadingDialog
import app.dialog.AlertDialogFragment
import app.model.Meter
import app.model.Notice
import com.draratix.mobile.ui.common.ModalActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity
import com.google.android.material.textfield.TextInputEditText
import com.ifactorconsulting.acelectric.R

class ValidateAccountFragment : BaseFragment2<AccountRecoveryViewModel>() {

    /**
     * Set in onCreateView so onActivityResult can clear the phone field before the looked-up
     * number is applied.
     */
    private var primaryPhoneTextView: TextInputEditText? = null
    private lateinit var interactionListener: InteractionListener
    /**
     * Null until onCreateView runs, so the show and dismiss calls do nothing before a view exists.
     * It is shown in validateAccount and dismissed first in handleValidateResponse.
     */
    private var fullScreenLoader: LoadingDialog? = null
    private lateinit var phoneFocusListener: View.OnFocusChangeListener
    private lateinit var accountNumberFocusListener: View.OnFocusChangeListener
    private lateinit var secondaryIdentifierFocusListener: View.OnFocusChangeListener
    /**
     * The same instance must be passed to both add and remove, or the view model keeps calling
     * back into a destroyed view.
     */
    private lateinit var propertyCallback: Observable.OnPropertyChangedCallback

    /**
     * Must be implemented by the host activity or the parent fragment, as checked in onAttach.
     */
    interface InteractionListener {
        fun onMultipleAccountsFound(notice: Notice)
        fun showAccountChoices(request: Notice?, meters: List<Meter>)
        fun setSubmitText(text: String)
        fun setSubmitEnabled(enabled: Boolean)
    }

    private fun showAccountNumberInfo() {
        val intent = Intent(activity, ModalActivity::class.java)
        intent.putExtra("modalTitle", getString(R.string.account_number_modal_title))
        intent.putExtra(
            "modalBody",
            getString(R.string.account_number_infographic_description)
        )
        intent.putExtra("modalImage", R.drawable.img_bill_infographic)
        startActivity(intent)
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        viewModel?.onPhoneFocusChanged(hasFocus)
    }

    private fun onSecondaryIdentifierFocusChanged(v: View, hasFocus: Boolean) {
        viewModel?.onSecondaryFocusChanged(hasFocus)
    }

    private fun onAccountNumberFocusChanged(v: View, hasFocus: Boolean) {
        viewModel?.onAccountFocusChanged(hasFocus)
    }


    private fun onAccountLookupClick(v: View) {
        startAccountLookup()
    }

    private fun onAccountNumberTooltipClick(v: View) {
        showAccountNumberInfo()
    }

    private fun startAccountLookup() {
        val intent = Intent(requireContext(), AccountLookupActivity::class.java)
        // The extra is added only when phoneNumber is non-null, but the value sent is digitsPhone.
        if(viewModel?.phoneNumber != null)
            intent.putExtra("argPhoneNumber", viewModel?.digitsPhone)
        startActivityForResult(intent, NAVIGATE_TO_ACCOUNT_LOOKUP)
    }

    override fun createViewModel(): AccountRecoveryViewModel {
        return AccountRecoveryViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results from the lookup started with NAVIGATE_TO_ACCOUNT_LOOKUP are
        // used. A missing extra assigns null to the matching view model property.
        if (requestCode == NAVIGATE_TO_ACCOUNT_LOOKUP && resultCode == Activity.RESULT_OK) {
            val accountNumber = data?.getStringExtra("resultAccountNumber")
            viewModel?.accountNumber = accountNumber
            val phoneNumber = data?.getStringExtra("resultPhoneNumber")
            // clear the field before applying the looked-up phone number
            primaryPhoneTextView?.setText("")
            viewModel?.phoneNumber = phoneNumber
            viewModel?.validate()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment. If neither implements the interface,
        // attaching fails with a RuntimeException.
        interactionListener = (if (context is InteractionListener) context
        else if (parentFragment is InteractionListener) parentFragment
        else throw RuntimeException("$context must implement InteractionListener")) as InteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        propertyCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // isAdded drops callbacks that arrive after the fragment is detached. Only
                // property id 145 refreshes the submit state.
                if (isAdded && propertyId == 145) {
                    interactionListener.setSubmitEnabled(viewModel?.isSubmittable ?: false)
                }
            }
        }

        phoneFocusListener = View.OnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }
        secondaryIdentifierFocusListener = View.OnFocusChangeListener { v, hasFocus ->
            onSecondaryIdentifierFocusChanged(v, hasFocus)
        }
        accountNumberFocusListener =
            View.OnFocusChangeListener { v, hasFocus ->
                run {
                    onAccountNumberFocusChanged(
                        v,
                        hasFocus
                    )
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ValidateAccountBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Registered only after the binding has the view model, so later property changes update
        // the host's submit button.
        viewModel?.addOnPropertyChangedCallback(propertyCallback)
        primaryPhoneTextView = binding.phoneNumberInput
        binding.titleText.setOnClickListener(::onAccountLookupClick)
        binding.icon.setOnClickListener(::onAccountNumberTooltipClick)
        binding.phoneNumberInput.addTextChangedListener(PhoneNumberTextWatcher())
        binding.phoneNumberInput.onFocusChangeListener = phoneFocusListener
        binding.secondaryIdInput.onFocusChangeListener = secondaryIdentifierFocusListener
        binding.accountNumberInput.onFocusChangeListener = accountNumberFocusListener
        fullScreenLoader = LoadingDialog(activity)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel?.removeOnPropertyChangedCallback(propertyCallback)
        super.onDestroyView()
    }

    private fun handleValidateResponse(response: Result<MutableList<Meter>>) {
        // The loader is dismissed on every response before any routing.
        fullScreenLoader?.dismiss()

        var dialog: AlertDialogFragment? = null;

        if(response.error != null) {
            // A protected account gets a dialog with no title.
            if(response.error?.code == "FN-ACCT-PROTECTED") {
                dialog = AlertDialogFragment.newInstance(null,
                    getString(R.string.LOGIN_PASSWORD_PROTECTED)
                )
            }
            else if(response.error?.code == "FN-MULTI-ACCT-FOUND") {
                // The multiple-accounts flow receives the phone digits in body and the secondary
                // id in link. It returns without showing a dialog.
                val notice = Notice()
                notice.body = viewModel?.digitsPhone
                notice.link = viewModel?.secondaryId
                interactionListener.onMultipleAccountsFound(notice)
                return
            }
            else {
                dialog = AlertDialogFragment.newInstance(
                    getString(R.string.validate_account_error_title),
                    getString(R.string.validate_account_error_body)
                )
            }
        }
        else if(response.value != null){
            // Masked usernames are collapsed by their cipher string, so several entries of one account count as
            // one. For example, three entries with two distinct cipher strings give size 2.
            val accounts = response.value?.distinctBy { it.serialNumber }?.toMutableList();
            if (accounts != null) {
                // Meters are counted by distinct serialNumber. For example, serials A, A, B give
                // size 2, which triggers the multiple-accounts flow.
                if(accounts.size > 1) {
                    val notice = Notice()
                    notice.body = viewModel?.digitsPhone
                    notice.link = viewModel?.secondaryId
                    interactionListener.onMultipleAccountsFound(notice)
                    return
                }
                else {
                    // Zero or one distinct meter goes to showAccountChoices, together with the
                    // request built by the view model.
                    interactionListener.showAccountChoices(viewModel?.buildRequest(), accounts)
                    return
                }
            }
        }
        else {
            // Neither an error nor a value: the generic validation error dialog is shown.
            dialog = AlertDialogFragment.newInstance(
                getString(R.string.validate_account_error_title),
                getString(R.string.validate_account_error_body)
            )
        }

        dialog?.show(parentFragmentManager, ERROR_SAVE_DIALOG_TAG)
    }

    fun validateAccount() {
        // Nothing happens unless the view model reports the form as submittable. Otherwise the
        // keyboard is hidden and the loader shown before the search starts.
        if (viewModel?.isSubmittable == true) {
            KeyboardUtils.hideKeyboard(activity)
            fullScreenLoader?.show()
            viewModel?.searchAccounts { response -> handleValidateResponse(response) }
        }
    }

    override fun onResume() {
        super.onResume()

        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.ForgotUsernameValidateAccountFragment)
        // Each resume resets the host's submit label and enabled state for this screen.
        interactionListener.setSubmitText(getString(R.string.generic_continue))
        interactionListener.setSubmitEnabled(viewModel?.isSubmittable ?: false)
    }

    companion object {
        /**
         * Request code that links startAccountLookup to onActivityResult.
         */
        private const val NAVIGATE_TO_ACCOUNT_LOOKUP = 821
        private const val ERROR_SAVE_DIALOG_TAG = "error_dialog"
    }

}
