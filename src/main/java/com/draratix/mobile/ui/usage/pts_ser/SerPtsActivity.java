/*
 * Shows the savings screen. A SavingsViewModel built with the host activity's authenticator is
 * bound into the collapsing-toolbar content view and started with load(true), and the screen shows
 * no footer button.
 */
package com.draratix.mobile.ui.usage.pts_ser;

import android.os.Bundle;
import android.view.ViewGroup;

import accountpicker.BaseActivity;
import api.ServiceLocator;
import app.binding.SerPtsBinding;
import mellerex.SavingsViewModel;

import com.ifactorconsulting.acelectric.R;

public class SerPtsActivity extends BaseActivity<SavingsViewModel> {

    @Override
    public SavingsViewModel createViewModel() {
        return new SavingsViewModel(
                ServiceLocator.provideAuthenticator(getHostActivity()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);
        SerPtsBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true)
                .setViewModel(viewModel);
        setupToolbar();
        viewModel.load(true);
        setFooterStyle(ButtonStyle.NONE);
        // The title comes from the view model's title resource, read after load(true) has started,
        // rather than from a fixed string.
        setTitle(viewModel.getTitleRes());
    }

}
