/*
 * Abstract data-binding base for the activity_adjust_thermostat layout, bound to a
 * ThermostatPresenter through setModel, which a concrete subclass implements. Of the seven views
 * passed to the constructor, only the GradientSeekBar is kept as a field. The six TextViews are
 * accepted but not stored in this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ThermostatPresenter;

import com.draratix.mobile.ui.common.control.GradientSeekBar;
import com.ifactorconsulting.acelectric.R;

public abstract class AdjustThermostatBinding extends ViewDataBinding {
  protected ThermostatPresenter model;

  public final GradientSeekBar seekBar;

  protected AdjustThermostatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentStateView, TextView deviceNameView, TextView insideHeaderView,
      TextView outsideHeaderView, TextView temperatureToView, TextView textView7,
      GradientSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  public abstract void setModel(ThermostatPresenter model);

  /**
   * Uses DataBindingUtil's default component and hands the work to the four-argument overload.
   */
  public static AdjustThermostatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustThermostatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding created for
    // activity_adjust_thermostat. When attachToRoot is false, root still supplies the layout
    // parameters.
    return (AdjustThermostatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_adjust_thermostat, root, attachToRoot, component);
  }
}
