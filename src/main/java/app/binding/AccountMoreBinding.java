/*
 * Declares the binding for the fragment_account_more_activity layout. Inflating returns a subclass
 * instance that exposes the title text and the account list and receives an AccountMoreViewModel
 * through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import app.account.AccountMoreViewModel;

public abstract class AccountMoreBinding extends ViewDataBinding {

  public final TextView titleText;
  public final RecyclerView accountList;
  /**
   * Written through the abstract setViewModel, whose body a subclass provides.
   */
  protected AccountMoreViewModel viewModel;

  /**
   * Each field is final and assigned once here, so the binding refers to the same title and list
   * views for its whole life.
   */
  protected AccountMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LottieAnimationView mapPreviewLoaderView, RecyclerView accountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.accountList = accountList;
  }

  public abstract void setViewModel(AccountMoreViewModel vm);

  public static AccountMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers that supply none share the one set
    // for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_more_activity, root,
        attachToRoot, component);
  }
}
