/*
 * Abstract data-binding class for the time picker fragment layout. It holds a TimePickerModel and
 * back and next click listeners, which subclasses receive through their abstract setters, and
 * offers a getter for the model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.TimePickerModel;

import com.ifactorconsulting.acelectric.R;

public abstract class TimePickerFragmentBinding extends ViewDataBinding {

  protected TimePickerModel viewModel;
  protected View.OnClickListener backClickListener;
  protected View.OnClickListener nextClickListener;

  protected TimePickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TimePickerModel viewModel);
  public abstract void setBackClickListener(View.OnClickListener backClickListener);
  public abstract void setNextClickListener(View.OnClickListener nextClickListener);

  /**
   * Returns the protected field as a subclass stored it; the result is null until a model has been
   * stored.
   */
  public TimePickerModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses DataBindingUtil's default component; the overload inflates time_picker_fragment.
   */
  public static TimePickerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePickerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.time_picker_fragment, root, attachToRoot, _bindingComponent);
  }
}
