/*
 * Supplies inflation of R.layout.fragment_validate_multi_account and exposes its code input and
 * clear icon to callers. Concrete subclasses implement setViewModel to attach an
 * AccountRecoveryViewModel, and the protected viewModel field is available to them for binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.model.input.AccountRecoveryViewModel;

public abstract class ValidateMultiAccountBinding extends ViewDataBinding {
  public final TextInputEditText codeInput;

  public final ImageView clearIcon;

  protected AccountRecoveryViewModel viewModel;

  protected ValidateMultiAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codeInput, ImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.clearIcon = clearIcon;
  }

  public abstract void setViewModel(AccountRecoveryViewModel viewModel);

  public static ValidateMultiAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidateMultiAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // This overload does the actual inflation. With attachToRoot true, the inflated view is added
    // to root.
    return ((ValidateMultiAccountBinding)androidx.databinding.ViewDataBinding.<ValidateMultiAccountBinding>inflateInternal(inflater, R.layout.fragment_validate_multi_account, root, attachToRoot, component));
  }
}
