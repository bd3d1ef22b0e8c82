/*
 * Shows the app's terms page in a web view and, when the caller asks for it, makes the user accept
 * the terms before leaving. The intent extra decides whether input is needed, and it is also
 * passed to the view model. When input is needed, the footer is shown and the toolbar's up
 * navigation is turned off. Ticking the checkbox enables the continue button. The button records
 * the checkbox state on the view model and closes the screen.
 */
package com.draratix.mobile.ui.more.terms

import accountpicker.BaseActivity
import analytics.AccessibilityUtils
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.agreement.UserAgreementViewModel
import app.binding.ActivityTermsBinding
import app.binding.TermsFragmentBinding
import com.ifactorconsulting.acelectric.R

class TermsActivity : BaseActivity<UserAgreementViewModel>() {

    private lateinit var webView: WebView
    private lateinit var termsToggle: CheckBox
    private lateinit var footerButton: Button
    private lateinit var footerLayout: ConstraintLayout

    /**
     * Stays false until onCreate reads the intent extra, and setupToolbar reads it, so the read
     * must come first.
     */
    private var inputNeeded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootBinding = ActivityTermsBinding.inflate(layoutInflater)
        termsToggle = rootBinding.termsToggle
        footerLayout = rootBinding.stickyFooterLayout
        footerButton = rootBinding.stickyFooterButton

        AccessibilityUtils.setOnClickAction(termsToggle, ::onTermsTogggle)

        setContentView(rootBinding.root)

        // A missing extra counts as true, so a caller must pass false explicitly to get the
        // read-only view.
        inputNeeded = intent.getBooleanExtra(INPUT_NEEDED_FLAG, true)
        viewModel.setNeedsUserInput(inputNeeded)

        val binding = TermsFragmentBinding.inflate(layoutInflater, rootBinding.contentView, true)
        binding.setModel(viewModel)
        webView = binding.webView

        // Must run after inputNeeded is assigned above, because the override below checks it to
        // hide up navigation.
        setupToolbar()
        webView.loadUrl(getString(R.string.app_terms_url))

        if (inputNeeded) {
            footerLayout.visibility = View.VISIBLE
        } else {
            footerLayout.visibility = View.GONE
        }

        // The button starts disabled whether or not the footer is shown; only onTermsTogggle
        // enables it.
        footerButton.isEnabled = false
        footerButton.text = getString(R.string.generic_continue)
        AccessibilityUtils.setOnClickAction(footerButton, ::onSubmitClick)

        setTitle(getString(R.string.terms_policies_title))
    }

    override fun createViewModel(): UserAgreementViewModel {
        return UserAgreementViewModel()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // When agreement is required, the up and home buttons are disabled, so the footer button
        // is the only on-screen way out.
        if (inputNeeded) {
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(false)
                setHomeButtonEnabled(false)
            }
        }
    }

    private fun onTermsTogggle() {
        footerButton.isEnabled = termsToggle.isChecked
    }

    private fun onSubmitClick() {
        // Stores the checkbox state as it is when the button is pressed, then finishes without
        // setting a result for the caller.
        viewModel.setHasUserAgreed(termsToggle.isChecked)
        finish()
    }

    companion object {
        const val INPUT_NEEDED_FLAG = "inputNeededFlag"
    }

}
