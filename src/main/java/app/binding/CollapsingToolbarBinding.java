/*
 * Declares a binding base for a collapsing-toolbar layout that exposes the collapsing toolbar, the
 * toolbar and the header image as fields. It has no inflate method or bound variable, so
 * construction and binding are left to a subclass.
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

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

  public final DraratixCollapsingToolbarLayout collapsingToolbar;
  public final Toolbar toolbar;
  public final ImageView headerImage;

  /**
   * Views are assigned once here; because the fields are final, each refers to the same view for
   * the life of the binding.
   */
  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     DraratixCollapsingToolbarLayout collapsingToolbar, FragmentContainerView sideNavFragmentContainer,
                                     Button updateCardButton, ConstraintLayout updateCardLayout, Toolbar toolbar,
                                     ImageView headerImage, AppBarLayout appbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.headerImage = headerImage;
  }
}
