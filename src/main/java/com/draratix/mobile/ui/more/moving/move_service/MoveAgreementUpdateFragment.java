/*
 * Runs the update-agreement step of a move with a TransferServiceViewModel that wraps the
 * activity-scoped MoveServiceViewModel. submitUpdate branches on getTransferService. When that is
 * true, it logs a submit event under UnauthMoveScreen or AuthMoveEvent according to isSeamless and
 * sends the move request; onSubmitResult turns the reply into the complete-move or update-error
 * destination. When false, it skips the request and goes to the terminate-supplier destination. A
 * property listener registered in onCreateView keeps the footer's primary button text in step with
 * the same flag. fullScreenLoader is created in onCreateView and must exist before submitUpdate
 * runs.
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

import app.binding.MovingAgreementUpdateBinding;

import app.chart.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import api.Result;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment2;
import accountpicker.BaseViewModel2;

import kotlin.Lazy;
import kotlin.Unit;

import app.moving.MoveServiceViewModel;
import app.moving.TransferServiceViewModel;

public final class MoveAgreementUpdateFragment
    extends BaseFragment2<TransferServiceViewModel> {
    /**
     * Set in onCreateView. getFullScreenLoader throws UninitializedPropertyAccessException before
     * that.
     */
    public LoadingDialog fullScreenLoader;
    /**
     * Lazily resolves the MoveServiceViewModel from the activity's store, so this screen sees the
     * same instance as the activity's other move fragments. The first read needs an attached
     * fragment.
     */
    private final Lazy viewModel$delegate;

    public MoveAgreementUpdateFragment() {
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MoveServiceViewModel.class),
                new MoveAgreementUpdateFragment$ViewModelStoreProvider(this),
                new MoveAgreementUpdateFragment$ViewModelFactoryProvider(this));
    }

    /**
     * Exposes the inherited viewModel to the PropertyListener. It is typed as BaseViewModel2, so
     * the caller casts it back to TransferServiceViewModel, the type createViewModel returns.
     */
    public static final BaseViewModel2 getAgreementViewModel(MoveAgreementUpdateFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public TransferServiceViewModel createViewModel() {
        // Calling getViewModel here resolves the lazy, which calls requireActivity.
        return new TransferServiceViewModel(this.getViewModel());
    }

    private final MoveServiceViewModel getViewModel() {
        return (MoveServiceViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Handles the outcome of submitMoveRequest. The loader is dismissed first in every case, even
     * when isAdded() is false. A success with a null value is treated as a failure and passes the
     * update error action id. On success nothing from the result is stored; only the complete-move
     * action id is passed.
     */
    private static final void onSubmitResult(MoveAgreementUpdateFragment fragment, Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        fragment.getFullScreenLoader().dismiss();
        if (fragment.isAdded()) {
            if (!result.isSuccess() || result.getValue() == null) {
                // Errors are logged under the same UnauthMoveScreen or AuthMoveEvent split that
                // submitUpdate used for the submit event.
                if (fragment.getViewModel().isSeamless()) {
                    FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveError.submit_error);
                } else {
                    FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveError.submit_error);
                }
                NavHostFragment.findNavController(fragment).navigate(com.ifactorconsulting.acelectric.R.id.action_submit_update_error);
            }
            else {
                NavHostFragment.findNavController(fragment).navigate(com.ifactorconsulting.acelectric.R.id.action_complete_move);
            }
        }
    }

    /**
     * Throws instead of returning null; this is how a loader read before onCreateView shows up.
     */
    public final LoadingDialog getFullScreenLoader() {
        LoadingDialog fullScreenLoader = this.fullScreenLoader;
        if (fullScreenLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
            throw null;
        }
        return fullScreenLoader;
    }

    /**
     * When getTransferService() is false, no request is sent. The loader is shown and dismissed
     * at once, and the terminate-supplier action id is passed instead. Only the transfer path logs
     * the submit event.
     */
    public final void submitUpdate() {
        // Shown before the branch, so both paths display the dialog. The transfer path leaves
        // closing it to onSubmitResult.
        this.getFullScreenLoader().show();
        if (this.viewModel.getTransferService()) {
            if (this.getViewModel().isSeamless()) {
                FirebaseAnalyticsLogger.logEventWithParams(UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveAction.submit);
            }
            else {
                FirebaseAnalyticsLogger.logEventWithParams(AuthMoveEvent.INSTANCE, AuthMoveEvent.AuthMoveAction.submit);
            }
            MoveAgreementUpdateFragment fragment = this;
            // The lambda keeps this fragment until the reply arrives. onSubmitResult checks
            // isAdded before navigating.
            this.getViewModel().submitMoveRequest(result -> onSubmitResult(fragment, result));
        }
        else {
            this.getFullScreenLoader().dismiss();
            // This path logs no analytics event and sends no request.
            NavHostFragment.findNavController(this).navigate(com.ifactorconsulting.acelectric.R.id.action_terminate_supplier);
        }
    }

    public final void setFullScreenLoader(LoadingDialog loadingDialog) {
        Intrinsics.checkNotNullParameter(loadingDialog, "<set-?>");
        this.fullScreenLoader = loadingDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MovingAgreementUpdateBinding binding = MovingAgreementUpdateBinding.
                inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // Binds the TransferServiceViewModel as the layout's agreement handler.
        binding.setAgreementHandler(this.viewModel);
        // A new dialog is made for each created view, replacing any earlier one.
        this.setFullScreenLoader(new LoadingDialog(this.getActivity()));
        // Updates the primary button text when the bound property 982 changes
        final class PropertyListener extends Lambda implements Function1 {
            PropertyListener() {
                super(1);
            }

            public final void onPropertyChanged(int propertyId) {
                if (propertyId == 982) {
                    // Nothing happens when the fragment is detached or when the host is not a
                    // BaseActivity.
                    FragmentActivity activity = MoveAgreementUpdateFragment.this.getActivity();
                    if (activity != null) {
                        MoveAgreementUpdateFragment fragment = MoveAgreementUpdateFragment.this;
                        if (activity instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) activity;
                            BaseActivity.ButtonStyle buttonType = BaseActivity.ButtonStyle.PRIMARY;
                            boolean transferService = ((TransferServiceViewModel) MoveAgreementUpdateFragment.getAgreementViewModel(fragment)).getTransferService();
                            int buttonText;
                            // For example, getTransferService true gives generic_submit and false
                            // gives generic_continue. This matches whether submitUpdate sends a
                            // request or moves on to the terminate-supplier step. The style is
                            // always PRIMARY.
                            if (transferService) {
                                buttonText = com.ifactorconsulting.acelectric.R.string.generic_submit;
                            } else {
                                buttonText = com.ifactorconsulting.acelectric.R.string.generic_continue;
                            }
                            baseActivity.setFooterStyleWithText(buttonType, fragment.getString(buttonText));
                        }
                    }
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
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
