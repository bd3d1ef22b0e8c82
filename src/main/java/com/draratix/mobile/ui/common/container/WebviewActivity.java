/*
 * Shows a web page inside a data-bound layout, reading the title, the choice of up icon and the
 * URL from intent extras. The toolbar is set up before the title and icon are applied to the
 * support action bar.
 */
package com.draratix.mobile.ui.common.container;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.ifactorconsulting.acelectric.R;

import app.binding.WebPageBinding;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WebPageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        WebView webView = binding.webView;

        setupToolbar();

        if (getIntent().hasExtra("activity_title")) {
            setTitle(getIntent().getStringExtra("activity_title"));
        }
        // The extra defaults to true, so the close icon replaces the up arrow unless the caller
        // passes false.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", true) == true) {
            if (getSupportActionBar() != null) getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
        }

        // Without a URL extra the WebView is left empty and keeps its default settings.
        if (getIntent().hasExtra("webview_url")) {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            // SINGLE_COLUMN asks the WebView to fit content to the screen width.
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.loadUrl(getIntent().getStringExtra("webview_url"));
        }
    }

    @Override
    public BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }
}
