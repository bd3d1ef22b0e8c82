/*
 * Collects and submits an outage report, using a Bill and flags passed through the intent.
 * createViewModel builds the view model from those extras. onCreate inflates the layout, binds the
 * view model, wires the input listeners and registers a property-change callback. handleEvent
 * reacts to that callback's property ids, for example by enabling the sticky submit button.
 * onStickyCTAClick shows a loader and submits the report. onSubmitResponse then either finishes
 * with RESULT_OK or shows an error dialog. The callback added in onCreate is removed in onDestroy
 * using the same lazily created instance.
 */
package com.draratix.mobile.ui.outage.report

import accountpicker.BaseActivity
import analytics.AccessibilityUtils
import analytics.AnalyticsTracker
import analytics.ErrorMessages
import analytics.FirebaseAnalyticsLogger
import analytics.FlowEvent
import analytics.PhoneNumberTextWatcher
import analytics.TextUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import api.Result
import app.binding.ActivityCollapsingToolbarBinding
import app.binding.ReportOutageBinding
import app.chart.LoadingDialog
import app.dialog.AlertDialogFragment
import app.model.Bill
import app.outage.OutageReportViewModel
import com.draratix.mobile.DraratixMobileApplication
import com.google.android.material.textfield.TextInputEditText
import com.ifactorconsulting.acelectric.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class ReportOutageActivity : BaseActivity<OutageReportViewModel>() {

    private lateinit var rootBinding: ActivityCollapsingToolbarBinding
    private lateinit var fullScreenLoader: LoadingDialog
    private lateinit var contactEditText: TextInputEditText
    private lateinit var unusualTextView: TextInputEditText
    private lateinit var footerTextView: TextView

    override fun createViewModel(): OutageReportViewModel {
        // Callers must supply OUTAGE_STATUS as a Bill, because a missing or differently typed
        // extra makes this cast throw.
        val outageStatus: Bill = intent.getSerializableExtra(OUTAGE_STATUS) as Bill
        val unauthenticatedOverride = intent.getBooleanExtra(REPORT_OUTAGE_UNAUTHENTICATED, false)

        return OutageReportViewModel(outageStatus, unauthenticatedOverride)
    }

    /**
     * Being lazy, the same callback instance is returned to both addOnPropertyChangedCallback and
     * removeOnPropertyChangedCallback; a new instance on each call would not match when removing.
     */
    private val bindingLazy by lazy {
        AccessibilityUtils.createViewModelIntCallback(this, this::handleEvent)
    }

    private fun getStatusCallback() = bindingLazy

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // use the storm style.
        if (intent.getBooleanExtra(STORM_THEME, false))
            setTheme(R.style.AppTheme_storm_NoActionBar)

        super.onCreate(savedInstanceState)

        rootBinding = ActivityCollapsingToolbarBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)

        val contentBinding = ReportOutageBinding.inflate(layoutInflater, rootBinding.contentView, true)
        contentBinding.setViewModel(viewModel)
        viewModel.pingMeter()
        contactEditText = contentBinding.mNoteInput
        unusualTextView = contentBinding.mInputText
        footerTextView = contentBinding.mHintText

        AnalyticsTracker.trackScreen(
            when {
                viewModel.isUnauthenticated() -> "ReportAnOutageUnAuthScreenView"
                else -> "ReportOutageAuthOffer"
            }
        )
        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.reportOutageStart)

        fullScreenLoader = LoadingDialog(this)

        val accessibilityManager = (DraratixMobileApplication.instance.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)

        setupToolbar()
        // Sets the sticky footer button's style and label; taps on it are handled in
        // onStickyCTAClick.
        setFooterStyleWithText(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.outage_report))
        setTitle(getString(R.string.report_outage_title))

        contactEditText.addTextChangedListener(PhoneNumberTextWatcher())
        contactEditText.setOnFocusChangeListener {_, hasFocus -> viewModel.setContactFocused(hasFocus) }
        // Phone numbers in the hint text become links. Tapping one logs an analytics screen, and
        // returning false leaves the tap to the library's default link handling.
        BetterLinkMovementMethod.linkify(Linkify.PHONE_NUMBERS, footerTextView).setOnLinkClickListener { _, _ ->

            AnalyticsTracker.trackScreen(
                when {
                    viewModel.isUnauthenticated() -> "ReportAnOutageUnAuthEmergencyPhone"
                    else -> "ReportOutageEmergencyCall"
                }
            )

            return@setOnLinkClickListener false
        }

        TextUtil.replaceUrlSpans(footerTextView.text)

        // If the multi-line field can scroll in either direction, the parent is told not to
        // intercept touches, so dragging scrolls the field instead of the page.
        unusualTextView.setOnTouchListener { view, motionEvent ->
            if (view.canScrollVertically(-1) || view.canScrollVertically(1)) {
                // Disallow the touch request for parent scroll on touch of child view
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Masking with ACTION_MASK removes the pointer-index bits, so an up event matches
                // ACTION_UP and hands interception back to the parent.
                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the field still handles the touch
            // itself.
            false
        }

        viewModel.addOnPropertyChangedCallback(getStatusCallback())

    }
    override fun onDestroy() {
        viewModel.removeOnPropertyChangedCallback(getStatusCallback())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the submit button's enabled state on each resume, alongside the
        // property-change path in handleEvent.
        rootBinding.stickyFooterButton.isEnabled = viewModel.isSubmitEnabled()
    }

    // Reacts to data binding property ids changed on the view model
    private fun handleEvent(event: Int) {
        // Only these two property ids are acted on; any other id is ignored.
        when (event) {
            // Analytics are sent only when the circuit breaker box ends up checked, so unchecking
            // it logs nothing.
            157 -> {
                if (viewModel.isCircuitBreakerChecked()) {
                    AnalyticsTracker.trackScreen(
                        when {
                            viewModel.isUnauthenticated() -> "ReportAnOutageUnAuthCircuitBreakCheck"
                            else -> "ReportOutageAuthCircuitBreak"
                        }
                    )
                }
            }

            942 ->
                rootBinding.stickyFooterButton.isEnabled = viewModel.isSubmitEnabled()
        }
    }


    override fun onStickyCTAClick(v: View) {

        AnalyticsTracker.trackScreen(
            when {
                viewModel.isUnauthenticated() -> "ReportAnOutageUnAuthSubmit"
                else -> "ReportOutageAuthSubmit"
            }
        )
        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.reportOutageSubmit)

        fullScreenLoader.show()
        // The free text is read from the field when the button is pressed and stored on the view
        // model before submitReport runs.
        viewModel.unusualText = unusualTextView.text.toString()
        viewModel.submitReport(::onSubmitResponse)
    }

    private fun onSubmitResponse(response: Result<Boolean>) {
        fullScreenLoader.dismiss()
        // Runs on both success and failure, before the outcome is checked.
        viewModel.setReportSubmittable(reportIsSubmittable = false)
        // Comparing with true means a null value is treated as a failure and goes to the error
        // dialog.
        if (response.value == true){
            AnalyticsTracker.trackScreen(
                when {
                    viewModel.isUnauthenticated() -> "ReportAnOutageUnAuthComplete"

                    else -> "ReportOutageAuthComplete"
                }
            )
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.reportOutageNetworkComplete)
            finishWithResult()
        }
        else {
            val errorMessage = ErrorMessages.resolveErrorMessage(applicationContext, response.error)
            // The dialog title is a fixed literal, and the message comes from ErrorMessages.
            val dialogFragment = AlertDialogFragment.newInstance("Error", errorMessage)
            dialogFragment.show(supportFragmentManager, "error_dialog")
        }
    }

    private fun finishWithResult() {
        val resultIntent = Intent()
        // The result intent carries no extras, so the caller learns only that the report
        // succeeded.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        /**
         * Intent extra keys read by createViewModel and onCreate.
         */
        const val OUTAGE_STATUS = "com.draratix.mobile.outagestatus"
        const val REPORT_OUTAGE_UNAUTHENTICATED = "REPORT_OUTAGE_UNAUTHENTICATED"
        const val STORM_THEME = "com.draratix.mobile.activity.STORM_THEME"
    }

}
