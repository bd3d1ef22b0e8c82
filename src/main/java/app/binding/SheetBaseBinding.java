/*
 * Declares the binding type shared by layouts that show an outage item. It holds six public final
 * view references set once in the constructor and a protected OutageItemViewModel that concrete
 * subclasses receive through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.outage2.OutageItemViewModel;

public abstract class SheetBaseBinding extends ViewDataBinding {
   public final TextView actionText;
   public final TextView amountText;
   public final TextView footerText;
   public final ImageView iconImage;
   protected OutageItemViewModel viewModel;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * The constructor's parameter order differs from the field order, so subclasses must pass the
    * views in exactly this argument order.
    */
   protected SheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, TextView amountText, ImageView iconImage, TextView subtitleText, TextView footerText, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionText = actionText;
      this.amountText = amountText;
      this.iconImage = iconImage;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
      this.titleText = titleText;
   }

   public abstract void setViewModel(OutageItemViewModel viewModel);
}
