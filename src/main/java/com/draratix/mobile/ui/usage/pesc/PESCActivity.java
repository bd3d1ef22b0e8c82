/*
 * Shows the peak energy savings credit screen. It nests the credit content, bound to a
 * PeakSavingsBaselineViewModel, inside a collapsing-toolbar layout, then starts the baseline load.
 * It wires the sticky footer button to open savings history. A feature flag read at each tap picks
 * which history screen opens, and a help menu item opens a modal with program information.
 */
package com.draratix.mobile.ui.usage.pesc;

import analytics.FeatureFlags;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import accountpicker.BaseActivity;
import app.binding.ActivityCollapsingToolbarBinding;
import app.binding.PeakEnergySavingsCreditBinding;
import app.savings.PeakSavingsBaselineViewModel;

import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType;
import com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity;
import com.ifactorconsulting.acelectric.R;

public final class PESCActivity extends BaseActivity<PeakSavingsBaselineViewModel> {

    /**
     * Runs on each footer tap. With B2C authentication on, it starts the widget activity with
     * UsageChartType.PESC under the widget-name extra. Otherwise it starts the web view history
     * screen with no extras.
     */
    private static final void openHistory(PESCActivity activity, View obj) {
        Intent intent;
        if (FeatureFlags.INSTANCE.isB2CAuthentication()) {
            intent = new Intent(activity.getHostActivity(), OpowerWidgetActivity.class);
            intent.putExtra("com.draratix.mobile.OpowerWidgetName", UsageChartType.PESC);
        } else {
            intent = new Intent(activity, PESCWebviewActivity.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public PeakSavingsBaselineViewModel createViewModel() {

        return new PeakSavingsBaselineViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollapsingToolbarBinding binding = ActivityCollapsingToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The credit layout is attached into the toolbar layout's content view and bound to the
        // view model before loadBaseline runs.
        PeakEnergySavingsCreditBinding.inflate(getLayoutInflater(), binding.contentView, true).setViewModel(viewModel);
        setupToolbar();
        viewModel.loadBaseline();
        Button button = binding.stickyFooterButton;
        button.setText(getString(R.string.peak_energy_savings_history));
        button.setOnClickListener(view -> PESCActivity.openHistory(PESCActivity.this, view));
        setTitle(getString(R.string.usage_peak_energy_savings));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here. It consumes the tap by returning true after starting
        // the modal, and passes the image as a drawable resource id. Every other item falls
        // through to the base class.
        if (item.getItemId() != R.id.help) {
            return super.onOptionsItemSelected(item);
        } else {
            Intent intent = new Intent(getHostActivity(), ModalActivity.class);
            intent.putExtra("modalTitle", getString(R.string.pesc_program_information));
            intent.putExtra("modalBody", getString(R.string.pesc_program_information_desc));
            intent.putExtra("modalImage", R.drawable.img_yellow_pesc);

            this.startActivity(intent);
            return true;
        }
    }

}
