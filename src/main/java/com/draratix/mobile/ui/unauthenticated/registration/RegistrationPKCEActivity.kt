/*
 * Hosts a web registration page in a WebView and returns its outcome to the caller,
 * RegisterAccountActivity in this wizard. The view model is built from the validation data and
 * account passed as extras. It requests an eligibility value, and that value is used to build the
 * page URL. The WebView client watches navigations: a redirect carrying id_token is returned as
 * RESULT_OK with the full URL as data, and an error redirect sets the view model's error flag.
 */
package com.draratix.mobile.ui.unauthenticated.registration

import accountpicker.BaseActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import api.Result
import app.binding.PkceWebViewBinding
import app.chart.LoadingDialog
import app.model.Dashboard
import app.model.Notice
import app.registration.ServiceAddressLoader
import com.ifactorconsulting.acelectric.R

class RegistrationPKCEActivity: BaseActivity<ServiceAddressLoader>() {
    /**
     * Both extras come from RegisterAccountActivity step 3; a missing extra arrives as null.
     */
    override fun createViewModel(): ServiceAddressLoader =
        ServiceAddressLoader(
            (intent.extras?.getSerializable("VALIDATION_DATA") as Notice?),
            (intent.extras?.getSerializable("VALIDATED_ACCOUNT") as Dashboard?)
        )
    private lateinit var fullScreenLoader: LoadingDialog
    private lateinit var webView: WebView

    private fun loadRegistrationPage() {
        fullScreenLoader.show()
        // The loader is shown before the request so it covers the wait; handleRegistrationUrl
        // hides it in both outcomes.
        viewModel?.requestEligibility { handleRegistrationUrl(it)}
    }

    private fun handleRegistrationUrl(response: Result<String?>) {
        if (response.isSuccess) {
            // The loader is hidden on success and on failure. On failure the error is shown as well.
            webView.loadUrl(viewModel.buildWebViewUrl("B2C_1A_REGISTER_MOBILE",response.value))
            fullScreenLoader.hide()
        } else {
            fullScreenLoader.hide()
            viewModel.setError(true)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar?.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_action_close))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PkceWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout binds to the view model, so setError can update the screen without code in
        // this activity.
        binding.setViewModel(viewModel)
        webView = binding.webView
        setupToolbar()
        title = getString(R.string.landing_register)
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // JavaScript, DOM storage and third-party cookies are turned on for the hosted page before
        // any URL is loaded.
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // The request-based overload forwards to the string overload, so both WebView
                // callback versions share one check.
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return when {
                    // Returning true stops the WebView from loading the redirect. The caller reads
                    // the token from this URL's fragment.
                    Regex("jwt.ms.*id_token=").containsMatchIn(url) -> {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().setData(Uri.parse(url))
                        )
                        finish()
                        true
                    }
                    // Returning false lets the WebView still load the error redirect while the
                    // error state is shown.
                    Regex("jwt.ms.*#error=").containsMatchIn(url) -> {
                        viewModel?.setError(true)
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        // The loader has to exist before loadRegistrationPage calls show on it, or the lateinit
        // access would throw.
        fullScreenLoader = LoadingDialog(hostActivity)
        loadRegistrationPage()
    }
}
