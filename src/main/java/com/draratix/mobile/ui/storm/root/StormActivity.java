/*
 * Root screen for storm mode. It builds its presenter from the settings store and ignores back
 * presses. On first creation it fills the content view with StormOutageFragment for the BGE
 * flavor, or with StormFragment for every other flavor.
 */
package com.draratix.mobile.ui.storm.root;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;

import api.ServiceLocator;

import app.config2.UtilityCompany;

import app.di.BuildSettings;

import storm.StormActivityPresenter;

public class StormActivity extends accountpicker.BaseActivity<StormActivityPresenter> {
    @Override
    public StormActivityPresenter createViewModel() {
        return new StormActivityPresenter(ServiceLocator.provideSettingsStore(this));
    }

    // Back presses are ignored on this screen.
    @Override
    public void onBackPressed() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate so the views inflated afterwards pick it
        // up.
        setTheme(R.style.AppTheme_storm_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_no_toolbar);
        setupToolbar();
        // Skipped on recreation, since the fragment manager brings back the earlier fragment by
        // itself.
        if (savedInstanceState == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.contentView, BuildSettings.flavor == UtilityCompany.BGE ? new StormOutageFragment() : new StormFragment());
            trans.commit();
        }
    }
}
