/*
 * Collects a username and asks the view model to send a password reset, showing a full-screen
 * loader while the request runs. The footer submit button follows the view model's username
 * validity through a callback that is registered in onCreate and removed in onDestroy. The
 * keyboard's Done or unspecified action takes the same submit path as the footer button, but only
 * while that button is enabled. On success the screen returns RESULT_OK with a passwordReset extra
 * and finishes. On failure it shows either a dialog for a protected account or an inline username
 * error.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_password

import accountpicker.BaseActivity
import analytics.AccessibilityUtils
import analytics.AnalyticsTracker
import analytics.ErrorMessages
import analytics.FirebaseAnalyticsLogger
import analytics.ForgotPasswordScreen
import analytics.KeyboardUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import app.binding.ActivityCollapsingToolbarBinding
import app.binding.ForgotPasswordBinding
import app.chart.LoadingDialog
import app.dialog.AlertDialogFragment
import viewmodel.ForgotPasswordViewModel
import com.google.android.material.textfield.TextInputEditText
import com.ifactorconsulting.acelectric.R

class ForgotPasswordActivity: BaseActivity<ForgotPasswordViewModel>() {
    override fun createViewModel(): ForgotPasswordViewModel {
        return ForgotPasswordViewModel()
    }

    // Keeps the submit button's enabled state in sync with the username's validity
    private val validationCallback by lazy {
        // Only changes with property id 1010 re-evaluate the button, and all other property
        // notifications are ignored; this touches rootBinding, so it must not fire before onCreate
        // assigns it.
        AccessibilityUtils.createViewModelIntCallback(this) { propertyId ->
            if (propertyId == 1010) {
                rootBinding.stickyFooterButton.isEnabled = viewModel.isUsernameValid()
            }
        }
    }

    private lateinit var rootBinding: ActivityCollapsingToolbarBinding
    private lateinit var usernameText: TextInputEditText
    private lateinit var fullScreenLoader: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootBinding = ActivityCollapsingToolbarBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)

        // Inflate the form into the collapsing toolbar's content area
        val binding = ForgotPasswordBinding.inflate(layoutInflater, rootBinding.contentView, true)
        binding.setViewModel(viewModel)

        // The form's passwordInput view serves as the username field here.
        usernameText = binding.passwordInput
        fullScreenLoader = LoadingDialog(this)

        setupToolbar()

        // The listener returns false so the event is not consumed and the default IME handling
        // still runs after a submit.
        usernameText.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_DONE -> {
                    if (rootBinding.stickyFooterButton.isEnabled) {
                        onStickyCTAClick(v)
                    }
                }
            }
            return@setOnEditorActionListener false
        }

        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_submit))
        // The footer starts disabled and only becomes enabled once the validation callback reports
        // a valid username.
        setFooterEnabled(false)

        // Registration comes after the bindings exist because the callback writes to rootBinding.
        viewModel.addValidationCallback(validationCallback)

        title = getString(R.string.forgot_password_title)
    }

    override fun onDestroy() {
        // The callback is unregistered so the view model stops calling into this destroyed
        // activity.
        viewModel.removeValidationCallback(validationCallback)
        super.onDestroy()
    }

    override fun onStickyCTAClick(v: View?) {
        // Validity is checked again here because the footer click reaches this method directly.
        if (viewModel.isUsernameValid()) {
            fullScreenLoader.show()

            KeyboardUtils.hideKeyboard(this)
            rootBinding.toolbarLayout.setExpanded(true, true)

            // The loader is dismissed first in the callback so it closes on both success and
            // failure.
            viewModel.submitPasswordReset { response ->
                fullScreenLoader.dismiss()

                if (response.isSuccess) {
                    val data = Intent()
                    data.putExtra("passwordReset", true)
                    setResult(RESULT_OK, data)

                    AnalyticsTracker.trackScreen("ForgotPWDComplete")
                    FirebaseAnalyticsLogger.logEventWithParams(ForgotPasswordScreen.INSTANCE, ForgotPasswordScreen.ForgotPasswordEvent.complete)

                    finish()
                } else {
                    val error = response.error
                    // Only the FN-ACCT-PROTECTED code gets a dialog with a resolved message; any
                    // other code or a null error falls through to the inline username error.
                    if (error?.code == "FN-ACCT-PROTECTED") {
                        val errorDescription = ErrorMessages.resolveErrorMessage(this, response.error)
                        val alertDialog = AlertDialogFragment.newInstance(
                                getString(R.string.sign_in_error_title),
                                errorDescription)
                        alertDialog.show(supportFragmentManager, "error_dialog")
                    } else {
                        viewModel.setError(getString(R.string.username_error))
                    }
                    // This error event is logged for both kinds of failure.
                    FirebaseAnalyticsLogger.logEventWithParams(ForgotPasswordScreen.INSTANCE,
                            ForgotPasswordScreen.ForgotPasswordEvent.network_submit_error)
                }
            }
        } else {
            // An invalid username shows the inline error without making any network request.
            viewModel.setError(getString(R.string.username_error))
        }
    }

    companion object
}
