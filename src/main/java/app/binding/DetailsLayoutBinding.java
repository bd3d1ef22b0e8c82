/*
 * Declares the view references and the view-model slot for a layout bound to an
 * OutageTrackerViewModel, leaving the binding logic to a subclass. A subclass passes the located
 * views to the protected constructor. That constructor forwards the component, root and local
 * field count to ViewDataBinding and stores the views in public final fields. Callers then supply
 * the model through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.outage.OutageTrackerViewModel;

import com.draratix.mobile.ui.common.control.AnimatedImageView;

public abstract class DetailsLayoutBinding extends ViewDataBinding {
  /**
   * The fields are declared in a different order than the constructor takes them, so a subclass
   * must follow the parameter order, not this list.
   */
  @NonNull
  public final TextView bannerLabel;

  @NonNull
  public final TextView bannerNote;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView bannerValue;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final Button footerButton;

  @NonNull
  public final TextView footerDetail;

  @NonNull
  public final TextView footerExtra;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView summaryValue;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView primaryValue;

  @NonNull
  public final TextView detailExtra;

  @NonNull
  public final TextView detailFooter;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView detailNote;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AnimatedImageView footerImage;

  @NonNull
  public final AppCompatImageView bannerIcon;

  @Nullable
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatImageView summaryArrow;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView summaryIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView tertiaryIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final View spacerFour;

  @NonNull
  public final View spacerOne;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final View spacerTwo;

  /**
   * Nothing in this class assigns it; a subclass reads and sets it when binding.
   */
  protected OutageTrackerViewModel mViewModel;

  /**
   * Parameters are grouped as title and header views, the summary card, the footer, the banner,
   * the detail texts, and finally the four spacers. Each stored view is assigned by parameter
   * name, not by position.
   */
  protected DetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout, ImageView statusIcon, TextView valueText,
      AppCompatImageView actionIcon, TextView labelText, TextView subtitleText,
      AppCompatImageView secondaryIcon, TextView primaryLabel, TextView primaryValue,
      AppCompatImageView tertiaryIcon, TextView tertiaryText, View headerDivider,
      AnimatedImageView animatedIcon, CardView summaryCard, TextView summaryTitle,
      ImageView summaryIcon, AppCompatImageView summaryArrow, TextView summaryLabel,
      TextView summaryValue, ConstraintLayout footerLayout, Button footerButton,
      TextView footerTitle, TextView footerSubtitle, TextView footerNote, TextView footerDetail,
      TextView footerExtra, AnimatedImageView footerImage, TextView bannerText,
      TextView bannerSubtitle, AppCompatImageView bannerIcon, TextView bannerLabel,
      TextView bannerValue, TextView bannerNote, ConstraintLayout bannerLayout, TextView detailLabel,
      TextView detailValue, TextView detailNote, TextView detailExtra, TextView detailFooter,
      View spacerOne, View spacerTwo, View spacerThree, View spacerFour) {
    // The base constructor must run before any field is assigned. _localFieldCount sizes the
    // observed-field slots ViewDataBinding keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLabel = bannerLabel;
    this.bannerNote = bannerNote;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerText = bannerText;
    this.bannerValue = bannerValue;
    this.bannerLayout = bannerLayout;
    this.actionIcon = actionIcon;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.footerDetail = footerDetail;
    this.footerExtra = footerExtra;
    this.footerNote = footerNote;
    this.footerSubtitle = footerSubtitle;
    this.footerTitle = footerTitle;
    this.summaryLabel = summaryLabel;
    this.summaryValue = summaryValue;
    this.primaryLabel = primaryLabel;
    this.primaryValue = primaryValue;
    this.detailExtra = detailExtra;
    this.detailFooter = detailFooter;
    this.detailLabel = detailLabel;
    this.detailNote = detailNote;
    this.detailValue = detailValue;
    this.headerDivider = headerDivider;
    this.footerImage = footerImage;
    this.bannerIcon = bannerIcon;
    this.secondaryIcon = secondaryIcon;
    this.summaryArrow = summaryArrow;
    this.statusIcon = statusIcon;
    this.summaryIcon = summaryIcon;
    this.subtitleText = subtitleText;
    this.summaryTitle = summaryTitle;
    this.tertiaryText = tertiaryText;
    this.titleText = titleText;
    this.tertiaryIcon = tertiaryIcon;
    this.valueText = valueText;
    this.summaryCard = summaryCard;
    this.spacerFour = spacerFour;
    this.spacerOne = spacerOne;
    this.spacerThree = spacerThree;
    this.spacerTwo = spacerTwo;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches its views.
   */
  public abstract void setViewModel(OutageTrackerViewModel viewModel);
}
