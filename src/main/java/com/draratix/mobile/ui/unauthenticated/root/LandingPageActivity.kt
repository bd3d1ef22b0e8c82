/*
 * Hosts the landing screen, with sign-in, register and guest actions over a video background, and
 * sends the user onward once signed in. The PKCE feature flag chooses the sign-in path. With the
 * flag, AuthManagerActivity opens the view model's auth URL, and the intent it returns is parsed
 * for an authorization code, a token or a find_email redirect. Without it, LoginActivity is
 * started for result with request code 1. A code or token is exchanged through the view model's
 * auth repository. Its callback stores the profile status, moves the sign-in button through its
 * three states and, on success, opens MainActivity. On each resume, onPostResume picks one path:
 * an accounts-failure notice, a terms prompt, forwarding an authenticated user, or continuing a
 * deep-linked register or sign-in.
 */
package com.draratix.mobile.ui.unauthenticated.root

import accountpicker.BaseActivity
import account.service.NetworkManager
import analytics.AccessibilityAnnouncer
import analytics.AnalyticsTracker
import analytics.ErrorMessages
import analytics.FeatureFlags
import analytics.FirebaseAnalyticsLogger
import analytics.FlowEvent
import analytics.LoginScreenKey
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import api.Credentials
import api.NetworkException
import app.chart.LoadingDialog
import app.dialog.AlertDialogFragment
import app.dialog.DebugSheetDialogFragment
import app.dialog.MessageDialogFragment
import app.model.ProfileStatus
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.common.ShortcutRedirectActivity
import com.draratix.mobile.ui.common.container.VideoBackgroundView
import com.draratix.mobile.ui.common.control.AnimatedImageView
import com.draratix.mobile.ui.more.terms.TermsActivity
import com.draratix.mobile.ui.storm.root.StormActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import com.draratix.mobile.ui.unauthenticated.guest.UnauthenticatedUserOptionsActivity
import com.draratix.mobile.ui.unauthenticated.login.LoginActivity
import com.draratix.mobile.ui.unauthenticated.registration.RegisterAccountActivity
import com.ifactorconsulting.acelectric.R
import app.binding.VideoBackgroundBinding
import viewmodel.LoginViewModel

class LandingPageActivity : BaseActivity<LoginViewModel>(), DebugSheetDialogFragment.Callback {

    /**
     * Set from the binding in onCreate, started in onStart and released in onDestroy; the safe
     * calls cover the time before it is set.
     */
    private var backgroundView: VideoBackgroundView? = null
    private lateinit var signInButton: Button
    private lateinit var signInLoading: AnimatedImageView
    private lateinit var signInCheck: AnimatedImageView
    /**
     * Forwarded by navigateToMain as the storm_mode extra.
     */
    private var stormMode: Boolean = false

    /**
     * Created lazily on first use as a full-panel dialog that the user cannot cancel. startSignIn
     * shows it. onResume, the no-parameter redirect branch and both sign-in callbacks dismiss it.
     */
    private val loadingDialog: Dialog by lazy {
        Dialog(this, android.R.style.Theme_Panel).apply {
            setCancelable(false)
        }
    }



    /**
     * Registered while the activity is being constructed, as the Activity Result API requires.
     * Only RESULT_OK is parsed. If the tab closes without a redirect, the activity comes back with
     * another code, and the dialog is dismissed by onResume alone.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            handleAuthorizationRedirect(result.data)
        }
    }

    /**
     * RESULT_OK with a non-empty resultUserName offers a dialog that can copy the value. A missing
     * extra becomes "" and shows nothing. RESULT_CANCELED is ignored, and any other code shows an
     * error toast.
     */
    private val forgotUsernameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Email was found successfully
            val extraUsername = result.data?.getStringExtra("resultUserName") ?: ""
            if (extraUsername.isNotEmpty()) {
                MessageDialogFragment(
                    getString(R.string.email_found_message, extraUsername),
                    getString(R.string.email_found_title),
                    getString(R.string.copy_email),
                    {
                        // If the clipboard service is null, the copy is skipped but the toast is
                        // still shown.
                        val clipboard = ContextCompat.getSystemService(this@LandingPageActivity, ClipboardManager::class.java)
                        clipboard?.setPrimaryClip(ClipData.newPlainText("username", extraUsername))
                        showToast("Email copied to clipboard")
                    }
                ).show(supportFragmentManager, "")
            }
        } else if (result.resultCode != RESULT_CANCELED) {
            // Error - show toast
            showToast("Error finding email")
        }
    }

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    fun setBackgroundView(backgroundView: VideoBackgroundView) {
        this.backgroundView = backgroundView
    }

    /**
     * Handles the legacy request codes: 1 comes from LoginActivity (startSignIn without PKCE, or
     * the register deep link), and 222 comes from openRegister. Every other request code goes to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A login result with storm_mode true opens StormActivity. Otherwise MainActivity
                // receives every extra from the login result, plus the navigation selection from
                // this activity's own intent, which defaults to action_home.
                val isStormMode = data != null && data.getBooleanExtra("storm_mode", false)
                val intent = if (isStormMode) {
                    Intent(this, StormActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                } else {
                    Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtras(data ?: Intent())
                        .putExtra(
                            "com.draratix.mobile.activity.navigation_selection",
                            getIntent().getIntExtra(
                                "com.draratix.mobile.activity.navigation_selection",
                                R.id.action_home
                            )
                        ).apply {
                            // Copied only when present, so no 0L default is added when the
                            // launching intent had no expiry.
                            if (getIntent().hasExtra("com.draratix.mobile.activity.notification_expiry")) {
                                putExtra(
                                    "com.draratix.mobile.activity.notification_expiry",
                                    getIntent().getLongExtra(
                                        "com.draratix.mobile.activity.notification_expiry",
                                        0L
                                    )
                                )
                            }
                        }
                }
                startActivity(intent)
                finish()
            }
        } else if (requestCode == 222) {
            // Only result code 573 from registration continues into sign-in. It makes the same
            // flag choice as startSignIn but does not show the loading dialog.
            if (resultCode == 573) {
                if (FeatureFlags.INSTANCE.isPkceAuthentication) {
                    val intent = Intent(this, AuthManagerActivity::class.java)
                    intent.putExtra("com.draratix.mobile.activity.auth_url", viewModel.getAuthUrl())
                    authLauncher.launch(intent)
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LoadingDialog(this)
        // Binds the layout with the view model as its video model. The binding's buttons and
        // images become the sign-in controls used by showSignInState.
        val binding = DataBindingUtil.setContentView<VideoBackgroundBinding>(
            this,
            R.layout.activity_landing_page
        )
        binding.setVideoModel(viewModel)
        setBackgroundView(binding.videoBackground)

        signInButton = binding.secondaryButton
        signInLoading = binding.rightImage
        signInCheck = binding.leftImage

        signInButton.setOnClickListener { startSignIn() }
        binding.primaryButton.setOnClickListener { openRegister() }
        binding.caption.setOnClickListener { openGuestOptions() }

        val lower = "prod" == "lower"
        if (lower) {
            binding.title.setOnClickListener { showEnvironmentSheet() }
        } else {
            binding.title.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun onDestroy() {
        backgroundView?.release()
        super.onDestroy()
    }

    /**
     * setIntent comes first so that onPostResume, which runs later, reads this intent's extras. A
     * new intent without a code, token or find_email redirect falls through to the failed sign-in
     * state.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // handle pkce redirects
        handleAuthorizationRedirect(intent)
    }

    /**
     * Used both for intents returned by authLauncher and for redirects delivered to onNewIntent. A
     * query parameter code takes precedence over a fragment token, which takes precedence over the
     * redirect query parameter.
     */
    private fun handleAuthorizationRedirect(intent: Intent?) {
        val responseUri = intent?.data
        var authCode = responseUri?.getQueryParameter("code")
        // The token is the fragment text after "id_token=", or else after "token=", cut at the
        // first "&". For example, "id_token=abc&state=x" gives "abc", and "access_token=xyz&a=1"
        // fails the first split and gives "xyz" from the second.
        var idToken = (responseUri?.fragment?.split("id_token=")?.getOrNull(1)
            ?: responseUri?.fragment?.split("token=")?.getOrNull(1))?.substringBefore("&")
        var redirect = responseUri?.getQueryParameter("redirect")

        if (authCode != null) {
            signInWithCode(authCode)
        } else if (idToken != null) {
            signInWithToken(idToken)
        } else if (redirect != null && redirect.equals("find_email", ignoreCase = true)) {
            val intent = Intent(this, ForgotUsernameActivity::class.java)
            forgotUsernameLauncher.launch(intent)
            AnalyticsTracker.trackScreen("ForgotUsernameOffer")
            FirebaseAnalyticsLogger.logEventWithParams(
                LoginScreenKey.INSTANCE,
                LoginScreenKey.LoginAction.forgot_username_press
            )

        } else {
            // When nothing usable is found, including a null intent or null data, the button is
            // restored in the failed state and the window is made touchable again.
            showSignInState(2)
            loadingDialog.dismiss()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }



    /**
     * Runs after every resume, and the order of checks decides priority: accounts failure, then
     * terms, then an authenticated user, then deep links. Each flag it acts on is removed from the
     * intent, so the next resume does not act on it again.
     */
    override fun onPostResume() {
        super.onPostResume()
        val registerDeeplinkFlow = intent.getStringExtra("register_deeplinkflag")
        val intentExtras = intent
        if(intentExtras.getBooleanExtra(com.draratix.mobile.ui.unauthenticated.login.LoginActivity .EXTRA_ACCOUNTS_FAILURE, false)){
            // Removed before the dialog is shown or LoginActivity is started, so the notice
            // appears once per delivered flag.
            intentExtras.removeExtra(com.draratix.mobile.ui.unauthenticated.login.LoginActivity.EXTRA_ACCOUNTS_FAILURE)
            if(FeatureFlags.INSTANCE.isPkceAuthentication) {
                AlertDialogFragment.newInstance(
                    getString(R.string.accounts_failure_title),
                    getString(R.string.accounts_failure_body)
                )
                    .show(supportFragmentManager, "error_dialog")
            }
            else {
                startActivity(
                    Intent(
                        this,
                        com.draratix.mobile.ui.unauthenticated.login.LoginActivity::class.java
                    )
                    .putExtra(com.draratix.mobile.ui.unauthenticated.login.LoginActivity.EXTRA_ACCOUNTS_FAILURE, true)
                )
            }
        }
        else if (!viewModel.isTermsAccepted) {
            // Request code 2 is not matched in onActivityResult, so its result goes to super. This
            // branch runs again on every resume until the view model reports the terms as
            // accepted.
            startActivityForResult(
                Intent(this, TermsActivity::class.java).putExtra("inputNeededFlag", true),
                2
            )
        } else if (viewModel.isAuthenticated) {
            // An authenticated user goes to StormActivity when storm_mode is set. Otherwise the
            // user goes to MainActivity, which is brought to the front if it comes from a sign-in
            // deep link. The navigation selection is always action_home, and this screen then
            // finishes.
            startActivity(
                if (intent.getBooleanExtra("storm_mode", false))
                    Intent(this, StormActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                else if (intent.getBooleanExtra("signin_deeplinkflag", false)) {
                    Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                } else {
                    Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }.putExtra(
                    "com.draratix.mobile.activity.navigation_selection",
                    R.id.action_home
                )
            )
            finish()
        } else {
            // This local refers to the same Intent object as getIntent(), so the removals below
            // change the activity's own intent.
            val intent = intent
            if (registerDeeplinkFlow != null) {
                intent.removeExtra("register_deeplinkflag")
                // The register deep link value is forwarded to LoginActivity with request code 1,
                // so its result takes the same route as a normal sign-in.
                startActivityForResult(
                    Intent(this, com.draratix.mobile.ui.unauthenticated.login.LoginActivity::class.java)
                        .putExtra("register_deeplinkflag", registerDeeplinkFlow), 1
                )
            } else if (intent.getBooleanExtra("signin_deeplinkflag", false) || getIntent().getBooleanExtra("navigateLogin", false)) {
                // Both flags are cleared before startSignIn, so a cancelled sign-in does not start
                // again on the next resume.
                intent.removeExtra("signin_deeplinkflag")
                intent.removeExtra("navigateLogin")
                startSignIn()
            } else {
                ShortcutRedirectActivity.updateShortcuts(this, 2, 7)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismisses the dialog shown by startSignIn whenever the user comes back from any launched
        // screen, including a custom tab closed without a redirect.
        loadingDialog.dismiss()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * At most one banner extra is added, tested in order: password update, then MFA just enabled,
     * then bypass selected without MFA. For example, a profile with both isPasswordUpdate and
     * isMfaJustEnabled set gets only show_password_changed. A null profile gets no banner extra.
     */
    private fun navigateToMain() {
        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.initialAuthenticatedScreenStart)
        val extras = Intent()
        val profileStatus = viewModel.profileStatus
        if (profileStatus != null && profileStatus.isPasswordUpdate) {
            extras.putExtra("com.draratix.mobile.activity.show_password_changed", true)
        } else if (profileStatus != null && profileStatus.isMfaJustEnabled) {
            extras.putExtra("com.draratix.mobile.activity.show_2sv_enabled", true)
        } else if (profileStatus != null && !profileStatus.isMfaEnabled) {
            if (profileStatus.isBypassSelected) {
                extras.putExtra("com.draratix.mobile.activity.show_2sv_not_enabled", true)
            }
        }
        extras.putExtra("storm_mode", stormMode)
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtras(extras)
            .putExtra(
                "com.draratix.mobile.activity.navigation_selection",
                getIntent().getIntExtra(
                    "com.draratix.mobile.activity.navigation_selection",
                    R.id.action_home
                )
            ).apply {
                if (getIntent().hasExtra("com.draratix.mobile.activity.notification_expiry")) {
                    putExtra(
                        "com.draratix.mobile.activity.notification_expiry",
                        getIntent().getLongExtra(
                            "com.draratix.mobile.activity.notification_expiry",
                            0L
                        )
                    )
                }
            }
        startActivity(intent)
        finish()
    }

    /**
     * The code is sent together with the view model's code verifier.
     */
    private fun signInWithCode(authCode: String) {
        showSignInState(1)

        // Use codeVerifier from the view model and include it in the `Credentials` object
        viewModel.authRepository.signIn(
            Credentials.forAuthorizationCode(authCode, viewModel.getCodeVerifier(), true)
        ) { profileResult ->
            viewModel.profileStatus = profileResult.value
            if (profileResult.error != null) {
                // The non-null assertion is needed because the compiler cannot smart-cast the
                // result's error property after the null check.
                showSignInError(profileResult.error!!)
            } else {
                onSignInSuccess(profileResult.value)
            }
            loadingDialog.dismiss()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Same flow as signInWithCode, but the repository exchanges an id token instead of a code and
     * verifier.
     */
    private fun signInWithToken(idToken: String) {
        showSignInState(1)

        viewModel.authRepository.signInWithToken(idToken) { profileResult ->
            viewModel.profileStatus = profileResult.value
            if (profileResult.error != null) {
                showSignInError(profileResult.error!!)
            } else {
                onSignInSuccess(profileResult.value)
            }
            loadingDialog.dismiss()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * The dialog uses the same error_dialog tag as the accounts-failure notice in onPostResume.
     */
    private fun showSignInError(error: NetworkException) {
        showSignInState(2)
        AnalyticsTracker.trackLoginError(error.code)
        val message = ErrorMessages.resolveErrorMessage(this, error)
        AlertDialogFragment.newInstance(
            getString(R.string.sign_in_error_title),
            message
        ).show(supportFragmentManager, "error_dialog")
    }

    /**
     * navigateToMain reads the profile from the view model, which the sign-in callback has already
     * set, rather than from this parameter.
     */
    private fun onSignInSuccess(profileStatus: ProfileStatus?) {
        showSignInState(3)
        AnalyticsTracker.trackLogin()
        navigateToMain()
    }

    override fun onStart() {
        // The background starts before super.onStart, and before this activity's own onResume
        // runs.
        backgroundView?.start()
        super.onStart()
    }

    private fun openRegister() {
        AnalyticsTracker.trackScreen("RegisterOffer")
        startActivityForResult(
            Intent(this, RegisterAccountActivity::class.java),
            222
        )
    }

    private fun startSignIn() {
        loadingDialog.show()
        if (FeatureFlags.INSTANCE.isPkceAuthentication) {
            val intent = Intent(this, AuthManagerActivity::class.java)
            intent.putExtra("com.draratix.mobile.activity.auth_url", viewModel.getAuthUrl())
            authLauncher.launch(intent)
        } else {
            startActivityForResult(Intent(this, com.draratix.mobile.ui.unauthenticated.login.LoginActivity::class.java), 1)
        }
    }

    private fun openGuestOptions() {
        startActivity(Intent(hostActivity, UnauthenticatedUserOptionsActivity::class.java))
    }

    private fun showEnvironmentSheet() {
        val environmentSheet = DebugSheetDialogFragment()
        environmentSheet.show(supportFragmentManager, "choose_environment_sheet")
    }

    /**
     * The APIs are rebuilt, flags refreshed and a view model refresh requested whether or not the
     * environment changed.
     */
    override fun onSheetDismissed(environmentChanged: Boolean) {
        NetworkManager.INSTANCE.rebuildApis()
        FeatureFlags.INSTANCE.refresh(true)
        viewModel.requestRefresh(224)
    }

    // 1 = loading, 2 = failed, 3 = success
    private fun showSignInState(state: Int) {
        when (state) {
            1 -> {
                AccessibilityAnnouncer.announceEvent(
                    applicationContext,
                    LandingPageActivity::class.java,
                    getString(R.string.content_loading)
                )
                signInButton.visibility = View.INVISIBLE
                signInLoading.visibility = View.VISIBLE
                signInCheck.visibility = View.GONE
            }
            3 -> {
                AccessibilityAnnouncer.announceEvent(
                    applicationContext,
                    LandingPageActivity::class.java,
                    getString(R.string.content_login_success)
                )
                signInButton.visibility = View.INVISIBLE
                signInLoading.visibility = View.GONE
                signInCheck.visibility = View.VISIBLE
                signInCheck.start()
            }
            2 -> {
                AccessibilityAnnouncer.announceEvent(
                    applicationContext,
                    LandingPageActivity::class.java,
                    getString(R.string.content_login_failed)
                )
                signInButton.visibility = View.VISIBLE
                signInLoading.visibility = View.GONE
                signInCheck.visibility = View.GONE
            }
        }
    }

    companion object
}
