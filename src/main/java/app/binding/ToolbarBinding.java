/*
 * Exposes two parts of a collapsing app bar screen for callers: the nested TwoTextBinding of
 * toolbar controls and the content ConstraintLayout. The subclass implements setViewModel with
 * app.outage.OutageViewModel, a different type from the OutageViewModel used by ChoiceIdBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.outage.OutageViewModel;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for a collapsing-toolbar screen driven by an OutageViewModel. It has no
 * inflate helper, so a caller creates it by other means.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

  protected ToolbarBinding(
    Object bindingComponent,
    View root,
    int localFieldCount,
    DraratixCollapsingToolbarLayout collapsingToolbar,
    FrameLayout contentFrame,
    TwoTextBinding toolbarControls,
    Space spacer,
    Button navigationButton,
    ConstraintLayout contentLayout,
    Button actionButton,
    TextView titleText,
    Toolbar toolbar,
    AppBarLayout appBar
  ) {
    super(bindingComponent, root, localFieldCount);
    // toolbarControls is a nested binding for an included layout, so the views inside it are
    // reached through it rather than through this class.
    this.toolbarControls = toolbarControls;
    this.contentLayout = contentLayout;
  }

  protected OutageViewModel viewModel;
  public final TwoTextBinding toolbarControls;
  public final ConstraintLayout contentLayout;

  public abstract void setViewModel(OutageViewModel viewModel);

}
