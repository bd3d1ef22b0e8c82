/*
 * View binding, not data binding, for the verify_password_sheet layout: it has no model or
 * observers and only resolves and holds views. inflate inflates the layout and passes the root to
 * bind. bind looks up each required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ifactorconsulting.acelectric.R;


public final class VerifyPasswordSheetBinding {
  /**
   * The sheet's root, exposed through getRoot rather than as a public field.
   */
  private final ConstraintLayout rootView;

  public final Button cancelButton;

  public final Button confirmButton;

  public final Group buttonsGroup;

  public final Group passwordGroup;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordWrapper;

  public final ProgressBar progressBar;

  public final TextView usernameText;

  private VerifyPasswordSheetBinding(ConstraintLayout rootView, Button cancelButton,
      Button confirmButton, Group buttonsGroup, Group passwordGroup,
      TextInputEditText passwordInput, TextInputLayout passwordWrapper,
      ProgressBar progressBar, TextView secondaryText, TextView titleText,
      TextView usernameText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.buttonsGroup = buttonsGroup;
    this.passwordGroup = passwordGroup;
    this.passwordInput = passwordInput;
    this.passwordWrapper = passwordWrapper;
    this.progressBar = progressBar;
    this.usernameText = usernameText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VerifyPasswordSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the root gets the parent's layout params but is
    // added by hand; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.verify_password_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerifyPasswordSheetBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before checking, and a null result breaks out of this
    // labelled block with id naming the missing view. Lookups run in a fixed order, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.finger_cancel;
      // findChildViewById searches the root's children; a view that has the id but a different
      // class fails the cast with ClassCastException instead of being reported as missing.
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.finger_confirm;
      Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.finger_group_buttons;
      Group buttonsGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = R.id.finger_group_password;
      Group passwordGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordGroup == null) {
        break missingId;
      }

      id = R.id.finger_password;
      TextInputEditText passwordInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.finger_password_wrapper;
      TextInputLayout passwordWrapper = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.finger_progress;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.finger_secondary;
      TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.finger_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.finger_username;
      TextView usernameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VerifyPasswordSheetBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, buttonsGroup, passwordGroup, passwordInput, passwordWrapper, progressBar,
          secondaryText, titleText, usernameText);
    }
    // Reached only through a break, so id holds the first view that was not found; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
