/*
 * Shows the Energy Wise Rewards details inside the collapsing-toolbar layout, bound to an
 * AccountInfoModel. The sticky footer button offers thermostat adjustment and is shown only for a
 * meter enrolled in the program; tapping it starts ThermostatActivity.
 */
package com.draratix.mobile.ui.usage.energy_wise_rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.draratix.mobile.ui.usage.thermostat.ThermostatActivity;
import com.ifactorconsulting.acelectric.R;

import app.binding.ActivityCollapsingToolbarBinding;
import app.binding.EnergyWiseRewardsBinding;

import app.model.Meter2;

import accountpicker.BaseActivity;

import accountinfo.AccountInfoModel;

public final class EnergyWiseRewardsActivity extends BaseActivity<AccountInfoModel> {
    private static final void openThermostat(EnergyWiseRewardsActivity activity, View view) {
        Intent intent = new Intent(activity, ThermostatActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public AccountInfoModel createViewModel() {
        return new AccountInfoModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar layout is inflated through its binding, so the content binding can attach
        // directly to its contentView container.
        ActivityCollapsingToolbarBinding toolbarBinding = ActivityCollapsingToolbarBinding.inflate(this.getLayoutInflater());
        this.setContentView(toolbarBinding.getRoot());
        EnergyWiseRewardsBinding contentBinding = EnergyWiseRewardsBinding.inflate(this.getLayoutInflater(), toolbarBinding.contentView, true);
        contentBinding.setViewModel(this.viewModel);
        this.setupToolbar();
        Button footerButton = toolbarBinding.stickyFooterButton;
        footerButton.setText(this.getString(R.string.adjust_thermostat_title));
        Meter2 meter = this.viewModel.getMeter();
        boolean eligible;
        // A missing meter counts as not enrolled, so the button stays hidden.
        if (meter != null && meter.isEwrEnrolled()) {
            eligible = true;
        } else {
            eligible = false;
        }

        int visibility;
        if (eligible) {
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also removes the button's space from
            // the layout.
            visibility = 0;
        } else {
            visibility = 8;
        }

        footerButton.setVisibility(visibility);
        // The listener is set even when the button is hidden, and a gone button receives no taps.
        footerButton.setOnClickListener(view -> {
            openThermostat(this, view);
        });
        this.setTitle(this.getString(R.string.usage_energy_wise_rewards));
    }
}
