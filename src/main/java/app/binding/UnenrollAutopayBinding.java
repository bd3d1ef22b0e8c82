/*
 * View binding that inflates the autopay unenrollment layout and looks up its radio group, failing
 * at once if the group is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.ifactorconsulting.acelectric.R;


public final class UnenrollAutopayBinding {
  public final RadioGroup autopayGroup;

  private UnenrollAutopayBinding(LinearLayout rootView,
      RadioGroup autopayGroup) {
    this.autopayGroup = autopayGroup;
  }

  public static UnenrollAutopayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view afterwards; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unenroll_autopay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnenrollAutopayBinding bind(View rootView) {
    int id;
    // The labeled block is exited when the group is missing, so the missing id's resource name can
    // be reported in a NullPointerException.
    missingId: {
      id = R.id.autopay_unenroll_group;
      RadioGroup autopayGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autopayGroup == null) {
        break missingId;
      }

      return new UnenrollAutopayBinding((LinearLayout) rootView, autopayGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
