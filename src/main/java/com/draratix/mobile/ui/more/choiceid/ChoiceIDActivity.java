/*
 * Shows OutageFragment in the shared collapsing-toolbar layout under the choice ID title, with the
 * sticky footer hidden. A plain BaseViewModel2 backs the screen, which has no logic of its own.
 */
package com.draratix.mobile.ui.more.choiceid;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

import u3.OutageFragment;

public class ChoiceIDActivity extends BaseActivity<BaseViewModel2> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_LightStatusBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);
        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.contentView, new OutageFragment());
            tx.commit();
        }

        setTitle(getString(R.string.more_item_choice_id));
    }

    @Override
    public BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }
}
