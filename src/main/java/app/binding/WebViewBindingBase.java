/*
 * Abstract binding base that keeps the WebView passed to its constructor in a public field, and
 * holds a WebViewModel that subclasses set through setWebViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import webcontent.WebViewModel;

public abstract class WebViewBindingBase extends ViewDataBinding
{
   public final WebView mWebView;
   protected WebViewModel mViewModel;
   protected WebViewBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  Toolbar toolbar, AppBarLayout appBarLayout, WebView webView){
      super(bindingComponent, root, localFieldCount);
      mWebView = webView;
   }
   public abstract void setWebViewModel(WebViewModel ViewModel);
}
