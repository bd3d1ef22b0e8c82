/*
 * Edits one peak-rewards schedule, chosen by the TARGET int extra and the DEVICE_ID string extra,
 * which are both handed to the presenter before loadSchedule runs. The title comes from the
 * presenter, tapping the input wrapper opens its time picker, and the footer button asks it to
 * save.
 */
package com.draratix.mobile.ui.usage.peakrewards;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ifactorconsulting.acelectric.R;

import app.binding.ScheduleBinding;

import api.ServiceLocator;

import accountpicker.BaseActivity;

import app.ui.PeakRewardsSchedulePresenter;

public final class EditScheduleActivity extends BaseActivity<PeakRewardsSchedulePresenter> {

	@Override public PeakRewardsSchedulePresenter createViewModel() {
		return new PeakRewardsSchedulePresenter(ServiceLocator.provideNotifications(this), ServiceLocator.provideAuthenticator(this));
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collapsing_toolbar);

		final ScheduleBinding binding = ScheduleBinding.inflate(getLayoutInflater(),
				(ViewGroup) findViewById(R.id.contentView), true);
		binding.setViewModel(viewModel);
		binding.inputWrapper.setOnClickListener(this::onSaveButtonClick);

		setupToolbar();
		setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.peak_rewards_schedule_cta));
		// PeakRewardsActivity sends kind values 1 to 4, one for each schedule item; 0 means the
		// extra was missing.
		viewModel.setScheduleKind(getIntent().getIntExtra("com.draratix.mobile.activity.TARGET", 0));
		viewModel.setScheduleType(getIntent().getStringExtra("com.draratix.mobile.activity.DEVICE_ID"));
		viewModel.loadSchedule();

		setTitle(viewModel.getScheduleTitleRes());
	}

	private void onSaveButtonClick(View v) {
		saveSchedule();
	}

	@Override public void onStickyCTAClick(View view) {
		viewModel.saveSchedule(this);
	}

	private void saveSchedule() {
		viewModel.showTimePicker(this);
	}
}
