/*
 * Finds and holds the views of a button-style input wrapper using view binding, with no
 * data-binding variables. inflate adds the wrapper layout straight into a required parent and then
 * binds that parent. bind looks up each required child by id and throws if any is absent. The
 * constructor is private, so bind is the only way an instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ifactorconsulting.acelectric.R;

import java.util.Objects;


public final class ButtonInputWrapperBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are filled by parameter position: bind passes the content LinearLayout as root, the
   * error TextView as titleText and the hint as hintText, then the icon and the ConstraintLayout.
   */
  private ButtonInputWrapperBinding(@NonNull View rootView, @NonNull LinearLayout root,
      @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull ImageView icon, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.layout = layout;
    this.icon = icon;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @NonNull
  public static ButtonInputWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because bind searches this parent for the children that inflate has just
    // attached to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_button_input_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonInputWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup that returns null breaks out with id still holding that view's
    // id. The error therefore names the first absent view, in the order content, error, hint,
    // icon, layout.
    missingId: {
      id = R.id.button_input_wrapper_content;
      LinearLayout buttonInputWrapperContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonInputWrapperContent == null) {
        break missingId;
      }

      id = R.id.button_input_wrapper_error;
      TextView buttonInputWrapperError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonInputWrapperError == null) {
        break missingId;
      }

      id = R.id.button_input_wrapper_hint;
      TextView buttonInputWrapperHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonInputWrapperHint == null) {
        break missingId;
      }

      id = R.id.button_input_wrapper_icon;
      ImageView buttonInputWrapperIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonInputWrapperIcon == null) {
        break missingId;
      }

      id = R.id.button_input_wrapper_layout;
      ConstraintLayout buttonInputWrapperLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonInputWrapperLayout == null) {
        break missingId;
      }

      return new ButtonInputWrapperBinding(rootView, buttonInputWrapperContent,
          buttonInputWrapperError, buttonInputWrapperHint, buttonInputWrapperIcon,
          buttonInputWrapperLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
