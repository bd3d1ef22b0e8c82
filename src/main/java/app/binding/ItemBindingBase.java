/*
 * Abstract base for an item binding that keeps a DetailViewModel for subclasses and makes them
 * accept it through setItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import viewmodel.DetailViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {
   protected DetailViewModel itemBinding;

   protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setItem(DetailViewModel binding);
}
