/*
 * Shows the bill breakdown screen. The view model is built with the app's primary color resolved
 * from resources, then its layout is inflated into the collapsing-toolbar container's content
 * frame and bound to that view model. Each time the screen comes back to the foreground, the view
 * model is asked to refresh.
 */
package com.draratix.mobile.ui.billing.breakdown;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import accountpicker.BaseActivity;

import androidx.core.content.res.ResourcesCompat;

import app.binding.BillBreakdownBinding;
import app.breakdown.BillBreakdownViewModel;

import com.ifactorconsulting.acelectric.R;

public class BillBreakdownActivity extends BaseActivity<BillBreakdownViewModel> {

    @Override
    public BillBreakdownViewModel createViewModel() {
        Resources res = getResources();
        // Resolves the color with a null theme, so the value comes from the color resource itself
        // rather than from a themed attribute.
        int colorPrimary = ResourcesCompat.getColor(res, R.color.colorPrimary, null);
        return new BillBreakdownViewModel(colorPrimary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);

        ViewGroup contentFrame = findViewById(R.id.contentView);
        BillBreakdownBinding binding = BillBreakdownBinding.inflate(getLayoutInflater(), contentFrame, true);
        binding.setViewModel(viewModel);

        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);
        setTitle(getString(R.string.bill_breakdown_title));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing here, not in onCreate, reloads the data every time the screen becomes visible
        // again, including on return from another screen.
        viewModel.refresh();
    }
}
