/*
 * Abstract data-binding class for the storm fragment. Public final fields expose the screen's
 * texts, icons, buttons, three Lottie animations, a SwipeRefreshLayout and eight ConstraintLayout
 * groups with eight info texts. Two nested bindings cover included layouts. A StormPresenter is
 * held in stormViewModel and supplied through setStormViewModel, and inflate creates the concrete
 * binding for fragment_storm through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.storm.root.StormPresenter;
import com.ifactorconsulting.acelectric.R;

/**
 * Binding for the storm screen.
 */
public abstract class StormBinding extends ViewDataBinding {

  public final Button actionButton;
  public final ImageView alertIcon;
  public final TextView captionText;
  public final TextView crewStatusText;
  public final View divider;
  public final View emptyStateView;
  public final TextView estimatedRestoreText;
  /**
   * Binding of an included layout; that layout's own views are reached through this object, not
   * through fields here.
   */
  public final DetailSheetBinding headerInclude;
  public final TextView headlineText;

  /**
   * Binding of a second included layout, passed to the constructor right after headerInclude.
   */
  public final LayoutNoNetworkBinding footerInclude;
  public final ImageView iconPrimary;
  public final ImageView iconSecondary;
  public final ImageView iconTertiary;
  /**
   * Groups and info texts are declared in pairs, but they are linked by name only; nothing in this
   * class ties a Group to its text.
   */
  public final Group groupEight;
  public final TextView eighthInfoText;
  public final Group groupFive;
  public final TextView fifthInfoText;
  public final Group groupFour;
  public final TextView fourthInfoText;
  public final Group groupOne;
  public final TextView firstInfoText;
  public final Group groupSeven;
  public final TextView seventhInfoText;
  public final Group groupSix;
  public final TextView sixthInfoText;
  public final Group groupThree;
  public final TextView thirdInfoText;
  public final Group groupTwo;
  public final TextView secondInfoText;
  /**
   * A Lottie animation view; nothing in this class starts or stops it.
   */
  public final LottieAnimationView waitAnimation;
  public final TextView outageDetailText;
  public final TextView outageStatusText;
  public final TextView outageTimeText;
  public final LottieAnimationView pulseAnimation;
  public final TextView reportTimeText;
  /**
   * Pull-to-refresh container; no refresh listener is attached in this class.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final Button secondaryButton;
  public final TextView stormText;
  public final LottieAnimationView spinnerAnimation;
  public final TextView subtitleText;
  public final TextView summaryText;
  public final TextView detailText;
  public final TextView titleText;
  public final TextView footnoteText;


  /**
   * Typed as StormPresenter despite the view-model name.
   */
  protected StormPresenter stormViewModel;

  /**
   * Takes the two included bindings first, then the views. statusLabel, statusIcon, both Space
   * views, infoLabel, detailLabel, buttonLabel, outageStatusIcon, stateText and both shadow views
   * are accepted without being stored. The assignments follow an order that matches neither the
   * parameters nor the fields, so adding a view means adding the parameter, the field and the
   * assignment separately.
   */
  protected StormBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailSheetBinding headerInclude, LayoutNoNetworkBinding footerInclude,
                         TextView titleText, View divider,
                         TextView statusLabel, ImageView iconPrimary, ImageView statusIcon,
                         Space topSpace, TextView infoLabel, ImageView iconSecondary, TextView detailLabel,
                         ImageView iconTertiary, TextView detailText,
                         Space bottomSpace, TextView summaryText,
                         TextView stormText,
                         LottieAnimationView waitAnimation, LottieAnimationView pulseAnimation,
                         LottieAnimationView spinnerAnimation, ImageView alertIcon, TextView headlineText,
                         TextView subtitleText, TextView captionText, TextView footnoteText, Button actionButton,
                         TextView buttonLabel, Group groupOne, Group groupTwo, Group groupThree, Group groupFour,
                         Group groupFive, Group groupSix, Group groupSeven, Group groupEight, TextView firstInfoText, TextView secondInfoText, TextView thirdInfoText,
                         TextView fourthInfoText, TextView fifthInfoText, TextView sixthInfoText,
                         TextView seventhInfoText, TextView eighthInfoText,
                         Button secondaryButton, TextView outageStatusText, ImageView outageStatusIcon,
                         TextView outageTimeText, TextView outageDetailText,
                         TextView estimatedRestoreText, TextView crewStatusText,
                         TextView reportTimeText, TextView stateText, SwipeRefreshLayout refreshLayout,
                         View topShadow, View bottomShadow, View emptyStateView) {
    // Fields are assigned only after the base constructor has received the component, root and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.titleText = titleText;
    this.divider = divider;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.stormText = stormText;
    this.spinnerAnimation = spinnerAnimation;
    this.pulseAnimation = pulseAnimation;
    this.waitAnimation = waitAnimation;
    this.alertIcon = alertIcon;
    this.headlineText = headlineText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.actionButton = actionButton;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.groupSix = groupSix;
    this.groupSeven = groupSeven;
    this.groupEight = groupEight;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
    this.fourthInfoText = fourthInfoText;
    this.fifthInfoText = fifthInfoText;
    this.sixthInfoText = sixthInfoText;
    this.seventhInfoText = seventhInfoText;
    this.eighthInfoText = eighthInfoText;
    this.secondaryButton = secondaryButton;
    this.outageStatusText = outageStatusText;
    this.outageTimeText = outageTimeText;
    this.outageDetailText = outageDetailText;
    this.estimatedRestoreText = estimatedRestoreText;
    this.crewStatusText = crewStatusText;
    this.reportTimeText = reportTimeText;
    this.refreshLayout = refreshLayout;
    this.emptyStateView = emptyStateView;
  }

  /**
   * Abstract; each concrete binding defines how the presenter reaches the views.
   */
  public abstract void setStormViewModel(StormPresenter stormViewModel);

  /**
   * Supplies DataBindingUtil's default component and delegates to the overload below.
   */
  public static StormBinding inflate(LayoutInflater inflater,
                                     ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_storm under root. With attachToRoot false, the view gets root's layout
   * params but is not added to root.
   */
  @Deprecated
  public static StormBinding inflate(LayoutInflater inflater,
                                     ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storm, root, attachToRoot,
        _bindingComponent);
  }
}
