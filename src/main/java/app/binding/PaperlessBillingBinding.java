/*
 * Declares the abstract binding for the paperless billing activity layout, exposing the tri-state
 * check box and the recycler view while a subclass implements setPresenter. The static inflate
 * overloads inflate R.layout.activity_paperless_billing through ViewDataBinding.inflateInternal
 * and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.AccountInfoViewModel;
import com.draratix.mobile.ui.common.control.IndeterminateCheckBox;
import com.ifactorconsulting.acelectric.R;

public abstract class PaperlessBillingBinding extends ViewDataBinding {
  public final IndeterminateCheckBox checkBox;

  public final RecyclerView recyclerView;

  protected AccountInfoViewModel mPresenter;

  /**
   * Of the five views passed in, only the check box and the recycler view are kept; the two text
   * views and the separator line are dropped.
   */
  protected PaperlessBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView docInfo, IndeterminateCheckBox checkBox,
      RecyclerView recyclerView, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
  }

  public abstract void setPresenter(AccountInfoViewModel presenter);

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  public static PaperlessBillingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaperlessBillingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (PaperlessBillingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_paperless_billing, parent, attachToParent, component);
  }
}
