/*
 * Holds the collapsing toolbar, header image and toolbar of a collapsing-header screen, which a
 * subclass supplies. It declares no bindable variable and no inflate helper, so it only exposes
 * these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CollapsingToolbarBinding5 extends ViewDataBinding {
  @NonNull
  public final DraratixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Toolbar toolbar;

  protected CollapsingToolbarBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      DraratixCollapsingToolbarLayout collapsingToolbar, FragmentContainerView fragmentContainer,
      Button button, ConstraintLayout container, Toolbar toolbar, ImageView headerImage,
      AppBarLayout appBar) {
    // Of the seven views passed in, only three are stored. The fragment container, button,
    // container layout and app bar are accepted but not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.headerImage = headerImage;
  }
}
