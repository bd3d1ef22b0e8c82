/*
 * Wraps the fragment_unauth_outage layout for an outage status screen. It exposes the text views,
 * retry button, animated outage icon, spacer and two constraint layouts, and holds a bindable
 * OutageStatusViewModel that a subclass sets through setViewModel. Instances come from inflate,
 * whose short overload forwards to the long one with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.outage2.OutageStatusViewModel;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

public abstract class UnauthOutageBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AnimatedImageView outageIcon;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Starts null; assigning it is left to the subclass's setViewModel.
   */
  @Bindable
  protected OutageStatusViewModel viewModel;

  protected UnauthOutageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView titleText, TextView subtitleText, TextView messageText,
      ConstraintLayout contentLayout, ImageView lineOne, ImageView lineTwo, Space spacer,
      TextView detailText, TextView footerText, TextView labelText, TextView statusText,
      TextView actionText, AnimatedImageView outageIcon, ConstraintLayout statusLayout,
      TextView helpText, TextView contactText) {
    // Fifteen of the seventeen views are stored. The two line image views are accepted but not
    // kept, so callers cannot reach them through this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.detailText = detailText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.outageIcon = outageIcon;
    this.statusLayout = statusLayout;
    this.helpText = helpText;
    this.contactText = contactText;
  }

  public abstract void setViewModel(@Nullable OutageStatusViewModel viewModel);

  @NonNull
  public static UnauthOutageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnauthOutageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true. The cast assumes the layout is bound by an UnauthOutageBinding subclass.
    return (UnauthOutageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unauth_outage, root, attachToRoot, component);
  }
}
