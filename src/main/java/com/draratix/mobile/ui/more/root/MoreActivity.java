/*
 * Hosts the More screen. It sets up the shared collapsing-toolbar layout with no footer button,
 * puts a MoreFragment into its contentView container and sets the title. The screen has no data of
 * its own, so it uses a plain BaseViewModel2.
 */
package com.draratix.mobile.ui.more.root;

import app.ui.more.MoreFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);
        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);

        // The fragment is placed only on first creation; after recreation the fragment manager
        // restores the existing one, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.contentView, new MoreFragment());
            transaction.commit();
        }

        setTitle(getString(R.string.main_nav_more));
    }

    @Override
    public BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }
}
