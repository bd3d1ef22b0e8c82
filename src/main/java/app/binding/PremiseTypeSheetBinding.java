/*
 * Declares an abstract binding for the sheet_premise_type layout. It exposes the layout's
 * segmented control and content layout, and holds a click handler and a PremiseTypeViewModel for a
 * subclass to bind. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal, and the three-argument form uses the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.moving.PremiseTypeViewModel;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

public abstract class PremiseTypeSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DraratixSegmentedControl segmentedControl;

  /**
   * Protected so the subclass can store and read the handler and model set through the abstract
   * setters.
   */
  protected View.OnClickListener clickHandler;

  protected PremiseTypeViewModel premiseModel;

  protected PremiseTypeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, DraratixSegmentedControl segmentedControl, TextView headerTitle,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentedControl = segmentedControl;
    this.contentLayout = contentLayout;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setViewModel(@Nullable PremiseTypeViewModel viewModel);

  @NonNull
  public static PremiseTypeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiseTypeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and the returned binding is
    // typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sheet_premise_type, root, attachToRoot, component);
  }
}
