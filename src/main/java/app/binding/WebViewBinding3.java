/*
 * Abstract data binding for a screen hosting a WebView, exposing the WebView as its only field and
 * holding a bindable SAML post model that setWebModel supplies.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.saml.post.SamlPostModel;

public abstract class WebViewBinding3 extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected SamlPostModel viewModel;

  protected WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, Toolbar toolbar, AppBarLayout signUpToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Abstract: the concrete binding hands the model to the layout's expressions; null is accepted.
   */
  public abstract void setWebModel(@Nullable SamlPostModel viewModel);
}
