/*
 * Binds the projected-cost home card to a ProjectedBillViewModel held in local field 0. A new
 * model, or any change the model reports, sets a dirty bit. executeBindings then writes the cost,
 * spent and date texts, uses the model's flags to pick which views show, selects the segment and
 * rebinds both click listeners to the current model. With no model, the texts are cleared, the
 * cost rows, caption and segment switch are hidden, and both listeners are removed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.ViewBindings;
import app.mibetec.ProjectedBillViewModel;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

/**
 * Binding for home_card_projected: spent and projected cost, the date range and the energy-type
 * switch from a ProjectedBillViewModel (variable 1023); the button opens "learn more" and the icon
 * the projection's description.
 */
public class HomeCardProjectedBinding2 extends HomeCardProjectedBinding {
    /**
     * Both views are also passed to the base class; these fields keep direct typed references to
     * slots 4 and 8.
     */
    private final TextView captionText;
    private final TextView dateText;
    private long mDirtyFlags = -1L;

    public HomeCardProjectedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private HomeCardProjectedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (Button) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (DraratixSegmentedControl) bindings[10]);
        this.captionText = (TextView) bindings[4];
        this.dateText = (TextView) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the invalidate bit; executeBindings treats any non-zero
            // value as a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1023 == variableId) {
            setViewModel((ProjectedBillViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ProjectedBillViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.model = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProjectedBillViewModel vm = model;
        // A null model does not return here: the writes below then clear the texts, hide the views
        // and drop the listeners.
        if (dirtyFlags == 0) {
            return;
        }
        // The cost and spent rows show only when isProjectedAvailable is true. The caption shows
        // when hasNoData is true, and the switch shows only when hasMultipleTypes is true.
        final boolean available = vm != null && vm.isProjectedAvailable();
        TextViewBindingAdapter.setText(priceView, vm != null ? vm.getCostText() : null);
        TextViewBindingAdapter.setText(detailView, vm != null ? vm.getSpentText() : null);
        TextViewBindingAdapter.setText(dateText, vm != null ? vm.getDateRangeText() : null);
        ViewBindings.setViewVisible(priceView, available);
        ViewBindings.setViewVisible(detailView, available);
        ViewBindings.setViewVisible(captionText, vm != null && vm.hasNoData());
        ViewBindings.setViewVisible(segmentedControl, vm != null && vm.hasMultipleTypes());
        // Without a model, the segment selection is left as it was.
        if (vm != null) {
            ViewBindings.setSelectedSegment(segmentedControl, vm.getSelectedType());
        }
        // These method references capture this model instance, so after a model change the rebind
        // replaces them with listeners for the new one.
        actionButton.setOnClickListener(vm != null ? vm::onLearnMoreClicked : null);
        iconView.setOnClickListener(vm != null ? vm::showProjectedDescription : null);
    }
}
