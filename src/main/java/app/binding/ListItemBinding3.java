/*
 * Abstract base for an account row binding. It exposes the title, icon, badge, subtitle, nested
 * list and arrow views as public fields and leaves binding an AccountRowViewModel to subclasses
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import accountpicker2.AccountRowViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding3 extends ViewDataBinding {
   protected AccountRowViewModel viewModel;
   public final TextView title;
   public final ImageView icon;
   public final ImageView badge;
   public final TextView subtitle;
   public final RecyclerView list;
   public final ImageView arrow;

   protected ListItemBinding3(Object bindingComponent, View root, int localFieldCount, TextView title, ImageView icon, ImageView badge, TextView subtitle, RecyclerView list, ImageView arrow, Space space) {
      // localFieldCount tells the base how many observable slots the subclass registers.
      super(bindingComponent, root, localFieldCount);
      this.title = title;
      this.icon = icon;
      this.badge = badge;
      this.subtitle = subtitle;
      this.list = list;
      this.arrow = arrow;
   }

   public abstract void setViewModel(AccountRowViewModel binding);
}
