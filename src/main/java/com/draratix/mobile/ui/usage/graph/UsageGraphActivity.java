/*
 * Hosts the usage graph in a WebView and drives a loading indicator through the WebViewModel.
 * onCreate binds the model, configures the WebView, keeps every navigation inside it and then asks
 * the model for a script. When the model answers, the script is evaluated in the page and its
 * JavaScript result is logged. A help menu item opens a dialog explaining the screen.
 */
package com.draratix.mobile.ui.usage.graph;

import app.dialog.MessageDialogFragment;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.ifactorconsulting.acelectric.R;

import app.binding.WebViewBinding;

import api.Result;
import api.ServiceLocator;

import accountpicker.BaseActivity;

import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType;

import webcontent.WebViewModel;

public class UsageGraphActivity extends BaseActivity<WebViewModel> {

    /**
     * Assigned in onCreate before observeUsageGraph runs, so evaluateScript can rely on it being
     * set.
     */
    WebView webView;

    private static void logJavascriptResult(String value) {
        Log.d("Usage Graph JS", value);
    }

    @Override
    public WebViewModel createViewModel() {
        return new WebViewModel(
                ServiceLocator.provideAuthenticator(getHostActivity()),
                ServiceLocator.provideSettingsStore(getHostActivity()),
                UsageChartType.UsageGraph
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_usage_graph);
        binding.setWebViewModel(viewModel);
        webView = binding.webView;

        setupToolbar();

        // Loading starts true and is cleared only by onPageFinished; each navigation below sets it
        // true again.
        viewModel.setLoading(true);

        // JavaScript must be enabled for evaluateJavascript to run the model's script; DOM storage
        // gives the page local storage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Cookies set by other domains that the page loads are kept for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewModel.setLoading(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                viewModel.setLoading(true);
                view.loadUrl(request.getUrl().toString());
                // Returning true after loading the URL here keeps the navigation in this WebView
                // instead of handing it to another app.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                viewModel.setLoading(true);
                return true;
            }
        });

        observeUsageGraph();

        AnalyticsTracker.trackEvent(
            "ViewUsageOfferComplete",
            8,
            AnalyticsTracker.getCustomerType()
        );

        setTitle(getString(R.string.usage_details_title));
    }

    private void observeUsageGraph() {
        viewModel.requestScript(this::evaluateScript);
    }

    private void evaluateScript(Result result) {
        // The result object is not inspected; the model's current script is evaluated each time
        // the callback fires.
        webView.evaluateJavascript(viewModel.getScript(), UsageGraphActivity::logJavascriptResult);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_action_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the help item is handled here; every other item goes to the base class.
        if (id == R.id.help) {
            MessageDialogFragment dialog = new MessageDialogFragment(
                    getString(R.string.usage_details_modal_body),
                    getString(R.string.usage_details_modal_title)
            );
            dialog.show(getSupportFragmentManager(), "");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
