/*
 * Binds a banner row to an observable AutoPayViewModel, driving the title's visibility and the
 * click listener of the whole root layout. setViewModel and property changes set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits under the lock and updates only the
 * views the bits select. With no model set, the listener becomes null and visibility gets false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;

import app.account.AutoPayViewModel;

import com.ifactorconsulting.acelectric.R;

public class AutopayBannerBinding extends AutoPayListItemBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * Views without binding expressions are found by resource id into slots 2, 3 and 4. Slots 0 and
    * 1 come from tagged views.
    */
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private final ConstraintLayout rootLayout;
   /**
    * Bit 1 is the view model, set by setViewModel or field 0. Bit 2 is field 27, bit 4 is field
    * 398, and 8 is a full rebind from invalidateAll.
    */
   private long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.autopay_banner_title, 2);
      VIEW_IDS.put(R.id.action, 3);
      VIEW_IDS.put(R.id.space, 4);
   }

   public AutopayBannerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
   }

   private AutopayBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (ImageView)bindings[3], (TextView)bindings[2], (TextView)bindings[1], (Space)bindings[4]);
      this.mDirtyFlags = -1L;
      this.title.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // invalidateAll overwrites the initial -1 with 8, so the first pass runs both updates.
      this.invalidateAll();
   }

   /**
    * True for the three tracked field ids makes ViewDataBinding schedule a rebind; any other id is
    * ignored.
    */
   private boolean onChangeViewModel(AutoPayViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == 27) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else if (fieldId == 398) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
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
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel((AutoPayViewModel)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (1023 == variableId) {
         this.setViewModel((AutoPayViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setViewModel(AutoPayViewModel viewModel) {
      // Observation moves to the new model in slot 0 before it is stored. Bit 1 then marks both
      // views stale.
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
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      View.OnClickListener viewModelGetClickListener = null;
      boolean viewModelIsAutoPayVisible = false;
      AutoPayViewModel viewModel = this.viewModel;
      // Example: field 398 changes, so the flags are 4. Then 13 & 4 hits and isAutoPayVisible is
      // read for the title, while 11 & 4 is zero and the click listener is left alone.
      if ((15L & dirtyFlags) != 0L) {
         if ((11L & dirtyFlags) != 0L) {
            viewModelGetClickListener = viewModel != null ? viewModel.getClickListener() : null;
         }

         if ((13L & dirtyFlags) != 0L) {
            viewModelIsAutoPayVisible = viewModel != null ? viewModel.isAutoPayVisible() : false;
         }
      }

      if ((dirtyFlags & 13L) != 0L) {
         ViewBindings.setViewHidden(this.title, viewModelIsAutoPayVisible);
      }

      if ((dirtyFlags & 11L) != 0L) {
         // The listener sits on the root layout, so a tap anywhere in the banner reaches it;
         // passing null drops the earlier listener.
         this.rootLayout.setOnClickListener(viewModelGetClickListener);
      }

   }
}
