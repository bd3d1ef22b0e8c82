/*
 * Abstract data-binding base for the move service completion screen. It keeps seven of its
 * constructor's views as public fields, holds a MoveConfirmationSummary for subclasses to bind,
 * and inflates the matching layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.moving.MoveConfirmationSummary;

import com.ifactorconsulting.acelectric.R;

public abstract class MoveServiceCompleteBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final TextView titleText;

  public final ImageView menuImage;

  public final ConstraintLayout contentLayout;

  public final TextView nameText;

  public final TextView addressText;

  public final TextView dateText;

  protected MoveConfirmationSummary viewModel;

  /**
   * Of the many views passed in, only the back image, title, menu image, layout, name, address and
   * the view passed as said are stored. layout becomes contentLayout and said becomes dateText.
   */
  protected MoveServiceCompleteBinding(Object bindingComponent,
      View root, int localFieldCount, LinearLayout backButtonLayout,
      LinearLayout backImageLayout, ImageView backImage,
      ConstraintLayout container, TextView errorText, TextView backBtnSubmitText,
      TextView costMessageText, ImageView background, View guide,
      TextView description, TextView titleText, TextView okBtnText,
      LinearLayout okButtonLayout, TextView backText, LinearLayout backLayout,
      TextView costDescriptionText, TextView descriptionText,
      ImageView menuImage, ConstraintLayout layout,
      TextView messageText, TextView nameText, TextView addressText,
      TextView said, Space space) {
    super(bindingComponent, root, localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.menuImage = menuImage;
    this.contentLayout = layout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.dateText = said;
  }

  /**
   * Implemented by the concrete binding; declaring it here lets callers set the summary through
   * this abstract type.
   */
  public abstract void setViewModel(
      MoveConfirmationSummary viewModel);

  public static MoveServiceCompleteBinding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoveServiceCompleteBinding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates fragment_move_service_complete. The cast holds only when that layout's binding
    // class extends this one.
    return (MoveServiceCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_move_service_complete, root, attachToRoot, bindingComponent);
  }
}
