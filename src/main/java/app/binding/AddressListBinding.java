/*
 * Abstract binding for a layout holding a title TextView and a RecyclerView, with a protected
 * AddressListViewModel slot that subclasses fill through setViewModel. The constructor's list
 * argument becomes the recyclerView field, and localFieldCount is handed to ViewDataBinding
 * unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.input.AddressListViewModel;

public abstract class AddressListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected AddressListViewModel viewModel;

    protected AddressListBinding(Object bindingComponent, View rootView, int localFieldCount
        , TextView titleText
        , RecyclerView list) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = list;
    }

    public abstract void setViewModel(@Nullable AddressListViewModel viewModel);
}
