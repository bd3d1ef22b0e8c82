/*
 * Declares the views of a schedule screen: start and end gradient seek bars and a button input
 * wrapper. It holds a PeakRewardsSchedulePresenter in the viewModel field for subclasses. inflate
 * passes the default binding component to inflateWith, which inflates activity_schedule through
 * ViewDataBinding.inflateInternal. The object returned is a subclass that implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.GradientSeekBar;
import com.ifactorconsulting.acelectric.R;

import app.ui.PeakRewardsSchedulePresenter;

public abstract class ScheduleBinding extends ViewDataBinding {

  public final GradientSeekBar startSeekBar;
  public final GradientSeekBar endSeekBar;
  public final DraratixButtonInputWrapper inputWrapper;

  protected PeakRewardsSchedulePresenter viewModel;

  protected ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientSeekBar startSeekBar,
      GradientSeekBar endSeekBar,
      DraratixButtonInputWrapper inputWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startSeekBar = startSeekBar;
    this.endSeekBar = endSeekBar;
    this.inputWrapper = inputWrapper;
  }

  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal receives the layout id, the parent and the attach flag, so whether the view is
   * attached to root follows attachToRoot.
   */
  @Deprecated
  public static ScheduleBinding inflateWith(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  /**
   * The subclass implementation binds the presenter to the seek bars and input wrapper; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable PeakRewardsSchedulePresenter viewModel);
}
