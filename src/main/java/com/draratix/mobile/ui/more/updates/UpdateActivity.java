/*
 * Shows a single update passed in by the caller. The view model is an AppUpdate built from the
 * AccountSummary serialized under the "opco_update" extra, and the update layout is bound to it
 * inside the collapsing-toolbar frame with no footer button.
 */
package com.draratix.mobile.ui.more.updates;

import android.os.Bundle;

import com.ifactorconsulting.acelectric.R;

import app.binding.UpdateBinding;

import app.model.AccountSummary;

import appupdate.AppUpdate;

import accountpicker.BaseActivity;

import java.io.Serializable;

public class UpdateActivity extends BaseActivity<AppUpdate> {

    @Override
    public AppUpdate createViewModel() {
        // The cast is unchecked, so a caller must put an AccountSummary under "opco_update"; any
        // other serializable type fails with ClassCastException.
        Serializable update = getIntent().getSerializableExtra("opco_update");
        return new AppUpdate((AccountSummary) update);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);

        UpdateBinding binding = UpdateBinding.inflate(
                getLayoutInflater(), findViewById(R.id.contentView), true);
        binding.setUpdate(viewModel);

        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);
        setTitle(getString(R.string.alert_title_update));
    }
}
