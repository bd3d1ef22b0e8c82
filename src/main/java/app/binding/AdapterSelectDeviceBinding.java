/*
 * Abstract data-binding base for the adapter_select_device layout. It holds three bindable values
 * (device name, device type and selected flag), and concrete subclasses apply them to views
 * through the abstract setters. Instances come from the inflate overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public abstract class AdapterSelectDeviceBinding extends ViewDataBinding {
  protected String deviceName;

  protected String deviceType;

  protected boolean selected;

  protected AdapterSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDeviceName(String deviceName);

  public abstract void setDeviceType(String deviceType);

  public abstract void setSelected(boolean selected);

  public static AdapterSelectDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectDeviceBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attach set to false leaves the inflated row detached, so the caller must
    // add its root view to a container itself.
    return (AdapterSelectDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_device, null, false, component);
  }
}
