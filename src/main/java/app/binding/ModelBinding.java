/*
 * Abstract data-binding class that holds a HomeEditViewModel supplied through setViewModel. Its
 * constructor passes only the component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import homeedit.HomeEditViewModel;

public abstract class ModelBinding extends ViewDataBinding {

  protected HomeEditViewModel viewModel;

  protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(HomeEditViewModel viewModel);
}
