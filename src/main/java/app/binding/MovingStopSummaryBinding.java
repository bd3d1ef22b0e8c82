/*
 * Abstract data-binding base that inflates the moving stop summary layout; it stores none of the
 * views its constructor receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public abstract class MovingStopSummaryBinding extends ViewDataBinding {

  /**
   * All seven view arguments are accepted and dropped; only the binding component, root and local
   * field count reach the base.
   */
  protected MovingStopSummaryBinding(Object bindingComponent, View root, int
      localFieldCount, ImageView address, TextView alternateAddress, TextView requestedText,
      TextView address2, ImageView image, View divider, TextView alternateForwarding) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MovingStopSummaryBinding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovingStopSummaryBinding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast holds only when the layout's binding class extends this one.
    return (MovingStopSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_stop_summary, root, attachToRoot, bindingComponent);
  }
}
