/*
 * Abstract binding for a single text input backed by a SecurityQuestionViewModel. The edit text is
 * fixed at construction, and the model is passed in through the abstract setViewModel, which
 * accepts null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.model.input.SecurityQuestionViewModel;

public abstract class InputFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  protected SecurityQuestionViewModel mViewModel;

  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
  }

  public abstract void setViewModel(@Nullable SecurityQuestionViewModel viewModel);
}
