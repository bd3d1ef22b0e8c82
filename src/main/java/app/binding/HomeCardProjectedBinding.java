/*
 * Abstract data-binding base for the home_card_projected layout, with a ProjectedBillViewModel
 * field for subclasses to bind. The generated subclass passes ten views to the constructor, which
 * keeps seven as public fields. The caption, date and label TextViews are accepted but not stored.
 * The inflate overloads create instances through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mibetec.ProjectedBillViewModel;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

public abstract class HomeCardProjectedBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView detailView;

  public final ImageView iconView;

  /**
   * Starts null. No setter is declared in this class, so assigning the model is left to
   * subclasses.
   */
  protected ProjectedBillViewModel model;

  public final TextView priceView;

  public final DraratixSegmentedControl segmentedControl;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Parameter order differs from field order, and several parameters share the type TextView.
   * Reordering parameters without changing the subclass call would silently attach views to the
   * wrong fields.
   */
  protected HomeCardProjectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Button actionButton, TextView subtitleView, TextView captionView,
      ImageView iconView, TextView priceView, TextView detailView, TextView dateView,
      TextView labelView, DraratixSegmentedControl segmentedControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.detailView = detailView;
    this.segmentedControl = segmentedControl;
  }

  /**
   * With attachToRoot true the card is added to root. With false it stays detached, but root can
   * still supply its layout parameters.
   */
  public static HomeCardProjectedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardProjectedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (HomeCardProjectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_card_projected, root, attachToRoot, component);
  }
}
