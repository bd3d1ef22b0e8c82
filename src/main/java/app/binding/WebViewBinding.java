/*
 * Data binding that exposes a WebView as a public field and takes a WebViewModel through the
 * abstract setWebViewModel. The toolbar and app bar come in as constructor arguments.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import webcontent.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    protected WebViewModel webViewModel;

    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, AppBarLayout appBarLayout, WebView statusText2) {
        super(bindingComponent, root, localFieldCount);
        // statusText2 is the WebView, stored as webView.
        this.webView = statusText2;
    }

    public abstract void setWebViewModel(WebViewModel webViewModel);

}
