/*
 * Keeps a row's root layout, icon and three text views in step with an observable AccountItem.
 * setViewModel and each observed property change set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. A null view model is allowed: every getter result then falls back to
 * null or false, and that is what each view receives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ImageUtils;
import analytics.ViewBindings;

import app.binding2.TextViewBindingAdapter;
import accountlookup.AccountItem;

public class AlertItemBinding extends DetailRowBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEW_IDS = null;
   /**
    * Bit 1 is the view model itself, set by setViewModel or field id 0. Bits 2 through 64 are
    * fields 183, 749, 748, 525, 939 and 993, in that order. Bit 128 is a full rebind from
    * invalidateAll. Every access happens under synchronized(this).
    */
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   public AlertItemBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills five slots from tagged views: 0 is the root, 1 the icon, 2 the label, 3
      // the amount and 4 the status, matching the casts in the private constructor.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
   }

   private AlertItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (TextView)bindings[2], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.label.setTag(null);
      this.icon.setTag(null);
      this.amount.setTag(null);
      this.status.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // invalidateAll replaces the initial -1 with the full-rebind bit 128, so the first
      // executeBindings refreshes every view.
      this.invalidateAll();
   }

   /**
    * Returning true for a tracked field id makes ViewDataBinding request a rebind; an unknown id
    * leaves the flags untouched.
    */
   private boolean onChangeViewModel(AccountItem viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == 183) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else if (fieldId == 749) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else if (fieldId == 748) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else if (fieldId == 525) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else if (fieldId == 939) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else if (fieldId == 993) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel((AccountItem)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Any other variable id returns false, so the caller knows this binding does not own it; a
      // value of the wrong type fails the cast.
      if (1023 == variableId) {
         this.setViewModel((AccountItem)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(AccountItem viewModel) {
      // Observation in slot 0 moves from the old model to the new one before the field is
      // replaced, so later property changes arrive through onFieldChange.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(1023);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         // Because the snapshot is taken and the flags zeroed under the lock, a change made while
         // the views update sets a fresh bit for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AccountItem viewModel = this.viewModel;
      String viewModelGetMaskedNumber = null;
      boolean viewModelIsSelected = false;
      String viewModelGetStreetNumber = null;
      String viewModelStatsDescription = null;
      boolean viewModelIsVisible = false;
      String viewModelIsSelectedANDGetUnitNumber = null;
      // Each mask is one property bit plus bits 1 and 128. Example: field 748 sets 8. Then 137 & 8
      // is nonzero, so isVisible is read and the icon's visibility updated, while masks 145, 133,
      // 161, 193 and 131 miss and their views stay as they were.
      if ((255L & dirtyFlags) != 0L) {
         if ((137L & dirtyFlags) != 0L) {
            viewModelIsVisible = viewModel != null ? viewModel.isVisible() : false;
         }

         if ((193L & dirtyFlags) != 0L) {
            viewModelIsSelectedANDGetUnitNumber = viewModel != null ? viewModel.getUnitNumber() : null;
         }

         if ((145L & dirtyFlags) != 0L) {
            viewModelGetMaskedNumber = viewModel != null ? viewModel.getMaskedNumber() : null;
         }

         if ((133L & dirtyFlags) != 0L) {
            viewModelIsSelected = viewModel != null ? viewModel.isSelected() : false;
         }

         if ((161L & dirtyFlags) != 0L) {
            viewModelGetStreetNumber = viewModel != null ? viewModel.getStreetNumber() : null;
         }

         if ((131L & dirtyFlags) != 0L) {
            viewModelStatsDescription = viewModel != null ? viewModel.getAccessibilityDescription() : null;
         }
      }

      if ((dirtyFlags & 145L) != 0L) {
         TextViewBindingAdapter.setTextIfChanged(this.label, viewModelGetMaskedNumber);
      }

      if ((dirtyFlags & 133L) != 0L) {
         ImageUtils.setImageActivated(this.icon, viewModelIsSelected);
      }

      if ((dirtyFlags & 137L) != 0L) {
         ViewBindings.setViewVisible(this.icon, viewModelIsVisible);
      }

      if ((dirtyFlags & 161L) != 0L) {
         TextViewBindingAdapter.setTextIfChanged(this.amount, viewModelGetStreetNumber);
      }

      if ((dirtyFlags & 193L) != 0L) {
         TextViewBindingAdapter.setTextIfChanged(this.status, viewModelIsSelectedANDGetUnitNumber);
      }

      // setContentDescription exists only from API level 4, hence the SDK check.
      if ((dirtyFlags & 131L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.rootLayout.setContentDescription(viewModelStatsDescription);
      }

   }
}
