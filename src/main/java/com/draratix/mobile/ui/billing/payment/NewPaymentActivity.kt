/*
 * Runs the screen for making a new payment or changing or cancelling a scheduled one, with the
 * form state kept in a PaymentFormPresenter that the layout binds to. onCreate wires up the views
 * and starts loading the saved payment methods. In edit mode it also fills the form from the
 * billing-history item in the intent. Wallet and options sheets change the payment method, and
 * they can launch IFrameActivity to add a bank account or card, which is then selected. A
 * successful submit plays a check animation and a circular reveal, then opens
 * PaymentConfirmationActivity, whose OK result makes this activity finish with a result string.
 */
package com.draratix.mobile.ui.billing.payment

import analytics.AccessibilityAnnouncer
import analytics.AnalyticsTracker
import analytics.ErrorMessages
import analytics.FirebaseAnalyticsLogger
import analytics.FlowEvent
import analytics.PaymentTracker
import analytics.CurrencyTextWatcher2
import analytics.PhoneNumberTextWatcher
import analytics.ScreenName
import analytics.ScreenTrackingKt
import api.ServiceLocator
import accountpicker.BaseActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.billing.wallet.IFrameActivity
import com.draratix.mobile.ui.common.container.WebviewActivity
import com.draratix.mobile.ui.common.control.AnimatedImageView
import com.ifactorconsulting.acelectric.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.binding.PaymentFormBinding3
import app.dialog.AlertDialogFragment
import app.dialog.OptionsSheetDialogFragment
import com.google.android.gms.analytics.HitBuilders
import app.chart.LoadingDialog
import app.model.AccountActivity
import app.model.PaymentType
import app.model.CreditCard
import app.payment.PaymentAmountDialog
import app.util.DateUtils2 as DateUtils
import app.wallet.WalletSheetDialogFragment
import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Button
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class NewPaymentActivity : BaseActivity<PaymentFormPresenter>(),
        WalletSheetDialogFragment.WalletSheetCallback,
        OptionsSheetDialogFragment.Callback {

    /**
     * Turns the submit button on and off as the presenter reports changes to form validity. It is
     * kept in a field so onDestroy can unregister the same instance.
     */
    private var walletListener: Observable.OnPropertyChangedCallback? = null
    /**
     * Nullable, unlike the lateinit views below, so the property callback can check it before
     * onCreate has assigned it.
     */
    private var submitButton: Button? = null
    /**
     * The lateinit views are assigned in onCreate from the binding. setLoadingState and the
     * success animation must not run before then.
     */
    private lateinit var paymentLoading: AnimatedImageView
    private lateinit var paymentCheck: AnimatedImageView
    private lateinit var paymentRevealView: View
    private lateinit var paymentRevealAnchor: View
    private var editingPayment = false
    /**
     * Records which kind of method the last save-to-wallet sheet was for. onOptionSelected reads
     * it later to choose the payment type and request code, so it must be set before that sheet is
     * shown.
     */
    private var isBankPayment = true
    /**
     * Blocks the screen while a scheduled payment is being cancelled. Submitting uses
     * loadingDialog instead.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Non-cancelable full-panel dialog shown for the whole submit request, so the form can't be
     * used again until the response arrives. It is built on first use.
     */
    private val loadingDialog: Dialog by lazy {
        val dialog = Dialog(this, android.R.style.Theme_Panel)
        dialog.setCancelable(false)
        dialog
    }

    /**
     * Turns the picked day into midnight local time on that date and stores it as the payment
     * date.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = DateUtils.now()
        // Calendar.set(year, month, day). The picker passes a zero-based month, which Calendar
        // also expects, so no adjustment is needed.
        calendar[year, month] = dayOfMonth
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        viewModel?.setPaymentDate(calendar.time)
    }

    override fun createViewModel(): PaymentFormPresenter {
        // Editing mode depends only on whether the extra is present, not on its value. Code that
        // reads editingPayment relies on the viewModel having been created first.
        editingPayment = intent.hasExtra("argBillingHistoryItem")
        // The presenter gets its dependencies from ServiceLocator. Some use the application and
        // some use this activity as context.
        return PaymentFormPresenter(
                ServiceLocator.provideAuthenticator(application),
                ServiceLocator.provideStorage(application),
                ServiceLocator.providePushService(application),
                ServiceLocator.provideLocationService(this),
                ServiceLocator.provideSettingsStore(this))
    }

    /**
     * The three checks are independent, and each acts only on its own request code with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_SELECT_WALLET_ITEM && resultCode == Activity.RESULT_OK) {
            val payment = intent?.getParcelableExtra<CreditCard>("RESULT_WALLET_ITEM")
            viewModel?.selectPaymentMethod(payment)
        }
        // A result from adding a bank account or a card. Both request codes are handled the same
        // way, and position decides which analytics and toast are used.
        if ((requestCode == REQUEST_ADD_BANK || requestCode == REQUEST_ADD_CARD) && resultCode == Activity.RESULT_OK
                && intent != null && intent.hasExtra("new_wallet_item")) {
            val newItem: CreditCard? = intent.getParcelableExtra("new_wallet_item")
            // A temporary item, one not saved to the wallet, is not added to the list and gets no
            // toast, but the selectPaymentMethod call below still selects it. A null item is
            // passed there as well.
            if (newItem != null && !newItem.isTemporary) {
                if (newItem.position == 1) {
                    AnalyticsTracker.trackEvent("EcheckAddNewWallet", 6, if (newItem.isDefault) "enabled" else "disabled")
                    showToast(getString(R.string.wallet_bank_added_success_toast))
                } else {
                    AnalyticsTracker.trackEvent("CardAddNewWallet", 6, if (newItem.isDefault) "enabled" else "disabled")
                    showToast(getString(R.string.wallet_card_added_success_toast))
                }
                viewModel?.paymentMethods?.add(newItem)
            }
            viewModel?.selectPaymentMethod(newItem)
        }
        // The confirmation screen finished with OK. Auto-pay enrolment takes priority over edit
        // mode, so an edited payment that came back with autopay_enrolled = true returns
        // resultEnrollAutoPay.
        if (requestCode == REQUEST_SUBMIT && resultCode == Activity.RESULT_OK) {
            val result = if (intent?.getBooleanExtra("autopay_enrolled", false) == true) {
                PAYMENT_RESULT_ENROLL_AUTO_PAY
            } else if (editingPayment) {
                PAYMENT_RESULT_MODIFIED
            } else {
                PAYMENT_RESULT_MADE
            }
            finishWithResult(result)
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // would not pick it up.
        if (intent.getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar)
        }
        super.onCreate(bundle)
        val binding: PaymentFormBinding3 = DataBindingUtil.setContentView(this, R.layout.activity_payment_new)
        binding.setModel(viewModel)
        // Each view's click listener is the only way into its action. The handler names show which
        // sheet, dialog or screen each view opens.
        binding.editIconView.setOnClickListener { showEditAmountSheet() }
        binding.bankDetailText.setOnClickListener { showWalletSheet() }
        binding.amountErrorText.setOnClickListener { showSaveBankToWalletSheet() }
        binding.amountHintText.setOnClickListener { showSaveCardToWalletSheet() }
        binding.paymentDateText.setOnClickListener { showDatePicker() }
        binding.balanceText.setOnClickListener { clearPaymentForm() }
        binding.bankNameText.setOnClickListener { openPaymentTerms() }
        binding.submitButton.setOnClickListener { submitPayment() }
        binding.emailText.setOnClickListener { showDeleteConfirmation() }
        binding.phoneInput.addTextChangedListener(PhoneNumberTextWatcher())
        binding.amountInput.addTextChangedListener(CurrencyTextWatcher2(binding.amountInput))
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
        progressDialog = LoadingDialog(this)
        submitButton = binding.submitButton
        paymentLoading = binding.loadingView
        paymentCheck = binding.successView
        paymentRevealView = binding.bankContainer
        paymentRevealAnchor = binding.infoIconView
        setupToolbar()
        supportActionBar?.setHomeActionContentDescription("Close")
        // Registered only after submitButton is assigned, so the first validity change can reach
        // the button.
        walletListener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // 942 is the binding id of the form validity property
                if (propertyId == 942) {
                    val button = submitButton
                    if (button != null) {
                        button.isEnabled = viewModel!!.isFormValid
                    }
                }
            }
        }
        // The callback is removed in onDestroy, so the viewModel stops calling into this activity
        // once it is gone.
        viewModel?.addOnPropertyChangedCallback(walletListener)
        // In edit mode the form is filled from the bill now, and loadPaymentData fills it again
        // once the payment methods have loaded.
        if (editingPayment) {
            val bill = intent.getParcelableExtra<AccountActivity>("argBillingHistoryItem")
            viewModel?.initFromBill(bill)
        } else {
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.makePaymentStart)
        }
        loadPaymentData()
        // The title only depends on whether a bill was passed in, which createViewModel has
        // already recorded.
        title = if (editingPayment) getString(R.string.modify_payment_title) else getString(R.string.payment_review_title)
    }

    override fun onDestroy() {
        viewModel?.removeOnPropertyChangedCallback(walletListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.cancel)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ScreenTrackingKt.trackActivityScreen(this, ScreenName.PaymentView)
    }

    /**
     * Resets the loading flag and fetches payment methods, which the presenter skips when it
     * already has them. A failure shows an error dialog. A success in edit mode re-applies the
     * bill, so it can match against the loaded methods.
     */
    private fun loadPaymentData() {
        viewModel?.isLoading = false
        viewModel?.fetchPaymentMethodsIfEmpty { response ->
            if (!response.isSuccess) {
                AlertDialogFragment.newInstance(getString(R.string.error), ErrorMessages.resolveErrorMessage(this@NewPaymentActivity, response.error))
                        .show(supportFragmentManager, "error_dialog")
            } else if (editingPayment) {
                val bill = intent.getParcelableExtra<AccountActivity>("argBillingHistoryItem")
                viewModel?.initFromBill(bill)
            }
        }
    }

    /**
     * Opens the amount dialog with the account, the bank-or-card flag and the current amount. The
     * amount entered there is written back to the presenter through the callback.
     */
    private fun showEditAmountSheet() {
        val fragment = PaymentAmountDialog.newInstance(viewModel?.account, viewModel?.isBankSelected, viewModel?.initialAmount)
        fragment.callback = { amount: String ->
            viewModel?.setInitialAmount(amount)
        }
        fragment.show(supportFragmentManager, "edit_amount_sheet")
    }

    /**
     * Opens the picker on the current payment date, or on today if none is set. The presenter's
     * earliest date and date limit bound the choice.
     */
    private fun showDatePicker() {
        val calendar = DateUtils.now()
        calendar.time = viewModel?.paymentDate ?: Date()
        val dialog = DatePickerDialog.newInstance(dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE])
        val min = viewModel?.earliestDate
        // The bounds are put in the device's default time zone before they go to the picker.
        min?.timeZone = TimeZone.getDefault()
        val max = viewModel?.paymentDateLimit
        max?.timeZone = TimeZone.getDefault()
        dialog.setMinDate(min)
        dialog.setMaxDate(max)
        dialog.show(supportFragmentManager, "date_dialog")
    }

    /**
     * Only expands or collapses the form through the presenter, and clears nothing.
     */
    private fun clearPaymentForm() {
        viewModel?.toggleExpanded()
    }

    /**
     * Shows the spinner and the blocking dialog, logs analytics, then submits. The callback either
     * plays the success animation or restores the button and shows an error dialog. The blocking
     * dialog is dismissed in both cases.
     */
    private fun submitPayment() {
        setLoadingState(1)
        loadingDialog.show()

        // Read once before the request, so the submit, complete and error events all name the
        // method that was selected when the user tapped submit.
        val isBank = viewModel!!.isBankSelected
        val event = if (isBank) "EcheckOffer" else "CardOffer"
        AnalyticsTracker.trackScreen(event)
        val analyticsEvent = if (isBank) "EcheckSubmit" else "CardSubmit"
        AnalyticsTracker.trackEvent(analyticsEvent, 13, viewModel?.isScheduledPayment.toString())
        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.reviewPaymentSubmit)
        FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.submit)
        // Logs which extra contacts were given: both when email and phone are set, then email
        // only, text only, or none.
        if (!TextUtils.isEmpty(viewModel!!.email)) {
            if (!TextUtils.isEmpty(viewModel!!.phone)) {
                FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.both)
            } else {
                FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.email)
            }
        } else if (!TextUtils.isEmpty(viewModel!!.phone)) {
            FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.text)
        } else {
            FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.AlternateContactType.none)
        }

        viewModel?.submitChanges { response ->
            if (response.isSuccess) {
                val completeEvent = if (isBank) "EcheckComplete" else "CardComplete"
                val actionType = if (isBank) PaymentTracker.PaymentActionType.bank_complete else PaymentTracker.PaymentActionType.card_complete
                FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, actionType)
                // Runs once the check animation ends. It reveals the container in a circle, then
                // opens the confirmation screen with the response value.
                val callback: Animatable2Compat.AnimationCallback = object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        val location = IntArray(2)
                        paymentRevealAnchor.getLocationOnScreen(location)
                        // The centre is the anchor's horizontal middle and half its height above
                        // its top edge. For example, an anchor on screen at (100, 800) that is 40
                        // by 40 gives cx 120 and cy 780.
                        val cx = location[0] + paymentRevealAnchor.measuredWidth / 2
                        val cy = location[1] - paymentRevealAnchor.measuredHeight / 2
                        // The root view's height is used as the final radius, so the circle grows
                        // well past the visible area.
                        val radius = paymentRevealView.rootView.height.toFloat()
                        val animator = ViewAnimationUtils.createCircularReveal(paymentRevealView, cx, cy, 0f, radius)
                        paymentRevealView.visibility = View.VISIBLE
                        animator.duration = 500
                        animator.start()
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationCancel(animator: Animator) {
                            }

                            // Nothing opens if the response has no value, and the screen stays on
                            // the revealed container.
                            override fun onAnimationEnd(animator: Animator) {
                                val result = response.value
                                if (result != null) {
                                    openConfirmation(result)
                                }
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }

                            override fun onAnimationStart(animator: Animator) {
                            }
                        })
                    }
                }
                // Registered before setLoadingState(3) calls start(), so the end of the animation
                // is not missed.
                AnimatedVectorDrawableCompat.registerAnimationCallback(paymentCheck.drawable, callback)
                sendNewPaymentBroadcast()
                setLoadingState(3)
                FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.paymentNetworkComplete)
                AnalyticsTracker.trackEvent(completeEvent, 13, viewModel?.isScheduledPayment.toString())
            } else {
                // State 2 brings the submit button back so the user can try again.
                setLoadingState(2)
                val errorMessage: String
                if (ErrorMessages.isKnownPaymentError(response.error)) {
                    errorMessage = response.error?.description ?: ""
                } else {
                    errorMessage = response.error?.description ?: ""
                }
                val errorEvent = if (isBank) "EcheckError" else "CardError"
                AnalyticsTracker.trackWithDimensions(errorEvent, HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(5, errorMessage)
                        .setCustomDimension(13, viewModel?.isScheduledPayment.toString()))
                // Known payment errors get a dialog built from the error and the draft payment.
                // Any other error gets a generic title and message.
                if (ErrorMessages.isKnownPaymentError(response.error)) {
                    val args = ErrorMessages.buildPaymentDialogBundle(this, response.error, viewModel!!.draft)
                    if ("tokenizedProfile.notProcessed" == response.error!!.description) {
                        // dialog id for an unprocessed tokenized profile
                        args.putInt("id", 837)
                    }
                    AlertDialogFragment.newInstanceFromBundle(args)
                            .show(supportFragmentManager, "error_dialog")
                } else {
                    val title = getString(R.string.PAYMENTUS_GENERIC_TITLE)
                    val message = getString(R.string.PAYMENTUS_GENERIC_MESSAGE)
                    AlertDialogFragment.newInstance(title, message).show(supportFragmentManager, "error_dialog")
                }
            }
            loadingDialog.dismiss()
        }
    }

    /**
     * 1 means loading, 2 failed and 3 succeeded, and any other value changes nothing. Each state
     * announces itself for accessibility. INVISIBLE keeps the submit button's space in the layout,
     * while the other two views use GONE.
     */
    private fun setLoadingState(state: Int) {
        when (state) {
            1 -> { //Loading
                AccessibilityAnnouncer.announceEvent(applicationContext, NewPaymentActivity::class.java, getString(R.string.content_loading))
                submitButton?.visibility = View.INVISIBLE
                paymentLoading.visibility = View.VISIBLE
                paymentCheck.visibility = View.GONE
            }
            2 -> { //Failed
                AccessibilityAnnouncer.announceEvent(applicationContext, NewPaymentActivity::class.java, getString(R.string.payment_confirmation_failed_description))
                submitButton?.visibility = View.VISIBLE
                paymentLoading.visibility = View.GONE
                paymentCheck.visibility = View.GONE
            }
            3 -> { //Success
                AccessibilityAnnouncer.announceEvent(applicationContext, NewPaymentActivity::class.java, getString(R.string.payment_confirmation_success_description))
                submitButton?.visibility = View.INVISIBLE
                paymentLoading.visibility = View.GONE
                paymentCheck.visibility = View.VISIBLE
                paymentCheck.start()
            }
        }
    }

    /**
     * On success it sends both broadcasts and finishes with resultPaymentCanceled. On failure it
     * shows the resolved error and stays open. The progress dialog is dismissed either way.
     */
    private fun cancelPayment() {
        progressDialog?.show()
        viewModel?.cancelScheduledPayment { response ->
            if (response.isSuccess) {
                sendPaymentUpdatedBroadcast()
                sendNewPaymentBroadcast()
                finishWithResult(PAYMENT_RESULT_CANCELED)
            } else {
                // show an error dialog.
                AlertDialogFragment.newInstance(getString(R.string.error), ErrorMessages.resolveErrorMessage(this@NewPaymentActivity, response.error))
                        .show(supportFragmentManager, "error_dialog")
            }
            progressDialog?.dismiss()
        }
    }

    // region: Wallet Sheet Dialog Fragment Callback

    override fun onCancelled() {
    }

    /**
     * Button 0 selects the tapped method, and a null payment is ignored. Buttons 1 and 2 open the
     * save sheet for a bank account or a card. Other ids do nothing.
     */
    override fun onItemSelected(buttonId: Int, payment: CreditCard?) {
        when (buttonId) {
            0 -> {
                if (payment != null) {
                    viewModel?.selectPaymentMethod(payment)
                }
            }
            1 -> showSaveToWalletSheet(true)
            2 -> showSaveToWalletSheet(false)
        }
    }

    // endregion

    private fun showSaveBankToWalletSheet() = showSaveToWalletSheet(true)

    private fun showSaveCardToWalletSheet() = showSaveToWalletSheet(false)

    /**
     * Shows a two-option sheet titled for a bank account or a card. Either choice comes back
     * through onOptionSelected.
     */
    private fun showSaveToWalletSheet(bankPayment: Boolean) {
        isBankPayment = bankPayment
        val items = ArrayList<OptionsSheetDialogFragment.OptionSheetItem>().apply {
            val saveToWallet = getString(R.string.add_sheet_save_to_wallet)
            add(OptionsSheetDialogFragment.OptionSheetItem(ID_SAVE_TO_WALLET, saveToWallet))
            val noSave = getString(R.string.add_sheet_do_not_save_to_wallet)
            add(OptionsSheetDialogFragment.OptionSheetItem(ID_NO_SAVE_TO_WALLET, noSave))
        }
        val args = Bundle().apply {
            putString("KEY_TITLE", getString(if (isBankPayment) R.string.add_sheet_title_bank else R.string.add_sheet_title_card))
            putParcelableArrayList("KEY_LIST", items)
        }

        OptionsSheetDialogFragment.newInstance(args)
                .show(supportFragmentManager, "save_wallet_sheet")

        AnalyticsTracker.trackScreen(if (isBankPayment) "AddBankNewWallet" else "AddCardNewWallet")
    }

    // region: Options Sheet Dialog Fragment Callback

    override fun onOptionSelected(id: Int) {
        // Both sheet options open the same add-method screen. Only the save_to_wallet flag differs
        // between them.
        val webview = Intent(this@NewPaymentActivity, IFrameActivity::class.java)
        webview.putExtra("customer_id", viewModel?.accountNumber)
        val saveToWallet = id == ID_SAVE_TO_WALLET
        webview.putExtra("save_to_wallet", saveToWallet)
        // This is false when the viewModel or its list is null, because null never equals 0.
        val emptyWallet = viewModel?.paymentMethods?.size == 0
        webview.putExtra("empty_wallet", emptyWallet)
        webview.putExtra("com.draratix.mobile.activity.STORM_THEME", intent.getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false))
        // The request code follows the stored bank flag, and onActivityResult handles both codes
        // in the same block.
        val code: Int
        if (isBankPayment) {
            webview.putExtra("payment_type", PaymentType.TYPE_BANK.code)
            code = REQUEST_ADD_BANK
        } else {
            webview.putExtra("payment_type", PaymentType.TYPE_CARD.code)
            code = REQUEST_ADD_CARD
        }
        startActivityForResult(webview, code)
    }

    // endregion

    private fun openPaymentTerms() {
        val intent = Intent(this@NewPaymentActivity, WebviewActivity::class.java)
        intent.putExtra("activity_title", getString(R.string.payment_terms_title))
        intent.putExtra("webview_url", getString(R.string.payment_terms_url))
        startActivity(intent)
        FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.view_terms)
    }

    /**
     * The confirmation text is stored on the draft before the draft goes into the intent, so the
     * confirmation screen gets it. The OK result comes back to onActivityResult as REQUEST_SUBMIT
     * and closes this screen.
     */
    private fun openConfirmation(paymentResult: String) {
        viewModel?.draft?.setDescription(paymentResult)
        val confirm = Intent(this, PaymentConfirmationActivity::class.java)
        confirm.putExtra("com.draratix.mobile.activity.STORM_THEME", intent.getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false))
        confirm.putExtra("is_storm_mode", intent.getBooleanExtra("is_storm_mode", false))
        confirm.putExtra("editing_payment", editingPayment)
        confirm.putExtra("payment_details", viewModel?.draft)
        confirm.putExtra("customer_details", viewModel?.account)
        confirm.putExtra("secondaryEmail", viewModel?.email)
        confirm.putExtra("secondaryNumber", viewModel?.phone)
        val options = ActivityOptionsCompat.makeCustomAnimation(
                this, android.R.anim.fade_in, android.R.anim.fade_out)
        startActivityForResult(confirm, REQUEST_SUBMIT, options.toBundle())
    }

    /**
     * Returns RESULT_OK to the caller with one of the PAYMENT_RESULT strings under paymentResult.
     */
    private fun finishWithResult(paymentResult: String) {
        val intent = Intent().putExtra("paymentResult", paymentResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only "yes" cancels the payment. The dialog can't be dismissed by tapping outside it or
     * pressing back, so the user has to choose.
     */
    fun showDeleteConfirmation() {
        val dialog = AlertDialog.Builder(this@NewPaymentActivity)
        dialog.setTitle(getString(R.string.payment_delete_alert_title))
        dialog.setMessage(getString(R.string.payment_delete_alert_message))
        dialog.setPositiveButton(getString(R.string.generic_yes)) { _, _ ->
            cancelPayment()
        }
        dialog.setNegativeButton(getString(R.string.generic_no), null)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The presenter's methods are copied into an ArrayList for the bundle, and a null list becomes
     * an empty one. KEY_FLAGS is set to 1 only when payments are enabled, and is left out
     * otherwise.
     */
    private fun showWalletSheet() {
        val args = Bundle()
        val list = viewModel?.paymentMethods?.toList() ?: emptyList()
        args.putParcelableArrayList("KEY_LIST", ArrayList(list))
        args.putParcelable("KEY_SELECTED_ITEM", viewModel?.selectedPaymentMethod)
        if (viewModel!!.isPaymentsEnabled) {
            args.putByte("KEY_FLAGS", 1.toByte())
        }
        val fragment = WalletSheetDialogFragment.newInstance(args)
        fragment.show(supportFragmentManager, "wallet_sheet")
        FirebaseAnalyticsLogger.logEventWithParams(PaymentTracker.INSTANCE, PaymentTracker.PaymentActionType.switch_payment_method)
    }

    /**
     * Local broadcast with the action payment-updated, sent only when a scheduled payment is
     * cancelled.
     */
    private fun sendPaymentUpdatedBroadcast() {
        val broadcaster = LocalBroadcastManager.getInstance(this)
        val updatePayment = Intent("payment-updated")
        broadcaster.sendBroadcast(updatePayment)
    }

    /**
     * Local broadcast with the action new-payment-updated, sent after a successful submit and
     * after a successful cancel.
     */
    private fun sendNewPaymentBroadcast() {
        val broadcaster = LocalBroadcastManager.getInstance(DraratixMobileApplication.instance)
        val updatePayment = Intent("new-payment-updated")
        broadcaster.sendBroadcast(updatePayment)
    }

    companion object {
        /**
         * The request codes and the sheet option ids share one numeric range and are all
         * different. The PAYMENT_RESULT strings are the values that finishWithResult returns to
         * the caller.
         */
        private const val REQUEST_SELECT_WALLET_ITEM = 812
        private const val REQUEST_ADD_BANK = 815
        private const val REQUEST_ADD_CARD = 816
        private const val ID_SAVE_TO_WALLET = 817
        private const val ID_NO_SAVE_TO_WALLET = 818
        private const val REQUEST_SUBMIT = 814
        private const val PAYMENT_RESULT_ENROLL_AUTO_PAY = "resultEnrollAutoPay"
        private const val PAYMENT_RESULT_MODIFIED = "resultPaymentModified"
        private const val PAYMENT_RESULT_MADE = "resultPaymentMade"
        private const val PAYMENT_RESULT_CANCELED = "resultPaymentCanceled"
    }
}
