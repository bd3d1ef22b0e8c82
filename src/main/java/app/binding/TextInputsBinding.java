/*
 * Holds the email, password and confirm inputs of a ProviderViewModel-backed form as public fields
 * for callers to read and wire up. The model is kept in a protected field for a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.registration.ProviderViewModel;

public abstract class TextInputsBinding extends ViewDataBinding {
  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final TextInputEditText confirmInput;

  protected ProviderViewModel viewModel;

  /**
   * emailIcon is accepted but not kept as a field here.
   */
  protected TextInputsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInput, ImageView emailIcon, TextInputEditText passwordInput,
      TextInputEditText confirmInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
  }
}
