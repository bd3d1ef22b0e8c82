/*
 * Shows the final stop-service outcome. CompleteFragment builds a MovingStopConfirmViewModel
 * around the activity-shared StopMoveState. onCreateView chooses the resolved or unresolved
 * message from isConfirmed, logs the matching AuthStopEvent action, and uses that message as both
 * the text and the accessibility description. onResume records the screen view for analytics.
 */
package com.draratix.mobile.ui.more.moving.stop_service;

import analytics.AuthStopEvent;
import analytics.FirebaseAnalyticsLogger;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.MovingStopCompleteBinding;

import app.model.schedule.MovingStopConfirmViewModel;
import app.model.schedule.StopMoveState;

import accountpicker.BaseFragment2;

import com.ifactorconsulting.acelectric.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class CompleteFragment extends BaseFragment2<MovingStopConfirmViewModel> {
    /**
     * Resolves to the same activity-scoped StopMoveState that the address and review screens fill,
     * so isConfirmed reflects their work.
     */
    private final Lazy sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StopMoveState.class), new CompleteViewModelStoreProvider(this), new CompleteViewModelFactoryProvider(this));

    public CompleteFragment() {
        super();
    }

    private final StopMoveState getSharedViewModel() {
        return (StopMoveState) this.sharedViewModelLazy.getValue();
    }

    @Override // accountpicker.BaseFragment2
    public MovingStopConfirmViewModel createViewModel() {
        // The shared state is read here, so createViewModel must run while the fragment is
        // attached.
        return new MovingStopConfirmViewModel(getSharedViewModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MovingStopCompleteBinding movingStopCompleteBinding = MovingStopCompleteBinding.inflate(inflater, container, false);
        MovingStopCompleteBinding binding = movingStopCompleteBinding;
        binding.setViewModel(this.viewModel);
        // statusText starts as the resolved id and is changed only in the else branch. The content
        // description therefore always matches the displayed text; when isConfirmed is false, both
        // come from moving_stop_confirm_next_unresolved.
        int statusText = R.string.moving_stop_confirm_next_resolved;
        if (this.viewModel.isConfirmed()) {
            // The event is logged each time the view is created, so recreating the view logs it
            // again.
            FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.complete_resolved);
            binding.statusText.setText(getString(R.string.moving_stop_confirm_next_resolved));
        } else {
            statusText = R.string.moving_stop_confirm_next_unresolved;
            FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.complete_unresolved);
            binding.statusText.setText(getString(R.string.moving_stop_confirm_next_unresolved));
        }
        binding.statusText.setContentDescription(getString(statusText));
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        CompleteFragment completeFragment = this;
        ScreenTrackingKt.trackFragmentScreen(completeFragment, ScreenName.StopConfirmationView);
    }
}
