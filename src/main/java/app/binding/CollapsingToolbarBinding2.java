/*
 * Base data binding for a payment screen with a collapsing toolbar above a list. It exposes six of
 * the screen's views and holds a protected PaymentViewModel for subclasses. There is no inflate
 * helper, so instances come from a subclass, which implements setViewModel to bind the model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.wallet.PaymentViewModel;

public abstract class CollapsingToolbarBinding2 extends ViewDataBinding {

  public final ImageView backImage;
  public final ImageView avatarImage;
  public final TextView titleText;
  public final TextView subtitleText;
  public final RecyclerView recyclerList;
  public final ConstraintLayout contentLayout;

  protected PaymentViewModel viewModel;

  /**
   * Eleven views are passed in. collapseToolbar, horizontalSpace, titleView, toolbar and
   * appbarLayout are not stored, leaving the six public fields as the only views reachable here.
   */
  protected CollapsingToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage,
      ImageView avatarImage,
      TextView titleText,
      DraratixCollapsingToolbarLayout collapseToolbar,
      TextView subtitleText,
      RecyclerView recyclerList,
      Space horizontalSpace,
      ConstraintLayout contentLayout,
      TextView titleView,
      Toolbar toolbar,
      AppBarLayout appbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerList = recyclerList;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
