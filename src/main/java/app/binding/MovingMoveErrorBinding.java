/*
 * Binds the move-error layout by plain view lookup. bind finds four required child views by ID and
 * throws a NullPointerException naming the first one that is absent. inflate builds the view tree
 * and then calls bind. The resulting object keeps the ConstraintLayout root, which getRoot
 * returns.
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

public final class MovingMoveErrorBinding {
    @NonNull
    private final ConstraintLayout root;

    private MovingMoveErrorBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgAlert, @NonNull Space space, @NonNull TextView txtErrorBody, @NonNull TextView txtErrorTitle) {
        this.root = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MovingMoveErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. The view is added to parent afterwards, and only when
        // attachToParent is true, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_moving_move_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovingMoveErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out leaves id holding the
        // first absent view's ID. Example: if img_alert is found but space is absent, the message
        // names R.id.space.
        missingId: {
            id = R.id.img_alert;
            ImageView imgAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgAlert == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.txt_error_body;
            TextView txtErrorBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtErrorBody == null) {
                break missingId;
            }

            id = R.id.txt_error_title;
            TextView txtErrorTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtErrorTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new MovingMoveErrorBinding((ConstraintLayout) rootView, imgAlert, space, txtErrorBody,
                    txtErrorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
