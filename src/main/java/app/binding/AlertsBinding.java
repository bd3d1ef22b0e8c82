/*
 * Data binding for the alerts screen. inflate expands the fragment_alerts layout through
 * ViewDataBinding.inflateInternal. The constructor keeps the detail sheet binding, the empty-state
 * text and the alerts list as public views. An AlertsMainViewModel is handed in through the
 * abstract setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alerts.ui.AlertsMainViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class AlertsBinding extends ViewDataBinding {

    protected AlertsMainViewModel viewModel;

    public final DetailSheetBinding detailSheet;

    public final TextView emptyText;

    public final RecyclerView alertsList;

    protected AlertsBinding(Object bindingComponent, View root, int localFieldCount, DetailSheetBinding detailSheet, TextView emptyText, View emptyIcon, RecyclerView alertsList, Space spacer) {
        super(bindingComponent, root, localFieldCount);
        this.detailSheet = detailSheet;
        this.emptyText = emptyText;
        this.alertsList = alertsList;
    }

    /**
     * Passes the library's default binding component to the four-argument overload, which does the
     * inflation.
     */
    public static AlertsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal is generic, so its result takes this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alerts, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(AlertsMainViewModel viewModel);

}
