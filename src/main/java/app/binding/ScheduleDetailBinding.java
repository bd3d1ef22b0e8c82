/*
 * Binds a four-line summary for a MovingStopConfirmViewModel: the moving date, address, billing
 * summary and display message each go to their own text view. The model's property callbacks and
 * setViewModel set one bit per line in mDirtyFlags. executeBindings, run after requestRebind,
 * clears the flags and rewrites only the lines whose bits are set. Nine more views carry ids but
 * no bindings; they are located through sViewsWithIds and passed to the base class as they are.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ifactorconsulting.acelectric.R;

import app.model.schedule.MovingStopConfirmViewModel;

public class ScheduleDetailBinding extends MovingStopCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5 to 13 of the bindings array so mapBindings can find these views
     * by id; slots 0 to 4 are the bound views found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.view8, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.space, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView statusText2;

    /**
     * Bit 0x1 is set when the model is replaced, 0x2 to 0x10 one per property as set in
     * onModelChanged, and 0x20 on a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ScheduleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: five tagged views plus the nine id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ScheduleDetailBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the observed model. The views from slots 5 to 13 go to the base
        // class in the order its constructor takes them.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[8]
                , (Space) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (View) bindings[11]
        );
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tagged views in slots 0 to 4 are kept here and have their binding tags cleared
        // after lookup.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.statusText2 = (TextView) bindings[4];
        this.statusText2.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask, so the next pass re-reads all four summaries.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int localFieldId0) {
        switch (localFieldId) {
            case 0:
                // Slot 0, the model, is the only observed field; other slots return false.
                return onModelChanged((MovingStopConfirmViewModel) object, localFieldId0);
        }
        return false;
    }

    private boolean onModelChanged(MovingStopConfirmViewModel model, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each property maps to one bit and one view. 934 sets 0x2, which only 0x23 matches,
            // so only titleText is rewritten from getMovingDateSummary. 933 reaches subtitleText,
            // 518 valueText and 14 statusText2.
            case 934: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 933: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 518: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Unrecognised property ids leave the flags unchanged and schedule no pass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; a value of another type throws ClassCastException at
        // the cast.
        if (1023 == variableId) {
            setViewModel((MovingStopConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MovingStopConfirmViewModel viewModel) {
        // Moves the listener to the new model on slot 0. The 0x1 set below rebinds all four lines,
        // with null text if the model is null.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Local Setup
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change during the pass sets new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local Accessors for Fields
        MovingStopConfirmViewModel model = mViewModel;
        java.lang.String displayMessageModel = null;
        java.lang.String movingDateSummaryModel = null;
        java.lang.String addressSummaryModel = null;
        java.lang.String billingSummaryModel = null;

        // Check Dirty Flag
        if ((dirtyFlags & 0x3fL) != 0) {

            // Model Calculations
            if ((dirtyFlags & 0x23L) != 0) {
                // Each getter runs only when its own bit, 0x1 or 0x20 is set, and yields null for
                // a null model.
                movingDateSummaryModel = ((model != null) ? model.getMovingDateSummary() : null);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                billingSummaryModel = ((model != null) ? model.getBillingSummary() : null);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                displayMessageModel = ((model != null) ? model.getDisplayMessage() : null);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                addressSummaryModel = ((model != null) ? model.getAddressSummary() : null);
            }
        }
        // Model Sets
        if ((0x23L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, movingDateSummaryModel);
        }
        if ((0x25L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, addressSummaryModel);
        }
        if ((0x29L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueText, billingSummaryModel);
        }
        if ((0x31L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.statusText2, displayMessageModel);
        }
    }
}
