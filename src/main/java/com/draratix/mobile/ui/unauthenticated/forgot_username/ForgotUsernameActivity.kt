/*
 * Runs a multi-step username recovery flow that starts with ValidateAccountFragment in the
 * contentView container. Each fragment reports back through its listener methods. This activity
 * stores the results on the RecoveryStepper view model and calls updateContent, which advances the
 * step and shows the matching fragment on the back stack. Fragments set the footer button's text
 * and enabled state, and footer clicks go to whichever fragment is current. Back steps the view
 * model back and pops a fragment, or cancels the activity once the back stack is empty. A
 * recovered username is returned as the resultUserName extra with RESULT_OK.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username

import accountpicker.BaseActivity
import analytics.AnalyticsTracker
import analytics.FeatureFlags
import analytics.FirebaseAnalyticsLogger
import analytics.ForgotUsernameScreen
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.model.Meter
import app.model.Notice
import app.model.input.AccountRecoveryFragment
import app.model.input.RecoveryStepper
import input.ResultsFragment
import app.model.input.SecurityQuestionFragment
import app.model.input.ValidateAccountFragment
import com.ifactorconsulting.acelectric.R

class ForgotUsernameActivity : BaseActivity<RecoveryStepper>(),
    ValidateAccountFragment.InteractionListener,
    AccountRecoveryFragment.AccountRecoveryListener,
    ResultsFragment.ResultsListener,
    SecurityQuestionFragment.SecurityQuestionListener {

    public override fun createViewModel(): RecoveryStepper {
        return RecoveryStepper()
    }

    /**
     * Storing the validation data before updateContent lets the fragment built for the next step
     * receive it.
     */
    override fun onMultipleAccountsFound(accountValidationData: Notice) {
        viewModel?.setSkipStep(true)
        viewModel?.validationData = accountValidationData
        updateContent()
    }

    override fun showAccountChoices(
        accountValidationData: Notice?,
        maskedUsernames: List<Meter>
    ) {
        // When the B2C flag is set and exactly one masked username is found, choosing is skipped
        // and the flow finishes with that entry's type as the username.
        if (FeatureFlags.INSTANCE.isB2CAuthentication && maskedUsernames?.size == 1) {
            this@ForgotUsernameActivity.onSuccess(maskedUsernames.first().type)
            return
        }
        viewModel?.validationData = accountValidationData
        viewModel?.maskedAccounts = maskedUsernames

        // ForgotUsernameAcctValidate is tracked only for a non-empty list, while the completion
        // screen and event below are logged on every call.
        if (maskedUsernames != null && maskedUsernames.isNotEmpty()) {
            AnalyticsTracker.trackScreen("ForgotUsernameAcctValidate")
        }

        AnalyticsTracker.trackScreen("ForgotUsernameCompleteAcctVal")
        FirebaseAnalyticsLogger.logEventWithParams(
            ForgotUsernameScreen.INSTANCE,
            ForgotUsernameScreen.ForgotUsernameEvent.verification_complete
        )
        updateContent()
    }

    override fun onSubmitStarted() {
        AnalyticsTracker.trackScreen("ForgotUsernameSecuritySubmit")
    }

    override fun onAccountsFound(
        accountValidationData: Notice,
        maskedUsernames: List<Meter>
    ) {
        viewModel?.validationData = accountValidationData
        viewModel?.maskedAccounts = maskedUsernames

        updateContent()
    }

    /**
     * This is the common exit for every successful path, whether it comes from auto-selection, a
     * B2C selection or the security question.
     */
    override fun onSuccess(unmaskedUsername: String) {
        AnalyticsTracker.trackScreen("ForgotUsernameCompleteAutopop")
        FirebaseAnalyticsLogger.logEventWithParams(
            ForgotUsernameScreen.INSTANCE,
            ForgotUsernameScreen.ForgotUsernameEvent.answer_question_complete
        )
        val data = Intent()
        data.putExtra("resultUserName", unmaskedUsername)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * This is the position in maskedAccounts chosen on the results step and read when step 3
     * builds the security question; it stays 0 until a selection is made.
     */
    private var selectedIndex = 0

    override fun setSubmitText(text: String) {
        setFooterStyleWithText(ButtonStyle.PRIMARY, text)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        setFooterEnabled(enabled)
    }

    override fun onMaskedUsernameSelected(maskedUsername: Meter, index: Int) {
        // Under the B2C flag, picking a username ends the flow at once and the security question
        // is never shown.
        if (FeatureFlags.INSTANCE.isB2CAuthentication) {
            onSuccess(maskedUsername.type)
            return
        }

        selectedIndex = index

        updateContent()
    }

    private fun updateContent() {
        // The step is advanced before it is read, so the fragment matches the new step: after
        // nextStep, step 1 shows AccountRecoveryFragment, 2 shows ResultsFragment and 3 shows
        // SecurityQuestionFragment, and any other value leaves fragment null so nothing changes on
        // screen.
        viewModel?.nextStep()

        var fragment: Fragment? = null
        var tag: String? = null
        when (viewModel?.step) {
            1 -> {
                fragment = AccountRecoveryFragment.newInstance(viewModel?.validationData)
                tag = "Multi Account"
            }
            2 -> {
                fragment = ResultsFragment.newInstance(viewModel?.maskedAccounts)
                tag = "Results"
            }
            3 -> {
                fragment = SecurityQuestionFragment.newInstance(viewModel?.validationData,
                        viewModel?.maskedAccounts?.get(selectedIndex))
                tag = "Security Question"
            }
        }

        fragment?.let { showFragment(it, tag) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_collapsing_toolbar)

        setupToolbar()

        // The initial fragment is added only on a fresh start, because the FragmentManager
        // restores fragments after recreation. It is not put on the back stack, so back from it
        // finishes the activity.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.contentView, ValidateAccountFragment())
            transaction.commit()
        }

        title = getString(R.string.forgot_username_title)
    }

    /**
     * The hardware back key is intercepted so the view model's step stays aligned with the
     * fragment back stack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackNavigation()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            handleBackNavigation()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStickyCTAClick(v: View) {
        // The click is sent to the fragment now in contentView; fragments of other types ignore
        // it.
        val f = supportFragmentManager.findFragmentById(R.id.contentView)
        if (f is ValidateAccountFragment) {
            f.validateAccount()
        } else if (f is AccountRecoveryFragment) {
            f.onSubmit()
        } else if (f is ResultsFragment) {
            f.onSubmit()
        } else if (f is SecurityQuestionFragment) {
            f.onSubmit()
        }
    }

    private fun handleBackNavigation() {
        // Each back stack entry comes from showFragment during a step advance, so previousStep
        // undoes one nextStep for each popped fragment.
        if (supportFragmentManager.backStackEntryCount > 0) {
            viewModel?.previousStep()
            supportFragmentManager.popBackStack()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun showFragment(fragment: Fragment, name: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        // The transaction tag is the fragment's class name, while the back stack entry takes the
        // readable step label.
        transaction.replace(R.id.contentView, fragment, fragment.javaClass.name)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.addToBackStack(name)

        transaction.commit()
    }

    companion object
}
