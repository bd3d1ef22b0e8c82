/*
 * Abstract data binding for the fragment_moving_stop_review layout, driven by a StopMoveViewModel.
 * It exposes fourteen of the layout's text, icon and checkbox views as public final fields.
 * Callers create it through the inflate overloads and then call setViewModel, which a concrete
 * subclass implements to push the model into those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import app.model.schedule.StopMoveViewModel;

public abstract class MovingStopReviewBinding extends ViewDataBinding {
  /**
   * Last model given to the binding; protected so subclass binding code can read it while updating
   * views.
   */
  protected StopMoveViewModel viewModel;

  public final TextView actionText;

  public final TextView dateTitle;

  public final ImageView arrowIcon;

  public final TextView dateText;

  public final TextView timeText;

  public final ImageView thumbnailIcon;

  public final TextView statusText;

  public final CheckBox confirmCheckBox;

  public final TextView confirmText;

  public final TextView noteText;

  public final ImageView stopIcon;

  public final TextView stopText;

  public final ImageView destinationIcon;

  public final TextView destinationText;

  /**
   * Parameter order must match what the concrete binding passes; swapping two arguments of the
   * same type, such as dateText and timeText, would still compile but bind the wrong views.
   */
  protected MovingStopReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loader, Space space, View topDivider, TextView headerText,
      TextView actionText, TextView dateTitle, ImageView arrowIcon, TextView dateText,
      TextView timeText, ImageView thumbnailIcon, TextView timeTitle, TextView statusTitle,
      TextView statusText, CheckBox confirmCheckBox, TextView confirmText, View middleDivider,
      View bottomDivider, TextView noteText, Barrier timeBarrier, ImageView stopIcon,
      TextView stopText, ImageView destinationIcon, TextView destinationText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.dateTitle = dateTitle;
    this.arrowIcon = arrowIcon;
    this.dateText = dateText;
    this.timeText = timeText;
    this.thumbnailIcon = thumbnailIcon;
    this.statusText = statusText;
    this.confirmCheckBox = confirmCheckBox;
    this.confirmText = confirmText;
    this.noteText = noteText;
    this.stopIcon = stopIcon;
    this.stopText = stopText;
    this.destinationIcon = destinationIcon;
    this.destinationText = destinationText;
  }

  public static MovingStopReviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovingStopReviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_stop_review, root,
        attachToRoot, component);
  }

  public abstract void setViewModel(StopMoveViewModel viewModel);
}
