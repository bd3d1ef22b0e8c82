/*
 * Hosts the bill-payment screen in storm theme. It sets the theme before the base onCreate so the
 * layout inflates with it, hides the footer buttons and puts a BillingFragment in the content
 * view.
 */
package com.draratix.mobile.ui.storm.billing;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

import app.billing.BillingFragment;

public class StormPayBillActivity extends BaseActivity {
    @Override
    public BaseViewModel2 createViewModel() { return new BaseViewModel2(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_storm_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);
        setFooterStyle(BaseActivity.ButtonStyle.NONE);
        setupToolbar();
        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and replacing it again would rebuild it needlessly.
        if (savedInstanceState == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.contentView, new BillingFragment());
            trans.commit();
        }

        setTitle(getString(R.string.make_payment_title_storm));
    }
}
