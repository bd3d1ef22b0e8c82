/*
 * Hosts the multi-step move-service flow in a navigation graph. It drives one shared footer button
 * and the toolbar back or close icon from whichever destination is current. Each destination
 * change sets a footer style and stores a click handler in stickyCtaListener, which
 * onStickyCTAClick invokes. The system back button and toolbar navigation clicks both run
 * handleBackNavigation, which asks the visible fragment to save, pops, shows an exit dialog or
 * finishes. Launch extras fill the shared MoveServiceViewModel, and its isSeamless flag picks the
 * analytics variant and whether an OK result is returned on exit.
 */
package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseActivity
import accountpicker.BaseActivity.ButtonStyle
import accountpicker.BaseViewModel2
import analytics.AuthMoveEvent
import analytics.AuthMoveEvent.AuthMoveAction
import analytics.AuthMoveEvent.AuthMoveError
import analytics.FirebaseAnalyticsLogger
import analytics.UnauthMoveScreen
import analytics.UnauthMoveScreen.UnauthMoveAction
import analytics.UnauthMoveScreen.UnauthMoveError
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ifactorconsulting.acelectric.R
import app.binding.CollapsingToolbarBinding
import app.model.Address2
import app.moving.MoveServiceViewModel

class MoveServiceActivity : BaseActivity<BaseViewModel2>() {
    /**
     * Scoped to this activity by viewModels(). The flow flags isSeamless, isStopOpen, isMailSame
     * and isBillingSame are read from it at the moment each handler runs, not when the handler is
     * built.
     */
    private val viewModel: MoveServiceViewModel by viewModels()

    /**
     * Starts as a no-op and is replaced on most destination changes, so a footer click before the
     * first change does nothing.
     */
    var stickyCtaListener: (View) -> Unit = DefaultClickNoOp

    /**
     * Set from the moveNewAddressFragment arguments. While it is false, leaving that screen
     * through the invalid-step path also calls resetAddress.
     */
    private var isEdit = false

    /**
     * Both are assigned in onCreate, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var navHostFragment: NavHostFragment

    override fun createViewModel() = BaseViewModel2()

    private fun navigateBack() {
        navController.navigateUp()
    }

    /**
     * Chooses a back action from viewModel.isStepValid for the current destination and from which
     * destination is on top. Branches are tested in order and the first match wins, so reordering
     * them changes which screens finish, pop or prompt.
     */
    private fun handleBackNavigation() {
        // Invalid step: the error and complete screens finish. The summary screen finishes. The
        // stop-date screen goes to the summary in seamless mode and finishes otherwise. A screen
        // with nothing beneath it on the back stack also finishes.
        if (!viewModel.isStepValid(navController.currentDestination?.id)) {
            if (navController.currentDestination?.id == R.id.moveServiceErrorFragment) {
                if (viewModel.isSeamless) {
                    // In seamless mode the caller gets RESULT_OK with the processed flag set;
                    // otherwise no result is set here before finishing.
                    val returnIntent = Intent()
                    returnIntent.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                finish()
                return
            } else if (navController.currentDestination?.id == R.id.moveSummaryFragment) {
                finish()
                return
            } else if (navController.currentDestination?.id == R.id.moveServiceCompleteFragment) {
                if (viewModel.isSeamless) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                finish()
                return
            } else if (navController.currentDestination?.id == R.id.moveStopDateFragment) {
                if (viewModel.isSeamless) {
                    navController.navigate(R.id.moveSummaryFragment)
                } else {
                    finish()
                }
                return
            } else if (navController.previousBackStackEntry == null) {
                finish()
                return
            } else if (navController.currentDestination?.id == R.id.mailAddressFragment && viewModel.isBillingSame) {
                val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                if (frag is MoveMailAddressFragment) {
                    frag.saveAndNavigateBack()
                }
                return
            } else {
                // Before popping, the visible fragment is told to submit or reset. ID verification
                // submits only when isStopOpen and always resets. The new-address screen submits
                // when isMailSame and resets unless it was opened as an edit.
                var frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                if (frag != null) {
                    if (frag is MoveIdVerificationFragment) {
                        if (viewModel.isStopOpen) {
                            frag.submitForm()
                        }
                        frag.resetForm()
                    }
                    if (frag is StartServiceFragment) {
                        frag.submitStart()
                    }
                    if (frag is NewAddressFragment) {
                        if (viewModel.isMailSame) {
                            frag.submitAddress()
                        }
                        if (isEdit == false) {
                            frag.resetAddress()
                        }
                    }
                }
                // The pop is posted 100 ms later on the main looper, so it runs after this method
                // and the fragment calls above have returned.
                Handler(Looper.getMainLooper()).postDelayed({
                    navigateBack()
                }, 100)
                return
            }
        } else {
            // Valid step: on these two screens, when their flag is set, the fragment submits and
            // no pop or dialog happens here.
            if (navController.currentDestination?.id == R.id.moveNewAddressFragment && viewModel.isMailSame) {
                var frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                if (frag is NewAddressFragment) {
                    frag.submitAddress()
                }
                return
            } else if (navController.currentDestination?.id == R.id.moveIdentityVerificationFragment && viewModel.isStopOpen) {
                var frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                if (frag is MoveIdVerificationFragment) {
                    frag.submitForm()
                }
                return
            } else if ((navController.currentDestination?.id == R.id.mailAddressFragment && viewModel.isBillingSame).not()) {
                if (viewModel.isSeamless) {
                    // Logs the exit analytics event, using the unauthenticated variant when
                    // isSeamless and the authenticated one otherwise.
                    FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveAction.exit)
                } else {
                    FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveAction.exit)
                }
                // Exit finishes through onExitConfirmed; cancel closes the dialog and leaves the
                // current step on screen.
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.moving_exit_title)
                    .setMessage(R.string.moving_exit_body)
                    .setPositiveButton(R.string.generic_exit, ::onExitConfirmed)
                    .setNegativeButton(R.string.generic_cancel, ::onExitCancelled)
                    .show()
                return
            } else if (navController.currentDestination?.id == R.id.mailAddressFragment && viewModel.isBillingSame) {
                val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                if (frag is MoveMailAddressFragment) {
                    frag.saveAndNavigateBack()
                }
                return
            }
        }
    }

    /**
     * Uses the same result handling as the error and complete screens: OK plus the processed flag
     * only in seamless mode, then finish.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        if (viewModel.isSeamless) {
            val returnIntent = Intent()
            returnIntent.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        finish()
    }

    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        // Do nothing, return to Moving
    }

    /**
     * isSeamless comes from the IS_AUTH extra and is false when that extra is absent. The three
     * string extras become null when absent.
     */
    private fun loadIntentExtras() {
        with(viewModel) {
            isSeamless = intent.getBooleanExtra("com.draratix.mobile.activity.IS_AUTH", false)
            accountNumber = intent.getStringExtra("com.draratix.mobile.activity.ACCOUNT")
            phoneNumber = intent.getStringExtra("com.draratix.mobile.activity.PHONE")
            ssnNumber = intent.getStringExtra("com.draratix.mobile.activity.SSN")
        }
    }

    /**
     * Sets the toolbar icon and footer for each destination and chooses the footer click handler.
     * Branches that return early keep the previous stickyCtaListener. Every other branch must
     * assign onCtaClick, which Kotlin enforces as definite assignment before it is used.
     */
    private fun onDestinationChanged(
        binding: CollapsingToolbarBinding,
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val onCtaClick: (View) -> Unit

        when (destination.id) {
            R.id.moveStartServiceFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                onCtaClick = { controller.navigate(R.id.action_identity_screen) }
            }

            R.id.moveStopDateFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                // Clears the start address with an empty Address2, then builds the stop address
                // from the selected item and stores it before navigating to address
                // auto-population.
                onCtaClick = {
                    with(viewModel) {
                        setStartAddress(Address2())

                        // Stays null when no item is selected or the item has no detail address,
                        // and setStopAddress then receives null.
                        var address: Address2? = null
                        findSelectedItem()?.let {
                            // The street is the first note, or an empty string when there are no
                            // notes.
                            val street = it.detail?.notes?.firstOrNull() ?: ""
                            it.detail?.address?.let {
                                address = Address2()
                                address?.street = street
                                // The enrollment's address keeps the zip code in line1 and the state in postalCode.
                                address?.zipCode = it.line1 ?: ""
                                address?.city = it.city ?: ""
                                // postalCode must match a UsState constant name exactly. Example:
                                // a null postalCode becomes an empty string, valueOf throws
                                // IllegalArgumentException, the catch yields null and the elvis
                                // picks UsState.MD. An unmatched value takes the same path.
                                address?.state =
                                    try {
                                        Address2.UsState.valueOf(it.postalCode ?: "")
                                    } catch (e: IllegalArgumentException) {
                                        null
                                    } ?: Address2.UsState.MD
                            }
                        }

                        setStopAddress(address)
                        controller.navigate(R.id.action_stop_date_to_address_auto_pop)
                    }
                }
            }

            // The error and complete screens use a close icon and footer style NONE, and their
            // handler is a no-op.
            R.id.moveServiceErrorFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                setFooterStyle(ButtonStyle.NONE)
                onCtaClick = ErrorClickNoOp
            }

            R.id.moveServiceCompleteFragment -> {
                // INVISIBLE hides the header image but keeps its layout space.
                binding.headerImage.visibility = View.INVISIBLE
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                setFooterStyle(ButtonStyle.NONE)
                onCtaClick = CompleteClickNoOp
            }

            R.id.moveSummaryFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_begin))
                // The summary, agreement and review-submit screens hand the click to the visible
                // fragment. The type check makes it do nothing if a different fragment is primary.
                onCtaClick = {
                    val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (frag is MoveSummaryFragment) {
                        frag.submit()
                    }
                }
            }

            R.id.moveNewAddressFragment -> {
                // isEdit needs an explicit true. A null bundle gives isEdit false but still the
                // edit footer below. A bundle without the key reads false through
                // Bundle.getBoolean and shows Continue. An explicit true gives both isEdit and the
                // edit footer.
                isEdit = arguments?.getBoolean("isEdit") == true
                // Without arguments the screen is treated as an edit
                if (arguments?.getBoolean("isEdit") != false) {
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.moving_stop_save_address))
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                    onCtaClick = { controller.navigate(R.id.action_address_edit_to_review) }
                } else {
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                    onCtaClick = { controller.navigate(R.id.action_moveNewAddressFragment) }
                }
            }

            // Uses the same rule as the address screen: a bundle missing editIdentity reads false
            // and shows Continue, while a null bundle shows Save with the close icon.
            R.id.moveIdentityVerificationFragment -> {
                // Without arguments the screen is treated as an edit
                if (arguments?.getBoolean("editIdentity") != false) {
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_save))
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                    onCtaClick = { controller.navigate(R.id.action_identity_submit) }
                } else {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                    onCtaClick = { controller.navigate(R.id.action_identity_to_review) }
                }
            }

            R.id.moveAgreementTerminateFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_submit))
                onCtaClick = {
                    val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (frag is MoveAgreementTerminateFragment) {
                        frag.submitTermination()
                    }
                }
            }

            R.id.moveAgreementUpdateFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                onCtaClick = {
                    val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (frag is MoveAgreementUpdateFragment) {
                        frag.submitUpdate()
                    }
                }
            }

            R.id.moveReviewFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue_review))
                onCtaClick = { controller.navigate(R.id.action_review_to_submit) }
            }

            R.id.moveReviewSubmitFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_submit))
                onCtaClick = {
                    val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (frag is MoveReviewSubmitFragment) {
                        frag.submit()
                    }
                }
            }

            R.id.addressAutoPopFragment, R.id.addressAptNoFragment -> {
                // The address lookup screens hide the footer, so whatever handler the previous
                // screen stored is still in stickyCtaListener.
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                setFooterStyle(ButtonStyle.NONE)
                // The current CTA listener is left unchanged here
                return
            }

            R.id.mailAddressFragment -> {
                binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.moving_stop_save_address))
                // Pops directly, without the saveAndNavigateBack path that back navigation uses on
                // this screen when isBillingSame.
                onCtaClick = { navController.navigateUp() }
            }

            else -> return
        }

        // Only branches that assigned onCtaClick reach here.
        stickyCtaListener = onCtaClick
    }

    /**
     * A toolbar navigation click gets the same handling as the system back button.
     */
    private fun onNavigationClick(view: View): Unit = handleBackNavigation()

    private fun onErrorDialogExit(dialog: DialogInterface, which: Int) {
        if (viewModel.isSeamless) {
            val returnIntent = Intent()
            returnIntent.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        finish()
    }

    /**
     * Logs an api_error event for the current mode, then shows a dialog that can't be cancelled
     * and whose only button exits through onErrorDialogExit, so the user can't dismiss it and stay
     * in the flow.
     */
    fun showApiFailureDialog() {
        if (viewModel.isSeamless) {
            FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveError.api_error)
        } else {
            FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveError.api_error)
        }
        AlertDialog.Builder(getHostActivity()).apply {
            setTitle(getString(R.string.moving_api_failure_title))
            setMessage(getString(R.string.moving_api_failure_message))
            setPositiveButton(
                getString(R.string.generic_exit).lowercase(),
                ::onErrorDialogExit
            )
            setCancelable(false)
        }.show()
    }

    /**
     * Replaces the default back behavior without calling super. The activity therefore closes only
     * through the finish calls that handleBackNavigation and its dialogs reach.
     */
    override fun onBackPressed() = handleBackNavigation()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding: CollapsingToolbarBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_move_service)

        // The cast throws if the container holds a fragment of another type.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_move_fragment_container) as NavHostFragment
        navController = navHostFragment.navController

        // An empty top-level set means no destination counts as top-level, so Up is shown
        // everywhere, and the fallback listener returns false. This is registered before the
        // listener below, so the icons set in onDestinationChanged are applied after NavigationUI
        // updates the toolbar.
        NavigationUI.setupWithNavController(
            binding.collapsingToolbar,
            binding.toolbar,
            navController,
            AppBarConfiguration.Builder(emptySet())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        )

        // NavController calls a newly added listener at once if a destination is already current,
        // so the first screen's footer is set here, before loadIntentExtras runs. The CTA lambdas
        // read the view model only when clicked.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(binding, controller, destination, arguments)
        }

        // Called after setupWithNavController, so it replaces the click listener that NavigationUI
        // put on the toolbar. Up then goes through handleBackNavigation instead of navigateUp.
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        loadIntentExtras()
    }

    /**
     * Overrides BaseActivity's footer click hook and always forwards to the handler stored by the
     * last destination change that set one.
     */
    override fun onStickyCTAClick(view: View): Unit = stickyCtaListener(view)

}
