/*
 * Two-way binding between the change-bank form and a BankAccountViewModel. Edits flow from the
 * views into the model through text watchers and a checked-change listener, installed once in the
 * constructor. Values flow back from the model into the views in executeBindings, which runs after
 * the model reports a change through its observable registration or after a new model is set. One
 * dirty bit marks a model change and another marks a full invalidation. Either bit causes the same
 * full rebind, which also refreshes the confirmation error and the save button's enabled state.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;


/**
 * Binding for activity_auto_pay_change_bank: routing, account, account holder and confirmation fields and
 * the auto-pay box, two-way with a BankAccountViewModel; save is enabled while the form is valid.
 */
public class ActivityAutoPayChangeBankBinding2 extends ActivityAutoPayChangeBankBinding {
    private long mDirtyFlags = -1L;

    public ActivityAutoPayChangeBankBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped, and the constructor reads slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ActivityAutoPayChangeBankBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1], (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (CheckBox) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (Button) bindings[8]);
        root.setTag(null);
        // Each listener reads the viewModel field when it fires, so it follows whatever model is
        // set later, and edits made while no model is set are dropped. The third field's text is
        // written to the model's bank name.
        TextViewBindingAdapter.setTextWatcher(routingInput, null, null, s -> { if (viewModel != null) viewModel.setRoutingNumber(s.toString()); }, null);
        TextViewBindingAdapter.setTextWatcher(accountInput, null, null, s -> { if (viewModel != null) viewModel.setAccountNumber(s.toString()); }, null);
        TextViewBindingAdapter.setTextWatcher(amountInput, null, null, s -> { if (viewModel != null) viewModel.setBankName(s.toString()); }, null);
        TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, s -> { if (viewModel != null) viewModel.setConfirmAccountNumber(s.toString()); }, null);
        CompoundButtonBindingAdapter.setListeners(autoPayCheckBox, (b, checked) -> { if (viewModel != null) viewModel.setAutoPaySelected(checked); }, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 so that only the invalidate bit is set; executeBindings
            // treats any non-zero value as a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1023 == variableId) {
            setViewModel((app.autopay.BankAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.autopay.BankAccountViewModel viewModel) {
        // Registering under local field 0 routes this model's change notifications to
        // onFieldChange with id 0, and replaces any earlier registration in that slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final app.autopay.BankAccountViewModel vm = viewModel;
        // The flags are already cleared at this point, so a pass with no model leaves the views as
        // they were until the next change.
        if (dirtyFlags == 0 || vm == null) {
            return;
        }
        app.binding2.TextViewBindingAdapter.setTextIfChanged(routingInput, vm.getRoutingNumber());
        app.binding2.TextViewBindingAdapter.setTextIfChanged(accountInput, vm.getAccountNumber());
        app.binding2.TextViewBindingAdapter.setTextIfChanged(amountInput, vm.getBankName());
        app.binding2.TextViewBindingAdapter.setTextIfChanged(confirmInput, vm.getConfirmAccountNumber());
        confirmInput.setError(vm.getConfirmAccountNumberError());
        if (autoPayCheckBox.isChecked() != vm.isAutoPaySelected()) {
            autoPayCheckBox.setChecked(vm.isAutoPaySelected());
        }
        saveButton.setEnabled(vm.isFormValid());
    }
}
