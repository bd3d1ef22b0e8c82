/*
 * Abstract data binding for the home_card_prepaid layout that exposes its prepaid button and keeps
 * a protected CardViewModel slot. The two inflate overloads build it from the layout, the shorter
 * one supplying DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import homecard.CardViewModel;

public abstract class HomeCardPrepaidBinding extends ViewDataBinding {
  protected CardViewModel viewModel;

  public final Button prepaidButton;

  protected HomeCardPrepaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button prepaidButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prepaidButton = prepaidButton;
  }

  public static HomeCardPrepaidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardPrepaidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot pass straight through: with attachToRoot false, root only supplies
    // layout params and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_prepaid, root,
        attachToRoot, component);
  }
}
