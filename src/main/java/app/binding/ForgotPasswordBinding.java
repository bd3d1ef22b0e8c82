/*
 * Abstract binding for the forgot-password layout. It exposes a text input and an input wrapper as
 * final fields and keeps a ForgotPasswordViewModel for a concrete subclass to bind through the
 * abstract setViewModel. The three-argument inflate supplies the default binding component, and
 * the deprecated four-argument form has the base class inflate the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import viewmodel.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final DraratixTextInputWrapper emailInput;

  /**
   * Starts null; this class declares no other way to set it than the abstract setter, which
   * accepts null.
   */
  protected ForgotPasswordViewModel mViewModel;

  protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEditText, DraratixTextInputWrapper emailInputWrapper) {
    // Both views are assigned once here and, being final, never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = emailEditText;
    this.emailInput = emailInputWrapper;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }
}
