/*
 * Exposes the views of a form screen and carries a bindable LoginViewModel. The views are the
 * account picker arrows, an auto-pay switch, a text input with its wrapper, a scroll view, the
 * resend-code controls and a state autocomplete field. A concrete subclass constructs it with the
 * resolved views and implements setViewModel. The class has no inflate helper of its own.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final Button accountPickerButtonBack;

  @NonNull
  public final Button accountPickerButtonForward;

  @NonNull
  public final SwitchCompat autoPayToggle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final DraratixTextInputWrapper inputLayoutWrapper;

  @NonNull
  public final ScrollView nsv;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final AnimatedImageView resendCodeImageView;

  @NonNull
  public final AnimatedImageView resendCodeLoadedImageView;

  @NonNull
  public final AutoCompleteTextView stateAutoCompleteTextView;

  /**
   * Starts null; assigning it is left to the concrete subclass.
   */
  @Bindable
  protected LoginViewModel viewModel;

  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountPickerBackgroundLayout, Button accountPickerButtonBack,
      Button accountPickerButtonForward, SwitchCompat autoPayToggle, ConstraintLayout constParent,
      ImageView icon, TextInputEditText inputField, DraratixTextInputWrapper inputLayoutWrapper,
      ScrollView nsv, Button resendCodeButton, AnimatedImageView resendCodeImageView,
      AnimatedImageView resendCodeLoadedImageView,
      AutoCompleteTextView stateAutoCompleteTextView,
      DraratixTextInputWrapper stateLayoutWrapper, Toolbar toolbar, TextView toolbarTitle) {
    // Eleven of the sixteen views passed in are stored. The account picker background, parent
    // layout, state layout wrapper, toolbar and toolbar title are accepted but not kept, so
    // callers cannot reach them through this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPickerButtonBack = accountPickerButtonBack;
    this.accountPickerButtonForward = accountPickerButtonForward;
    this.autoPayToggle = autoPayToggle;
    this.icon = icon;
    this.inputField = inputField;
    this.inputLayoutWrapper = inputLayoutWrapper;
    this.nsv = nsv;
    this.resendCodeButton = resendCodeButton;
    this.resendCodeImageView = resendCodeImageView;
    this.resendCodeLoadedImageView = resendCodeLoadedImageView;
    this.stateAutoCompleteTextView = stateAutoCompleteTextView;
  }

  /**
   * Abstract, so the subclass decides how a model is registered and rebound. The parameter is
   * nullable.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
