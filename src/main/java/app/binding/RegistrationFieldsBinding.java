/*
 * Binds a registration form's three edit texts and their input wrappers to an observable
 * ProviderViewModel in both directions. Model values flow into the edit texts, error strings onto
 * the three wrappers, and a visibility flag onto the second container. Three
 * InverseBindingListeners copy typed text back into the model through setAccountNumber,
 * setPhoneNumber and setSecondaryId. setViewModel and property changes set bits in mDirtyFlags.
 * executeBindings snapshots and clears them under the lock and refreshes only the views those bits
 * select.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindingAdapter;
import app.registration.ProviderViewModel;

import analytics.InputWrapperErrors;
import analytics.ViewBindings;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class RegistrationFieldsBinding extends TextInputsBinding {
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private final FrameLayout containerOne;
   private final FrameLayout containerTwo;
   private final DraratixTextInputWrapper inputOne;
   private final DraratixTextInputWrapper inputThree;
   private final DraratixTextInputWrapper inputTwo;
   /**
    * Each listener reads one edit text and writes one model property: emailInput goes to
    * setAccountNumber, passwordInput to setPhoneNumber, and confirmInput to setSecondaryId. With
    * no model set, the text is not stored.
    */
   private InverseBindingListener emailListener;
   private InverseBindingListener passwordListener;
   private InverseBindingListener pinListener;
   /**
    * Bit 1 is the view model. Bits 2 through 128 are fields 436, 15, 14, 692, 691, 741 and 740, in
    * that order. Bit 256 is a full rebind, and 511 covers all nine bits.
    */
   private long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.accountNumberTooltipRegistration, 8);
   }

   public RegistrationFieldsBinding(DataBindingComponent bindingComponent, View root) {
      // Nine slots: 0 and 1 are the frame containers, 2, 4 and 6 the wrappers, 3, 5 and 7 the edit
      // texts, and 8 the tooltip image found by resource id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
   }

   private RegistrationFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (TextInputEditText)bindings[3], (ImageView)bindings[8], (TextInputEditText)bindings[5], (TextInputEditText)bindings[7]);
      this.emailListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(RegistrationFieldsBinding.this.emailInput);
            ProviderViewModel viewModel = RegistrationFieldsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.setAccountNumber(callbackArg);
            }

         }
      };
      this.passwordListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(RegistrationFieldsBinding.this.passwordInput);
            ProviderViewModel viewModel = RegistrationFieldsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.setPhoneNumber(callbackArg);
            }

         }
      };
      this.pinListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(RegistrationFieldsBinding.this.confirmInput);
            ProviderViewModel viewModel = RegistrationFieldsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.setSecondaryId(callbackArg);
            }

         }
      };
      this.mDirtyFlags = -1L;
      this.emailInput.setTag(null);
      this.containerOne = (FrameLayout)bindings[0];
      this.containerOne.setTag(null);
      this.containerTwo = (FrameLayout)bindings[1];
      this.containerTwo.setTag(null);
      this.inputOne = (DraratixTextInputWrapper)bindings[2];
      this.inputOne.setTag(null);
      this.inputTwo = (DraratixTextInputWrapper)bindings[4];
      this.inputTwo.setTag(null);
      this.inputThree = (DraratixTextInputWrapper)bindings[6];
      this.inputThree.setTag(null);
      this.passwordInput.setTag(null);
      this.confirmInput.setTag(null);
      this.setRootTag(root);
      // invalidateAll replaces the initial -1 with 256, so the first pass runs every update and
      // attaches all three listeners.
      this.invalidateAll();
   }

   /**
    * True for any of the eight tracked ids makes ViewDataBinding request a rebind; other ids are
    * ignored and leave the flags as they were.
    */
   private boolean onChangeViewModel(ProviderViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == 436) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else if (fieldId == 15) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else if (fieldId == 14) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else if (fieldId == 692) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else if (fieldId == 691) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else if (fieldId == 741) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      } else if (fieldId == 740) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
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
         this.mDirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel((ProviderViewModel)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (1023 == variableId) {
         // Only variable id 1023 is accepted; a value that is not a ProviderViewModel fails the
         // cast.
         this.setViewModel((ProviderViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setViewModel(ProviderViewModel viewModel) {
      // Slot 0 switches observation to the new model before the field is replaced, and bit 1 then
      // marks every view stale.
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

      ProviderViewModel viewModel = this.viewModel;
      String viewModelSecondaryId = null;
      String viewModelGetOwnerName = null;
      String viewModelGetAccountNumber = null;
      boolean viewModelGetCustomerNameANDBooleanVisibleError = false;
      String viewModelGetCustomerName = null;
      boolean viewModelIsAccountNumberVisible = false;
      boolean viewModelGetOwnerNameJavaLangObjectNullANDBooleanVisibleError = false;
      String viewModelGetServiceAddress = null;
      String viewModelGetPhoneNumber = null;
      boolean viewModelGetServiceAddressJavaLangObjectNullANDBooleanVisibleError = false;
      if ((511L & dirtyFlags) != 0L) {
         // Each mask is bit 1, bit 256 and one property bit. 385 is the secondary id, 273 the
         // owner name, 261 the customer name, 265 the account number, 259 isFlavorIncluded, 321
         // the service address and 289 the phone number. Example: field 691 sets 32, and only 289
         // & 32 is nonzero, so getPhoneNumber alone is read and pushed into passwordInput.
         if ((385L & dirtyFlags) != 0L) {
            viewModelSecondaryId = viewModel != null ? viewModel.getSecondaryId() : null;
         }

         // an error is shown only while its text is set
         if ((273L & dirtyFlags) != 0L) {
            viewModelGetOwnerName = viewModel != null ? viewModel.getOwnerName() : null;
            viewModelGetOwnerNameJavaLangObjectNullANDBooleanVisibleError = viewModelGetOwnerName != null;
         }

         if ((261L & dirtyFlags) != 0L) {
            viewModelGetCustomerName = viewModel != null ? viewModel.getCustomerName() : null;
            viewModelGetCustomerNameANDBooleanVisibleError = viewModelGetCustomerName != null;
         }

         if ((265L & dirtyFlags) != 0L) {
            viewModelGetAccountNumber = viewModel != null ? viewModel.getAccountNumber() : null;
         }

         if ((259L & dirtyFlags) != 0L) {
            viewModelIsAccountNumberVisible = viewModel != null ? viewModel.isFlavorIncluded() : false;
         }

         if ((321L & dirtyFlags) != 0L) {
            viewModelGetServiceAddress = viewModel != null ? viewModel.getServiceAddress() : null;
            viewModelGetServiceAddressJavaLangObjectNullANDBooleanVisibleError = viewModelGetServiceAddress != null;
         }

         if ((289L & dirtyFlags) != 0L) {
            viewModelGetPhoneNumber = viewModel != null ? viewModel.getPhoneNumber() : null;
         }
      } else {
         viewModelSecondaryId = null;
      }

      if ((dirtyFlags & 265L) != 0L) {
         // emailInput shows the account number, and emailListener writes edits back through
         // setAccountNumber, so both directions use the same property.
         TextViewBindingAdapter.setTextIfChanged(this.emailInput, viewModelGetAccountNumber);
      }

      // the text watchers are attached on a full rebind only
      if ((256L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailListener);
         TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
         TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.pinListener);
      }

      if ((dirtyFlags & 259L) != 0L) {
         // containerTwo follows isFlavorIncluded, which is false when no model is set.
         ViewBindings.setViewVisible(this.containerTwo, viewModelIsAccountNumberVisible);
      }

      if ((dirtyFlags & 261L) != 0L) {
         // setErrorEnabled runs before the error text is applied. Example: a null customer name
         // passes false here and null to setTextError.
         this.inputOne.setErrorEnabled(viewModelGetCustomerNameANDBooleanVisibleError);
         InputWrapperErrors.setTextError(this.inputOne, viewModelGetCustomerName);
      }

      if ((dirtyFlags & 273L) != 0L) {
         this.inputTwo.setErrorEnabled(viewModelGetOwnerNameJavaLangObjectNullANDBooleanVisibleError);
         InputWrapperErrors.setTextError(this.inputTwo, viewModelGetOwnerName);
      }

      if ((dirtyFlags & 321L) != 0L) {
         this.inputThree.setErrorEnabled(viewModelGetServiceAddressJavaLangObjectNullANDBooleanVisibleError);
         InputWrapperErrors.setTextError(this.inputThree, viewModelGetServiceAddress);
      }

      if ((dirtyFlags & 289L) != 0L) {
         // passwordInput shows the phone number, matching what passwordListener writes back.
         TextViewBindingAdapter.setTextIfChanged(this.passwordInput, viewModelGetPhoneNumber);
      }

      if ((dirtyFlags & 385L) != 0L) {
         // confirmInput shows the secondary id, which pinListener updates from typed text.
         TextViewBindingAdapter.setTextIfChanged(this.confirmInput, viewModelSecondaryId);
      }
   }
}
