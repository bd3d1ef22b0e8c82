/*
 * Runs the password-reset flow inside a WebView. onCreate builds the reset URL from the view model
 * and loads it, and a WebViewClient inspects each navigation. A redirect carrying an id_token
 * shows a success toast and closes the screen, and one carrying #error= sets the view model's
 * error flag. A /find-account link is caught and opens the username lookup screen instead. When
 * that screen returns OK, resultLauncher writes the returned user name into the page's email
 * field, so the lookup result flows back into the reset form.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_password;

import analytics.AnalyticsTracker;
import analytics.JsBridge;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity;
import com.ifactorconsulting.acelectric.R;

import app.binding.PkceWebViewBinding;

import accountpicker.BaseActivity;
import accountpicker.PkceViewModel;

import app.model.password.ForgotPasswordPresenter;

import org.json.JSONObject;

public final class ForgotPasswordPKCEActivity extends BaseActivity<ForgotPasswordPresenter> {

    private WebView webView;

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. -1 is RESULT_OK, so a cancelled lookup leaves the page
     * untouched. A missing intent or extra becomes an empty string, which sets the email field to
     * empty.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String orEmpty = data == null ? null : data.getStringExtra("resultUserName");
            if (orEmpty == null) {
                orEmpty = "";
            }
            // The user name goes into the page as a quoted JavaScript string literal
            webView.evaluateJavascript("$('input#email').val(" + JSONObject.quote(orEmpty) + ")", (String it) -> {
            });
        }
    });

    @Override
    public ForgotPasswordPresenter createViewModel() {
        return new ForgotPasswordPresenter();
    }

    /**
     * The anonymous WebViewClient goes through this getter to launch the lookup screen.
     */
    public final ActivityResultLauncher<Intent> getResultLauncher() {
        return resultLauncher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PkceWebViewBinding binding = PkceWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setViewModel(viewModel);
        WebView webView = binding.webView;
        // The result callback reads this field, so it must be set before any lookup can be
        // launched.
        this.webView = webView;
        setupToolbar();
        setTitle(getString(R.string.forgot_password_title));

        // JavaScript has to be on for both the reset page and the evaluateJavascript call in the
        // result callback. Page scripts reach JsBridge under the name AnalyticsWebInterface.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(JsBridge.INSTANCE, "AnalyticsWebInterface");

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String wresult = request.getUrl().toString();
                return shouldOverrideUrlLoading(view, wresult);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // The checks run in order (success, then error, then account lookup), and the
                // first match wins. Returning false still lets the WebView load the matched
                // redirect.
                if (new kotlin.text.Regex("jwt.ms.*id_token=").containsMatchIn(request)) {
                    ForgotPasswordPKCEActivity activity = ForgotPasswordPKCEActivity.this;
                    String string = ForgotPasswordPKCEActivity.this.getString(R.string.change_password_success);
                    activity.showToast(string);
                    ForgotPasswordPKCEActivity.this.finish();
                    return false;
                }
                if (new kotlin.text.Regex("jwt.ms.*#error=").containsMatchIn(request)) {
                    PkceViewModel presenter = viewModel;
                    if (presenter != null) {
                        presenter.setError(true);
                    }
                    return false;
                }
                // A case-sensitive substring test. Returning true stops the WebView from loading
                // that page, and the native lookup screen is shown instead.
                if (kotlin.text.StringsKt.contains(request, "/find-account", false)) {
                    ForgotPasswordPKCEActivity.this.getResultLauncher().launch(new Intent(ForgotPasswordPKCEActivity.this, ForgotUsernameActivity.class));
                    return true;
                }

                return false;
            }
        });
        WebView webview = this.webView;
        // With no view model, the WebView is given an empty string rather than a null URL.
        String pkeUrl = null;
        ForgotPasswordPresenter presenter = viewModel;
        if (presenter != null) {
            pkeUrl = PkceViewModel.buildWebViewUrlDefault(presenter, "B2C_1A_RESETPASSWORD_MOBILE", null, 2, null);
        }
        webview.loadUrl(pkeUrl != null ? pkeUrl : "");

        AnalyticsTracker.trackEvent("ViewUsageOfferComplete", 8, AnalyticsTracker.getCustomerType());
    }
}
