/*
 * Abstract data binding for R.layout.activity_peak_rewards, driven by a PeakRewardsPresenter that
 * a concrete subclass receives through setViewModel and keeps in the protected viewModel field. It
 * exposes three button wrappers, a segmented control and four ContentDetailsBinding items as
 * public final fields. Each item is a nested binding, so its views are reached through it. The
 * three-argument inflate delegates to the four-argument form with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.PeakRewardsPresenter;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

public abstract class PeakRewardsBinding2 extends ViewDataBinding {

  /**
   * Text views passed here are not stored as fields. Callers reach only the buttons, the segmented
   * control and the four nested item bindings.
   */
  protected PeakRewardsBinding2(
    Object bindingComponent,
    View root,
    int localFieldCount,
    DraratixButtonInputWrapper primaryButton,
    TextView titleText,
    DraratixButtonInputWrapper secondaryButton,
    TextView subtitleText,
    ContentDetailsBinding firstRewardItem,
    DraratixButtonInputWrapper thirdButton,
    ContentDetailsBinding secondRewardItem,
    DraratixSegmentedControl segmentedControl,
    ContentDetailsBinding thirdRewardItem,
    ContentDetailsBinding fourthRewardItem
  ) {
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    // The four items are nested bindings for included layouts. Keeping them lets callers reach
    // each item's views separately.
    this.firstRewardItem = firstRewardItem;
    this.thirdButton = thirdButton;
    this.secondRewardItem = secondRewardItem;
    this.segmentedControl = segmentedControl;
    this.thirdRewardItem = thirdRewardItem;
    this.fourthRewardItem = fourthRewardItem;
  }

  protected PeakRewardsPresenter viewModel;
  public final DraratixButtonInputWrapper primaryButton;
  public final DraratixButtonInputWrapper secondaryButton;
  public final ContentDetailsBinding firstRewardItem;
  public final DraratixButtonInputWrapper thirdButton;
  public final ContentDetailsBinding secondRewardItem;
  public final DraratixSegmentedControl segmentedControl;
  public final ContentDetailsBinding thirdRewardItem;
  public final ContentDetailsBinding fourthRewardItem;

  /**
   * Abstract, so the inflated subclass decides how the presenter's data reaches these views.
   */
  public abstract void setViewModel(PeakRewardsPresenter viewModel);

  public static PeakRewardsBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeakRewardsBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater rules: when false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_peak_rewards, root, attachToRoot, component);
  }
}
