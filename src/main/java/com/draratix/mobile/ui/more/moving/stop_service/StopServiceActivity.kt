/*
 * Runs the stop-service flow inside a navigation host and reconfigures the shared toolbar, header
 * image and sticky footer button each time the destination changes. On each change it also rebinds
 * stickyCtaClickListener, so a footer tap runs the action of whichever screen is showing, often by
 * calling into that screen's fragment. Toolbar navigation taps and the system back press both go
 * through handleBackPress, which finishes the activity, asks before exiting, submits the address
 * screen or pops one entry. The StopMoveState view model is scoped to this activity, so fragments
 * that use activityViewModels, like SummaryFragment, read and write the same flow state.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import accountpicker.BaseActivity
import accountpicker.BaseActivity.ButtonStyle
import accountpicker.BaseViewModel2
import analytics.AuthStopEvent
import analytics.FirebaseAnalyticsLogger.logEventWithParams
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.CollapsingToolbarBinding3
import app.model.Address2
import app.model.schedule.StopMoveState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ifactorconsulting.acelectric.R

class StopServiceActivity : BaseActivity<BaseViewModel2>() {

    /**
     * This is a separate instance from the BaseViewModel2 returned by createViewModel; it holds
     * the flow state that the branches below and handleBackPress read and change.
     */
    private val viewModel: StopMoveState by viewModels<StopMoveState>()
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    private lateinit var navHostFragment: NavHostFragment

    /**
     * This starts as a no-op, so footer taps do nothing until the first destination callback binds
     * a real action.
     */
    var stickyCtaClickListener: (View) -> Unit = {}

    override fun onStickyCTAClick(view: View) = stickyCtaClickListener(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<CollapsingToolbarBinding3>(this, R.layout.activity_stop_service)

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // An empty top-level set means no destination counts as top-level; the icon itself is then
        // replaced per destination in the listener below.
        NavigationUI.setupWithNavController(
            binding.collapsingToolbar,
            binding.toolbar,
            navController,
            AppBarConfiguration.Builder(emptySet<Int>())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        )

        // This fires for the start destination and again after every navigate or popBackStack, so
        // each branch must set the icon, footer and CTA again.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            when (destination.id) {

                R.id.summaryFragment -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                    binding.headerImage.visibility = View.VISIBLE
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_begin))

                    stickyCtaClickListener = {
                        val summaryFragment = navHostFragment.childFragmentManager.primaryNavigationFragment as? SummaryFragment
                        summaryFragment?.submitSummary()
                    }
                }

                R.id.dateSelectionFragment -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                    binding.headerImage.visibility = View.VISIBLE
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))

                    // getCurrentStep falls back to 0 when the primary fragment is not a
                    // DateSelectionFragment; for example, 1 goes to the address screen and 0 or 2
                    // go straight to review.
                    stickyCtaClickListener = {
                        val dateFragment = navHostFragment.childFragmentManager.primaryNavigationFragment as? DateSelectionFragment
                        val days = dateFragment?.getCurrentStep() ?: 0

                        viewModel.customerDetails = Address2()

                        if(days == 1) navController.navigate(R.id.action_date_to_address)
                        else navController.navigate(R.id.action_date_to_review)
                    }
                }

                R.id.addressFragment -> {
                    // A missing isEdit argument reads as false and takes the plain continue path.
                    if (arguments?.getBoolean("isEdit", false) == true) {
                        binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                        binding.headerImage.visibility = View.VISIBLE
                        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.moving_stop_save_address))
                        // Marking the billing address selected makes handleBackPress submit the
                        // address instead of showing the exit prompt when this screen is at the
                        // bottom of the stack.
                        stickyCtaClickListener = {
                            viewModel.isBillingAddressSelected = true
                            navController.navigate(R.id.action_save_address)
                        }
                    } else {
                        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                        binding.headerImage.visibility = View.VISIBLE
                        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                        stickyCtaClickListener = {
                            navController.navigate(R.id.action_address_to_review)
                        }
                    }
                }

                R.id.reviewFragment -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_back)
                    binding.headerImage.visibility = View.VISIBLE
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_submit))

                    stickyCtaClickListener = {
                        val review = navHostFragment.childFragmentManager.primaryNavigationFragment as? ReviewFragment
                        review?.submitReview()
                    }
                }
                // The complete screen hides the header with INVISIBLE and removes the footer; the
                // no-op CTA stops a stale action from an earlier screen from running.
                R.id.completeFragment -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                    binding.headerImage.visibility = View.INVISIBLE
                    setFooterStyle(ButtonStyle.NONE)

                    stickyCtaClickListener = {}
                }
                // The header visibility is left as the previous destination set it.
                R.id.errorFragment -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                    setFooterStyle(ButtonStyle.NONE)

                    stickyCtaClickListener = {}
                }
            }
        }

        // This is set after setupWithNavController, so it replaces the click listener NavigationUI
        // installed and the toolbar button uses the same logic as system back.
        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    private fun handleBackPress() {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // With no earlier entry, popping would leave the flow empty, so this branch either
        // finishes or asks first.
        if (navController.previousBackStackEntry == null) { // Only when no other back stack
            if (viewModel.hasPendingChanges()) {
                // On the address screen with a billing address chosen, the address is submitted
                // and no dialog is shown.
                if (navController.currentDestination?.id == R.id.addressFragment && viewModel.isBillingAddressSelected) {
                    val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (frag != null && frag is AddressFragment) {
                        frag.submitAddress()
                    }
                    return
                }
                //User touched something, prompt to exit flow.
                MaterialAlertDialogBuilder(this).apply {
                    setTitle(R.string.moving_exit_title)
                    setMessage(R.string.moving_exit_body)
                    setPositiveButton(R.string.generic_exit) { _, _ ->
                        logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.exit)
                        finish()
                    }
                    // Cancel only dismisses the dialog and the user stays in the flow.
                    setNegativeButton(R.string.generic_cancel) { _, _ -> }
                }.show()

                return
            } else {
                finish()
            }
        } else if (navController.currentDestination?.id == R.id.completeFragment) {
            finish()
        } else if (navController.currentDestination?.id == R.id.errorFragment) {
            finish()
        } else {
            val frag = navHostFragment.childFragmentManager.primaryNavigationFragment
            if (frag != null && frag is AddressFragment) {
                // The address screen gets submit() before it is popped, so its input is handled
                // before the previous screen returns.
                frag.submit()
            }
            navController.popBackStack()
        }
    }

    /**
     * SummaryFragment calls this when requestStopService fails; the dialog cannot be cancelled, so
     * its only button finishes hostActivity.
     */
    fun showApiError() {
        logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopError.api_error)

        val builder = AlertDialog.Builder(hostActivity)
        builder.setTitle(getString(R.string.moving_api_failure_title))
        builder.setMessage(getString(R.string.moving_api_failure_message))
        builder.setPositiveButton(getString(R.string.generic_exit).lowercase()) { dialog, which ->
            hostActivity?.finish()
        }
        builder.setCancelable(false)
        builder.show()
    }
}
