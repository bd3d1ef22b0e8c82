/*
 * Abstract data-binding base for a screen with a toolbar and a WebView, bound to a
 * ToolbarViewModel through setModel, which a subclass implements. Only webView is kept; the
 * Toolbar and AppBarLayout passed to the constructor are not stored here.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.wallet.ToolbarViewModel;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  protected ToolbarViewModel model;

  public final WebView webView;

  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppBarLayout toolbarLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setModel(ToolbarViewModel model);
}
