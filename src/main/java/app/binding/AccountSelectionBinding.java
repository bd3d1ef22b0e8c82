/*
 * Holds the views of the account selection layout for data binding, and a subclass supplies the
 * view-model hookup. The static inflate passes the default binding component to inflateWith, which
 * hands the layout resource to ViewDataBinding.inflateInternal. The constructor keeps only the
 * account list as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.ui.unauth.AccountLookupViewModel;

public abstract class AccountSelectionBinding extends ViewDataBinding {

  public final RecyclerView accountList;

  /**
   * Eight views are passed in, but only accountList is stored, so it is the only one callers can
   * reach through this base type.
   */
  protected AccountSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton,
      ImageView helpIcon,
      TextView infoText,
      TextView addInfo,
      ConstraintLayout infoLayout,
      RecyclerView accountList,
      TextView infoPrimary,
      Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
  }

  /**
   * Implemented by the subclass, which binds the lookup view model to the layout; null is allowed.
   */
  public abstract void setViewModel(@Nullable AccountLookupViewModel viewModel);

  public static AccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSelectionBinding inflateWith(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_selection, root, attachToRoot, component);
  }
}
