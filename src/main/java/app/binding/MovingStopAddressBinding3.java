/*
 * Two-way data binding for a stop-address form, extending MoveMailAddressBinding. It pushes an
 * AddressFormViewModel's street, city, state and zip into the views, and InverseBindingListeners
 * write user edits to street, city and zip back to the model. Each observed property change
 * arrives in onFieldChange and sets one dirty bit. setViewModel and invalidateAll also set bits
 * and request a rebind. executeBindings then snapshots and clears the bits and updates only the
 * views whose masks match. The constructor maps views by array index, so that mapping, the dirty
 * bits and the masks must stay in step.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import analytics.InputWrapperErrors;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Address2;
import app.moving.AddressFormViewModel;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class MovingStopAddressBinding3 extends MoveMailAddressBinding {
  /**
   * Null because the layout includes no other layouts, so mapBindings resolves only tagged and
   * id-listed views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have ids but no binding expression, keyed to their slot in the bindings array.
   * Slots 7 to 10 follow the bound views in slots 0 to 6.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.moving_stop_address_body, 7);
    viewIds.put(R.id.moving_stop_address_street_wrapper, 8);
    viewIds.put(R.id.moving_stop_address_city_wrapper, 9);
    viewIds.put(R.id.space, 10);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener streetInputandroidTextAttrChanged = new InverseBindingListener() {
    // Fires after the street field's text changes and copies that text into the current view
    // model. With no view model set, the edit is simply not stored.
    @Override
    public void onChange() {
      // Inverse of viewModel.street
      java.lang.String viewModelStreet = TextViewBindingAdapter.getTextString(streetInput);
      // viewModel
      AddressFormViewModel viewModel = MovingStopAddressBinding3.this.mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        // If the setter notifies a change, the resulting rebind calls
        // TextViewBindingAdapter.setText, which leaves the field alone when the text already
        // matches.
        viewModel.setStreet(viewModelStreet);
      }
    }
  };
  private InverseBindingListener cityInputandroidTextAttrChanged = new InverseBindingListener() {
    // Same pattern for city: the text of cityInput goes to setCity only when a view model is
    // present.
    @Override
    public void onChange() {
      // Inverse of viewModel.city
      java.lang.String viewModelCity = TextViewBindingAdapter.getTextString(cityInput);
      // viewModel
      AddressFormViewModel viewModel = MovingStopAddressBinding3.this.mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModel.setCity(viewModelCity);
      }
    }
  };
  private InverseBindingListener mAddressEditandroidTextAttrChanged = new InverseBindingListener() {
    // The zip is edited through the inherited mAddressEdit field, so this listener reads that view
    // rather than one declared in this class.
    @Override
    public void onChange() {
      // Inverse of viewModel.zip
      java.lang.String viewModelZip = TextViewBindingAdapter.getTextString(mAddressEdit);
      // viewModel
      AddressFormViewModel viewModel = MovingStopAddressBinding3.this.mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModel.setZip(viewModelZip);
      }
    }
  };
  /**
   * Pending-update bits, guarded by synchronized(this). Bits 0x1 to 0x40 track the view model and
   * its properties, and 0x80 is the full-invalidate bit. 0x100 to 0x2000 record which state branch
   * was taken and are only ever set in the local copy in executeBindings. The initial all-ones
   * value is replaced by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;
  /**
   * These three inputs are owned by this class. mSubmitButton, mAddressEdit and mAddressInput come
   * from the parent.
   */
  private final TextInputEditText streetInput;
  private final TextInputEditText cityInput;
  private final TextView stateInput;


  public MovingStopAddressBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the layout once and fills an 11-slot array: slots 0 to 6 hold tagged bound
    // views and slots 7 to 10 come from viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, viewIds));
  }
  private MovingStopAddressBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because only the view model is observed, in slot 0. The parent receives
    // its views by array index, so reordering the slots breaks these casts.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) bindings[9]
        , (com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper) bindings[3]
        , (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.draratix.mobile.ui.common.container.DraratixTextInputWrapper) bindings[5]
        , (android.widget.Space) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the placeholder tags that mapBindings used to locate each bound view.
    this.mboundView0.setTag(null);
    this.streetInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
    this.streetInput.setTag(null);
    this.cityInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.cityInput.setTag(null);
    this.stateInput = (android.widget.TextView) bindings[4];
    this.stateInput.setTag(null);
    this.mSubmitButton.setTag(null);
    this.mAddressEdit.setTag(null);
    this.mAddressInput.setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // Sets the invalidate bit and schedules the first executeBindings. That pass fills every view
    // and attaches the three text watchers.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any update is queued, including right after construction until the first pass
      // runs.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of OR-ing them. 0x80 alone is enough because every mask tested
      // in executeBindings includes it.
      dirtyFlags = 128;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the view model registered in setViewModel, is handled. Any other slot returns
    // false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AddressFormViewModel) object, fieldId);
    }
    return false;
  }
  // Each observed property of the view model owns one dirty bit.
  private boolean onChangeViewModel(AddressFormViewModel ViewModel, int fieldId) {
    // fieldId 0 means every property may have changed. It maps to 0x1, which is in every value
    // mask, so all model-driven views refresh.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 937) {
      // 0x2 appears only in mask 0x83, so this change refreshes just the street text.
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 158) {
      // 0x4 feeds mask 0x85: the city text.
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 927) {
      // 0x8 feeds mask 0x89: the state text, its color and the hint on mSubmitButton.
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 1050) {
      // 0x10 feeds mask 0x91: whether the zip error is enabled.
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 1049) {
      // 0x20 feeds mask 0xa1: the zip error text.
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 1048) {
      // 0x40 feeds mask 0xc1: the zip text in mAddressEdit.
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    // An unrecognized property id returns false and schedules nothing.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 1023 is the variable id this binding maps to its view model. Any other id leaves state
    // untouched and returns false.
    if (1023 == variableId) {
      setViewModel((AddressFormViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(AddressFormViewModel ViewModel) {
    // Unregisters the observer from any previous model and registers it on the new one in slot 0,
    // so the replaced model can no longer mark bits.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Tells this binding's own listeners that the view model variable changed. requestRebind then
    // schedules executeBindings instead of running it immediately.
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock. Changes that arrive while views are being updated set
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelZip = null;
    java.lang.String viewModelZipErrorText = null;
    Address2.UsState viewModelState = null;
    boolean viewModelStateEmpty = false;
    java.lang.String stateHint = null;
    int stateTextColor = 0;
    java.lang.String viewModelStreet = null;
    AddressFormViewModel viewModel = this.mViewModel;
    boolean viewModelZipInvalid = false;
    java.lang.String viewModelCity = null;

    // 0xff covers all value bits and the invalidate bit. When none is set, nothing is read from
    // the view model.
    if ((dirtyFlags & 0xffL) != 0) {

        // Each getter runs only when its property bit, the model bit 0x1 or the invalidate bit
        // 0x80 is set. A null view model leaves the defaults of null text and false.
        if (((dirtyFlags & 0xc1L) != 0) && viewModel != null) {
                viewModelZip = viewModel.getZip();
        }
        if (((dirtyFlags & 0xa1L) != 0) && viewModel != null) {
                viewModelZipErrorText = viewModel.getZipErrorText();
        }
        if (((dirtyFlags & 0x89L) != 0)) {

                // A missing view model is treated like a missing state, so the field falls back to
                // its placeholder styling.
                viewModelState = (viewModel) != null ? viewModel.getState() : null;

                viewModelStateEmpty = viewModelState == null;
            // These branch bits go only into the local copy. They decide whether the state name is
            // read below and never reach the shared field.
            if (((dirtyFlags & 0x89L) != 0)) {
                if(viewModelStateEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

            Resources mSubmitButtonResources = mSubmitButton.getResources();
            // Example: with no state, the hint uses R.string.empty and the text is middle_gray.
            // With a state, the hint is the moving_stop_address_state label and the text is
            // black_text.
            stateHint = viewModelStateEmpty ? mSubmitButtonResources.getString(R.string.empty) : mSubmitButtonResources.getString(R.string.moving_stop_address_state);
            stateTextColor = viewModelStateEmpty ? getColorFromResource(this.stateInput, R.color.middle_gray) : getColorFromResource(this.stateInput, R.color.black_text);
        }
        if (((dirtyFlags & 0x83L) != 0) && viewModel != null) {
                viewModelStreet = viewModel.getStreet();
        }
        if (((dirtyFlags & 0x91L) != 0) && viewModel != null) {
                viewModelZipInvalid = viewModel.isZipInvalid();
        }
        if (((dirtyFlags & 0x85L) != 0) && viewModel != null) {
                viewModelCity = viewModel.getCity();
        }
    }
    // Bit 0x400 is only set above when a state is present.
    java.lang.String viewModelStateName = (dirtyFlags & 0x400L) != 0 && viewModelState != null ? viewModelState.getStateName() : null;
    java.lang.String stateText = null;
        if ((dirtyFlags & 0x89L) != 0) {

                // With no state, the field shows the moving_stop_address_state label as its text.
                // Otherwise it shows getStateName, which is only read when bit 0x400 marks a
                // present state.
                stateText = viewModelStateEmpty ? this.stateInput.getResources().getString(R.string.moving_stop_address_state) : viewModelStateName;
        }
    if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.streetInput, viewModelStreet);
    }
    // Runs on every full invalidate, including the first pass. setTextWatcher swaps out a watcher
    // it installed earlier rather than stacking another.
    if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mAddressEdit, null, null, null, mAddressEditandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.cityInput, viewModelCity);
    }
    if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.stateInput, stateText);
            this.stateInput.setTextColor(stateTextColor);
            // Text and color go on stateInput, while the hint is set on the inherited
            // mSubmitButton.
            this.mSubmitButton.setHint(stateHint);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mAddressEdit, viewModelZip);
    }
    if ((dirtyFlags & 0x91L) != 0) {

                // The error flag and the error text sit under separate bits, 0x10 and 0x20, so
                // each can refresh without the other.
                this.mAddressInput.setErrorEnabled(viewModelZipInvalid);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

                InputWrapperErrors.setTextError(this.mAddressInput, viewModelZipErrorText);
    }
  }
}
