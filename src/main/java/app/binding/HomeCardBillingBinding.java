/*
 * Abstract binding for the home billing card layout. It holds final references to the card's
 * animated icon, three buttons, text views and two layouts, plus a protected BillCard view model
 * for a concrete subclass. Callers inflate it through the three-argument inflate, which passes the
 * default binding component to the deprecated four-argument form, and then reach the card's views
 * through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.draratix.mobile.ui.home.card_billing.BillCard;
import com.ifactorconsulting.acelectric.R;

public abstract class HomeCardBillingBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedImageView animatedIcon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * No setter is declared in this class, so any assignment happens in a subclass or elsewhere in
   * the same package.
   */
  protected BillCard mViewModel;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button detailsButton;

  protected HomeCardBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedImageView animatedIcon, Button primaryButton, TextView titleText,
      TextView subtitleText, ImageView billingIcon, TextView amountText,
      Barrier billingBarrierDueDateStatus, View centerDotDivider, LinearLayout headerLayout,
      RelativeLayout contentLayout, LinearLayout actionLayout, TextView dueDateText,
      ImageView billingStatusIcon, TextView statusText, Button secondaryButton,
      Button detailsButton) {
    // Each public field is assigned once and is final, so view references stay the same for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedIcon = animatedIcon;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
    this.secondaryButton = secondaryButton;
    this.detailsButton = detailsButton;
  }

  @NonNull
  public static HomeCardBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default with DataBindingUtil, so binding adapters supplied
    // through it apply to this card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding the base class creates for this layout; attachToRoot decides
    // whether the card is added to root.
    return inflateInternal(inflater, R.layout.home_card_billing, root, attachToRoot, component);
  }
}
