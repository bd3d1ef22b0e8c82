/*
 * Shows peak energy savings history in a WebView backed by a SamlLoginViewModel. onCreate binds
 * the layout, enables JavaScript and DOM storage, and accepts third-party cookies. It also
 * installs a client that keeps navigation inside the view and maps page events to the view model's
 * loading and error flags. It then asks the view model for a SAML response. When the callback
 * fires, the string from getSamlFormHtml is run as JavaScript in the current page and the result
 * is logged.
 */
package com.draratix.mobile.ui.usage.pesc;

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
import app.binding.WebViewBinding4;
import app.savings.SamlLoginViewModel;

import com.ifactorconsulting.acelectric.R;

public final class PESCWebviewActivity extends BaseActivity<SamlLoginViewModel> {
    /**
     * Set in onCreate from the binding. It stays null if DataBindingUtil returns no binding, and
     * then client setup and script injection are both skipped.
     */
    private WebView webView;

    /**
     * Returns the view model typed as BaseViewModel2 so the anonymous WebViewClient can reach it.
     * Callers cast it back to SamlLoginViewModel.
     */
    public static final BaseViewModel2 viewModelOf(PESCWebviewActivity pESCWebviewActivity) {

        return pESCWebviewActivity.viewModel;
    }

    private final void observeLoadEvents() {
        // Only registers the callback. Injection happens when the view model delivers its result,
        // not here.
        viewModel.requestSamlResponse(result -> PESCWebviewActivity.injectScript(PESCWebviewActivity.this, result));
    }

    private static final void injectScript(PESCWebviewActivity pESCWebviewActivity, Result result) {
        WebView webView = pESCWebviewActivity.getWebView();
        if (webView != null) {
            // Runs against whatever page is loaded when the callback fires. The JavaScript result
            // arrives as a JSON-encoded string and is only logged.
            webView.evaluateJavascript(pESCWebviewActivity.viewModel.getSamlFormHtml(),
                    value -> PESCWebviewActivity.logJsResult(value));
        }
    }

    private static final void logJsResult(String str) {
        // The null check keeps Log.d from receiving a null message.
        Log.d("PESC JS", str == null ? "" : str);
    }

    @Override
    public SamlLoginViewModel createViewModel() {

        return new SamlLoginViewModel();
    }

    public final WebView getWebView() {
        return this.webView;
    }

    public final void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewBinding4 binding = DataBindingUtil.setContentView(this, R.layout.activity_pesc_webview);
        if (binding != null) {
            binding.setViewModel(viewModel);
            this.webView = binding.webView;
        }
        setupToolbar();
        // The screen shows as loading from the start, and onPageFinished is the only place that
        // clears the flag.
        viewModel.setLoading(true);
        WebView webView = this.webView;
        if (webView != null) {
            // JavaScript must be on for evaluateJavascript to run the injected form script.
            // Third-party cookies are accepted for this view only.
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                    ((SamlLoginViewModel) PESCWebviewActivity.viewModelOf(PESCWebviewActivity.this)).setLoading(false);
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    Uri url;
                    String host;
                    // Failures of tracking pixels, CDN assets and the usage breakdown page are not shown as errors.
                    try {
                        url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                        host = url != null ? url.getHost() : null;
                        // Host checks are case-sensitive. A failure on a tracking-pixel or CDN
                        // host returns early. So does any failure while the view's original URL is
                        // the usage breakdown page. This overload also reports subresource
                        // failures, so these checks keep one failed asset from flagging the whole
                        // screen.
                        if (host != null && kotlin.text.StringsKt.contains(host, "mnixpixel", false)) {
                            return;
                        }
                        if (host != null && kotlin.text.StringsKt.contains(host, "cloudfront", false)) {
                            return;
                        }
                        if (webView != null) {
                            String originalUrl = webView.getOriginalUrl();
                            if (originalUrl != null && kotlin.text.StringsKt.contains(originalUrl, "WhatUsesMost.aspx", false)) {
                                return;
                            }
                        }
                    } catch (NullPointerException unused) {
                    }
                    ((SamlLoginViewModel) PESCWebviewActivity.viewModelOf(PESCWebviewActivity.this)).setError(true);
                }

                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                    Uri url;
                    String host;
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                    // Failures of tracking pixels, CDN assets and the usage breakdown page are not shown as errors.
                    try {
                        url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                        host = url != null ? url.getHost() : null;
                        if (host != null && kotlin.text.StringsKt.contains(host, "mnixpixel", false)) {
                            return;
                        }
                        if (host != null && kotlin.text.StringsKt.contains(host, "cloudfront", false)) {
                            return;
                        }
                        // HTTP errors also skip any request whose full URL, not just its host,
                        // contains the tracking-pixel string.
                        if (url != null && kotlin.text.StringsKt.contains(url.toString(), "mnixpixel", false)) {
                            return;
                        }
                        if (webView != null) {
                            String originalUrl = webView.getOriginalUrl();
                            if (originalUrl != null && kotlin.text.StringsKt.contains(originalUrl, "WhatUsesMost.aspx", false)) {
                                return;
                            }
                        }
                    } catch (NullPointerException unused) {
                    }
                    ((SamlLoginViewModel) PESCWebviewActivity.viewModelOf(PESCWebviewActivity.this)).setError(true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                    Uri url;

                    ((SamlLoginViewModel) PESCWebviewActivity.viewModelOf(PESCWebviewActivity.this)).setLoading(true);
                    if ((webResourceRequest != null ? webResourceRequest.getUrl() : null) != null && webView != null) {
                        url = webResourceRequest.getUrl();
                        // Loading the URL here and returning true keeps navigation in this WebView
                        // instead of handing it to another app.
                        webView.loadUrl(url.toString());
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    ((SamlLoginViewModel) PESCWebviewActivity.viewModelOf(PESCWebviewActivity.this)).setLoading(true);
                    if (str != null && webView != null) {
                        webView.loadUrl(str);
                        return true;
                    }
                    return false;
                }
            });
        }
        observeLoadEvents();
        setTitle(getString(R.string.peak_energy_savings_history));
    }
}
