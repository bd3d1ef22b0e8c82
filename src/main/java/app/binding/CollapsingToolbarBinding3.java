/*
 * Abstract data-binding base for a layout with a collapsing toolbar, a plain toolbar and a header
 * image, which it exposes as public final fields to subclasses and callers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CollapsingToolbarBinding3 extends ViewDataBinding {
  public final DraratixCollapsingToolbarLayout collapsingToolbar;

  public final Toolbar toolbar;

  public final ImageView headerImage;

  /**
   * Only the collapsing toolbar, the toolbar and the header image are stored. The fragment
   * container, sign-in button, sign-in layout and app bar arguments are accepted but not kept
   * here.
   */
  protected CollapsingToolbarBinding3(Object bindingComponent, View root,
      int localFieldCount, DraratixCollapsingToolbarLayout collapsingToolbar,
      FragmentContainerView fragmentContainer, Button signInBtn, ConstraintLayout signInLayout,
      Toolbar toolbar, ImageView headerImage, AppBarLayout app) {
    super(bindingComponent, root, localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.headerImage = headerImage;
  }
}
