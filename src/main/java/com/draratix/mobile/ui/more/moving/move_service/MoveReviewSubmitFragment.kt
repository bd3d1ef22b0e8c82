package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseFragment2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentMovingMoveReviewSubmitBinding
import app.moving.MoveServiceReviewViewModel
import app.moving.MoveServiceViewModel
import com.ifactorconsulting.acelectric.R

/** Last review before the agreement: sends the quote request, then opens the agreement or the error screen. */
class MoveReviewSubmitFragment : BaseFragment2<MoveServiceReviewViewModel>() {
    private val moveViewModel: MoveServiceViewModel by activityViewModels()

    override fun createViewModel() = MoveServiceReviewViewModel(moveViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMovingMoveReviewSubmitBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The mailing-address row's icon opens the mailing-address form; its save comes back here.
        binding.iconThree.setOnClickListener { NavHostFragment.findNavController(this).navigate(R.id.mailAddressFragment) }
        return binding.root
    }

    fun submit() = viewModel.submitMove { result ->
        if (!isAdded) return@submitMove
        // The view model has stored the eligibility on the shared model before this runs.
        val next = if (result.isSuccess && result.value != null) R.id.action_submit_to_agreement else R.id.action_submit_to_error
        NavHostFragment.findNavController(this).navigate(next)
    }
}
