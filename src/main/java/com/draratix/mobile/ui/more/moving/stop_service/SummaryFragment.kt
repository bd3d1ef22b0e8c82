/*
 * Acts as the summary screen at the start of the stop-service flow, and StopServiceActivity's
 * footer button calls submitSummary. When the shared StopMoveState already shows a final bill or
 * supplier agreement, it skips the network call. Otherwise it shows a loading dialog, calls
 * requestStopService on its view model and continues only on success, passing failures to the
 * activity's error dialog. Continuing leads either to date selection (final bill) or to a browser
 * on the URL the view model builds, with the agreement flag set.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import accountpicker.BaseFragment2
import analytics.AuthStopEvent
import analytics.ScreenName
import analytics.FirebaseAnalyticsLogger.logEventWithParams
import analytics.ScreenTrackingKt.trackFragmentScreen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import api.ServiceLocator
import app.binding.MovingStopSummaryBinding
import app.model.schedule.StopMoveState
import app.model.schedule.StopServiceViewModel
import com.ifactorconsulting.acelectric.R
import app.chart.LoadingDialog

class SummaryFragment : BaseFragment2<StopServiceViewModel>() {

    private val stopState: StopMoveState by activityViewModels<StopMoveState>()
    var loadingDialog: LoadingDialog? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = MovingStopSummaryBinding.inflate(inflater, container, false)
        // The dialog is rebuilt on each view creation, and submitSummary reaches it through
        // null-safe calls.
        loadingDialog = LoadingDialog(activity)

        return binding.root
    }

    override fun createViewModel(): StopServiceViewModel {
        // The shared stopState is passed in, so the view model and this fragment work with the
        // same flow state.
        return StopServiceViewModel(ServiceLocator.provideAuthenticator(requireContext()), stopState)
    }

    override fun onResume() {
        super.onResume()
        trackFragmentScreen(this, ScreenName.StopLandingView)
    }

    fun submitSummary() {
        // For example, isFinalBill true goes straight to date selection, and isSupplierAgreed true
        // with no final bill reopens the site, both with no request.
        if(stopState.isSupplierAgreed || stopState.isFinalBill) {
            proceedAfterSummary()
            return
        }

        loadingDialog?.show()
        viewModel.requestStopService { response ->
            loadingDialog?.dismiss()
            if( response.isSuccess ) {
                proceedAfterSummary()
            }
            else {
                // The cast assumes this fragment is hosted by StopServiceActivity.
                activity?.let {
                    (activity as StopServiceActivity).showApiError()
                }
            }
        }
    }

    private fun proceedAfterSummary() {
        if(stopState.isFinalBill) {
            NavHostFragment.findNavController(this).navigate(R.id.action_summary_to_date)
        }
        else {
            // Setting this makes a later footer tap skip the request and open the site directly.
            stopState.isSupplierAgreed = true
            openCommercialSite()
        }
    }

    private fun openCommercialSite() {
        logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.commercial)

        val browserIntent = Intent(Intent.ACTION_VIEW)
        // The URL comes from the view model, and the browser is opened through a generic VIEW
        // intent.
        browserIntent.data = Uri.parse(viewModel.buildStopServiceUrl())
        startActivity(browserIntent)
    }
}
