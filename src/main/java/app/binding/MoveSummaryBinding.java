/*
 * Provides inflation of R.layout.fragment_moving_move_summary and the ViewDataBinding base for its
 * binding. The constructor accepts the summary's icons, labels, address, date, fee and total views
 * but keeps none of them as fields of this type. Callers get an instance through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public abstract class MoveSummaryBinding extends ViewDataBinding {
  protected MoveSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fromIcon, TextView fromLabel, TextView fromAddress, ImageView toIcon,
      TextView toLabel, TextView toAddress, TextView serviceStartDate, View divider1,
      LinearLayout summaryLayout, ImageView serviceStartIcon, TextView serviceStartLabel,
      TextView serviceStartValue, TextView motorWarranty, ImageView feeIcon, View footerDivider,
      TextView totalValue) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MoveSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoveSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout and casts the returned binding to this type.
    return ((MoveSummaryBinding)androidx.databinding.ViewDataBinding.<MoveSummaryBinding>inflateInternal(inflater, R.layout.fragment_moving_move_summary, root, attachToRoot, component));
  }
}
