/*
 * Shows a bottom sheet that asks for the password of the username in its arguments and checks it
 * by logging in through the unauthenticated API. The host builds it with create, registers a
 * ResultListener with setCallback, then shows it, and onCreateView binds the views and shows the
 * form. Submitting swaps the form for a progress bar and sends the credentials. A true result
 * hands the entered password to the listener and dismisses the sheet, while anything else restores
 * the form with an error. Cancelling the dialog reports onCancelled.
 */
package app.fingerprint

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import api.Credentials
import api.Result
import api.UnauthenticatedApi
import com.draratix.mobile.DraratixMobileApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.ifactorconsulting.acelectric.R
import app.binding.VerifyPasswordSheetBinding

class FingerprintLoginSheet : BottomSheetDialogFragment() {
    /**
     * Resolved when the fragment is constructed, so the application's serviceFactory must already
     * be available then.
     */
    private val repository: UnauthenticatedApi = DraratixMobileApplication.serviceFactory.settingsStore
    private lateinit var passwordGroup: Group
    private lateinit var buttonsGroup: Group
    private lateinit var usernameView: TextView
    private lateinit var passwordWrapper: TextInputLayout
    private lateinit var passwordInput: EditText
    private lateinit var cancelButton: Button
    private lateinit var confirmButton: Button
    private lateinit var progressBar: ProgressBar
    /**
     * Stays null until setCallback runs, and until then verified and cancelled results go nowhere.
     */
    private var callback: ResultListener? = null
    private var username: String = ""
    /**
     * Captured at submit time, so the listener gets the exact text that was sent even if the field
     * changes during the request.
     */
    private var enteredPassword: String = ""

    interface ResultListener {
        fun onPasswordVerified(password: String)
        fun onCancelled()
    }

    companion object {
        @JvmStatic
        fun create(username: String): FingerprintLoginSheet {
            val fragment = FingerprintLoginSheet()
            val bundle = Bundle().apply {
                putString("username", username)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // Any dialog that is not a BottomSheetDialog, or has no design_bottom_sheet view, is left
        // unchanged.
        val dialog = dialogInterface as? BottomSheetDialog ?: return

        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Next action submits, and returning false lets the editor handle the action too.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            submitPassword()
        }

        return false
    }

    private fun onConfirmClick(view: View) {
        submitPassword()
    }

    private fun onCancelClick(view: View) {
        // cancel, unlike dismiss, goes through onCancel, so the listener hears onCancelled.
        dialog?.cancel()
    }

    private fun showForm() {
        usernameView.text = username
        passwordGroup.visibility = View.VISIBLE
        buttonsGroup.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        passwordGroup.visibility = View.GONE
        buttonsGroup.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    private fun submitPassword() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(passwordInput.windowToken, 0)
        showProgress()
        enteredPassword = passwordInput.text.toString()
        repository.login(Credentials.forPassword(username, enteredPassword)) { response ->
            handleLoginResponse(response)
        }
    }

    private fun handleLoginResponse(response: Result<Boolean>) {
        // Only a value of exactly true counts as verified, and any other value shows the form
        // again with an error.
        when (response.value) {
            true -> {
                callback?.onPasswordVerified(enteredPassword)
                // dismiss does not go through onCancel, so a verified password never also reports
                // onCancelled.
                dismiss()
            }
            else -> {
                showForm()
                passwordWrapper.error = "That password was incorrect. Please try again."
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing username falls back to an empty string.
            username = it.getString("username", "")
        }

        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists when onCreateView runs, so the show listener is in place
        // before the sheet appears.
        dialog?.apply {
            setOnShowListener { dialogInterface ->
                expandBottomSheet(dialogInterface)
            }
        }
        val binding = VerifyPasswordSheetBinding.inflate(inflater, container, false)
        passwordGroup = binding.passwordGroup
        buttonsGroup = binding.buttonsGroup
        usernameView = binding.usernameText
        passwordWrapper =  binding.passwordWrapper
        passwordInput = binding.passwordInput
        cancelButton = binding.cancelButton
        confirmButton = binding.confirmButton
        progressBar = binding.progressBar
        passwordInput.setOnEditorActionListener { view, actionId, event ->
            handleEditorAction(view, actionId, event)
        }
        confirmButton.setOnClickListener { view -> onConfirmClick(view) }
        cancelButton.setOnClickListener { view -> onCancelClick(view) }
        // Each new view starts on the form, not the progress bar.
        showForm()
        return binding.root
    }

    fun setCallback(callback: ResultListener) {
        this.callback = callback
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // isCancelable is true, so this also runs for back presses and outside touches, not only
        // the cancel button.
        callback?.onCancelled()
    }
}
