/*
 * Runs the unauthenticated registration wizard, with the current position kept as a numbered step
 * in the view model: landing, account lookup, account choice or confirmation, credentials, then
 * security questions. Fragments report progress through the listener interfaces. Their handlers
 * store data in the view model and call proceedToNextStep, which advances the step and shows that
 * step's fragment as a new back-stack entry. The footer button only forwards to the current
 * fragment's refresh, so each fragment's own check decides when to call back. Back navigation pops
 * entries and rewinds the step to match. With the B2C flag on, credentials move to
 * RegistrationPKCEActivity, and its result ends this screen.
 */
package com.draratix.mobile.ui.unauthenticated.registration

import accountpicker.BaseActivity
import analytics.AccessibilityUtils
import analytics.AnalyticsTracker
import analytics.FeatureFlags
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import api.Result
import api.ServiceLocator
import app.binding.ActivityCollapsingToolbarBinding
import app.model.Dashboard
import app.model.Notice
import app.model.Settings
import app.registration.ConfirmAccountFragment
import app.registration.CredentialsFragment
import app.registration.Refreshable
import app.registration.RegisterAccountFragment
import app.registration.RegisterLandingFragment
import app.registration.RegisterMultipleAccountsFragment
import app.registration.RegisterSecurityQuestionFragment
import app.registration.RegistrationViewModel2
import com.draratix.mobile.service.entity.ProfileStatusEntity
import com.ifactorconsulting.acelectric.R

class RegisterAccountActivity: BaseActivity<RegistrationViewModel2>(),
    RegisterAccountFragment.InteractionListener,
    RegisterMultipleAccountsFragment.AccountSelectionListener,
    ConfirmAccountFragment.ConfirmAccountListener,
    CredentialsFragment.InteractionListener,
    RegisterSecurityQuestionFragment.SecurityQuestionListener,
    RegisterLandingFragment.LandingListener {

    private lateinit var rootBinding: ActivityCollapsingToolbarBinding
    /**
     * The view model is built over the app's settings store; all wizard state (step, account data,
     * registration data) lives there, not in this activity.
     */
    override fun createViewModel(): RegistrationViewModel2 = RegistrationViewModel2(ServiceLocator.provideSettingsStore(this))


    /**
     * Called by fragments with nothing to hand over, such as the landing screen, to move one step
     * on.
     */
    override fun onContinue() {
        proceedToNextStep()
    }

    /**
     * This is registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; step 3 launches it when the B2C flag is on.
     */
    private val registerForResult: ActivityResultLauncher<Intent> =

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            handleRegisterResult(it)
        }

    /**
     * This is called once from onCreate; the single registration response decides whether the
     * wizard is shown at all.
     */
    private fun observeViewModel() {
        viewModel.submitRegistration {
            handleRegistrationResponse(it)
        }
    }

    private fun handleRegistrationResponse(response: Result<Settings>) {
        // This clears the loading layout that onCreate inflated into contentView before any
        // fragment or maintenance screen takes its place.
        rootBinding.contentView.removeAllViews()
        // The maintenance screen opens only for a successful response with notifications enabled;
        // a failure or a null value falls through to the wizard at whatever step the view model
        // holds.
        if (response.isSuccess && response.value?.isNotificationsEnabled == true) {
            openMaintenance(response.value)
        } else {
            showCurrentStep()
        }
    }
    private fun handleRegisterResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            val data: Uri? = result.data?.data
            // For a fragment of "id_token=abc", split gives ["", "abc"] and the token is "abc". If
            // that marker is absent, the bare "token=" marker is tried; if neither is found, the
            // token is null and no toast is shown.
            val profileToken = data?.fragment?.split("id_token=")?.getOrNull(1)
                ?: data?.fragment?.split("token=")?.getOrNull(1)
            // When two-step verification was bypassed, its toast comes first and the success toast follows later
            ProfileStatusEntity.parse(profileToken)?.let {
                if (it.mfaSignupSelection == "Bypass") {
                    showToast(getString(R.string.enable_two_sv_title))
                    val handler =  Handler(Looper.getMainLooper()).apply { postDelayed({
                        showRegistrationSuccess()
                    }, 35000)
                    }
                } else {
                    showToast(getString(R.string.registration_success))
                }
            }

            AnalyticsTracker.trackScreen("RegisterComplete")
            // The redirect intent is passed back to this activity's caller under result code 573.
            setResult(573, result.data)
        }
        // The activity finishes for every result code, so a cancelled or failed web registration
        // also closes the wizard.
        finish()
    }

    private fun showRegistrationSuccess() {
        showToast(getString(R.string.registration_success))
    }


    /**
     * This maps viewModel.step to a screen. Each branch that replaces content also adds a
     * back-stack entry, and handleBackNavigation relies on those entries. A step outside 0 to 4
     * shows nothing.
     */
    private fun showCurrentStep() {
        when (viewModel.step) {
            0 -> {
                replaceContent(RegisterLandingFragment(), "Register")
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.register_begin))
                // Only the landing step enables the footer here; later steps leave it disabled
                // until their fragment reports validity through onValidityChanged.
                setFooterEnabled(true)
            }
            1 -> {
                replaceContent(RegisterAccountFragment(), "Register")
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
            }
            2 -> {
                // The flag is set to the inverse of paperless in onAccountRegistered. When it is
                // true, step 2 adds no fragment or back-stack entry and moves straight to step 3.
                if (viewModel.isAccountValidationEnabled) {
                    proceedToNextStep()
                } else {
                    if (viewModel.validatedAccount?.paperless == true) {
                        title = "Select an Account"
                        replaceContent(
                            RegisterMultipleAccountsFragment.newInstance(viewModel.validatedAccount),
                            "Multiple Account"
                        )
                        setFooterStyleWithText(
                            ButtonStyle.PRIMARY,
                            getString(R.string.account_lookup_results_cta)
                        )
                    } else {
                        title = "Register"
                        replaceContent(
                            ConfirmAccountFragment.newInstance(viewModel.accountValidationData),
                            "Validate Account"
                        )
                        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                    }
                }
            }
            3 -> {
                title = "Register"
                // With B2C on, credentials are collected in the web flow and the wizard ends
                // through handleRegisterResult instead of reaching step 4.
                if (FeatureFlags.INSTANCE.isB2CAuthentication) {
                    registerForResult.launch(Intent(this, RegistrationPKCEActivity::class.java)
                        .putExtra("VALIDATION_DATA", viewModel.accountValidationData)
                        .putExtra("VALIDATED_ACCOUNT", viewModel.validatedAccount))
                } else {
                    replaceContent(
                        CredentialsFragment.newInstance(viewModel.validatedAccount),
                        "Make Credentials"
                    )
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                }
            }
            4 -> {
                title = "Register"
                // A first message equal to "Commercial", ignoring case (for example "COMMERCIAL"),
                // marks the account as commercial for the security-question screen.
                val isCommercial = viewModel.validatedAccount.messages[0].equals(
                    "Commercial",
                    true
                )
                replaceContent(
                    RegisterSecurityQuestionFragment.newInstance(
                        viewModel.registrationData,
                        isCommercial
                    ),
                    "Security Questions"
                )
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.landing_register))
            }
        }
    }

    /**
     * The order matters because showCurrentStep reads the step that goToNextStep has just changed.
     */
    private fun proceedToNextStep() {
        viewModel.goToNextStep()
        showCurrentStep()
    }

    /**
     * Fragments are tagged with their class name. The back-stack name is what handleBackNavigation
     * checks for "Register" when deciding whether step 2 was skipped.
     */
    private fun replaceContent(fragment: Fragment, backStackName: String, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.contentView, fragment, fragment.javaClass.name)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Every current caller uses the default, so each screen shown adds one entry that back
        // navigation can pop.
        if (addToBackStack) transaction.addToBackStack(backStackName)
        transaction.commit()
    }


    /**
     * This is reached after the security questions are submitted. It passes the chosen username to
     * the confirmation screen and returns code 573 without data before closing.
     */
    override fun onSubmitSuccess() {
        AnalyticsTracker.trackScreen("RegisterAcctSecurityQuestions")
        AnalyticsTracker.trackScreen("RegisterComplete")
        startActivity(
            Intent(this, RegistrationConfirmationActivity::class.java)
                .putExtra("username", viewModel.userName))
        setResult(573)
        finish()
    }

    override fun onAccountValidated(validatedAccount: Dashboard, selectedAccountNumber: String) {
        viewModel.validatedAccount = validatedAccount
        // The selected account number is stored in the profile title. Going back to step 1 clears
        // it again.
        viewModel.registrationData.profile.title = selectedAccountNumber
        proceedToNextStep()
    }

    /**
     * With only the landing entry on the stack, or none, going back cancels and closes the wizard
     * instead of popping.
     */
    fun handleBackNavigation() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            // For example, at step 3 with the entries Register, Register and Make Credentials
            // (count 3), the step drops to 2. The entry at index 1 is named Register, so the step
            // drops again to 1, and the pop shows the lookup screen.
            viewModel.goToPreviousStep()
            // A single-customer account skipped step 2, which added no entry: lookup's entry lies below.
            if (viewModel.step == 2 && supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).name == "Register") viewModel.goToPreviousStep()
            supportFragmentManager.popBackStack()
            // Popping restores the previous fragment but does not run showCurrentStep, so the
            // title and footer text are set again here for the step that was returned to.
            when (viewModel.step) {
                1 -> viewModel.registrationData.profile.title = null
                2 -> {
                    if (viewModel.validatedAccount.paperless) {
                        title = "Select an Account"
                        setFooterStyleWithText(
                            ButtonStyle.PRIMARY,
                            getString(R.string.account_lookup_results_cta)
                        )
                    } else {
                        title = "Register"
                        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                    }
                }
                else -> {
                    title = "Register"
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                }
            }
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Fragments use this to enable or disable the footer as their input becomes valid or invalid.
     */
    override fun onValidityChanged(isValid: Boolean) {
        setFooterEnabled(isValid)
    }

    override fun onAccountRegistered(
        accountValidationData: Notice,
        validatedAccount: Dashboard
    ) {
        // For a paperless account this leaves validation off, so step 2 shows a screen. Otherwise
        // step 2 is skipped.
        viewModel.isAccountValidationEnabled = !validatedAccount.paperless
        viewModel.accountValidationData = accountValidationData
        viewModel.validatedAccount = validatedAccount
        proceedToNextStep()
    }

    override fun onMultipleAccountsFound(accountValidationData: Notice) {
        // Several matching accounts always go through a step 2 screen; which one depends on the
        // paperless value of the already stored validatedAccount.
        viewModel.isAccountValidationEnabled = false
        viewModel.accountValidationData = accountValidationData
        proceedToNextStep()
    }

    override fun onProfileSaved(
        firstname: String,
        lastName: String,
        username: String,
        password: String,
        accountNickname: String,
        flag: Boolean,
        optIn: Boolean
    ) {
        AnalyticsTracker.trackScreen("RegisterAcctSetup")

        with(viewModel) {
            userName = username
            setPassword(password)
            setFlag(flag)

            // First name, last name and nickname are stored only when the utility check passes. An
            // empty nickname is stored as null.
            if (AccessibilityUtils.isDraratixUtility()) {
                setFirstName(firstname)
                setLastName(lastName)
                setAccountNickname(if (accountNickname.isNotEmpty()) accountNickname else null)
            }
            registrationData.enrolled = optIn
        }
        proceedToNextStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootBinding = ActivityCollapsingToolbarBinding.inflate(layoutInflater)
        // With B2C on, the close icon replaces the default navigation icon, matching back buttons
        // that finish directly.
        if (FeatureFlags.INSTANCE.isB2CAuthentication) {
            rootBinding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
        }
        setContentView(rootBinding.root)

        // This loading layout fills the content area until handleRegistrationResponse clears it.
        layoutInflater.inflate(R.layout.layout_content_loading, rootBinding.contentView, true)

        setupToolbar()
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
        // The footer starts disabled; showCurrentStep or a fragment's validity callback enables
        // it.
        setFooterEnabled(false)
        observeViewModel()
        title = "Register"
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Under B2C this finishes without setting a result, so the caller gets Android's
            // default cancelled result.
            if (FeatureFlags.INSTANCE.isB2CAuthentication) {
                finish()
            } else {
                handleBackNavigation()
            }
            // Returning true consumes the back key, so the default back handling never pops
            // fragments on its own.
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button follows the same rule as the back key.
        return if (item.itemId == android.R.id.home) {
            if (FeatureFlags.INSTANCE.isB2CAuthentication) {
                finish()
            } else {
                handleBackNavigation()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStickyCTAClick(v: View) {
        val contentFragment = supportFragmentManager.findFragmentById(R.id.contentView)
        // The footer has no action of its own. A content fragment that is not Refreshable leaves
        // the click with no effect.
        if (contentFragment is Refreshable) {
            contentFragment.refresh()
        }
    }
    companion object
}
