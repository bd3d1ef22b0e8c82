/*
 * Collects seventeen views of the stop-service layout and hands them to MoveSummaryBinding.
 * Sixteen are located by resource id, and the root layout by its tag. The class keeps only its own
 * dirty-flag bookkeeping. executeBindings clears the pending flags without writing to any view, so
 * the views show what the layout itself defines.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.moving.MoveServiceAccountRepository;

import com.ifactorconsulting.acelectric.R;

public class StopServiceBinding extends MoveSummaryBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * Slots 1 to 16 come from resource ids; slot 0, the root, is the only view found by tag.
    */
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final ConstraintLayout rootLayout;

   static {
      VIEW_IDS.put(R.id.stop_service_image, 1);
      VIEW_IDS.put(R.id.stop_service_header, 2);
      VIEW_IDS.put(R.id.stop_service_estimated_time, 3);
      VIEW_IDS.put(R.id.stop_service_separator, 4);
      VIEW_IDS.put(R.id.stop_service_what_you_need, 5);
      VIEW_IDS.put(R.id.identificationIcon, 6);
      VIEW_IDS.put(R.id.identificationText, 7);
      VIEW_IDS.put(R.id.identity_sub_layout, 8);
      VIEW_IDS.put(R.id.identificationSSNText, 9);
      VIEW_IDS.put(R.id.identificationLicenseText, 10);
      VIEW_IDS.put(R.id.identificationAddressText, 11);
      VIEW_IDS.put(R.id.identity_separator, 12);
      VIEW_IDS.put(R.id.dateIcon, 13);
      VIEW_IDS.put(R.id.dateText, 14);
      VIEW_IDS.put(R.id.locationIcon, 15);
      VIEW_IDS.put(R.id.locationText, 16);
   }

   public StopServiceBinding(DataBindingComponent bindingComponent, View root) {
      // Seventeen slots: the sixteen ids above plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
   }

   private StopServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the order MoveSummaryBinding's constructor expects, not in slot order;
      // any change to VIEW_IDS must be matched in this argument list.
      super(bindingComponent, root, 1, (ImageView)bindings[13], (TextView)bindings[14], (TextView)bindings[11], (ImageView)bindings[6], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[7], (View)bindings[12], (LinearLayout)bindings[8], (ImageView)bindings[15], (TextView)bindings[16], (TextView)bindings[3], (TextView)bindings[2], (ImageView)bindings[1], (View)bindings[4], (TextView)bindings[5]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Only field id 0 is recognized, setting bit 1; every other id returns false.
    */
   private boolean onChangeViewModel(MoveServiceAccountRepository viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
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
         // Bit 2 marks a full rebind, so hasPendingBindings reports true until executeBindings
         // runs.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel((MoveServiceAccountRepository)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // This binding takes variable id 1024, not the 1023 the other bindings here accept; any
      // other id returns false.
      if (1024 == variableId) {
         this.setViewModel((MoveServiceAccountRepository)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setViewModel(MoveServiceAccountRepository viewModel) {
   }

   @Override
   protected void executeBindings() {
      // Zeroing the flags under the lock is the whole pass, after which hasPendingBindings returns
      // false.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
