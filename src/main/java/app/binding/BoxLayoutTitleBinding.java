/*
 * Binds the single title TextView of a box layout, either from an existing view tree or by
 * inflating the box layout straight into a given parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ifactorconsulting.acelectric.R;


import java.util.Objects;

public final class BoxLayoutTitleBinding {
    @NonNull
    public final TextView titleView;

    private BoxLayoutTitleBinding(@NonNull View rootView, @NonNull TextView titleView) {
        this.titleView = titleView;
    }

    @NonNull
    public static BoxLayoutTitleBinding bind(@NonNull View rootView) {
        // The lookup searches below rootView; if the title is absent, the thrown message carries
        // the resource name of box_layout_title.
        TextView titleView;

        // missing required view: titleView
        if ((titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.box_layout_title)) == null) {
            String missingId = rootView.getResources().getResourceName(R.id.box_layout_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BoxLayoutTitleBinding(rootView, titleView);
    }

    @NonNull
    public static BoxLayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this two-argument inflate attaches the new views to parent, so
        // bind then searches parent's descendants for the title.
        inflater.inflate(R.layout.view_box_layout, parent);
        return bind(parent);
    }

}
