/*
 * Binds a radio-style row to a FormViewModel. The label text comes from getLabel, and the icon
 * switches between the selected and deselected radio drawables according to isLoading. Changes
 * flow through a dirty-flag bitmask: setViewModel and property callbacks set bits, requestRebind
 * schedules a pass, and executeBindings reads and clears the mask to update only the affected
 * views. Bit 0x1 is a new model, 0x2 property 749, 0x4 property 527 and 0x8 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class RadioButtonItemBinding extends AbstractIconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID table, no view here is located by ID alone; mapBindings finds the bound views by
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single full-refresh bit 0x8.
     */
    private long dirtyFlags = -1L;
    public RadioButtonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the icon
        // and slot 2 the label, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RadioButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
        );
        // The tags mapBindings used to locate these views are cleared once the views are resolved.
        this.label.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even before
        // a model is set. With a null model the label is null and the deselected drawable is
        // shown.
        invalidateAll();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setViewModel. Callbacks for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.model.input.FormViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.model.input.FormViewModel ViewModel, int fieldId) {
        // Property id 0 means all properties changed. It maps to the new-model bit 0x1, which
        // re-reads both the label and the loading state.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 749) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted. Any other id returns false, so the caller knows the
        // variable was not set here.
        if (1023 == variableId) {
            setViewModel((app.model.input.FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.model.input.FormViewModel ViewModel) {
        // Moves the slot-0 observer to the new model before storing it, so property callbacks from
        // the old model stop dirtying this row.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 1023 changed, then schedules a pass that
        // handles bit 0x1.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        android.graphics.drawable.Drawable viewModelIsLoadingGDrawableIconGetContextIdDrawableIcActionRadiobuttonSelectedGDrawableIconGetContextIdDrawableIcActionRadiobuttonDeselected = null;
        boolean viewModelIsLoading = false;
        app.model.input.FormViewModel ViewModel = viewModel;

        // For example, a callback for property 749 leaves the mask at 0x2. Since 0x2 & 0xd is
        // zero, the label is left alone. Since 0x2 & 0xb is non-zero, isLoading is re-read and the
        // icon redrawn.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.label
                        viewModelLabel = ViewModel.getLabel();
                    }
            }
            if((dirtyFlags & 0xbL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = ViewModel.isLoading();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isLoading ?  @drawable/ic_action_radiobutton_selected :  @drawable/ic_action_radiobutton_deselected
                    viewModelIsLoadingGDrawableIconGetContextIdDrawableIcActionRadiobuttonSelectedGDrawableIconGetContextIdDrawableIcActionRadiobuttonDeselected = ((viewModelIsLoading) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_action_radiobutton_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_action_radiobutton_deselected)));
            }
        }
        // Views are written only for bits that changed, so an icon-only update never resets the
        // label text.
        if ((dirtyFlags & 0xdL) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.label, viewModelLabel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Sets the drawable chosen above, which AppCompatResources resolved from the icon's
            // own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIsLoadingGDrawableIconGetContextIdDrawableIcActionRadiobuttonSelectedGDrawableIconGetContextIdDrawableIcActionRadiobuttonDeselected);
        }
    }
}
