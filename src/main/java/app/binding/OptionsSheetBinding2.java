/*
 * Binds a premise-type options sheet. A segmented control is kept in two-way sync with the
 * premise-type index of PremiseTypeViewModel, and a submit button is wired to a click listener the
 * caller supplies. setViewModel, setClickHandler, invalidateAll and view-model property changes
 * each set bits in mDirtyFlags and request a rebind; executeBindings consumes the bits and updates
 * only the affected views. User selections flow back through mCallback into whichever view model
 * is current.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import app.moving.PremiseTypeViewModel;

public class OptionsSheetBinding2 extends PremiseTypeSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final Button mSubmitButton;
    /**
     * Bits: 1 when the view model is set or changes as a whole, 2 for the click handler, 4 for
     * field 1008, and 8 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no included layouts; two views with ids but no expressions take slots 3 and 4
        // of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options_sheet_handle, 3);
        sViewsWithIds.put(R.id.start_service_premises_type_label, 4);
    }

    public OptionsSheetBinding2(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    private OptionsSheetBinding2(DataBindingComponent bindingComponent, View rootView, Object[] objArr) {
        // Slot 0 is the root LinearLayout, slot 1 the segmented control, slot 2 the submit button,
        // slot 3 the handle image and slot 4 the label. One local field is reserved for the view
        // model.
        super(bindingComponent, rootView, 1, (ImageView) objArr[3], (DraratixSegmentedControl) objArr[1], (TextView) objArr[4], (LinearLayout) objArr[0]);
        mSubmitButton = (Button) objArr[2];
        mSubmitButton.setTag(null);
        this.segmentedControl.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(rootView);
        // This sets bit 8, so the first pass also installs the segment listener, which later
        // passes skip.
        invalidateAll();
    }

    private boolean onChangePremiseModel(PremiseTypeViewModel premiseModel, int fieldId) {
        // Field 0 sets bit 1 and field 1008 sets bit 4. Both bits are in mask 13, so either change
        // reads the index again and reselects the segment.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 1008) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is ever registered, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePremiseModel((PremiseTypeViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 583 sets the click handler and id 1023 sets the view model; any other id returns
        // false.
        if (583 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (1023 == variableId) {
            setViewModel((PremiseTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The click handler is a plain field with no observation, so it reaches the button only
        // through bit 2 and mask 10.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(583);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PremiseTypeViewModel viewModel) {
        // The view model is registered under local id 0, the id onFieldChange handles.
        updateRegistration(0, viewModel);
        this.premiseModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // This stays 0 when the model is null, so a null model selects the first segment whenever
        // mask 13 matches.
        int premiseModelGetUsePremiseTypeIndex2 = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        PremiseTypeViewModel premiseModel = this.premiseModel;
        // Example: setViewModel sets bit 1. 1 & 13 is 1, so the index is read and applied, while 1
        // & 10 is 0, so the button listener is left alone.
        if ((dirtyFlags & 13) != 0) {
            if (premiseModel != null) {
                premiseModelGetUsePremiseTypeIndex2 = premiseModel.getUsePremiseTypeIndex();
            }
        }
        if ((dirtyFlags & 10) != 0) {
            this.mSubmitButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindings.setSelectedSegment(this.segmentedControl, premiseModelGetUsePremiseTypeIndex2);
        }
        if ((dirtyFlags & 8) != 0) {
            // The inverse listener is attached only on a full refresh (bit 8), so it is installed
            // once rather than on every pass.
            ViewBindings.setSegmentListener(this.segmentedControl, null, this.mCallback);
        }
    }

    // Writes the selected segment back into the view model
    private InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read at the moment of the change, so a view model replaced after the
            // listener was installed still receives the value; with no model the selection is
            // dropped.
            int selected = ViewBindings.getSelectedIndex(OptionsSheetBinding2.this.segmentedControl);
            PremiseTypeViewModel viewModel = OptionsSheetBinding2.this.premiseModel;
            if (viewModel != null) {
                viewModel.setUsePremiseTypeIndex(selected);
            }
        }
    };
}
