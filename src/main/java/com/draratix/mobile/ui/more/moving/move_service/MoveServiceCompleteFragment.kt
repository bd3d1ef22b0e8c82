/*
 * Shows the confirmation of a submitted move by building a MoveConfirmationSummary over the
 * activity-scoped MoveServiceViewModel, the same instance the earlier move steps filled, and
 * binding it to the completion layout.
 */
package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseFragment2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.MoveServiceCompleteBinding
import app.moving.MoveConfirmationSummary
import app.moving.MoveServiceViewModel

/** Completion screen: the confirmation of the submitted move. */
class MoveServiceCompleteFragment : BaseFragment2<MoveConfirmationSummary>() {
    private val moveViewModel: MoveServiceViewModel by activityViewModels()

    /**
     * The summary reads from the shared move model, so it sees what the earlier steps and the
     * submit stored there.
     */
    override fun createViewModel() = MoveConfirmationSummary(moveViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MoveServiceCompleteBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }
}
