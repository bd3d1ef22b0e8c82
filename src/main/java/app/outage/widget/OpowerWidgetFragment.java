/*
 * Builds the usage widget screen. onCreateView inflates the binding and picks the charts to offer:
 * the one serialized into the activity intent, otherwise the view model's available graphs. It
 * adds one tab per chart and shows the first. Selecting a tab calls showWidget, which flags
 * loading, asks the view model for a token and then writes an HTML page into the web view. That
 * page carries the chart slug, account, operating company, state code and token. The widgetRequest
 * counter is shared across calls so only the newest token answer is applied, and binding is nulled
 * in onDestroyView so late answers skip the view.
 */
package app.outage.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import accountpicker.BaseFragment2;
import app.binding.OpowerWidgetBinding;

/**
 * Usage widgets of the current account: one tab a widget (the one the host activity names in
 * "com.draratix.mobile.OpowerWidgetName", else every widget the feature flags allow), and a web
 * view showing the selected widget, opened with a token for the account.
 */
public class OpowerWidgetFragment extends BaseFragment2<OutageWidgetModel> {

    private OpowerWidgetBinding binding;
    /**
     * Kept in the same order as the tabs, so a tab's position is its index here.
     */
    private final List<UsageChartType> graphs = new ArrayList<>();
    /**
     * Bumped by each showWidget call; a token callback compares its captured value against it to
     * tell whether it is still the newest request.
     */
    private int widgetRequest;

    @Override
    public OutageWidgetModel createViewModel() {
        return new OutageWidgetModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpowerWidgetBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Lets scripts in the generated widget page run.
        binding.mWebView.getSettings().setJavaScriptEnabled(true);

        Object named = requireActivity().getIntent().getSerializableExtra("com.draratix.mobile.OpowerWidgetName");
        // The list is a field, so if the view is created again without clearing it, a second copy
        // of the charts would be appended.
        graphs.clear();
        // A missing extra is null and fails instanceof, so it falls back to every available graph.
        if (named instanceof UsageChartType) {
            graphs.add((UsageChartType) named);
        } else {
            graphs.addAll(viewModel.getAvailableGraphs());
        }
        for (UsageChartType graph : graphs) {
            binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText(graph.getTitle()));
        }
        // With one chart, or none, the tab strip is hidden.
        binding.mTabLayout.setVisibility(graphs.size() > 1 ? View.VISIBLE : View.GONE);
        // The listener is attached after the tabs are added, so the first tab's initial selection
        // never reaches it.
        binding.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showWidget(graphs.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first widget is shown here because the listener misses it. With no charts nothing is
        // loaded.
        if (!graphs.isEmpty()) {
            showWidget(graphs.get(0));
        }
        return binding.getRoot();
    }

    private void showWidget(UsageChartType graph) {
        viewModel.setWidgetName(graph);
        viewModel.setError(false);
        viewModel.setLoading(true);
        // Example: tapping A and then B gives requests 1 and 2. A's late answer carries 1, which
        // is not 2, so it is dropped and loading stays on for B.
        final int request = ++widgetRequest;
        viewModel.fetchTrackingId(result -> {
            if (request != widgetRequest) return;
            viewModel.setLoading(false);
            // The view may have been destroyed while the token was pending.
            if (binding == null) return;
            // A null token shows the error state in place of the page.
            if (result.getValue() == null) {
                viewModel.setError(true);
                return;
            }
            String page = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                    + "<div class=\"widget\" data-widget=\"" + graph.getSlug() + "\" data-account=\"" + viewModel.getAccountId()
                    + "\" data-utility=\"" + viewModel.getOperatingCompany() + "\" data-state=\"" + viewModel.getStateCode()
                    + "\" data-token=\"" + result.getValue() + "\">" + graph.getTitle() + "</div></body></html>";
            binding.mWebView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
        });
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
