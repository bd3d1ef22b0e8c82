package com.draratix.mobile.ui.unauthenticated.registration

import accountpicker.BaseActivity
import analytics.AccessibilityUtils
import analytics.Analytics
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

/**
 * Steps run 0 landing, 1 account lookup, 2 account selection or confirmation, 3 credentials or web
 * registration, 4 security questions.
 */
class RegisterAccountActivity: BaseActivity<RegistrationViewModel2>(),
    RegisterAccountFragment.InteractionListener,
    RegisterMultipleAccountsFragment.AccountSelectionListener,
    ConfirmAccountFragment.ConfirmAccountListener,
    CredentialsFragment.InteractionListener,
    RegisterSecurityQuestionFragment.SecurityQuestionListener,
    RegisterLandingFragment.LandingListener {

    private lateinit var rootBinding: ActivityCollapsingToolbarBinding
    override fun createViewModel(): RegistrationViewModel2 = RegistrationViewModel2(ServiceLocator.providePreferences(this))


    override fun onContinue() {
        proceedToNextStep()
    }

    /**
     * This is a property initializer, so the launcher is registered before the activity is
     * started, as the result API requires.
     */
    private val registerForResult: ActivityResultLauncher<Intent> =

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            handleRegisterResult(it)
        }

    private fun observeViewModel() {
        mViewModel.submitRegistration {
            handleRegistrationResponse(it)
        }
    }

    private fun handleRegistrationResponse(response: Result<Settings>) {
        // Clears the loading layout inflated in onCreate before a step fragment or settings is
        // shown.
        rootBinding.contentView.removeAllViews()
        // Only a successful response with valid settings skips the step flow. A failure or invalid
        // settings starts the flow at the current step.
        if (response.isSuccess && response.value?.isValid == true) {
            showSettingsScreen(response.value)
        } else {
            showCurrentStep()
        }
    }
    private fun handleRegisterResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            val data: Uri? = result.data?.data
            // Takes the token from the URL fragment after "id_token=", falling back to the text
            // after "token=".
            val profileToken = data?.fragment?.split("id_token=")?.get(1)
                ?: data?.fragment?.split("token=")?.get(1)
            // When two-step verification was bypassed, its toast comes first and the success toast follows later
            ProfileStatusEntity.decode(profileToken)?.let {
                if (it.mfaSignupSelection == "Bypass") {
                    showToast(getString(R.string.enable_two_sv_title))
                    // 35,000 ms is 35 s. finish() below runs at once, so this toast fires after
                    // the activity has closed.
                    val handler =  Handler(Looper.getMainLooper()).apply { postDelayed({
                        showRegistrationSuccess()
                    }, 35000)
                    }
                } else {
                    showToast(getString(R.string.registration_success))
                }
            }

            Analytics.logScreenView("RegisterComplete")
            setResult(573, result.data)
        }
        // Any outcome of the web registration ends this activity, including a cancel, because that
        // flow has no step after 3.
        finish()
    }

    private fun showRegistrationSuccess() {
        showToast(getString(R.string.registration_success))
    }


    private fun showCurrentStep() {
        // A step number outside 0 to 4 leaves the content unchanged.
        when (mViewModel.step) {
            0 -> {
                replaceContent(RegisterLandingFragment(), "Register")
                setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.register_begin))
                setCtaEnabled(true)
            }
            1 -> {
                replaceContent(RegisterAccountFragment(), "Register")
                setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
            }
            2 -> {
                // Set by onAccountRegistered for single-customer accounts. Step 2 is then skipped,
                // and proceedToNextStep re-enters this method at step 3.
                if (mViewModel.isAccountValidationEnabled) {
                    proceedToNextStep()
                } else {
                    // A null validatedAccount takes the confirm path, not the selection path.
                    if (mViewModel.validatedAccount?.multipleCustomers == true) {
                        title = "Select an Account"
                        replaceContent(
                            RegisterMultipleAccountsFragment.newInstance(mViewModel.validatedAccount),
                            "Multiple Account"
                        )
                        setStickyCTA(
                            ButtonStyle.PRIMARY,
                            getString(R.string.account_lookup_results_cta)
                        )
                    } else {
                        title = "Register"
                        replaceContent(
                            ConfirmAccountFragment.newInstance(mViewModel.accountValidationData),
                            "Validate Account"
                        )
                        setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                    }
                }
            }
            3 -> {
                title = "Register"
                if (FeatureFlags.isB2CAuthentication2) {
                    // In this path step 4 is never shown here. The web activity's result arrives
                    // in handleRegisterResult.
                    registerForResult.launch(Intent(this, RegistrationPKCEActivity::class.java)
                        .putExtra("VALIDATION_DATA", mViewModel.accountValidationData)
                        .putExtra("VALIDATED_ACCOUNT", mViewModel.validatedAccount))
                } else {
                    replaceContent(
                        CredentialsFragment.newInstance(mViewModel.validatedAccount),
                        "Make Credentials"
                    )
                    setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                }
            }
            4 -> {
                title = "Register"
                // Requires at least one account type. The match ignores case, so "commercial" also
                // counts.
                val isCommercial = mViewModel.validatedAccount.accountTypes[0].equals(
                    "Commercial",
                    true
                )
                replaceContent(
                    RegisterSecurityQuestionFragment.newInstance(
                        mViewModel.registrationData,
                        isCommercial
                    ),
                    "Security Questions"
                )
                setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.landing_register))
            }
        }
    }

    private fun proceedToNextStep() {
        mViewModel.goToNextStep()
        showCurrentStep()
    }

    private fun replaceContent(fragment: Fragment, backStackName: String, addToBackStack: Boolean = true) {
        // The fragment class name is the tag. Every step is pushed to the back stack unless told
        // otherwise.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.contentView, fragment, fragment.javaClass.name)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // handleBackNavigation counts these entries to decide whether back steps back or cancels.
        if (addToBackStack) transaction.addToBackStack(backStackName)
        transaction.commit()
    }


    override fun onSecurityQuestionsComplete() {
        Analytics.logScreenView("RegisterAcctSecurityQuestions")
        Analytics.logScreenView("RegisterComplete")
        startActivity(
            Intent(this, RegistrationConfirmationActivity::class.java)
                .putExtra("username", mViewModel.userName))
        // The result is set before finish() so the caller receives it along with the confirmation
        // screen.
        setResult(573)
        finish()
    }

    override fun onAccountSelected(validatedAccount: Dashboard, selectedAccountNumber: String) {
        mViewModel.validatedAccount = validatedAccount
        mViewModel.registrationData.account.accountNumber = selectedAccountNumber
        proceedToNextStep()
    }

    fun handleBackNavigation() {
        // With one entry left (the first step shown), back cancels the whole registration instead
        // of popping it.
        if (supportFragmentManager.backStackEntryCount > 1) {
            // The step is decremented before the checks below, so they test the step being
            // returned to.
            mViewModel.goToPreviousStep()
            supportFragmentManager.popBackStack()
            when (mViewModel.step) {
                // Back at lookup, drops the account number chosen on the selection screen so it is
                // not reused.
                1 -> mViewModel.registrationData.account.accountNumber = null
                2 -> {
                    if (mViewModel.validatedAccount.multipleCustomers) {
                        title = "Select an Account"
                        setStickyCTA(
                            ButtonStyle.PRIMARY,
                            getString(R.string.account_lookup_results_cta)
                        )
                    } else {
                        title = "Register"
                        setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                    }
                }
                else -> {
                    title = "Register"
                    setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                }
            }
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onValidityChanged(isValid: Boolean) {
        setCtaEnabled(isValid)
    }

    override fun onAccountRegistered(
        accountValidationData: Notice,
        validatedAccount: Dashboard
    ) {
        // A single customer skips step 2. Multiple customers still see the selection screen.
        mViewModel.isAccountValidationEnabled = !validatedAccount.multipleCustomers
        mViewModel.accountValidationData = accountValidationData
        mViewModel.validatedAccount = validatedAccount
        proceedToNextStep()
    }

    override fun onMultipleAccountsFound(accountValidationData: Notice) {
        mViewModel.isAccountValidationEnabled = false
        mViewModel.accountValidationData = accountValidationData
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
        Analytics.logScreenView("RegisterAcctSetup")

        with(mViewModel) {
            userName = username
            this.password = password
            this.flag = flag

            // Names and nickname are stored only when the profile requires them. An empty nickname
            // is stored as null.
            if (AccessibilityUtils.isProfileNameRequired) {
                firstName = firstname
                this.lastName = lastName
                this.accountNickname = if (accountNickname.isNotEmpty()) accountNickname else null
            }
            registrationData.optIn = optIn
        }
        proceedToNextStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootBinding = ActivityCollapsingToolbarBinding.inflate(layoutInflater)
        // With B2C, back finishes the activity instead of stepping back, so the icon shows close.
        if (FeatureFlags.isB2CAuthentication2) {
            rootBinding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
        }
        setContentView(rootBinding.root)

        layoutInflater.inflate(R.layout.layout_content_loading, rootBinding.contentView, true)

        setupToolbar()
        setStickyCTA(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
        // Stays disabled until a step fragment reports validity through onValidityChanged. Only
        // the landing step enables it directly.
        setCtaEnabled(false)
        observeViewModel()
        title = "Register"
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true keeps the system from also handling the key and finishing a second
            // time.
            if (FeatureFlags.isB2CAuthentication2) {
                finish()
            } else {
                handleBackNavigation()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (FeatureFlags.isB2CAuthentication2) {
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
        // Fragments that are not Refreshable ignore the CTA.
        if (contentFragment is Refreshable) {
            contentFragment.refresh()
        }
    }
    companion object
}
