/*
 * Holds the maintenance notice's single text view for a concrete subclass. The inflate method goes
 * through DataBindingUtil's default component, so its cast succeeds only when the layout's
 * generated binding extends this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

/**
 * Base binding for layout_maintenance_bill: the bill tab's maintenance notice with its text.
 */
public abstract class BaseRefreshBinding extends ViewDataBinding {
    public final TextView refreshLayout;

    protected BaseRefreshBinding(Object bindingComponent, View root, int localFieldCount, TextView refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    /**
     * Passes attachToRoot through; with false, the returned root view is not yet added to the
     * parent.
     */
    public static BaseRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_maintenance_bill, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
