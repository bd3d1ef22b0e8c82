package com.draratix.mobile.ui.unauthenticated.login

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper
import com.draratix.mobile.ui.common.control.AnimatedImageView
import com.draratix.mobile.ui.more.change_password.ChangePasswordActivity
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordActivity
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import com.google.android.material.textfield.TextInputEditText
import com.ifactorconsulting.acelectric.R
import app.dialog.AlertDialogFragment
import app.dialog.OptionsSheetDialogFragment
import app.dialog.OptionsSheetDialogFragment.OptionSheetItem
import analytics.AccessibilityAnnouncer
import analytics.AccessibilityUtils
import analytics.AnalyticsTracker
import analytics.AppLogger
import analytics.CryptoAuthUtil
import analytics.FeatureFlags
import analytics.FirebaseAnalyticsLogger
import analytics.FlowEvent
import analytics.KeepSignedInSetting
import analytics.KeyboardUtils
import analytics.LoginScreenKey
import analytics.RegisterTracker
import analytics.ErrorMessages
import analytics.UserProperty
import app.chart.LoadingDialog
import app.model.ProfileStatus
import app.model.Settings
import app.login.LoginViewModel
import accountpicker.BaseActivity
import app.binding.FormBinding
import api.NetworkException
import api.Result
import java.util.Locale

class LoginActivity : BaseActivity<LoginViewModel>(), AlertDialogFragment.Listener, OptionsSheetDialogFragment.Callback {

    /**
     * Set when the account status is flagged. It is passed back in the finishLogin result.
     */
    private var stormMode: Boolean = false
    /**
     * True only after the fingerprint button is pressed. It stops a failed enrolment attempt from
     * ending the login flow.
     */
    private var fingerprintPressed: Boolean = false
    private var fingerprintFailed: Boolean = false
    // 1 stores the entered credentials after authentication, 2 signs in with the stored password
    private var authMode: Int = 1

    private lateinit var cryptoAuthUtil: CryptoAuthUtil
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var fullScreenLoader: LoadingDialog

    private lateinit var usernameText: AutoCompleteTextView
    private lateinit var passwordText: TextInputEditText
    private lateinit var passwordTextWrapper: DraratixTextInputWrapper
    private lateinit var scrollLayout: ScrollView
    private lateinit var logoImage: ImageView
    private lateinit var signInButton: Button
    private lateinit var signInLoading: AnimatedImageView
    private lateinit var signInCheck: AnimatedImageView
    private lateinit var forgotButton: Button
    private lateinit var fingerprintButton: Button

    /**
     * A full-screen panel that cannot be cancelled. It covers the form while a sign-in request is
     * in flight.
     */
    private val loadingDialog: Dialog by lazy {
        Dialog(this@LoginActivity, android.R.style.Theme_Panel).apply {
            setCancelable(false)
        }
    }

    companion object {
        @JvmField
        val EXTRA_TOKEN_EXPIRED = "tokenExpired"
        @JvmField
        val EXTRA_ACCOUNTS_FAILURE = "accountsFailure"
    }
    //region Login Flow
    /**
     * Evaluates the user if they should set up a fingerprint or not
     *
     * @param result The received Credentials with the login result
     */
    private fun handleLoginResponse(result: Result<ProfileStatus>) {
        val status = result.value

        // A temporary password forces a password change with request code 2. The pending login is
        // cancelled, and onActivityResult cancels it again when the change succeeds.
        if (status?.isTempPassword ?: false) {
            startActivityForResult(
                    Intent(this, ChangePasswordActivity::class.java)
                            .putExtra("forcePWChange", true)
                            .putExtra("username", viewModel.email),
                    2)
            showLoginState(2)
            viewModel.cancelLogin()
            viewModel.updatePassword("")
            return
        }

        val prevUsername = viewModel.storedUsername
        val currentUsername = viewModel.email
        viewModel.isPasswordExpired = !prevUsername.isEmpty() && !currentUsername.equals(prevUsername, true)
        viewModel.saveRememberedUsername()
        showLoginState(3)
        AnalyticsTracker.trackLogin()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (viewModel.isRemembered && viewModel.isDeviceSecure && viewModel.isBiometricsEnabled) {
                AppLogger.logDebug("Update fingerprint!")
                fingerprintPressed = false
                val alertMessageFormat = getString(R.string.fingerprint_update_alert_message)
                // Locale.US keeps the number and argument formatting fixed whatever the device
                // locale is. The format gets the previous username once and the current username
                // twice.
                val alertMessage = String.format(Locale.US, alertMessageFormat, prevUsername, currentUsername, currentUsername)
                AlertDialog.Builder(this)
                        .setTitle("Enable Fingerprint")
                        .setMessage(alertMessage)
                        .setCancelable(false)
                        .setPositiveButton("Enable", this@LoginActivity::onEnableFingerprint)
                        .setNegativeButton("No", this@LoginActivity::onSkipFingerprint)
                        .setOnCancelListener(this@LoginActivity::onFingerprintDialogCancel)
                        .show()
                return
            } else if (viewModel.isDeviceSecure || (!fingerprintFailed && viewModel.isBiometricsEnabled)) {
                promptEnableBiometrics()
                return
            }
        }
        finishLogin()
    }

    /**
     * User has opted to enable fingerprint authentication
     *
     * @param dialog the cancelable dialog that spawned this action
     * @param which  the button that the user pressed to make the choice
     */
    private fun onEnableFingerprint(dialog: DialogInterface, which: Int) {
        if (!authenticateWithBiometrics(1)) {
            finishLogin()
        }
    }

    /**
     * User has opted to skip this fingerprint authentication
     *
     * @param dialog the cancelable dialog that spawned this action
     * @param which  the button that the user pressed to make the choice
     */
    private fun onSkipFingerprint(dialog: DialogInterface, which: Int) {
        // dismiss() closes the dialog without firing its cancel listener, onFingerprintDialogCancel.
        dialog.dismiss()
        viewModel.clearCredentials()
        finishLogin()
    }

    /**
     * User has made a choice on fingerprint authentication
     *
     * @param dialog The dialog that triggered the action
     */
    private fun onFingerprintDialogCancel(dialog: DialogInterface) {
        finishLogin()
    }

    /**
     * Tries to open the fingerprint sensor.
     *
     * @return if the fingerprint sensor was called or not
     */
    private fun authenticateWithBiometrics(requestCode: Int): Boolean {
        // The mode is stored before the prompt opens because the shared callback in
        // createBiometricPrompt reads authMode to choose between storing the entered credentials
        // (1) and signing in with the stored ones (2).
        authMode = requestCode

        // Returns true whenever initialize succeeds, even if biometricPrompt is null and nothing
        // is shown. Callers call finishLogin only on false.
        if (cryptoAuthUtil.initialize(requestCode)) {
            biometricPrompt?.let {
                it.authenticate(getPromptInfo(), BiometricPrompt.CryptoObject(cryptoAuthUtil.cipher))
            }
            return true
        }

        return false
    }

    private fun getPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint_title_signin))
                .setSubtitle(viewModel.email)
                .setNegativeButtonText("Cancel")
                .setConfirmationRequired(false)
                .build()
    }

    private fun createBiometricPrompt(): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(this)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // This runs for each unrecognised attempt while the prompt stays open, not only once.
            // In mode 1 it clears the credentials and ends the login flow, unless the fingerprint
            // button started this flow (fingerprintPressed). Mode 2 ignores failed attempts.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                if (authMode == 1) {
                    viewModel.clearCredentials()
                    if (!fingerprintPressed) {
                        finishLogin()
                    }
                }
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (authMode == 1) {
                    finishLogin()
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                if (authMode == 1) {
                    submitCredentials()
                    finishLogin()
                } else {
                    fingerprintFailed = true
                    // In this mode the field is masked again before the stored value is loaded and
                    // submitted, so a password the user had revealed with the toggle stays hidden.
                    // Turning the toggle off and on again resets it to match the masked text.
                    if (passwordText.transformationMethod == null) {
                        passwordText.transformationMethod = PasswordTransformationMethod()
                        passwordTextWrapper.isPasswordVisibilityToggleEnabled = false
                        passwordTextWrapper.isPasswordVisibilityToggleEnabled = true
                    }
                    viewModel.setEmail(viewModel.storedUsername)
                    loadSavedPassword()
                    attemptSignIn()
                }
            }
        }
        return BiometricPrompt(this, executor, callback)
    }

    /**
     * Evaluates the login editor actions.
     */
    private fun onPasswordEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // IME_NULL covers a hardware Enter key. The method returns false so the event is not
        // consumed and the editor's default handling still runs.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            onSignInClick()
        }
        return false
    }

    /**
     * Fades the logo as it scrolls toward the top of the window.
     */
    private fun updateLogoAlpha() {
        val yLocation = IntArray(2)

        logoImage.getLocationInWindow(yLocation)
        val pixelsFromTop = AccessibilityUtils.pxToDp(yLocation[1])
        // Alpha is (distance from the window top in dp − 65) × 0.02, capped at 1. At 115dp or more
        // the logo is fully opaque, at 90dp it is 0.5, and at 65dp it is 0.
        logoImage.alpha = Math.min((pixelsFromTop - 65) * 0.02f, 1f)
    }

    /**
     * This is the callback for when the fingerprint button is touched.
     */
    private fun onFingerprintClick() {
        fingerprintPressed = true
        FirebaseAnalyticsLogger.logEventWithParams(LoginScreenKey.INSTANCE, LoginScreenKey.LoginAction.biometrics_press)
        if (!authenticateWithBiometrics(2)) {
            showLoginState(2)
        }
    }

    /**
     * This is the callback for when the forgot password button is touched.
     */
    private fun onForgotPasswordClick() {
        // The Azure flow is started without a result. Only the older flow returns to
        // onActivityResult with request code 1.
        if (FeatureFlags.INSTANCE.hasAzureAuthentication) {
            startActivity(Intent(this, ForgotPasswordPKCEActivity::class.java))
        } else {
            startActivityForResult(Intent(this, ForgotPasswordActivity::class.java), 1)
        }
        AnalyticsTracker.trackScreen("ForgotPWDOffer")
        FirebaseAnalyticsLogger.logEventWithParams(LoginScreenKey.INSTANCE, LoginScreenKey.LoginAction.forgot_password_press)
    }

    /**
     * Creates and shows the forgot-password or forgot-username OptionsSheetDialogFragment
     */
    private fun onForgotSomethingClick() {
        val args = Bundle()
        args.putString("KEY_TITLE", getString(R.string.login_forgot_sheet_title))

        val items = arrayListOf(
                OptionSheetItem(
                        31,
                        getString(R.string.login_forgot_sheet_username),
                        R.drawable.ic_primary_forgot_username
                ),
                OptionSheetItem(
                        32,
                        getString(R.string.login_forgot_sheet_password),
                        R.drawable.ic_primary_forgot_pw
                )
        )
        args.putParcelableArrayList("KEY_LIST", items)
        OptionsSheetDialogFragment.newInstance(args).setCallback(this).show(supportFragmentManager, "forgot_options_sheet")
    }

    /**
     * This is the callback for when the forgot username button is touched.
     */
    private fun onForgotUsernameClick() {
        val startForgotUsernameIntent = Intent(this, ForgotUsernameActivity::class.java)
        startActivityForResult(startForgotUsernameIntent, 111)
        AnalyticsTracker.trackScreen("ForgotUsernameOffer")
        FirebaseAnalyticsLogger.logEventWithParams(LoginScreenKey.INSTANCE, LoginScreenKey.LoginAction.forgot_username_press)
    }

    /**
     * This is the callback for when the sign in button is touched.
     */
    private fun onSignInClick() {
        fingerprintFailed = false
        attemptSignIn()
    }

    /**
     * Shows an option for the user to enable fingerprint signing in
     */
    private fun promptEnableBiometrics() {
        // The dialog cannot be dismissed with Back. "Cancel" calls cancel() explicitly, so
        // declining goes through onBiometricsDialogCancel, which clears the credentials and turns
        // off remember-me.
        AlertDialog.Builder(this)
                .setTitle("Enable Biometrics")
                .setMessage("Enable biometrics for sign in.")
                .setCancelable(false)
                .setPositiveButton("Yes", this@LoginActivity::onEnableBiometrics)
                .setNegativeButton("Cancel", { dialog, _ -> dialog.cancel() })
                .setOnCancelListener(this@LoginActivity::onBiometricsDialogCancel)
                .show()
    }

    /**
     * User has opted to enable fingerprint authentication
     *
     * @param dialog the cancelable dialog that spawned this action
     * @param which  the button that the user pressed to make the choice
     */
    private fun onEnableBiometrics(dialog: DialogInterface?, which: Int) {
        if (!authenticateWithBiometrics(1)) {
            finishLogin()
        }
    }

    /**
     * User has made a choice on fingerprint authentication
     *
     * @param dialog The dialog that triggered the action
     */
    private fun onBiometricsDialogCancel(dialog: DialogInterface?) {
        viewModel.clearCredentials()
        viewModel.setRememberMe(false)
        finishLogin()
    }

    /**
     * Stores the encrypted credentials for later biometric retrieval.
     */
    private fun submitCredentials() {
        // This runs only from onAuthenticationSucceeded in mode 1, after the prompt that received
        // cryptoAuthUtil's cipher. The password is stored encrypted, and the username is stored as
        // typed.
        val username: String = usernameText.text.toString()
        val encryptedCredentials: String = cryptoAuthUtil.encrypt(passwordText.text.toString())
        viewModel.saveCredentials(username, encryptedCredentials)
    }

    /**
     * This dictates the animations for the sign in button outcomes
     *
     * @param state 1 loading, 2 failed, 3 success
     */
    private fun showLoginState(state: Int) {
        // States: 1 loading, 2 failed, 3 success. Any other value changes nothing.
        when (state) {
            3 -> {
                AccessibilityAnnouncer.announceEvent(applicationContext, LoginActivity::class.java,
                        getString(R.string.content_login_success))
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the
                // loading and check animations take its place without shifting the screen.
                signInButton.visibility = View.INVISIBLE
                signInLoading.visibility = View.GONE
                signInCheck.visibility = View.VISIBLE
                signInCheck.start()
            }
            1 -> {
                AccessibilityAnnouncer.announceEvent(applicationContext, LoginActivity::class.java,
                        getString(R.string.content_loading))
                signInButton.visibility = View.INVISIBLE
                signInLoading.visibility = View.VISIBLE
                signInCheck.visibility = View.GONE
            }
            2 -> {
                AccessibilityAnnouncer.announceEvent(applicationContext, LoginActivity::class.java,
                        getString(R.string.content_login_failed))
                signInButton.visibility = View.VISIBLE
                signInLoading.visibility = View.GONE
                signInCheck.visibility = View.GONE
            }
            else -> {
                // Nothing
            }
        }
    }
    //endregion

    /**
     * Establishes if the login was a success, maintenance state or storm mode.
     */
    private fun observeLoginState() {
        viewModel.fetchAccountStatus { response -> handleStateResponse(response) }
    }

    /**
     * Evaluates the account status in order to finish logging in the user.
     *
     * @param response The account status result
     */
    private fun handleStateResponse(response: Result<Settings>) {
        val settings = response.value
        val statusActive = settings?.isNotificationsEnabled ?: false
        // Maintenance opens its screen and closes this one. Storm mode is only recorded, and
        // finishLogin later returns it to the caller.
        if (statusActive) {
            onLoginSuccess(settings)
            finish()
        } else if (settings?.isAnalyticsEnabled ?: false) {
            stormMode = true
        }
    }

    /**
     * Sends a result back to the parent activity and finishes this activity.
     */
    private fun finishLogin() {
        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.initialAuthenticatedScreenStart)
        FirebaseAnalyticsLogger.setUserProperty(UserProperty.isBiometricsEnabled, viewModel.isBiometricsEnabled.toString())
        FirebaseAnalyticsLogger.setUserProperty(UserProperty.isKeepMeSignedInEnabled, viewModel.isKeepMeSignedIn.toString())
        // The result always carries SHOW_FPT as true, along with the storm_mode state recorded by
        // handleStateResponse.
        val resultIntent = Intent()
                .putExtra("com.draratix.mobile.activity.SHOW_FPT", true)
                .putExtra("storm_mode", stormMode)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    //region Registration Email Verification
    /**
     * Confirms the registration of the email passed in by the deep link.
     */
    private fun startRegistrationVerify(email: String) {
        fullScreenLoader.show()
        viewModel.checkGuid(email) { response -> handleVerifyResponse(response) }
    }

    /**
     * Evaluates the outcome of the confirmation attempt.
     *
     * @param response The confirmation result.
     */
    private fun handleVerifyResponse(response: Result<Boolean>) {
        fullScreenLoader.dismiss()
        if (response.isSuccess) {
            AnalyticsTracker.trackScreen("RegisterAccountVerify")
            FirebaseAnalyticsLogger.logEventWithParams(RegisterTracker.INSTANCE, RegisterTracker.RegisterActionType.account_verify)
            showToast(getString(R.string.account_verification_toast))
        } else {
            // A null error code compares as not equal and falls through to the generic not-found
            // message.
            val dialog = if (response.error?.code.equals("FN-PROF-NOTFOUND", ignoreCase = true)) {
                AlertDialogFragment.newInstance(
                        getString(R.string.registration_confirmation_error),
                        getString(R.string.FN_PROF_NOTFOUND_REGISTRATION)
                )
            } else {
                AlertDialogFragment.newInstance(
                        getString(R.string.FN_NOT_FOUND_TITLE),
                        ErrorMessages.resolveErrorMessage(this, response.error)
                )
            }
            dialog.show(supportFragmentManager, "error_dialog")
        }
    }
    //endregion

    /**
     * An active status means the service is in maintenance: its screen is shown instead of signing in.
     */
    private fun onLoginSuccess(settings: Settings?) = openMaintenance(settings)

    /**
     * The fingerprint button shows only while a biometric sign-in is stored.
     */
    private fun initViews() {
        fingerprintButton.visibility = if (viewModel.hasStoredCredentials()) View.VISIBLE else View.GONE
    }

    //region Password Management
    /**
     * Decrypts the stored password and hands it back to the view model.
     */
    private fun loadSavedPassword() {
        val password = cryptoAuthUtil.decrypt(viewModel.storedPassword)
        viewModel.updatePassword(password)
    }

    /**
     * Function that checks whether information was typed in the edit text objects and presents
     * error dialogs to user who need to correct their input.
     */
    private fun attemptSignIn() {
        KeyboardUtils.hideKeyboard(this)
        if (passwordText.transformationMethod == null) {
            passwordText.transformationMethod = PasswordTransformationMethod()
            passwordTextWrapper.isPasswordVisibilityToggleEnabled = false
            passwordTextWrapper.isPasswordVisibilityToggleEnabled = true
        }
        val args: Bundle
        when {
            !viewModel.isUsernameValid -> {
                showLoginState(2)
                viewModel.updatePassword("")
                args = Bundle().apply {
                    putString("title", getString(R.string.sign_in_error_title))
                    putString("message", getString(R.string.FN_FAIL_LOGIN))
                    putBoolean("isCancelable", false)
                }
            }
            "release" != "automation" && !viewModel.isPasswordValid -> {
                showLoginState(2)
                viewModel.updatePassword("")
                args = Bundle().apply {
                    // 936 is matched in onPositiveClick, where the "change password" button opens
                    // ChangePasswordActivity with request code 3.
                    putInt("id", 936)
                    putString("title", getString(R.string.sign_in_error_title))
                    putString("message", getString(R.string.FN_CREDENTIAL_REQUIREMENTS))
                    putString("okButton", getString(R.string.change_password_title))
                    putString("cancelButton", getString(R.string.retry))
                    putBoolean("isCancelable", true)
                }
            }
            // Only this branch sends a request, and it returns before the dialog below. The two
            // branches above build args for that dialog. Any other state returns without a request
            // or a message.
            viewModel.canSignInNow -> {
                val settingState = if (viewModel.isKeepMeSignedIn)
                    KeepSignedInSetting.KeepSignedInValue.on else KeepSignedInSetting.KeepSignedInValue.off
                FirebaseAnalyticsLogger.logEventWithParams(KeepSignedInSetting.INSTANCE, settingState)
                showLoginState(1)
                loadingDialog.show()
                AccessibilityAnnouncer.announceEvent(applicationContext, LoginActivity::class.java,
                        getString(R.string.content_logging_in))
                // FLAG_NOT_TOUCHABLE, together with the non-cancelable loadingDialog, blocks all
                // input until handleSignInResponse clears it. Any path that starts a request here
                // must reach that handler.
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                AnalyticsTracker.trackLoginOffer(viewModel.isKeepMeSignedIn, fingerprintFailed)
                viewModel.login { response -> handleSignInResponse(response) }
                return
            }
            else -> {
                return
            }
        }

        AlertDialogFragment.newInstanceFromBundle(args)
                .show(supportFragmentManager, "credential_requirements_dialog")
    }

    /**
     * Handles the outcome of the sign in request.
     *
     * @param response The sign in authorization result.
     */
    private fun handleSignInResponse(response: Result<ProfileStatus>) {
        // The cleanup after the branch runs whether the request failed or succeeded. It clears the
        // authenticating flag, dismisses the blocking dialog and restores touch input that
        // attemptSignIn disabled.
        if (response.error != null) {
            handleSignInError(response.error!!)
        } else {
            handleLoginResponse(response)
        }
        viewModel.setAuthenticating(false)
        loadingDialog.dismiss()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * This is a callback for when the user credentials were not accepted.
     *
     * @param error Client-side error
     */
    private fun handleSignInError(error: NetworkException) {
        showLoginState(2)
        AnalyticsTracker.trackLoginError(error.code)
        var errorMessage = ErrorMessages.resolveErrorMessage(this, error)
        // The fingerprint addendum is added to any error except NETWORK_UNAVAILABLE. The flag is
        // then reset, so only the first error after a biometric sign-in gets it.
        if (fingerprintFailed) {
            if (!error.code.equals("NETWORK_UNAVAILABLE", ignoreCase = true)) {
                errorMessage += getString(R.string.login_error_fingerprint_addendum)
            }
            fingerprintFailed = false
        }

        // Codes are upper-cased before matching, so the server's casing does not matter.
        when (error.code.uppercase(Locale.getDefault())) {
            "FN-ACCT-NOT-VERIFIED" -> {
                val builder = AlertDialog.Builder(this@LoginActivity).apply {
                    setTitle(getString(R.string.sign_in_error_title))
                    setMessage(errorMessage)
                    setCancelable(false)
                    setPositiveButton(getString(R.string.login_resend), this@LoginActivity::onResendVerification)
                    setNegativeButton(getString(R.string.generic_cancel), this@LoginActivity::onResendCancel)
                }
                builder.create().show()
            }
            "TC-SYS-MAINTENANCE" -> {
                // During maintenance the sign-in error is treated as a success with no settings.
                onLoginSuccess(null)
            }
            "EXPIRED-TEMP-PASSWORD" -> {
                AlertDialogFragment.newInstance(
                        getString(R.string.sign_in_error_title),
                        getString(R.string.temp_password_expired)
                ).show(supportFragmentManager, "error_dialog")
                showLoginState(2)
                viewModel.cancelLogin()
                viewModel.updatePassword("")
            }
            else -> {
                viewModel.updatePassword("")
                AlertDialogFragment
                        .newInstance(getString(R.string.sign_in_error_title), errorMessage)
                        .show(supportFragmentManager, "error_dialog")
            }
        }
    }

    /**
     * User has opted to request another verification email
     *
     * @param dialog the cancelable dialog that spawned this action
     * @param which  the button that the user pressed to make the choice
     */
    private fun onResendVerification(dialog: DialogInterface, which: Int) {
        fullScreenLoader.show()
        viewModel.checkPhoneVerified { response -> handleResendResponse(response) }
    }

    /**
     * Finishes the user verification resending process.
     *
     * @param response The resend result
     */
    private fun handleResendResponse(response: Result<Boolean>) {
        fullScreenLoader.dismiss()
        if (response.error != null) {
            AlertDialogFragment.newInstance(
                    getString(R.string.error),
                    ErrorMessages(this).getErrorMessage(response.error)
            ).show(supportFragmentManager, "error_dialog")
        } else {
            showToast(getString(R.string.verification_email_sent))
        }
    }

    /**
     * User has opted to skip resending a verification email
     *
     * @param dialog the cancelable dialog that spawned this action
     * @param which  the button that the user pressed to make the choice
     */
    private fun onResendCancel(dialog: DialogInterface, which: Int) {
        viewModel.updatePassword("")
    }

    //endregion

    //region Result Handling
    override fun onOptionSelected(item: Int) {
        // 31 and 32 are the item ids built in onForgotSomethingClick.
        when (item) {
            31 -> onForgotUsernameClick()
            32 -> onForgotPasswordClick()
        }
    }

    override fun onCancelled() {}

    override fun onPositiveClick(dialog: AlertDialogFragment, id: Int) {
        if (id == 936) {
            startActivityForResult(
                    Intent(this, ChangePasswordActivity::class.java)
                            .putExtra("forcePWChange", false)
                            .putExtra("anonChange", true)
                            .putExtra("username", viewModel.email),
                    3)
        }
    }

    override fun onNegativeClick(dialog: AlertDialogFragment, id: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for every request code. Codes: 1 forgot
        // password, 2 forced change, 3 change from the requirements dialog, 111 forgot username.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val message: String
        when (requestCode) {
            1 -> {
                // The message is shown only when the screen reports that a reset actually
                // happened.
                if (data?.getBooleanExtra("passwordReset", false) != true) {
                    return
                }
                message = if (viewModel.isPasswordResetPending) getString(R.string.temp_password_new)
                else getString(R.string.temp_password)
            }
            2 -> {
                viewModel.cancelLogin()
                message = getString(R.string.change_password_success)
            }
            3 -> {
                val newPassword = data?.getStringExtra("newPassword")
                // A missing or blank new password means no password was set, so the
                // temporary-password message is shown instead.
                message = if (newPassword.isNullOrBlank()) getString(R.string.temp_password)
                else getString(R.string.change_password_success)
            }
            111 -> {
                // A missing username from the forgot-username screen sets the email to empty.
                viewModel.setEmail(data?.getStringExtra("resultUserName") ?: "")
                return
            }
            else -> {
                return
            }
        }
        showToast(message)
    }
    //endregion

    //region Activity Lifecycle
    /**
     * Initializes the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cryptoAuthUtil = CryptoAuthUtil()
        // The prompt is built once in onCreate and reused. Its callback runs on the main executor,
        // so it can touch views and the view model directly.
        biometricPrompt = createBiometricPrompt()
        fullScreenLoader = LoadingDialog(this)

        val binding = DataBindingUtil.setContentView<FormBinding>(this, R.layout.activity_login)
        binding.setViewModel(viewModel)
        usernameText = binding.stateAutoCompleteTextView
        passwordText = binding.inputField
        passwordTextWrapper = binding.inputLayoutWrapper
        scrollLayout = binding.nsv
        logoImage = binding.icon
        signInButton = binding.resendCodeButton
        signInLoading = binding.resendCodeLoadedImageView
        signInCheck = binding.resendCodeImageView
        forgotButton = binding.accountPickerButtonForward
        fingerprintButton = binding.accountPickerButtonBack

        // The deep link's email is verified before the views are set up. fullScreenLoader is
        // created above, so the loader can already be shown here.
        val emailToVerify: String? = intent.getStringExtra("register_deeplinkflag")
        if (emailToVerify != null) {
            startRegistrationVerify(emailToVerify)
        }
        initViews()

        passwordText.setOnEditorActionListener { v, actionId, event -> onPasswordEditorAction(v, actionId, event) }

        scrollLayout.viewTreeObserver.addOnScrollChangedListener {
            updateLogoAlpha()
        }
        AccessibilityUtils.setOnClickAction(signInButton) { onSignInClick() }
        AccessibilityUtils.setOnClickAction(forgotButton) { onForgotSomethingClick() }
        AccessibilityUtils.setOnClickAction(fingerprintButton) { onFingerprintClick() }

        // Account status is fetched as soon as the screen is created, independently of any sign-in
        // attempt.
        observeLoginState()
        title = ""
        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.loginPageStart)
    }

    override fun onResume() {
        super.onResume()

        val alertTitle: String
        val alertMessageId: Int
        // The intent extras are read on resume and removed once the expired-session or
        // accounts-failure dialog is shown, so that dialog appears only once and no later resume
        // starts the biometric prompt.
        if (intent.getBooleanExtra(EXTRA_TOKEN_EXPIRED, false)) {
            alertTitle = getString(R.string.session_expired_title)
            alertMessageId = R.string.session_expired_body
        } else if (intent.getBooleanExtra(EXTRA_ACCOUNTS_FAILURE, false)) {
            alertTitle = getString(R.string.accounts_failure_title)
            alertMessageId = R.string.accounts_failure_body
        } else {
            // only attempt to do fingerprint if they didn't get here from an expired/invalid token
            if (!viewModel.isBiometricPromptShown &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    viewModel.hasStoredCredentials()) {
                authenticateWithBiometrics(2)
                viewModel.isBiometricPromptShown = true
            }
            return
        }

        intent.removeExtra(EXTRA_TOKEN_EXPIRED)
        intent.removeExtra(EXTRA_ACCOUNTS_FAILURE)
        viewModel.isBiometricPromptShown = true
        AlertDialogFragment
                .newInstance(alertTitle, getString(alertMessageId))
                .show(supportFragmentManager, "error_dialog")
    }
    //endregion

    override fun createViewModel(): LoginViewModel = LoginViewModel()
}
