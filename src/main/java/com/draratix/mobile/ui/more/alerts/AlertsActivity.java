/*
 * Shows the alerts screen. onCreate may apply an alternate theme from an intent extra before
 * super.onCreate, sets the collapsing-toolbar layout with no footer button, and adds an
 * AlertsMainFragment only on first creation, because a restored activity already has it back. The
 * title is then set and a plain BaseViewModel2 is supplied.
 */
package com.draratix.mobile.ui.more.alerts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

import alerts.ui.AlertsMainFragment;

public class AlertsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extra defaults to false, and the theme must be set before super.onCreate so that it
        // applies.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",false)){
            setTheme(R.style.AppTheme_storm_LightStatusBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);
        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);

        // Uses add rather than replace, so running this again after a restore would stack a second
        // fragment in the same container.
        if(savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.contentView, new AlertsMainFragment());
            fragmentTransaction.commit();
        }
        setTitle(getString(R.string.more_item_alerts));
    }

    @Override
    public BaseViewModel2 createViewModel() { return new BaseViewModel2(); }
}
