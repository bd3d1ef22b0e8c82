/*
 * Shows a thermostat editing screen for one device, bound to a ThermostatPresenter built from the
 * authenticator and notifications services. On creation it marks the presenter as loading, gives
 * it the device id extra and loads the thermostat. A property callback enables the footer button
 * only while the hold flag is off. Pressing the footer saves behind a progress dialog, then either
 * finishes with RESULT_OK or shows an error dialog.
 */
package com.draratix.mobile.ui.usage.peakrewards;

import app.dialog.AlertDialogFragment;

import analytics.ErrorMessages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.ifactorconsulting.acelectric.R;

import app.binding.AdjustThermostatBinding;

import api.Result;
import api.ServiceLocator;

import accountpicker.BaseActivity;

import app.chart.LoadingDialog;

import app.ui.ThermostatPresenter;

public class AdjustThermostatActivity extends BaseActivity<ThermostatPresenter> {

	/**
	 * Intent extra key for the device id; PeakRewardsActivity uses it when starting this screen.
	 */
	public static String DEVICE_ID_EXTRA = "DEVICEID";
	private Observable.OnPropertyChangedCallback changeCallback;
	private LoadingDialog progressDialog;

	@Override public ThermostatPresenter createViewModel() {
		return new ThermostatPresenter(
				ServiceLocator.provideAuthenticator(getHostActivity()),
				ServiceLocator.provideNotifications(getHostActivity()));
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collapsing_toolbar);

		final AdjustThermostatBinding binding = AdjustThermostatBinding.inflate(getLayoutInflater(),
				(ViewGroup) findViewById(R.id.contentView), true);
		binding.setModel(viewModel);

		setupToolbar();
		setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.thermostat_cta));

		progressDialog = new LoadingDialog(this);

		viewModel.setLoading(true);
		viewModel.setHoldType(this.getIntent().getStringExtra(DEVICE_ID_EXTRA));
		// clearLoading ignores the result, so the loading flag is cleared after a failed load as
		// well as a successful one.
		viewModel.loadThermostat(this::clearLoading);

		changeCallback = new Observable.OnPropertyChangedCallback() {
			@Override public void onPropertyChanged(Observable sender, int propertyId) {
				// data-binding id of the hold flag
				if (propertyId == 304) {
					setFooterEnabled(!viewModel.isHoldEnabled());
				}
			}
		};

		viewModel.addOnPropertyChangedCallback(changeCallback);
		setTitle(getString(R.string.adjust_thermostat_title));
	}

	@Override protected void onDestroy() {
		// Unregisters the callback added in onCreate so the presenter no longer calls into this
		// activity after it is destroyed.
		viewModel.removeOnPropertyChangedCallback(changeCallback);
		super.onDestroy();
	}

	@Override public void onStickyCTAClick(View view) {
		progressDialog.show();
		viewModel.saveThermostat(this::handleSaveResult);
	}

	private void clearLoading(Result result) {
		viewModel.setLoading(false);
	}

	private void handleSaveResult(Result result) {
		progressDialog.dismiss();

		// On success the caller gets RESULT_OK, which PeakRewardsActivity turns into a success
		// toast; on failure the screen stays open under an error dialog whose text comes from
		// ErrorMessages.
		if (result.isSuccess()) {
			finishWithResult();
		}
		else {
			AlertDialogFragment.newInstance("Error",
					ErrorMessages.resolveErrorMessage(getHostActivity(), result.getError()))
					.show(getSupportFragmentManager(), "error_dialog");
		}
	}

	private void finishWithResult() {
		setResult(RESULT_OK, new Intent());
		finish();
	}
}
