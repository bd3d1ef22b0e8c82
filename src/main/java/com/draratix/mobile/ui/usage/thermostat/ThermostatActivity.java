/*
 * Loads the account's thermostat devices through a PeakRewardsPresenter and acts once, when
 * loading ends. The callback is registered before refresh so that notification cannot be missed.
 * With a selected device it starts the adjust screen with that device's id; either way it
 * finishes, and it never sets a layout of its own.
 */
package com.draratix.mobile.ui.usage.thermostat;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import api.ServiceLocator;
import app.model.BillingResponse;
import app.ui.PeakRewardsPresenter;
import com.draratix.mobile.ui.usage.peakrewards.AdjustThermostatActivity;

/**
 * The Energy Wise Rewards thermostat. Callers give no device: this loads the account's devices
 * and opens the adjust-thermostat screen for the selected one.
 */
public class ThermostatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PeakRewardsPresenter devices = new PeakRewardsPresenter(ServiceLocator.provideNotifications(this),
                ServiceLocator.provideAuthenticator(this));
        devices.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 494: loading ended, with or without devices.
                if (propertyId != 494 || devices.isLoading()) return;
                BillingResponse.BillSummary device = devices.getSelectedDevice();
                if (device != null) {
                    startActivity(new Intent(ThermostatActivity.this, AdjustThermostatActivity.class)
                            .putExtra(AdjustThermostatActivity.DEVICE_ID_EXTRA, device.getId()));
                }
                // Finishing even when no device was found ends the activity with nothing shown.
                finish();
            }
        });
        devices.refresh();
    }
}
