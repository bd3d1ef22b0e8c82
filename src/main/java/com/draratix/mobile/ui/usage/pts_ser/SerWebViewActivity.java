/*
 * Shows the smart energy rewards usage chart in a WebView backed by a WebViewModel built for
 * UsageChartType.SER. onCreate binds the layout, enables JavaScript and DOM storage, and accepts
 * third-party cookies. It also installs a client that keeps navigation inside the view and maps
 * page events to the view model's loading and error flags. It then requests the chart script, and
 * when the callback fires the view model's script is run in the page and the result is logged. An
 * analytics event is recorded on each creation.
 */
package com.draratix.mobile.ui.usage.pts_ser;

import analytics.AnalyticsTracker;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;
import api.Result;
import api.ServiceLocator;
import app.binding.WebViewBindingBase;
import webcontent.WebViewModel;

import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType;

import com.ifactorconsulting.acelectric.R;

public final class SerWebViewActivity extends BaseActivity<WebViewModel> {
    public static final BaseViewModel2 viewModelOf(SerWebViewActivity serWebViewActivity) {
        return serWebViewActivity.viewModel;
    }

    private final void observeLoadEvents() {
        viewModel.requestScript(result -> SerWebViewActivity.inject(SerWebViewActivity.this, result));
    }

    /**
     * Reads the script from the view model at callback time and runs an empty string if none is
     * set. The JSON-encoded result is only logged.
     */
    private static final void inject(SerWebViewActivity serWebViewActivity, Result result) {
        WebView webView = serWebViewActivity.getWebView();
        String script = serWebViewActivity.viewModel.getScript();
        webView.evaluateJavascript(script == null ? "" : script,
                value -> SerWebViewActivity.logJsResult(value));
    }

    private static final void logJsResult(String str) {
        Log.d("Usage Graph JS", str);
    }

    @Override
    public WebViewModel createViewModel() {
        // Both services come from ServiceLocator using the host activity, and UsageChartType.SER
        // ties this view model to this chart.
        return new WebViewModel(ServiceLocator.provideAuthenticator(getHostActivity()),
                ServiceLocator.provideSettingsStore(getHostActivity()), UsageChartType.SER);
    }

    public WebView webView;

    public final WebView getWebView() {
        return this.webView;
    }

    public final void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_ser_web_view);
        binding.setWebViewModel(viewModel);
        WebView webView = binding.mWebView;
        setWebView(webView);
        setupToolbar();
        // Loading starts true and is cleared only by onPageFinished. Each overridden navigation
        // sets it true again.
        viewModel.setLoading(true);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(getWebView(), true);
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ((WebViewModel) viewModelOf(SerWebViewActivity.this)).setLoading(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The request URL's host is matched case-sensitively against the CDN name, and
                // failures there are ignored. Any other failure sets the error flag, including
                // subresource failures, which this overload also reports.
                super.onReceivedError(view, request, error);
                Uri url = request.getUrl();
                // Failures of CDN assets are not shown as errors.
                boolean isCdnRequest = false;
                if (url != null) {
                    String host = url.getHost();
                    if (host != null) {
                        isCdnRequest = host.contains("cloudfront");
                    }
                }
                if (!isCdnRequest) {
                    ((WebViewModel) viewModelOf(SerWebViewActivity.this)).setError(true);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // The same CDN filter applies to HTTP error responses. Any failed status from a
                // non-CDN host, even for a single asset, flags the screen as errored.
                super.onReceivedHttpError(view, request, errorResponse);
                Uri url = request.getUrl();
                // Failures of CDN assets are not shown as errors.
                boolean isCdnRequest = false;
                if (url != null) {
                    String host = url.getHost();
                    if (host != null) {
                        isCdnRequest = host.contains("cloudfront");
                    }
                }
                if (!isCdnRequest) {
                    ((WebViewModel) viewModelOf(SerWebViewActivity.this)).setError(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                ((WebViewModel) viewModelOf(SerWebViewActivity.this)).setLoading(true);
                // Returning true after loadUrl keeps every link inside this WebView rather than
                // opening another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                ((WebViewModel) viewModelOf(SerWebViewActivity.this)).setLoading(true);
                return true;
            }
        });
        observeLoadEvents();
        // Recorded once per onCreate, so a configuration change that recreates the activity logs
        // the event again.
        AnalyticsTracker.trackEvent("ViewSmartEnergyRewards", 8, AnalyticsTracker.getCustomerType());
        setTitle(getString(R.string.bill_analysis_smart_energy_rewards));
    }
}
