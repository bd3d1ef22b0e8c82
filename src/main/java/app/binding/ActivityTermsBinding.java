/*
 * Wraps the terms screen layout, whose root is a RelativeLayout, and exposes its content frame,
 * sticky footer button, footer layout and terms checkbox as fields. Both inflate paths inflate the
 * layout without attaching it, optionally add it to a parent, then hand the root to bind. Bind
 * looks up every required view by id and either builds the binding or throws, naming the first id
 * it could not find. Callers use getRoot to place the inflated tree and the public fields to wire
 * behavior.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;


public final class ActivityTermsBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final Button stickyFooterButton;
    @NonNull
    public final ConstraintLayout stickyFooterLayout;
    @NonNull
    public final CheckBox termsToggle;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityTermsBinding(@NonNull RelativeLayout rootView,
            @NonNull DraratixCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull FrameLayout contentView, @NonNull Button stickyFooterButton,
            @NonNull ConstraintLayout stickyFooterLayout, @NonNull CheckBox termsToggle,
            @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.stickyFooterButton = stickyFooterButton;
        this.stickyFooterLayout = stickyFooterLayout;
        this.termsToggle = termsToggle;
    }

    @NonNull
    public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means no parent is consulted and nothing is
        // added, so the inflated root gets no layout params from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the value passed to bind is the inflated root itself;
        // attaching through inflate would return the parent instead. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step stores the id it is about to search for before the lookup, so a
        // break leaves id holding the missing view and control falls through to the throw after
        // the block. Lookups run in a fixed order, so only the first missing view is reported.
        missingId: {
            id = R.id.collapsingToolbarLayout;
            DraratixCollapsingToolbarLayout collapsingToolbarLayout = (DraratixCollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            FrameLayout contentView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.sticky_footer_button;
            Button stickyFooterButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stickyFooterButton == null) {
                break missingId;
            }

            id = R.id.sticky_footer_layout;
            ConstraintLayout stickyFooterLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stickyFooterLayout == null) {
                break missingId;
            }

            id = R.id.termsToggle;
            CheckBox termsToggle = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (termsToggle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            AppBarLayout toolbarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityTermsBinding((RelativeLayout) rootView, collapsingToolbarLayout,
                    contentView, stickyFooterButton, stickyFooterLayout, termsToggle, toolbar,
                    toolbarLayout);
        }
        // Example: if the content frame is absent, id still holds R.id.contentView, and the
        // message ends with its full resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
