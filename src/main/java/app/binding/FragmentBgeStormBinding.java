/*
 * Declares the abstract binding for the fragment_bge_storm layout. It holds a slot for the storm
 * view model and exposes the layout's views and included bindings as public final fields, each set
 * once by the constructor. The static inflate methods inflate that layout through the data binding
 * runtime and return the binding it creates, cast to this type. A concrete subclass supplies
 * setStormViewModel and the binding logic itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.draratix.mobile.ui.storm.root.StormViewModel;
import com.ifactorconsulting.acelectric.R;

public abstract class FragmentBgeStormBinding extends ViewDataBinding {
  /**
   * Holds the view model for the subclass's binding code; null until one is set.
   */
  protected StormViewModel stormViewModel;

  /**
   * These fields are final and set once in the constructor, so fragment code can read views
   * directly instead of looking them up by id.
   */
  public final View stormSpacerTop;

  /**
   * A binding of a nested layout rather than a view; its own views are reached through it.
   */
  public final DetailSheetBinding accountPicker;

  public final LayoutNoNetworkBinding noNetworkLayout;

  public final DetailsLayoutBinding stormContent;

  public final ConstraintLayout stormContainer;

  public final TextView stormTitle;

  public final View divider;

  public final TextView stormSubtitle;

  public final ImageView stormIcon;

  public final ImageView stormIconEnd;

  public final TextView stormDate;

  public final TextView stormSummary;

  public final TextView stormDetail;

  public final TextView stormStatus;

  public final Button stormActionButton;

  /**
   * ConstraintLayout Groups: setting a Group's visibility applies it to every view the group
   * references.
   */
  public final Group primaryGroup;

  public final Group secondaryGroup;

  public final Group tertiaryGroup;

  public final Group detailsGroup;

  public final Group warningGroup;

  public final Group actionGroup;

  public final TextView stormDateValue;

  public final TextView stormTimeValue;

  public final TextView stormAreaName;

  public final TextView stormAreaCode;

  public final TextView stormRegion;

  public final TextView stormCity;

  public final TextView stormZip;

  public final TextView stormCount;

  public final Button retryButton;

  public final TextView stormHint;

  public final TextView stormMessage;

  public final TextView stormFootnote;

  public final TextView stormWarning;

  public final TextView stormError;

  public final TextView stormHelp;

  public final SwipeRefreshLayout refreshLayout;

  public final ConstraintLayout stormLayout;

  public final View bottomDivider;

  /**
   * Arguments are matched by position, and most share the TextView type, so a subclass call that
   * shifts one still compiles but places views into the wrong fields.
   */
  protected FragmentBgeStormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View stormSpacerTop, DetailSheetBinding accountPicker, LayoutNoNetworkBinding noNetworkLayout,
      TextView headerText, AnimatedImageView animatedIcon, TextView labelText, TextView valueText,
      AppCompatImageView headerImage, TextView captionText, DetailsLayoutBinding stormContent,
      ConstraintLayout stormContainer, TextView stormTitle, View divider, TextView stormSubtitle,
      ImageView stormIcon, ImageView extraIcon, Space space, TextView extraText, ImageView stormIconEnd,
      TextView stormDate, TextView stormSummary, TextView stormDetail, TextView stormStatus,
      Button stormActionButton, TextView noteText, Group primaryGroup, Group secondaryGroup,
      Group tertiaryGroup, Group detailsGroup, Group warningGroup, Group actionGroup,
      TextView stormDateValue, TextView stormTimeValue, TextView stormAreaName, TextView stormAreaCode,
      TextView stormRegion, TextView stormCity, TextView stormZip, TextView stormCount,
      Button retryButton, TextView stormHint, ImageView statusIcon, TextView stormMessage,
      TextView stormFootnote, TextView stormWarning, TextView stormError, TextView stormHelp,
      TextView infoText, SwipeRefreshLayout refreshLayout, ConstraintLayout stormLayout,
      View spacerView, View extraView, View bottomDivider) {
    // _localFieldCount sizes the runtime's table of observed objects, which the subclass registers
    // into by index.
    super(_bindingComponent, _root, _localFieldCount);
    this.stormSpacerTop = stormSpacerTop;
    this.accountPicker = accountPicker;
    this.noNetworkLayout = noNetworkLayout;
    this.stormContent = stormContent;
    this.stormContainer = stormContainer;
    this.stormTitle = stormTitle;
    this.divider = divider;
    this.stormSubtitle = stormSubtitle;
    this.stormIcon = stormIcon;
    this.stormIconEnd = stormIconEnd;
    this.stormDate = stormDate;
    this.stormSummary = stormSummary;
    this.stormDetail = stormDetail;
    this.stormStatus = stormStatus;
    this.stormActionButton = stormActionButton;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.tertiaryGroup = tertiaryGroup;
    this.detailsGroup = detailsGroup;
    this.warningGroup = warningGroup;
    this.actionGroup = actionGroup;
    this.stormDateValue = stormDateValue;
    this.stormTimeValue = stormTimeValue;
    this.stormAreaName = stormAreaName;
    this.stormAreaCode = stormAreaCode;
    this.stormRegion = stormRegion;
    this.stormCity = stormCity;
    this.stormZip = stormZip;
    this.stormCount = stormCount;
    this.retryButton = retryButton;
    this.stormHint = stormHint;
    this.stormMessage = stormMessage;
    this.stormFootnote = stormFootnote;
    this.stormWarning = stormWarning;
    this.stormError = stormError;
    this.stormHelp = stormHelp;
    this.refreshLayout = refreshLayout;
    this.stormLayout = stormLayout;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Implemented by the concrete binding for this layout.
   */
  public abstract void setStormViewModel(StormViewModel stormViewModel);

  public static FragmentBgeStormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which DataBindingUtil returns as null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variation of the inflate method is meant for use by bindingComponent in the final binding
   * interface method implementations.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static FragmentBgeStormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates fragment_bge_storm, attaching it to root only when attachToRoot is true, and casts
    // the binding the runtime creates for that layout.
    return (FragmentBgeStormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bge_storm, root, attachToRoot, bindingComponent);
  }
}
