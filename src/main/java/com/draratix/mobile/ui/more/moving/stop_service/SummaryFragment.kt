package com.draratix.mobile.ui.more.moving.stop_service

import accountpicker.BaseFragment2
import analytics.AuthStopEvent
import analytics.ScreenName
import analytics.logEvent
import analytics.trackFragmentScreen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import api.ServiceLocator
import app.binding.MovingStopSummaryBinding
import app.model.schedule.StopMoveState
import app.model.schedule.StopServiceViewModel
import com.ifactorconsulting.acelectric.R
import app.chart.LoadingDialog

/**
 * Landing step of the stop-service flow.
 */
class SummaryFragment : BaseFragment2<StopServiceViewModel>() {

    private val viewModel: StopMoveState by activityViewModels<StopMoveState>()
    var loadingDialog: LoadingDialog? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = MovingStopSummaryBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(activity)

        return binding.root
    }

    override fun createPresenter(): StopServiceViewModel {
        // The presenter is given the activity-shared StopMoveState.
        return StopServiceViewModel(ServiceLocator.getInstance(activity), viewModel)
    }

    override fun z1() {
        super.z1()
        trackFragmentScreen(ScreenName.StopLandingView)
    }

    /**
     * No request is made if the supplier already agreed or this is a final bill. On failure, the
     * host is cast to StopServiceActivity to show the error.
     */
    fun submitSummary() {
        if(viewModel.supplierAgreed || viewModel.isFinalBill) {
            proceedAfterSummary()
            return
        }

        loadingDialog?.show()
        presenter.requestStopService { response ->
            loadingDialog?.dismiss()
            if( response.isSuccess() ) {
                proceedAfterSummary()
            }
            else {
                activity?.let {
                    (activity as StopServiceActivity).showApiError()
                }
            }
        }
    }

    private fun proceedAfterSummary() {
        // Final bills continue to date selection. Otherwise the commercial URL opens in a browser
        // and the flow stays on this step.
        if(viewModel.isFinalBill) {
            findNavController().navigate(R.id.action_summary_to_date)
        }
        else {
            viewModel.supplierAgreed
            openCommercialSite()
        }
    }

    private fun openCommercialSite() {
        AuthStopEvent.logEvent(AuthStopEvent.AuthStopAction.commercial)

        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(presenter.getCommercialUrl())
        startActivity(browserIntent)
    }
}
