/*
 * Abstract data binding for a button row backed by an ActionModel. It exposes the badge image and
 * the action button and declares setModel for a concrete binding to implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.payment.ActionModel;

public abstract class SplashButtonBinding extends ViewDataBinding {
  /**
   * Model last handed to the binding; null until assigned.
   */
  protected ActionModel model;

  public final ImageView badgeImage;

  public final Button actionButton;

  protected SplashButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, Button actionButton, RelativeLayout constraintLayout,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.actionButton = actionButton;
  }

  public abstract void setModel(ActionModel model);
}
