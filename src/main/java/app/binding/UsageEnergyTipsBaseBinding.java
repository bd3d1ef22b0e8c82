/*
 * Abstract base of the data binding for the tips modal layout, holding the view model as a
 * bindable property for a subclass to set and bind. It has no view fields; inflate returns the
 * concrete binding for that layout, built with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import alerts.messages.AlertMessagesViewModel;

/**
 * Base binding for modal_top_five_tips (the energy tips list), bound to an AlertMessagesViewModel.
 */
public abstract class UsageEnergyTipsBaseBinding extends ViewDataBinding {
    @Bindable
    protected AlertMessagesViewModel viewModel;

    protected UsageEnergyTipsBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AlertMessagesViewModel viewModel);

    public static UsageEnergyTipsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, when attachToRoot is false the root only supplies layout
        // parameters.
        return (UsageEnergyTipsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modal_top_five_tips, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
