/*
 * Hosts the unauthenticated move navigation graph and owns the one footer button its fragments
 * share. On each destination change it restyles the toolbar and footer. It then swaps
 * stickyCtaClickListener to a lambda that calls into the current primary navigation fragment:
 * loadAccounts on the identity screen, submitLookup on the address screen. The AccountLookupState
 * created with viewModels is the instance the fragments get through activityViewModels. Both the
 * toolbar arrow and system back navigate up in the graph and finish the activity once nothing is
 * left to go back to.
 */
package com.draratix.mobile.ui.unauthenticated.moving.move_service

import analytics.AuthStopEvent
import analytics.FirebaseAnalyticsLogger
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import accountpicker.BaseActivity
import accountpicker.BaseViewModel
import com.ifactorconsulting.acelectric.R
import app.binding.CollapsingToolbarBinding5
import app.ui.unauth.AccountLookupState

class UnauthMoveServiceActivity : BaseActivity<BaseViewModel>() {
    private val viewModel by viewModels<AccountLookupState>()
    lateinit var navController: NavController
    /**
     * Starts as a no-op, so footer taps do nothing until a handled destination has been shown.
     */
    var stickyCtaClickListener: (View) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<CollapsingToolbarBinding5>(this,
            R.layout.activity_unauth_move_service)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_unauth) as NavHostFragment
        val navController = navHostFragment.navController
        this.navController = navController

        val collapsingToolbar = binding.collapsingToolbar
        val toolbar = binding.toolbar
        // An empty top-level set means no destination is treated as top-level, so the toolbar
        // shows an up arrow on every screen, including the start destination.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>()).build()
        NavigationUI.setupWithNavController(collapsingToolbar, toolbar, this.navController, appBarConfiguration)

        val activity = this
        this.navController.addOnDestinationChangedListener { _, destination, _ ->
            val clickListener: (View) -> Unit
            // Other destinations return early, leaving the toolbar, the footer and the previous
            // listener unchanged.
            when (destination.id) {
                R.id.unauthMoveIdentityFragment -> {
                    toolbar.setNavigationIcon(R.drawable.ic_action_back)
                    binding.headerImage.visibility = View.VISIBLE
                    setFooterStyleWithText(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.generic_continue))
                    // The fragment is looked up when the button is tapped, and the tap is ignored
                    // unless it is the expected type.
                    clickListener = {
                        val currentFragment = navHostFragment
                            .childFragmentManager
                            .primaryNavigationFragment
                        if (currentFragment != null && currentFragment is MoveUnauthenticatedIdentityVerifyFragment) {
                            currentFragment.loadAccounts()
                        }
                    }
                }

                R.id.unauthMoveAddressFragment -> {
                    toolbar.setNavigationIcon(R.drawable.ic_action_back)
                    binding.headerImage.visibility = View.VISIBLE
                    setFooterStyleWithText(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.generic_select_account))
                    clickListener = {
                        val currentFragment = navHostFragment
                            .childFragmentManager
                            .primaryNavigationFragment
                        if (currentFragment != null && currentFragment is AccountSelectionFragment) {
                            currentFragment.submitLookup()
                        }
                    }
                }

                else -> return@addOnDestinationChangedListener
            }
            activity.stickyCtaClickListener = clickListener
        }
        // Replaces the up handling that NavigationUI installed, so the arrow falls through to
        // finish at the start destination.
        binding.toolbar.setNavigationOnClickListener {
            activity.navigateBackOrFinish()
        }
    }

    private fun navigateBackOrFinish() {
        // Finish when navigating up is not possible from the current destination.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_unauth) as NavHostFragment
        // navigateUp returns false when there is nothing to go up to, for example on the graph's
        // start destination, and the activity then finishes.
        if (!navHostFragment.navController.navigateUp()) {
            finish()
        }
    }

    override fun onStickyCTAClick(view: View) {
        // Forwards footer taps to whichever lambda the last handled destination installed.
        stickyCtaClickListener.invoke(view)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Routes system back through the same up-or-finish logic as the toolbar arrow.
     */
    override fun onBackPressed() {
        navigateBackOrFinish()
    }

    /**
     * Logs the same api_error event as the fragment's error dialog. The dialog cannot be dismissed
     * by back or an outside tap, and Close only dismisses it, leaving the activity open.
     */
    fun showApiFailureDialog() {
        FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopError.api_error)
        val builder = AlertDialog.Builder(hostActivity)
        builder.setTitle(getString(R.string.moving_api_failure_title))
        builder.setMessage(getString(R.string.moving_api_failure_message))
        builder.setPositiveButton(getString(R.string.generic_close)) { _, _ -> }
        builder.setCancelable(false)
        builder.show()
    }

    companion object
}
