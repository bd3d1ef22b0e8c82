/*
 * Binds the billing fragment's layout through Android data binding, exposing its buttons, text
 * views, containers and included sub-layouts as final fields. It also carries two bindable
 * variables, a handler and a data model. The static inflate methods are the entry point: the
 * three-argument form supplies the default binding component, and the four-argument form inflates
 * the billing layout through ViewDataBinding.inflateInternal, which returns the binding for that
 * layout. The concrete binding passes every view to the protected constructor and implements both
 * setters, after which the layout's expressions read the two variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

import app.billing2.MibeTecViewModel;
import app.billing2.BillingViewModel;

public abstract class BillingBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  /**
   * The numbered fields take their views in parameter order, whatever the parameter names.
   * textView1 is the view passed as billingAmount and textView2 the one passed as usageTitle, up
   * to textView21, passed as emailField. constraintLayout1 to constraintLayout7 likewise run from
   * downloadButton to staticHeader, and relativeLayout and relativeLayout2 hold relativeAccount
   * and usageChart.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Binding of an included layout rather than a view. includedBilling, billingSummary,
   * prepaidCard, retryCard and reloadCard all share the ToggleButtonBinding type, so each included
   * copy gets its own binding object.
   */
  @NonNull
  public final ToggleButtonBinding includedBilling;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Typed as BaseRefreshBinding, the base that RefreshLayoutBinding extends; the included refresh
   * layout's views are reached through this object.
   */
  @NonNull
  public final BaseRefreshBinding baseRefresh;

  @NonNull
  public final ToggleButtonBinding billingSummary;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Receives the very first view parameter, billingLoading, and is an AnimatedImageView rather
   * than a plain ImageView.
   */
  @NonNull
  public final AnimatedImageView loadingImage;

  @NonNull
  public final Button autoPayButton;

  @NonNull
  public final Button billActionButton;

  @NonNull
  public final TextView billBreakdownLink;

  @NonNull
  public final Button billingActivityButton;

  @NonNull
  public final Button budgetBillingButton;

  @NonNull
  public final ImageView dueDateInfo;

  @NonNull
  public final Button walletButton;

  @NonNull
  public final TextView prepaidCardLink;

  @NonNull
  public final ToggleButtonBinding prepaidCard;

  @NonNull
  public final ToggleButtonBinding retryCard;

  @NonNull
  public final ToggleButtonBinding reloadCard;

  @Bindable
  protected MibeTecViewModel billingHandler;

  /**
   * Changed only through setBillingDataModel, in the same way as billingHandler.
   */
  @Bindable
  protected BillingViewModel billingDataModel;

  protected BillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedImageView billingLoading, ImageView billingAccountIcon, Button button,
      TextView billingAmount, TextView usageTitle, ImageView billingMarketIcon,
      TextView billingMarketTitle, Barrier topBarrier, View summaryFrame, View accountFrame,
      ConstraintLayout downloadButton, TextView billingAccount, TextView billingMarket,
      ImageView usageIcon, TextView accountMarket, RelativeLayout relativeAccount,
      ConstraintLayout paperlessTile, ConstraintLayout downloadTile, TextView downloadTitle,
      TextView paperlessLabel, ImageView downloadImage, ConstraintLayout noBillSection,
      TextView noBillTitle, ImageView loadingPlaceholder, TextView mainText, TextView subText,
      TextView billingLabel, TextView usageSub, ImageView usageError, TextView noBillText,
      BaseRefreshBinding baseRefresh, ToggleButtonBinding billingSummary,
      RelativeLayout usageChart, TextView usageField, ConstraintLayout paperlessConstraint,
      TextView paperlessSub, ImageView downloadSub, TextView downloadError, TextView headerText,
      TextView moreText, TextView footerText, TextView dueAmount, TextView dueDate, TextView paymentText,
      TextView emailText, TextView balanceText, TextView balanceLabel, TextView creditText,
      ConstraintLayout paymentLayout, TextView paymentTitle, TextView paymentAmount, TextView paymentDate,
      NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      TextView paperlessField, TextView emailField, ConstraintLayout staticHeader,
      ToggleButtonBinding includedBilling, Button autoPayButton, Button billActionButton,
      TextView billBreakdownLink, Button billingActivityButton, Button budgetBillingButton,
      ImageView dueDateInfo, Button walletButton, TextView prepaidCardLink,
      ToggleButtonBinding prepaidCard, ToggleButtonBinding retryCard, ToggleButtonBinding reloadCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = billingLoading;
    this.imageView = billingAccountIcon;
    this.button = button;
    this.textView1 = billingAmount;
    this.textView2 = usageTitle;
    this.textView3 = billingMarketTitle;
    this.constraintLayout1 = downloadButton;
    this.textView4 = billingAccount;
    this.textView5 = billingMarket;
    this.relativeLayout = relativeAccount;
    this.constraintLayout2 = paperlessTile;
    this.constraintLayout3 = downloadTile;
    this.textView6 = paperlessLabel;
    this.constraintLayout4 = noBillSection;
    this.textView7 = mainText;
    this.textView8 = subText;
    this.textView9 = usageSub;
    this.textView10 = noBillText;
    this.baseRefresh = baseRefresh;
    this.billingSummary = billingSummary;
    this.relativeLayout2 = usageChart;
    this.constraintLayout5 = paperlessConstraint;
    this.textView11 = paperlessSub;
    this.textView12 = headerText;
    this.textView13 = moreText;
    this.textView14 = footerText;
    this.textView15 = dueAmount;
    this.textView16 = paymentText;
    this.textView17 = emailText;
    this.textView18 = balanceLabel;
    this.constraintLayout6 = paymentLayout;
    this.textView19 = paymentAmount;
    this.swipeRefresh = swipeRefresh;
    this.textView20 = paperlessField;
    this.textView21 = emailField;
    this.constraintLayout7 = staticHeader;
    this.includedBilling = includedBilling;
    this.autoPayButton = autoPayButton;
    this.billActionButton = billActionButton;
    this.billBreakdownLink = billBreakdownLink;
    this.billingActivityButton = billingActivityButton;
    this.budgetBillingButton = budgetBillingButton;
    this.dueDateInfo = dueDateInfo;
    this.walletButton = walletButton;
    this.prepaidCardLink = prepaidCardLink;
    this.prepaidCard = prepaidCard;
    this.retryCard = retryCard;
    this.reloadCard = reloadCard;
  }

  /**
   * Abstract: the concrete binding decides how the new handler reaches the layout; null is
   * accepted.
   */
  public abstract void setBillingHandler(@Nullable MibeTecViewModel billingHandler);

  public abstract void setBillingDataModel(@Nullable BillingViewModel billingDataModel);

  /**
   * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(), which is null
   * unless the app has installed a default component. When attachToRoot is true the inflated
   * hierarchy is added to root; root may be null when nothing is to be attached.
   */
  @NonNull
  public static BillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_billing and returns its binding; being deprecated, this overload is
   * meant only for passing an explicit component, and callers should otherwise use the
   * three-argument form.
   */
  @NonNull
  @Deprecated
  public static BillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
  }
}
