/*
 * Wraps the inflated collapsing-toolbar activity layout so callers get typed references to its
 * root, content frame, sticky footer button, toolbar and app bar without repeated lookups. Both
 * inflate overloads inflate the layout and hand the root to bind. bind finds each required child
 * by ID and throws if any is absent; otherwise it passes all of them to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;


public final class ActivityCollapsingToolbarBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final Button stickyFooterButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Receives the root and all nine looked-up children but keeps only the root and four children as
   * fields, so the other children are reachable only through the view tree.
   */
  private ActivityCollapsingToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull DraratixCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentView, @NonNull Space space,
      @NonNull Button stickyFooterButton, @NonNull ConstraintLayout stickyFooterLayout,
      @NonNull Button stickyFooterTertiaryButton, @NonNull TextView stickyFooterTertiaryText,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.stickyFooterButton = stickyFooterButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout's root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterward, so bind receives the
    // layout root itself and not the parent that attaching would return. The parent is still
    // passed so layout params are generated from it. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_collapsing_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollapsingToolbarBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of the labeled block
    // leaves id naming the view that was not found; reaching the return means all nine were
    // present.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      DraratixCollapsingToolbarLayout collapsingToolbarLayout =
          (DraratixCollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.sticky_footer_tertiary_button;
      Button stickyFooterTertiaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stickyFooterTertiaryButton == null) {
        break missingId;
      }

      id = R.id.sticky_footer_tertiary_text;
      TextView stickyFooterTertiaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stickyFooterTertiaryText == null) {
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

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityCollapsingToolbarBinding((RelativeLayout) rootView, collapsingToolbarLayout,
          contentView, space, stickyFooterButton, stickyFooterLayout, stickyFooterTertiaryButton,
          stickyFooterTertiaryText, toolbar, toolbarLayout);
    }
    // Reached only after a break; getResourceName gives the full resource name of the missing ID
    // for the message, and it throws if the ID itself cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
