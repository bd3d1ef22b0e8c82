/*
 * Wraps the fragment_multiple_accounts layout around a RecyclerView of accounts. It accepts an
 * AccountListViewModel through setModel, which a subclass implements. It keeps no bindable model
 * field of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.registration.AccountListViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class MultipleAccountsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView multipleAccountsRecyclerView;

  protected MultipleAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView multipleAccountsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleAccountsRecyclerView = multipleAccountsRecyclerView;
  }

  /**
   * Abstract; the nullable model goes to the subclass, which decides how it reaches the list.
   */
  public abstract void setModel(@Nullable AccountListViewModel model);

  @NonNull
  public static MultipleAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes fragment_multiple_accounts is bound by a MultipleAccountsBinding subclass;
    // otherwise it throws ClassCastException.
    return (MultipleAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multiple_accounts, root, attachToRoot, component);
  }
}
