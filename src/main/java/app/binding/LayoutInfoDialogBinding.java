/*
 * View binding for layout_info_dialog without data binding. inflate builds the view tree, and bind
 * looks up five required child views by id and wraps them with the FrameLayout root. bind checks
 * the ids in a fixed order inside a labelled block. The first lookup that returns null breaks out,
 * and the id recorded for it becomes a resource name in a NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ifactorconsulting.acelectric.R;

public final class LayoutInfoDialogBinding {
  public final Button dialogButton;

  public final ImageView closeIcon;

  public final ImageView iconView;

  public final TextView messageView;

  private final FrameLayout rootView;

  public final TextView titleView;

  private LayoutInfoDialogBinding(FrameLayout rootView, Button dialogButton,
      ImageView closeIcon, ImageView iconView, TextView messageView,
      TextView titleView) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.closeIcon = closeIcon;
    this.iconView = iconView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutInfoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards. Inflating attached would return the parent
    // rather than the layout's own root, which bind needs. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root; otherwise the cast at construction throws
   * ClassCastException.
   */
  public static LayoutInfoDialogBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The statements after this block run only when a break leaves it early, because every
    // complete path returns inside it. For example, a missing info_dialog_icon leaves id set to
    // that value.
    missingId: {
      id = R.id.info_dialog_button;
      Button dialogButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.info_dialog_close;
      ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_dialog_icon;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.info_dialog_message;
      TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.info_dialog_title;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new LayoutInfoDialogBinding((FrameLayout) rootView, dialogButton, closeIcon, iconView,
          messageView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
