/*
 * Abstract data-binding base for the home usage card layout, exposing its period selector as the
 * only public view and a protected MibeTecViewModel for the implementing subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

import app.viewmodel.MibeTecViewModel;

public abstract class HomeCardUsageBinding extends ViewDataBinding {
    public final DraratixSegmentedControl periodSelector;

    /**
     * Called by the implementing subclass with the views it located, in this order.
     */
    protected HomeCardUsageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleLabel,
            TextView valueLabel, DraratixSegmentedControl periodSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.periodSelector = periodSelector;
    }

    /**
     * Protected, with no setter declared here; null until the subclass stores a model.
     */
    protected MibeTecViewModel viewModel;

    /**
     * Delegates with the default binding component to the four-argument overload.
     */
    public static HomeCardUsageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCardUsageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return (HomeCardUsageBinding)inflateInternal(inflater, R.layout.home_card_usage, parent, attachToParent, bindingComponent);
    }
}
