/*
 * Runs the terminate-agreement step of a move. The fragment binds a MovingAgreementViewModel and
 * keeps the host activity's footer enabled only while that view model reports isChecked.
 * submitTermination shows a loader, logs a submit event and asks the shared MoveServiceViewModel
 * to send the move request. The reply reaches onSubmitResult, which picks the success or error
 * destination. The loader is created in onCreateView, so submitTermination must not run before the
 * view exists.
 */
package com.draratix.mobile.ui.more.moving.move_service;

import analytics.AccessibilityUtils;
import analytics.AuthMoveEvent;
import analytics.FirebaseAnalyticsLogger;
import analytics.UnauthMoveScreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.chart.LoadingDialog;

import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;

import app.binding.MovingTerminateAgreementBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import api.Result;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment2;

import kotlin.Lazy;
import kotlin.Unit;

import app.moving.MoveServiceViewModel;
import app.moving.MovingAgreementViewModel;

public final class MoveAgreementTerminateFragment
    extends BaseFragment2<MovingAgreementViewModel> {
    /**
     * Set in onCreateView. Reading it through getFullScreenLoader before then throws
     * UninitializedPropertyAccessException.
     */
    public LoadingDialog fullScreenLoader;
    /**
     * Resolves the MoveServiceViewModel on the first getValue. That read calls requireActivity, so
     * it needs an attached fragment.
     */
    private final Lazy viewModel$delegate;

    public MoveAgreementTerminateFragment() {
        // Using the activity's store and factory makes this the same MoveServiceViewModel instance
        // that the activity's other fragments obtain, so data set on it survives navigation
        // between them.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MoveServiceViewModel.class),
                new MoveAgreementTerminateFragment$ViewModelStoreProvider(this),
                new MoveAgreementTerminateFragment$ViewModelFactoryProvider(this));
    }

    /**
     * Static entry point that lets the PropertyListener in onCreateView reach the private
     * updateBottomBar.
     */
    public static final void refreshBottomBar(MoveAgreementTerminateFragment fragment) {
        fragment.updateBottomBar();
    }

    private final MoveServiceViewModel getViewModel() {
        return (MoveServiceViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Handles the outcome of submitMoveRequest. The loader is hidden first in every case, even
     * when isAdded() is false and nothing else runs. A success carrying a null value counts as a
     * failure: the error event is logged under the seamless or authenticated set, and the error
     * action id is passed.
     */
    private static final void onSubmitResult(MoveAgreementTerminateFragment fragment, Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        fragment.getFullScreenLoader().hide();
        if (fragment.isAdded()) {
            if (!result.isSuccess() || result.getValue() == null) {
                if (fragment.getViewModel().isSeamless()) {
                    FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveError.submit_error);
                } else {
                    FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveError.submit_error);
                }
                NavHostFragment.findNavController(fragment).navigate(com.ifactorconsulting.acelectric.R.id.action_submit_termination_error);
            }
            else {
                // The confirmation is stored on the activity-scoped view model before navigating,
                // so it is still there after this fragment leaves.
                fragment.getViewModel().setConfirmation((MoveServiceConfirmationEntity) result.getValue());
                NavHostFragment.findNavController(fragment).navigate(com.ifactorconsulting.acelectric.R.id.action_submit_termination);
            }
        }
    }

    private final void updateBottomBar() {
        FragmentActivity activity = this.getActivity();
        // Does nothing when the fragment is detached or when the host is not a BaseActivity.
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).setFooterEnabled(this.viewModel.isChecked());
        }
    }

    @Override
    public MovingAgreementViewModel createViewModel() {
        // Wraps the shared view model, so calling this resolves the lazy and needs an attached
        // activity.
        return new MovingAgreementViewModel(this.getViewModel());
    }

    public final LoadingDialog getFullScreenLoader() {
        LoadingDialog fullScreenLoader = this.fullScreenLoader;
        if (fullScreenLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
            throw null;
        }
        return fullScreenLoader;
    }

    public final void setFullScreenLoader(LoadingDialog loadingDialog) {
        Intrinsics.checkNotNullParameter(loadingDialog, "<set-?>");
        this.fullScreenLoader = loadingDialog;
    }

    public final void submitTermination() {
        // The loader stays up until onSubmitResult hides it. No other path in this fragment hides
        // it.
        this.getFullScreenLoader().show();
        if (this.getViewModel().isSeamless()) {
            FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveAction.submit);
        }
        else {
            FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveAction.submit);
        }
        MoveAgreementTerminateFragment fragment = this;
        // The lambda holds this fragment until the request answers. onSubmitResult then checks
        // isAdded before navigating.
        this.getViewModel().submitMoveRequest(result -> onSubmitResult(fragment, result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MovingTerminateAgreementBinding binding = MovingTerminateAgreementBinding.
                inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setViewModel(this.viewModel);
        // A new dialog is made on each onCreateView, replacing the one from any earlier view.
        this.setFullScreenLoader(new LoadingDialog(this.getActivity()));
        MovingAgreementViewModel viewModel = this.viewModel;
        Bundle arguments = this.getArguments();
        // Only a Boolean.TRUE value counts. Null arguments, a missing key, or a non-Boolean such
        // as the string "true" all give false.
        viewModel.setSeamlessEligible(arguments != null ? Intrinsics.areEqual(arguments.get("seamlessEligible"), Boolean.TRUE) : false);
        // Refreshes the bottom bar when the bound property 154 changes
        final class PropertyListener extends Lambda implements Function1 {
            PropertyListener() {
                super(1);
            }

            public final void onPropertyChanged(int propertyId) {
                if (propertyId == 154) {
                    MoveAgreementTerminateFragment.refreshBottomBar(MoveAgreementTerminateFragment.this);
                }
            }

            @Override
            public Object invoke(Object o) {
                // The id arrives boxed as a Number. Unit is returned to satisfy Function1.
                onPropertyChanged(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }
        this.viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this, new PropertyListener()));
        // Sets the footer from the current isChecked value right away instead of waiting for the
        // first change event.
        this.updateBottomBar();
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
