/*
 * Abstract data-binding class for the moving stop-date fragment layout, with a MovingViewModel
 * supplied through setViewModel. Public final fields give callers direct access to the title and
 * subtitle texts, a segmented stop-date control, a date input wrapper with its Group, five item
 * icons and four item texts. Instances come from inflate, which creates the concrete binding for
 * fragment_moving_stop_date.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.schedule.MovingViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

/**
 * Binding for Moving Stop Date screen.
 */
public abstract class MovingStopDateBinding extends ViewDataBinding {

  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView dateText;
  public final DraratixSegmentedControl stopDateControl;
  public final DraratixButtonInputWrapper dateWrapper;
  /**
   * A ConstraintLayout Group: changing its visibility shows or hides the views it references
   * together.
   */
  public final Group groupDate;
  public final ImageView firstItemIcon;
  public final TextView firstItemText;
  public final ImageView secondItemIcon;
  public final TextView secondItemText;
  public final ImageView thirdItemIcon;
  public final TextView thirdItemText;
  public final ImageView fourthItemIcon;
  public final TextView fourthItemText;
  /**
   * The fifth item has an icon field but no matching text field.
   */
  public final ImageView fifthItemIcon;

  protected MovingViewModel viewModel;

  /**
   * The constructor takes views that are not stored, among them the date icon, loading animation,
   * spacer, divider, labels, items header, barrier and extra text. Its parameter order differs
   * from the field declaration order.
   */
  protected MovingStopDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconDate, TextView titleText, TextView subtitleText,
      LottieAnimationView loadingAnimation, Space spacer, View divider, TextView dateText,
      DraratixSegmentedControl stopDateControl, TextView label, DraratixButtonInputWrapper dateWrapper,
      Group groupDate, TextView dateLabel, ImageView firstItemIcon, TextView itemsHeader,
      TextView firstItemText, Barrier barrier, ImageView secondItemIcon, TextView secondItemText,
      ImageView thirdItemIcon, TextView thirdItemText, TextView extraText,
      ImageView fourthItemIcon, TextView fourthItemText, ImageView fifthItemIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.stopDateControl = stopDateControl;
    this.dateWrapper = dateWrapper;
    this.groupDate = groupDate;
    this.firstItemIcon = firstItemIcon;
    this.firstItemText = firstItemText;
    this.secondItemIcon = secondItemIcon;
    this.secondItemText = secondItemText;
    this.thirdItemIcon = thirdItemIcon;
    this.thirdItemText = thirdItemText;
    this.fourthItemIcon = fourthItemIcon;
    this.fourthItemText = fourthItemText;
    this.fifthItemIcon = fifthItemIcon;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches the views.
   */
  public abstract void setViewModel(MovingViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component; the overload passes fragment_moving_stop_date to
   * ViewDataBinding.inflateInternal.
   */
  public static MovingStopDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovingStopDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_stop_date, root, attachToRoot,
        _bindingComponent);
  }
}
