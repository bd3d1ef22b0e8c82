/*
 * Lets the user pick an override day for one device, between today and 30 days ahead in the
 * utility's calendar, or cancel an existing override. The device id from createIntent goes into
 * the OverrideViewModel constructor, and load fills the screen. The footer starts disabled, and a
 * property callback enables it once a selected date exists; pressing it calls saveOverride. The
 * date picker writes its choice back through setSelectedDate.
 */
package com.draratix.mobile.ui.usage.peakrewards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;

import com.ifactorconsulting.acelectric.R;

import app.binding.OverrideBinding;

import api.ServiceLocator;

import accountpicker.BaseActivity;

import app.ui.OverrideViewModel;

import app.util.DateUtils2;

import java.util.Calendar;
import java.util.TimeZone;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public class OverrideActivity extends BaseActivity<OverrideViewModel> {
	
	private Observable.OnPropertyChangedCallback changeCallback;

	/**
	 * Builds the launch intent; its DEVICE_ID key must match the key that createViewModel reads.
	 */
	public static Intent createIntent(Context context, String deviceId) {
		final Intent intent = new Intent(context, OverrideActivity.class);
		intent.putExtra("com.draratix.mobile.activity.DEVICE_ID", deviceId);
		return intent;
	}

	@Override public OverrideViewModel createViewModel() {
		return new OverrideViewModel(ServiceLocator.provideNotifications(this),
				ServiceLocator.provideAuthenticator(this), getIntent().getStringExtra("com.draratix.mobile.activity.DEVICE_ID"));
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collapsing_toolbar);

		final OverrideBinding binding = OverrideBinding.inflate(getLayoutInflater(),
				(ViewGroup) findViewById(R.id.contentView), true);
		binding.setViewModel(viewModel);
		binding.mButtonWrapper.setOnClickListener(this::onDateButtonClick);
		binding.mOverrideButton.setOnClickListener(this::onCancelButtonClick);

		setupToolbar();
		setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.peak_rewards_override_cta));
		// Stays disabled until a date is chosen; the callback below re-enables it.
		setFooterEnabled(false);

		changeCallback = new Observable.OnPropertyChangedCallback() {
			@Override public void onPropertyChanged(Observable sender, int propertyId) {
				// data-binding id of the selected date
				if (propertyId == 761) {
					setFooterEnabled(viewModel.getSelectedDate() != null);
				}
			}
		};

		viewModel.addOnPropertyChangedCallback(changeCallback);
		viewModel.load();

		setTitle(R.string.peak_rewards_override);
	}

	@Override public void onDestroy() {
		viewModel.removeOnPropertyChangedCallback(changeCallback);
		super.onDestroy();
	}

	@Override public void onStickyCTAClick(View view) {
		viewModel.saveOverride(this);
	}

	private void onCancelButtonClick(View v) {
		showCancelDialog();
	}

	public void showCancelDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
		builder.setTitle(getString(R.string.peak_rewards_override_cancel_title));
		builder.setMessage(getString(R.string.peak_rewards_override_cancel_body));
		builder.setNegativeButton(getString(R.string.generic_no), null);
		// Back and outside taps don't close the dialog, so the user must answer; only Yes acts,
		// and No just dismisses.
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.generic_yes), this::onCancelOverrideConfirmed);
		builder.show();
	}

	private void onCancelOverrideConfirmed(DialogInterface dialog, int which) {
		viewModel.cancelOverride(this);
	}

	private void onDateButtonClick(View v) {
		showDatePicker();
	}

	public void showDatePicker() {
		// The picker doesn't open while an override already exists.
		if (viewModel.getExistingOverride() != null) {
			return;
		}
		Calendar now = DateUtils2.nowInUtilityZone();
		// Both bounds start as the current instant in the default zone, then take the utility
		// zone's year, month and day, keeping the current time of day.
		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();
		
		min.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		max.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		// Calendar.add rolls over month and year ends, so the upper bound is always 30 days after
		// the lower one.
		max.add(Calendar.DAY_OF_MONTH, 30);
		
		// Opens on the earlier choice if there is one, otherwise on today's lower bound.
		Calendar calendar = viewModel.getSelectedDate() == null ? min : viewModel.getSelectedDate();
		// Switching to the default zone makes the fields read below match the zone the bounds were
		// built in.
		calendar.setTimeZone(TimeZone.getDefault());
		
		DatePickerDialog dialog = DatePickerDialog.newInstance(this::onDateSet, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.setMinDate(min);
		dialog.setMaxDate(max);
		dialog.show(getSupportFragmentManager(), "selectDate");
	}

	private void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		Calendar selection = Calendar.getInstance();
		// The zone becomes the utility's before the fields are set, so the picked year, month and
		// day form a date in that zone; the time of day is the current time there.
		selection.setTimeZone(DateUtils2.nowInUtilityZone().getTimeZone());
		selection.set(year, monthOfYear, dayOfMonth);
		viewModel.setSelectedDate(selection);
	}
}
