/*
 * Abstract binding base that holds an expanded flag and an AccountPickerViewModel for subclasses;
 * each subclass must supply both setters and pass its local field count through to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import accountpicker.AccountPickerViewModel;

public abstract class ToggleBaseBinding extends ViewDataBinding {
    protected boolean expanded;
    protected AccountPickerViewModel itemModel;

    public abstract void setExpanded(boolean z);

    public abstract void setItemModel(AccountPickerViewModel accountPickerViewModel);

    protected ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
