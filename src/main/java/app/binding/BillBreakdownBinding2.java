/*
 * Binds a bill breakdown layout to a BillBreakdownViewModel: a pie chart, a total line, and
 * delivery, supply and taxes rows. The row labels get text, and the value views get content
 * descriptions. setViewModel registers the model as local field 0, and onChangeViewModel turns
 * each observed property id into a dirty bit. executeBindings reads only the getters whose bits
 * are set and writes only the views those values feed. dirtyFlags, guarded by the instance lock,
 * carries this state from the change callbacks to the binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.draratix.mobile.ui.common.control.PieChartView;
import com.ifactorconsulting.acelectric.R;

import java.util.List;

import app.breakdown.BillBreakdownViewModel;

public class BillBreakdownBinding2 extends BillBreakdownBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Pins the three icon view ids to slots 9 to 11 of the twelve-slot bindings array; the
     * constructor casts those slots to ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.supply_icon, 9);
        sViewsWithIds.put(R.id.taxes_icon, 10);
        sViewsWithIds.put(R.id.delivery_icon, 11);
    }
    private final LinearLayout rootLayout;
    private final PieChartView pieChart;
    private final TextView totalText;
    // The base's views under the names this class reads (the base takes them in its own order).
    private final TextView delivery = amountGraph, deliveryValue = amountLabel, supply = amountValue;
    /**
     * Field initializers run after the super constructor returns and before the rest of this
     * constructor. So these aliases already hold the base's views when the constructor body calls
     * setTag on them.
     */
    private final TextView supplyValue = basicLabel, taxes = basicValue, taxesValue = amountPlaceholder;

    /**
     * Bit meanings: 0x1 model replaced, 0x2 pie data, 0x4 total description, 0x8 total text, 0x10
     * supply value description, 0x20 supply text, 0x40 taxes value description, 0x80 taxes text,
     * 0x100 delivery value description, 0x200 delivery text, 0x400 full invalidation.
     */
    private long dirtyFlags = -1L;

    public BillBreakdownBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BillBreakdownBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed; slots 3 to 11 are handed
        // to the base in the order its constructor takes them.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (ImageView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            , (TextView) bindings[5]
            );
        this.delivery.setTag(null);
        this.deliveryValue.setTag(null);
        // Slots 0 to 2 are the root, the pie chart and the total text, which only this class holds
        // as fields.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pieChart = (PieChartView) bindings[1];
        this.pieChart.setTag(null);
        this.totalText = (TextView) bindings[2];
        this.totalText.setTag(null);
        this.supply.setTag(null);
        this.supplyValue.setTag(null);
        this.taxes.setTag(null);
        this.taxesValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings, so an invalidation rewrites all nine
            // view properties.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the view model, is observed; any other id reports no change.
                return onChangeViewModel((BillBreakdownViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(BillBreakdownViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 674) {
            // Property 674 sets every property bit from 0x2 to 0x200 at once, so it refreshes all
            // views. Of the property ids it is the only one that sets 0x2, the pie data bit.
            synchronized(this) {
                    dirtyFlags |= 0x3feL;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 947) {
            // Example: property 947 sets 0x10. Of the masks in executeBindings only 0x411 contains
            // 0x10, so the next pass reads getSupplyValueDescription and updates only
            // supplyValue's content description.
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 946) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 950) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 951) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BillBreakdownViewModel ViewModel) {
        // Registering as local field 0 detaches the listener from any previous model, so that
        // model's changes no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so replacing the model rebinds all
            // views.
            dirtyFlags |= 0x1L;
        }
        // 1023 is also the id setVariable accepts, so the binding reports its own variable as
        // changed.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 1023 returns false without touching the binding.
        if (1023 == variableId) {
            setViewModel((BillBreakdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set by a change arriving while this method runs
        // remain for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDeliveryText = null;
        java.lang.String viewModelSupplyText = null;
        java.lang.String viewModelDeliveryValueDescription = null;
        java.lang.String viewModelTaxesValueDescription = null;
        java.lang.String viewModelTaxesText = null;
        List viewModelPieData = null;
        java.lang.String viewModelTotalDescription = null;
        // With a null model every value stays null, so the texts and content descriptions are
        // cleared and the chart is given null data.
        BillBreakdownViewModel viewModel = this.mViewModel;
        java.lang.String viewModelSupplyValueDescription = null;
        java.lang.String viewModelTotalText = null;

        // 0x7ff covers all eleven bits, so the getters are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        viewModelDeliveryText = viewModel.getDeliveryText();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                    if (viewModel != null) {
                        viewModelTotalText = viewModel.getTotalText();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                    if (viewModel != null) {
                        viewModelSupplyText = viewModel.getSupplyText();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    if (viewModel != null) {
                        viewModelTaxesValueDescription = viewModel.getTaxesValueDescription();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (viewModel != null) {
                        viewModelTaxesText = viewModel.getTaxesText();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                    if (viewModel != null) {
                        viewModelTotalDescription = viewModel.getTotalDescription();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                    if (viewModel != null) {
                        viewModelDeliveryValueDescription = viewModel.getDeliveryValueDescription();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                    if (viewModel != null) {
                        viewModelPieData = viewModel.getPieData();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                    if (viewModel != null) {
                        viewModelSupplyValueDescription = viewModel.getSupplyValueDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Labels get text through TextViewBindingAdapter.setText. deliveryValue, supplyValue
            // and taxesValue receive only a content description in this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delivery, viewModelDeliveryText);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Each content description is set only when the build SDK int is at least 4; below
            // that the view keeps whatever description it had.
            if(getBuildSdkInt() >= 4) {
                this.deliveryValue.setContentDescription(viewModelDeliveryValueDescription);
            }
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // The chart receives the list exactly as getPieData returns it, including null.
            this.pieChart.setData(viewModelPieData);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // totalText takes both a content description (bit 0x4) and its text (bit 0x8), so the
            // two can be refreshed independently.
            if(getBuildSdkInt() >= 4) {
                this.totalText.setContentDescription(viewModelTotalDescription);
            }
        }
        if ((dirtyFlags & 0x409L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supply, viewModelSupplyText);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.supplyValue.setContentDescription(viewModelSupplyValueDescription);
            }
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxes, viewModelTaxesText);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.taxesValue.setContentDescription(viewModelTaxesValueDescription);
            }
        }
    }
}
