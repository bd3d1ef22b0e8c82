/*
 * Abstract data binding for the account activity screen, which inflates
 * R.layout.fragment_account_activity and exposes its retry button and item list as public final
 * fields. The concrete binding that inflate returns implements setViewModel to receive an
 * AccountActivityViewModel2. The three-argument inflate hands off to the four-argument one with
 * the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountActivityViewModel2;
import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

public abstract class AccountActivityBinding extends ViewDataBinding {

  protected AccountActivityBinding(
    Object bindingComponent,
    View root,
    int localFieldCount,
    Button retryButton,
    LottieAnimationView loadingAnimation,
    RecyclerView itemList
  ) {
    super(bindingComponent, root, localFieldCount);
    this.retryButton = retryButton;
    this.itemList = itemList;
  }

  protected AccountActivityViewModel2 viewModel;
  public final Button retryButton;
  public final RecyclerView itemList;

  /**
   * Declared here only. The actual binding comes from inflateInternal, which must be a subclass
   * because this class is abstract.
   */
  public abstract void setViewModel(AccountActivityViewModel2 viewModel);

  public static AccountActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With the default DataBindingComponent, any binding adapters registered through
    // DataBindingUtil apply to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_activity, root, attachToRoot, component);
  }
}
