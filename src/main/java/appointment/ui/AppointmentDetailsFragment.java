/*
 * Shows one appointment's details. newInstance packs a ServiceSlot into the fragment arguments,
 * and onCreateView unpacks it into the view model after it has inflated the binding, wired both
 * Lottie views and the alerts link, and registered a property callback. Setting the slot fires
 * property 80, and that callback runs updateProgress to animate the tracker from the last shown
 * progress to the new one. The pager calls refreshProgress when this page becomes selected, so
 * both animations replay.
 */
package appointment.ui;

import analytics.AnalyticsTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

import app.binding.FragmentAppointmentDetailsBinding;

import app.model.ServiceSlot;

import api.ServiceLocator;

import accountpicker.BaseFragment2;

public final class AppointmentDetailsFragment extends BaseFragment2<AppointmentDetailsViewModel> {

    private LottieAnimationView lottieView;
    private LottieAnimationView progressLottieView;
    /**
     * Progress the confirm animation last played up to; the next animation starts from here, or
     * from 0 when progress has gone backwards.
     */
    private int lastProgress = 0;

    private void onAlertsClicked(View v) {
        openAlertPreferences();
    }

    public static AppointmentDetailsFragment newInstance(ServiceSlot slot) {
        AppointmentDetailsFragment adf = new AppointmentDetailsFragment();
        Bundle args = new Bundle();
        // The read in onCreateView must use the same key, or the slot comes back null and no
        // appointment is set.
        args.putSerializable("com.draratix.mobile.ui.more.appointment.AppointmentDetailsFragment.APPOINTMENT", slot);
        adf.setArguments(args);
        return adf;
    }

    private void openAlertPreferences() {
        AnalyticsTracker.trackScreen("AlertsMainScreen");

        Intent intent = new Intent(getActivity(), AlertPreferencesActivity.class);
        startActivityForResult(intent, 999);
    }

    /**
     * Progress values are used directly as start and end frames. Example: moving from 67 to 136
     * plays frames 67 to 136, while a drop from 136 to 67 replays 0 to 67 instead of running
     * backwards.
     */
    private void updateProgress() {
        int newProgress = viewModel.getAppointment().getProgress();
        if (newProgress < lastProgress) {
            lastProgress = 0;
        }

        lottieView.setMinAndMaxFrame(lastProgress, newProgress);
        lottieView.playAnimation();
        lastProgress = newProgress;
    }

    @Override
    public AppointmentDetailsViewModel createViewModel() {
        return new AppointmentDetailsViewModel(ServiceLocator.provideStorage(getActivity()));
    }

    public void refreshProgress() {
        updateProgress();
        progressLottieView.playAnimation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentAppointmentDetailsBinding binding = FragmentAppointmentDetailsBinding.inflate(inflater, container, false);
        binding.setAppointmentModel(viewModel);

        lottieView = binding.confirmAnimation;
        progressLottieView = binding.loadingAnimation;

        binding.providerText.setOnClickListener(this::onAlertsClicked);

        // Registered before setAppointment below so the first notification already drives the
        // animation; lottieView must be assigned first because updateProgress uses it.
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // property id notified by setAppointment
                if (i == 80) {
                    updateProgress();
                }
            }
        });

        if (getArguments() != null) {
            ServiceSlot slot = (ServiceSlot) getArguments().getSerializable("com.draratix.mobile.ui.more.appointment.AppointmentDetailsFragment.APPOINTMENT");
            viewModel.setAppointment(slot);
        }

        return binding.getRoot();
    }
}
