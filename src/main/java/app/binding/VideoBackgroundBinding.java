/*
 * Abstract data binding for a login screen laid over a video background. It exposes two buttons,
 * two animated images, two text views and the video view, and holds a bindable login view model
 * set through setVideoModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.VideoBackgroundView;
import com.draratix.mobile.ui.common.control.AnimatedImageView;

import viewmodel.LoginViewModel;

public abstract class VideoBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AnimatedImageView leftImage;

  @NonNull
  public final AnimatedImageView rightImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoBackgroundView videoBackground;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Views are stored by position: the first TextView parameter, caption, fills the field title,
   * and the later parameter, title, fills the field caption. fragHolder and appHolder become
   * leftImage and rightImage.
   */
  protected VideoBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, AnimatedImageView fragHolder, AnimatedImageView appHolder,
      RelativeLayout inputContainer, Button primaryAction, Button alternateAction,
      TextView title, VideoBackgroundView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = caption;
    this.leftImage = fragHolder;
    this.rightImage = appHolder;
    this.primaryButton = primaryAction;
    this.secondaryButton = alternateAction;
    this.caption = title;
    this.videoBackground = textureView;
  }

  public abstract void setVideoModel(@Nullable LoginViewModel viewModel);
}
