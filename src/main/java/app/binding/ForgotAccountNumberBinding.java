/*
 * Two-way binds an account-number edit text to an observable AccountRecoveryViewModel.
 * executeBindings pushes the model's account number into the edit text and its error string onto
 * the surrounding input wrapper. On a full rebind it also registers numberListener, which copies
 * typed text back through setAccountNumber. Bits in mDirtyFlags, set by setViewModel and by
 * property changes, choose which of these steps a pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindingAdapter;
import app.model.input.AccountRecoveryViewModel;

import analytics.InputWrapperErrors;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class ForgotAccountNumberBinding extends ValidateMultiAccountBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private final RelativeLayout containerLayout;
   private final DraratixTextInputWrapper numberInput;
   /**
    * Reads the edit text and stores it in the current view model; while no model is set, typed
    * text is not stored anywhere.
    */
   private InverseBindingListener numberListener;
   /**
    * Bit 1 is the view model, bit 2 is field 15 (the error), bit 4 is field 14 (the account
    * number), and 8 is a full rebind.
    */
   private long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.forgotAccountNumberTooltip, 3);
   }

   public ForgotAccountNumberBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: 0 is the container, 1 the input wrapper, 2 the edit text, and 3 the tooltip
      // image found by resource id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
   }

   private ForgotAccountNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (TextInputEditText)bindings[2], (ImageView)bindings[3]);
      this.numberListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(ForgotAccountNumberBinding.this.codeInput);
            AccountRecoveryViewModel viewModel = ForgotAccountNumberBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.setAccountNumber(callbackArg);
            }

         }
      };
      this.mDirtyFlags = -1L;
      this.codeInput.setTag(null);
      this.containerLayout = (RelativeLayout)bindings[0];
      this.containerLayout.setTag(null);
      this.numberInput = (DraratixTextInputWrapper)bindings[1];
      this.numberInput.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Returning true for field 0, 15 or 14 makes ViewDataBinding request a rebind; other field ids
    * change nothing.
    */
   private boolean onChangeViewModel(AccountRecoveryViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == 15) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else if (fieldId == 14) {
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
         // Bit 8 sits in both property masks and alone gates the text watcher, so a full rebind
         // refreshes everything.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel((AccountRecoveryViewModel)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (1023 == variableId) {
         this.setViewModel((AccountRecoveryViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(AccountRecoveryViewModel viewModel) {
      // The previous model stops being observed and the new one is watched in slot 0 before bit 1
      // marks both views stale.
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

      AccountRecoveryViewModel viewModel = this.viewModel;
      String viewModelGetAccountNumber = null;
      String viewModelGetAccountError = null;
      // Example: if the model notifies field 14, the flags are 4. Then 13 & 4 hits and
      // getAccountNumber goes to setTextIfChanged, while 11 & 4 is zero and the error text stays.
      if ((15L & dirtyFlags) != 0L) {
         if ((13L & dirtyFlags) != 0L) {
            viewModelGetAccountNumber = viewModel != null ? viewModel.getAccountNumber() : null;
         }

         if ((11L & dirtyFlags) != 0L) {
            viewModelGetAccountError = viewModel != null ? viewModel.getAccountError() : null;
         }
      }

      if ((dirtyFlags & 13L) != 0L) {
         TextViewBindingAdapter.setTextIfChanged(this.codeInput, viewModelGetAccountNumber);
      }

      if ((dirtyFlags & 8L) != 0L) {
         // Only bit 8 reaches here, so the listener is attached on the first or an explicit full
         // rebind, not on every property change.
         TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.numberListener);
      }

      if ((dirtyFlags & 11L) != 0L) {
         // The error goes to the wrapper from slot 1, not to the edit text itself.
         InputWrapperErrors.setTextError(this.numberInput, viewModelGetAccountError);
      }

   }
}
