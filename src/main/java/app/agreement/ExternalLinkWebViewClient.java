package app.agreement;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebView client that routes all link taps to an external app instead of loading them in the WebView.
 */
public final class ExternalLinkWebViewClient extends WebViewClient {
    ExternalLinkWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // Each requested URL is handed to whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(request.getUrl().toString()));
        try {
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; stay on the current page.
        }
        // Returning true keeps the WebView on its current page.
        return true;
    }
}
