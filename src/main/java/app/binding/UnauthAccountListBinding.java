/*
 * Data binding for a screen that lists accounts in a RecyclerView beneath several text views, with
 * a bindable outage list view model. The inflate overloads load the list layout via
 * ViewDataBinding.inflateInternal, and the concrete binding implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.outage2.OutageListViewModel;

public abstract class UnauthAccountListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected OutageListViewModel viewModel;

  /**
   * Fields take views by position, not by name. btnLogOut becomes title, infoText becomes
   * subtitle, emailText becomes status and expiryText becomes email, while dateText and footerText
   * become date and footer.
   */
  protected UnauthAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogOut, View horizontalLine, TextView infoText, TextView emailText,
      TextView expiryText, TextView dateText, TextView footerText, RecyclerView accountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = btnLogOut;
    this.subtitle = infoText;
    this.status = emailText;
    this.email = expiryText;
    this.date = dateText;
    this.footer = footerText;
    this.accountList = accountList;
  }

  public abstract void setViewModel(@Nullable OutageListViewModel viewModel);

  /**
   * Uses the default binding component and delegates to the deprecated overload below.
   */
  @NonNull
  public static UnauthAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form for an explicit component; with attachToRoot false the returned root is not
   * yet added to root.
   */
  @NonNull
  @Deprecated
  public static UnauthAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unauth_account_list, root, attachToRoot, component);
  }
}
