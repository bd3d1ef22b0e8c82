/*
 * Abstract data-binding class for the home-edit activity layout. It exposes the RecyclerView and
 * the retry button, and holds a HomeEditViewModel that subclasses receive through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import homeedit.HomeEditViewModel;

public abstract class HomeEditActivityBinding extends ViewDataBinding {

  public final RecyclerView list;
  public final Button retryButton;

  protected HomeEditViewModel viewModel;

  /**
   * retryLabel is accepted but no field keeps it, so only list and retryButton are reachable from
   * this binding.
   */
  protected HomeEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView retryLabel, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.retryButton = retryButton;
  }

  public abstract void setViewModel(HomeEditViewModel viewModel);

  /**
   * Passes DataBindingUtil's default component so callers need not pick one; the overload then
   * inflates activity_home_edit.
   */
  public static HomeEditActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEditActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_edit, root, attachToRoot, _bindingComponent);
  }
}
