/*
 * Gives the SAML login screen typed access to its WebView and declares the SamlLoginViewModel
 * variable. A concrete subclass binds that model through setViewModel. The toolbar and app bar
 * passed to the constructor are not kept as fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.savings.SamlLoginViewModel;

public abstract class WebViewBinding4 extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    protected SamlLoginViewModel viewModel;

    protected WebViewBinding4(final Object bindingComponent, final View view, final int localFieldCount, final WebView webView, final Toolbar toolbar, final AppBarLayout appBarLayout) {
        super(bindingComponent, view, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable final SamlLoginViewModel viewModel);
}
