/*
 * Binds an address-entry form to an AddressLookupViewModel. The form has a two-way zip field, a
 * loading overlay, street and apartment wrappers and texts that follow the model's disabled flags,
 * and a message shown unless getSeamlessEligible is true. Model property changes come in through
 * onFieldChange and become bits in dirtyFlags; requestRebind later runs executeBindings, which
 * takes and clears those bits and updates only the views whose masks they hit. Typed zip text goes
 * the other way, through zipInverseListener into setZipCode.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.binding2.TextViewBindingAdapter;
import app.moving.AddressLookupViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class MovingAddressBinding extends MoveNewAddressBinding {
   /**
    * With no included layouts, mapBindings resolves views only from their binding tags and the id
    * table below.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to binding slots 8 to 12, which hold views that take no binding expression; the
    * constructor reads them back by these indices.
    */
   private static final SparseIntArray sViewsWithIds;
   // Pushes text typed into the zip field back into the view model
   private InverseBindingListener zipInverseListener = new InverseBindingListener() {
      @Override
      public void onChange() {
         String textViewstring = TextViewBindingAdapter.getTextString(zipEditText);
         AddressLookupViewModel viewModel = MovingAddressBinding.this.mViewModel;
         boolean viewModelJavaLangObjectNull = viewModel != null;
         // With no view model set, the typed zip value is dropped rather than stored anywhere.
         if (viewModelJavaLangObjectNull) {
            viewModel.setZipCode(textViewstring);
         }
      }
   };
   /**
    * Bits 0x1 to 0x80 mark changed model properties, and 0x100 means rebind everything.
    * executeBindings sets the higher bits (0x200 and up) only on its local copy, to record which
    * branch each disabled flag took.
    */
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;
   // the base's views under the names this binding uses (same binding slots)
   private final TextInputEditText zipEditText = mTextInput;
   private final FrameLayout loadingOverlay = mLoadingLayout;
   private final DraratixButtonInputWrapper aptInputWrapper = mPrimaryButton;
   private final DraratixButtonInputWrapper streetInputWrapper = mSecondaryButton;
   private final TextView aptTextView = mTitleText;
   private final TextView messageTextView = mSubtitleText;
   private final TextView streetTextView = mFooterText;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.moving_stop_address_body, 8);
      sViewsWithIds.put(R.id.moving_move_address_zip_wrapper, 9);
      sViewsWithIds.put(R.id.tv_error_zip, 10);
      sViewsWithIds.put(R.id.loading, 11);
      sViewsWithIds.put(R.id.space, 12);
   }

   public MovingAddressBinding(DataBindingComponent bindingComponent, View root) {
      // Fills a 13-slot array: slot 0 is the root, slots 1 to 7 are the views bound by
      // expressions, and slots 8 to 12 are the ids listed in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private MovingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 matches onFieldChange, which handles only local field 0, the view
      // model. Each slot index must line up with the base constructor's parameter order.
      super(
         bindingComponent,
         root,
         1,
         (TextInputEditText)bindings[1],
         (FrameLayout)bindings[2],
         (LottieAnimationView)bindings[11],
         (DraratixButtonInputWrapper)bindings[5],
         (DraratixButtonInputWrapper)bindings[3],
         (DraratixTextInputWrapper)bindings[9],
         (TextView)bindings[8],
         (Space)bindings[12],
         (TextView)bindings[6],
         (TextView)bindings[7],
         (TextView)bindings[4],
         (TextView)bindings[10]
      );
      // Holds all bits only briefly; invalidateAll below overwrites this with exactly 0x100 and
      // schedules the first full binding.
      this.dirtyFlags = -1L;
      // Clears the binding tags that mapBindings used to locate each bound view.
      this.zipEditText.setTag(null);
      this.loadingOverlay.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.aptInputWrapper.setTag(null);
      this.streetInputWrapper.setTag(null);
      this.aptTextView.setTag(null);
      this.messageTextView.setTag(null);
      this.streetTextView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   // Marks the dirty bits that belong to the view model property that changed
   private boolean onChangeViewModel(AddressLookupViewModel viewModel, int fieldId) {
      // Field id 0 stands for a change to the whole model object. It sets 0x1, which every mask in
      // executeBindings includes. Returning true makes the base binding request a rebind, while
      // false ignores the change.
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            return true;
         }
      }
      // 0x2 is read only through the zip mask 0x103, so a change to property 1048 rebinds just the
      // zip field.
      if (fieldId == 1048) {
         synchronized (this) {
            dirtyFlags |= 2L;
            return true;
         }
      }
      // 0x4 falls only in the overlay mask 0x105.
      if (fieldId == 494) {
         synchronized (this) {
            dirtyFlags |= 4L;
            return true;
         }
      }
      // Property 937 sets 0x8 and 0x10, so both the street wrapper (0x109) and the street text
      // (0x119, 0x111) rebind. Property 938 sets only 0x8, which still falls inside the street
      // text mask 0x119; so does 1020 (validZip), which streetInputDisabled follows.
      if (fieldId == 937) {
         synchronized (this) {
            dirtyFlags |= 0x18L;
            return true;
         }
      }
      if (fieldId == 938 || fieldId == 1020) {
         synchronized (this) {
            dirtyFlags |= 8L;
            return true;
         }
      }
      // Likewise, 86 sets 0x20 and 0x40, rebinding the apt wrapper (0x121) and the apt text
      // (0x161, 0x141). Property 85 sets only 0x20, and so does 87 (the apartment list), which
      // aptInputDisabled follows.
      if (fieldId == 86) {
         synchronized (this) {
            dirtyFlags |= 0x60L;
            return true;
         }
      }
      if (fieldId == 85 || fieldId == 87) {
         synchronized (this) {
            dirtyFlags |= 0x20L;
            return true;
         }
      }
      // 0x80 falls only in the message mask 0x181.
      if (fieldId == 717) {
         synchronized (this) {
            dirtyFlags |= 0x80L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // No included bindings exist here, so pending work means exactly a nonzero dirtyFlags.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. 0x100 lies in every mask, and it is the only bit that installs
         // the zip text watcher, so any other pending bit would add nothing.
         this.dirtyFlags = 256L;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the view model registered in setViewModel; no other local field is
      // registered.
      switch (localFieldId) {
         default: {
            return false;
         }
         case 0: 
            return this.onChangeViewModel(
               (AddressLookupViewModel)object,
               fieldId
            );
         }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Variable id 1023 is the view model. The cast throws ClassCastException for a non-null
      // value of another type, and any other id returns false so the caller knows the variable is
      // not handled here.
      if (1023 == variableId) {
         this.setViewModel((AddressLookupViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(AddressLookupViewModel ViewModel) {
      // Moves the property-change listener from the previous model, if there was one, to this one;
      // passing null only unregisters.
      this.updateRegistration(0, ViewModel);
      this.mViewModel = ViewModel;
      synchronized (this) {
         // 0x1 sits in every mask, so replacing the model rebinds all views except the text
         // watcher, which needs 0x100.
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(1023);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the bits under the lock means a property change that arrives while
      // views are updating sets fresh bits and gets its own pass, instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AddressLookupViewModel viewModel = this.mViewModel;
      boolean aptInputDisabled = false;
      boolean overlayVisible;
      String zipCode;
      boolean streetInputDisabled;
      String streetHint;
      String streetAddress;
      String aptHint;
      String aptNumber;
      boolean messageVisible;
      boolean streetInputEnabled;
      boolean aptInputEnabled;
      // 0x1ff covers every bit that onChangeViewModel and invalidateAll can set, so the else
      // branch covers a pass where no tracked bit is set.
      if ((0x1ffL & dirtyFlags) != 0L) {
         overlayVisible = (dirtyFlags & 0x105L) != 0L
               ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getLoading() : null) : false;
         zipCode = (dirtyFlags & 0x103L) != 0L && viewModel != null ? viewModel.getZipCode() : null;
         long streetFlags = dirtyFlags & 0x119L;
         if (streetFlags != 0L) {
            if (viewModel != null) {
               streetInputDisabled = viewModel.isStreetInputDisabled();
            } else {
               streetInputDisabled = false;
            }
            if (streetFlags != 0L) {
               // The chosen bit goes only into the local copy. 0x800 (enabled) makes the code
               // below read the street address even when that address's own mask 0x111 was not
               // hit.
               if (streetInputDisabled) {
                  dirtyFlags |= 0x1000L;
               } else {
                  dirtyFlags |= 0x800L;
               }
            }
            if ((dirtyFlags & 0x109L) != 0L) {
               dirtyFlags |= streetInputDisabled ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x109L) != 0L) {
               streetInputEnabled = !streetInputDisabled;
               Resources resources = this.streetInputWrapper.getResources();
               // While street input is disabled, the wrapper shows the R.string.empty resource as
               // its hint; otherwise it shows the street prompt.
               streetHint = streetInputDisabled ? resources.getString(R.string.empty)
                     : resources.getString(R.string.moving_stop_address_street);
            } else {
               streetHint = null;
               streetInputEnabled = false;
            }
         } else {
            streetHint = null;
            streetInputDisabled = false;
            streetInputEnabled = false;
         }
         // Example: property 938 alone sets 0x8, which misses 0x111, so streetAddress is null
         // here. If street input is enabled, 0x800 was set above, so the address is still read
         // after this block.
         streetAddress = (dirtyFlags & 0x111L) != 0L && viewModel != null ? viewModel.getStreetAddress() : null;
         long aptFlags = dirtyFlags & 0x161L;
         if (aptFlags != 0L) {
            if (viewModel != null) {
               aptInputDisabled = viewModel.isAptInputDisabled();
            } else {
               aptInputDisabled = false;
            }
            if (aptFlags != 0L) {
               // Mirrors the street block: 0x200 (enabled) forces the apartment number to be read
               // below even when mask 0x141 missed.
               if (aptInputDisabled) {
                  dirtyFlags |= 0x400L;
               } else {
                  dirtyFlags |= 0x200L;
               }
            }
            if ((dirtyFlags & 0x121L) != 0L) {
               dirtyFlags |= aptInputDisabled ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x121L) != 0L) {
               aptInputEnabled = !aptInputDisabled;
               aptHint = aptInputDisabled ? this.aptInputWrapper.getResources().getString(R.string.empty)
                     : this.aptInputWrapper.getResources().getString(R.string.moving_move_address_apt_no);
            } else {
               aptHint = null;
               aptInputEnabled = false;
            }
         } else {
            aptHint = null;
            aptInputDisabled = false;
            aptInputEnabled = false;
         }
         aptNumber = (dirtyFlags & 0x141L) != 0L && viewModel != null ? viewModel.getApartmentNumber() : null;
         if ((dirtyFlags & 0x181L) != 0L) {
            // A missing model gives null eligibility, which safeUnbox turns into false, so the
            // message shows.
            messageVisible = ViewDataBinding.safeUnbox(
                  !ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSeamlessEligible() : null));
         } else {
            messageVisible = false;
         }
      } else {
         overlayVisible = false;
         zipCode = null;
         streetHint = null;
         aptHint = null;
         aptNumber = null;
         streetInputDisabled = false;
         streetAddress = null;
         aptInputEnabled = false;
         streetInputEnabled = false;
         messageVisible = false;
      }
      if ((dirtyFlags & 0x800L) != 0L && viewModel != null) {
         streetAddress = viewModel.getStreetAddress();
      }
      if ((dirtyFlags & 0x200L) != 0L && viewModel != null) {
         aptNumber = viewModel.getApartmentNumber();
      }
      long aptTextFlags = 0x161L & dirtyFlags;
      if (aptTextFlags != 0L) {
         // While apartment input is disabled, the text view shows the apartment label string in
         // place of any number.
         if (aptInputDisabled) {
            aptNumber = this.aptTextView.getResources().getString(R.string.moving_move_address_apt_no);
         }
      } else {
         aptNumber = null;
      }
      long streetTextFlags = dirtyFlags & 0x119L;
      // Disabled street input shows the street label string in place of the address; enabled input
      // shows the model's address, which may be null.
      String streetText = streetTextFlags != 0L
            ? streetInputDisabled ? this.streetTextView.getResources().getString(R.string.moving_stop_address_street)
            : streetAddress : null;
      if ((dirtyFlags & 0x103L) != 0L) {
         // The androidx adapter leaves the field alone when the text is unchanged, so writing back
         // a value just typed through zipInverseListener does not reset the cursor.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipEditText, zipCode);
      }
      if ((0x100L & dirtyFlags) != 0L) {
         // Only 0x100 installs the watcher, so it is attached on invalidateAll passes and is not
         // added again on each model change.
         TextViewBindingAdapter.setTextWatcher(this.zipEditText, null, null, null, this.zipInverseListener);
      }
      if ((dirtyFlags & 0x105L) != 0L) {
         ViewBindings.setViewVisible(this.loadingOverlay, overlayVisible);
      }
      // Mask 0x121 combines the model bit, properties 85, 86 and 87 (0x20) and the full rebind
      // bit.
      if ((dirtyFlags & 0x121L) != 0L) {
         this.aptInputWrapper.setEnabled(aptInputEnabled);
         this.aptInputWrapper.setHint(aptHint);
      }
      if ((dirtyFlags & 0x109L) != 0L) {
         this.streetInputWrapper.setEnabled(streetInputEnabled);
         this.streetInputWrapper.setHint(streetHint);
      }
      if (aptTextFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aptTextView, aptNumber);
      }
      if ((dirtyFlags & 0x181L) != 0L) {
         ViewBindings.setViewVisible(this.messageTextView, messageVisible);
      }
      if (streetTextFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetTextView, streetText);
      }
   }
}
