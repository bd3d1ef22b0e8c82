/*
 * Summary step of the move flow. submit skips the network call when the shared view model reports
 * hasChanges or isStartOpen. Otherwise it shows a loading dialog and calls the repository, using
 * fetchAccount for the signed-in flow and updateAccount for the seamless one. Both callbacks
 * dismiss the dialog and then either advance or show the activity's failure dialog. navigateNext
 * goes to the stop-date screen when start-open, and otherwise logs an analytics event and opens
 * moveServiceUrl in a browser.
 */
package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseActivity
import accountpicker.BaseFragment2
import analytics.AuthMoveEvent
import analytics.FirebaseAnalyticsLogger
import analytics.ScreenName
import analytics.UnauthMoveScreen
import analytics.ScreenTrackingKt.trackFragmentScreen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import api.Result
import api.ServiceLocator
import app.binding.MoveSummaryBinding
import app.chart.LoadingDialog
import app.model.Meter2
import app.moving.MoveServiceAccountRepository
import app.moving.MoveServiceViewModel
import com.ifactorconsulting.acelectric.R

class MoveSummaryFragment : BaseFragment2<MoveServiceAccountRepository>() {
    private val moveViewModel: MoveServiceViewModel by activityViewModels()
    /**
     * Created in onCreateView, so the ?. calls do nothing if reached before that.
     */
    var progressDialog: LoadingDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = MoveSummaryBinding.inflate(inflater, container, false)
        progressDialog = LoadingDialog(requireActivity())
        return binding.root
    }

    /**
     * Once the account is known (start-open or, for a commercial account, hasChanges set), no request is made. Otherwise seamless flows update
     * the account and the rest fetch it. Both callbacks dismiss the dialog.
     */
    fun submit() {
        // For example, isStartOpen true goes to the stop-date screen with no request, while
        // hasChanges true with isStartOpen false opens the external URL.
        if (moveViewModel.hasChanges || moveViewModel.isStartOpen) {
            navigateNext()
        } else {
            progressDialog?.show()
            if (!moveViewModel.isSeamless) {
                // Method references give each request its own response handler.
                viewModel.fetchAccount(::handleVerifyResponse)
            } else {
                viewModel.updateAccount(::handleSubmitResponse)
            }
        }
    }

    private fun handleVerifyResponse(response: Result<*>) {
        progressDialog?.dismiss()
        // Only success is checked here, and the response value is ignored.
        if (response.isSuccess) {
            navigateNext()
        } else if (activity != null) {
            (requireActivity() as MoveServiceActivity).showApiFailureDialog()
        }
    }

    private fun handleSubmitResponse(response: Result<Meter2?>) {
        progressDialog?.dismiss()
        if (response.isSuccess) {
            // The account info and its premise number, used as the security token (the id of its
            // premise's reading), are stored on the shared view model before moving on.
            moveViewModel.accountInfo = response.value
            // A successful reply with a null value leaves both accountInfo and securityToken null.
            moveViewModel.securityToken = response.value?.premiseNumber
            navigateNext()
        } else if (activity != null) {
            (requireActivity() as MoveServiceActivity).showApiFailureDialog()
        }
    }

    private fun navigateNext() {
        // isStartOpen alone decides the branch, whichever of the submit paths led here.
        if (moveViewModel.isStartOpen) {
            NavHostFragment.findNavController(this).navigate(R.id.action_summary_to_stop_date)
        } else {
            moveViewModel.hasChanges
            openExternalUrl()
        }
    }

    private fun openExternalUrl() {
        // The event type follows the flow, with one event for seamless and another for signed-in.
        if (moveViewModel.isSeamless) {
            FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveAction.commercial)
        } else {
            FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveAction.commercial)
        }
        val browserIntent = Intent(Intent.ACTION_VIEW)
        // The URL comes from the repository built in createViewModel.
        browserIntent.data = Uri.parse(viewModel.moveServiceUrl)
        startActivity(browserIntent)
    }

    override fun onResume() {
        super.onResume()

        val moveServiceActivity = activity
        if (moveServiceActivity != null && moveServiceActivity is BaseActivity<*>) {
            // The up arrow is re-enabled on every resume, but only when the host is a
            // BaseActivity.
            moveServiceActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        trackFragmentScreen(this, if (moveViewModel.isSeamless) ScreenName.UnauthMoveLandingView else ScreenName.MoveLandingView)
    }

    /**
     * Needs an attached activity, because requireActivity supplies both the authenticator and the
     * settings store.
     */
    override fun createViewModel(): MoveServiceAccountRepository {
        val locator = ServiceLocator.Companion
        return MoveServiceAccountRepository(
            locator.provideAuthenticator(requireActivity()),
            moveViewModel,
            locator.provideSettingsStore(requireActivity())
        )
    }
}
