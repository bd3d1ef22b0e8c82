/*
 * Gives typed access to the activity_view_savings layout: two image views fixed at construction
 * and a BillingTable variable that subclasses bind through setSavingsModel. Callers get an
 * instance through inflate, which turns the layout resource into a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import mellerex.BillingTable;

public abstract class ActivityViewSavingsBinding extends ViewDataBinding {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    /**
     * This class never assigns it; it is left for subclasses to set and read.
     */
    protected BillingTable savingsModel;

    protected ActivityViewSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView primaryImage, ImageView secondaryImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    public abstract void setSavingsModel(BillingTable savingsModel);

    public static ActivityViewSavingsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default binding component, so callers that have none can still
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewSavingsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding it creates.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_view_savings, root, attachToRoot, component);
    }
}
