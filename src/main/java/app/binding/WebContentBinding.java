/*
 * Data binding that exposes a content layout and a WebView as public fields. The toolbar and app
 * bar arrive as constructor arguments, and a URL string is supplied through the abstract setUrl.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebContentBinding extends ViewDataBinding {

    protected String url;

    public final LinearLayout contentLayout;

    public final WebView webView;

    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, WebView statusText2, Toolbar toolbar, AppBarLayout appBarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        // The WebView arrives as statusText2 and is stored as webView.
        this.webView = statusText2;
    }

    public abstract void setUrl(String url);

}
