/*
 * Binds the registration account-number screen to its view model: the input's text and maximum
 * length, and the wrapper's error message. Model property changes set bits in dirtyFlags, and
 * executeBindings refreshes only the groups whose masks match. An inverse listener writes the
 * user's typing back into the model. Bit 0x10 marks a full invalidation and is part of every mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import analytics.InputWrapperErrors;
import app.registration.AccountNumberViewModel;

public class RegistrationAccountBinding extends FragmentRegistrationAccountNumberBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Fires on edits of accountNumberInput and stores the current text as the model's account
   * number; with no model, the edit is not stored. It is attached only when bit 0x10 is dirty.
   */
  private InverseBindingListener accountWatcher =  new InverseBindingListener() {
    @Override
    public void onChange() {
      String accountNumberInputValue = app.binding2.TextViewBindingAdapter.getTextString(accountNumberInput);
      AccountNumberViewModel vm = viewModel;
      if (vm != null) {
        vm.setAccountNumber(accountNumberInputValue);
      }
    }
  };

  // dirty flag
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    // Five slots: 0 is the root, 1 the input wrapper, 2 the input, and 3 and 4 the id-only views
    // listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.registration_account_body, 3);
    sViewsWithIds.put(R.id.forgotAccountNumberTooltip, 4);
  }

  public RegistrationAccountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RegistrationAccountBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (DraratixTextInputWrapper) bindings[1]
        );
    this.accountNumberInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.inputWrapper.setTag(null);
    setRootTag(root);
    // invalidate flag for pending changes
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x10 is set, but 0x13, 0x15 and 0x19 all contain it, so this refreshes the error,
      // length and text and reattaches the watcher.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AccountNumberViewModel) object, fieldId);
    }
    return false;
  }
  // field ids are property ids from the generated BR class
  private boolean onChangeViewModel(AccountNumberViewModel ViewModel, int fieldId) {
    // Maps each property to a bit: 0 sets 0x1, which every value mask matches; 15 sets 0x2 for the
    // error; 17 sets 0x4 for the maximum length; and 14 sets 0x8 for the text. For example, 17
    // sets 0x4, which only 0x15 matches, so only setMaxLength runs.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1023 == variableId) {
      setViewModel((AccountNumberViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AccountNumberViewModel ViewModel) {
    // Registering the model as local field 0 routes its property changes to onFieldChange. Bit 0x1
    // then makes the next pass refresh everything except the watcher.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes raised during binding schedule a new
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AccountNumberViewModel vm = this.viewModel;
    int vmAccountNumberLength = 0;
    java.lang.String vmAccountNumber = null;
    boolean vmAccountErrorBooleanValueOfVmAccountErrorGetErrorBoolean = false;
    java.lang.String vmAccountError = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x13L) != 0) {
        if (vm != null) {
          // read vm.accountError
          vmAccountError = vm.getAccountError();
        }

        // Error display is on exactly when the model reports a non-null error; with no model, the
        // message is null and error display is switched off.
        vmAccountErrorBooleanValueOfVmAccountErrorGetErrorBoolean = vmAccountError != null;
      }
      if ((dirtyFlags & 0x15L) != 0) {
        if (vm != null) {
          // read vm.accountNumberLength
          vmAccountNumberLength = vm.getAccountNumberLength();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (vm != null) {
          // read vm.accountNumber
          vmAccountNumber = vm.getAccountNumber();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x15L) != 0) {
      // When both bits are dirty, the length limit is applied before the text is set.
      app.binding2.TextViewBindingAdapter.setMaxLength(this.accountNumberInput, vmAccountNumberLength);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.accountNumberInput, vmAccountNumber);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNumberInput, null, null, null, accountWatcher);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        // The message is set first and the enabled flag second, both taken from the same read of
        // the error.
        InputWrapperErrors.setTextError(inputWrapper, vmAccountError);
      this.inputWrapper.setErrorEnabled(vmAccountErrorBooleanValueOfVmAccountErrorGetErrorBoolean);
    }
  }
}
