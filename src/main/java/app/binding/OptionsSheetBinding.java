/*
 * Plain view binding for the options sheet. inflate builds the sheet layout, and bind looks up its
 * required children by id, throwing if any is absent. The resulting object keeps the root and
 * exposes the options list and title; the handle image is checked for but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

public final class OptionsSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView titleText;

  private OptionsSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionsSheetHandle,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView optionsList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optionsList = optionsList;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view if asked. parent may be null only when
    // attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.sheet_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of the labeled block leaves the
    // missing view's id for the error below. The root itself is cast to LinearLayout, so a root of
    // another type throws ClassCastException instead.
    missingId: {
      id = R.id.options_sheet_handle;
      ImageView optionsSheetHandle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsSheetHandle == null) {
        break missingId;
      }

      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.options_sheet_list;
      RecyclerView optionsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.options_sheet_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new OptionsSheetBinding((LinearLayout) rootView, optionsSheetHandle, linearLayout,
          optionsList, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
