/*
 * Binding base type for the budget billing screen that exposes three text views and one view-model
 * slot. The static inflate methods inflate R.layout.activity_budget_billing through
 * ViewDataBinding.inflateInternal and cast the result, so the binding made for that layout must be
 * a subclass of this type. The three-argument form only adds DataBindingUtil's default component.
 * Subclasses receive the text views through the constructor and implement setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.budget.BudgetBillingViewModel;
import com.ifactorconsulting.acelectric.R;

public abstract class BudgetBillingBinding extends ViewDataBinding {

    /**
     * Model that subclasses bind from; this class never writes it, so it is filled only by a
     * subclass's setViewModel.
     */
    protected BudgetBillingViewModel https_previewViewModel;

    protected BudgetBillingBinding(
            @androidx.annotation.NonNull Object bindingComponent,
            @androidx.annotation.NonNull View root,
            int localFieldCount,
            TextView titleView
            , TextView subtitleView
            , TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public static BudgetBillingBinding inflate
            (LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component, so callers that do not pass one share
        // the same component as layouts inflated through DataBindingUtil.
        return inflate(
                inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BudgetBillingBinding inflate
            (LayoutInflater inflater
                    , @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BudgetBillingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_budget_billing, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable BudgetBillingViewModel https_previewViewModel);
}
