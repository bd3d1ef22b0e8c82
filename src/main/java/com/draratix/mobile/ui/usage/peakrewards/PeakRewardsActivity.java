/*
 * Hub screen for peak rewards: it binds a PeakRewardsPresenter, refreshes it, and routes buttons
 * to child screens for the selected device. Each child screen is started for a result with its own
 * request code. onActivityResult matches code and result pairs to show a toast, change the
 * selected index or call saveSelectedDevice. Device selection sends the bill list and current
 * index to SelectDeviceActivity and reads back its SELECTION extra.
 */
package com.draratix.mobile.ui.usage.peakrewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ifactorconsulting.acelectric.R;

import app.binding.PeakRewardsBinding2;

import api.ServiceLocator;

import accountpicker.BaseActivity;

import app.ui.PeakRewardsPresenter;

public class PeakRewardsActivity extends BaseActivity<PeakRewardsPresenter> {

	@Override public PeakRewardsPresenter createViewModel() {
		return new PeakRewardsPresenter(ServiceLocator.provideNotifications(this), ServiceLocator.provideAuthenticator(this));
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collapsing_toolbar);

		final PeakRewardsBinding2 binding = PeakRewardsBinding2.inflate(getLayoutInflater(),
				(ViewGroup) findViewById(R.id.contentView), true);
		binding.setViewModel(viewModel);
		binding.secondaryButton.setOnClickListener(this::onSelectDeviceClick);
		binding.primaryButton.setOnClickListener(this::onAdjustThermostatClick);
		binding.thirdButton.setOnClickListener(this::onOverrideClick);
		// The handler's number, not the item's name, picks the schedule target: fourthRewardItem
		// opens target 1, and the first to third items open targets 2 to 4.
		binding.fourthRewardItem.getRoot().setOnClickListener(this::onScheduleTarget1Click);
		binding.firstRewardItem.getRoot().setOnClickListener(this::onScheduleTarget2Click);
		binding.secondRewardItem.getRoot().setOnClickListener(this::onScheduleTarget3Click);
		binding.thirdRewardItem.getRoot().setOnClickListener(this::onScheduleTarget4Click);

		setupToolbar();
		setFooterStyle(ButtonStyle.NONE);
		viewModel.refresh();

		setTitle(R.string.peak_rewards_title);
	}

	private void onSelectDeviceClick(View v) {
		startSelectDevice();
	}

	private void onAdjustThermostatClick(View v) {
		startAdjustThermostat();
	}

	private void onOverrideClick(View v) {
		startOverride();
	}

	private void onScheduleTarget1Click(View v) {
		openScheduleTarget1();
	}

	private void onScheduleTarget2Click(View v) {
		openScheduleTarget2();
	}

	private void onScheduleTarget3Click(View v) {
		openScheduleTarget3();
	}

	private void onScheduleTarget4Click(View v) {
		openScheduleTarget4();
	}

	public void startAdjustThermostat() {
		Intent intent = new Intent(this, AdjustThermostatActivity.class);
		// The device id is read from the presenter's selected device at click time.
		intent.putExtra(AdjustThermostatActivity.DEVICE_ID_EXTRA, viewModel.getSelectedDevice().getId());
		startActivityForResult(intent, 778);
	}

	public void openScheduleTarget2() {
		startEditSchedule(2);
	}

	public void startOverride() {
		startActivityForResult(OverrideActivity.createIntent(this, viewModel.getSelectedDevice().getId()), 779);
	}

	public void openScheduleTarget3() {
		startEditSchedule(3);
	}

	public void startSelectDevice() {
		// SelectDeviceActivity lists the bills' names in this same order, so a returned index
		// points back into this bill list.
		startActivityForResult(SelectDeviceActivity.createIntent(this, viewModel.getRewards().getBills(), viewModel.getSelectedIndex()), 777);
	}

	public void openScheduleTarget4() {
		startEditSchedule(4);
	}

	public void openScheduleTarget1() {
		startEditSchedule(1);
	}

	/**
	 * All four schedule targets share request code 780; the target number and the device id travel
	 * as extras.
	 */
	private void startEditSchedule(int target) {
		Intent intent = new Intent(this, EditScheduleActivity.class);
		intent.putExtra("com.draratix.mobile.activity.TARGET", target);
		intent.putExtra("com.draratix.mobile.activity.DEVICE_ID", viewModel.getSelectedDevice().getId());
		startActivityForResult(intent, 780);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes are 777 for device selection, 778 for the thermostat, 779 for the override
		// and 780 for schedules.
		if (requestCode == 778 && resultCode == RESULT_OK) {
			showToast(getString(R.string.adjust_thermostat_success));
		}
		if (requestCode == 777 && resultCode == RESULT_OK) {
			// Falls back to index 0 when the SELECTION extra is absent.
			viewModel.setSelectedIndex(data.getIntExtra("com.draratix.mobile.activity.SELECTION", 0));
		}
		// Override results are matched on result code 161, not RESULT_OK.
		if (requestCode == 779 && resultCode == 161) {
			showToast(getString(R.string.peak_rewards_override_scheduled));
		}
		if (requestCode == 780 && resultCode == RESULT_OK) {
			showToast(getString(R.string.peak_rewards_schedule_updated));
			viewModel.saveSelectedDevice();
		}
	}
}
