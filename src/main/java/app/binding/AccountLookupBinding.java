/*
 * Declares the view fields and model slot for the account lookup layout; a concrete subclass
 * supplies setViewModel and the binding logic. The inflate overloads create the binding from that
 * fixed layout, and the short overload passes the default data-binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.model.input.PhoneRecoveryViewModel;

public abstract class AccountLookupBinding extends ViewDataBinding {
  public final TextInputEditText nameInput;

  protected PhoneRecoveryViewModel mViewModel;

  public final RecyclerView accountList;

  public final TextInputEditText searchInput;

  protected AccountLookupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameInput, RecyclerView accountList, TextInputEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.accountList = accountList;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(PhoneRecoveryViewModel viewModel);

  public static AccountLookupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountLookupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed account lookup layout into root, attaching it only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<AccountLookupBinding>inflateInternal(inflater, R.layout.fragment_account_lookup, root, attachToRoot, component);
  }
}
