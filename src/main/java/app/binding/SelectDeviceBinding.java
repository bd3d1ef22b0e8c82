/*
 * Data binding for the device selection screen. inflate expands activity_select_device, and the
 * constructor keeps the RecyclerView as a public field. A SelectionController is passed in through
 * the abstract setDevices.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SelectionController;

import com.ifactorconsulting.acelectric.R;

public abstract class SelectDeviceBinding extends ViewDataBinding {

    protected SelectionController adapterBinding;

    public final RecyclerView recyclerView;

    protected SelectDeviceBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Passes the library's default binding component to the overload that does the inflation.
     */
    public static SelectDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal is generic, so its result takes this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_device, root, attachToRoot, bindingComponent);
    }

    public abstract void setDevices(SelectionController adapterBinding);

}
