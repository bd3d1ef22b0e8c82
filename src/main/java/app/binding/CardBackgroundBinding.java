/*
 * Binds a HomeEditItem to a row of an editable home list. The item title is shown as text, and the
 * leading and trailing icons are hidden or shown from the deletable and mandatory flags. The
 * trailing icon switches between a remove and an add drawable, with a matching content
 * description, from the selected state. Model property callbacks, setModel and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears them under the lock
 * and updates only the views whose bits are set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.binding2.TextViewBindingAdapter;
import com.ifactorconsulting.acelectric.R;
import homeedit.HomeEditItem;

public class CardBackgroundBinding extends ListItemBinding2 {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * card_background is found by id instead of a binding tag. It is registered here to land at
    * index 5 of the mapped array, and its tag is not cleared.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   private final FrameLayout root;
   // Bit set of bindings that still have to be applied
   private long dirtyFlags = -1L;
   static {
      viewsWithIds.put(R.id.card_background, 5);
   }

   public CardBackgroundBinding(final DataBindingComponent bindingComponent, final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
   }

   private CardBackgroundBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      // Five mapped views go to ListItemBinding2, and the root frame is kept here.
      super(bindingComponent, root, 1, (TextView) bindings[3], (ConstraintLayout) bindings[5], (TextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1]);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.leadingIcon.setTag(null);
      this.root = (FrameLayout) bindings[0];
      this.root.setTag(null);
      this.trailingIcon.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x80 is part of every mask executeBindings tests against the stored flags, so this
         // refreshes all views.
         this.dirtyFlags = 0x80L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      switch (localFieldId) {
         case 0:
            return this.onChangeItem((HomeEditItem) object, fieldId);
      }
      return false;
   }

   /**
    * Maps model property ids to dirty bits, and 0 marks the whole model. 31 sets 0x50, refreshing
    * both the trailing icon's selected state and the leading icon. 966 sets 0x8, which is read by
    * the selected, fixed and title checks.
    */
   private boolean onChangeItem(HomeEditItem Item, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else if (fieldId == 277) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else if (fieldId == 58) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else if (fieldId == 966) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      } else if (fieldId == 31) {
         synchronized (this) {
            this.dirtyFlags |= 0x50L;
         }
         return true;
      } else if (fieldId == 708) {
         synchronized (this) {
            this.dirtyFlags |= 0x20L;
         }
         return true;
      } else if (fieldId == 590) {
         synchronized (this) {
            this.dirtyFlags |= 0x40L;
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setModel(HomeEditItem Model) {
      // Registers the model as local field 0 so its callbacks reach onFieldChange.
      this.updateRegistration(0, Model);
      this.model = Model;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      notifyPropertyChanged(1023);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 1023:
            setModel((HomeEditItem) variable);
            break;
         default:
            return false;
      }
      return true;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      // The flags are snapshotted and cleared under the lock, so changes made during binding set
      // fresh bits for another pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      HomeEditItem Model = this.model;
      String noDescription = null;
      boolean selected = false;
      Drawable trailingDrawable;
      boolean fixed;
      boolean trailingHidden;
      boolean visible;
      boolean leadingHidden;
      String title;

      if ((dirtyFlags & 0xffL) != 0) {
         boolean isSelected;
         // isSelected feeds the trailing drawable (0x91) and the trailing description (0x99). The
         // extra bit 0x2000 or 0x1000 then decides whether the Remove or the Add text is built
         // below.
         if ((dirtyFlags & 0x99L) != 0) {
            if (Model != null) {
               isSelected = Model.isSelected();
            } else {
               isSelected = false;
            }
            if ((dirtyFlags & 0x91L) != 0) {
               if (isSelected) {
                  dirtyFlags |= 0x800L;
               } else {
                  dirtyFlags |= 0x400L;
               }
            }
            if ((dirtyFlags & 0x99L) != 0) {
               if (isSelected) {
                  dirtyFlags |= 0x2000L;
               } else {
                  dirtyFlags |= 0x1000L;
               }
            }
            // Selected items show ic_error_remove and others show ic_action_add, resolved through
            // AppCompatResources from the icon's own context.
            trailingDrawable = (dirtyFlags & 0x91L) != 0
                  ? androidx.appcompat.content.res.AppCompatResources.getDrawable(trailingIcon.getContext(), isSelected ? R.drawable.ic_error_remove : R.drawable.ic_action_add)
                  : null;
         } else {
            trailingDrawable = null;
            isSelected = false;
         }
         if ((dirtyFlags & 0x8dL) != 0) {
            if (Model != null) {
               fixed = Model.isFixed();
            } else {
               fixed = false;
            }
            // An item that is not fixed adds 0x100, so the longer description with the
            // availability text is built below. A fixed item adds 0x200.
            if ((dirtyFlags & 0x8dL) != 0) {
               if (fixed) {
                  dirtyFlags |= 0x200L;
               } else {
                  dirtyFlags |= 0x100L;
               }
            }
         } else {
            fixed = false;
         }
         if ((dirtyFlags & 0xa1L) != 0) {
            // The trailing icon is hidden unless the item is mandatory, and the leading icon
            // unless it is deletable. A null model hides both.
            trailingHidden = !(Model != null ? Model.isMandatory() : false);
         } else {
            trailingHidden = false;
         }
         leadingHidden = (dirtyFlags & 0xc1L) != 0 ? !(Model != null ? Model.isDeletable() : false) : false;
         if ((dirtyFlags & 0x83L) != 0 && Model != null) {
            selected = Model.isVisible();
         }
         if ((dirtyFlags & 0x89L) != 0 && Model != null) {
            title = Model.getTitle();
         } else {
            title = null;
         }
         // selected held isVisible until here. visible now keeps that value, and selected takes
         // isSelected for choosing the Remove or Add description.
         visible = selected;
         selected = isSelected;
      } else {
         trailingDrawable = null;
         title = null;
         leadingHidden = false;
         fixed = false;
         visible = false;
         trailingHidden = false;
      }
      String rootDescription;
      String removeDescription;
      String addDescription;
      // Runs when any branch bit (0x100, 0x200, 0x1000, 0x2000) was added above. The title is read
      // again because property 58 can add those bits while the title mask 0x89 is clear.
      if ((dirtyFlags & 0x3300L) != 0) {
         title = Model != null ? Model.getTitle() : title;
         if ((dirtyFlags & 0x100L) != 0) {
            // Example: a title of Outages on an item that is not fixed gives "Outages, " followed
            // by the home_edit_availability string.
            String titlePrefix = title + ", ";
            rootDescription = titlePrefix + root.getResources().getString(R.string.home_edit_availability);
         } else {
            rootDescription = null;
         }
         removeDescription = (dirtyFlags & 0x2000L) != 0 ? "Remove " + title : null;
         addDescription = (dirtyFlags & 0x1000L) != 0 ? "Add " + title : null;
      } else {
         rootDescription = null;
         removeDescription = null;
         addDescription = null;
      }
      long rootDescriptionFlags = dirtyFlags & 0x8dL;
      if (rootDescriptionFlags != 0) {
         // A fixed item uses the bare title as the root description instead.
         if (fixed) {
            rootDescription = title;
         }
      } else {
         rootDescription = null;
      }
      long trailingDescriptionFlags = dirtyFlags & 0x99L;
      // Example: a title of Outages gives "Remove Outages" when selected and "Add Outages"
      // otherwise.
      String trailingDescription = trailingDescriptionFlags != 0 ? selected ? removeDescription : addDescription : noDescription;
      if ((dirtyFlags & 0x85L) != 0) {
         // Fixed items hide titleText.
         ViewBindings.setViewHidden(this.titleText, fixed);
      }
      if ((dirtyFlags & 0x89L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
      }
      if ((dirtyFlags & 0xc1L) != 0) {
         ViewBindings.setViewInvisible(this.leadingIcon, leadingHidden);
      }
      if ((dirtyFlags & 0x83L) != 0) {
         ViewBindings.setViewVisible(this.root, visible);
      }
      // Content descriptions are set only on API 4 and above.
      if (rootDescriptionFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.root.setContentDescription(rootDescription);
      }
      if ((dirtyFlags & 0x91L) != 0) {
         androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.trailingIcon, trailingDrawable);
      }
      if ((dirtyFlags & 0xa1L) != 0) {
         ViewBindings.setViewInvisible(this.trailingIcon, trailingHidden);
      }
      if (trailingDescriptionFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.trailingIcon.setContentDescription(trailingDescription);
      }
   }
}
