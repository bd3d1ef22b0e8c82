/*
 * Abstract data binding for R.layout.activity_auto_pay. Screen code reads its labels, the amount
 * and bank-detail inputs, the auto-pay checkbox, the icons, buttons and containers through public
 * final fields. A concrete subclass, obtained through inflate, implements setViewModel to bind an
 * AutopayViewModel and keeps it in the protected viewModel field. The two inflate methods form a
 * chain: the three-argument form supplies the default binding component and calls the
 * four-argument form, which inflates the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.autopay.AutopayViewModel;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public abstract class AutoPayBinding extends ViewDataBinding {

  /**
   * Receives views already resolved from the inflated layout and caches them in fields.
   * localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected AutoPayBinding(
    Object bindingComponent,
    View root,
    int localFieldCount,
    TextView titleText,
    TextView subtitleText,
    View divider,
    TextView amountText,
    TextView dueDateText,
    Button payButton,
    LinearLayout formContainer,
    TextInputEditText amountInput,
    TextInputEditText accountInput,
    TextInputEditText routingInput,
    TextInputEditText accountNameInput,
    CheckBox autoPayCheckBox,
    ImageView startIcon,
    ImageView endIcon,
    Button cancelButton,
    LinearLayout buttonContainer,
    DraratixButtonInputWrapper saveButtonWrapper,
    TextView statusText,
    ImageView statusIcon,
    TextView infoText,
    TextView helperText,
    LinearLayout footerContainer,
    DraratixButtonInputWrapper continueButtonWrapper,
    TextView noteText,
    TextView disclaimerText,
    Button confirmButton,
    LinearLayout rootContainer,
    Space spacer
  ) {
    // The base class keeps the root view and the binding component and sets up tracking for
    // localFieldCount observables. The assignments that follow only cache child views for direct
    // access.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dueDateText = dueDateText;
    this.payButton = payButton;
    this.formContainer = formContainer;
    this.amountInput = amountInput;
    this.accountInput = accountInput;
    this.routingInput = routingInput;
    this.accountNameInput = accountNameInput;
    this.autoPayCheckBox = autoPayCheckBox;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.cancelButton = cancelButton;
    this.buttonContainer = buttonContainer;
    this.saveButtonWrapper = saveButtonWrapper;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.infoText = infoText;
    this.helperText = helperText;
    this.footerContainer = footerContainer;
    this.continueButtonWrapper = continueButtonWrapper;
    this.noteText = noteText;
    this.disclaimerText = disclaimerText;
    this.confirmButton = confirmButton;
    this.rootContainer = rootContainer;
  }

  /**
   * Holds whatever model the subclass stores when setViewModel is called. Until then it keeps
   * Java's default of null, so code reading it must allow for a missing model.
   */
  protected AutopayViewModel viewModel;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView amountText;
  public final TextView dueDateText;
  public final Button payButton;
  public final LinearLayout formContainer;
  public final TextInputEditText amountInput;
  public final TextInputEditText accountInput;
  public final TextInputEditText routingInput;
  public final TextInputEditText accountNameInput;
  public final CheckBox autoPayCheckBox;
  public final ImageView startIcon;
  public final ImageView endIcon;
  public final Button cancelButton;
  public final LinearLayout buttonContainer;
  public final DraratixButtonInputWrapper saveButtonWrapper;
  public final TextView statusText;
  public final ImageView statusIcon;
  public final TextView infoText;
  public final TextView helperText;
  public final LinearLayout footerContainer;
  public final DraratixButtonInputWrapper continueButtonWrapper;
  public final TextView noteText;
  public final TextView disclaimerText;
  public final Button confirmButton;
  public final LinearLayout rootContainer;

  /**
   * Contract only. The concrete binding that inflate returns decides how the AutopayViewModel
   * reaches these views.
   */
  public abstract void setViewModel(AutopayViewModel viewModel);

  public static AutoPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing the default DataBindingComponent means binding adapters registered through
    // DataBindingUtil apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component argument goes straight to inflateInternal, so a caller can
   * supply a DataBindingComponent other than the default for this one inflation.
   */
  @Deprecated
  public static AutoPayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater rules. When true the inflated view is added to root;
    // when false root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_pay, root, attachToRoot, component);
  }
}
