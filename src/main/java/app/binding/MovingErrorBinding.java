/*
 * Resolves the views of the fragment_moving_error layout without data binding. inflate creates the
 * view tree, and bind checks that the alert image, body, title and spacer all exist before
 * wrapping the ConstraintLayout root. Only the root is stored; the child views are checked but not
 * kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.ifactorconsulting.acelectric.R;

public final class MovingErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MovingErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alert,
      @NonNull TextView alertBody, @NonNull TextView alertTitle, @NonNull Space space) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and adds it afterwards. parent must therefore be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_moving_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovingErrorBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so a break leaves id naming the first view not
    // found. For example, if alert_body is absent, id holds R.id.alert_body and the exception
    // message carries that resource name.
    int id;
    missingId: {
      id = R.id.alert;
      ImageView alert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.alert_body;
      TextView alertBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alertBody == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MovingErrorBinding((ConstraintLayout) rootView, alert, alertBody, alertTitle,
          space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
