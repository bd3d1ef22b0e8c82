/*
 * Binds a TeachEditViewModel to a card: it sets the card container's visibility from the model and
 * sends label clicks to the model's onEditClicked. setViewModel, onFieldChange and invalidateAll
 * only OR a bit into dirtyFlags under the binding's lock and request a rebind. executeBindings
 * later takes and clears those bits in one step and updates only the views whose mask they touch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.teach.TeachEditViewModel;

public class FrameBinding extends HomeCardTeachEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private FrameBinding.ClickListener clickListener;

    /**
     * Bit 0x1 marks a new model, 0x2 a change to property 149, and 0x4 a full invalidation.
     */
    private long dirtyFlags;

    private final FrameLayout frame;

    private final TextView label;
    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers three views into an array indexed 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited cardContainer, slot 0 the frame, and slot 2 the label.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.cardContainer.setTag(null);
        this.frame = ((FrameLayout) bindings[0]);
        this.frame.setTag(null);
        this.label = ((TextView) bindings[2]);
        this.label.setTag(null);

        setRootTag(root);
        // Overwrites the -1 with 0x4, which both masks contain, so the first pass updates
        // everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((TeachEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TeachEditViewModel ViewModel) {
        // Observes the model as local field 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int visibility = 0;
        FrameBinding.ClickListener clickListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeachEditViewModel model = this.viewModel;
        // Example: property 149 sets only 0x2. Then 7 & 2 is nonzero, so visibility is reread and
        // applied, while 5 & 2 is zero and the label's listener is left unchanged.
        if (((dirtyFlags & 7) != 0)) {
            if (((dirtyFlags & 5) != 0)) {
                if (model != null) {
                    {
                        // One listener is created lazily and reused, with only its model swapped.
                        // With a null model, clickListener stays null and the label's listener is
                        // cleared.
                        clickListener = (this.clickListener == null) ? (this.clickListener = new FrameBinding.ClickListener()) : this.clickListener;
                    }
                    clickListener = clickListener.setModel(model);
                }
            }
            if (model != null) {
                {
                    // Stays 0, View.VISIBLE, when there is no model.
                    visibility = model.getVisibility();
                }
            }
        }
        if ((7 & dirtyFlags) != 0) {
            {
                this.cardContainer.setVisibility(visibility);
            }
        }
        if ((5 & dirtyFlags) != 0) {
            {
                this.label.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFieldChange((TeachEditViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(TeachEditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L) ;
        }
    }

    public static class ClickListener implements android.view.View.OnClickListener{
        private TeachEditViewModel viewModel;
        // Returns null without a view model, so no listener gets attached.
        public FrameBinding.ClickListener setModel(TeachEditViewModel viewModel) {
            this.viewModel = viewModel;

            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setModel returned this listener for a non-null model.
            this.viewModel.onEditClicked(arg0);

        }
    }
}
