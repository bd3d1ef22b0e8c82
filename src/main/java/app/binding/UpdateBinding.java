/*
 * Declares the binding for the activity_update layout; it exposes no views as fields and carries
 * only an AppUpdate set through the abstract setUpdate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import appupdate.AppUpdate;

public abstract class UpdateBinding extends ViewDataBinding {

  /**
   * Written through setUpdate, whose body a subclass provides.
   */
  protected AppUpdate update;

  protected UpdateBinding(Object component, View view, int localFieldCount) {
    super(component, view, localFieldCount);
  }

  public abstract void setUpdate(AppUpdate update);

  public static UpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
                                      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; both overloads end in inflateInternal with
    // activity_update.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
                                      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update, root,
        attachToRoot, component);
  }
}
