/*
 * Abstract data-binding base for the fragment_terms layout. It exposes the layout's WebView and a
 * UserAgreementViewModel variable that the generated subclass applies through setModel. Instances
 * come from the inflate overloads, which pass the fragment_terms layout to
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.agreement.UserAgreementViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class TermsFragmentBinding extends ViewDataBinding {
  /**
   * Starts null. Because setModel is abstract, assigning it is left to the subclass.
   */
  protected UserAgreementViewModel model;

  public final WebView webView;

  protected TermsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setModel(UserAgreementViewModel model);

  /**
   * Same as the four-argument overload, with the component taken from DataBindingUtil.getDefaultComponent() instead of passed
   * in.
   */
  public static TermsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding created for fragment_terms.
    // attachToRoot decides whether the view is added to root.
    return (TermsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }
}
