/*
 * Binds the debug sheet layout by finding its child views by ID and exposing the environment
 * segmented control and the project list. inflate builds the view from R.layout.sheet_debug_list
 * and hands it to bind. bind checks every required child before it builds the object, so a layout
 * missing any of them fails at once with the resource name of the first missing ID instead of with
 * a later null dereference. The root must itself be a LinearLayout, because bind casts it without
 * a check.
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

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

public final class DebugSheetBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DraratixSegmentedControl environmentSegment;

    @NonNull
    public final RecyclerView projectList;


    /**
     * The handle, root, title and three environment text views are passed in so bind can prove
     * they exist, but only the segmented control and the project list are exposed as fields.
     */
    private DebugSheetBinding(@NonNull final LinearLayout rootView,
                              @NonNull final DraratixSegmentedControl environmentSegmentChange,
                              @NonNull final ImageView debugSheetHandle, @NonNull final LinearLayout debugSheetRoot,
                              @NonNull final RecyclerView debugSheetProjectList, @NonNull final TextView debugSheetTitle,
                              @NonNull final TextView dev, @NonNull final TextView stage,
                              @NonNull final TextView test) {
        this.rootView = rootView;
        this.environmentSegment = environmentSegmentChange;

        this.projectList = debugSheetProjectList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand means bind always receives
        // the sheet's own root, not the parent that an attaching inflate would return.
        final View root = inflater.inflate(R.layout.sheet_debug_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugSheetBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup fails and control
        // breaks out of the labelled block, it still names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.debug_sheet_environment_segment;
            final DraratixSegmentedControl debugSheetEnvironment = (DraratixSegmentedControl) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.debug_sheet_environment_segment);
            if (debugSheetEnvironment == null) {
                break missingId;
            }

            id = R.id.debug_sheet_handle;
            final ImageView debugSheetHandle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.debug_sheet_handle);
            if (debugSheetHandle == null) {
                break missingId;
            }

            // The root is not searched for; it is the inflated view itself, and a root of any
            // other type throws ClassCastException here.
            final LinearLayout debugSheetRoot = (LinearLayout) rootView;

            id = R.id.debug_sheet_project_list;
            final RecyclerView debugSheetProjectList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.debug_sheet_project_list);
            if (debugSheetProjectList == null) {
                break missingId;
            }

            id = R.id.debug_sheet_title;
            final TextView debugSheetTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.debug_sheet_title);
            if (debugSheetTitle == null) {
                break missingId;
            }

            id = R.id.dev;
            final TextView dev = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dev);
            if (dev == null) {
                break missingId;
            }

            id = R.id.stage;
            final TextView stage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.stage);
            if (stage == null) {
                break missingId;
            }

            id = R.id.test;
            final TextView test = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.test);
            if (test == null) {
                break missingId;
            }

            // Reached only when all seven child lookups returned a view.
            return new DebugSheetBinding((LinearLayout) rootView, debugSheetEnvironment, debugSheetHandle,
                    debugSheetRoot, debugSheetProjectList, debugSheetTitle, dev, stage,
                    test);
        }
        // Reached only through break missingId. For example, if debug_sheet_title is absent, the
        // first three lookups pass, id is left at R.id.debug_sheet_title, and the exception
        // message ends with that ID's full resource name.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
