/*
 * Declares the data-binding contract for the adapter_cycling_status layout. Callers build it with
 * the static inflate factory and then pass two strings through the abstract setters, which a
 * concrete binding implements to update its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public abstract class CyclingStatusBinding extends ViewDataBinding {
  protected String primaryText;

  protected String secondaryText;

  protected CyclingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CyclingStatusBinding inflate(LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CyclingStatusBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // params and the caller must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_cycling_status, null, false,
        component);
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);
}
