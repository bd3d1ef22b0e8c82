/*
 * Lets the user review and submit the stop-service request. A StopMoveViewModel wraps the
 * activity-shared StopMoveState. The user can pick a stop date, limited to the shared calendars,
 * or open AddressFragment in review mode with the current customer details passed as arguments.
 * submitReview, gated on isContinueEnabled, shows a loading dialog and submits. onSubmitResult
 * then navigates to the complete or error destination. onResume clears the shared pending and
 * ignored flags and refreshes the footer Next button.
 */
package com.draratix.mobile.ui.more.moving.stop_service;

import analytics.AccessibilityUtils;
import analytics.AuthStopEvent;
import analytics.FirebaseAnalyticsLogger;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.ISUMConfirmationEntity;
import com.ifactorconsulting.acelectric.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.binding.MovingStopReviewBinding;

import app.chart.LoadingDialog;

import app.model.Address2;

import api.Result;
import api.ResourceStrings;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment2;

import app.model.schedule.StopMoveState;
import app.model.schedule.StopMoveViewModel;

import java.time.LocalDate;

public final class ReviewFragment extends BaseFragment2<StopMoveViewModel> {
    /**
     * Created in onCreateView; it is null before then, which is why every use checks for null.
     */
    private LoadingDialog progressDialog;

    private final Lazy sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StopMoveState.class), new ReviewViewModelStoreProvider(this), new ReviewViewModelFactoryProvider(this));
    /**
     * Used to compare the review text with the moving_stop_review_unchanged string.
     */
    private final ResourceStrings repository = DraratixMobileApplication.Companion.getServiceFactory().getStorage();

    /**
     * Lets the local NavigationRefreshHandler call the private updateNavigation.
     */
    public static final void refreshNavigation(ReviewFragment fragment) {
        fragment.updateNavigation();
    }

    /**
     * Nothing happens unless requireActivity() gives a BaseActivity. The Next button follows isContinueEnabled.
     */
    private final void updateNavigation() {
        FragmentActivity activityForLifecycle = requireActivity();
        if (activityForLifecycle != null) {
            if (activityForLifecycle instanceof BaseActivity) {
                ((BaseActivity) activityForLifecycle).setFooterEnabled(this.viewModel.isContinueEnabled());
            }
        }
    }

    public ReviewFragment() {
        super();
    }

    private final void onEditAddressClicked(View view) {
        // The comparison ignores case. When it matches, the shared customer details are replaced
        // by a fresh Address2 before being read, so the address screen receives that object's
        // values rather than the earlier ones.
        if (kotlin.text.StringsKt.equals(this.viewModel.getStopReviewText(), this.repository.getString(R.string.moving_stop_review_unchanged), true)) {
            getSharedViewModel().setCustomerDetails(new Address2());
        }
        Bundle bundle = new Bundle();
        // These keys must match what AddressFragment reads. The state is passed as its enum
        // name, or null when there is none.
        bundle.putBoolean("ReviewMail", true);
        bundle.putString("ReviewZip", getSharedViewModel().getCustomerDetails().getZipCode());
        bundle.putString("ReviewStreet", getSharedViewModel().getCustomerDetails().getStreet());
        Address2.UsState state = getSharedViewModel().getCustomerDetails().getState();
        bundle.putString("ReviewState", state == null ? null : state.name());
        bundle.putString("ReviewCity", getSharedViewModel().getCustomerDetails().getCity());
        NavHostFragment.findNavController(this).navigate(R.id.action_edit_address, bundle);
    }

    /**
     * The picker opens on the presenter's selected stop date, or on today's date when there is
     * none or the presenter is null.
     */
    private final void onDateClicked(View view) {
        LocalDate localDate;
        try {
            StopMoveViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                localDate = null;
            } else {
                localDate = viewModel.getSelectedStopDate();
            }
            if (localDate == null) {
                localDate = LocalDate.now();
            }
            ReviewFragment fragment = this;
            // The picker uses zero-based months, so June is passed as 6 - 1 = 5. onDateSet adds 1
            // back.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> onDateSet(fragment, dialog, year, monthOfYear, dayOfMonth), localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
            // Only the days returned by getCalendars can be picked.
            datePickerDialog.setSelectableDays(getSharedViewModel().getCalendars());
            datePickerDialog.show(getParentFragmentManager(), "date_dialog");
        } catch (IllegalStateException e) {
        }
    }

    private static final void onDateSet(ReviewFragment fragment, DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        StopMoveViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            // Converts the picker's zero-based month back: monthOfYear 0 becomes January, month 1,
            // in LocalDate.
            viewModel.setSelectedStopDate(LocalDate.of(year, monthOfYear + 1, dayOfMonth));
        }
    }

    private final StopMoveState getSharedViewModel() {
        return (StopMoveState) this.sharedViewModelLazy.getValue();
    }

    /**
     * The loading dialog is dismissed even when the fragment is no longer added; navigation
     * happens only while it is added.
     */
    private static final void onSubmitResult(ReviewFragment fragment, Result it) {
        LoadingDialog dialog = fragment.getProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Navigation happens only when isAdded() is true.
        if (fragment.isAdded()) {
            NavController navController = NavHostFragment.findNavController(fragment);
            if (it.isSuccess()) {
                ISUMConfirmationEntity resultData = (ISUMConfirmationEntity) it.getValue();
                boolean completed = false;
                // Only an exact Boolean false counts as done. A failed Result, a null value, or a
                // hasError of true or null all fall through to the error route. For example, a
                // success whose hasError is null goes to action_review_to_error.
                if (resultData != null && Intrinsics.areEqual(resultData.getHasError(), (Object) false)) {
                    completed = true;
                }
                if (completed) {
                    navController.navigate(R.id.action_review_to_complete);
                    return;
                }
            }
            // submit_error is logged for every outcome that does not complete, including a failed
            // Result.
            FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopError.submit_error);
            navController.navigate(R.id.action_review_to_error);
        }
    }

    @Override // accountpicker.BaseFragment2
    public StopMoveViewModel createViewModel() {
        return new StopMoveViewModel(getSharedViewModel());
    }

    public final LoadingDialog getProgressDialog() {
        return this.progressDialog;
    }

    public final void submitReview() {
        // Does nothing while isContinueEnabled is false. If the view was never created, no dialog
        // is shown, but the submit still runs.
        if (this.viewModel.isContinueEnabled()) {
            LoadingDialog loadingDialog = this.progressDialog;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            FirebaseAnalyticsLogger.logEventWithParams(AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopAction.submit);
            ReviewFragment fragment = this;
            ((StopMoveViewModel) this.viewModel).submitStopMove(result -> onSubmitResult(fragment, result));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MovingStopReviewBinding movingStopReviewBinding = MovingStopReviewBinding.inflate(inflater, container, false);
        MovingStopReviewBinding binding = movingStopReviewBinding;
        binding.setViewModel(this.viewModel);
        // A new dialog tied to the activity is made each time the view is created, replacing any
        // earlier one.
        this.progressDialog = new LoadingDialog(requireActivity());
        binding.thumbnailIcon.setOnClickListener(view -> onDateClicked(view));
        binding.arrowIcon.setOnClickListener(view -> onEditAddressClicked(view));
        final class NavigationRefreshHandler extends Lambda implements Function1 {
            NavigationRefreshHandler() {
                super(1);
            }

            public final void handleResult(int resultCode) {
                // Only code 45 refreshes Next; every other code is ignored.
                if (resultCode == 45) {
                    ReviewFragment.refreshNavigation(ReviewFragment.this);
                }
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object o) {
                handleResult(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }
        StopMoveViewModel stopMoveViewModel = this.viewModel;
        // Registered again on each view creation, with this fragment captured through
        // ReviewFragment.this.
        stopMoveViewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this, new NavigationRefreshHandler()));
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        ReviewFragment reviewFragment = this;
        ScreenTrackingKt.trackFragmentScreen(reviewFragment, ScreenName.StopReviewSubmitView);
        // ignoredFlag is set true by AddressFragment in review mode; resetting it here ends that
        // mode's effect when the review screen is shown again.
        getSharedViewModel().setMoveStopPending(false);
        getSharedViewModel().setIgnoredFlag(false);
        // Notifies property id 210 on the presenter before updateNavigation reads
        // isContinueEnabled directly.
        this.viewModel.notifyPropertyChanged(210);
        updateNavigation();
    }
}
