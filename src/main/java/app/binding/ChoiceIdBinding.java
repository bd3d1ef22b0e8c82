/*
 * Abstract data binding for R.layout.fragment_choice_id, driven by a u3.OutageViewModel that the
 * concrete subclass receives through setViewModel. It exposes a title, a description, two option
 * texts, a divider, a loading animation and a nested DetailSheetBinding header as public final
 * fields. Both inflate methods end in ViewDataBinding.inflateInternal; the shorter one supplies
 * the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import u3.OutageViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

public abstract class ChoiceIdBinding extends ViewDataBinding {

  protected ChoiceIdBinding(
    Object bindingComponent,
    View root,
    int localFieldCount,
    DetailSheetBinding headerView,
    TextView subtitleText,
    ConstraintLayout container,
    View divider,
    TextView titleText,
    TextView descriptionText,
    TextView optionOneText,
    TextView optionTwoText,
    LottieAnimationView loadingAnimation
  ) {
    super(bindingComponent, root, localFieldCount);
    // headerView is a nested binding for an included layout, so the views inside the header are
    // reached through it rather than through fields of this class.
    this.headerView = headerView;
    this.divider = divider;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.loadingAnimation = loadingAnimation;
  }

  protected OutageViewModel viewModel;
  public final DetailSheetBinding headerView;
  public final View divider;
  public final TextView titleText;
  public final TextView descriptionText;
  public final TextView optionOneText;
  public final TextView optionTwoText;
  public final LottieAnimationView loadingAnimation;

  public abstract void setViewModel(OutageViewModel viewModel);

  public static ChoiceIdBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoiceIdBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast to ChoiceIdBinding is implicit in the generic return of inflateInternal. A layout
    // resolving to another binding type would fail at this call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choice_id, root, attachToRoot, component);
  }
}
