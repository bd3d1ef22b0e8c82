/*
 * Shows the energy tips screen inside the collapsing-toolbar layout, binding an
 * AlertMessagesViewModel built from the authenticator and device info and asking it to load its
 * messages.
 */
package com.draratix.mobile.ui.usage.energy_tips;

import android.os.Bundle;

import com.ifactorconsulting.acelectric.R;

import app.binding.UsageEnergyTipsBaseBinding;

import api.ServiceLocator;

import accountpicker.BaseActivity;

import alerts.messages.AlertMessagesViewModel;

public class EnergyTipsModalActivity extends BaseActivity<AlertMessagesViewModel> {

    @Override
    public AlertMessagesViewModel createViewModel() {
        return new AlertMessagesViewModel(ServiceLocator.provideAuthenticator(getHostActivity()), ServiceLocator.provideDeviceInfo(getHostActivity()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        UsageEnergyTipsBaseBinding.inflate(getLayoutInflater(), findViewById(R.id.contentView), true)
                .setViewModel(viewModel);

        // Called after the binding has the view model, so loaded messages reach a layout that is
        // already bound.
        viewModel.loadMessages();

        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);
        setTitle(R.string.usage_top_five_tips);
    }

}
