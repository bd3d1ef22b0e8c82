/*
 * Shows a savings view inside the shared collapsing-toolbar layout, bound to a BillingTable model
 * that starts loading during creation. The title depends on which utility flavor the build
 * targets, and the screen has no footer button.
 */
package com.draratix.mobile.ui.home.card_ser;

import android.os.Bundle;
import android.view.ViewGroup;

import accountpicker.BaseActivity;
import app.binding.ActivityViewSavingsBinding;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import mellerex.BillingTable;

import com.ifactorconsulting.acelectric.R;

public class ViewSavingsActivity extends BaseActivity<BillingTable> {
    @Override
    public BillingTable createViewModel() {
        return new BillingTable();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);

        // Inflates straight into contentView with attach set to true, so the layout set just above
        // must already contain that id.
        final ActivityViewSavingsBinding binding = ActivityViewSavingsBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true);
        binding.setSavingsModel(viewModel);

        setupToolbar();
        viewModel.load();
        setFooterStyle(BaseActivity.ButtonStyle.NONE);

        // The BGE flavor gets the rewards title; every other flavor gets the peak-time savings
        // title.
        setTitle(getString(BuildSettings.flavor == UtilityCompany.BGE
                ? R.string.savings_total_smart_energy_rewards : R.string.savings_peak_time_savings));
    }
}
