/*
 * Exposes the amount, placeholder and basic-charge text views of the bill breakdown screen, and
 * holds a BillBreakdownViewModel that subclasses bind through setViewModel. Callers create it with
 * inflate, which loads the activity_bill_breakdown layout through the data binding runtime. They
 * then hand it a view model, so that the bound expressions in the concrete subclass can fill the
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.breakdown.BillBreakdownViewModel;

public abstract class BillBreakdownBinding extends ViewDataBinding {
    public final TextView amountGraph;
    public final TextView amountLabel;
    public final TextView amountPlaceholder;
    public final TextView amountValue;
    public final TextView basicLabel;
    public final TextView basicValue;

    protected BillBreakdownViewModel mViewModel;

    protected BillBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView amountGraph, ImageView amountGraphIcon, TextView amountLabel,
                                   TextView amountValue, ImageView basicGraphIcon, TextView basicLabel, TextView basicValue,
                                   ImageView distributionGraphIcon, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountGraph = amountGraph;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.basicLabel = basicLabel;
        this.basicValue = basicValue;
        // The constructor argument textView6 is the view exposed as amountPlaceholder. A layout
        // change that reorders the views must keep this pairing.
        this.amountPlaceholder = textView6;
    }

    public static BillBreakdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillBreakdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id fixes which concrete binding the runtime builds, so this method returns
        // only bindings for the activity_bill_breakdown layout.
        return ViewDataBinding.<BillBreakdownBinding>inflateInternal(inflater, R.layout.activity_bill_breakdown, root, attachToRoot, component);
    }

    /**
     * Concrete subclasses store the model in mViewModel and schedule a rebind so that the views
     * show its values.
     */
    public abstract void setViewModel(BillBreakdownViewModel viewModel);
}
