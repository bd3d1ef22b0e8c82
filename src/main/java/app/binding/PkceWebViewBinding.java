/*
 * Abstract data-binding class for the PKCE web-view activity layout. It exposes the WebView and
 * holds a PkceViewModel supplied through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

import accountpicker.PkceViewModel;

public abstract class PkceWebViewBinding extends ViewDataBinding {

  protected PkceViewModel viewModel;
  public final WebView webView;

  /**
   * Toolbar and AppBarLayout are accepted, but only webView is kept as a field.
   */
  protected PkceWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, Toolbar toolbar, AppBarLayout appBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(PkceViewModel viewModel);

  public static PkceWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * caller must place it, for example with setContentView.
   */
  @Deprecated
  public static PkceWebViewBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview_pkce, null, false, _bindingComponent);
  }
}
