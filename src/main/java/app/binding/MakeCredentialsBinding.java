/*
 * Declares the view references and inflation entry points for the make-credentials registration
 * form in R.layout.fragment_make_credentials. Callers get an instance through inflate. They then
 * reach the name, email, phone, address, password and confirm inputs, with their wrappers and
 * icons, through the public final fields. A concrete subclass implements setViewModel and can read
 * the model from the protected viewModel field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.registration.RegistrationViewModel;

public abstract class MakeCredentialsBinding extends ViewDataBinding {
  public final DraratixTextInputWrapper firstNameWrapper;

  public final DraratixTextInputWrapper lastNameWrapper;

  public final TextInputEditText firstNameInput;

  public final TextInputEditText lastNameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final ImageView firstNameIcon;

  public final ImageView lastNameIcon;

  public final ImageView emailIcon;

  public final ImageView phoneIcon;

  public final ImageView addressIcon;

  public final ImageView passwordIcon;

  public final DraratixTextInputWrapper passwordWrapper;

  public final DraratixTextInputWrapper phoneWrapper;

  public final DraratixTextInputWrapper addressWrapper;

  public final TextView titleView;

  public final View divider;

  public final Guideline guideline;

  public final DraratixTextInputWrapper confirmWrapper;

  public final TextInputEditText confirmInput;

  /**
   * Stays null until a subclass assigns it.
   */
  protected RegistrationViewModel viewModel;

  /**
   * Receives every view the layout exposes. Only the inputs, wrappers, icons, title, divider,
   * guideline and confirm views are kept as fields; the label TextViews and the spacer are not
   * stored.
   */
  protected MakeCredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraratixTextInputWrapper firstNameWrapper, DraratixTextInputWrapper lastNameWrapper,
      TextInputEditText firstNameInput, TextInputEditText lastNameInput,
      TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput,
      ImageView firstNameIcon, ImageView lastNameIcon, ImageView emailIcon, ImageView phoneIcon,
      ImageView addressIcon, ImageView passwordIcon, DraratixTextInputWrapper passwordWrapper,
      DraratixTextInputWrapper phoneWrapper, DraratixTextInputWrapper addressWrapper, TextView firstName,
      TextView lastName, TextView email, TextView phone, TextView address, TextView password,
      TextView titleView, View spacer, View divider, Guideline guideline,
      DraratixTextInputWrapper confirmWrapper, TextInputEditText confirmInput) {
    // _localFieldCount sizes the observer slots that the parent binding keeps for observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameWrapper = firstNameWrapper;
    this.lastNameWrapper = lastNameWrapper;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.firstNameIcon = firstNameIcon;
    this.lastNameIcon = lastNameIcon;
    this.emailIcon = emailIcon;
    this.phoneIcon = phoneIcon;
    this.addressIcon = addressIcon;
    this.passwordIcon = passwordIcon;
    this.passwordWrapper = passwordWrapper;
    this.phoneWrapper = phoneWrapper;
    this.addressWrapper = addressWrapper;
    this.titleView = titleView;
    this.divider = divider;
    this.guideline = guideline;
    this.confirmWrapper = confirmWrapper;
    this.confirmInput = confirmInput;
  }

  /**
   * Concrete subclasses decide how the given model is observed and bound to these views.
   */
  public abstract void setViewModel(RegistrationViewModel viewModel);

  public static MakeCredentialsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeCredentialsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. attachToRoot
    // follows LayoutInflater: when true, the inflated view is added to root.
    return ((MakeCredentialsBinding)androidx.databinding.ViewDataBinding.<MakeCredentialsBinding>inflateInternal(inflater, R.layout.fragment_make_credentials, root, attachToRoot, component));
  }
}
